/*
 * Binds the dialog_devuid_show layout, a RelativeLayout root with an ImageView and five TextViews
 * beneath it. Whether the tree comes from inflate or from an existing root, construction always
 * goes through bind. bind searches for the six IDs one after another and returns a binding only
 * when each is present. A lookup that fails ends the search at once and is reported by resource
 * name in a NullPointerException.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogDevuidShowBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the six child views below it are public final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUIdQr;

  @NonNull
  public final TextView tv2BtnCandelRemind;

  @NonNull
  public final TextView tv2BtnSureRemind;

  @NonNull
  public final TextView tvUIdMessage;

  @NonNull
  public final TextView tvUIdTime;

  @NonNull
  public final TextView tvUIdTitle;

  private DialogDevuidShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgUIdQr,
      @NonNull TextView tv2BtnCandelRemind, @NonNull TextView tv2BtnSureRemind,
      @NonNull TextView tvUIdMessage, @NonNull TextView tvUIdTime, @NonNull TextView tvUIdTitle) {
    this.rootView = rootView;
    this.imgUIdQr = imgUIdQr;
    this.tv2BtnCandelRemind = tv2BtnCandelRemind;
    this.tv2BtnSureRemind = tv2BtnSureRemind;
    this.tvUIdMessage = tvUIdMessage;
    this.tvUIdTime = tvUIdTime;
    this.tvUIdTitle = tvUIdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevuidShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevuidShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_devuid_show, parent, false);
    // attachToParent being true implies parent is not null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevuidShowBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the first missing view can be reported by name.
    int id;
    // Order matters for errors: with img_uId_qr present but both tv2Btn_candelRemind and
    // tv_uIdTime missing, the break happens at tv2Btn_candelRemind and that is the ID reported.
    missingId: {
      id = R.id.img_uId_qr;
      ImageView imgUIdQr = ViewBindings.findChildViewById(rootView, id);
      if (imgUIdQr == null) {
        break missingId;
      }

      id = R.id.tv2Btn_candelRemind;
      TextView tv2BtnCandelRemind = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCandelRemind == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sureRemind;
      TextView tv2BtnSureRemind = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSureRemind == null) {
        break missingId;
      }

      id = R.id.tv_uIdMessage;
      TextView tvUIdMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUIdMessage == null) {
        break missingId;
      }

      id = R.id.tv_uIdTime;
      TextView tvUIdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUIdTime == null) {
        break missingId;
      }

      id = R.id.tv_uIdTitle;
      TextView tvUIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUIdTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; rootView must be a RelativeLayout for the
      // cast to hold.
      return new DialogDevuidShowBinding((RelativeLayout) rootView, imgUIdQr, tv2BtnCandelRemind,
          tv2BtnSureRemind, tvUIdMessage, tvUIdTime, tvUIdTitle);
    }
    // Turns the failing numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
