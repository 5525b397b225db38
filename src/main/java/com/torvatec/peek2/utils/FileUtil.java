package com.torvatec.peek2.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.utils.doc_utils.Assets2DataDirUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's file helper. getFileSize(long) and replacePostFix come from the cloud module's
 * FileUtil, which this class extends.
 */
public class FileUtil extends com.ralvaro.utils.FileUtil {

    /**
     * Root of every saved file, without a trailing "/". With SAF (needAndroid30 on Android 11+)
     * it is the app's own storage, mirrored by updateSystemLibFile into the granted folder;
     * otherwise the external SD card when chosen in the settings and present, else the shared
     * storage.
     */
    public static String getFileSavePath() {
        Context context = BaseApplication.context();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            File dir = context.getExternalFilesDir(null);
            return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        }
        if (SharePreferenceUtils.getSaveFileToOutSdCard()) {
            File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
            if (dirs.length > 1 && dirs[1] != null) {
                return dirs[1].getAbsolutePath();
            }
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void updateSystemLibFile(String path) {
        updateSystemLibFile(path, true, null);
    }

    public static void updateSystemLibFile(String path, boolean async) {
        updateSystemLibFile(path, async, null);
    }

    /**
     * Tells the media library about a new, changed or removed file. With SAF the file is also
     * copied (appending what it gained since the last copy) into the granted folder, queued when
     * async, else on this thread; completeCopy runs after a finished copy. For a file that no
     * longer exists the copy there is deleted.
     */
    public static void updateSystemLibFile(String path, boolean async, FileCopier.CompleteCopy completeCopy) {
        if (path == null) {
            return;
        }
        updateSystemLibFileInOleSystem(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            File file = new File(path);
            if (!file.exists()) {
                VideoFolderExporter.Companion.deleteSourceAndExported(file);
                return;
            }
            Uri target = VideoFolderExporter.Companion.getFileUri(path);
            if (target == null || !file.isFile()) {
                return;
            }
            if (async) {
                FileCopier.enqueueCopyOrAppend(BaseApplication.context(), file, target, completeCopy);
            } else {
                FileCopier.copyOrAppend(BaseApplication.context(), file, target, completeCopy);
            }
        }
    }

    /**
     * Media-library scan only, without the SAF copy.
     */
    public static void updateSystemLibFileInOleSystem(String path) {
        if (path == null) {
            return;
        }
        MediaScannerConnection.scanFile(BaseApplication.context(), new String[]{path}, null, null);
    }

    public static String FormetFileSize(long size) {
        return getFileSize(size);
    }

    /**
     * Size in bytes of a file, or of everything inside a folder.
     */
    public static long getFileSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileSize(child);
        }
        return size;
    }

    /**
     * {total, free} space of the save path's volume, in GB.
     */
    public static float[] getDiskCapacity() {
        StatFs statFs = new StatFs(getFileSavePath());
        float gb = 1024f * 1024f * 1024f;
        return new float[]{statFs.getTotalBytes() / gb, statFs.getAvailableBytes() / gb};
    }

    public static boolean recordPathIsExist() {
        return makeDirs(getFileSavePath() + PathInterface.local_video_path);
    }

    public static boolean capturePathIsExist() {
        return makeDirs(getFileSavePath() + PathInterface.local_picture_path);
    }

    private static boolean makeDirs(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Number of files in the folder (0 when it does not exist).
     */
    public static int getFileExistNum(String dirPath) {
        File[] files = new File(dirPath).listFiles(File::isFile);
        return files == null ? 0 : files.length;
    }

    /**
     * The first name "kanban1", "kanban2" ... that no file in the folder uses yet.
     */
    public static String getFileItemExit(String dirPath) {
        Set<String> used = new HashSet<>();
        String[] names = new File(dirPath).list();
        if (names != null) {
            for (String name : names) {
                int dot = name.indexOf('.');
                used.add(dot < 0 ? name : name.substring(0, dot));
            }
        }
        int i = 1;
        while (used.contains("kanban" + i)) {
            i++;
        }
        return "kanban" + i;
    }

    public static boolean renameFile(String dirPath, String oldName, String newName) {
        return new File(dirPath, oldName).renameTo(new File(dirPath, newName));
    }

    /**
     * Copies an asset to destPath, creating its folder, replacing what it held. destPath's file
     * name is the asset's name (Assets2DataDirUtil.copy writes the asset under its own name).
     */
    public static boolean copyFilesFromAssets(Context context, String assetName, String destPath) {
        return Assets2DataDirUtil.copy(context, new File(destPath).getParent(), assetName);
    }
}
