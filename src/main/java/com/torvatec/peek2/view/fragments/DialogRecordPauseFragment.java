/*
 * Closes the dialog when the pause or stop option is tapped, then passes the tapped view on to
 * that option's listener. Either listener may be null, and then the tap only closes the dialog.
 */
package com.torvatec.peek2.view.fragments;

import android.view.LayoutInflater;
import android.view.View;

import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.RecordEndLayoutBinding;

/**
 * Asked while recording: pause or stop. Each choice closes the dialog and then runs its listener;
 * a tap outside closes it with no choice.
 */
public class DialogRecordPauseFragment extends BaseVbDialogFragment2 {

    private RecordEndLayoutBinding binding;
    /**
     * Set with setOnFragmentItemClickListener before the dialog is shown; the clicks read them at
     * tap time.
     */
    private View.OnClickListener pauseListener;
    private View.OnClickListener stopListener;

    public void setOnFragmentItemClickListener(View.OnClickListener pauseListener, View.OnClickListener stopListener) {
        this.pauseListener = pauseListener;
        this.stopListener = stopListener;
    }

    @Override
    protected View getRootView() {
        binding = RecordEndLayoutBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        binding.tvRecordPause.setOnClickListener(v -> {
            // Closing first means the listener runs with the dialog already gone.
            dismiss();
            if (pauseListener != null) pauseListener.onClick(v);
        });
        binding.tvRecordStop.setOnClickListener(v -> {
            dismiss();
            if (stopListener != null) stopListener.onClick(v);
        });
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // A tap outside closes the dialog without calling either listener.
        return true;
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setWidthScale() {
        return 0.3f;
    }

    @Override
    protected float setHeightScale() {
        return 0.3f;
    }
}
