/*
 * Shows a read-only snapshot of the RtkDeviceInfo passed in the fragment arguments under the key
 * "rtkDeviceInfo". doAfterCreateDialog copies each TextView from the view binding into a field.
 * init then reads the argument, and setInfo writes one getter result into each field. If the
 * argument is missing, the dialog shows an error toast and dismisses itself. onStart sets the
 * window height to 60% of the display height, caching the screen size on first use.
 */
package com.torvatec.peek2.view.dialog;

import ai.bmw.rtklibrary.RtkDeviceInfo;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.RtkDeviceInfoLayoutBinding;

public class RtkDeviceInfoDialog extends BaseVbDialogFragment2 implements View.OnClickListener {
    /**
     * These seventeen text views are filled one-to-one from RtkDeviceInfo getters in setInfo.
     */
    TextView
            queryIp, queryPort, queryMountPoint, queryUser, queryPwd,
            queryAisle, queryServerLink, queryTcpIp, queryTcpPort, querySim,
            querySimNetRegisterState, querySimNetLinkState, queryDeviceId,
            querySignal, queryBdNum, queryLocateState, querySoftWareVersion;
    ImageView img2btnClose;
    private View mView;
    private RtkDeviceInfo rtkDeviceInfo;
    private RtkDeviceInfoLayoutBinding binding;
    /**
     * The screen size in pixels is zero until onStart first reads the display metrics; only the
     * height is used afterwards.
     */
    private int mScreemHeight;
    private int mScreemWidth;

    @Override
    protected View getRootView() {
        binding = RtkDeviceInfoLayoutBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        // initView must come before init, because setInfo writes into the fields that initView
        // assigns.
        initView();
        init();
    }

    private void initView() {
        queryIp = binding.queryIp;
        queryPort = binding.queryPort;
        queryMountPoint = binding.queryMountPoint;
        queryUser = binding.queryUser;
        queryPwd = binding.queryPwd;

        queryAisle = binding.queryAisle;
        queryServerLink = binding.queryServerLink;
        queryTcpIp = binding.queryTcpIp;
        queryTcpPort = binding.queryTcpPort;
        querySim = binding.querySim;

        querySimNetRegisterState = binding.querySimNetRegisterState;
        querySimNetLinkState = binding.querySimNetLinkState;
        queryDeviceId = binding.queryDeviceId;
        querySignal = binding.querySignal;
        queryBdNum = binding.queryBdNum;

        queryLocateState = binding.queryLocateState;
        querySoftWareVersion = binding.querySoftwareVersion;
        img2btnClose = binding.img2btnClose;

        binding.img2btnClose.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Metrics are read only on the first onStart; later starts of the same instance reuse the
        // cached size.
        if(mScreemHeight == 0){
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            mScreemHeight = metrics.heightPixels;
            mScreemWidth = metrics.widthPixels;
        }
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Only the height changes and the width keeps its current value. For example, a 1080 px
        // display gives 1080 × 0.6 = 648.0, cast to 648 px.
        layoutParams.height = (int) (mScreemHeight*0.6);//这一句的意思是改变dialog的高度
        getDialog().getWindow().setAttributes(layoutParams);
    }

    private void init(){
        // getArguments must return a Bundle here; without one the call throws before the null
        // check is reached.
        rtkDeviceInfo = (RtkDeviceInfo) getArguments().getSerializable("rtkDeviceInfo");
        if(null == rtkDeviceInfo){
            Toast.makeText(getActivity(), getString(R.string.err_query), Toast.LENGTH_SHORT).show();
            RtkDeviceInfoDialog.this.dismiss();
            return;
        }
        // The key is removed after it is read, so a later init on the same Bundle would find null
        // and take the error path.
        getArguments().remove("rtkDeviceInfo");
        setInfo();
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.img2btnClose){
            dismiss();
        }
    }
    /**
     * This relies on rtkDeviceInfo being non-null, which init ensures by returning before it calls
     * this method.
     */
    private void setInfo(){
        queryIp.setText(rtkDeviceInfo.getRtcmIp());
        queryPort.setText(rtkDeviceInfo.getRtcmPort());
        queryMountPoint.setText(rtkDeviceInfo.getMountPoint());
        queryUser.setText(rtkDeviceInfo.getUser());
        queryPwd.setText(rtkDeviceInfo.getPwd());

        queryAisle.setText(rtkDeviceInfo.getAisle());
        queryServerLink.setText(rtkDeviceInfo.getServerLinkState());
        queryTcpIp.setText(rtkDeviceInfo.getTcpIp());
        queryTcpPort.setText(rtkDeviceInfo.getTcpPort());
        querySim.setText(rtkDeviceInfo.getSimCard());

        querySimNetRegisterState.setText(rtkDeviceInfo.getSimNetRegisterState());
        querySimNetLinkState.setText(rtkDeviceInfo.getSimNetworkLinkState());
        queryDeviceId.setText(rtkDeviceInfo.getDeviceId());
        querySignal.setText(rtkDeviceInfo.getSignal());
        queryBdNum.setText(rtkDeviceInfo.getBdNum());

        queryLocateState.setText(rtkDeviceInfo.getLocateState());
        querySoftWareVersion.setText(rtkDeviceInfo.getSoftwareVersion());
    }
    /**
     * Makes the given dialog's window fill the full display with a transparent background and
     * centered gravity, and stops touches outside it from cancelling it.
     */
    private void setWindowStyle(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();

        //设置dialog为透明背景全屏
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // 设置高度
        p.height = metrics.heightPixels;
        // 设置宽度
        p.width = metrics.widthPixels;

        dialogWindow.setAttributes(p);
        //设置背景颜色
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void doOnDismiss() {

    }
}
