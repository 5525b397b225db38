/*
 * Shows a centred dialog at once for editing a lower and an upper limit of one named quantity,
 * filled from the given floats along with its name and unit. Pressing the set view passes the
 * current text of both fields to the DateChangeListener, and the dialog stays open until dismiss()
 * is called. The listener is read at click time, so it can be set after construction.
 */
package com.torvatec.peek2.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvatec.peek2.R;

public class EnvironmentDialog {

    private AlertDialog dialog;
    private TextView set;
    private EditText min,max;
    private DateChangeListener listener;

    //设置日期监听
    public interface DateChangeListener {
        void setDate(String min ,String max);
    }

    public EnvironmentDialog(Context context, String name,String unit,float mins,float maxs){
        dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        EditText editText = new EditText(context);
        // An EditText view set before show() keeps AlertDialog from blocking the soft keyboard,
        // which the min and max fields need; setContentView below then replaces this view.
        dialog.setView(editText);
        dialog.show();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = wm.getDefaultDisplay();
        d.getMetrics(dm);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        window.setAttributes(params);  // 设置生效
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // Must follow show(), since AlertDialog puts in its own content when first shown; the
        // findViewById calls below need this layout in place.
        window.setContentView(R.layout.environment_set_item);
        set = window.findViewById(R.id.dialog_set);
        min=window.findViewById(R.id.dialog_min);
        max=window.findViewById(R.id.dialog_max);

        min.setText(String.valueOf(mins));
        // Puts the cursor after the text: for example, 5.0f becomes "5.0" and the selection goes
        // to 3.
        min.setSelection(String.valueOf(mins).length());

        max.setText(String.valueOf(maxs));
        max.setSelection(String.valueOf(maxs).length());


        TextView dname=window.findViewById(R.id.dialog_name);
        TextView dunit=window.findViewById(R.id.dialog_unit);
        dname.setText(name);
        dunit.setText(unit);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is passed unparsed and may be empty or not a number, so the
                    // receiver must check it.
                    listener.setDate(min.getText().toString(),max.getText().toString());
                }
            }
        });
    }

    //设置日期回调
    public void setDateChangeListener(DateChangeListener listener) {
        this.listener = listener;
    }



    public void dismiss(){
        dialog.dismiss();
    }
}
