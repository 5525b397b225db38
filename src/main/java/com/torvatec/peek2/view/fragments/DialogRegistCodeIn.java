/*
 * Dialog for entering a registration code, either typed in or filled in from a QR scan. Tapping
 * the scan icon starts a ZXing scan with QrActivity as the capture screen. The outcome comes back
 * through onActivityResult under request code 1, and the chosen text is written into the edit
 * field. Confirm passes non-empty text to the listener set by setListener. Cancel notifies the
 * listener and closes the dialog.
 */
package com.torvatec.peek2.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogInputRegistcodeBinding;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.view.ui.QrActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class DialogRegistCodeIn extends BaseVbDialogFragment2
        implements View.OnClickListener {

    private static final String TAG = "DialogRegistCodeIn";
    //扫描页面返回的结果码
    public static final int RESULT_OK = -1;
    public static final int RESULT_OK_2 = -2;
    /**
     * Assigned in getRootView, so doAfterCreateDialog only works if that method has run first.
     */
    private DialogInputRegistcodeBinding binding;

    EditText edtRemindMessage;
    private OnRegistCodeInputListener listener;

    @Override
    protected View getRootView() {
        binding = DialogInputRegistcodeBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        edtRemindMessage = binding.edtRemindMessage;
        binding.imgScan.setOnClickListener(this);
        binding.tv2BtnCandelRemind.setOnClickListener(this);
        binding.tv2BtnGetUid.setOnClickListener(this);
        binding.tv2BtnSureRemind.setOnClickListener(this);
    }

    @Override
    protected float setHeightScale() {
        return 0.5f;
    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_scan) {
            //打开扫码页面，结果在 onActivityResult 中处理
            IntentIntegrator integrator = new IntentIntegrator(getActivity());
            integrator.setCaptureActivity(QrActivity.class);
            integrator.setBeepEnabled(false);
            // Must stay equal to the requestCode check in onActivityResult, or the scan result is
            // ignored.
            integrator.setRequestCode(1);
            integrator.initiateScan();
        } else if (id == R.id.tv2Btn_candelRemind) {
            if (listener != null) {
                listener.cancel();
            }
            // Only cancel dismisses here; the confirm branch leaves the dialog open.
            dismiss();
        } else if (id == R.id.tv2BtnGetUid) {
            FragmentUtil.showDialogFragment(getFragmentManager(),new DialogDevUidShow(),"DialogDevUidShow");
        } else if (id == R.id.tv2Btn_sureRemind) {

            // Empty input is ignored without feedback. Whitespace-only text still passes, since
            // isEmpty checks only the length.
            if (TextUtils.isEmpty(edtRemindMessage.getText().toString())) {
                return;
            }
            if (listener != null) {
                listener.sure(edtRemindMessage.getText().toString());

            }
        }
    }

    //处理扫描结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // Any other result code, such as a cancelled scan (0), falls through and changes
            // nothing.
            switch (resultCode) {
                case RESULT_OK: {
                    getScanResult(resultCode, data);
                    break;
                }

                case RESULT_OK_2: {
                    getIndentifyResult(data);
                    break;
                }

            }
        }
    }

    public void getScanResult(int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
        String resultString = result.getContents();
        // Covers both null and empty contents; either case shows the nullDecode toast and keeps
        // the current text.
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(getContext(), getString(R.string.nullDecode), Toast.LENGTH_LONG).show();
        } else {
            edtRemindMessage.setText(resultString);
        }
    }

    public void getIndentifyResult(Intent data) {
        Bundle bundle = data.getExtras();
        // A missing "result" key falls back to "", which takes the toast branch below.
        String result2 = bundle.getString("result", "");
        if (TextUtils.isEmpty(result2)) {
            Toast.makeText(getContext(), getString(R.string.nullDecode), Toast.LENGTH_LONG).show();
        } else {
            edtRemindMessage.setText(result2);
        }
    }


    //监听内部按钮点击事件
    public interface OnRegistCodeInputListener {
        void sure(String code);

        void cancel();
    }

    /**
     * May be left unset or set to null; the button handlers then skip the callbacks.
     */
    public void setListener(OnRegistCodeInputListener listener) {
        this.listener = listener;
    }


}
