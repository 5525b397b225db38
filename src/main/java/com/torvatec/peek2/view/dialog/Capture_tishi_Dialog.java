package com.torvatec.peek2.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.torvatec.peek2.R;
import com.torvatec.peek2.databinding.DialogCaptureTishiBinding;

/**
 * Shown after a capture: the picture with a question and sure / cancel buttons. The dialog is
 * built and shown at once; only the buttons close it, through the listeners set on them.
 */
public class Capture_tishi_Dialog {

    private final AlertDialog dialog;
    private final DialogCaptureTishiBinding binding;

    public Capture_tishi_Dialog(Context context, String title, String picPath) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);

        // show() must come before setContentView, because the dialog fills its window with its
        // own content on first show.
        dialog.show();

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        binding = DialogCaptureTishiBinding.inflate(LayoutInflater.from(context));
        window.setContentView(binding.getRoot());

        binding.dialogCaptureTishiTitle.setText(title);
        if (picPath != null) {
            binding.dialogCaptureTishiImage.setImageBitmap(BitmapFactory.decodeFile(picPath));
        }
    }

    public void setSureOnClickListener(View.OnClickListener listener) {
        binding.dialogCaptureTishiSure.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        binding.dialogCaptureTishiCancel.setOnClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
