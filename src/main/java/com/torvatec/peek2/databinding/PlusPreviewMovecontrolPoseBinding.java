/*
 * Gives typed access to the nine required children of the plus_preview_movecontrol_pose layout,
 * whose ConstraintLayout root is reached only through getRoot, with no separate field for it. Both
 * inflate overloads delegate to bind, which looks up every child in a fixed order and throws
 * NullPointerException naming the first id that is absent. A returned binding therefore has no
 * null field, and its final fields keep the views found at bind time.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class PlusPreviewMovecontrolPoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMoveSpeedContain;

  @NonNull
  public final ImageView imgMoveSpeed;

  @NonNull
  public final ImageView imgPoseMain;

  @NonNull
  public final TextView previewMoveAngel;

  @NonNull
  public final RelativeLayout rlPoseContain;

  @NonNull
  public final TextView tvPtzMoveSpeed;

  /**
   * Typed as plain View, so any view class declared under this id is accepted; the same holds for
   * viewPMCP2 and viewPMCP3.
   */
  @NonNull
  public final View viewPMCP1;

  @NonNull
  public final View viewPMCP2;

  @NonNull
  public final View viewPMCP3;

  /**
   * Private so every instance has passed bind's checks.
   */
  private PlusPreviewMovecontrolPoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMoveSpeedContain, @NonNull ImageView imgMoveSpeed,
      @NonNull ImageView imgPoseMain, @NonNull TextView previewMoveAngel,
      @NonNull RelativeLayout rlPoseContain, @NonNull TextView tvPtzMoveSpeed,
      @NonNull View viewPMCP1, @NonNull View viewPMCP2, @NonNull View viewPMCP3) {
    this.rootView = rootView;
    this.flMoveSpeedContain = flMoveSpeedContain;
    this.imgMoveSpeed = imgMoveSpeed;
    this.imgPoseMain = imgPoseMain;
    this.previewMoveAngel = previewMoveAngel;
    this.rlPoseContain = rlPoseContain;
    this.tvPtzMoveSpeed = tvPtzMoveSpeed;
    this.viewPMCP1 = viewPMCP1;
    this.viewPMCP2 = viewPMCP2;
    this.viewPMCP3 = viewPMCP3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout_ attributes that need a container's LayoutParams are
   * not applied.
   */
  @NonNull
  public static PlusPreviewMovecontrolPoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusPreviewMovecontrolPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned rather than the parent; the parent only
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.plus_preview_movecontrol_pose, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPreviewMovecontrolPoseBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing child.
    int id;
    missingId: {
      id = R.id.flMoveSpeedContain;
      // Searches below the root and casts to the assigned type; a view with this id of another
      // class throws ClassCastException.
      FrameLayout flMoveSpeedContain = ViewBindings.findChildViewById(rootView, id);
      if (flMoveSpeedContain == null) {
        break missingId;
      }

      id = R.id.imgMoveSpeed;
      ImageView imgMoveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveSpeed == null) {
        break missingId;
      }

      id = R.id.imgPoseMain;
      ImageView imgPoseMain = ViewBindings.findChildViewById(rootView, id);
      if (imgPoseMain == null) {
        break missingId;
      }

      id = R.id.preview_moveAngel;
      TextView previewMoveAngel = ViewBindings.findChildViewById(rootView, id);
      if (previewMoveAngel == null) {
        break missingId;
      }

      id = R.id.rlPoseContain;
      RelativeLayout rlPoseContain = ViewBindings.findChildViewById(rootView, id);
      if (rlPoseContain == null) {
        break missingId;
      }

      id = R.id.tvPtzMoveSpeed;
      TextView tvPtzMoveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzMoveSpeed == null) {
        break missingId;
      }

      id = R.id.viewPMCP1;
      // No ClassCastException is possible for the three View-typed lookups; only absence stops
      // them.
      View viewPMCP1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPMCP1 == null) {
        break missingId;
      }

      id = R.id.viewPMCP2;
      View viewPMCP2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPMCP2 == null) {
        break missingId;
      }

      id = R.id.viewPMCP3;
      // For example, if only viewPMCP3 is absent, eight lookups succeed and the message names
      // viewPMCP3.
      View viewPMCP3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPMCP3 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      return new PlusPreviewMovecontrolPoseBinding((ConstraintLayout) rootView, flMoveSpeedContain,
          imgMoveSpeed, imgPoseMain, previewMoveAngel, rlPoseContain, tvPtzMoveSpeed, viewPMCP1,
          viewPMCP2, viewPMCP3);
    }
    // Reached only through a break; turns the stored id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
