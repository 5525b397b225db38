/*
 * Waiting dialog fragment whose views come from the DialogLoadingBinding built in getRootView,
 * with the base class driving creation through getRootView and doAfterCreateDialog. Callers update
 * the message with setValue and learn of closing through OnWaitDialogListener, which both the
 * cancel button and doOnDismiss can reach; dismissNotified lets doOnDismiss skip the call when a
 * cancel click has already made it.
 */
package com.torvatec.peek2.view.dialog;

import android.view.LayoutInflater;
import android.view.View;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogLoadingBinding;

public class DialogWaitting extends BaseVbDialogFragment2 implements View.OnClickListener {

    /**
     * Does nothing until getRootView has created the binding, so text set before that is dropped.
     */
    public void setValue(String str) {
        if (binding != null && binding.tvWait != null) {
            binding.tvWait.setText(str);
        }
    }

    private DialogLoadingBinding binding;

    @Override
    protected View getRootView() {
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        binding.img2btnCancel.setOnClickListener(this);
    }

    @Override
    protected void doOnDismiss() {
        if (onWaitDialogListener != null && !dismissNotified) {
            onWaitDialogListener.ondismiss();
        }
        // Reset so that the next dismissal of a reused instance is reported again.
        dismissNotified = false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img2btnCancel) {
            if (onWaitDialogListener != null) {
                dismissNotified = true;
                onWaitDialogListener.ondismiss();
            }
            dismiss();
        }
    }

    public interface OnWaitDialogListener {
        void ondismiss();
    }

    private OnWaitDialogListener onWaitDialogListener;

    private boolean dismissNotified;

    public void setOnWaitDialogListener(OnWaitDialogListener onWaitDialogListener) {
        this.onWaitDialogListener = onWaitDialogListener;
    }

    @Override
    protected float setWidthScale() {
        return 0.25f;
    }

    @Override
    protected float setHeightScale() {
        return 0.3f;
    }

    @Override
    protected boolean canDismissByBackBtn() {
        return true;
    }
}
