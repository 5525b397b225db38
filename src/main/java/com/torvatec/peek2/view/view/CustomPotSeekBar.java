package com.torvatec.peek2.view.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of the video player screen (video_player layout).
 */
public class CustomPotSeekBar extends AppCompatSeekBar {

    public CustomPotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
