/*
 * Declares the callback that receives encoded H.264 bytes together with their size.
 */
package com.cylavik.interface_

interface OnH264Listener {

    /**返回编码的H264*/
    fun getH264(buffer : ByteArray,size:Int)
}
