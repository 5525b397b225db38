/*
 * Gives typed access to the views of the activity_preview_peek_mini layout. inflate builds the
 * layout and hands its root to bind. bind finds controlPose and inTopContain, wrapping each in a
 * nested binding, and then finds the TextView tvPeekMiniTest directly. It fails on the first ID
 * that is absent. captureContainerFlayout is the root RelativeLayout itself.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ActivityPreviewPeekMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainerFlayout;

  @NonNull
  public final PlusPreviewMovecontrolPoseBinding controlPose;

  @NonNull
  public final PlusPreviewTopMenuBinding inTopContain;

  /**
   * Plain TextView found directly rather than through a nested binding.
   */
  @NonNull
  public final TextView tvPeekMiniTest;

  private ActivityPreviewPeekMiniBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainerFlayout,
      @NonNull PlusPreviewMovecontrolPoseBinding controlPose,
      @NonNull PlusPreviewTopMenuBinding inTopContain, @NonNull TextView tvPeekMiniTest) {
    this.rootView = rootView;
    this.captureContainerFlayout = captureContainerFlayout;
    this.controlPose = controlPose;
    this.inTopContain = inTopContain;
    this.tvPeekMiniTest = tvPeekMiniTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPeekMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPeekMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_preview_peek_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPeekMiniBinding bind(@NonNull View rootView) {
    RelativeLayout captureContainerFlayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.controlPose;
      View controlPose = ViewBindings.findChildViewById(rootView, id);
      if (controlPose == null) {
        break missingId;
      }
      PlusPreviewMovecontrolPoseBinding binding_controlPose = PlusPreviewMovecontrolPoseBinding.bind(controlPose);

      id = R.id.inTopContain;
      View inTopContain = ViewBindings.findChildViewById(rootView, id);
      if (inTopContain == null) {
        break missingId;
      }
      PlusPreviewTopMenuBinding binding_inTopContain = PlusPreviewTopMenuBinding.bind(inTopContain);

      id = R.id.tvPeekMiniTest;
      // The generic lookup result is assigned to TextView, so a view of another type under this ID
      // fails with ClassCastException here instead of counting as missing.
      TextView tvPeekMiniTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPeekMiniTest == null) {
        break missingId;
      }

      return new ActivityPreviewPeekMiniBinding((RelativeLayout) rootView, captureContainerFlayout,
          binding_controlPose, binding_inTopContain, tvPeekMiniTest);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
