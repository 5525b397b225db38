/*
 * Declares the callback that receives a finished frame as Y, U and V buffers with their row widths
 * and the frame size.
 */
package com.cylavik.interface_

import java.nio.ByteBuffer

interface On420RenderListerner {

    fun PostLayerImageI420ByteBufferReady(
        y_buffer_: ByteBuffer?,
        y_row_bytes_: Int,
        u_buffer_: ByteBuffer?,
        u_row_bytes_: Int,
        v_buffer_: ByteBuffer?,
        v_row_bytes_: Int,
        width_: Int,
        height_: Int
    )
}
