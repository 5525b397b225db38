package com.cylavik.interface_

import com.quavavio.NTVideoDataCallback
import java.nio.ByteBuffer

//获取未解码的H264视频回调
class PlayerVideoDataCallback(listener: OnH264Listener):NTVideoDataCallback {

    private var mListener:OnH264Listener? = null
    private var video_buffer_: ByteBuffer? = null
    private var video_buffer_size = 0
    init {
        mListener = listener
    }

    //1:  get ByteBuffer to store video data.
    override fun getVideoByteBuffer(size: Int): ByteBuffer? {
        // Sizes below 1 get no buffer.
        if(size<1){
            return null
        }

        // The buffer only grows, so a smaller request reuses the larger one.
        if (size > video_buffer_size || video_buffer_ == null) {
            // Adds 1024 bytes of headroom, then rounds down to a multiple of 16: size 1000 gives
            // 2039 & ~15 = 2032.
            video_buffer_size = (size + 1024 + 15) and 15.inv()
            video_buffer_ = ByteBuffer.allocateDirect(video_buffer_size)
        }
        return video_buffer_
    }

    //2: get video data
    override fun onVideoDataCallback(
        ret: Int,
        video_codec_id: Int,
        sample_size: Int,
        is_key_frame: Int,
        timestamp: Long,
        width: Int,
        height: Int,
        presentation_timestamp: Long
    ) {
        // Nothing is delivered before the first buffer request.
        if(video_buffer_==null){
            return
        }
        video_buffer_?.rewind()
        val datBytes = ByteArray(sample_size)

        video_buffer_?.get(datBytes,0,datBytes.size)

        // The array holds the frame's sample bytes from position 0, and the size passed on is the
        // sample size.
        mListener?.getH264(datBytes,sample_size)
    }
}
