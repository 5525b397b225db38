/*
 * Gives typed access to the views of the preview_move_control layout. Both inflate overloads build
 * the view tree and pass it to bind, which looks up twelve descendant views by ID in a fixed
 * order. bind builds the binding only if every lookup succeeds; otherwise it throws an exception
 * naming the first ID it could not find. All fields are final and set once in the private
 * constructor, so bind is the only way to get an instance. getRoot returns the root, which must be
 * a LinearLayout.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText;

public final class PreviewMoveControlBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompositeImageText cmtRtkSetPoint;

  @NonNull
  public final CompositeImageText cmtRtkSetPosition;

  @NonNull
  public final FrameLayout flMoveSpeedContain;

  @NonNull
  public final ImageView img2BtnLight;

  @NonNull
  public final ImageView imgMoveSpeed;

  @NonNull
  public final LinearLayout llRtkActionContain;

  @NonNull
  public final ImageView moveDown;

  @NonNull
  public final ImageView moveUp;

  @NonNull
  public final LinearLayout previewMoveContainer;

  @NonNull
  public final ImageView resetFirstPlace;

  @NonNull
  public final TextView tvFocuseTitle;

  @NonNull
  public final TextView tvPtzMoveSpeed;

  /**
   * Private, so every instance comes from bind, which passes a view for each argument only after
   * checking that none is null.
   */
  private PreviewMoveControlBinding(@NonNull LinearLayout rootView,
      @NonNull CompositeImageText cmtRtkSetPoint, @NonNull CompositeImageText cmtRtkSetPosition,
      @NonNull FrameLayout flMoveSpeedContain, @NonNull ImageView img2BtnLight,
      @NonNull ImageView imgMoveSpeed, @NonNull LinearLayout llRtkActionContain,
      @NonNull ImageView moveDown, @NonNull ImageView moveUp,
      @NonNull LinearLayout previewMoveContainer, @NonNull ImageView resetFirstPlace,
      @NonNull TextView tvFocuseTitle, @NonNull TextView tvPtzMoveSpeed) {
    this.rootView = rootView;
    this.cmtRtkSetPoint = cmtRtkSetPoint;
    this.cmtRtkSetPosition = cmtRtkSetPosition;
    this.flMoveSpeedContain = flMoveSpeedContain;
    this.img2BtnLight = img2BtnLight;
    this.imgMoveSpeed = imgMoveSpeed;
    this.llRtkActionContain = llRtkActionContain;
    this.moveDown = moveDown;
    this.moveUp = moveUp;
    this.previewMoveContainer = previewMoveContainer;
    this.resetFirstPlace = resetFirstPlace;
    this.tvFocuseTitle = tvFocuseTitle;
    this.tvPtzMoveSpeed = tvPtzMoveSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMoveControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewMoveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params of the parent's type.
    // Attaching here instead would make inflate return the parent rather than the layout root, and
    // bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.preview_move_control, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewMoveControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it holds the ID of
      // the first view that was not found.
      id = R.id.cmtRtkSetPoint;
      CompositeImageText cmtRtkSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (cmtRtkSetPoint == null) {
        break missingId;
      }

      id = R.id.cmtRtkSetPosition;
      CompositeImageText cmtRtkSetPosition = ViewBindings.findChildViewById(rootView, id);
      if (cmtRtkSetPosition == null) {
        break missingId;
      }

      id = R.id.flMoveSpeedContain;
      FrameLayout flMoveSpeedContain = ViewBindings.findChildViewById(rootView, id);
      if (flMoveSpeedContain == null) {
        break missingId;
      }

      id = R.id.img2BtnLight;
      ImageView img2BtnLight = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnLight == null) {
        break missingId;
      }

      id = R.id.imgMoveSpeed;
      ImageView imgMoveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveSpeed == null) {
        break missingId;
      }

      id = R.id.llRtkActionContain;
      LinearLayout llRtkActionContain = ViewBindings.findChildViewById(rootView, id);
      if (llRtkActionContain == null) {
        break missingId;
      }

      id = R.id.moveDown;
      ImageView moveDown = ViewBindings.findChildViewById(rootView, id);
      if (moveDown == null) {
        break missingId;
      }

      id = R.id.moveUp;
      ImageView moveUp = ViewBindings.findChildViewById(rootView, id);
      if (moveUp == null) {
        break missingId;
      }

      id = R.id.preview_move_container;
      LinearLayout previewMoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewMoveContainer == null) {
        break missingId;
      }

      id = R.id.resetFirstPlace;
      ImageView resetFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (resetFirstPlace == null) {
        break missingId;
      }

      id = R.id.tvFocuseTitle;
      TextView tvFocuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFocuseTitle == null) {
        break missingId;
      }

      id = R.id.tvPtzMoveSpeed;
      TextView tvPtzMoveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzMoveSpeed == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new PreviewMoveControlBinding((LinearLayout) rootView, cmtRtkSetPoint,
          cmtRtkSetPosition, flMoveSpeedContain, img2BtnLight, imgMoveSpeed, llRtkActionContain,
          moveDown, moveUp, previewMoveContainer, resetFirstPlace, tvFocuseTitle, tvPtzMoveSpeed);
    }
    // Reached only through a break. For example, if cmtRtkSetPoint is found but cmtRtkSetPosition
    // is not, id still equals R.id.cmtRtkSetPosition and getResourceName returns its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
