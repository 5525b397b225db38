/*
 * Gives typed access to the views of the activity_preview_plusf layout: three FrameLayout
 * containers, a plain View, three TextViews and five nested bindings. inflate builds the layout
 * and passes its root to bind. bind looks up twelve required child IDs in a fixed order, wraps the
 * included sections in their own binding types, and throws naming the first ID it cannot find.
 * Unlike the other preview layouts, this root is not also exposed as a field and is reachable only
 * through getRoot.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ActivityPreviewPlusfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FrameLayout found directly by ID fl_frontCameraFragementContainer; a view of another type
   * under that ID fails the cast in bind.
   */
  @NonNull
  public final FrameLayout flFrontCameraFragementContainer;

  /**
   * Second FrameLayout, ID fl_frontCameraFragementContainerSub, looked up right after the first.
   */
  @NonNull
  public final FrameLayout flFrontCameraFragementContainerSub;

  /**
   * FrameLayout found by ID flRtspServ, the third lookup in bind.
   */
  @NonNull
  public final FrameLayout flRtspServ;

  /**
   * Nested binding over the view with ID llDebugTestContainMain1, built by
   * MainMhcTiaoshiBinding.bind. The peek5 layout uses the same ID with a different binding type.
   */
  @NonNull
  public final MainMhcTiaoshiBinding llDebugTestContainMain1;

  /**
   * Kept as a plain View with no nested binding, so only View members are available on it.
   */
  @NonNull
  public final View onIsHide;

  /**
   * The three plusf_preview_* sections and preview_main_videoview are each wrapped by their own
   * binding's bind, in that order.
   */
  @NonNull
  public final PlusfPreviewLeftcontrolBinding plusfPreviewLeftcontrol;

  @NonNull
  public final PlusfPreviewMovecontrolBinding plusfPreviewMovecontrol;

  @NonNull
  public final PlusfPreviewTopcontrolBinding plusfPreviewTopcontrol;

  @NonNull
  public final PreviewMainVideoviewBinding previewMainVideoview;

  @NonNull
  public final TextView tvAttentionPermissions;

  @NonNull
  public final TextView tvAttentionPressure;

  @NonNull
  public final TextView zoomNum;

  private ActivityPreviewPlusfBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFrontCameraFragementContainer,
      @NonNull FrameLayout flFrontCameraFragementContainerSub, @NonNull FrameLayout flRtspServ,
      @NonNull MainMhcTiaoshiBinding llDebugTestContainMain1, @NonNull View onIsHide,
      @NonNull PlusfPreviewLeftcontrolBinding plusfPreviewLeftcontrol,
      @NonNull PlusfPreviewMovecontrolBinding plusfPreviewMovecontrol,
      @NonNull PlusfPreviewTopcontrolBinding plusfPreviewTopcontrol,
      @NonNull PreviewMainVideoviewBinding previewMainVideoview,
      @NonNull TextView tvAttentionPermissions, @NonNull TextView tvAttentionPressure,
      @NonNull TextView zoomNum) {
    this.rootView = rootView;
    this.flFrontCameraFragementContainer = flFrontCameraFragementContainer;
    this.flFrontCameraFragementContainerSub = flFrontCameraFragementContainerSub;
    this.flRtspServ = flRtspServ;
    this.llDebugTestContainMain1 = llDebugTestContainMain1;
    this.onIsHide = onIsHide;
    this.plusfPreviewLeftcontrol = plusfPreviewLeftcontrol;
    this.plusfPreviewMovecontrol = plusfPreviewMovecontrol;
    this.plusfPreviewTopcontrol = plusfPreviewTopcontrol;
    this.previewMainVideoview = previewMainVideoview;
    this.tvAttentionPermissions = tvAttentionPermissions;
    this.tvAttentionPressure = tvAttentionPressure;
    this.zoomNum = zoomNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPlusfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPlusfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned root is the layout and not the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_preview_plusf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPlusfBinding bind(@NonNull View rootView) {
    // No cast happens before the lookups, so a root of the wrong type fails only at construction
    // below, after all twelve lookups succeed.
    int id;
    // If onIsHide is absent, the four earlier views have been found and llDebugTestContainMain1 is
    // already bound. The break then leaves id at R.id.onIsHide and skips the remaining seven
    // lookups.
    missingId: {
      id = R.id.fl_frontCameraFragementContainer;
      FrameLayout flFrontCameraFragementContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFrontCameraFragementContainer == null) {
        break missingId;
      }

      id = R.id.fl_frontCameraFragementContainerSub;
      FrameLayout flFrontCameraFragementContainerSub = ViewBindings.findChildViewById(rootView, id);
      if (flFrontCameraFragementContainerSub == null) {
        break missingId;
      }

      id = R.id.flRtspServ;
      FrameLayout flRtspServ = ViewBindings.findChildViewById(rootView, id);
      if (flRtspServ == null) {
        break missingId;
      }

      id = R.id.llDebugTestContainMain1;
      // Found as a plain View because only its binding, not the view, is stored.
      View llDebugTestContainMain1 = ViewBindings.findChildViewById(rootView, id);
      if (llDebugTestContainMain1 == null) {
        break missingId;
      }
      MainMhcTiaoshiBinding binding_llDebugTestContainMain1 = MainMhcTiaoshiBinding.bind(llDebugTestContainMain1);

      id = R.id.onIsHide;
      // Stored as a plain View, so any view type with this ID is accepted.
      View onIsHide = ViewBindings.findChildViewById(rootView, id);
      if (onIsHide == null) {
        break missingId;
      }

      id = R.id.plusf_preview_leftcontrol;
      View plusf_preview_leftcontrol = ViewBindings.findChildViewById(rootView, id);
      if (plusf_preview_leftcontrol == null) {
        break missingId;
      }
      PlusfPreviewLeftcontrolBinding binding_plusf_preview_leftcontrol = PlusfPreviewLeftcontrolBinding.bind(plusf_preview_leftcontrol);

      id = R.id.plusf_preview_movecontrol;
      View plusf_preview_movecontrol = ViewBindings.findChildViewById(rootView, id);
      if (plusf_preview_movecontrol == null) {
        break missingId;
      }
      PlusfPreviewMovecontrolBinding binding_plusf_preview_movecontrol = PlusfPreviewMovecontrolBinding.bind(plusf_preview_movecontrol);

      id = R.id.plusf_preview_topcontrol;
      View plusf_preview_topcontrol = ViewBindings.findChildViewById(rootView, id);
      if (plusf_preview_topcontrol == null) {
        break missingId;
      }
      PlusfPreviewTopcontrolBinding binding_plusf_preview_topcontrol = PlusfPreviewTopcontrolBinding.bind(plusf_preview_topcontrol);

      id = R.id.preview_main_videoview;
      View preview_main_videoview = ViewBindings.findChildViewById(rootView, id);
      if (preview_main_videoview == null) {
        break missingId;
      }
      PreviewMainVideoviewBinding binding_preview_main_videoview = PreviewMainVideoviewBinding.bind(preview_main_videoview);

      id = R.id.tvAttentionPermissions;
      TextView tvAttentionPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionPermissions == null) {
        break missingId;
      }

      id = R.id.tvAttentionPressure;
      TextView tvAttentionPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionPressure == null) {
        break missingId;
      }

      id = R.id.zoomNum;
      TextView zoomNum = ViewBindings.findChildViewById(rootView, id);
      if (zoomNum == null) {
        break missingId;
      }

      // The root is cast only here, so the constructor receives it as a RelativeLayout; the other
      // arguments follow field order.
      return new ActivityPreviewPlusfBinding((RelativeLayout) rootView,
          flFrontCameraFragementContainer, flFrontCameraFragementContainerSub, flRtspServ,
          binding_llDebugTestContainMain1, onIsHide, binding_plusf_preview_leftcontrol,
          binding_plusf_preview_movecontrol, binding_plusf_preview_topcontrol,
          binding_preview_main_videoview, tvAttentionPermissions, tvAttentionPressure, zoomNum);
    }
    // The resource name has the form "com.torvatec.peek2:id/zoomNum".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, and only for the first missing
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
