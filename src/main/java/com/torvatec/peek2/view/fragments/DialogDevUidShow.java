/*
 * Shows a dialog with today's date and, when AppEngine.DevUid is set, that UID as text and as a
 * 200 by 200 QR code. Both buttons simply close it. getRootView inflates the binding that
 * doAfterCreateDialog then reads its views from.
 */
package com.torvatec.peek2.view.fragments;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.AppEngine;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogDevuidShowBinding;
import com.torvatec.peek2.utils.QRCodeUtil;
import com.torvatec.peek2.utils.TimeUtil;

public class DialogDevUidShow extends BaseVbDialogFragment2 implements View.OnClickListener {

    private DialogDevuidShowBinding binding;
    TextView tvUIdTime,tvUidMsg;
    ImageView imgUIdQr;

    @Override
    protected View getRootView() {
        // The binding is kept in a field because doAfterCreateDialog reads its views; a null
        // binding there would fail.
        binding = DialogDevuidShowBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        tvUIdTime = binding.tvUIdTime;
        tvUidMsg = binding.tvUIdMessage;
        imgUIdQr = binding.imgUIdQr;

        binding.tv2BtnSureRemind.setOnClickListener(this);
        binding.tv2BtnCandelRemind.setOnClickListener(this);

        String dev_uid = AppEngine.DevUid;
        // The date is set before the null check, so it shows even when no UID is known.
        tvUIdTime.setText(TimeUtil.getYMD(System.currentTimeMillis()));
        // With a null UID, the message text and QR image keep their layout defaults.
        if(dev_uid == null)return;
        tvUidMsg.setText(dev_uid);
        Bitmap bitmap = QRCodeUtil.generateBitmap(dev_uid, 200, 200);
        imgUIdQr.setImageBitmap(bitmap);
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected float setHeightScale() {
        return 0.5f;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons only dismiss; neither changes any state.
        if (id == R.id.tv2Btn_sureRemind) {
            dismiss();
        } else if (id == R.id.tv2Btn_candelRemind) {
            dismiss();

        }
    }
}
