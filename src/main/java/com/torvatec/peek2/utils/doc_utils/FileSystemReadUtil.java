package com.torvatec.peek2.utils.doc_utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.torvatec.peek2.common.BaseApplication;

import java.io.File;

public class FileSystemReadUtil {

    /**
     * Opens a file (a path, shared through the app's FileProvider "<package>.fileprovider", or a
     * content:// uri) in an app that views its type. Toasts when that fails.
     */
    public static void openAndroidFile(String pathOrUri, Context context) {
        try {
            Uri uri = pathOrUri.startsWith("content://") ? Uri.parse(pathOrUri)
                    : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(pathOrUri));
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathOrUri.substring(pathOrUri.lastIndexOf('.') + 1).toLowerCase());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type != null ? type : "*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            BaseApplication.toast(e.toString());
        }
    }
}
