/*
 * Gives typed access to the views of the activity_preview_peek5 layout. The inflate overloads
 * build that layout and pass its root to bind. bind finds three required children, controlPose,
 * inTopContain and llDebugTestContainMain1, in that order, wraps each in its nested binding type,
 * and throws on the first ID it cannot find. captureContainerFlayout and the private root are the
 * same RelativeLayout object.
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

public final class ActivityPreviewPeek5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainerFlayout;

  @NonNull
  public final Peek5PreviewMovecontrolPoseBinding controlPose;

  @NonNull
  public final Peek5PreviewTopMenuBinding inTopContain;

  /**
   * Nested binding over the view with ID llDebugTestContainMain1, produced by
   * Peek5MainTiaoshiBinding.bind.
   */
  @NonNull
  public final Peek5MainTiaoshiBinding llDebugTestContainMain1;

  private ActivityPreviewPeek5Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainerFlayout,
      @NonNull Peek5PreviewMovecontrolPoseBinding controlPose,
      @NonNull Peek5PreviewTopMenuBinding inTopContain,
      @NonNull Peek5MainTiaoshiBinding llDebugTestContainMain1) {
    this.rootView = rootView;
    this.captureContainerFlayout = captureContainerFlayout;
    this.controlPose = controlPose;
    this.inTopContain = inTopContain;
    this.llDebugTestContainMain1 = llDebugTestContainMain1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPeek5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPeek5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned root is the inflated layout
    // rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_preview_peek5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPeek5Binding bind(@NonNull View rootView) {
    RelativeLayout captureContainerFlayout = (RelativeLayout) rootView;

    int id;
    // A break from this labeled block skips construction and falls through to the error path, with
    // id still set to the lookup that returned null. For example, if inTopContain is absent,
    // controlPose has already been bound, but llDebugTestContainMain1 is never searched.
    missingId: {
      id = R.id.controlPose;
      View controlPose = ViewBindings.findChildViewById(rootView, id);
      if (controlPose == null) {
        break missingId;
      }
      Peek5PreviewMovecontrolPoseBinding binding_controlPose = Peek5PreviewMovecontrolPoseBinding.bind(controlPose);

      id = R.id.inTopContain;
      View inTopContain = ViewBindings.findChildViewById(rootView, id);
      if (inTopContain == null) {
        break missingId;
      }
      Peek5PreviewTopMenuBinding binding_inTopContain = Peek5PreviewTopMenuBinding.bind(inTopContain);

      id = R.id.llDebugTestContainMain1;
      View llDebugTestContainMain1 = ViewBindings.findChildViewById(rootView, id);
      if (llDebugTestContainMain1 == null) {
        break missingId;
      }
      Peek5MainTiaoshiBinding binding_llDebugTestContainMain1 = Peek5MainTiaoshiBinding.bind(llDebugTestContainMain1);

      return new ActivityPreviewPeek5Binding((RelativeLayout) rootView, captureContainerFlayout,
          binding_controlPose, binding_inTopContain, binding_llDebugTestContainMain1);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
