/*
 * Shows a centred dialog with the dialog_clock_show layout as soon as it is built, on a
 * transparent background; it closes on a touch outside it or through dismiss(), and offers no
 * callbacks.
 */
package com.torvatec.peek2.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.torvatec.peek2.R;

/**
 * 处理ClockShow
 */
public class ClockShow_Dialog {

    public ClockShow_Dialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);

        EditText editText = new EditText(context);
        // An EditText view set before show() keeps AlertDialog from blocking the soft keyboard;
        // setContentView below must come after show(), because AlertDialog puts in its own content
        // when first shown, and it replaces this view.
        dialog.setView(editText);
        dialog.show();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        window.setAttributes(layoutParams);  // 设置生效
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_clock_show);
    }

    private final AlertDialog dialog;


    public void dismiss() {
        dialog.dismiss();
    }
}
