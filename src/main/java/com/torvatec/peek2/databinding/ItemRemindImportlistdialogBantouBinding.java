/*
 * Binds the item_remind_importlistdialog_bantou layout, which exposes no child views, so the
 * binding only wraps its ConstraintLayout root. inflate builds the tree and passes the root to
 * bind, which checks it for null and casts it.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvatec.peek2.R;

public final class ItemRemindImportlistdialogBantouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRemindImportlistdialogBantouBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindImportlistdialogBantouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindImportlistdialogBantouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remind_importlistdialog_bantou, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindImportlistdialogBantouBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no missing-ID path; a null root is reported directly, and
    // a non-null root that is not a ConstraintLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRemindImportlistdialogBantouBinding((ConstraintLayout) rootView);
  }
}
