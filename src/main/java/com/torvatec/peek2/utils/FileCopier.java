/*
 * Copies a local source file into a Storage Access Framework document in steps, and maps local
 * paths under NSP3CT, peek2s_data or Bwell folders onto a stored tree directory. Progress is kept
 * in the "file_copy" preferences as the source offset reached for each target Uri. copyOrAppend
 * does the main work: it skips targets that already match by size and CRC32, otherwise streams the
 * source from the saved offset, stores the new offset, rewrites leading header bytes for .avi and
 * .mp4 targets and then calls the CompleteCopy callback. enqueueCopyOrAppend runs those copies on
 * one shared single-thread executor, and path mapping resolves the stored tree Uri through the
 * device's storage volumes.
 */
package com.torvatec.peek2.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.DefaultArgsConstant;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public class FileCopier {
    /**
     * Single worker thread shared by every enqueued copy, so enqueued copies run one at a time in
     * submission order and never interleave their writes or offset updates.
     */
    private static final ExecutorService SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Guards createNestedDirectories so that two concurrent callers cannot both find a segment
     * missing and both create it.
     */
    private static final Object lock = new Object();

    /**
     * 判断两个文件是否大小一致
     *
     * @param file1    第一个文件
     * @param uri      第二个文件的Uri
     * @param resolver ContentResolver对象，用于访问Uri
     * @return 是否相同
     */
    public static boolean isSameSize(File file1, Uri uri, ContentResolver resolver) {
        // 检查进行文件存在
        if (!file1.exists()) {
            return false;
        }
        // 获取第一个文件的长度
        long length1 = file1.length();
        // 使用文件描述符来获取第二个文件的长度
        try (ParcelFileDescriptor pfd2 = resolver.openFileDescriptor(uri, "r")) {
            // 如果文件描述符不为null，获取其大小
            if (pfd2 != null) {
                // getStatSize gives -1 when the size is unknown, and no local file length equals
                // -1, so such a target compares as different.
                long length2 = pfd2.getStatSize();
                return length1 == length2;
            }
        } catch (IOException e) {
            // 出现IOException时打印堆栈跟踪并返回false
            e.printStackTrace();
        }
        // Also reached when the resolver returns a null descriptor or opening the Uri throws.
        return false;
    }

    /**
     * 判断两个文件内容是否相同
     *
     * @param file1 第一个文件
     * @param uri   第二个文件的Uri
     * @param resolver ContentResolver对象，用于访问Uri
     * @return 如果两个文件的CRC32值相同，返回true；否则返回false
     */
    public static boolean isSameFile(File file1, Uri uri, ContentResolver resolver) {
        // 检查第一个文件是否存在
        if (!file1.exists()) {
            return false;
        }
        // The whole source is checksummed before the target is opened; equal CRC32 values are
        // taken as equal content.
        try (InputStream is1 = new FileInputStream(file1)) {
            // 计算第一个文件的CRC32值
            CRC32 crc1 = new CRC32();
            byte[] buffer = new byte[4096];
            int bytesRead1;
            while ((bytesRead1 = is1.read(buffer)) != -1) {
                crc1.update(buffer, 0, bytesRead1);
            }

            // 尝试打开第二个文件的输入流
            try (InputStream is2 = resolver.openInputStream(uri)) {
                // 如果第二个文件的输入流为null，则返回false
                if (is2 == null) {
                    return false;
                }

                // 计算第二个文件的CRC32值
                CRC32 crc2 = new CRC32();
                int bytesRead2;
                // The buffer is reused because the source checksum is already finished.
                while ((bytesRead2 = is2.read(buffer)) != -1) {
                    crc2.update(buffer, 0, bytesRead2);
                }

                // 比较两个文件的CRC32值
                return crc1.getValue() == crc2.getValue();
            } catch (IOException e) {
                // 捕获异常并打印堆栈信息
                e.printStackTrace();
                return false;
            }
        } catch (IOException e) {
            // 捕获异常并打印堆栈信息
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 快速判断文件大小是否一致（SAF 路径优化版）
     */
    private static boolean isSameSizeFast(File src, Uri target, ContentResolver resolver) {
        // No existence check here; a missing src has length 0. A target that cannot be opened
        // leaves targetSize at -1, so the result is false.
        long srcSize = src.length();
        // 快速获取 SAF 文件大小
        long targetSize = -1;
        try (ParcelFileDescriptor targetPfd = resolver.openFileDescriptor(target, "r")) {
            if (targetPfd != null) {
                targetSize = targetPfd.getStatSize();
            }
        } catch (IOException ignored) {}

        return srcSize == targetSize;
    }

    /**
     * 异步增量复制或追加文件
     *
     * @param context   应用上下文
     * @param sourceFile  源文件
     * @param targetUri    目标文件 Uri
     */
    public static void enqueueCopyOrAppend(Context context, File sourceFile, Uri targetUri, CompleteCopy completeCopy) {
        // 将copy操作作为一个Runnable放入SERIAL_EXECUTOR中执行
        SERIAL_EXECUTOR.execute(() -> copyOrAppend(context, sourceFile, targetUri, completeCopy));
    }

    /**
     * 增量复制或追加
     *
     * @param context   应用上下文
     * @param sourceFile  源文件
     * @param targetUri    目标文件 Uri
     */
    public static void copyOrAppend(Context context, File sourceFile, Uri targetUri, CompleteCopy completeCopy) {
        // A missing source returns without touching preferences or calling completeCopy.
        if (!sourceFile.exists()) return;
        File mSourceFile = new File(sourceFile.getAbsolutePath());

        SharedPreferences prefs = context.getSharedPreferences("file_copy", Context.MODE_PRIVATE);
        String targetKey = targetUri.toString();
        // Offsets are keyed per target Uri, so one source copied to two targets keeps two offsets;
        // a target never copied before starts at 0.
        long savedOffset = prefs.getLong(targetKey, 0);

        ContentResolver resolver = context.getContentResolver();
        DocumentFile targetDoc = DocumentFile.fromSingleUri(context, targetUri);

        boolean targetExists = targetDoc != null && targetDoc.exists();
        long copiedBytes = 0;
        boolean writeSuccess = false;

        // ✅ 如果目标文件已存在且内容一致 → 跳过
        if (targetExists) {
            // The cheap size check runs first so that the full CRC pass over both files happens
            // only when sizes match; a skipped copy does not call completeCopy.
            if (isSameSizeFast(mSourceFile, targetUri, resolver) && isSameFile(mSourceFile, targetUri, resolver)) {
                Log.i("FileCopier", "SAF path 文件内容一致，跳过复制");
                return;
            }
        }

        long sourceLength = sourceFile.length();

        try (RandomAccessFile raf = new RandomAccessFile(mSourceFile, "r")) {
            // A saved offset beyond the current source length means the source is shorter than
            // when last copied, e.g. offset 5000 with a 3000-byte source restarts at 0.
            boolean restart = savedOffset > raf.length();
            if (restart) {
                Log.w("FileCopier", "偏移量超出文件大小，重置为0");
                savedOffset = 0;
            }
            // An empty target is refilled from the start whatever offset was saved, e.g. saved
            // 4096 with a target of length 0 seeks to 0.
            raf.seek(targetDoc != null && targetDoc.length() == 0 ? 0 : savedOffset);

            // "wa" appends to an existing target, "wt" rewrites it after a restart; a new target is opened with "w".
            try (OutputStream os = resolver.openOutputStream(targetUri, targetExists ? (restart ? "wt" : "wa") : "w")) {
                byte[] buffer = new byte[4096];
                int count;
                // Reads to end of file, so bytes the source gains while this loop runs are copied
                // too and are counted in the stored offset.
                while ((count = raf.read(buffer)) > 0) {
                    os.write(buffer, 0, count);
                    copiedBytes += count;
                }
                Log.v("FileCopier", "源文件文件，大小：" + FileUtil.FormetFileSize(sourceLength) + ", 当前偏移：" + FileUtil.FormetFileSize(raf.getFilePointer()));
                Log.v("FileCopier", "当前写入文件大小：" + FileUtil.FormetFileSize(copiedBytes));

                if (targetDoc != null){
                    Log.v("FileCopier", "写入后文件大小：" + FileUtil.FormetFileSize(targetDoc.length()) + ", 源文件文件，大小：" + FileUtil.FormetFileSize(sourceLength));
                }
                // The stored offset is the read position after the loop, so the next call appends
                // only bytes after it; it is saved before the header rewrite below.
                prefs.edit().putLong(targetUri.toString(), raf.getFilePointer()).apply();
                writeSuccess = true;
                // Appending copies only bytes past the saved offset, so leading source bytes that
                // changed after an earlier pass are rewritten here: 10240 bytes for .avi, 48 for
                // .mp4. targetDoc is non-null whenever isAviFile returns true.
                if (isAviFile(targetDoc, ".avi")) {
                    copyAviHeaderToTarget(mSourceFile, resolver, targetDoc.getUri(), 10240);
                }
                if (isAviFile(targetDoc, ".mp4")) {
                    //mp4文件复制文件头
                    copyAviHeaderToTarget(mSourceFile, resolver, targetDoc.getUri(), 48);
                }
                Log.i("FileCopier", "SAF path 写入完成: [追加]" + mSourceFile.getName());
                // Runs on the calling thread, which is the executor thread for enqueued copies,
                // and only after the data write finished.
                if (completeCopy != null){
                    completeCopy.complete();
                }
            }
        } catch (IOException e) {
            // On failure the offset is not updated and completeCopy is not called, so the next
            // call restarts from the previously saved offset.
            Log.e("FileCopier", "SAF path 写入失败: " + e.getMessage());
            e.printStackTrace();
        }

        // 写入失败时保留原偏移量
        if (!writeSuccess) {
            Log.w("FileCopier", "写入失败，保留原偏移量");
        }
    }

    /**
     * Compares against the document's display name lower-cased, so "CLIP.AVI" matches ".avi" but
     * only a lower-case suffix can ever match; a null, missing or unnamed document gives false.
     */
    public static boolean isAviFile(DocumentFile targetDoc,String sufix) {
        if (targetDoc == null || !targetDoc.exists()) {
            return false;
        }
        String fileName = targetDoc.getName();
        if (fileName == null) {
            return false;
        }
        return fileName.toLowerCase().endsWith(sufix);
    }

    /**
     * Overwrites the first bufferLen bytes of the target with the first bufferLen bytes of the
     * source and leaves the rest of the target in place.
     */
    public static void copyAviHeaderToTarget(File sourceFile, ContentResolver resolver, Uri targetUri,int bufferLen) {
        try (RandomAccessFile raf = new RandomAccessFile(sourceFile, "r")) {
            byte[] buffer = new byte[bufferLen]; // 读取 bufferLen 字节的文件头
            int bytesRead = raf.read(buffer);
            // 确保读取到完整的文件头部分
            if (bytesRead != buffer.length) {
                Log.e("FileCopier", "无法读取完整的 AVI 文件头");
                return;
            }
            // 写入到目标文件的起始位置
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(targetUri, "rw");
            try (ParcelFileDescriptor p = pfd;) {
                if (p == null) {
                    Log.e("FileCopier", "无法打开目标文件描述符");
                } else {
                    FileDescriptor fd = p.getFileDescriptor();
                    try (FileChannel fileChannel = new FileOutputStream(fd).getChannel()) {
                        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
                        // Position 0 puts the header at the start of the target regardless of
                        // where the descriptor's offset was.
                        fileChannel.position(0);
                        fileChannel.write(byteBuffer);
                        Log.i("FileCopier", "成功将 AVI 文件头写入目标文件，大小：" + bufferLen);
                    }
                }
            }
        } catch (IOException e) {
            Log.e("FileCopier", "复制 AVI 文件头失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Walks pathSegments from documentFile downward, reusing each existing child of that name and
     * creating it otherwise. Returns the deepest directory, documentFile itself for an empty list,
     * or null as soon as one creation fails, with earlier created directories left in place.
     */
    public static DocumentFile createNestedDirectories(DocumentFile documentFile, List<String> pathSegments) {
        synchronized (lock) {
            for (String segment : pathSegments) {
                DocumentFile tempFile = documentFile.findFile(segment);
                DocumentFile findOrCreateDirectoryFile = null;
                if (tempFile != null && tempFile.exists()) {
                    findOrCreateDirectoryFile = tempFile;
                } else {
                    findOrCreateDirectoryFile = documentFile.findFile(segment);
                    if (findOrCreateDirectoryFile == null || !findOrCreateDirectoryFile.exists()) {
                        findOrCreateDirectoryFile = documentFile.createDirectory(segment);
                        if (findOrCreateDirectoryFile == null) {
                            Log.e("DirectoryHelper", "Failed to create directory: path = " + segment);
                            return null; // 如果无法创建目录，则返回null表示失败
                        }
                    }
                }
                documentFile = findOrCreateDirectoryFile; // 更新当前的目录句柄
            }
            return documentFile; // 返回最后一个目录的句柄
        }
    }

    /**
     * Matching is by substring on each parent path. Example: "/storage/emulated/0/NSP3CT/a/b.jpg"
     * adds "a", then "NSP3CT", then stops at "/storage/emulated/0", giving ["NSP3CT", "a"].
     */
    public static List<String> extractThreeLevelDirs(String filePath) {
        File file = new File(filePath);
        String path = file.getParent(); // 获取文件路径的父目录
        List<String> dirs = new ArrayList<>();
        while (path != null && (path.contains("/NSP3CT") || path.contains("/peek2s_data") || path.contains("/Bwell"))) {
            // 获取目录名
            File dir = new File(path);
            String dirName = dir.getName();
            dirs.add(0, dirName);
            // 继续向上遍历
            path = dir.getParent();
        }
        return dirs; // 返回由上到下的目录名列表，可能为空
    }

    /**
     * Maps a local file path to the corresponding path under the SAF-granted directory.
     *
     * @return The mapped path, or the given path unchanged.
     */
    public static String externalFileDirectory(String uri){
        // Only on Android 11 and later with needAndroid30 set; otherwise the path is returned
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) { //获取SAF授权文件目录
            File file = new File(uri);
            String name = file.getName();
            // 取文件的父路径
            String path = file.getParent();
            String midDir = "";
            // Same upward walk as extractThreeLevelDirs, building a slash path:
            // "/storage/emulated/0/peek2s_data/img/a.jpg" gives midDir "/peek2s_data/img" and the
            // result root + "/peek2s_data/img/a.jpg".
            while (path != null && (path.contains("/NSP3CT") || path.contains("/peek2s_data") || path.contains("/Bwell"))) {
                // 获取目录名
                File dir = new File(path);
                String dirName = "/" + dir.getName();
                // 将目录名添加到saf路径上
                midDir = dirName + midDir;
                // 继续向上遍历
                path = dir.getParent();
            }
            // 取外部存储根路径
            String sdcardPath = getFullPathFromTreeUri();
            // 拼接路径，返回新的文件路径
            String strDir = sdcardPath + midDir + "/" + name;
            uri = strDir;
        }
        return uri;
    }


    /**
     * Gets the full path from the stored tree Uri.
     *
     * @return The full path of the URI.
     */
    public static String getFullPathFromTreeUri() {
        // The tree Uri is read from the app preferences under PREF_URI; when none is stored, null
        // is passed on and the result is null.
        final SharedPreferences sharedPreferences = BaseApplication.context().getSharedPreferences(DefaultArgsConstant.SP_NAME, Context.MODE_PRIVATE);
        String uriString = sharedPreferences.getString(DefaultArgsConstant.PREF_URI, null);
        // 将字符串转换回Uri对象
        final Uri uri = uriString == null ? null : Uri.parse(uriString);
        return getFullPathFromTreeUri(uri);
    }

    /**
     * Gets the full path from a tree Uri.
     *
     * @param uri The Uri of the tree.
     * @return The full path of the URI.
     */
    public static String getFullPathFromTreeUri(final Uri uri) {
        if (uri == null) return null;
        String uriStr = uri.toString();
        Log.d("FileUtil", "解析的 Uri: " + uriStr);

        // Only the external storage documents provider is handled; any other Uri logs an error and
        // returns null.
        if (uriStr.startsWith("content://com.android.externalstorage.documents")) {
            String docId = DocumentsContract.getTreeDocumentId(uri);
            // The tree document id has the form volume:relative, e.g. "primary:DCIM/Peek" gives
            // Sign "primary" and relativePath "DCIM/Peek".
            String[] split = docId.split(":");

            String Sign = split[0]; // primary, 919E-B018, apex, media
            // 授权存储卷根目录时没有相对路径部分
            String relativePath = split.length > 1 ? split[1] : "";

            StorageManager sm = (StorageManager) BaseApplication.context().getSystemService(Context.STORAGE_SERVICE);
            try {
                // getVolumeList, getUuid and getPath are looked up by reflection; any failure,
                // including a missing method, falls through to the fallback below.
                Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
                Method getVolumeList = sm.getClass().getMethod("getVolumeList");
                Method getUuid = storageVolumeClazz.getMethod("getUuid");
                Method getPath = storageVolumeClazz.getMethod("getPath");

                Object result = getVolumeList.invoke(sm);
                for (Object storageVolumeElement : (Object[]) result) {
                    String currentUuid = (String) getUuid.invoke(storageVolumeElement);
                    // Volumes are checked in list order and the first match returns: a volume
                    // whose uuid equals Sign gives its mount path joined with relativePath, and a
                    // volume without uuid answers when Sign is "primary".
                    if (currentUuid != null && currentUuid.equals(Sign)) {
                        String mountPath = (String) getPath.invoke(storageVolumeElement);
                        return new File(mountPath, relativePath).getPath();
                    } else if (currentUuid == null && "primary".equalsIgnoreCase(Sign)) {
                        // primary 返回 /storage/emulated/0/...
                        String primaryMountPath = Environment.getExternalStorageDirectory() + "/" ;
                        return primaryMountPath + relativePath;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fallback: 尝试直接构造 /sdcard 路径
            if ("primary".equalsIgnoreCase(Sign)) {
                return Environment.getExternalStorageDirectory() + "/" + relativePath;
            } else {
                return "/sdcard/" + Sign + "/" + relativePath;
            }
        }

        Log.e("FileUtil", "不支持的 Uri 类型: " + uriStr);
        return null;
    }


    /**
     * Called by copyOrAppend after the data write and any header rewrite; not called when the copy
     * is skipped, the source is missing or an IOException occurs.
     */
    public interface CompleteCopy{
        public void complete();
    }

}
