/*
 * Binds the dialog_kanban_show layout, whose LinearLayout root contains an ImageView, a
 * LinearLayout, a RecyclerView and five TextViews. The inflate methods build the view tree and
 * pass the root to bind. bind resolves the eight children in a fixed order and calls the
 * constructor once all have been resolved; otherwise it throws a NullPointerException with the
 * missing id's resource name. Unlike the other dialog bindings here, the root must be a
 * LinearLayout, and getRoot returns it with that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogKanbanShowBinding implements ViewBinding {
  /**
   * Typed LinearLayout. getRoot narrows the interface's View return type to this class, so callers
   * can use LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llKanbanMenu;

  @NonNull
  public final TextView normalDialogDelete;

  @NonNull
  public final TextView normalDialogPreview;

  @NonNull
  public final TextView normalDialogSure;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvAddNewKanban;

  @NonNull
  public final TextView tvBtnAddNewKanban;

  /**
   * Takes the children in the same order bind finds them; only bind calls it.
   */
  private DialogKanbanShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull LinearLayout llKanbanMenu, @NonNull TextView normalDialogDelete,
      @NonNull TextView normalDialogPreview, @NonNull TextView normalDialogSure,
      @NonNull RecyclerView rcvList, @NonNull TextView tvAddNewKanban,
      @NonNull TextView tvBtnAddNewKanban) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.llKanbanMenu = llKanbanMenu;
    this.normalDialogDelete = normalDialogDelete;
    this.normalDialogPreview = normalDialogPreview;
    this.normalDialogSure = normalDialogSure;
    this.rcvList = rcvList;
    this.tvAddNewKanban = tvAddNewKanban;
    this.tvBtnAddNewKanban = tvBtnAddNewKanban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKanbanShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKanbanShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the root still gets layout parameters generated from parent's type,
    // but parent's child list stays unchanged until addView.
    View root = inflater.inflate(R.layout.dialog_kanban_show, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind is the only path to an instance, so views inflated here and views inflated elsewhere
    // are checked the same way.
    return bind(root);
  }

  @NonNull
  public static DialogKanbanShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If both img_cancel and rcv_list were missing, the message would name img_cancel, since it
      // is checked first and the search stops there.
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ll_kanbanMenu;
      LinearLayout llKanbanMenu = ViewBindings.findChildViewById(rootView, id);
      if (llKanbanMenu == null) {
        break missingId;
      }

      id = R.id.normal_dialog_delete;
      TextView normalDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogDelete == null) {
        break missingId;
      }

      id = R.id.normal_dialog_preview;
      TextView normalDialogPreview = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogPreview == null) {
        break missingId;
      }

      id = R.id.normal_dialog_sure;
      TextView normalDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (normalDialogSure == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tv_addNewKanban;
      TextView tvAddNewKanban = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewKanban == null) {
        break missingId;
      }

      id = R.id.tv_btn_addNewKanban;
      TextView tvBtnAddNewKanban = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddNewKanban == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, and only after all
      // eight children have been found.
      return new DialogKanbanShowBinding((LinearLayout) rootView, imgCancel, llKanbanMenu,
          normalDialogDelete, normalDialogPreview, normalDialogSure, rcvList, tvAddNewKanban,
          tvBtnAddNewKanban);
    }
    // For example "com.torvatec.peek2:id/rcv_list" when the list is missing. Binding fails as a whole,
    // and no partly filled instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
