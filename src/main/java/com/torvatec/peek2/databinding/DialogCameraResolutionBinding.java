/*
 * Binds the views of the dialog_camera_resolution layout to final fields: four resolution radio
 * buttons, their radio group, two action texts and a title. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind resolves each required id in order. It either
 * returns a binding wrapping the RelativeLayout root or throws for the first id it cannot find.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogCameraResolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbV1080P;

  @NonNull
  public final RadioButton rbV2K;

  @NonNull
  public final RadioButton rbV720P;

  @NonNull
  public final RadioButton rbV960P;

  @NonNull
  public final RadioGroup rgVideoResolution;

  @NonNull
  public final TextView tv2BtnCancelVResolution;

  @NonNull
  public final TextView tv2BtnSureVResoluton;

  @NonNull
  public final TextView tvRemindTitle;

  /**
   * Private so that only bind creates instances, after confirming all eight views exist.
   */
  private DialogCameraResolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbV1080P, @NonNull RadioButton rbV2K, @NonNull RadioButton rbV720P,
      @NonNull RadioButton rbV960P, @NonNull RadioGroup rgVideoResolution,
      @NonNull TextView tv2BtnCancelVResolution, @NonNull TextView tv2BtnSureVResoluton,
      @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.rbV1080P = rbV1080P;
    this.rbV2K = rbV2K;
    this.rbV720P = rbV720P;
    this.rbV960P = rbV960P;
    this.rgVideoResolution = rgVideoResolution;
    this.tv2BtnCancelVResolution = tv2BtnCancelVResolution;
    this.tv2BtnSureVResoluton = tv2BtnSureVResoluton;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below attaches only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraResolutionBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Order decides which id is reported: if rb_V1080P and rb_V2K are found but rb_V720P is not,
      // id stays R.id.rb_V720P when the break leaves the block.
      id = R.id.rb_V1080P;
      RadioButton rbV1080P = ViewBindings.findChildViewById(rootView, id);
      if (rbV1080P == null) {
        break missingId;
      }

      id = R.id.rb_V2K;
      RadioButton rbV2K = ViewBindings.findChildViewById(rootView, id);
      if (rbV2K == null) {
        break missingId;
      }

      id = R.id.rb_V720P;
      RadioButton rbV720P = ViewBindings.findChildViewById(rootView, id);
      if (rbV720P == null) {
        break missingId;
      }

      id = R.id.rb_V960P;
      RadioButton rbV960P = ViewBindings.findChildViewById(rootView, id);
      if (rbV960P == null) {
        break missingId;
      }

      id = R.id.rg_VideoResolution;
      RadioGroup rgVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (rgVideoResolution == null) {
        break missingId;
      }

      id = R.id.tv2Btn_cancelVResolution;
      TextView tv2BtnCancelVResolution = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCancelVResolution == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sureVResoluton;
      TextView tv2BtnSureVResoluton = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSureVResoluton == null) {
        break missingId;
      }

      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the layout root
      // to be a RelativeLayout, otherwise a ClassCastException is thrown.
      return new DialogCameraResolutionBinding((RelativeLayout) rootView, rbV1080P, rbV2K, rbV720P,
          rbV960P, rgVideoResolution, tv2BtnCancelVResolution, tv2BtnSureVResoluton, tvRemindTitle);
    }
    // Turns the int id into its package:type/name form for the message; getResourceName itself
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
