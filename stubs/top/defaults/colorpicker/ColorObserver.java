// Stands in for the colour picker library's observer (top.defaults.colorpicker.ColorObserver).
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
