/*
 * Shows a color picker dialog seeded with the stored OSD first color, with the alpha control off
 * and brightness on. Each color the picker reports repaints the preview container and is kept in
 * mColor. When the dialog is dismissed, the last kept color goes to the listener given through
 * setColorPicker. That listener must be set before dismissal, because doOnDismiss calls it
 * whenever the picker view exists.
 */
package com.torvatec.peek2.view.dialog;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogColorpickerBinding;
import com.torvatec.peek2.utils.SharePreferenceUtils;

import java.util.Locale;

import top.defaults.colorpicker.ColorObserver;
import top.defaults.colorpicker.ColorPickerView;

public class MyColorPicker extends BaseVbDialogFragment2 {

    ColorPickerView colorPicker;
    RelativeLayout colorContain;

    private OnColorPickerListener onColorPickerListener;
    private DialogColorpickerBinding binding;

    @Override
    protected View getRootView() {
        // Caches both views for doAfterCreateDialog, which uses them without checks, so this must
        // run before it.
        binding = DialogColorpickerBinding.inflate(LayoutInflater.from(getActivity()));
        colorPicker = binding.colorPicker;
        colorContain = binding.colorContain;
        return binding.getRoot();
    }

    /**
     * Latest color to deliver on dismissal; doAfterCreateDialog seeds it with the same stored
     * value the picker starts from.
     */
    private int mColor;

    @Override
    protected void doAfterCreateDialog() {
        colorPicker.setEnabledAlpha(false);
        colorPicker.setInitialColor(SharePreferenceUtils.getOsdColorFirst());
        mColor = SharePreferenceUtils.getOsdColorFirst();
        colorPicker.setEnabledBrightness(true);
        // The observer ignores the fromUser and shouldPropagate flags, so every reported color
        // updates the preview and mColor.
        colorPicker.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                colorContain.setBackgroundColor(color);

                Log.e("asfslfdksdlfksl", "onColor: " + colorHex(color));
                // mColor holds the latest reported color and starts at the stored color, so the
                // stored color is delivered if no color was ever reported.
                mColor = color;
            }
        });

    }

    /**
     * Builds a 0xAARRGGBB string with two uppercase hex digits per channel, used only for the log
     * line. For opaque red, alpha 255 gives FF, red 255 gives FF, and green and blue 0 give 00
     * each, so the result is "0xFFFF0000".
     */
    private String colorHex(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        String infoText = String.format(
                Locale.getDefault(),
                "0x%02X%02X%02X%02X",
                alpha,
                red,
                green,
                blue
        );
        return infoText;
    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected float setHeightScale() {
        return 0.55f;
    }

    @Override
    protected void doOnDismiss() {
        // Reports only after getRootView has filled colorPicker; the listener is called without a
        // null check.
        if (colorPicker != null) onColorPickerListener.colorPicker(mColor);
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    public void setColorPicker(OnColorPickerListener onColorPickerListener) {
        this.onColorPickerListener = onColorPickerListener;
    }

    public interface OnColorPickerListener {
        void colorPicker(int color);
    }
}
