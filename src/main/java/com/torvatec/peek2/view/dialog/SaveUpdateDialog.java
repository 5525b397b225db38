/*
 * Builds and immediately shows a custom AlertDialog for choosing the folder that files are saved
 * to. On Android 11 and later, when BaseApplication.needAndroid30 is set, it shows the stored tree
 * URI as a readable path. Tapping that path opens the system folder picker through a launcher
 * supplied by the host. The chosen folder goes to whatever callback the launcher was registered
 * with, and the host can call updateSaveTitle to refresh the shown path.
 * setOpenDocumentTreeLauncher must be called before the tap, otherwise the tap does nothing.
 */
package com.torvatec.peek2.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.utils.FileCopier;
import com.torvatec.peek2.utils.VideoFolderExporter;

public class SaveUpdateDialog {
    private static final String TAG = "YMH";
    private AlertDialog dialog;
    private TextView set_save_update, tvTitleSetSave;
    private ActivityResultLauncher<Intent> openDocumentTreeLauncher;

    public SaveUpdateDialog(Activity context) {
        dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would overwrite content set earlier.
        dialog.show();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        window.setAttributes(dialog.getWindow().getAttributes());
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.save_update_ajust);
        tvTitleSetSave = window.findViewById(R.id.tvTitleSetSave);
        set_save_update = window.findViewById(R.id.set_save_update);
        //Android30以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            String fullPath = VideoFolderExporter.Companion.savedUriString();
            // The stored URI string is turned into a file path for display rather than shown raw.
            updateSaveTitle(FileCopier.getFullPathFromTreeUri(Uri.parse(fullPath)));
            set_save_update.setOnClickListener(v -> {
                //SAF自定义指定目录
                launchOpenDocumentTree();
            });
        }
    }

    public void setOpenDocumentTreeLauncher(ActivityResultLauncher<Intent> launcher) {
        this.openDocumentTreeLauncher = launcher;
    }

    public void updateSaveTitle(String title) {
        // The title view exists only after the constructor's setContentView, so this guard covers
        // calls made while it is still unset.
        if (tvTitleSetSave != null) {
            tvTitleSetSave.setText(title);
        }
    }

    /**
     * The version and flag check is repeated here, and a missing launcher makes the tap a silent
     * no-op.
     */
    private void launchOpenDocumentTree() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // The picker opens in the external Downloads collection as its starting location.
            Uri uri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            if (openDocumentTreeLauncher != null) {
                openDocumentTreeLauncher.launch(intent);
            }
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
