/*
 * Static helpers that format timestamps and byte counts as text, swap a file name's extension, and
 * append a byte range to a file. Both DecimalFormat patterns drop trailing zeros, so 2.50 prints
 * as "2.5" and 2.00 as "2".
 */
package com.ralvaro.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {

    public final static DecimalFormat FORMAT = new DecimalFormat("####.##");
    public final static DecimalFormat FORMAT_ONE = new DecimalFormat("####.#");

    public static String getTimeYMdhms(long time) {
        // A new formatter is built on every call, so no formatter is shared between threads; the
        // JVM's default time zone applies.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    /**
     * 计算内存大小
     */
    public static String getFileSize(long size) {
        if (size < 0) {
            return "0B";
        }
        // 不足1k
        if (size / 1024 < 1) {
            return size + "B";
        }
        // 不足1M
        if (size / (1024 * 1024) < 1) {
            // Kilobytes keep the float fraction, e.g. 1536 bytes gives 1.5, which prints as
            // "1.5KB".
            double value = (float) size / 1024;
            return FORMAT.format(value) + "KB";
        }
        // 不足1G
        if (size / (1024 * 1024 * 1024) < 1) {
            // Integer division truncates rather than rounds to two decimals before the division by
            // 100: 5,500,000 bytes gives 550,000,000 / 1,048,576 = 524, which prints as "5.24MB".
            double value = size * 100 / (1024 * 1024) / (float) 100;
            return FORMAT.format(value) + "MB";
        }
        // 超过1G
        double value = size * 100 / (1024 * 1024 * 1024) / (float) 100;
        return FORMAT.format(value) + "GB";
    }

    /**
     * 函数功能描述：修改文件名后缀
     */
    public static String replacePostFix(String name, String post) {
        if (null == name) {
            return null;
        }
        // A name without a dot comes back unchanged. Otherwise everything from the last dot on is
        // replaced, so post must include its own dot, e.g. ("a.b.txt", ".log") gives "a.b.log".
        if (!name.contains(".")) {
            return name;
        }
        return name.substring(0, name.lastIndexOf(".")) + post;
    }

    /**
     * 将二进制流写入到本地文件
     */
    public static void writeStream2File(byte[] buffer, int offset, int length,
                                        String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                MyLog.error("create file is failed!!!");
            }
        }
        try {
            // Append mode means repeated calls add to the end of an existing file rather than
            // overwrite it. Errors are logged and not passed back to the caller.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                BufferedOutputStream buff = new BufferedOutputStream(
                        fileOutputStream);
                buff.write(buffer, offset, length);
                buff.flush();
                buff.close();
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            MyLog.error("write stream failed!!!!FileNotFoundException  e = " + e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            MyLog.error("write stream failed!!!! IOException e = " +
                    "" + e.toString());
            e.printStackTrace();
        }
    }

}
