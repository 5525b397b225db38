/*
 * Gives typed access to the views of the dialog_manufacturer layout: two TextInputEditText fields,
 * an ImageView and three TextViews under a LinearLayout root. Instances come only from bind,
 * called directly or through inflate, and their references stay fixed for the life of the binding.
 * bind checks the six ids in declaration order and throws on the first one missing, so any
 * instance it returns holds all six views.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogManufacturerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtDeviceName;

  @NonNull
  public final TextInputEditText edtMessage;

  @NonNull
  public final ImageView imgManufacturer;

  @NonNull
  public final TextView normalDialogCancel;

  @NonNull
  public final TextView normalDialogSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the six views as given; bind is the only caller, and it passes only views it has
   * already found to be non-null.
   */
  private DialogManufacturerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtDeviceName, @NonNull TextInputEditText edtMessage,
      @NonNull ImageView imgManufacturer, @NonNull TextView normalDialogCancel,
      @NonNull TextView normalDialogSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtDeviceName = edtDeviceName;
    this.edtMessage = edtMessage;
    this.imgManufacturer = imgManufacturer;
    this.normalDialogCancel = normalDialogCancel;
    this.normalDialogSure = normalDialogSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManufacturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManufacturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent for layout params but is attached only by the addView below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_manufacturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManufacturerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in a row, and each miss jumps past the return to the throw with id naming that
    // view; for example, a layout lacking only normal_dialog_sure fails after edt_deviceName
    // through normal_dialog_cancel have been found.
    missingId: {
      id = R.id.edt_deviceName;
      TextInputEditText edtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceName == null) {
        break missingId;
      }

      id = R.id.edt_message;
      TextInputEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.img_manufacturer;
      ImageView imgManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (imgManufacturer == null) {
        break missingId;
      }

      id = R.id.normal_dialog_cancel;
      TextView normalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogCancel == null) {
        break missingId;
      }

      id = R.id.normal_dialog_sure;
      TextView normalDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and it runs only after all six
      // lookups have passed.
      return new DialogManufacturerBinding((LinearLayout) rootView, edtDeviceName, edtMessage,
          imgManufacturer, normalDialogCancel, normalDialogSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
