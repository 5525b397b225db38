/*
 * Gives typed access to the views of the rtk_set_dialog_layout layout under a RelativeLayout root:
 * four EditTexts, one MySpinner, one ImageView and two TextViews. Both inflate overloads inflate
 * the layout and delegate to bind. bind looks up each view by ID in declaration order and builds
 * the binding only after all eight are found; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

public final class RtkSetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etIp;

  /**
   * Typed as MySpinner even though it has an et prefix. The lookup result is cast to the declared
   * type, so the view under et_mount must be a MySpinner, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MySpinner etMount;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView img2btnDownMount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so each field is non-null.
   */
  private RtkSetDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText etIp,
      @NonNull MySpinner etMount, @NonNull EditText etPort, @NonNull EditText etPwd,
      @NonNull EditText etUser, @NonNull ImageView img2btnDownMount, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etIp = etIp;
    this.etMount = etMount;
    this.etPort = etPort;
    this.etPwd = etPwd;
    this.etUser = etUser;
    this.img2btnDownMount = img2btnDownMount;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtkSetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the inflater is always told not to attach
   * and addView on parent does the attaching.
   */
  @NonNull
  public static RtkSetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtk_set_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtkSetDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to the failing ID. Example: if et_port is
    // missing, et_ip and et_mount were already found, id is R.id.et_port, and the message reports
    // et_port without et_pwd or any later ID being tried.
    missingId: {
      id = R.id.et_ip;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.et_mount;
      MySpinner etMount = ViewBindings.findChildViewById(rootView, id);
      if (etMount == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.img2btnDownMount;
      ImageView img2btnDownMount = ViewBindings.findChildViewById(rootView, id);
      if (img2btnDownMount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout.
      return new RtkSetDialogLayoutBinding((RelativeLayout) rootView, etIp, etMount, etPort, etPwd,
          etUser, img2btnDownMount, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
