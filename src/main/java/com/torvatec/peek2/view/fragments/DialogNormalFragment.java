/*
 * Builds a question dialog from an argument bundle. getInstance stores title, message, labels and
 * flags in that bundle, and doAfterCreateDialog, initButtons and isCanceledOnTouchOutside read
 * them back when the dialog is built. The dialog must therefore be made through getInstance. The
 * one listener set by setOnDialogFragmentClickListener gets either sure or cancel, and each is
 * reached only through the overridable sure and cancelled methods.
 */
package com.torvatec.peek2.view.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
    /**
     * Optional; without it the buttons only close the dialog.
     */
    private OnDialogFragmentClickListener listener;

    /**
     * The null cancel label gives the default cancel text, and no close icon is shown.
     */
    public static DialogNormalFragment getInstance(String title, String msg, String sure, boolean canceledOnTouchOutside) {
        return getInstance(title, msg, sure, null, canceledOnTouchOutside, false);
    }

    public static DialogNormalFragment getInstance(String title, String msg, String sure, String cancel, boolean canceledOnTouchOutside) {
        return getInstance(title, msg, sure, cancel, canceledOnTouchOutside, false);
    }

    public static DialogNormalFragment getInstance(String title, String msg, String sure, String cancel,
                                                   boolean canceledOnTouchOutside, boolean showCloseIcon) {
        DialogNormalFragment fragment = new DialogNormalFragment();
        Bundle bundle = arguments(title, msg, sure, cancel, canceledOnTouchOutside);
        bundle.putBoolean("showCloseIcon", showCloseIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Package-visible, so other dialogs of this package can build the same keys; the showCloseIcon
     * flag is added only by getInstance.
     */
    static Bundle arguments(String title, String msg, String sure, String cancel, boolean canceledOnTouchOutside) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putString("sure", sure);
        bundle.putString("cancel", cancel);
        bundle.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside);
        return bundle;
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
        // A missing showCloseIcon key reads as false, so the icon is hidden.
        binding.img2BtnCancelNormalDialog.setVisibility(args.getBoolean("showCloseIcon") ? View.VISIBLE : View.GONE);
        binding.img2BtnCancelNormalDialog.setOnClickListener(this);
        initButtons(binding.normalDialogSure, binding.normalDialogCancel);
    }

    /** Labels the buttons (a null label shows the default sure / cancel text) and listens to them. */
    protected void initButtons(TextView sureButton, TextView cancelButton) {
        // Labels are read from the arguments at build time, so they come back when the dialog is
        // recreated from its saved arguments.
        String sure = getArguments().getString("sure");
        sureButton.setText(sure != null ? sure : getString(R.string.sure));
        String cancel = getArguments().getString("cancel");
        cancelButton.setText(cancel != null ? cancel : getString(R.string.cancel));
        // Both buttons go to onClick, which picks the callback by view id; a subclass passing
        // views with other ids gets a plain close with no callback.
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog closes first for every click, so the close icon, which matches neither id,
        // only closes it.
        dismiss();
        if (id == R.id.normal_dialog_sure) {
            sure();
        } else if (id == R.id.normal_dialog_cancel) {
            cancelled();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // dismiss() in onClick does not pass through here, so the cancel button reports only once.
        cancelled();
    }

    /**
     * Protected, so a subclass can add work around the listener call.
     */
    protected void sure() {
        if (listener != null) {
            listener.sure();
        }
    }

    /** The cancel button or, when allowed, a tap outside. */
    protected void cancelled() {
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Read from the arguments so the choice holds after the dialog is recreated.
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
