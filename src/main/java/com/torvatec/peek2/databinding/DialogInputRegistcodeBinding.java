/*
 * Binds the dialog_input_registcode layout, whose RelativeLayout root holds one EditText, one
 * ImageView and four TextViews, exposed as final fields. Callers inflate it with or without a
 * parent, and bind checks that all six children exist before building the instance. If any child
 * is absent, the call ends in a NullPointerException carrying the missing view's resource name
 * instead of returning.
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

public final class DialogInputRegistcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtRemindMessage;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final TextView tv2BtnCandelRemind;

  @NonNull
  public final TextView tv2BtnGetUid;

  @NonNull
  public final TextView tv2BtnSureRemind;

  @NonNull
  public final TextView tvRemindTitle;

  /**
   * Reached only from bind, and only after all six lookups return non-null, which backs the
   * NonNull annotations on the public fields.
   */
  private DialogInputRegistcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtRemindMessage, @NonNull ImageView imgScan,
      @NonNull TextView tv2BtnCandelRemind, @NonNull TextView tv2BtnGetUid,
      @NonNull TextView tv2BtnSureRemind, @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.edtRemindMessage = edtRemindMessage;
    this.imgScan = imgScan;
    this.tv2BtnCandelRemind = tv2BtnCandelRemind;
    this.tv2BtnGetUid = tv2BtnGetUid;
    this.tv2BtnSureRemind = tv2BtnSureRemind;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputRegistcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one; the caller places it
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputRegistcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent, which bind needs. parent
    // must be non-null if attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_input_registcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputRegistcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The checks run in this order: edt_remindMessage, img_scan, tv2Btn_candelRemind,
      // tv2BtnGetUid, tv2Btn_sureRemind, tv_remindTitle. The first null stops the search, and
      // later ids are never looked up.
      id = R.id.edt_remindMessage;
      EditText edtRemindMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtRemindMessage == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.tv2Btn_candelRemind;
      TextView tv2BtnCandelRemind = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCandelRemind == null) {
        break missingId;
      }

      id = R.id.tv2BtnGetUid;
      TextView tv2BtnGetUid = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnGetUid == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sureRemind;
      TextView tv2BtnSureRemind = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSureRemind == null) {
        break missingId;
      }

      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type that also lacks a
      // child therefore reports the missing id, not a ClassCastException.
      return new DialogInputRegistcodeBinding((RelativeLayout) rootView, edtRemindMessage, imgScan,
          tv2BtnCandelRemind, tv2BtnGetUid, tv2BtnSureRemind, tvRemindTitle);
    }
    // For example "com.torvatec.peek2:id/img_scan" if the scan image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
