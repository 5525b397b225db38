/*
 * Mirrors local files into a document tree the user granted, whose URI is kept in shared
 * preferences. Each export is tracked there under keys built from the source path's hash.
 * getDocumentFile finds or creates the matching document, reusing a same-named one, and records
 * the export_uri_ and exported_ keys for it. deleteSourceAndExported deletes the exported copy
 * through deleteDocumentFile and clears the record. When the local parent folder is empty, it also
 * schedules a check that deletes the mirrored parent if that is empty too. All work goes through
 * BaseApplication.context(), so callers pass no context.
 */
package com.torvatec.peek2.utils

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.util.Log

import androidx.documentfile.provider.DocumentFile

import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.common.DefaultArgsConstant

import java.io.File

import kotlin.io.extension

class VideoFolderExporter {
    companion object {

        private val TAG = "VideoFolderExporter"

        /**
         * Shared helper instance. Folder deletions each post on their own helper, so one pending
         * deletion is not cancelled by a later one.
         */
        private var taskDelayHelper = TaskDelayHelper()

        /**
         * Every export record is read and written through this private preferences file named by
         * DefaultArgsConstant.SP_NAME.
         */
        fun getPrefs(): SharedPreferences {
            return BaseApplication.context()
                .getSharedPreferences(DefaultArgsConstant.SP_NAME, Context.MODE_PRIVATE)
        }

        /**
         * Returns the granted tree URI, or null when none has been saved.
         */
        fun savedUriString(): String? = getPrefs().getString(DefaultArgsConstant.PREF_URI, null)

        /**
         * This goes through getDocumentFile, so it may create the mirrored folders and file as a
         * side effect.
         */
        fun getFileUri(srcPath: String): Uri? {
            val destinationDocument = getDocumentFile(srcPath)
            return destinationDocument?.uri
        }

        /**
         * Returns null unless isUriPermissions accepts the saved URI and the tree root exists.
         * Otherwise it walks the mirrored folder chain and returns an existing or newly created
         * document.
         */
        fun getDocumentFile(srcPath: String): DocumentFile? {
            val uriString = getPrefs().getString(DefaultArgsConstant.PREF_URI, null)
            if (StoragePermissionHelper.isUriPermissions(
                    uriString,
                    BaseApplication.context()
                )
            ) {
                val destinationUri = Uri.parse(uriString)
                val root = DocumentFile.fromTreeUri(BaseApplication.context(), destinationUri)
                if (root?.exists() == true) {

                    //去创建目标文件路径
                    val parentDir = FileCopier.createNestedDirectories(root, FileCopier.extractThreeLevelDirs(srcPath))
                    //再匹配是否存在文件
                    parentDir?.let { current ->
                        val sourceFile = File(srcPath)
                        // The match is by file name only within the mirrored folder, so an
                        // existing document with that name is reused without comparing contents.
                        val existingFile = current.findFile(sourceFile.name)
                        if (existingFile != null && existingFile.exists()) {
                            Log.e(
                                TAG,
                                " SAF path 目标文件已存在: ${existingFile.uri}"
                            )
                            // Keys use the decimal String.hashCode of sourceFile.path, so a hash
                            // of -12345 gives export_uri_-12345. deleteSourceAndExported,
                            // clearExportRecord and isAlreadyExported rebuild keys the same way.
                            val sourcePathHash = sourceFile.path.hashCode().toString()
                            getPrefs().edit()
                                .putString(
                                    "export_uri_$sourcePathHash",
                                    existingFile.uri.toString()
                                ) // 记录导出文件的URI
                                .putBoolean("exported_$sourcePathHash", true) // 标记为已导出
                                .apply()
                            return existingFile
                        } else {
                            //目标不存在 先去创建
                            val subDir = if (sourceFile.exists() && sourceFile.isDirectory) {
                                // 在当前目录下建对应文件夹
                                current.createDirectory(sourceFile.name)
                            } else if (sourceFile.exists()) {
                                // 在当前目录下建对应文件
                                current.createFile(getMimeType(sourceFile), sourceFile.name)
                            } else {
                                // If the source path does not exist locally, nothing is created
                                // and the method falls through to return null.
                                null
                            }

                            subDir?.let {
                                Log.d(TAG, "SAF path 创建新文件 Sub directory created: ${it.uri}")
                                val sourcePathHash = sourceFile.path.hashCode().toString()
                                getPrefs().edit()
                                    .putString(
                                        "export_uri_$sourcePathHash",
                                        it.uri.toString()
                                    ) // 记录导出文件的URI
                                    .putBoolean("exported_$sourcePathHash", true) // 标记为已导出
                                    .apply()
                                // let is inline, so this return exits getDocumentFile itself.
                                return it
                            }
                        }
                    }

                } else {
                    Log.e(TAG, "updateSystemLibFile: 无法创建子目录")
                }
            }
            return null
        }

        /**
         * 删除已导出的副本
         * 并判断父文件夹是否需要删除
         */
        fun deleteSourceAndExported(sourceFile: File) {
            val sourceFileName = sourceFile.name
            val sourcePathHash = sourceFile.path.hashCode().toString()
            val exportedUriStr = getPrefs().getString("export_uri_$sourcePathHash", null)

            val sourceParentFile = sourceFile.parentFile

            // When no URI was recorded, nothing is deleted, but the exported flag is still cleared
            // below.
            if (exportedUriStr != null) {
                // 删除导出的副本
                deleteDocumentFile(exportedUriStr, sourcePathHash)
                if (sourceParentFile != null && sourceParentFile.exists()) {
                    val childArr = sourceParentFile.listFiles()
                    // Only a local parent with no entries left triggers the folder step. A null
                    // listFiles result skips it.
                    if (childArr != null && childArr.size == 0) {
                        val sourceParentFilePathHash = sourceParentFile.path.hashCode().toString()

                        val absolutePath = sourceParentFile.absolutePath

                        // This finds the mirrored parent folder, or creates it if absent. It also
                        // stores export records under the parent's path hash, which the delayed
                        // delete later removes.
                        val sourceParentDocumentFile = getDocumentFile(absolutePath)

                        val runnable = object : Runnable {
                            override fun run() {
                                if (null != sourceParentDocumentFile && isFolderEmpty(
                                        sourceParentDocumentFile
                                    )
                                ) {
                                    deleteDocumentFile(
                                        sourceParentDocumentFile.uri.toString(),
                                        sourceParentFilePathHash
                                    )
                                }
                            }
                        }
                        // With a count of 2, the emptiness check and delete run about one second
                        // after this call, on the timer thread.
                        TaskDelayHelper().postDelay(2, runnable)
                    }
                }
            } else {
                Log.d(TAG, "555555555 该文件未导出过，无需删除副本: $sourceFileName")
            }

            // 清除导出记录
            clearExportRecord(sourceFile)
        }

        /**
         * Non-directories count as not empty, so the folder step never deletes a file document.
         */
        fun isFolderEmpty(parentDocument: DocumentFile): Boolean {
            if (parentDocument.isDirectory) {
                val files = parentDocument.listFiles()
                return files.size == 0
            }
            return false
        }

        /**
         * Matches extensions case-insensitively. The list admits image, xml and docx types as well
         * as video.
         */
        private fun isVideoFile(file: File): Boolean {
            val extension = file.extension.lowercase()
            return extension in listOf(
                "mp4", "avi", "mkv", "mov", "flv", "webm", "3gp", "m4v", "xml",
                "jpg", "jpeg", "png", "docx"
            )
        }

        /**
         * Extensions without a video mapping, including the image and document types isVideoFile
         * accepts, fall back to application/octet-stream for createFile.
         */
        private fun getMimeType(file: File): String {
            val extension = file.extension.lowercase()
            return when (extension) {
                "mp4", "m4v" -> "video/mp4"
                "avi" -> "video/x-msvideo"
                "mkv" -> "video/x-matroska"
                "mov" -> "video/quicktime"
                "flv" -> "video/x-flv"
                "webm" -> "video/webm"
                "3gp" -> "video/3gpp"
                else -> "application/octet-stream"
            }
        }

        /**
         * Reads the flag that getDocumentFile writes. A missing key reads as false.
         */
        private fun isAlreadyExported(file: File): Boolean {
            val sourcePathHash = file.path.hashCode().toString()
            return getPrefs().getBoolean("exported_$sourcePathHash", false)
        }

        private fun clearExportRecord(file: File) {
            val sourcePathHash = file.path.hashCode().toString()
            getPrefs().edit().remove("exported_$sourcePathHash").apply()
        }

        /**
         * Sets only the flag and not the export_uri key, so deleteSourceAndExported finds no URI
         * for a path marked only here.
         */
        private fun markAsExported(file: File, exportedUri: Uri) {
            val sourcePathHash = file.path.hashCode().toString()
            getPrefs().edit()
                .putBoolean("exported_$sourcePathHash", true)
                .apply()
        }


        /**
         * fromSingleUri takes the full document URI saved by getDocumentFile. Both records for
         * sourcePathHash are removed whether or not the document existed or was deleted. They are
         * kept only when an exception is thrown before that step.
         */
        fun deleteDocumentFile(uriString: String, sourcePathHash: String) {
            try {
                // 根据URI字符串获取DocumentFile
                val uri = Uri.parse(uriString)
                val documentFile = DocumentFile.fromSingleUri(
                    BaseApplication.context(),
                    uri
                )

                if (documentFile != null && documentFile.exists()) {
                    val deleteSuccess = documentFile.delete()
                    if (deleteSuccess) {
                        Log.d(TAG, "1111111已删除导出文件: $uri")
                    } else {
                        Log.w(TAG, "22222222删除导出文件失败: $uri")
                    }
                } else {
                    Log.w(TAG, "333333导出文件不存在或无法访问: $uri")
                }

                // 清除该源文件路径对应的所有SharedPreferences数据
                getPrefs().edit()
                    .remove("export_uri_$sourcePathHash") // 删除存储的URI字符串
                    .remove("exported_$sourcePathHash")   // 删除已导出标记
                    .apply()

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "444444444 删除导出文件异常: ${e.message}")
            }
        }

        /**
         * Queries the URI for document_id rows and treats zero rows as empty. A null cursor or an
         * exception gives false, and the finally block closes any cursor on every path.
         */
        private fun isDirectoryEmptyAlternative(uri: Uri): Boolean {
            var cursor: Cursor? = null
            try {
                cursor = BaseApplication.context().contentResolver.query(
                    uri,
                    arrayOf("document_id"),
                    null,
                    null,
                    null
                )
                return cursor != null && cursor.count == 0
            } catch (e: Exception) {
                Log.e(TAG, "备用方法检查目录为空失败: ${e.message}")
            } finally {
                cursor?.close()
            }
            return false
        }
    }
}
