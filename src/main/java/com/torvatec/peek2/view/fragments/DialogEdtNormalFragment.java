package com.torvatec.peek2.view.fragments;

import android.view.LayoutInflater;
import android.view.View;

import com.torvatec.peek2.databinding.DialogEditNormalBinding;

/**
 * Dialog asking for one line of text, pre-filled with the given text. Sure hands the typed text to
 * next_step, cancel calls cancel; both close the dialog. Null button labels show the default
 * "sure" / "cancel" text. A tap outside (when allowed) counts as cancel.
 */
public class DialogEdtNormalFragment extends DialogNormalFragment {

    private DialogEditNormalBinding binding;
    private OnEdtDialogItemClickListener listener;

    public interface OnEdtDialogItemClickListener {
        void next_step(String msg);

        void cancel();
    }

    public static DialogEdtNormalFragment getInstance(String title, String text, String sure, String cancel,
                                                      boolean canceledOnTouchOutside) {
        DialogEdtNormalFragment fragment = new DialogEdtNormalFragment();
        fragment.setArguments(arguments(title, text, sure, cancel, canceledOnTouchOutside));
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
        String title = getArguments().getString("title");
        if (title != null) binding.tvTitle.setText(title);
        String text = getArguments().getString("msg");
        if (text != null) {
            binding.edtMessage.setText(text);
            binding.edtMessage.setSelection(text.length());
        }
        initButtons(binding.normalDialogSure, binding.normalDialogCancel);
    }

    @Override
    protected void sure() {
        if (listener != null) {
            listener.next_step(binding.edtMessage.getText().toString());
        }
    }

    @Override
    protected void cancelled() {
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    protected float setHeightScale() {
        return 0.45f;
    }
}
