/*
 * Holds typed references to the views of the video_player layout, so callers can reach its
 * playback buttons, seek bars, time labels, text overlay and player view without repeated lookups.
 * Both inflate methods create the layout and pass its root to bind. bind resolves each required
 * view by ID in a fixed order and builds an instance only when every one is found. The fields are
 * final, so one instance stays tied to one inflated view tree.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CustomPotSeekBar;
import com.torvatec.peek2.view.view.MyVideoAddTextView;
import com.torvatec.peek2.view.view.VideoPlayerIJK;

/**
 * Instances come only from bind, because the constructor is private, and each field is set exactly
 * once there.
 */
public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerControlVideoPlayer;

  /**
   * Same object as rootView: bind takes it from the root itself rather than searching the
   * children.
   */
  @NonNull
  public final RelativeLayout containerVideoPlayer;

  @NonNull
  public final CustomPotSeekBar cpsbPicPot;

  @NonNull
  public final VideoPlayerIJK ijkPlayer;

  @NonNull
  public final MyVideoAddTextView myAddTextView;

  @NonNull
  public final ImageView playCut;

  @NonNull
  public final ImageView playFast;

  @NonNull
  public final ImageView playLast;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playSlow;

  @NonNull
  public final ImageView playStart;

  @NonNull
  public final ImageView playStop;

  @NonNull
  public final SeekBar playerSeekbar;

  @NonNull
  public final TextView tvVideoAllTime;

  @NonNull
  public final TextView tvVideoCurrentTime;

  @NonNull
  public final TextView tvVideoPlaySpeed;

  @NonNull
  public final TextView tvVideoTimeXiangan;

  @NonNull
  public final TextView tvVideoTitlePlaySpeed;

  private VideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerControlVideoPlayer,
      @NonNull RelativeLayout containerVideoPlayer, @NonNull CustomPotSeekBar cpsbPicPot,
      @NonNull VideoPlayerIJK ijkPlayer, @NonNull MyVideoAddTextView myAddTextView,
      @NonNull ImageView playCut, @NonNull ImageView playFast, @NonNull ImageView playLast,
      @NonNull ImageView playNext, @NonNull ImageView playSlow, @NonNull ImageView playStart,
      @NonNull ImageView playStop, @NonNull SeekBar playerSeekbar, @NonNull TextView tvVideoAllTime,
      @NonNull TextView tvVideoCurrentTime, @NonNull TextView tvVideoPlaySpeed,
      @NonNull TextView tvVideoTimeXiangan, @NonNull TextView tvVideoTitlePlaySpeed) {
    // Nothing is checked here, because bind has already left through its error path for any lookup
    // that returned null.
    this.rootView = rootView;
    this.containerControlVideoPlayer = containerControlVideoPlayer;
    this.containerVideoPlayer = containerVideoPlayer;
    this.cpsbPicPot = cpsbPicPot;
    this.ijkPlayer = ijkPlayer;
    this.myAddTextView = myAddTextView;
    this.playCut = playCut;
    this.playFast = playFast;
    this.playLast = playLast;
    this.playNext = playNext;
    this.playSlow = playSlow;
    this.playStart = playStart;
    this.playStop = playStop;
    this.playerSeekbar = playerSeekbar;
    this.tvVideoAllTime = tvVideoAllTime;
    this.tvVideoCurrentTime = tvVideoCurrentTime;
    this.tvVideoPlaySpeed = tvVideoPlaySpeed;
    this.tvVideoTimeXiangan = tvVideoTimeXiangan;
    this.tvVideoTitlePlaySpeed = tvVideoTitlePlaySpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and the caller must
    // place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, when given, only supplies layout parameters and the
    // root joins it solely through addView below. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that lookup's ID, so after a break it names the first view
    // that was not found.
    int id;
    // Each null lookup breaks out of this labeled block. Reaching its end means every view was
    // found, and the method returns there, so the code after the block runs only for a missing
    // view.
    missingId: {
      id = R.id.container_control_videoPlayer;
      // findChildViewById searches the root's children and their descendants but never the root
      // itself. It returns null when rootView is not a ViewGroup, so such a root fails on this
      // first ID.
      RelativeLayout containerControlVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (containerControlVideoPlayer == null) {
        break missingId;
      }

      // The root is cast directly because the child search would never match it. A ViewGroup root
      // that is not a RelativeLayout throws ClassCastException here, before the remaining lookups
      // run.
      RelativeLayout containerVideoPlayer = (RelativeLayout) rootView;

      id = R.id.cpsb_picPot;
      // The generic result is assigned to the declared type, so a view with this ID of another
      // class throws ClassCastException instead of taking the break path.
      CustomPotSeekBar cpsbPicPot = ViewBindings.findChildViewById(rootView, id);
      if (cpsbPicPot == null) {
        break missingId;
      }

      id = R.id.ijk_player;
      VideoPlayerIJK ijkPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ijkPlayer == null) {
        break missingId;
      }

      id = R.id.myAddTextView;
      MyVideoAddTextView myAddTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAddTextView == null) {
        break missingId;
      }

      id = R.id.play_cut;
      ImageView playCut = ViewBindings.findChildViewById(rootView, id);
      if (playCut == null) {
        break missingId;
      }

      id = R.id.play_fast;
      ImageView playFast = ViewBindings.findChildViewById(rootView, id);
      if (playFast == null) {
        break missingId;
      }

      id = R.id.play_last;
      ImageView playLast = ViewBindings.findChildViewById(rootView, id);
      if (playLast == null) {
        break missingId;
      }

      id = R.id.play_next;
      ImageView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.play_slow;
      ImageView playSlow = ViewBindings.findChildViewById(rootView, id);
      if (playSlow == null) {
        break missingId;
      }

      id = R.id.play_start;
      ImageView playStart = ViewBindings.findChildViewById(rootView, id);
      if (playStart == null) {
        break missingId;
      }

      id = R.id.play_stop;
      ImageView playStop = ViewBindings.findChildViewById(rootView, id);
      if (playStop == null) {
        break missingId;
      }

      id = R.id.player_seekbar;
      SeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_video_allTime;
      TextView tvVideoAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAllTime == null) {
        break missingId;
      }

      id = R.id.tv_video_currentTime;
      TextView tvVideoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_video_playSpeed;
      TextView tvVideoPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_timeXiangan;
      TextView tvVideoTimeXiangan = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeXiangan == null) {
        break missingId;
      }

      id = R.id.tv_video_title_playSpeed;
      TextView tvVideoTitlePlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitlePlaySpeed == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly: many parameters share the types
      // ImageView and TextView, and a swap would still compile.
      return new VideoPlayerBinding((RelativeLayout) rootView, containerControlVideoPlayer,
          containerVideoPlayer, cpsbPicPot, ijkPlayer, myAddTextView, playCut, playFast, playLast,
          playNext, playSlow, playStart, playStop, playerSeekbar, tvVideoAllTime, tvVideoCurrentTime,
          tvVideoPlaySpeed, tvVideoTimeXiangan, tvVideoTitlePlaySpeed);
    }
    // Example: if play_fast is absent, id still holds R.id.play_fast at this point, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
