/*
 * Mutable record pairing a deleted video path and time with two nullable string lists.
 */
package com.torvatec.peek2.model.model

data class FileDeleteInfo (
    var deleteVideoPath:String?,
    var deleteTime:Long?,
    var assiFilesName:List<String>?,
    var assiFileDeletePath:List<String>?
)
