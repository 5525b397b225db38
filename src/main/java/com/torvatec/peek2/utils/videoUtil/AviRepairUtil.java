/*
 * Checks an AVI file for two index regions at fixed offsets and, when a region's hex form matches,
 * rewrites bytes there in place. The file is opened read-write with RandomAccessFile: 8 bytes are
 * read at offset 128 and 6 at offset 176, and ByteUtil turns each read into hex for the match.
 * After each rewrite, FileUtil.updateSystemLibFile is called on the path. The return value says
 * whether a rewrite ran; I/O errors are printed and leave the result as set so far.
 */
package com.torvatec.peek2.utils.videoUtil;

import android.util.Log;

import com.torvatec.peek2.utils.ByteUtil;
import com.torvatec.peek2.utils.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AviRepairUtil {

    /**
     * avi 文件的检测和修复
     */
    public static boolean checkAndRepairVideoFile(String path) {
        // Only these two spellings pass, so ".Avi" is rejected without opening the file.
        if (!path.endsWith(".avi") && !path.endsWith(".AVI")) {
            return false;
        }
        boolean returnResult = false;
        RandomAccessFile aviFile = null;
        try {
            // Write access is needed for the in-place repair; "rw" also creates the file if it is
            // missing.
            aviFile = new RandomAccessFile(path, "rw");
            //检查第一处索引数据
            aviFile.seek(128);
            byte[] firstIndexBytes = new byte[8];
            // The byte count returned is not checked, so a short file leaves the unread tail as
            // zero.
            aviFile.read(firstIndexBytes, 0, 8);
            String firstIndexStr = ByteUtil.bytes2HexString(firstIndexBytes, 8);
            Log.e("checkAndRepairVideoFile", "" + firstIndexStr);
            if (firstIndexStr.contains("")) {
                aviFile.seek(128);
                aviFile.write(new byte[]{});
                aviFile.seek(32);
                aviFile.write(new byte[]{});
                returnResult = true;
                // This update runs after each region's write, so one call can trigger it twice.
                FileUtil.updateSystemLibFile(path);
            } else {
                returnResult = false;
            }
            //检查第二处索引数据
            aviFile.seek(176);
            byte[] secondIndexBytes = new byte[6];
            aviFile.read(secondIndexBytes, 0, 6);
            String secondIndexStr = ByteUtil.bytes2HexString(secondIndexBytes, 6);
            if (secondIndexStr.contains("")) {
                aviFile.seek(176);
                aviFile.write(new byte[]{});
                returnResult = true;
                FileUtil.updateSystemLibFile(path);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (aviFile != null) {
                try {
                    aviFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnResult;
    }


}
