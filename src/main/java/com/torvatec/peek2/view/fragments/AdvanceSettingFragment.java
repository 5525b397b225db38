/*
 * Settings screen whose switches and spinners each write their value through SharePreferenceUtils
 * as soon as they change. doAfterCreateView first copies the stored values onto the views with
 * renewData and then attaches the listeners. The full-screen and hardware-decoding switches also
 * push a changed mode object into MHCSettingLiveData. The record panel is a fresh AlertDialog
 * built on each tap, and its resolution list is fetched on BaseApplication.MAIN_EXECUTOR and then
 * handed back to the dialog view by post.
 */
package com.torvatec.peek2.view.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import com.alratia.cjy.JyCgiUtil;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbFragment;
import com.torvatec.peek2.databinding.DialogRecordSettingBinding;
import com.torvatec.peek2.databinding.FragmentAdvanceSetting2Binding;
import com.torvatec.peek2.model.MHCSettingLiveData;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.adapter.TextSpinnerAdapter;
import com.torvatec.peek2.view.dialog.CameraSetDialog;
import com.torvatec.peek2.view.recordHead.ProjectInfoInputDialog;
import com.torvatec.peek2.view.view.MySpinner;

import java.io.File;
import java.util.List;

/**
 * Advanced settings: camera and record panels, RTK, storage card, auto Wi-Fi, focus mode, full
 * screen, keep-defog level and OSD mode. Each choice is stored at once.
 */
public class AdvanceSettingFragment extends BaseVbFragment {

    /**
     * This flag is read and written directly in the app's shared preferences rather than through
     * SharePreferenceUtils.
     */
    private static final String KEY_IS_OPEN_RECORD_KANBAN = "KEY_IS_OPEN_RECORD_KANBAN";

    private FragmentAdvanceSetting2Binding binding;

    @Override
    protected View getRootView() {
        binding = FragmentAdvanceSetting2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateView() {
        // If the listeners were attached first, these setChecked and setSelection calls would fire
        // them and write the same values back, and the full-screen switch would also push a
        // live-data change.
        renewData();
        binding.tvAdvanceCameraSet.setOnClickListener(v -> new CameraSetDialog(requireContext(), getParentFragmentManager()));
        binding.tvAdvanceRecordSet.setOnClickListener(v -> showRecordSetting());
        binding.tvAdvanceRtkSet.setOnClickListener(v ->
                FragmentUtil.showDialogFragment(getParentFragmentManager(), new DialogRtkSetFragment(), "DialogRtkSetFragment"));
        binding.tvAdvanceFileSavePath.setOnCheckedChangeListener(this::onSaveToSdcard);
        binding.switchAdvanceAutoWifi.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setWifiAutoConn(isChecked));
        binding.tvAdvanceAutoFocusMode.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setAutoFocusMode(isChecked));
        binding.tvSwFullscreenMode.setOnCheckedChangeListener((b, isChecked) -> {
            SharePreferenceUtils.setFullscreenMode(isChecked);
            // The main screen observes this and resizes its player.
            MHCSettingLiveData live = MHCSettingLiveData.Companion.getInstance();
            // The current mode object is changed in place and set again, so observers get the same
            // object with only its full-screen field changed.
            MHCSettingLiveData.MHCSetMode mode = live.getValue();
            mode.setFULLSCREEN(isChecked ? MHCSettingLiveData.Companion.getKE_FULLSCREEN_ON() : MHCSettingLiveData.Companion.getKE_FULLSCREEN_OFF());
            live.setValue(mode);
        });
        // The spinner's position index is what gets stored, and renewData restores it with
        // setSelection on that index.
        onSelected(binding.spDefog, SharePreferenceUtils::setPtzDefogLevel);
        onSelected(binding.spOsdModelChoose, SharePreferenceUtils::setOsdModel);
    }

    /**
     * Puts the stored values on the views (before their listeners are attached).
     */
    @Override
    public void renewData() {
        binding.tvAdvanceFileSavePath.setChecked(SharePreferenceUtils.getSaveFileToOutSdCard());
        binding.switchAdvanceAutoWifi.setChecked(SharePreferenceUtils.getWifiAutoConn());
        binding.tvAdvanceAutoFocusMode.setChecked(SharePreferenceUtils.getAutoFocusMode());
        binding.tvSwFullscreenMode.setChecked(SharePreferenceUtils.getFullscreenMode());
        binding.spDefog.setSelection(SharePreferenceUtils.getPtzDefogLevel(), false);
        binding.spOsdModelChoose.setSelection(SharePreferenceUtils.getOsdModel(), false);
    }

    private interface OnPosition {
        void set(int position);
    }

    /**
     * Adapts OnPosition to Spinner's listener; onNothingSelected does nothing, so the stored value
     * stays as it was.
     */
    private static void onSelected(Spinner spinner, OnPosition setter) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setter.set(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Files go to the removable card only when one is present.
     */
    private void onSaveToSdcard(CompoundButton button, boolean isChecked) {
        // getExternalFilesDirs gives one entry per storage volume, with the primary volume first.
        // A non-null second entry is taken as the removable card. For example, a device with only
        // internal storage gives length 1, and the switch is turned back off.
        File[] dirs = ContextCompat.getExternalFilesDirs(requireContext(), null);
        if (isChecked && (dirs.length < 2 || dirs[1] == null)) {
            toast(getString(R.string.noOutSdcard));
            // Because this listener is already attached, setChecked(false) calls it again with
            // isChecked false, and that call stores false.
            button.setChecked(false);
            return;
        }
        SharePreferenceUtils.setSaveFileToOutSdCard(isChecked);
    }

    /** A drop-down of these items showing the selected one; a pick is stored through the setter. */
    private void setSpinner(MySpinner spinner, String[] items, int selection, OnPosition setter) {
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(requireContext());
        adapter.setStrings(items);
        spinner.setAdapter(adapter);
        // An out-of-range selection, such as -1 for a stored value missing from the items, leaves
        // the spinner text as the layout set it.
        if (selection >= 0 && selection < items.length) {
            spinner.setText(items[selection]);
        }
        // On a pick, the position is stored, the label is updated and the popup is closed by hand.
        spinner.setOnItemSelectedListener((parent, view, position, id) -> {
            setter.set(position);
            spinner.setText(items[position]);
            spinner.dismissPop();
        });
    }

    private void showRecordSetting() {
        DialogRecordSettingBinding vb = DialogRecordSettingBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(vb.getRoot()).show();
        vb.advanceBack.setOnClickListener(v -> dialog.dismiss());
        // Each switch gets its stored value before its listener is set, so opening the panel
        // writes nothing.
        vb.swAdvanceXmlAdd.setChecked(SharePreferenceUtils.getIsSaveHeadToXml());
        vb.swAdvanceXmlAdd.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setIsSaveHeadToXml(isChecked));
        vb.swProjectEdit.setChecked(SharePreferenceUtils.getIsShowBtEdit());
        vb.swProjectEdit.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setIsShowBtEdit(isChecked));
        vb.tvAdvanceRecordKanban.setChecked(BaseApplication.getSharedPreferences().getBoolean(KEY_IS_OPEN_RECORD_KANBAN, false));
        vb.tvAdvanceRecordKanban.setOnCheckedChangeListener((b, isChecked) ->
                BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_OPEN_RECORD_KANBAN, isChecked).commit());
        vb.tvAdvanceRecordPause.setChecked(SharePreferenceUtils.getCanRecordPause());
        vb.tvAdvanceRecordPause.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setCanRecordPause(isChecked));
        // On: the app draws the OSD over the video and writes the subtitle file, instead of the camera.
        vb.swSrtOsd.setChecked(!SharePreferenceUtils.getIsUseCameraOsd());
        // Stored inverted, matching the inverted read above.
        vb.swSrtOsd.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setIsUseCameraOsd(!isChecked));
        vb.swHardcode.setChecked(SharePreferenceUtils.getDnHardwareDecodingState());
        vb.swHardcode.setOnCheckedChangeListener((b, isChecked) -> {
            SharePreferenceUtils.setDnHardwareDecodingState(isChecked);
            // The main screen observes this and rebuilds its player with the chosen decoder.
            MHCSettingLiveData live = MHCSettingLiveData.Companion.getInstance();
            MHCSettingLiveData.MHCSetMode mode = live.getValue();
            // The same flag is set whether the switch turns on or off; the on/off value is the one
            // stored just above.
            mode.setHARDCODE_MODE(MHCSettingLiveData.Companion.getKE_HARDCODE_SET());
            live.setValue(mode);
        });
        setSpinner(vb.spRecordFormat, getResources().getStringArray(R.array.recordFormat), SharePreferenceUtils.getRecordFormat(),
                SharePreferenceUtils::setRecordFormat);
        setSpinner(vb.spFileNameSetModel, getResources().getStringArray(R.array.file_name_set_model), SharePreferenceUtils.getFileNameModel(),
                SharePreferenceUtils::setFileNameModel);
        // The stream resolutions the camera offers; a pick is stored and set on the camera, and
        // the main screen then rebuilds its player.
        BaseApplication.MAIN_EXECUTOR.execute(() -> {
            // The camera is queried on the executor, and the result is posted back so the spinner
            // views are only touched on the UI thread.
            List<String> resolutions = JyCgiUtil.Companion.getInstance().getAVStreamAbility();
            vb.getRoot().post(() -> setSpinner(vb.spResolutionSetModel, resolutions.toArray(new String[0]),
                    resolutions.indexOf(SharePreferenceUtils.getResolution()), position -> {
                        SharePreferenceUtils.setResolution(resolutions.get(position));
                        JyCgiUtil.Companion.getInstance().setAVStream(resolutions.get(position), BaseApplication.getAppHandler());
                    }));
        });
        vb.tvAdvanceRecordFilerule.setOnClickListener(v ->
                FragmentUtil.showDialogFragment(getParentFragmentManager(), new DialogFileRuleFragment(), "DialogFileRuleFragment"));
        vb.tvAdvanceRecordHeadEdit.setOnClickListener(v ->
                FragmentUtil.showDialogFragment(getParentFragmentManager(), ProjectInfoInputDialog.getInstance(true), "ProjectInfoInputDialog"));
    }
}
