package com.torvatec.peek2.view.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogEditNormalBinding;

/**
 * Dialog asking for one line of text, pre-filled with the given text. Sure hands the typed text to
 * next_step, cancel calls cancel; both close the dialog. Null button labels show the default
 * "sure" / "cancel" text. A tap outside (when allowed) counts as cancel.
 */
public class DialogEdtNormalFragment extends BaseVbDialogFragment2 implements View.OnClickListener {

    private DialogEditNormalBinding binding;
    private OnEdtDialogItemClickListener listener;

    public interface OnEdtDialogItemClickListener {
        void next_step(String msg);

        void cancel();
    }

    public static DialogEdtNormalFragment getInstance(String title, String text, String sure, String cancel,
                                                      boolean canceledOnTouchOutside) {
        DialogEdtNormalFragment fragment = new DialogEdtNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", text);
        bundle.putString("sure", sure);
        bundle.putString("cancel", cancel);
        bundle.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnEdtDialogItemClickListener(OnEdtDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getRootView() {
        binding = DialogEditNormalBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        Bundle args = getArguments();
        String title = args.getString("title");
        if (title != null) binding.tvTitle.setText(title);
        String text = args.getString("text");
        if (text != null) {
            binding.edtMessage.setText(text);
            binding.edtMessage.setSelection(text.length());
        }
        String sure = args.getString("sure");
        binding.normalDialogSure.setText(sure != null ? sure : getString(R.string.sure));
        String cancel = args.getString("cancel");
        binding.normalDialogCancel.setText(cancel != null ? cancel : getString(R.string.cancel));

        binding.normalDialogSure.setOnClickListener(this);
        binding.normalDialogCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String msg = binding.edtMessage.getText().toString();
        dismiss();
        if (listener == null) {
            return;
        }
        if (id == R.id.normal_dialog_sure) {
            listener.next_step(msg);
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
        return 0.45f;
    }
}
