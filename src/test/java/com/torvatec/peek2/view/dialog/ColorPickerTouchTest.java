/*
 * Opens the OSD colour dialog MyColorPicker in a Robolectric activity. It lays out the dialog's
 * ColorPickerView at 200 × 200 and sends a down-and-up touch at chosen points. After each touch it
 * reads the colour in the dialog's swatch. The test then dismisses the dialog and checks that
 * exactly one colour reached the callback, and that it is the last one picked.
 */
package com.torvatec.peek2.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import top.defaults.colorpicker.ColorPickerView;

/** Issue 5: touching the colour wheel of the OSD colour dialog picks hue, saturation and brightness. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class ColorPickerTouchTest {

    @Test
    public void touchPicksTheColourShownAndDismissDeliversTheLastOne() {
        // Sets the dialog's starting colour to white.
        SharePreferenceUtils.setOsdColorFirst(Color.WHITE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyColorPicker dialog = new MyColorPicker();
        List<Integer> delivered = new ArrayList<>();
        dialog.setColorPicker(delivered::add);
        FragmentUtil.showDialogFragment(host.getSupportFragmentManager(), dialog, "MyColorPicker");
        shadowOf(Looper.getMainLooper()).idle();

        ColorPickerView picker = dialog.colorPicker;
        // Without an explicit measure and layout the view has no size, so touch positions could
        // not be mapped onto the wheel and strip.
        picker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 200, 200);
        // the wheel fills the top 7/8 (175 px): centre (100, 87.5), radius 87.5; below it the brightness strip
        assertRgb(touch(dialog, 187, 87.5f), 255, 0, 0, "right edge: red");
        // 86.5 px straight up is angle 90, and hue 90 at full saturation and value gives r = 0.5 ×
        // 255 ≈ 128.
        assertRgb(touch(dialog, 100, 1), 128, 255, 0, "top edge: hue 90, counter-clockwise");
        // At the centre saturation is 0, so any hue shows as white.
        assertRgb(touch(dialog, 100, 87.5f), 255, 255, 255, "centre: white");
        // The strip runs from 175 to 200 px; y = 190 is near its middle and scales the last wheel
        // colour, white, to about half, 128.
        assertRgb(touch(dialog, 100, 190), 128, 128, 128, "middle of the strip: half brightness");

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Only one colour is handed over, on dismiss; the four touches before it delivered
        // nothing.
        assertEquals(1, delivered.size());
        assertRgb(delivered.get(0), 128, 128, 128, "delivered on dismiss");
        assertEquals("opaque, alpha is off", 0xFF, Color.alpha(delivered.get(0)));
    }

    /** Touches the wheel and returns the colour the dialog shows in its swatch. */
    private static int touch(MyColorPicker dialog, float x, float y) {
        // Down and up at the same point, 10 ms apart, count as one touch.
        long now = SystemClock.uptimeMillis();
        dialog.colorPicker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.colorPicker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        return ((ColorDrawable) dialog.colorContain.getBackground()).getColor();
    }

    /**
     * Allows 4 levels per channel for rounding in the HSV-to-RGB conversion.
     */
    private static void assertRgb(int color, int r, int g, int b, String what) {
        String got = what + ": " + Integer.toHexString(color);
        assertTrue(got, Math.abs(Color.red(color) - r) <= 4);
        assertTrue(got, Math.abs(Color.green(color) - g) <= 4);
        assertTrue(got, Math.abs(Color.blue(color) - b) <= 4);
    }
}
