package com.torvatec.peek2.view.popwindow;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup shown at a fixed place in the window (x, y from its top left corner).
 */
public class MyPopupWindow extends PopupWindow {

    private final int x;
    private final int y;

    public MyPopupWindow(View contentView, int width, int height, boolean focusable, int x, int y) {
        super(contentView, width, height, focusable);
        this.x = x;
        this.y = y;
    }

    /**
     * anchor is any view of the window the popup belongs to.
     */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }

    public int getheight() {
        return getHeight();
    }

    /**
     * Applies at once when showing, else on the next show.
     */
    public void resetViewSize(int width, int height) {
        setWidth(width);
        setHeight(height);
        update(width, height);
    }
}
