/*
 * Wraps the activity_kanban_preview layout in typed references to an ImageView, a SeekBar and a
 * VideoPlayerIJK under a RelativeLayout root. Inflation always ends in bind, which checks the
 * three ids in a fixed order and throws a NullPointerException naming the first one absent, so a
 * constructed binding never holds a null view.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.VideoPlayerIJK;

public final class ActivityKanbanPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout activityKanbanPreview;

  @NonNull
  public final ImageView imgGoback;

  @NonNull
  public final SeekBar sbKanbanPlayer;

  @NonNull
  public final VideoPlayerIJK vdvKanban;

  private ActivityKanbanPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityKanbanPreview, @NonNull ImageView imgGoback,
      @NonNull SeekBar sbKanbanPlayer, @NonNull VideoPlayerIJK vdvKanban) {
    this.rootView = rootView;
    this.activityKanbanPreview = activityKanbanPreview;
    this.imgGoback = imgGoback;
    this.sbKanbanPlayer = sbKanbanPlayer;
    this.vdvKanban = vdvKanban;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKanbanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKanbanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent, if given, only
    // supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_kanban_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKanbanPreviewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so the exception can name it.
    RelativeLayout activityKanbanPreview = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_goback;
      ImageView imgGoback = ViewBindings.findChildViewById(rootView, id);
      if (imgGoback == null) {
        break missingId;
      }

      id = R.id.sb_kanbanPlayer;
      SeekBar sbKanbanPlayer = ViewBindings.findChildViewById(rootView, id);
      if (sbKanbanPlayer == null) {
        break missingId;
      }

      id = R.id.vdv_kanban;
      // If the view under vdv_kanban is not a VideoPlayerIJK, this assignment fails with
      // ClassCastException instead of reaching the missing-view message.
      VideoPlayerIJK vdvKanban = ViewBindings.findChildViewById(rootView, id);
      if (vdvKanban == null) {
        break missingId;
      }

      return new ActivityKanbanPreviewBinding((RelativeLayout) rootView, activityKanbanPreview,
          imgGoback, sbKanbanPlayer, vdvKanban);
    }
    // Example: with img_goback present but sb_kanbanPlayer absent, id still holds
    // R.id.sb_kanbanPlayer here, and vdv_kanban is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
