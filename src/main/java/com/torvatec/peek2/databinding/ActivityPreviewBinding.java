/*
 * Holds typed references to the views of the activity_preview layout so callers need no repeated
 * lookups. Both inflate overloads build the layout and hand its root to bind. bind looks up four
 * required child IDs in a fixed order, wraps each found view in its own nested binding, and throws
 * as soon as one is absent. The root RelativeLayout is kept twice, as the private root and as
 * captureContainerFlayout, so both name the same view.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the view with ID control_right, built by PreviewMoveControlBinding.bind on
   * the found view.
   */
  @NonNull
  public final RelativeLayout captureContainerFlayout;

  @NonNull
  public final PreviewMoveControlBinding controlRight;

  @NonNull
  public final PlusPreviewMovecontrolPoseBinding controlRightPose;

  @NonNull
  public final PreviewBottomMenuBinding inMainBottomMenu;

  @NonNull
  public final PreviewTopMenuBinding inTopContain;

  private ActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainerFlayout,
      @NonNull PreviewMoveControlBinding controlRight,
      @NonNull PlusPreviewMovecontrolPoseBinding controlRightPose,
      @NonNull PreviewBottomMenuBinding inMainBottomMenu,
      @NonNull PreviewTopMenuBinding inTopContain) {
    this.rootView = rootView;
    this.captureContainerFlayout = captureContainerFlayout;
    this.controlRight = controlRight;
    this.controlRightPose = controlRightPose;
    this.inMainBottomMenu = inMainBottomMenu;
    this.inTopContain = inTopContain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root and
    // not the parent, while a non-null parent still provides layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout root is not a RelativeLayout; this same
    // object becomes captureContainerFlayout.
    RelativeLayout captureContainerFlayout = (RelativeLayout) rootView;

    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found.
    // Lookups run in the order below and stop at the first miss.
    missingId: {
      id = R.id.control_right;
      View control_right = ViewBindings.findChildViewById(rootView, id);
      if (control_right == null) {
        break missingId;
      }
      PreviewMoveControlBinding controlRight = PreviewMoveControlBinding.bind(control_right);

      id = R.id.control_right_pose;
      View control_right_pose = ViewBindings.findChildViewById(rootView, id);
      if (control_right_pose == null) {
        break missingId;
      }
      PlusPreviewMovecontrolPoseBinding controlRightPose = PlusPreviewMovecontrolPoseBinding.bind(control_right_pose);

      id = R.id.inMainBottomMenu;
      View inMainBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (inMainBottomMenu == null) {
        break missingId;
      }
      PreviewBottomMenuBinding binding_inMainBottomMenu = PreviewBottomMenuBinding.bind(inMainBottomMenu);

      id = R.id.inTopContain;
      View inTopContain = ViewBindings.findChildViewById(rootView, id);
      if (inTopContain == null) {
        break missingId;
      }
      PreviewTopMenuBinding binding_inTopContain = PreviewTopMenuBinding.bind(inTopContain);

      return new ActivityPreviewBinding((RelativeLayout) rootView, captureContainerFlayout,
          controlRight, controlRightPose, binding_inMainBottomMenu, binding_inTopContain);
    }
    // The resource name has the form "com.torvatec.peek2:id/control_right".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
