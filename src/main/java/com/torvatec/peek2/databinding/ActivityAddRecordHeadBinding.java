/*
 * Binds the activity_add_record_head layout, whose RelativeLayout root holds a bottom_menu
 * LinearLayout, a title, a back image, many TextView buttons, a RecyclerView and an included
 * editor section. bind finds each child by ID in order and builds a nested RecordHeadEditorBinding
 * for the editor container. It then either returns the full binding or throws, naming the first
 * absent view. The inflate overloads only produce the tree and delegate to bind.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * One instance per bound tree; the constructor is private, so bind is the only way to create one.
 */
public final class ActivityAddRecordHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  /**
   * Holds a nested binding rather than a View, so the editor section's children are reached
   * through that binding.
   */
  @NonNull
  public final RecordHeadEditorBinding dialogRecordEditorContainer;

  @NonNull
  public final LinearLayout dialogRecordListContainer;

  @NonNull
  public final TextView dialogRecordTitle;

  @NonNull
  public final ImageView ivGoback;

  @NonNull
  public final TextView recordAddPageBtn;

  @NonNull
  public final TextView recordCancelRecordBtn;

  @NonNull
  public final TextView recordChangePageBtn;

  @NonNull
  public final TextView recordDeleteAllPageBtn;

  @NonNull
  public final TextView recordDeletePageBtn;

  @NonNull
  public final TextView recordEndPageBtn;

  @NonNull
  public final TextView recordLastPageBtn;

  @NonNull
  public final TextView recordNextPageBtn;

  @NonNull
  public final RecyclerView recordRecylerView;

  @NonNull
  public final TextView recordStartPageBtn;

  @NonNull
  public final TextView recordStartRecordBtn;

  /**
   * Points to the same RelativeLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlContainerRBantouMain;

  private ActivityAddRecordHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull RecordHeadEditorBinding dialogRecordEditorContainer,
      @NonNull LinearLayout dialogRecordListContainer, @NonNull TextView dialogRecordTitle,
      @NonNull ImageView ivGoback, @NonNull TextView recordAddPageBtn,
      @NonNull TextView recordCancelRecordBtn, @NonNull TextView recordChangePageBtn,
      @NonNull TextView recordDeleteAllPageBtn, @NonNull TextView recordDeletePageBtn,
      @NonNull TextView recordEndPageBtn, @NonNull TextView recordLastPageBtn,
      @NonNull TextView recordNextPageBtn, @NonNull RecyclerView recordRecylerView,
      @NonNull TextView recordStartPageBtn, @NonNull TextView recordStartRecordBtn,
      @NonNull RelativeLayout rlContainerRBantouMain) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.dialogRecordEditorContainer = dialogRecordEditorContainer;
    this.dialogRecordListContainer = dialogRecordListContainer;
    this.dialogRecordTitle = dialogRecordTitle;
    this.ivGoback = ivGoback;
    this.recordAddPageBtn = recordAddPageBtn;
    this.recordCancelRecordBtn = recordCancelRecordBtn;
    this.recordChangePageBtn = recordChangePageBtn;
    this.recordDeleteAllPageBtn = recordDeleteAllPageBtn;
    this.recordDeletePageBtn = recordDeletePageBtn;
    this.recordEndPageBtn = recordEndPageBtn;
    this.recordLastPageBtn = recordLastPageBtn;
    this.recordNextPageBtn = recordNextPageBtn;
    this.recordRecylerView = recordRecylerView;
    this.recordStartPageBtn = recordStartPageBtn;
    this.recordStartRecordBtn = recordStartRecordBtn;
    this.rlContainerRBantouMain = rlContainerRBantouMain;
  }

  /**
   * Returns the RelativeLayout given to bind, the same object as rlContainerRBantouMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, which bind then casts to
    // RelativeLayout; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_add_record_head, parent, false);
    // Attaching happens before bind runs, so if a view is missing the root stays added to parent
    // while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRecordHeadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Sixteen lookups and one nested bind run in order, and id holds the ID being checked; for
    // example, a missing iv_goback leaves id as R.id.iv_goback when the block is left.
    missingId: {
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.dialog_record_editor_container;
      // Looked up as a plain View because it is only handed on to the nested binding's bind.
      View dialogRecordEditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecordEditorContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws propagates from
      // here, ahead of the checks for the list container and the buttons.
      RecordHeadEditorBinding binding_dialogRecordEditorContainer = RecordHeadEditorBinding.bind(dialogRecordEditorContainer);

      id = R.id.dialog_record_list_container;
      LinearLayout dialogRecordListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecordListContainer == null) {
        break missingId;
      }

      id = R.id.dialog_record_title;
      TextView dialogRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecordTitle == null) {
        break missingId;
      }

      id = R.id.iv_goback;
      ImageView ivGoback = ViewBindings.findChildViewById(rootView, id);
      if (ivGoback == null) {
        break missingId;
      }

      id = R.id.record_add_page_btn;
      TextView recordAddPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordAddPageBtn == null) {
        break missingId;
      }

      id = R.id.record_cancel_record_btn;
      TextView recordCancelRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordCancelRecordBtn == null) {
        break missingId;
      }

      id = R.id.record_change_page_btn;
      TextView recordChangePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordChangePageBtn == null) {
        break missingId;
      }

      id = R.id.record_delete_all_page_btn;
      TextView recordDeleteAllPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordDeleteAllPageBtn == null) {
        break missingId;
      }

      id = R.id.record_delete_page_btn;
      TextView recordDeletePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordDeletePageBtn == null) {
        break missingId;
      }

      id = R.id.record_end_page_btn;
      TextView recordEndPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordEndPageBtn == null) {
        break missingId;
      }

      id = R.id.record_last_page_btn;
      TextView recordLastPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordLastPageBtn == null) {
        break missingId;
      }

      id = R.id.record_next_page_btn;
      TextView recordNextPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordNextPageBtn == null) {
        break missingId;
      }

      id = R.id.record_recylerView;
      // The binding sets no adapter or layout manager on this RecyclerView; it only stores the
      // reference.
      RecyclerView recordRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecylerView == null) {
        break missingId;
      }

      id = R.id.record_start_page_btn;
      TextView recordStartPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordStartPageBtn == null) {
        break missingId;
      }

      id = R.id.record_start_record_btn;
      TextView recordStartRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordStartRecordBtn == null) {
        break missingId;
      }

      // The root itself is not looked up, so it can never be the view reported missing; the cast
      // fails if the root is not a RelativeLayout.
      RelativeLayout rlContainerRBantouMain = (RelativeLayout) rootView;

      // Reached only after all sixteen lookups and the nested bind succeed; rootView is cast again
      // for the rootView field.
      return new ActivityAddRecordHeadBinding((RelativeLayout) rootView, bottomMenu,
          binding_dialogRecordEditorContainer, dialogRecordListContainer, dialogRecordTitle,
          ivGoback, recordAddPageBtn, recordCancelRecordBtn, recordChangePageBtn,
          recordDeleteAllPageBtn, recordDeletePageBtn, recordEndPageBtn, recordLastPageBtn,
          recordNextPageBtn, recordRecylerView, recordStartPageBtn, recordStartRecordBtn,
          rlContainerRBantouMain);
    }
    // getResourceName gives the full name, which ends in id/record_start_record_btn when only that
    // last button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller sees a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
