/*
 * Collects the seven required children of the item_header_filedelete layout, which sit under a
 * ConstraintLayout root. Callers inflate through either overload or call bind on an existing view.
 * bind checks the ids in a fixed order and throws a NullPointerException naming the first one
 * absent; only after all are found does it cast the root and build the instance. Unlike the
 * bindings whose root doubles as a named field, this root is reachable only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ItemHeaderFiledeleteBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final TextView tvFileNum;

  @NonNull public final TextView tvFileRestore;

  @NonNull public final TextView tvOpen;

  @NonNull public final TextView tvShiftDelete;

  @NonNull public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull public final View viewDelDialog1;

  private ItemHeaderFiledeleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvFileNum, @NonNull TextView tvFileRestore, @NonNull TextView tvOpen,
      @NonNull TextView tvShiftDelete, @NonNull TextView tvTitle, @NonNull View viewDelDialog1) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvFileNum = tvFileNum;
    this.tvFileRestore = tvFileRestore;
    this.tvOpen = tvOpen;
    this.tvShiftDelete = tvShiftDelete;
    this.tvTitle = tvTitle;
    this.viewDelDialog1 = viewDelDialog1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderFiledeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderFiledeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. When attachToParent is true,
    // the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_header_filedelete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderFiledeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root type is not checked before the lookups; a root that is not a ConstraintLayout
      // passes all the searches and fails only at the cast in the constructor call.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvFileNum;
      TextView tvFileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNum == null) {
        break missingId;
      }

      id = R.id.tvFileRestore;
      TextView tvFileRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvFileRestore == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvShiftDelete;
      TextView tvShiftDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDelDialog1;
      View viewDelDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDelDialog1 == null) {
        break missingId;
      }

      // Every local here is non-null, since any null would have left the block through break.
      return new ItemHeaderFiledeleteBinding((ConstraintLayout) rootView, icon, tvFileNum,
          tvFileRestore, tvOpen, tvShiftDelete, tvTitle, viewDelDialog1);
    }
    // getResourceName gives a package:type/entry name, so a missing tv_open appears as
    // com.torvatec.peek2:id/tv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
