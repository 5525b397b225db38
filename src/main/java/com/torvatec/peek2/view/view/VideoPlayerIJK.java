package com.torvatec.peek2.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video area of the local-file and kanban player screens (video_player,
 * activity_kanban_preview). The ijkplayer it was written for is not available here, so it is a
 * plain container.
 */
public class VideoPlayerIJK extends FrameLayout {

    public VideoPlayerIJK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
