/*
 * Shows a settings dialog for the RTK module. It saves the "use RTK" switch, the coordinate type
 * and the degree format straight to preferences as the user changes them. Its set and query
 * buttons both need a Bluetooth connection, and both start the same presenter query. mRtkOperator
 * remembers which button started that query, so that showRtkDeviceInfo, called back with the
 * result, can open either an info dialog or an edit dialog. The presenter is created in
 * doAfterCreateDialog and released in doOnDismiss.
 */
package com.torvatec.peek2.view.fragments;

import ai.bmw.rtklibrary.RtkDeviceInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogRtkSettingBinding;
import com.torvatec.peek2.presenter.IRtkSetPresenter;
import com.torvatec.peek2.presenter.impl.RtkSetImpl;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.dialog.DialogWaitting;
import com.torvatec.peek2.view.dialog.RtkDeviceInfoDialog;
import com.torvatec.peek2.view.dialog.RtkSetDialog;
import com.torvatec.peek2.view.viewImpl.IRtkSetView;

public class DialogRtkSetFragment extends BaseVbDialogFragment2 implements IRtkSetView, View.OnClickListener {
    /**
     * doAfterCreateDialog reads its views, so getRootView must have inflated it before then.
     */
    private DialogRtkSettingBinding binding;
    /**
     * Records which button started the pending query: 1 is set, 2 is query, and 0 means
     * showRtkDeviceInfo has already handled it; with 0 that callback only closes the waiting
     * dialog.
     */
    private volatile int mRtkOperator;
    /**
     * Holds only the most recent waiting dialog, because showWaittingDialog replaces it on every
     * call.
     */
    DialogWaitting dialogWaitting;
    IRtkSetPresenter rtkSetPresenter;
    Switch swUseRtkModel;
    RadioGroup radioGroupLocateType;
    RadioGroup radioGroupLocateFormat;

    @Override
    protected View getRootView() {
        binding = DialogRtkSettingBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        swUseRtkModel = binding.swUseRtkModel;
        radioGroupLocateType = binding.rgLocateType;
        radioGroupLocateFormat = binding.rgLocateFormat;
        binding.rtkSet.setOnClickListener(this);
        binding.rtkQuery.setOnClickListener(this);
        // The presenter is handed this fragment as its IRtkSetView.
        rtkSetPresenter = new RtkSetImpl(this);
        initRtkSwitch();
        initLocateFormatRadioGroup();
    }

    private void initRtkSwitch() {
        // The saved state is applied before the listener is attached, so restoring it neither
        // writes the preference again nor triggers a disconnect.
        swUseRtkModel.setChecked(SharePreferenceUtils.getIsUseRtk());
        swUseRtkModel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharePreferenceUtils.setIsUseRtk(isChecked);
            //关闭RTK模块后，断开蓝牙连接
            if (!isChecked && BaseApplication.context().getmBle().isConn())
                BaseApplication.context().getmBle().disconnect(BaseApplication.context().getmBle().getDeviceAddress());
        });
    }

    /**
     * Only direct children are disabled; views nested deeper inside the group are not reached.
     */
    public static void disableRadioGroup(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(false);
        }
    }

    public static void enableRadioGroup(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(true);
        }
    }

    private void initLocateFormatRadioGroup() {
        // Any stored type other than the format_2k string selects rb_84 and leaves the format
        // group enabled.
        if (SharePreferenceUtils.getLocateType().equals(getString(R.string.format_2k))) {
            radioGroupLocateType.check(R.id.rb_2k);
            disableRadioGroup(radioGroupLocateFormat);
        } else {
            radioGroupLocateType.check(R.id.rb_84);
            enableRadioGroup(radioGroupLocateFormat);
        }
        // Attached after the initial check, so restoring the saved type does not write it back;
        // the format choices can only be edited while 84 is selected.
        radioGroupLocateType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_84) {
                SharePreferenceUtils.setLocateType(getString(R.string.format_84));
                enableRadioGroup(radioGroupLocateFormat);
            } else if (checkedId == R.id.rb_2k) {
                SharePreferenceUtils.setLocateType(getString(R.string.format_2k));
                disableRadioGroup(radioGroupLocateFormat);
            }
        });
        //定位格式：float 或 dms
        if (SharePreferenceUtils.getLocateFormat().equals("float")) {
            // If the stored format is neither "float" nor "dms", no format button is checked.
            radioGroupLocateFormat.check(R.id.rb_degree_float);

        } else if (SharePreferenceUtils.getLocateFormat().equals("dms")) {
            radioGroupLocateFormat.check(R.id.rb_degree_dms);
        }
        // Attached after the initial check, so only a change made by the user is saved.
        radioGroupLocateFormat.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_degree_float) {
                SharePreferenceUtils.setLocateFormat("float");

            } else if (checkedId == R.id.rb_degree_dms) {
                SharePreferenceUtils.setLocateFormat("dms");
            }
        });
    }


    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected float setHeightScale() {
        return -1.0f;
    }

    @Override
    protected float setWidthScale() {
        return 0.5f;
    }

    @Override
    public void onClick(View v) {
        //判断蓝牙是否已经连接
        if (!BaseApplication.context().getmBle().isConn()) {
            Toast.makeText(getActivity(), getString(R.string.bleNoConn), Toast.LENGTH_SHORT).show();
            return;
        }

        int id = v.getId();
        if (id == R.id.rtk_set) {
            // Setting also starts with a query, because the current configuration is passed to
            // RtkSetDialog as its input.
            mRtkOperator = 1;
            rtkSetPresenter.queryRtkConf();
            showWaittingDialog();
        } else if (id == R.id.rtk_query) {
            mRtkOperator = 2;
            showWaittingDialog();
            rtkSetPresenter.queryRtkConf();
        }
    }

    /**
     * Creates a fresh dialog on every call, which overwrites the reference used by
     * disWaitingDialog.
     */
    private void showWaittingDialog() {
        dialogWaitting = new DialogWaitting();
        FragmentUtil.showDialogFragment(getFragmentManager(), dialogWaitting, "DialogWaitting");
    }

    @Override
    protected void doOnDismiss() {
        // Releases the presenter together with the dialog.
        rtkSetPresenter.release();
    }

    @Override
    public void disWaitingDialog() {
        // dialogWaitting stays null until a button is first pressed, so the check is needed.
        if (null != dialogWaitting) dialogWaitting.dismiss();
    }

    @Override
    public void showRtkDeviceInfo(RtkDeviceInfo rtkDeviceInfo) {
        disWaitingDialog();
        //传递参数至Dialog，并显示
        Bundle bundle = new Bundle();
        // Both target dialogs receive the same bundle, under the key "rtkDeviceInfo".
        bundle.putSerializable("rtkDeviceInfo", rtkDeviceInfo);
        if (mRtkOperator == 2) {
            //当操作类型为查询时，展示模块信息
            RtkDeviceInfoDialog rtkDeviceInfoDialog = new RtkDeviceInfoDialog();
            rtkDeviceInfoDialog.setArguments(bundle);
            FragmentUtil.showDialogFragment(getFragmentManager(), rtkDeviceInfoDialog, "RtkDeviceInfoDialog");
        } else if (mRtkOperator == 1) {
            //当操作类型为设置时，展示功能输入框
            RtkSetDialog rtkSetDialog = new RtkSetDialog();
            rtkSetDialog.setArguments(bundle);
            // When the user confirms, a new waiting dialog is shown and the four entered strings
            // are sent with setRtkConf.
            rtkSetDialog.setOnSureListener(new RtkSetDialog.OnSureListener() {
                @Override
                public void onDismiss(String baudRate, String updateFrequency, String outParameters, String mask) {
                    showWaittingDialog();
                    //开始设置RTK固件功能
                    rtkSetPresenter.setRtkConf(baudRate, updateFrequency, outParameters, mask);
                }
            });
            FragmentUtil.showDialogFragment(getFragmentManager(), rtkSetDialog, "RtkSetDialog");
        }
        // The reset means a later callback with no new button press only closes the waiting
        // dialog. For example, query sets 2, the callback opens the info dialog and sets 0, and a
        // second callback then opens nothing.
        mRtkOperator = 0;
    }
}
