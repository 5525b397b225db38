/*
 * Shows a dialog for choosing between a red and a yellow theme. It presets the radio button from
 * the saved theme and records any later choice in mThemeId. At creation, setWindowStyle gives the
 * window the full screen height and half the screen width. onStart then sets the width to 60% of a
 * screen width it measures only once. Either button, cancel or sure, simply dismisses the dialog.
 */
package com.torvatec.peek2.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torvatec.peek2.R;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.adapter.SpinnerAdapter;

public class DialogThemeChooseFragment extends DialogFragment implements View.OnClickListener {

    TextView tvRemindTitle;
    RadioButton rbThemeRed;
    RadioButton rbThemeYellow;
    RadioGroup rgVideoResolution;
    TextView tv2BtnCancelTheme;
    TextView tv2BtnSureTheme;

    /**
     * These stay 0 until the first onStart and act as a cache of the screen size.
     */
    private int mScreemHeight;
    private int mScreemWidth;
    private int mFirstThemeId;
    private int mThemeId;

    private View mView;

    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The screen is measured only on the first onStart; later starts reuse the cached size.
        if (0 == mScreemHeight) {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            mScreemHeight = metrics.heightPixels;
            mScreemWidth = metrics.widthPixels;
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // onStart runs after onCreateDialog, so this width replaces the half width from
        // setWindowStyle; a 1920 px wide screen gives 1152.
        params.width = (int) (mScreemWidth * 0.6);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_peeklite_theme_choose, null);
        tvRemindTitle = mView.findViewById(R.id.tv_remindTitle);
        rbThemeRed = mView.findViewById(R.id.rb_themeRed);
        rbThemeYellow = mView.findViewById(R.id.rb_themeYellow);

        rgVideoResolution = mView.findViewById(R.id.rg_VideoResolution);

        tv2BtnCancelTheme = mView.findViewById(R.id.tv2Btn_cancelTheme);
        tv2BtnSureTheme = mView.findViewById(R.id.tv2Btn_sureTheme);
        mView.findViewById(R.id.tv2Btn_cancelTheme).setOnClickListener(this);
        mView.findViewById(R.id.tv2Btn_sureTheme).setOnClickListener(this);
        SpinnerAdapter adapter = new SpinnerAdapter(getContext(), android.R.layout.simple_spinner_item, android.R.id.text1, getResources().getStringArray(R.array.file_name_set_model));
//      设置下拉列表风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The radio buttons are preset before the dialog is built from mView.
        initRadio();
        Dialog dialog = new AlertDialog.Builder(getActivity()).setView(mView).create();
        dialog.setCanceledOnTouchOutside(true);
        setWindowStyle(dialog);
        return dialog;
    }

    private void initRadio() {
        // A stored 0 checks red, and any other value checks yellow.
        mFirstThemeId = SharePreferenceUtils.getPeekLiteTheme();
        if (mFirstThemeId == 0){
            rbThemeRed.setChecked(true);
        }else {
            rbThemeYellow.setChecked(true);
        }
        // Attached after the initial check, so mThemeId keeps its default 0 until the user changes
        // the selection. With a saved theme of 1 and no change, mThemeId is 0 while mFirstThemeId
        // is 1.
        rgVideoResolution.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_themeRed) {
                    mThemeId = 0;
                } else if (checkedId == R.id.rb_themeYellow) {
                    mThemeId = 1;
                }
            }
        });
    }

    private void setWindowStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        WindowManager m = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = window.getAttributes();
        // The window gets the full screen height and half the width; a 1920 px wide screen gives
        // 960.
        p.height = d.heightPixels;
        p.width = (int) (d.widthPixels * 0.5);
        window.setAttributes(p);
        // The transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);//设置内容显示在中间
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, and each one only dismisses the dialog.
        dismiss();
    }
}
