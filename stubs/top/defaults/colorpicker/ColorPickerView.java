// Stands in for the colour picker library's view (top.defaults.colorpicker.ColorPickerView): a hue/saturation wheel.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch rule: the wheel is centred in the view (in the part above the brightness strip, when the
 * strip is on) with radius half the smaller side. A touch at (x, y) gives the hue
 * atan2(cy - y, x - cx) in degrees, 0..360 counter-clockwise from the right (red), and the
 * saturation distance / radius, capped at 1. With brightness on, the bottom eighth of the view is
 * a strip whose x / width is the HSV value. Alpha is 0xFF unless alpha is enabled, when the
 * initial colour's alpha is kept. Every touch tells the observers (fromUser true).
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean alphaEnabled = true;
    private boolean brightnessEnabled = true;
    private int alpha = 0xFF;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnabledAlpha(boolean enabled) {
        alphaEnabled = enabled;
        invalidate();
    }

    public void setEnabledBrightness(boolean enabled) {
        brightnessEnabled = enabled;
        if (!enabled) hsv[2] = 1f;
        invalidate();
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        if (!brightnessEnabled) hsv[2] = 1f;
        alpha = Color.alpha(color);
        notifyObservers(false);
        invalidate();
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    private int getColor() {
        return Color.HSVToColor(alphaEnabled ? alpha : 0xFF, hsv);
    }

    private float wheelHeight() {
        return brightnessEnabled ? getHeight() * 7f / 8f : getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        if (y < wheelHeight()) {
            float cx = getWidth() / 2f;
            float cy = wheelHeight() / 2f;
            float radius = Math.min(getWidth(), wheelHeight()) / 2f;
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(cy - y, x - cx)) + 360) % 360);
            hsv[1] = radius <= 0 ? 0f : Math.min(1f, (float) Math.hypot(x - cx, y - cy) / radius);
        } else {
            hsv[2] = getWidth() <= 0 ? 1f : Math.max(0f, Math.min(1f, x / getWidth()));
        }
        notifyObservers(true);
        invalidate();
        return true;
    }

    private void notifyObservers(boolean fromUser) {
        int color = getColor();
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = wheelHeight() / 2f;
        float radius = Math.min(getWidth(), wheelHeight()) / 2f;
        if (radius <= 0) return;
        // Hue grows counter-clockwise on screen, so the sweep (clockwise) lists it backwards.
        paint.setShader(new SweepGradient(cx, cy, new int[]{Color.RED, Color.MAGENTA, Color.BLUE,
                Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);
        paint.setColor(Color.argb(Math.round((1 - hsv[2]) * 255), 0, 0, 0));
        canvas.drawCircle(cx, cy, radius, paint);
        if (brightnessEnabled) {
            float[] full = {hsv[0], hsv[1], 1f};
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.BLACK, Color.HSVToColor(full), Shader.TileMode.CLAMP));
            canvas.drawRect(0, wheelHeight(), getWidth(), getHeight(), paint);
            paint.setShader(null);
        }
        double angle = Math.toRadians(hsv[0]);
        float px = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        float py = cy - (float) (Math.sin(angle) * hsv[1] * radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(px, py, 8, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
