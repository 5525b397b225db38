/*
 * Binds the item_del_file_s layout, whose root is a ConstraintLayout, to a set of final TextView
 * and ConstraintLayout fields. The inflate overloads build the view tree and send it through bind.
 * bind checks the seven required children by id in order and throws on the first one missing; only
 * a complete set reaches the private constructor. The root is stored twice, as rootView for
 * getRoot and as the public clMainContainFileDel, so both names refer to one object.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ItemDelFileSBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child; changing its state also changes what getRoot() returns.
   */
  @NonNull public final ConstraintLayout clMainContainFileDel;

  /**
   * A nested ConstraintLayout found by id inside the root, distinct from clMainContainFileDel.
   */
  @NonNull public final ConstraintLayout clTopContainDelFiles;

  @NonNull public final TextView tvFileName;

  @NonNull public final TextView tvFileRestore;

  @NonNull public final TextView tvFileSize;

  @NonNull public final TextView tvLeftTime;

  @NonNull public final TextView tvShiftDelete;

  @NonNull public final TextView tvSubFileCount;

  @NonNull public final TextView tvTitle;

  private ItemDelFileSBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainContainFileDel,
      @NonNull ConstraintLayout clTopContainDelFiles, @NonNull TextView tvFileName,
      @NonNull TextView tvFileRestore, @NonNull TextView tvFileSize, @NonNull TextView tvLeftTime,
      @NonNull TextView tvShiftDelete, @NonNull TextView tvSubFileCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMainContainFileDel = clMainContainFileDel;
    this.clTopContainDelFiles = clTopContainDelFiles;
    this.tvFileName = tvFileName;
    this.tvFileRestore = tvFileRestore;
    this.tvFileSize = tvFileSize;
    this.tvLeftTime = tvLeftTime;
    this.tvShiftDelete = tvShiftDelete;
    this.tvSubFileCount = tvSubFileCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelFileSBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so there are no layout params from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelFileSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned View is always the layout
    // root that bind expects. Attaching happens afterwards with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_del_file_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelFileSBinding bind(@NonNull View rootView) {
    // Remembers which id is being searched, so the code after the labelled block can name it.
    int id;
    missingId: {
      // The root needs no lookup; if it is some other view type, this cast throws
      // ClassCastException before any child is checked.
      ConstraintLayout clMainContainFileDel = (ConstraintLayout) rootView;

      id = R.id.clTopContainDelFiles;
      // The search covers the views below the root; a null result jumps straight past the
      // constructor to the error code.
      ConstraintLayout clTopContainDelFiles = ViewBindings.findChildViewById(rootView, id);
      if (clTopContainDelFiles == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileRestore;
      TextView tvFileRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvFileRestore == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvShiftDelete;
      TextView tvShiftDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftDelete == null) {
        break missingId;
      }

      id = R.id.tvSubFileCount;
      TextView tvSubFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFileCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; this cast cannot fail, because the same
      // cast already succeeded above.
      return new ItemDelFileSBinding((ConstraintLayout) rootView, clMainContainFileDel,
          clTopContainDelFiles, tvFileName, tvFileRestore, tvFileSize, tvLeftTime, tvShiftDelete,
          tvSubFileCount, tvTitle);
    }
    // For example, a missing tvLeftTime yields "Missing required view with ID:
    // com.torvatec.peek2:id/tvLeftTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
