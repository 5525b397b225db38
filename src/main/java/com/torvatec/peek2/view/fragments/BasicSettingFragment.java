/*
 * Basic settings screen where each row opens its own panel or dialog, built fresh on every tap.
 * treeLauncher is created as a field, as registerForActivityResult requires, and receives the
 * folder chosen from the save-location dialog; it writes the new path back into that dialog
 * through saveUpdateDialog. The camera clock is read and set on BaseApplication.MAIN_EXECUTOR, and
 * results are posted back to the views. The registration-code and update-check flows report back
 * through toasts or by starting FirstActivity.
 */
package com.torvatec.peek2.view.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hikvision.netsdk.NET_DVR_TIME;
import com.torvatec.peek2.BuildConfig;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbFragment;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.common.DefaultArgsConstant;
import com.torvatec.peek2.databinding.FragmentBasicSettingBinding;
import com.torvatec.peek2.databinding.ScreenLightAjustBinding;
import com.torvatec.peek2.databinding.SystemMsgBinding;
import com.torvatec.peek2.databinding.TimeSetBinding;
import com.torvatec.peek2.helper.ControlHelper;
import com.torvatec.peek2.helper.JyPtzHelper;
import com.torvatec.peek2.model.AppUpdateInfo;
import com.torvatec.peek2.model.CameraInfoLiveData;
import com.torvatec.peek2.model.PeekInfoLiveData;
import com.torvatec.peek2.presenter.register.ControlPresenterRegister;
import com.torvatec.peek2.utils.AppUtils;
import com.torvatec.peek2.utils.FileCopier;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.Manufacturer_FileUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.StoragePermissionHelper;
import com.torvatec.peek2.utils.hkUtils.HkUtils;
import com.torvatec.peek2.utils.uiUtil.UpdateCheckUtil;
import com.torvatec.peek2.view.dialog.LanguageSetDialog;
import com.torvatec.peek2.view.dialog.SaveUpdateDialog;
import com.torvatec.peek2.view.ui.FirstActivity;

import java.util.Calendar;

/**
 * Basic settings: screen light, language, camera time, save location, system info (with the
 * registration code) and the app update check.
 */
public class BasicSettingFragment extends BaseVbFragment {

    /**
     * Fragment-manager tag for the registration-code dialog.
     */
    public static final String TAG_REGIST_CODE = "DialogRegistCodeIn";
    /**
     * Values of CameraInfoLiveData's type number; only these two types get their clock read or
     * set.
     */
    private static final int CAMERA_HK = 0;
    private static final int CAMERA_JY = 3;

    private FragmentBasicSettingBinding binding;
    /**
     * Set each time the save-location dialog opens and left null until then; the picker result
     * uses it to refresh the dialog's title.
     */
    private SaveUpdateDialog saveUpdateDialog;

    // Result of the SAF folder picker opened from the save location dialog.
    private final ActivityResultLauncher<Intent> treeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled picker or a result without a URI changes nothing.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
                    return;
                }
                Uri uri = result.getData().getData();
                // A persistable grant keeps read and write access to the chosen tree across app
                // restarts; without it, access ends with the current grant.
                requireContext().getContentResolver().takePersistableUriPermission(uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                StoragePermissionHelper.saveTreeUri(uri, requireContext());
                if (saveUpdateDialog != null) {
                    saveUpdateDialog.updateSaveTitle(FileCopier.getFullPathFromTreeUri(uri));
                }
            });

    @Override
    protected View getRootView() {
        binding = FragmentBasicSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateView() {
        binding.lightSet.setOnClickListener(v -> showScreenLight());
        binding.tvLanguageSet.setOnClickListener(v -> showLanguage());
        binding.tvJixinTime.setOnClickListener(v -> showCameraTime());
        binding.flSaveUpdate.setOnClickListener(v -> showSaveLocation());
        binding.sysStat.setOnClickListener(v -> showSystemInfo());
        binding.sysUpdate.setOnClickListener(v -> checkUpdate());
    }

    @Override
    public void renewData() {
    }

    private AlertDialog showPanel(View content) {
        return new AlertDialog.Builder(requireContext()).setView(content).show();
    }

    private void showScreenLight() {
        ScreenLightAjustBinding vb = ScreenLightAjustBinding.inflate(getLayoutInflater());
        // 255 matches the top of Android's 0–255 system brightness scale.
        vb.screenSeekbar.setMax(255);
        vb.screenSeekbar.setProgress(SharePreferenceUtils.getBrightnessSeekBar());
        vb.screenSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Applied once on release: without the write-settings grant each call opens the
            // system page for it.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppUtils.setSystemScreenLight(requireActivity(), seekBar.getProgress());
                SharePreferenceUtils.setBrightnessSeekBar(seekBar.getProgress());
            }
        });
        showPanel(vb.getRoot());
    }

    /**
     * A new language is saved and the screen is rebuilt, so BaseActivity applies it through
     * LanguageUtil; every screen opened later follows it too.
     */
    private void showLanguage() {
        // Falls back to DefaultArgsConstant.defaultLanguage when no choice has been stored.
        int code = BaseApplication.getSharedPreferences().getInt(Constant.KEY_LANGUGE_CHOOSE, DefaultArgsConstant.defaultLanguage);
        LanguageSetDialog dialog = new LanguageSetDialog(requireContext(), code);
        dialog.setOnLanguageChangeListener(newCode -> {
            // commit writes synchronously, so the recreated activity reads the new code.
            BaseApplication.getSharedPreferences().edit().putInt(Constant.KEY_LANGUGE_CHOOSE, newCode).commit();
            if (getActivity() != null) {
                getActivity().recreate();
            }
        });
    }

    /**
     * Camera clock of the Hikvision (type 0) and Jy (type 3) cameras, the two whose clock the app
     * reads and sets; the switches are the automatic time sync and the time shown on the device OSD.
     */
    private void showCameraTime() {
        TimeSetBinding vb = TimeSetBinding.inflate(getLayoutInflater());
        // The camera type is read once when the panel opens and used for both the read and the
        // set.
        int cameraType = CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum();
        vb.swAutoPadSet.setChecked(SharePreferenceUtils.getHkAutoPadTimeSet());
        vb.swAutoPadSet.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setHkAutoPadTimeSet(isChecked));
        // The stored flag means "do not show", so it is inverted both ways.
        vb.swOsdTimeShow.setChecked(!SharePreferenceUtils.getIsDevNotShowTimeSet());
        vb.swOsdTimeShow.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setIsDevNotShowTimeSet(!isChecked));
        vb.newActTimePicker.setIs24HourView(true);
        AlertDialog dialog = showPanel(vb.getRoot());
        BaseApplication.MAIN_EXECUTOR.execute(() -> {
            String time = null;
            if (cameraType == CAMERA_HK) {
                NET_DVR_TIME t = HkUtils.getTime();
                if (t != null) {
                    // Fields are joined without zero padding, so single-digit months, hours,
                    // minutes and seconds appear as one digit.
                    time = t.dwYear + "-" + t.dwMonth + "-" + t.dwDay + " " + t.dwHour + ":" + t.dwMinute + ":" + t.dwSecond;
                }
            } else if (cameraType == CAMERA_JY) {
                time = JyPtzHelper.getInstance().getTime();
            }
            // Shows the no_get text when the camera is neither type or the read returned null.
            String shown = time != null ? time : vb.getRoot().getContext().getString(R.string.no_get);
            vb.tvCurrentJixinTime.post(() -> vb.tvCurrentJixinTime.setText(shown));
        });
        vb.tvCancel.setOnClickListener(v -> dialog.dismiss());
        vb.tvSure.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // DatePicker months count from 0 like Calendar's, and seconds are set to 0.
            c.set(vb.newActDatePicker.getYear(), vb.newActDatePicker.getMonth(), vb.newActDatePicker.getDayOfMonth(),
                    vb.newActTimePicker.getCurrentHour(), vb.newActTimePicker.getCurrentMinute(), 0);
            BaseApplication.MAIN_EXECUTOR.execute(() -> {
                if (cameraType == CAMERA_HK) {
                    // Calendar's 0-based month is turned into a 1-based month here, while the Jy
                    // camera instead gets epoch milliseconds.
                    HkUtils.setTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                            c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), 0, false);
                } else if (cameraType == CAMERA_JY) {
                    JyPtzHelper.getInstance().setTime(c.getTimeInMillis(), false);
                }
            });
            // The panel closes at once, without waiting for the camera to accept the time.
            dialog.dismiss();
        });
    }

    private void showSaveLocation() {
        // Each tap creates a new dialog and replaces the reference, so the picker result goes to
        // the latest one.
        saveUpdateDialog = new SaveUpdateDialog(requireActivity());
        saveUpdateDialog.setOpenDocumentTreeLauncher(treeLauncher);
    }

    private void showSystemInfo() {
        SystemMsgBinding vb = SystemMsgBinding.inflate(getLayoutInflater());
        vb.sysVersion.setText(BuildConfig.VERSION_NAME);
        // Model and manufacturer names are read from text files under the neutral save path.
        vb.xinghaoTextName.setText(Manufacturer_FileUtil.readFileMessage(PathInterface.NEUTRAL_SAVE_PATH, "device.txt"));
        vb.manufacturerName.setText(Manufacturer_FileUtil.readFileMessage(PathInterface.NEUTRAL_SAVE_PATH, "manufacturer.txt"));
        if (AppEngine.devVersionInfo != null) {
            vb.tv2ContentDevVersion.setText(String.valueOf(AppEngine.devVersionInfo.getDevVersion()));
        }
        PeekInfoLiveData.PeekData peekData = PeekInfoLiveData.Companion.getInstance().getValue();
        // A negative state is not shown, and the field keeps its layout text.
        if (peekData != null && peekData.getRCodeStates() >= 0) {
            vb.tv2ContentDevRegisterState.setText(String.valueOf(peekData.getRCodeStates()));
        }
        vb.tv2ContentDevRegisterState.setOnClickListener(v -> showRegistCodeIn());
        vb.tv2TitleDEvRegisterState.setOnClickListener(v -> showRegistCodeIn());
        showPanel(vb.getRoot());
    }

    /**
     * The code typed or scanned goes to the device, which answers with its new registration state.
     */
    private void showRegistCodeIn() {
        DialogRegistCodeIn dialog = new DialogRegistCodeIn();
        dialog.setListener(new DialogRegistCodeIn.OnRegistCodeInputListener() {
            @Override
            public void sure(String code) {
                ControlPresenterRegister control = ControlHelper.Companion.getInstance().getControl();
                // With no control presenter the code is not sent and no toast appears, but the
                // dialog still closes.
                if (control != null) {
                    control.setRegistCode(code);
                    toast(getString(R.string.registering));
                }
                dialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
        FragmentUtil.showDialogFragment(getParentFragmentManager(), dialog, TAG_REGIST_CODE);
    }

    private void checkUpdate() {
        // The check answers later through the listener below.
        toast(getString(R.string.checkUpdateInfo));
        new UpdateCheckUtil(BuildConfig.VERSION_NAME, new UpdateCheckUtil.OnUpdateCheckListener() {
            @Override
            public void netOk() {
            }

            @Override
            public void netFailed() {
                // These callbacks use the application context, not the fragment's, so they do not
                // depend on the fragment still being attached.
                BaseApplication.toast(BaseApplication.context().getString(R.string.updateCheckNet));
            }

            @Override
            public void noUpdate() {
                BaseApplication.toast(BaseApplication.context().getString(R.string.noNeedUpdate));
            }

            @Override
            public void hasUpdate(AppUpdateInfo appUpdateInfo) {
                // The fragment may have been detached by the time the answer comes; runOnUiThread
                // starts the screen on the UI thread whatever thread the callback runs on.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        Intent intent = new Intent(activity, FirstActivity.class);
                        intent.putExtra("data", appUpdateInfo);
                        activity.startActivity(intent);
                    });
                }
            }
        });
    }
}
