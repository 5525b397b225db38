/*
 * Wraps the activity_record_head_edit layout, whose only exposed view is its root. inflate builds
 * the layout and passes it to bind, which needs no child lookups and so never reports a missing
 * ID.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvatec.peek2.R;

public final class ActivityRecordHeadEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final RelativeLayout activityRecordHeadEdit;

  private ActivityRecordHeadEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRecordHeadEdit) {
    this.rootView = rootView;
    this.activityRecordHeadEdit = activityRecordHeadEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordHeadEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordHeadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind receives the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_head_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordHeadEditBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout; both fields receive
    // this one object.
    RelativeLayout activityRecordHeadEdit = (RelativeLayout) rootView;

    return new ActivityRecordHeadEditBinding((RelativeLayout) rootView, activityRecordHeadEdit);
  }
}
