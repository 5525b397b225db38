/*
 * A mutable pair of integers, a mode and its value, held by a shared LiveData.
 */
package com.torvatec.peek2.model

data class BiaoDingInfo(
        var type: Int,//标定方式
        var value: Int//标定值
)
