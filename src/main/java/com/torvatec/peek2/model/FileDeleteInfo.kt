/*
 * A serializable record of a deleted video's path, its time and related file lists.
 */
package com.torvatec.peek2.model

data class FileDeleteInfo(
        var deleteVideoPath : String?,
        var deleteTime: Long?,
        var assiFilesName: MutableList<String>?,
        var assiFileDeletePath: MutableList<String>?
) : java.io.Serializable
