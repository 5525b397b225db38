/*
 * Holds typed references to the views of the fragment_play layout, so callers do not repeat
 * lookups by id. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each required child, stops at the first one that is absent, and hands the full set to the
 * private constructor. The instance keeps the root for getRoot and exposes the children as final
 * fields; the root FrameLayout is also exposed a second time, as flPlayFragmentContainer.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.AngleView;

public final class FragmentPlayBinding implements ViewBinding {
  /**
   * Same object as flPlayFragmentContainer; both come from the single root passed to bind.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout flPlayFragmentContainer;

  @NonNull public final ImageView imgBackPic;

  @NonNull public final ImageView liveVideoSnapThumb;

  /**
   * Looked up by the platform id android.R.id.progress, not by an id declared in this app's own
   * resources.
   */
  @NonNull public final ProgressBar progress;

  @NonNull public final TextView quitFullscreen;

  @NonNull public final AngleView renderAngleView;

  @NonNull public final ImageView surfaceCover;

  @NonNull public final TextureView surfaceView;

  @NonNull public final TextView tvPlaySupportPhone;

  private FragmentPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPlayFragmentContainer, @NonNull ImageView imgBackPic,
      @NonNull ImageView liveVideoSnapThumb, @NonNull ProgressBar progress,
      @NonNull TextView quitFullscreen, @NonNull AngleView renderAngleView,
      @NonNull ImageView surfaceCover, @NonNull TextureView surfaceView,
      @NonNull TextView tvPlaySupportPhone) {
    this.rootView = rootView;
    this.flPlayFragmentContainer = flPlayFragmentContainer;
    this.imgBackPic = imgBackPic;
    this.liveVideoSnapThumb = liveVideoSnapThumb;
    this.progress = progress;
    this.quitFullscreen = quitFullscreen;
    this.renderAngleView = renderAngleView;
    this.surfaceCover = surfaceCover;
    this.surfaceView = surfaceView;
    this.tvPlaySupportPhone = tvPlaySupportPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the inflater returns the layout's own root and
    // bind always receives the FrameLayout; the parent is used only for its layout params.
    // Attaching is done by hand below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names exactly the view that
    // was missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-view message.
      FrameLayout flPlayFragmentContainer = (FrameLayout) rootView;

      id = R.id.img_backPic;
      // Lookups run in a fixed order and stop at the first null, so only the first absent id is
      // reported even when several are missing.
      ImageView imgBackPic = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPic == null) {
        break missingId;
      }

      id = R.id.live_video_snap_thumb;
      ImageView liveVideoSnapThumb = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoSnapThumb == null) {
        break missingId;
      }

      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quit_fullscreen;
      TextView quitFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (quitFullscreen == null) {
        break missingId;
      }

      id = R.id.render_angle_view;
      AngleView renderAngleView = ViewBindings.findChildViewById(rootView, id);
      if (renderAngleView == null) {
        break missingId;
      }

      id = R.id.surface_cover;
      ImageView surfaceCover = ViewBindings.findChildViewById(rootView, id);
      if (surfaceCover == null) {
        break missingId;
      }

      id = R.id.surface_view;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvPlaySupportPhone;
      TextView tvPlaySupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySupportPhone == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets every field
      // carry its non-null annotation.
      return new FragmentPlayBinding((FrameLayout) rootView, flPlayFragmentContainer, imgBackPic,
          liveVideoSnapThumb, progress, quitFullscreen, renderAngleView, surfaceCover, surfaceView,
          tvPlaySupportPhone);
    }
    // Turns the numeric id into its full resource name, for example
    // com.torvatec.peek2:id/surface_view if that lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
