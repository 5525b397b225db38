/*
 * Recolors the views passed in, in place, with one highlight color applied as text color, image
 * color filter, border stroke or background tint. Every method takes its color from getColor,
 * which returns COLOR_YELLOW.
 */
package com.torvatec.peek2.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.torvatec.peek2.view.view.CompositeImageText;

public class ChangeViewColorHelper {

    /**
     * ARGB strings in #AARRGGBB form for Color.parseColor; the leading ff makes them fully opaque.
     */
    public static final String COLOR_YELLOW = "#ffff9900";
    public static final String COLOR_RED = "#fffd3013";
    /**改变进度图片颜色*/
    public static void changeImageIconColor(ImageView... views) {
        for (ImageView view: views){
            view.setColorFilter(Color.parseColor(getColor()));
        }
    }

    /**改变进度文本颜色,包括文本颜色和图片颜色*/
    public static void changeCmtIconColor(CompositeImageText... pbtView) {
        for (CompositeImageText view : pbtView) {
            view.setTextColorRealColor(Color.parseColor(getColor()));
        }
    }

    /**改变背景上的线条颜色*/
    public static void changeBackgroundLineColor(View... views) {
        for (View view : views) {
            // The cast throws ClassCastException if a view's background is not a
            // StateListDrawable. Only the drawable for the current state gets the 2-pixel stroke,
            // so other states keep their old line color.
            StateListDrawable mutate = (StateListDrawable) view.getBackground();
            Drawable current = mutate.getCurrent();
            if (current instanceof GradientDrawable) {
                ((GradientDrawable) current).setStroke(2, Color.parseColor(getColor()));
            }
        }
    }

    /**改变背景图片颜色*/
    public static void changeBackgroundImgColor(View... views) {
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(getColor()));
        for (View view : views) {
            // The wrapped drawable returned by tintDrawable is set back on the view, because the
            // tint is applied to the wrapper.
            view.setBackgroundDrawable(tintDrawable(view.getBackground(), colorStateList));
        }
    }

    /**改变文本颜色*/
    public static void changeTextviewColor(TextView... views) {
        for (TextView view : views) {
            view.setTextColor(Color.parseColor(getColor()));
        }
    }

    /**
     * Returns the DrawableCompat wrapper that carries the tint list; callers must use the returned
     * drawable for the tint to show.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    private static String getColor (){
        return COLOR_YELLOW;
    }
}
