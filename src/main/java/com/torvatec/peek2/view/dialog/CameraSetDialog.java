/*
 * Builds a full-height camera settings dialog. The constructor inflates the layout, restores the
 * controls from shared preferences, then attaches listeners that write user changes back to
 * preferences. Contrast and camera-model changes also go to the camera at once through HkSetHelper
 * on BaseApplication.MAIN_EXECUTOR. Most other values reach the camera only when the dialog is
 * dismissed: the dismiss listener reapplies kuandongtai, digital zoom, PTZ zoom speed and OSD
 * color, resends the video value if the wide-screen flag changed, and broadcasts a re-login
 * request when needed. The camera-init button runs a timed day/night and lens sequence behind a
 * confirmation dialog.
 */
package com.torvatec.peek2.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.utils.DialogUtils;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.hkUtils.HkSetHelper;
import com.torvatec.peek2.utils.hkUtils.HkUtils;
import com.torvatec.peek2.view.adapter.TextSpinnerAdapter;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.DialogVideoResolutionFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.torvatec.peek2.view.view.MySpinner;

/**
 * Keeps little camera state of its own, because preferences hold the chosen values. They are read
 * when the dialog opens and read again by the dismiss tasks.
 */
public class CameraSetDialog {
    private AlertDialog dialog;
    private Dialog mWaitDialog;
    private Switch swFillVideo;
    private Switch kuandongtai;
    private Switch digtitalMax;
    private TextView tvVideoResolution;
    private Switch swPtzNetControl;
    private MySpinner spZoomSpeed;
    private View viewColorClick;
    private MySpinner spOsdColor;
    private TextView tvCameraInit;
    private MySpinner spCamModelChoose;
    private MySpinner spContrast;
    private MySpinner spPlayerChoose;
    private LinearLayout llIsShowZoom;
    private Switch tvIsShowZoomSwitch;
    /**
     * Set only when the user toggles the PTZ network-control switch, and never reset. The dismiss
     * listener then broadcasts a re-login request.
     */
    private boolean isChangeData;
    /**
     * Wide-screen flag captured in initSwitch when the dialog opens. On dismiss it is compared
     * with Constant.getIsOpenWideScreen() to decide whether the video value must be resent.
     */
    private boolean previousWideScreenWitch;
    /**
     * Marks that camera init was confirmed on this instance. Later clicks show a reminder instead
     * of running the sequence again.
     */
    private boolean mIsCameraInitClick;

    public CameraSetDialog(Context context, FragmentManager fragmentManager) {

        Window window;
        dialog = new AlertDialog.Builder(context).create();
        window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);

        // The dialog is shown before its window gets size, background and content, so the later
        // calls act on the window that show() has already set up.
        dialog.show();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        // Only the height is forced, to the full display height in pixels. The width keeps the
        // window's default.
        params.height = dm.heightPixels;
        window.setAttributes(params);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_cameraset);

        swFillVideo = (Switch) window.findViewById(R.id.switchFillVideo);
        kuandongtai = (Switch) window.findViewById(R.id.kuandongtai_switch);
        digtitalMax = (Switch) window.findViewById(R.id.sw_digtital_setMax);
        tvVideoResolution = (TextView) window.findViewById(R.id.tv2btnVideoResolution);
        swPtzNetControl = (Switch) window.findViewById(R.id.swPtzNetControl);
        spZoomSpeed = window.findViewById(R.id.switch_advance_ptzZoomSpeed);
        viewColorClick = window.findViewById(R.id.viewColorClick);
        spOsdColor = window.findViewById(R.id.spOsdColor);
        spCamModelChoose = window.findViewById(R.id.spCamModel);
        spContrast = window.findViewById(R.id.switch_advance_ptzContrastSet);
        spPlayerChoose = window.findViewById(R.id.spPlayerChoose);

        llIsShowZoom = window.findViewById(R.id.ll_isShowZoom);
        tvIsShowZoomSwitch = window.findViewById(R.id.isShowZoom_switch);
        //PTZ 变焦速度
        initSpZoomSpeed(context);
        //osd color
        if (SharePreferenceUtils.getPtzCustomOsdColor()) {
            // The color swatch is visible only while a custom OSD color is stored, filled with
            // that saved color. Clicking it reopens the picker.
            viewColorClick.setVisibility(View.VISIBLE);
            viewColorClick.setBackgroundColor(SharePreferenceUtils.getOsdColorFirst());
        } else {
            viewColorClick.setVisibility(View.GONE);
        }

        tvCameraInit = window.findViewById(R.id.tv2btnCameraInit);
        tvCameraInit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click asks for confirmation. Once confirmed, the flag blocks repeats
                // for this dialog instance.
                if (!mIsCameraInitClick) {
                    DialogNormalFragment fragment = DialogNormalFragment.getInstance(
                            context.getString(R.string.sureInitCamera), context.getString(R.string.cameraInitRemind)
                            , context.getString(R.string.cameraInit), context.getString(R.string.cancel), true
                    );
                    fragment.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                        @Override
                        public void sure() {
                            // The flag is set before the sequence starts, so a second click during
                            // the 15-second wait already gets the reminder.
                            mIsCameraInitClick = true;
                            initCameraOperator();
                            // The loading dialog does not follow the sequence's progress. It is
                            // simply dismissed after a fixed 15 000 ms delay posted on the button.
                            mWaitDialog = DialogUtils.showLoadingDialog(context);
                            mWaitDialog.show();
                            tvCameraInit.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mWaitDialog != null) {
                                        mWaitDialog.dismiss();
                                    }
                                }
                            }, 15 * 1000);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    FragmentUtil.showDialogFragment(fragmentManager, fragment, "DialogNormalFragment");
                } else {
                    RemindDialog dialog = RemindDialog.getInstance(context.getString(R.string.initDone), context.getString(R.string.remind));
                    FragmentUtil.showDialogFragment(fragmentManager, dialog, "RemindDialog");
                }
            }
        });

        // Each init method restores its stored value before attaching its listener. The
        // kuandongtai and digtitalMax listeners are attached last, in setClicListener. So
        // restoring the controls neither writes preferences back nor sets isChangeData.
        initZoomShow();
        initSpPlayChoose(context, fragmentManager);
        initSpOsdColor(context, fragmentManager);
        initSpCamModel(context, fragmentManager);
        initSwitch();
        initPtzNetControl();
        initContrastSet(context, fragmentManager);
        initVideoResolution(fragmentManager);
        initFillVideo();


        // The back button only dismisses. All camera pushes happen in the dismiss listener below,
        // so dismiss() and any other dismissal also apply them.
        window.findViewById(R.id.advance_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewColorClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseColor(fragmentManager);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Resends the video value only if the wide-screen flag differs from the value
                // captured when the dialog opened.
                if (previousWideScreenWitch != Constant.getIsOpenWideScreen()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on a new thread: one attempt, then up to five retries, each
                            // retry followed by a 1500 ms sleep. For example, if the first attempt
                            // and two retries fail and the third retry succeeds, the loop ends
                            // after three sleeps. The 100 ms pause and the re-login broadcast
                            // follow whether or not any attempt succeeded.
                            boolean isSuccess = HkSetHelper.getInstance().setVideoValue();
                            for (int i = 0; i < 5 && !isSuccess; i++) {
                                isSuccess = HkSetHelper.getInstance().setVideoValue();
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
                            reLoginHK();
                        }
                    }).start();
                }
                // Reapplies kuandongtai, digital zoom max and PTZ zoom speed from preferences; the
                // defaults true and false match those in initSwitch. Only the digital-zoom result
                // drives the up to five retries, with no delay between them, and each retry also
                // resends the zoom speed.
                BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
                    @Override
                    public void run() {
                        HkUtils.setKuanDongTai(BaseApplication.getSharedPreferences().getBoolean(Constant.KEY_IS_OPEN_KUANDONGTAI, true));
                        boolean isDigitalZoomMaxOpen = BaseApplication.getSharedPreferences().getBoolean(Constant.KEY_IS_OPEN_DIGTITALMAX, false);
                        boolean isSuccess = HkUtils.setDigtitalZoomMax(isDigitalZoomMaxOpen);
                        HkSetHelper.getInstance().setPtzArgs(2, (short) 0xA, SharePreferenceUtils.getPtzZoomSpeedLevel());
                        for (int i = 0; i < 5 && !isSuccess; i++) {
                            isSuccess = HkUtils.setDigtitalZoomMax(isDigitalZoomMaxOpen);
                            HkSetHelper.getInstance().setPtzArgs(2, (short) 0xA, SharePreferenceUtils.getPtzZoomSpeedLevel());
                        }
                    }
                });
                // The OSD color is sent on every dismiss. It goes as 1 with the stored color when
                // a custom color is set, otherwise as 0 and 0.
                if (SharePreferenceUtils.getPtzCustomOsdColor()) {
                    HkSetHelper.getInstance().setHkPicArgsInThread(null, null, 2, 1, SharePreferenceUtils.getOsdColorFirst());
                } else {
                    HkSetHelper.getInstance().setHkPicArgsInThread(null, null, 2, 0, 0);
                }
                // A PTZ network-control change requires a re-login. This broadcast can come in
                // addition to the one from the wide-screen thread.
                if (isChangeData) {
                    reLoginHK();
                }
            }
        });
        // Registered after initSwitch has set the stored states, so those setChecked calls are not
        // written back.
        setClicListener();


    }

    /**
     * The fill-video switch only updates its preference. Nothing is sent to the camera here or on
     * dismiss.
     */
    private void initFillVideo() {
        swFillVideo.setChecked(SharePreferenceUtils.getIsFillVideoShow());
        swFillVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreferenceUtils.setIsFillVideoShow(isChecked);
            }
        });
    }

    /**
     * Camera reset run as one task on MAIN_EXECUTOR, in four stages: day/night off, day/night on,
     * lens init on, lens init off. The stages are separated by 1000 ms pauses so each takes effect
     * before the next. Every stage except lens-init-on retries up to five times, 50 ms apart,
     * while the call reports failure. The final result is not passed back to the UI.
     */
    public void initCameraOperator() {
        BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = HkUtils.setDayNight(false);
                for (int i = 0; i < 5 && !isSuccess; i++) {
                    sleep(50);
                    isSuccess = HkUtils.setDayNight(false);
                }
                sleep(1000);
                isSuccess = HkUtils.setDayNight(true);
                for (int i = 0; i < 5 && !isSuccess; i++) {
                    sleep(50);
                    isSuccess = HkUtils.setDayNight(true);
                }
                sleep(1000);
                isSuccess = HkUtils.setLensInit(true);
                sleep(1000);
                isSuccess = HkUtils.setLensInit(false);
                for (int i = 0; i < 5 && !isSuccess; i++) {
                    sleep(50);
                    isSuccess = HkUtils.setLensInit(false);
                }

            }
        });

    }

    private void initVideoResolution(FragmentManager fragmentManager) {
        tvVideoResolution.setOnClickListener(v -> {
            FragmentUtil.showDialogFragment(fragmentManager, new DialogVideoResolutionFragment(), "DialogVideoResolutionFragment");
        });
    }

    /**
     * An interruption is printed and swallowed, so the sequence keeps going. The thread's
     * interrupt status stays cleared, as Thread.sleep clears it when it throws.
     */
    private void sleep(int timeMillis) {
        try {
            Thread.sleep(timeMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Zoom speed levels are stored 1-based while the array is 0-based. A stored level of 3 shows
     * entry 2, and picking entry 0 stores level 1. The stored level must lie in 1..array length
     * for the lookup.
     */
    private void initSpZoomSpeed(Context context) {
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(context);
        adapter.setStrings(context.getResources().getStringArray(R.array.ptzZoomSpeedArrays));
        spZoomSpeed.setAdapter(adapter);
        spZoomSpeed.setText(adapter.getAllArrays()[SharePreferenceUtils.getPtzZoomSpeedLevel() - 1]);
        spZoomSpeed.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharePreferenceUtils.setPtzZoomSpeedLevel(position + 1);
                spZoomSpeed.setText(adapter.getAllArrays()[position]);
                spZoomSpeed.dismissPop();
            }
        });

    }

    private void initZoomShow() {
    }

    /**
     * The contrast level is stored 0-based and used directly as the array index.
     */
    private void initContrastSet(Context context, FragmentManager fragmentManager) {
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(context);
        adapter.setStrings(context.getResources().getStringArray(R.array.ptzImgContrastLevel));
        spContrast.setAdapter(adapter);
        int currentLevel = SharePreferenceUtils.getPtzContrastLevel();
        spContrast.setText(adapter.getAllArrays()[currentLevel]);
        spContrast.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharePreferenceUtils.setPtzContrastLevel(position);
                spContrast.setText(adapter.getAllArrays()[position]);
                BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Sent to the camera at once, not on dismiss. The first argument is
                        // (position + 5) * 10, so entry 0 sends 50 and entry 3 sends 80. The other
                        // three arguments are passed as -1.
                        HkSetHelper.getInstance().setCameraVideoEffect((position + 5) * 10, -1, -1, -1);
                    }
                });
                spContrast.dismissPop();
            }
        });


    }


    /**
     * The player choice is stored as the 0-based index and only saved. This dialog sends nothing
     * to the camera for it.
     */
    private void initSpPlayChoose(Context context, FragmentManager fragmentManager) {
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(context);
        adapter.setStrings(context.getResources().getStringArray(R.array.playerChoose));
        spPlayerChoose.setAdapter(adapter);
        int position = SharePreferenceUtils.getPlayerChoose();
        spPlayerChoose.setText(adapter.getAllArrays()[position]);
        spPlayerChoose.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharePreferenceUtils.setPlayerChoose(position);
                spPlayerChoose.setText(adapter.getAllArrays()[position]);
                spPlayerChoose.dismissPop();
            }
        });
    }

    private void initSpOsdColor(Context context, FragmentManager fragmentManager) {
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(context);
        adapter.setStrings(context.getResources().getStringArray(R.array.osdColorArrays));
        spOsdColor.setAdapter(adapter);
        int position = 0;
        int firstColor = SharePreferenceUtils.getOsdColorFirst();
        // Restoring maps the stored color to an entry. A stored color of 0 gives entry 1 and any
        // other value gives entry 0. The custom flag overrides both with entry 2.
        switch (firstColor) {
            case 0:
                position = 1;
                break;
            default:
                break;
        }
        if (SharePreferenceUtils.getPtzCustomOsdColor()) {
            position = 2;
        }
        spOsdColor.setText(adapter.getAllArrays()[position]);
        spOsdColor.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Entry 0 stores 0xffffff and every other entry stores 0. Entry 2 never saves that
                // value: it marks the color as custom and opens the picker, which stores the
                // picked color.
                int color = 0;
                switch (position) {
                    case 0:
                        color = 0xffffff;
                        break;
                    default:
                        break;
                }
                if (position != 2) {
                    SharePreferenceUtils.setPtzCustomOsdColor(false);
                    SharePreferenceUtils.setOsdColorFirst(color);
                    viewColorClick.setVisibility(View.GONE);
                } else {
                    SharePreferenceUtils.setPtzCustomOsdColor(true);
                    chooseColor(fragmentManager);
                }
                spOsdColor.setText(adapter.getAllArrays()[position]);
                spOsdColor.dismissPop();
            }
        });
    }


    /**
     * A camera-model change is sent on MAIN_EXECUTOR when it is selected and saved as the 0-based
     * index. The stored index must lie within the array on restore.
     */
    private void initSpCamModel(Context context, FragmentManager fragmentManager) {
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(context);
        adapter.setStrings(context.getResources().getStringArray(R.array.camModel));
        spCamModelChoose.setAdapter(adapter);
        int position = SharePreferenceUtils.getCamModel();
        spCamModelChoose.setText(adapter.getAllArrays()[position]);
        spCamModelChoose.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        HkSetHelper.getInstance().setCamModel(position);
                    }
                });

                SharePreferenceUtils.setCamModel(position);
                spCamModelChoose.setText(adapter.getAllArrays()[position]);
                spCamModelChoose.dismissPop();
            }
        });
    }

    /**
     * The picker callback shows the swatch, paints it and stores the color. The custom flag itself
     * is set by spinner entry 2 before the picker can open from there.
     */
    private void chooseColor(FragmentManager fragmentManager) {
        MyColorPicker myColorPicker = new MyColorPicker();
        myColorPicker.setColorPicker(new MyColorPicker.OnColorPickerListener() {
            @Override
            public void colorPicker(int color) {
                viewColorClick.setVisibility(View.VISIBLE);
                viewColorClick.setBackgroundColor(color);
                SharePreferenceUtils.setOsdColorFirst(color);
            }
        });
        FragmentUtil.showDialogFragment(fragmentManager, myColorPicker, "MyColorPicker");
    }

    /**
     * Both writes use commit(), so each toggle is saved synchronously before the dismiss task
     * reads the same keys.
     */
    private void setClicListener() {
        kuandongtai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplication.getSharedPreferences().edit().putBoolean(Constant.KEY_IS_OPEN_KUANDONGTAI, isChecked).commit();
            }
        });
        digtitalMax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplication.getSharedPreferences().edit().putBoolean(Constant.KEY_IS_OPEN_DIGTITALMAX, isChecked).commit();
            }
        });
    }

    /**
     * The defaults here, kuandongtai on and digital max off, must match the ones read in the
     * dismiss task. Also captures the wide-screen flag as the baseline for the dismiss comparison.
     */
    private void initSwitch() {
        boolean isOpenKuanDongTai = BaseApplication.getSharedPreferences().getBoolean(Constant.KEY_IS_OPEN_KUANDONGTAI, true);
        boolean isOpenDigital = BaseApplication.getSharedPreferences().getBoolean(Constant.KEY_IS_OPEN_DIGTITALMAX, false);
        previousWideScreenWitch = Constant.getIsOpenWideScreen();
        kuandongtai.setChecked(isOpenKuanDongTai);
        digtitalMax.setChecked(isOpenDigital);
    }

    /**
     * Any user toggle after restore sets isChangeData, even one that switches back to the original
     * value.
     */
    private void initPtzNetControl() {
        boolean isChecked = SharePreferenceUtils.getPtzNetControl();
        swPtzNetControl.setChecked(isChecked);
        swPtzNetControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreferenceUtils.setPtzNetControl(isChecked);
                isChangeData = true;
            }
        });

    }

    /**
     * Dismissing triggers the dismiss listener, which pushes the stored settings to the camera.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Sends a broadcast with action data.receiver and isReLoginHK set to true through the
     * application context. Receivers registered for that action perform the re-login.
     */
    private void reLoginHK() {
        Intent intent = new Intent();
        intent.setAction("data.receiver");
        intent.putExtra("isReLoginHK", true);
        BaseApplication.context().sendBroadcast(intent);
    }
}
