/*
 * Binds the dialog_remind_importlist layout under a LinearLayout root. It holds an ImageView for
 * cancel, TextViews for delete, import and the title, and a RecyclerView. Both inflate overloads
 * end in bind, which checks the five ids in field order. bind builds the binding only when every
 * id resolves, and otherwise throws a NullPointerException naming the first id not found.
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

public final class DialogRemindImportlistBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind needs the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView remindImportCancelbtn;

  @NonNull
  public final TextView remindImportDelete;

  @NonNull
  public final TextView remindImportImportbtn;

  /**
   * bind only finds this RecyclerView. Nothing here sets an adapter or layout manager on it, so it
   * shows no items until a caller does.
   */
  @NonNull
  public final RecyclerView remindImportRecyclerView;

  @NonNull
  public final TextView tvRemindTitle;

  private DialogRemindImportlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView remindImportCancelbtn, @NonNull TextView remindImportDelete,
      @NonNull TextView remindImportImportbtn, @NonNull RecyclerView remindImportRecyclerView,
      @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.remindImportCancelbtn = remindImportCancelbtn;
    this.remindImportDelete = remindImportDelete;
    this.remindImportImportbtn = remindImportImportbtn;
    this.remindImportRecyclerView = remindImportRecyclerView;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindImportlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindImportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params for the root. Adding the root to
    // parent is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_remind_importlist, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a layout missing a child throws only after the root has been
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogRemindImportlistBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // Each break leaves this block with id set to the failed lookup and skips the constructor
    // call. Example: if remind_import_recyclerView is missing, the three lookups before it
    // succeed, and the exception names that id.
    missingId: {
      id = R.id.remind_import_cancelbtn;
      ImageView remindImportCancelbtn = ViewBindings.findChildViewById(rootView, id);
      if (remindImportCancelbtn == null) {
        break missingId;
      }

      id = R.id.remind_import_delete;
      TextView remindImportDelete = ViewBindings.findChildViewById(rootView, id);
      if (remindImportDelete == null) {
        break missingId;
      }

      id = R.id.remind_import_importbtn;
      TextView remindImportImportbtn = ViewBindings.findChildViewById(rootView, id);
      if (remindImportImportbtn == null) {
        break missingId;
      }

      id = R.id.remind_import_recyclerView;
      RecyclerView remindImportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remindImportRecyclerView == null) {
        break missingId;
      }

      // Lookups search below this root only, so the tv_remindTitle id can also appear in another
      // layout without clashing here.
      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogRemindImportlistBinding((LinearLayout) rootView, remindImportCancelbtn,
          remindImportDelete, remindImportImportbtn, remindImportRecyclerView, tvRemindTitle);
    }
    // Turns the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
