package com.torvatec.peek2.model.fatiguedbean

/**
 * All fields are mutable, so equals and hashCode change whenever a field changes.
 */
data class FatiguedInfo(
    var name: String, // 名字
    var invalTime: Long, // 失效时间
    var runTime: Long, // 运行总时间
    var operateCount: Long // 操作次数
)
