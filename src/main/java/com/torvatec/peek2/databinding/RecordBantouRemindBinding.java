/*
 * Binds the record_bantou_remind layout, whose LinearLayout root holds three Switch views:
 * autoChangeRow, showLabel and showWellDepth. inflate builds the tree and hands the root to bind,
 * and bind either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class RecordBantouRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch autoChangeRow;

  @NonNull
  public final Switch showLabel;

  @NonNull
  public final Switch showWellDepth;

  private RecordBantouRemindBinding(@NonNull LinearLayout rootView, @NonNull Switch autoChangeRow,
      @NonNull Switch showLabel, @NonNull Switch showWellDepth) {
    this.rootView = rootView;
    this.autoChangeRow = autoChangeRow;
    this.showLabel = showLabel;
    this.showWellDepth = showWellDepth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Passing attachToParent true with a null
    // parent throws on the addView line.
    View root = inflater.inflate(R.layout.record_bantou_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouRemindBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The three lookups run in field order. A failure at any one leaves its id in id, for example
    // R.id.showLabel when only that switch is absent, and jumps past the return.
    missingId: {
      id = R.id.autoChangeRow;
      Switch autoChangeRow = ViewBindings.findChildViewById(rootView, id);
      if (autoChangeRow == null) {
        break missingId;
      }

      id = R.id.showLabel;
      Switch showLabel = ViewBindings.findChildViewById(rootView, id);
      if (showLabel == null) {
        break missingId;
      }

      id = R.id.showWellDepth;
      Switch showWellDepth = ViewBindings.findChildViewById(rootView, id);
      if (showWellDepth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose top element has
      // another type fails here with ClassCastException.
      return new RecordBantouRemindBinding((LinearLayout) rootView, autoChangeRow, showLabel,
          showWellDepth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
