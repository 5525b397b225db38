/*
 * Binds the peek5_preview_movecontrol_pose layout, whose root is a LinearLayout, to nine typed
 * child views: one FrameLayout, three ImageViews, three TextViews and two RelativeLayout
 * containers. The inflate overloads build the tree and delegate to bind. bind fetches each child
 * by id in a fixed order, then calls the private constructor with the root and all nine views.
 * Unlike the other preview layouts here, the root is held only in rootView and is not repeated as
 * a named field. A missing child stops bind with an exception naming that id, so a half-filled
 * binding is never returned.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class Peek5PreviewMovecontrolPoseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view that bind was given, after a cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMoveSpeedContain;

  @NonNull
  public final ImageView imgMoveSpeed;

  @NonNull
  public final ImageView imgPoseMain;

  @NonNull
  public final ImageView imgPoseRollMain;

  @NonNull
  public final TextView previewMoveAngel;

  @NonNull
  public final TextView previewMoveAngelRoll;

  @NonNull
  public final RelativeLayout rlPoseContain;

  @NonNull
  public final RelativeLayout rlPoseRollContain;

  @NonNull
  public final TextView tvPtzMoveSpeed;

  /**
   * Private, and reached only from the end of bind. Its parameter order must match that call,
   * because several parameters share a type and a swap would still compile.
   */
  private Peek5PreviewMovecontrolPoseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMoveSpeedContain, @NonNull ImageView imgMoveSpeed,
      @NonNull ImageView imgPoseMain, @NonNull ImageView imgPoseRollMain,
      @NonNull TextView previewMoveAngel, @NonNull TextView previewMoveAngelRoll,
      @NonNull RelativeLayout rlPoseContain, @NonNull RelativeLayout rlPoseRollContain,
      @NonNull TextView tvPtzMoveSpeed) {
    this.rootView = rootView;
    this.flMoveSpeedContain = flMoveSpeedContain;
    this.imgMoveSpeed = imgMoveSpeed;
    this.imgPoseMain = imgPoseMain;
    this.imgPoseRollMain = imgPoseRollMain;
    this.previewMoveAngel = previewMoveAngel;
    this.previewMoveAngelRoll = previewMoveAngelRoll;
    this.rlPoseContain = rlPoseContain;
    this.rlPoseRollContain = rlPoseRollContain;
    this.tvPtzMoveSpeed = tvPtzMoveSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Peek5PreviewMovecontrolPoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Peek5PreviewMovecontrolPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens by hand on the next lines and
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.peek5_preview_movecontrol_pose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Peek5PreviewMovecontrolPoseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null. If flMoveSpeedContain and
    // imgMoveSpeed exist but imgPoseMain does not, id equals R.id.imgPoseMain at the break, and
    // the message names it.
    missingId: {
      id = R.id.flMoveSpeedContain;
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

      id = R.id.imgPoseRollMain;
      ImageView imgPoseRollMain = ViewBindings.findChildViewById(rootView, id);
      if (imgPoseRollMain == null) {
        break missingId;
      }

      // The ids use the spelling preview_moveAngel, while the field is previewMoveAngel. It is the
      // id spelling that must match the layout file.
      id = R.id.preview_moveAngel;
      TextView previewMoveAngel = ViewBindings.findChildViewById(rootView, id);
      if (previewMoveAngel == null) {
        break missingId;
      }

      id = R.id.preview_moveAngelRoll;
      TextView previewMoveAngelRoll = ViewBindings.findChildViewById(rootView, id);
      if (previewMoveAngelRoll == null) {
        break missingId;
      }

      id = R.id.rlPoseContain;
      RelativeLayout rlPoseContain = ViewBindings.findChildViewById(rootView, id);
      if (rlPoseContain == null) {
        break missingId;
      }

      id = R.id.rlPoseRollContain;
      RelativeLayout rlPoseRollContain = ViewBindings.findChildViewById(rootView, id);
      if (rlPoseRollContain == null) {
        break missingId;
      }

      id = R.id.tvPtzMoveSpeed;
      TextView tvPtzMoveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzMoveSpeed == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups succeed, so a root of another
      // type ends in a ClassCastException rather than the missing-view error.
      return new Peek5PreviewMovecontrolPoseBinding((LinearLayout) rootView, flMoveSpeedContain,
          imgMoveSpeed, imgPoseMain, imgPoseRollMain, previewMoveAngel, previewMoveAngelRoll,
          rlPoseContain, rlPoseRollContain, tvPtzMoveSpeed);
    }
    // Reached only through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
