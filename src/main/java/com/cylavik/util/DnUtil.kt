/*
 * Static helpers for recording work: the placeholder token that overlay text uses for the current
 * time, a check of an encoded frame's first bytes, a media-scanner request for a file, and a
 * rename that avoids overwriting an existing file.
 */
package com.cylavik.util

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

class DnUtil {

    companion object{
        var TIME_CODE = "<TIME>"
        /**
         * Returns true only when the buffer begins with the start code 00 00 00 01 and its fifth
         * byte is 0x67 or 0x27; a null buffer or a size under 5 gives false, and size is not
         * checked against buf.size.
         */
        fun isH264IFrame(buf: ByteArray?, size: Int): Boolean {
            if (buf == null) {
                return false
            }
            if (size >= 5) {
                if (buf[0].toInt() and 0xff == 0 && buf[1].toInt() and 0xff == 0 && buf[2].toInt() and 0xff == 0 && buf[3].toInt() and 0xff == 1 && buf[4].toInt() and 0xff == 0x67) {
                    return true
                }
            }
            if (size >= 5) {
                if (buf[0].toInt() and 0xff == 0 && buf[1].toInt() and 0xff == 0 && buf[2].toInt() and 0xff == 0 && buf[3].toInt() and 0xff == 1 && buf[4].toInt() and 0xff == 0x27) {
                    return true
                }
            }
            return false
        }

        fun updateSystemLibFile(path: String?, context: Context?) {
            // Asks the system media scanner to index the file at path so that it appears to media
            // apps; no completion callback is registered.
            MediaScannerConnection.scanFile(context, arrayOf(path), null, null);
        }

        /**
         * Does nothing for null names, equal names or a missing source. If the target exists, it
         * tries name_1.ext, name_2.ext and so on; for example, with clip.mp4 and clip_1.mp4
         * present, the file becomes clip_2.mp4.
         */
        fun renameFile(oldname: String?, newname: String?) {
            if (oldname == null || newname == null) {
                return
            }
            if (!oldname.equals(newname)) {
                // The text after the last dot; it is used only when a dot exists.
                val atFiles = newname.substring(newname.lastIndexOf(".") + 1)
                val oldfile = File(oldname)
                val newfile = File(newname)
                if (!oldfile.exists()) {
                    return  //重命名文件不存在
                }
                if (newfile.exists()) {
                    var index = 1
                    var indexFile: File?
                    while (true) {
                        val dot = newname.lastIndexOf(".")
                        val newfile1 = if (dot >= 0) newname.substring(0, dot) else newname
                        indexFile = File(newfile1 + "_" + index + (if (dot >= 0) "." + atFiles else ""))
                        index++
                        if (!indexFile.exists()) {
                            break
                        }
                    }
                    oldfile.renameTo(indexFile) //改名
                    return
                }
                oldfile.renameTo(newfile)
            }
        }
    }
}
