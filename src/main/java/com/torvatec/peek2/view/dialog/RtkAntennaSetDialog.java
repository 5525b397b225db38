/*
 * Edits one float value stored through SharePreferenceUtils getRtkAntenna and setRtkAntenna.
 * onCreateDialog inflates the layout, fills the field with the stored value and sizes the window
 * to full screen height and 40% width. onStart then sets the width to 30% of the cached screen
 * width. Confirming parses and stores the value, notifies the listener if one is set, and
 * dismisses; cancel dismisses without storing.
 */
package com.torvatec.peek2.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torvatec.peek2.R;
import com.torvatec.peek2.utils.SharePreferenceUtils;

/**
 * 天线设置
 */
public class RtkAntennaSetDialog extends DialogFragment implements View.OnClickListener {
    private OnSureClickListener listener;
    EditText et_antenna;

    private View mView;
    private int mScreemWidth, mScreemHeight;
    private String inputData;


    @Override
    public void onStart() {
        super.onStart();
        //设置宽度
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (mScreemHeight == 0) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            mScreemHeight = outMetrics.heightPixels;
            mScreemWidth = outMetrics.widthPixels;
        }
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = (int) (mScreemWidth * 0.3);
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog hosts the view.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_antenna_set_layout, null);
        et_antenna = mView.findViewById(R.id.et_antenna);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mView.findViewById(R.id.tv_sure).setOnClickListener(this);
        // Shows the stored float as text, so 1.5f appears as "1.5".
        et_antenna.setText(""+ SharePreferenceUtils.getRtkAntenna());
        Dialog dialog = new AlertDialog.Builder(getActivity()).setView(mView).create();
        setWindowStyle(dialog);
        return dialog;
    }

    private void setWindowStyle(Dialog dialog) {
        // Touches outside the window do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window mWindow = dialog.getWindow();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        // Height is the full screen height. Width is 40%, so 1920 px gives 768 px, which onStart
        // later replaces.
        layoutParams.height = outMetrics.heightPixels;
        layoutParams.width = (int) (outMetrics.widthPixels * 0.4);
        mWindow.setAttributes(layoutParams);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // Input is trimmed first, and blank or whitespace-only input becomes "0", which stores
            // 0.0.
            if (!TextUtils.isEmpty(et_antenna.getText().toString().trim()))
                inputData = et_antenna.getText().toString().trim();
            else
                inputData = "0";
            // Text that is not a number is not stored, and the dialog stays open.
            float value;
            try {
                value = Float.parseFloat(inputData);
            } catch (NumberFormatException e) {
                return;
            }
            // The listener is notified only after the value has been stored.
            SharePreferenceUtils.setRtkAntenna(value);
            if (listener != null) {
                listener.finish();
            }
            dismiss();
        }
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    public interface OnSureClickListener {
        void finish();
    }
}
