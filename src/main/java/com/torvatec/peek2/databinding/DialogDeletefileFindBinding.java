/*
 * Wraps the dialog_deletefile_find layout, whose root is a ConstraintLayout, and exposes five
 * views from it: a nested ConstraintLayout, an ImageView, a RecyclerView and two TextViews.
 * inflate builds the view tree and passes the root to bind. bind resolves each child by ID in a
 * fixed order and stops at the first one it cannot find. Only a complete set of views produces an
 * instance, so callers never need null checks on the fields.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogDeletefileFindBinding implements ViewBinding {
  /**
   * Kept so getRoot can return the exact root the children were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopContrainDelDialog;

  @NonNull
  public final ImageView imgTitleDelDialog;

  @NonNull
  public final RecyclerView recyDelDialog;

  @NonNull
  public final TextView tvRemindDelDialog;

  @NonNull
  public final TextView tvTitleDelDialog;

  private DialogDeletefileFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopContrainDelDialog, @NonNull ImageView imgTitleDelDialog,
      @NonNull RecyclerView recyDelDialog, @NonNull TextView tvRemindDelDialog,
      @NonNull TextView tvTitleDelDialog) {
    this.rootView = rootView;
    this.clTopContrainDelDialog = clTopContrainDelDialog;
    this.imgTitleDelDialog = imgTitleDelDialog;
    this.recyDelDialog = recyDelDialog;
    this.tvRemindDelDialog = tvRemindDelDialog;
    this.tvTitleDelDialog = tvTitleDelDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletefileFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletefileFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps root pointing at the layout's own
    // ConstraintLayout, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.dialog_deletefile_find, parent, false);
    // Calling with attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletefileFindBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the first missing view can be reported by name.
    int id;
    // The labeled block lets each null check jump straight to the error path, where id still holds
    // the ID of the view that failed.
    missingId: {
      id = R.id.clTopContrainDelDialog;
      ConstraintLayout clTopContrainDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (clTopContrainDelDialog == null) {
        break missingId;
      }

      id = R.id.imgTitleDelDialog;
      ImageView imgTitleDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleDelDialog == null) {
        break missingId;
      }

      id = R.id.recyDelDialog;
      RecyclerView recyDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (recyDelDialog == null) {
        break missingId;
      }

      id = R.id.tvRemindDelDialog;
      TextView tvRemindDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDelDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleDelDialog;
      TextView tvTitleDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogDeletefileFindBinding((ConstraintLayout) rootView, clTopContrainDelDialog,
          imgTitleDelDialog, recyDelDialog, tvRemindDelDialog, tvTitleDelDialog);
    }
    // Only reached through a break; the message reports the resource name of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
