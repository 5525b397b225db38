/*
 * Copies named files from the app's assets into PathInterface.NEUTRAL_SAVE_PATH and checks whether
 * they are already there. isAllAssetsFileExistInDir tells whether copying is needed and creates
 * the save and report directories along the way. copyAssets2Dir then copies each name through
 * copy, which streams one asset into a file of the same name and removes a partly written file if
 * the copy fails.
 */
package com.torvatec.peek2.utils.doc_utils;

import android.content.Context;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.utils.FileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Assets2DataDirUtil {


    /**
     * 判断assets中的文件是否已经存在本地存储
     *
     * @param context     上下文
     * @param filesNameIn assets下的资源文件名
     * @return true：已存在，不需要拷贝；false：不存在，需要拷贝
     * 判断word模板等文件是否已经存在
     */
    public static boolean isAllAssetsFileExistInDir(Context context, String[] filesNameIn) {

        String outDir = PathInterface.NEUTRAL_SAVE_PATH;

        File externalSaveFile = new File(outDir);
        // Directories are created as a side effect of the check, so calling it also prepares the
        // report directory under FileUtil.getFileSavePath().
        if (!externalSaveFile.exists()) {
            externalSaveFile.mkdirs();
        }

        //新建本地资源存放目录
        String mDir = FileUtil.getFileSavePath() + PathInterface.Report_PATH_NAME;
        File file = new File(mDir);
        if (!file.exists())
            file.mkdirs();

        // Returns false at the first missing name, and an empty array yields true.
        for (int i = 0; i < filesNameIn.length; i++) {
            File file1 = new File(outDir, filesNameIn[i]);
            if (!file1.exists()) {
                return false;
            }
        }
        return true;
    }

    public static boolean copyAssets2Dir(Context context, String[] filesNameIn) {

        String outDir = PathInterface.NEUTRAL_SAVE_PATH;

        boolean copyed = true;
        // Stops at the first failed copy and returns false, leaving files copied before it in
        // place. An empty array returns true.
        for (int i = 0; i < filesNameIn.length; i++) {
            copyed = copy(context, outDir, filesNameIn[i]);
            if (!copyed) {
                break;
            }
        }
        return copyed;
    }

    /**
     * 从assets目录中复制单个文件
     *
     * @param context        Context 用于打开assets数据
     * @param outDir         String  复制到指定目录
     * @param filePathAssets String  assets下的文件名
     */
    public static boolean copy(Context context, String outDir, String filePathAssets) {
        //Now create the output path
        File out_file = new File(outDir + "/" + filePathAssets);
        File out_file_parent = new File(outDir);

        // Creates the target directory so that FileOutputStream can open the file even when the
        // directory does not exist yet.
        if (!out_file_parent.exists()) {
            out_file_parent.mkdirs();
        }

        InputStream in = null;
        FileOutputStream out = null;
        try {
            //Open the asset
            in = context.getResources().getAssets().open(filePathAssets);
            out = new FileOutputStream(out_file); //复制到目标目录
            // Copies in chunks of 1024 * 7 = 7168 bytes until read returns -1 at the end of the
            // asset.
            byte[] buffer = new byte[1024 * 7];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Both streams are closed quietly, so a close failure on one does not stop cleanup of
            // the other.
            closeQuietly(out);
            closeQuietly(in);
            // The output file is deleted only if its stream was opened, so a failure while opening
            // the asset leaves any existing file of that name untouched.
            if (out != null) {
                out_file.delete();
            }
            return false;
        }
        return true;
    }

    /**
     * Swallows IOException from close and accepts null, since either stream may not have been
     * opened when the failure happened.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
