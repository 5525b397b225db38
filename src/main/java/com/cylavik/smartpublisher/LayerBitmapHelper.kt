/*
 * Renders on-screen text overlays into reusable ARGB_8888 bitmaps sized mWidth by mHeight. Callers
 * queue whole sets of DnOsdInfo items through addOsdTest. Each createBitmap call takes the next
 * pending set if there is one, or else redraws the last set, onto the next bitmap of a small
 * shared pool. writeOsd draws every item with the one shared mTextPaint, and resets its transfer
 * mode, style and colour before each pass, so draws on the same instance must not run
 * concurrently. The helper is a lazily created singleton reached through getInstance.
 */
package com.cylavik.smartpublisher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import com.cylavik.data.DnOsdInfo
import com.cylavik.util.DnUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue

class LayerBitmapHelper {

    var mWidth = 1920
    var mHeight = 1080

    var mTextPaint = Paint()
    var mTextSize = 40f
    var mStrokeColor = -0x1000000
    var mFillColor = Color.WHITE
    var mTextStrokeWidth = 3.8f

    companion object {
        @Volatile
        private var instance: LayerBitmapHelper? = null
        /**
         * Pool state lives in the companion, so it is shared by every instance; once three bitmaps
         * exist, mBitmapPos is the next pool slot to hand out.
         */
        private var mBitmapPos = 0;
        private var mBitmapList = ArrayList<Bitmap>()

        fun getInstance(): LayerBitmapHelper {
            return instance ?: synchronized(this) {
                instance ?: LayerBitmapHelper().also {
                    instance = it
                }
            }
        }
    }

    fun setTextFonts(typeFace: Typeface) {
        mTextPaint.setTypeface(typeFace)
    }

    /**
     * Returns a cleared bitmap with the current OSD set drawn on it. The first three calls
     * allocate, and later calls cycle through slots 0, 1, 2, 0 and so on, so a bitmap returned
     * earlier is erased and redrawn three calls later. Bitmaps already in the pool keep the size
     * they were created with, even after setBitmapSize.
     */
    fun createBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        // keep a pool of up to three bitmaps and cycle through them
        if (mBitmapList.size < 3) {
            bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
            mBitmapList.add(bitmap)
        } else {
            bitmap = mBitmapList.get(mBitmapPos++)
            if (mBitmapPos >= mBitmapList.size) mBitmapPos = 0
        }
        if (bitmap == null) return null
        // clear the canvas
        bitmap.eraseColor(Color.argb(0, 0, 0, 0))
        val canvas = Canvas(bitmap)
        // A pending set replaces the current one, and the old set is emptied in place first. With
        // nothing pending, the previous set is drawn again, so time placeholders refresh on every
        // call.
        if (osdList.size > 0){
            mBaseList.clear()
            osdList.poll()?.let {
                mBaseList = it
            }
        }
        mBaseList.forEach {
            writeOsd(canvas, it)
        }

        return bitmap
    }

    /**
     * Captured before any transfer mode is set, so writeOsd can undo the SCREEN mode that a stroke
     * pass leaves on the paint.
     */
    private val mDefaultXfermode = mTextPaint.xfermode
    /**
     * Pending OSD sets, filled by addOsdTest and consumed one per createBitmap call.
     */
    private val osdList = ConcurrentLinkedQueue<ConcurrentLinkedQueue<DnOsdInfo>>()

    init {
        mTextPaint.color = mFillColor
        mTextPaint.strokeWidth = 2f // 边缘宽度
        mTextPaint.isAntiAlias = true // 去锯齿
        mTextPaint.isDither = true // 防抖动
        mTextPaint.style = Paint.Style.FILL // 填充
        mTextPaint.textSize = mTextSize
        mTextPaint.isFakeBoldText = false
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.letterSpacing=0.04f;
        mTextPaint.textScaleX = 1.05f;
    }

    private var mBaseList = ConcurrentLinkedQueue<DnOsdInfo>()

    private fun writeOsd(canvas: Canvas, item: DnOsdInfo){
        var str = item.content
        // TIME_CODE placeholders become the current time, formatted with the pattern carried in
        // otherMsg.
        if (str.contains(DnUtil.TIME_CODE)){
            str = str.replace(DnUtil.TIME_CODE, getDateStr(item.otherMsg))
        }
        // The item size is scaled by ten, so a textSize of 4 draws at 40 pixels.
        mTextPaint.textSize = item.textSize * 10f
        val fontMetrics = mTextPaint.fontMetrics
        val textHeight = (fontMetrics.bottom - fontMetrics.top).toInt()
        val textOffset = (fontMetrics.descent + fontMetrics.ascent) / 2
        val textWidth = mTextPaint.measureText(str)
        var textColor = mFillColor
        var strokeColor = Color.TRANSPARENT
        var bgColor = Color.TRANSPARENT
        // Only values containing '#' are parsed; a parse failure leaves that colour, and any not
        // yet parsed, at their defaults.
        try {
            if (item.textColor != null && item.textColor.contains("#")) {
                textColor = Color.parseColor(item.textColor)
            }
            if (item.strokeColor != null && item.strokeColor.contains("#")) {
                strokeColor = Color.parseColor(item.strokeColor)
            }
            if (item.bgColor != null && item.bgColor.contains("#")){
                bgColor = Color.parseColor(item.bgColor)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }


        // osdX and osdY are percentages of the bitmap size; for example, osdX 50 on a width of
        // 1920 puts the text's left edge at 960.
        val x = mWidth * (item.osdX / 100f)
        val y = mHeight * (item.osdY / 100f)

        mTextPaint.isSubpixelText = false
        mTextPaint.setXfermode(mDefaultXfermode)
        if (bgColor != Color.TRANSPARENT){
            // 绘制背景颜色
            mTextPaint.style = Paint.Style.FILL
            mTextPaint.color = bgColor
            // alpha is expected in 0..1 and is scaled to 0..255, so 0.5 gives 127.
            mTextPaint.alpha = (item.alpha * 255).toInt()
            canvas.drawRect(x, y, x + textWidth, y + textHeight, mTextPaint)
        }
        // 绘制文字
        mTextPaint.color = textColor
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.alpha = (item.alpha * 255).toInt()
        // The baseline centres the text in the box from y to y+textHeight that the background
        // uses; with top -40, bottom 10, ascent -37 and descent 9, textHeight is 50, the offset is
        // -14, and the baseline lands at y+39.
        canvas.drawText(str, x, y - textOffset + textHeight / 2, mTextPaint)


        // The outline is drawn only over a transparent background, with SCREEN blending and the
        // item's stroke colour, which defaults to transparent; the wider strokeWidth stays on the
        // paint afterwards.
        if (bgColor == Color.TRANSPARENT && mStrokeColor != Color.TRANSPARENT) {
            // 绘制边框
            mTextPaint.isSubpixelText = true
            mTextPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SCREEN))
            mTextPaint.style = Paint.Style.STROKE
            mTextPaint.strokeWidth = mTextStrokeWidth
            mTextPaint.color = strokeColor
            mTextPaint.alpha = (item.alpha * 255).toInt()
            canvas.drawText(str, x, y - textOffset + textHeight / 2, mTextPaint)
        }
    }

    /**
     * A null or empty pattern falls back to the default. An invalid pattern also falls back to the
     * default.
     */
    private fun getDateStr(otherMsg: String?): String {
        val str = if (otherMsg == null || TextUtils.isEmpty(otherMsg)){
            "yyyy-MM-dd HH:mm:ss"
        } else {
            otherMsg
        }
        val dateFormat = try {
            SimpleDateFormat(str)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        }
        // The date is taken at call time, so each redraw shows the current time.
        val dateStr = dateFormat.format(Date())
        return dateStr
    }

    /**
     * Draws str with the instance defaults, a mFillColor fill under a mStrokeColor outline, rather
     * than per-item settings, and uses the same vertical centring as writeOsd.
     */
    private fun writeStr(canvas: Canvas, str: String, x: Float, y: Float) {
        // 绘制文字
        val fontMetrics = mTextPaint.fontMetrics
        val textHeight = (fontMetrics.bottom - fontMetrics.top).toInt()
        val textOffset = (fontMetrics.descent + fontMetrics.ascent) / 2
        Log.e("dsfsdfsdfs", "writeStr: " + textHeight)
        mTextPaint.strokeWidth = 0f
        mTextPaint.color = mFillColor
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textSize = mTextSize
        canvas.drawText(str, x, y - textOffset + textHeight / 2, mTextPaint)
        // 绘制边框
        mTextPaint.style = Paint.Style.STROKE
        mTextPaint.strokeWidth = mTextStrokeWidth
        mTextPaint.color = mStrokeColor
        canvas.drawText(str, x, y - textOffset + textHeight / 2, mTextPaint)
    }

    fun setBitmapSize(width: Int, height: Int) {
        mWidth = width
        mHeight = height
    }

    /**
     * Queues one OSD set for createBitmap. When a sixth set is waiting, the oldest is dropped and
     * emptied, which also empties the queue object its caller handed over.
     */
    fun addOsdTest(osdInfoList : ConcurrentLinkedQueue<DnOsdInfo>) {
        osdList.add(osdInfoList)
        // keep at most five pending OSD sets
        if (osdList.size > 5){
            osdList.poll()?.clear()
        }
    }
}
