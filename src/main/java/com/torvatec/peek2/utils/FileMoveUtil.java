/*
 * Copies or moves a single file or a whole directory tree into a target directory and returns the
 * destination paths that were written. The private copyData and moveData walk the source the same
 * way: they recurse into subdirectories and handle each file by overwriting it, picking a numbered
 * free name, or writing it directly. Copies go through copyFileCompat, which uses Files.copy on
 * Android O and later and the stream-based copy otherwise. Moves go through moveFileCompat, and
 * every attempted move is followed by a FileUtil update call chosen by isSystemLib. A target that
 * exists but is not a directory raises IllegalArgumentException.
 */
package com.torvatec.peek2.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class FileMoveUtil {
    /**
     * Read/write chunk size in bytes for copy, so each loop pass moves at most 1024 bytes.
     */
    private static final int BUFFER = 1024;
    private static final String TAG = "FileMoveUtil";

    /**
     * Always runs in copy mode. Returns null if either argument is null, otherwise the list of
     * destination paths, which may be empty.
     */
    public static List<String> copyData(File src, File target, boolean isOverwrite) {
        return copyData(src, target, isOverwrite, false);
    }

    @SuppressLint("NewApi")
    private static List<String> copyData(File src, File target, boolean isOverwrite, boolean moveMode) {
        if (src == null || target == null)
            return null;

        // The target tree is created on demand. An existing plain file is rejected because child
        // paths are resolved beneath it.
        if (!target.exists()) {
            target.mkdirs();
        } else if (!target.isDirectory()) {
            throw new IllegalArgumentException("target must is directory!!!");
        }

        List<String> filesCopySuccess = new ArrayList<String>();

        String[] paths = null;
        String dir = src.getPath();
        String dirTarget = target.getPath();
        // A directory contributes its child names. A single file switches dir to its parent so the
        // same loop handles it, e.g. src /a/b.txt gives dir /a and paths [b.txt].
        if (src.isDirectory()) {
            paths = src.list();
            // list() gives null when the directory can't be read, which yields an empty result
            // instead of a loop over null.
            if (paths == null) {
                return filesCopySuccess;
            }
        } else {
            dir = src.getParent();
            paths = new String[]{src.getName()};
        }
        for (String path : paths) {
            File f = new File(dir + File.separator + path);
            File t = new File(dirTarget + File.separator + path);

            if (f.isDirectory()) {
                // The recursive call never returns null here because f and t are both non-null.
                List<String> childFilesSuccess = copyData(f, t, isOverwrite, moveMode);
                if (!childFilesSuccess.isEmpty()) {
                    filesCopySuccess.addAll(childFilesSuccess);
                }
            } else {
                if (t.exists()) {
                    if (!isOverwrite) {
                        // On a name clash without overwrite, numbers are tried before the last
                        // dot: report.pdf becomes report(1).pdf, then report(2).pdf; notes becomes
                        // notes(1); a.tar.gz becomes a.tar(1).gz. The loop stops at the first free
                        // name whether or not the copy succeeds.
                        int n = 1;
                        do {
                            int dot = path.lastIndexOf('.');
                            String s = dot < 0 ? path + "(" + n + ")"
                                    : path.substring(0, dot) + "(" + n + ")" + path.substring(dot);
                            File temp = new File(target, s);
                            if (!temp.exists()){
                                String file = copyFileCompat(f, temp);
                                if (file != null && file.length() != 0) {
                                    filesCopySuccess.add(file);
                                    // The source is deleted only after a copy that produced a
                                    // non-empty destination path.
                                    if (moveMode) {
                                        f.delete();
                                    }
                                }
                                break;
                            }
                            n++;
                        } while (true);
                    } else {
                        // The stream copy is used here because Files.copy without REPLACE_EXISTING
                        // throws when the destination already exists.
                        String file = copy(f, t) ? t.getPath() : null;
                        if (file != null && file.length() != 0) {
                            filesCopySuccess.add(file);
                            if (moveMode) {
                                f.delete();
                            }
                        }
                    }
                } else {
                    String file = copyFileCompat(f, t);
                    if (file != null && file.length() != 0) {
                        filesCopySuccess.add(file);
                        if (moveMode) {
                            f.delete();
                        }
                    }
                }
            }
        }
        // In move mode the source directory is removed only once it is empty, after its children
        // have been moved.
        if (moveMode && src.isDirectory() && (src.list() == null || src.list().length == 0)) {
            src.delete();
        }
        return filesCopySuccess;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String copyFileCompat(File src, File dest) {
        // Files and File.toPath need API 26. The callers pass only destinations that did not exist
        // when checked, since Files.copy without options fails on an existing file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Files.copy(src.toPath(), dest.toPath());
                return dest.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return copy(src, dest) ? dest.getPath() : null;
        }
    }

    /**
     * Returns true only if the whole read/write loop finishes without an IOException.
     * FileOutputStream truncates an existing dst. A failure while closing is only logged and
     * leaves the result as it was.
     */
    public static boolean copy(File src, File dst) {
        boolean isOk = false;
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            byte[] buf = new byte[BUFFER];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            isOk = true;
        } catch (IOException e) {
            LogUtils.e(TAG, e);
        } finally {// 关流
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                LogUtils.e(TAG, e);
            }
        }
        return isOk;
    }

    /**
     * Mirrors copyData's walk but relocates files. isSystemLib selects updateSystemLibFile or
     * updateSystemLibFileInOleSystem for every notification.
     */
    public static List<String> moveData(File src, File target, boolean enableOverride, boolean isSystemLib) {
        if (src == null || target == null)
            return null;
        if (!target.exists()){
            target.mkdirs();
        } else if(!target.isDirectory()){
            throw new IllegalArgumentException("target must is directory!!!");
        }

        List<String> filesMoveSuccess = new ArrayList<String>();

        String[] paths = null;
        String dir = src.getPath();
        String dirTarget = target.getPath();
        if (src.isDirectory()) {
            paths = src.list();
        } else {
            dir = src.getParent();
            paths = new String[]{src.getName()};
        }
        for (String path : paths) {
            File f = new File(dir + File.separator + path);
            File t = new File(dirTarget + File.separator + path);

            if (f.isDirectory()) {
                List<String> childFilesMoveSuccess = moveData(f, t, enableOverride, isSystemLib);
                if (!childFilesMoveSuccess.isEmpty()) {
                    filesMoveSuccess.addAll(childFilesMoveSuccess);
                }
            } else {
                // With enableOverride, an existing t falls through to the direct move, which
                // replaces it on API 26+ via REPLACE_EXISTING.
                if (t.exists() && !enableOverride) {
                        int n = 1;
                        do {
                            int dot = path.lastIndexOf('.');
                            String s = dot < 0 ? path + "(" + n + ")"
                                    : path.substring(0, dot) + "(" + n + ")" + path.substring(dot);
                            File temp = new File(target, s);
                            if (!temp.exists()) {
                                String file = moveFileCompat(f, temp, isSystemLib);
                                if (file != null && file.length() != 0) {
                                    filesMoveSuccess.add(file);
                                }
                                // The notification runs for each attempted move, with whatever
                                // path moveFileCompat returned.
                                if (isSystemLib) {
                                    FileUtil.updateSystemLibFile(file);
                                } else {
                                    FileUtil.updateSystemLibFileInOleSystem(file);
                                }
                                break;
                            }
                            n++;
                        } while (true);
                } else {
                    String file = moveFileCompat(f, t, isSystemLib);
                    if (file != null && file.length() != 0) {
                        filesMoveSuccess.add(file);
                    }
                    if (isSystemLib) {
                        FileUtil.updateSystemLibFile(file);
                    } else {
                        FileUtil.updateSystemLibFileInOleSystem(file);
                    }
                }
            }
        }
        // Source directories are removed once they are left empty.
        if (src.isDirectory() && (src.list() == null || src.list().length == 0)) {
            src.delete();
        }
        // This branch runs only when src still exists as a regular file after the loop.
        if (src.isFile()) {
            if (isSystemLib) {
                FileUtil.updateSystemLibFile(src.getAbsolutePath(), true);
            } else {
                FileUtil.updateSystemLibFileInOleSystem(src.getAbsolutePath());
            }
        }
        return filesMoveSuccess;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String moveFileCompat(File src, File dest, boolean isSystemLib) {
        // Files.move replaces dest if it exists. The older branch uses renameTo, which
        // returns false instead of throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Files.move(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // The destination is refreshed in both cases. In the non-system case the vacated
                // source path is refreshed as well.
                if (isSystemLib) {
                    FileUtil.updateSystemLibFile(dest.getAbsolutePath());
                } else {
                    FileUtil.updateSystemLibFileInOleSystem(dest.getAbsolutePath());
                    FileUtil.updateSystemLibFileInOleSystem(src.getAbsolutePath());
                }
                return dest.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // renameTo performs the move in one call rather than copying bytes.
            boolean flag = src.renameTo(dest);
            if (isSystemLib) {
                FileUtil.updateSystemLibFile(dest.getAbsolutePath());
            } else {
                FileUtil.updateSystemLibFileInOleSystem(dest.getAbsolutePath());
                FileUtil.updateSystemLibFileInOleSystem(src.getAbsolutePath());
            }
            // Returns null on failure so that callers skip adding this path to their result list.
            return flag ? dest.getPath() : null;
        }
    }
}
