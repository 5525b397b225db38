/*
 * Binds the five child views of the dialog_nomal layout, one ImageView and four TextViews under a
 * RelativeLayout root, to public final fields. inflate creates the view tree and passes its root
 * to bind. Only bind calls the private constructor, and only after finding all five ids; otherwise
 * it throws a NullPointerException naming the first id it could not find.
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

public final class DialogNomalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img2BtnCancelNormalDialog;

  @NonNull
  public final TextView normalDialogCancel;

  @NonNull
  public final TextView normalDialogMessage;

  @NonNull
  public final TextView normalDialogSure;

  @NonNull
  public final TextView normalDialogTitle;

  /**
   * Takes views that are already resolved and has no lookups or checks of its own, so it must be
   * called only from bind.
   */
  private DialogNomalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img2BtnCancelNormalDialog, @NonNull TextView normalDialogCancel,
      @NonNull TextView normalDialogMessage, @NonNull TextView normalDialogSure,
      @NonNull TextView normalDialogTitle) {
    this.rootView = rootView;
    this.img2BtnCancelNormalDialog = img2BtnCancelNormalDialog;
    this.normalDialogCancel = normalDialogCancel;
    this.normalDialogMessage = normalDialogMessage;
    this.normalDialogSure = normalDialogSure;
    this.normalDialogTitle = normalDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNomalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nomal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNomalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, the code after this block reports
    // exactly the view that failed; the order here, image first and title last, decides which id
    // is named when several are missing.
    missingId: {
      id = R.id.img2Btn_cancel_normalDialog;
      ImageView img2BtnCancelNormalDialog = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnCancelNormalDialog == null) {
        break missingId;
      }

      id = R.id.normal_dialog_cancel;
      TextView normalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogCancel == null) {
        break missingId;
      }

      id = R.id.normal_dialog_message;
      TextView normalDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogMessage == null) {
        break missingId;
      }

      id = R.id.normal_dialog_sure;
      TextView normalDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogSure == null) {
        break missingId;
      }

      id = R.id.normal_dialog_title;
      TextView normalDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogTitle == null) {
        break missingId;
      }

      return new DialogNomalBinding((RelativeLayout) rootView, img2BtnCancelNormalDialog,
          normalDialogCancel, normalDialogMessage, normalDialogSure, normalDialogTitle);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as a NullPointerException, so callers of bind or inflate see
    // it as that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
