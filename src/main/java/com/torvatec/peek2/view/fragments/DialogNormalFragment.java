package com.torvatec.peek2.view.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogNomalBinding;

/**
 * Question dialog with a title, a message and a sure and a cancel button. A null button label
 * shows the default "sure" / "cancel" text. Each button calls its listener method and closes the
 * dialog; the close icon, shown only when asked for, closes it without a callback. A tap outside
 * (when allowed) counts as cancel.
 */
public class DialogNormalFragment extends BaseVbDialogFragment2 implements View.OnClickListener {

    private DialogNomalBinding binding;
    private OnDialogFragmentClickListener listener;

    public static DialogNormalFragment getInstance(String title, String msg, String sure, boolean canceledOnTouchOutside) {
        return getInstance(title, msg, sure, null, canceledOnTouchOutside, false);
    }

    public static DialogNormalFragment getInstance(String title, String msg, String sure, String cancel, boolean canceledOnTouchOutside) {
        return getInstance(title, msg, sure, cancel, canceledOnTouchOutside, false);
    }

    public static DialogNormalFragment getInstance(String title, String msg, String sure, String cancel,
                                                   boolean canceledOnTouchOutside, boolean showCloseIcon) {
        DialogNormalFragment fragment = new DialogNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putString("sure", sure);
        bundle.putString("cancel", cancel);
        bundle.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
        bundle.putBoolean("showCloseIcon", showCloseIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnDialogFragmentClickListener(OnDialogFragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getRootView() {
        binding = DialogNomalBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        Bundle args = getArguments();
        String title = args.getString("title");
        if (title != null) binding.normalDialogTitle.setText(title);
        String msg = args.getString("msg");
        if (msg != null) binding.normalDialogMessage.setText(msg);
        String sure = args.getString("sure");
        binding.normalDialogSure.setText(sure != null ? sure : getString(R.string.sure));
        String cancel = args.getString("cancel");
        binding.normalDialogCancel.setText(cancel != null ? cancel : getString(R.string.cancel));
        binding.img2BtnCancelNormalDialog.setVisibility(args.getBoolean("showCloseIcon") ? View.VISIBLE : View.GONE);

        binding.normalDialogSure.setOnClickListener(this);
        binding.normalDialogCancel.setOnClickListener(this);
        binding.img2BtnCancelNormalDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        dismiss();
        if (listener == null) {
            return;
        }
        if (id == R.id.normal_dialog_sure) {
            listener.sure();
        } else if (id == R.id.normal_dialog_cancel) {
            listener.cancel();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return getArguments().getBoolean("canceledOnTouchOutside");
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setWidthScale() {
        return 0.45f;
    }

    @Override
    protected float setHeightScale() {
        return 0.4f;
    }
}
