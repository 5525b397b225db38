/*
 * Dialog that lets the user pick the camera's video resolution with radio buttons, saves the pick
 * and pushes it to the camera. onCreateDialog inflates the layout and calls initRadio, which hides
 * options by camera type, checks the stored value and tracks changes in mResolution; onStart then
 * sizes the window. On confirm, onClick updates the wide-screen flag, stores a changed value and
 * has justChange apply it on a worker thread, which ends by broadcasting a re-login request.
 */
package com.torvatec.peek2.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.hkUtils.HkSetHelper;
import com.torvatec.peek2.view.adapter.SpinnerAdapter;

public class DialogVideoResolutionFragment extends DialogFragment implements View.OnClickListener {

    RadioGroup rg_VideoResolution;
    RadioButton rb_V720P, rb_V960P,rb_V1080P,rb2K;
    /**
     * mFirstResolution is the stored value when the dialog opened and mResolution is the current
     * pick, both as 720, 960, 1080 or 2000 for 2K; comparing the two decides whether anything is
     * saved or sent to the camera.
     */
    private int mFirstResolution,mResolution;
    private int mScreemHeight; // 屏幕高度(像素)
    private int mScreemWidth; // 屏幕宽度(像素)
    private View mView;

    @Override
    public void onStart() {
        super.onStart();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Screen size is read only the first time onStart runs for this instance; later starts
        // reuse the cached pixel counts.
        if (mScreemHeight == 0) {
            // 获取屏幕尺寸
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);// 获取宽高
            mScreemHeight = outMetrics.heightPixels;
            mScreemWidth = outMetrics.widthPixels;
        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes(); // 获取对话框当前的参数值
        // onStart runs after onCreateDialog, so this width replaces the half width set in
        // setWindowStyle: on a 1920 px wide screen the dialog ends up 1152 px wide.
        params.width = (int) (mScreemWidth * 0.6); // 宽度设置为屏幕的0.6
        getDialog().getWindow().setAttributes(params);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_camera_resolution, null);
        rg_VideoResolution = (RadioGroup) mView.findViewById(R.id.rg_VideoResolution);
        rb_V720P = (RadioButton) mView.findViewById(R.id.rb_V720P);
        rb_V960P = (RadioButton) mView.findViewById(R.id.rb_V960P);
        rb_V1080P = (RadioButton) mView.findViewById(R.id.rb_V1080P);
        rb2K = (RadioButton)mView.findViewById(R.id.rb_V2K);

        mView.findViewById(R.id.tv2Btn_cancelVResolution).setOnClickListener(this);
        mView.findViewById(R.id.tv2Btn_sureVResoluton).setOnClickListener(this);
        SpinnerAdapter adapter = new SpinnerAdapter(getContext(), android.R.layout.simple_spinner_item, android.R.id.text1
                ,getResources().getStringArray(R.array.file_name_set_model));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The views must be bound above before initRadio hides or checks them.
        initRadio();

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(mView)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        setWindowStyle(dialog);
        return dialog;
    }

    private void initRadio() {
        // Models are matched by substring of the camera type, and a null type leaves every option
        // visible.
        if (AppEngine.CAMERA_TYPE!=null){
            if (AppEngine.CAMERA_TYPE.contains("2006")){
                // 2006 分辨率设置 部分分辨率设置无效
                rb_V1080P.setVisibility(View.GONE);
                rb2K.setVisibility(View.GONE);
            } else if (AppEngine.CAMERA_TYPE.contains("2507")){
                rb2K.setVisibility(View.GONE);
            }
        }

        mFirstResolution = SharePreferenceUtils.getHk2507VideoResolution();
        // 未改动选择时保持当前分辨率
        mResolution = mFirstResolution;
        // A stored value other than the four known ones leaves no button checked, while
        // mResolution still holds that value.
        switch (mFirstResolution){
            case 720:
                rb_V720P.setChecked(true);
                break;
            case 960:
                rb_V960P.setChecked(true);
                break;
            case 1080:
                rb_V1080P.setChecked(true);
                break;
            case 2000:
                rb2K.setChecked(true);
                break;
            default:
                break;
        }

        // The listener is attached after the initial check, so restoring the saved selection does
        // not fire it; only the user's taps change mResolution.
        rg_VideoResolution.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                if (radioButtonId == R.id.rb_V2K){
                    mResolution = 2000; // 2K
                }else if (radioButtonId == R.id.rb_V720P){
                    mResolution = 720; // 720P
                } else if (radioButtonId == R.id.rb_V960P){
                    mResolution = 960; // 960P
                }else if (radioButtonId == R.id.rb_V1080P){
                    mResolution = 1080; // 1080P
                }
            }
        });
    }


    /**
     * 设置dialog尺寸和样式
     *
     * @param dialog
     */
    private void setWindowStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics point = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(point);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = point.heightPixels;
        lp.width = (int) (point.widthPixels * (0.5));
        window.setAttributes(lp);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other clicked view, including the cancel button, falls through to dismiss without
        // saving or sending anything.
        if (id == R.id.tv2Btn_sureVResoluton) {
            // Wide screen is switched off only for 960; every other choice, including an unchanged
            // one, turns it on.
            if (mResolution==960){
                Constant.setIsOpenWideScreen(false);
            }else{
                Constant.setIsOpenWideScreen(true);
            }

            // The new value is saved before justChange starts its worker thread.
            if (mFirstResolution!=mResolution){
                SharePreferenceUtils.setHk2507VideoResolution(mResolution);
            }

            // 即时生效
            justChange();
        }

        this.dismiss();
    }




    private void justChange(){
        // Nothing is sent to the camera when the pick equals the value the dialog opened with.
        if (mFirstResolution!=mResolution){
            // 重新设置.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // One attempt plus up to five retries, each retry followed by a 1.5 s pause:
                    // if every call returns false, setVideoValue runs six times over about 7.5 s.
                    boolean b = HkSetHelper.getInstance().setVideoValue();
                    int sum = 0;
                    while (b == false && sum < 5) {
                        b = HkSetHelper.getInstance().setVideoValue();
                        sum++;
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The re-login broadcast is sent whether or not the setting succeeded.
                    reLoginHK();
                }

            }).start();
        }
    }

    private void reLoginHK() {
        // Sends the app-wide "data.receiver" broadcast with isReLoginHK set to true, for whichever
        // receiver listens to that action.
        Intent intent = new Intent();
        intent.setAction("data.receiver");
        intent.putExtra("isReLoginHK", true);
        BaseApplication.context().sendBroadcast(intent);
    }
}
