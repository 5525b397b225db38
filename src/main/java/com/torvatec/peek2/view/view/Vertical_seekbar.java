package com.torvatec.peek2.view.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The upright seek bar of the peek5_preview_leftcontrol and ac_main_other layouts, which nothing
 * in the app shows.
 */
public class Vertical_seekbar extends AppCompatSeekBar {

    public Vertical_seekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
