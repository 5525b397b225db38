/*
 * Holds typed references to the views of the update_dialog layout: a RelativeLayout root with one
 * LinearLayout, two plain Views (fengexian and fengexian2) and four TextViews. The inflate
 * overloads load the layout and pass its root to bind. bind resolves the seven children by ID in a
 * fixed order and either returns the binding or throws NullPointerException for the first one
 * missing.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a LinearLayout container; bind casts whatever view carries btn_linear to that type.
   */
  @NonNull
  public final LinearLayout btnLinear;

  @NonNull
  public final View fengexian;

  @NonNull
  public final View fengexian2;

  @NonNull
  public final TextView updateCancel;

  @NonNull
  public final TextView updateDetail;

  @NonNull
  public final TextView updateSure;

  @NonNull
  public final TextView updatedialogTitle;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private UpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLinear,
      @NonNull View fengexian, @NonNull View fengexian2, @NonNull TextView updateCancel,
      @NonNull TextView updateDetail, @NonNull TextView updateSure,
      @NonNull TextView updatedialogTitle) {
    this.rootView = rootView;
    this.btnLinear = btnLinear;
    this.fengexian = fengexian;
    this.fengexian2 = fengexian2;
    this.updateCancel = updateCancel;
    this.updateDetail = updateDetail;
    this.updateSure = updateSure;
    this.updatedialogTitle = updatedialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root comes back rather than parent. Attaching
    // happens next and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, and a break leaves it at the failing ID. With update_sure
    // absent, id is R.id.update_sure and updatedialog_title is never searched.
    missingId: {
      id = R.id.btn_linear;
      LinearLayout btnLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnLinear == null) {
        break missingId;
      }

      id = R.id.fengexian;
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.fengexian2;
      View fengexian2 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian2 == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      TextView updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
        break missingId;
      }

      id = R.id.update_detail;
      TextView updateDetail = ViewBindings.findChildViewById(rootView, id);
      if (updateDetail == null) {
        break missingId;
      }

      id = R.id.update_sure;
      TextView updateSure = ViewBindings.findChildViewById(rootView, id);
      if (updateSure == null) {
        break missingId;
      }

      id = R.id.updatedialog_title;
      TextView updatedialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatedialogTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UpdateDialogBinding((RelativeLayout) rootView, btnLinear, fengexian, fengexian2,
          updateCancel, updateDetail, updateSure, updatedialogTitle);
    }
    // Resource name of the first missing ID, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
