package com.torvatec.peek2.view.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbFragment;
import com.torvatec.peek2.databinding.DialogRecordSetting2Binding;
import com.torvatec.peek2.databinding.FragmentAdvanceSetting2Binding;
import com.torvatec.peek2.model.MHCSettingLiveData;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.adapter.SpinnerAdapter;
import com.torvatec.peek2.view.dialog.CameraSetDialog;
import com.torvatec.peek2.view.recordHead.ProjectInfoInputDialog;

import java.io.File;

/**
 * Advanced settings: camera and record panels, RTK, storage card, auto Wi-Fi, focus mode, full
 * screen, keep-defog level and OSD mode. Each choice is stored at once.
 */
public class AdvanceSettingFragment extends BaseVbFragment {

    /** Name mode read by the recorder (CameraControlLifecycle): 0 time, 1 numbered, 2 ask a name. */
    private static final String KEY_FILE_NAME_MODEL_MINESET = "KEY_FILE_NAME_MODEL_MINESET";

    private FragmentAdvanceSetting2Binding binding;

    @Override
    protected View getRootView() {
        binding = FragmentAdvanceSetting2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateView() {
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
            MHCSettingLiveData.MHCSetMode mode = live.getValue();
            mode.setFULLSCREEN(isChecked ? MHCSettingLiveData.Companion.getKE_FULLSCREEN_ON() : MHCSettingLiveData.Companion.getKE_FULLSCREEN_OFF());
            live.setValue(mode);
        });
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
        File[] dirs = ContextCompat.getExternalFilesDirs(requireContext(), null);
        if (isChecked && (dirs.length < 2 || dirs[1] == null)) {
            toast(getString(R.string.noOutSdcard));
            button.setChecked(false);
            return;
        }
        SharePreferenceUtils.setSaveFileToOutSdCard(isChecked);
    }

    private void setSpinner(Spinner spinner, int arrayId, int selection, OnPosition setter) {
        spinner.setAdapter(new SpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, android.R.id.text1,
                getResources().getStringArray(arrayId)));
        spinner.setSelection(selection, false);
        onSelected(spinner, setter);
    }

    private void showRecordSetting() {
        DialogRecordSetting2Binding vb = DialogRecordSetting2Binding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(vb.getRoot()).show();
        vb.advanceBack.setOnClickListener(v -> dialog.dismiss());
        vb.swAdvanceXmlAdd.setChecked(SharePreferenceUtils.getIsSaveHeadToXml());
        vb.swAdvanceXmlAdd.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setIsSaveHeadToXml(isChecked));
        vb.swProjectEdit.setChecked(SharePreferenceUtils.getIsShowBtEdit());
        vb.swProjectEdit.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setIsShowBtEdit(isChecked));
        vb.tvAdvanceRecordPause.setChecked(SharePreferenceUtils.getCanRecordPause());
        vb.tvAdvanceRecordPause.setOnCheckedChangeListener((b, isChecked) -> SharePreferenceUtils.setCanRecordPause(isChecked));
        setSpinner(vb.spRecordFormat, R.array.recordFormat, SharePreferenceUtils.getRecordFormat(), SharePreferenceUtils::setRecordFormat);
        setSpinner(vb.spFileNameSetModel, R.array.file_name_set_model, SharePreferenceUtils.getFileNameModel(), position -> {
            SharePreferenceUtils.setFileNameModel(position);
            BaseApplication.getSharedPreferences().edit().putInt(KEY_FILE_NAME_MODEL_MINESET, position).commit();
        });
        vb.tvAdvanceRecordFilerule.setOnClickListener(v ->
                FragmentUtil.showDialogFragment(getParentFragmentManager(), new DialogFileRuleFragment(), "DialogFileRuleFragment"));
        vb.tvAdvanceRecordHeadEdit.setOnClickListener(v ->
                FragmentUtil.showDialogFragment(getParentFragmentManager(), ProjectInfoInputDialog.getInstance(true), "ProjectInfoInputDialog"));
    }
}
