package com.torvatec.peek2.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The angle dial of the play screen (fragment_play layout), where it stays gone.
 */
public class AngleView extends View {

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
