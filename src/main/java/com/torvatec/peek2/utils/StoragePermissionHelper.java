/*
 * Makes sure the app holds a persisted read-write grant on a user-chosen document tree before
 * going on. request checks the tree URI saved in shared preferences against the content resolver's
 * persisted permissions. With a valid grant, below API 30, or without the
 * BaseApplication.needAndroid30 flag, it calls onPermissionGranted at once; otherwise it shows a
 * dialog that leads to the activity's documentTreeLaunch. saveTreeUri and clearTreeUri write and
 * remove the same PREF_URI key that request and the dialog read.
 */
package com.torvatec.peek2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.DefaultArgsConstant;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.torvatec.peek2.view.ui.BaseActivity;

import java.util.List;

public class StoragePermissionHelper {
    private static final String TAG = "StoragePermissionHelper";
    /**
     * 存储权限请求码
     */
    public static final int REQUEST_CODE_OPEN_DIRECTORY = 1001;

    public static void request(final BaseActivity activity, final OnPermissionGrantedListener listener) {
        if (Build.VERSION.SDK_INT >= 30 && BaseApplication.needAndroid30) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences(DefaultArgsConstant.SP_NAME, Context.MODE_PRIVATE);
            String uri = sharedPreferences.getString(DefaultArgsConstant.PREF_URI, null);
            // No saved URI means none was stored. A saved URI whose grant is gone, or whose tree
            // no longer exists, is removed first, so the dialog's sure button will not accept it.
            if (uri == null) {
                StoragePermissionHelper.showRequestDialog(activity, listener);
            } else if (StoragePermissionHelper.isUriPermissions(uri, activity)) {
                listener.onPermissionGranted();
            } else {
                StoragePermissionHelper.clearTreeUri(sharedPreferences);
                StoragePermissionHelper.showRequestDialog(activity, listener);
            }
        } else {
            listener.onPermissionGranted();
        }
    }

    /**
     * 显示申请dialog
     */
    private static void showRequestDialog(final BaseActivity activity, final OnPermissionGrantedListener listener) {
        DialogNormalFragment dialogFragment = DialogNormalFragment.getInstance(activity.getString(R.string.applyForStoragePermission), "", activity.getString(R.string.sure), true);
        dialogFragment.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void sure() {
                dialogFragment.dismiss();
                // Reads the preference again rather than reusing the earlier check, so a URI saved
                // while the dialog was open is accepted; on the documentTreeLaunch path the
                // listener is not called here.
                String uri = activity.getSharedPreferences(DefaultArgsConstant.SP_NAME, Context.MODE_PRIVATE).getString(DefaultArgsConstant.PREF_URI, null);
                if (uri != null) {
                    listener.onPermissionGranted();
                } else {
                    activity.documentTreeLaunch();
                }
            }

            @Override
            public void cancel() {
                // Cancel does not deny: it also goes to documentTreeLaunch, and neither listener
                // method is called.
                dialogFragment.dismiss();
                activity.documentTreeLaunch();
            }
        });
        FragmentUtil.showDialogFragment(activity.getSupportFragmentManager(), dialogFragment, "DialogNormalFragment");
    }

    /**
     * 是否拥有权限
     */
    public static boolean isUriPermissions(String uri, Context context) {
        Uri rootUri = Uri.parse(uri);
        List<UriPermission> list = context.getContentResolver().getPersistedUriPermissions();
        boolean isHasUriPermission = false;
        // Stops at the first persisted grant whose URI equals the saved one. That grant must carry
        // both read and write, and the tree must still exist; otherwise the result stays false, as
        // it does for an empty grant list.
        for (UriPermission permission : list) {
            if (permission.getUri().equals(rootUri) && permission.isReadPermission() && permission
                    .isWritePermission()) {
                DocumentFile file = DocumentFile.fromTreeUri(context, rootUri);
                isHasUriPermission = file != null && file.exists();
                break;
            }
        }
        return isHasUriPermission;
    }

    /**
     * 保存Uri
     */
    public static void saveTreeUri(Uri uri, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DefaultArgsConstant.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(DefaultArgsConstant.PREF_URI, uri.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getString already sees the new value.
        edit.apply();
    }

    /**
     * 清除之前的uri
     */
    public static void clearTreeUri(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(DefaultArgsConstant.PREF_URI);
        edit.apply();
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
