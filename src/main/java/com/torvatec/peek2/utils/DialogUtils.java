package com.torvatec.peek2.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.torvatec.peek2.R;
import com.torvatec.peek2.databinding.DialogLoadingBinding;

public class DialogUtils {

    /**
     * Builds the "please wait" dialog; the caller shows and dismisses it. Its close icon dismisses
     * it too.
     */
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.LoadingDialogStyle);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        binding.img2btnCancel.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
