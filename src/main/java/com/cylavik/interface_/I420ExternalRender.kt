/*
 * Receives decoded frames from the player through the NTExternalRender callbacks and hands the
 * three planes to an On420RenderListerner. The player must call onNTFrameSizeChanged first, which
 * sizes one direct buffer per plane. After that it asks for those buffers and their row widths by
 * plane index 0, 1 and 2, and it calls onNTRenderFrame when a frame has been written. The same
 * buffer objects are passed to the listener on every frame until the size changes.
 */
package com.cylavik.interface_

import android.util.Log
import com.quavavio.NTExternalRender
import java.nio.ByteBuffer

//监听播放
class  I420ExternalRender (listener: On420RenderListerner) : NTExternalRender{

    private val TAG = "I420ExternalRender"

    private var mListerner:On420RenderListerner? = null
    init {
        mListerner = listener
    }

    private var width_ = 0

    private var height_ = 0

    private var y_row_bytes_ = 0
    private var u_row_bytes_ = 0
    private var v_row_bytes_ = 0

    private var y_buffer_: ByteBuffer? = null
    private var u_buffer_: ByteBuffer? = null
    private var v_buffer_: ByteBuffer? = null

    //视频数据格式
    override fun getNTFrameFormat(): Int {
        Log.i(TAG, "I420ExternalRender::getNTFrameFormat return 3" )
        return 3
    }

    //当视频帧的大小更改时，将调用此函数。w，h表示新尺寸
    override fun onNTFrameSizeChanged(width: Int, height: Int) {
        width_ = width
        height_ = height
        y_row_bytes_ = width_
        // Chroma planes are half width and half height, rounded up. A 641x481 frame gives Y rows
        // of 641 bytes, U and V rows of 321 bytes over 241 rows, and buffers of 308321, 77361 and
        // 77361 bytes.
        u_row_bytes_ = (width_+1)/2
        v_row_bytes_ = u_row_bytes_

        y_buffer_ = ByteBuffer.allocateDirect(width_*height_)
        u_buffer_ = ByteBuffer.allocateDirect(u_row_bytes_*((height_+1)/2))
        v_buffer_ = ByteBuffer.allocateDirect(v_row_bytes_*((height_+1)/2))
        Log.i(TAG, "I420ExternalRender::onNTFrameSizeChanged width_=$width_ "
                + "height_=$height_ y_row_bytes_=$y_row_bytes_ "
                + "u_row_bytes_=$u_row_bytes_ v_row_bytes_=$v_row_bytes_")
    }

    //func设置每个平面的ByteBuffer地址
    override fun getNTPlaneByteBuffer(index: Int): ByteBuffer? {
        var byteBuffer: ByteBuffer? = null
        when (index) {
            0 -> {
                // The !! throws if this is called before onNTFrameSizeChanged, because the buffers
                // are still null then.
                byteBuffer = y_buffer_!!
            }
            1 -> {
                byteBuffer = u_buffer_!!
            }
            2 -> {
                byteBuffer = v_buffer_!!
            }
            else -> {
                // Any other index returns null and logs an error.
                byteBuffer = null
                Log.e(TAG, "I420ExternalRender::getNTPlaneByteBuffer index error:$index")
            }
        }
        return byteBuffer
    }

    //每个平面的每行字节数
    override fun getNTPlanePerRowBytes(index: Int): Int {
        var ret_par_bytes = 0
        when (index) {
            0 -> {
                ret_par_bytes = y_row_bytes_
            }
            1 -> {
                ret_par_bytes = u_row_bytes_
            }
            2 -> {
                ret_par_bytes = v_row_bytes_
            }
            else -> {
                // An unknown index reports 0 bytes per row.
                ret_par_bytes = 0
                Log.e(TAG, "I420ExternalRender::getNTPlanePerRowBytes index error:$index")
            }
        }
        return ret_par_bytes
    }

    //一帧视频渲染结束，通知应用去取值 可以通过上面定义的 y_buffer_ u_buffer_ v_buffer_ 去获取视频帧数据
    override fun onNTRenderFrame(argb: Int, alpha: Int, userData: Long) {
        // Frames that arrive before the first size change are dropped.
        if (y_buffer_ != null && u_buffer_ != null && v_buffer_ != null) {
            // Rewinding sets each position back to 0, so the listener reads each plane from its
            // start.
            y_buffer_?.rewind()
            u_buffer_?.rewind()
            v_buffer_?.rewind()
            mListerner?.PostLayerImageI420ByteBufferReady(
                y_buffer_, y_row_bytes_, u_buffer_,
                u_row_bytes_, v_buffer_, v_row_bytes_,
                width_, height_
            )
        }
    }

}
