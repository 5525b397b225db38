/*
 * Gives typed access to the plus_preview_movecontrol layout, whose LinearLayout root is also
 * exposed as llMainRightMenuContain1. Both inflate overloads end in bind, which finds the six
 * other required children in order and throws NullPointerException naming the first one absent. A
 * returned binding therefore has every field set, and the fields never change afterwards.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class PlusPreviewMovecontrolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img2BtnLight;

  @NonNull
  public final LinearLayout llMainRightMenuContain1;

  @NonNull
  public final ImageView moveDown;

  @NonNull
  public final ImageView moveUp;

  @NonNull
  public final ImageView previewExtend;

  @NonNull
  public final LinearLayout previewMoveContainer;

  @NonNull
  public final ImageView resetFirstPlace;

  /**
   * The left-control binding uses the same id, but each binding searches only under its own root,
   * so the two views stay distinct when both layouts are inflated.
   */
  @NonNull
  public final TextView tvFocuseTitle;

  /**
   * Private so that every instance has passed bind's null checks.
   */
  private PlusPreviewMovecontrolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img2BtnLight, @NonNull LinearLayout llMainRightMenuContain1,
      @NonNull ImageView moveDown, @NonNull ImageView moveUp, @NonNull ImageView previewExtend,
      @NonNull LinearLayout previewMoveContainer, @NonNull ImageView resetFirstPlace,
      @NonNull TextView tvFocuseTitle) {
    this.rootView = rootView;
    this.img2BtnLight = img2BtnLight;
    this.llMainRightMenuContain1 = llMainRightMenuContain1;
    this.moveDown = moveDown;
    this.moveUp = moveUp;
    this.previewExtend = previewExtend;
    this.previewMoveContainer = previewMoveContainer;
    this.resetFirstPlace = resetFirstPlace;
    this.tvFocuseTitle = tvFocuseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so root layout_ attributes that need a container's LayoutParams are not
   * applied.
   */
  @NonNull
  public static PlusPreviewMovecontrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusPreviewMovecontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflated root is returned instead of the parent; attaching, when asked,
    // is done just below.
    View root = inflater.inflate(R.layout.plus_preview_movecontrol, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPreviewMovecontrolBinding bind(@NonNull View rootView) {
    // Updated before each lookup so, after a break, it identifies the missing child.
    int id;
    missingId: {
      // A view found under this id that is not an ImageView makes the assignment throw
      // ClassCastException.
      id = R.id.img2BtnLight;
      ImageView img2BtnLight = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnLight == null) {
        break missingId;
      }

      // The root itself fills this field, without a null check. This cast follows the img2BtnLight
      // lookup, so a missing img2BtnLight is reported before a wrong root type.
      LinearLayout llMainRightMenuContain1 = (LinearLayout) rootView;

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

      id = R.id.previewExtend;
      ImageView previewExtend = ViewBindings.findChildViewById(rootView, id);
      if (previewExtend == null) {
        break missingId;
      }

      id = R.id.preview_move_container;
      // For example, if only preview_move_container is absent, four lookups succeed and the thrown
      // message names preview_move_container.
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

      return new PlusPreviewMovecontrolBinding((LinearLayout) rootView, img2BtnLight,
          llMainRightMenuContain1, moveDown, moveUp, previewExtend, previewMoveContainer,
          resetFirstPlace, tvFocuseTitle);
    }
    // Only reached through a break; turns the stored id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
