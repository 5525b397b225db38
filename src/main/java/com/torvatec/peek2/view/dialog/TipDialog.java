/*
 * Shows a small tip dialog whose title and message are passed in through setTitle and setMsg.
 * doAfterCreateDialog copies them into the bound views, and a null or empty value keeps the
 * layout's default text. The setters only take effect if called before the dialog is created,
 * because later changes are never pushed to the views. Tapping the close view dismisses the
 * dialog.
 */
package com.torvatec.peek2.view.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogTipBinding;

public class TipDialog extends BaseVbDialogFragment2 implements View.OnClickListener {
    TextView tipTitle;
    TextView tipMsg;
    private DialogTipBinding binding;
    private String title, msg;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    protected View getRootView() {
        binding = DialogTipBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        // The title and message are read from the binding created in getRootView, which must
        // therefore have run first.
        TextView tipTitle = binding.tipTitle;
        TextView tipMsg = binding.tipMsg;
        binding.close.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            tipTitle.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            tipMsg.setText(msg);
        }
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setHeightScale() {
        return 0.2f;
    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }
}
