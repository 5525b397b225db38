/*
 * Gives typed access to the activity_preview_plus layout: two nested bindings, controlPose and
 * inTopContain, plus the root itself exposed as captureContainerFlayout. inflate builds the layout
 * and passes its root to bind. bind looks up both IDs in order and throws on the first absent one.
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

public final class ActivityPreviewPlusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainerFlayout;

  /**
   * Nested binding of the same PlusPreviewMovecontrolPoseBinding type used by the peek-mini
   * preview, built from the view with ID controlPose.
   */
  @NonNull
  public final PlusPreviewMovecontrolPoseBinding controlPose;

  @NonNull
  public final PlusPreviewTopMenuBinding inTopContain;

  private ActivityPreviewPlusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainerFlayout,
      @NonNull PlusPreviewMovecontrolPoseBinding controlPose,
      @NonNull PlusPreviewTopMenuBinding inTopContain) {
    this.rootView = rootView;
    this.captureContainerFlayout = captureContainerFlayout;
    this.controlPose = controlPose;
    this.inTopContain = inTopContain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the layout's own root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPlusBinding bind(@NonNull View rootView) {
    // Casting the root before any lookup means a non-RelativeLayout root throws ClassCastException
    // ahead of any missing-ID error.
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

      return new ActivityPreviewPlusBinding((RelativeLayout) rootView, captureContainerFlayout,
          binding_controlPose, binding_inTopContain);
    }
    // Reached only by a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
