/*
 * Writes raw pixel data to image files. RGBA 8888 pixels in a ByteBuffer are copied into an
 * Android Bitmap and compressed to JPEG or PNG, and NV21 byte arrays are compressed to JPEG
 * through YuvImage. The instance method keeps one cached bitmap across calls until release(),
 * while the static methods create their own bitmap or image on each call. Both RGBA paths check
 * their parameters and buffer bounds first, then hand off to compress_bitmap. Every public method
 * returns 0 on success and -1 on failure, and deletes the output file if compression fails after
 * it was opened.
 */
package com.quavavio;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class NTImageWriter {
	private static final String TAG = "NTLogIMGW";

	/**
	 * Cached bitmap owned by this instance, reused while width, height and row size stay the same;
	 * recycled by release() or when a call needs a different size.
	 */
	private Bitmap bitmap_;

	/**
	 * Call when done writing; the next fill call allocates a fresh bitmap.
	 */
	public void release() {
		reset_bitmap();
	}

	private void reset_bitmap() {
		if (bitmap_ != null) {
			try {
				bitmap_.recycle();
			} catch (Exception e) {
				Log.e(TAG, "reset_bitmap Exception:", e);
			}
			bitmap_ = null;
		}
	}

	/**
	 * Returns the cached bitmap when it already matches, else recycles it and allocates a new one.
	 * A new bitmap is kept only if its row size equals stride, because compress_bitmap copies the
	 * buffer bytes straight into the pixels and needs tightly packed rows; for w=640 that is 2560
	 * bytes.
	 */
	private Bitmap get_argb_8888_bitmap(int w, int h, int stride) {
		if (bitmap_ != null) {
			if (w == bitmap_.getWidth() && h == bitmap_.getHeight()
					&& Bitmap.Config.ARGB_8888 == bitmap_.getConfig()
					&& stride == bitmap_.getRowBytes()) {
				return bitmap_;
			}

			reset_bitmap();
		}

		try {
			Bitmap bitmap = Bitmap
					.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			int rowBytes = bitmap.getRowBytes();
			if (rowBytes != stride) {
				Log.e(TAG, "get_argb_8888_bitmap getRowBytes:" + rowBytes
						+ "!=stride:" + stride + ", w:" + w + ", h:" + h);
				bitmap.recycle();
				return null;
			} else {
				bitmap_ = bitmap;
				return bitmap;
			}
		} catch (Exception e) {
			// bitmap_ is already null here, so a failed allocation leaves no stale cache.
			return null;
		}
	}

	/**
	 * compress_format 0 selects JPEG and 1 selects PNG; reuses the cached bitmap, unlike
	 * compress_argb_8888_byte_buffer.
	 */
	public int fill_compress_argb_8888_bitmap(int compress_format,
			int quality, String output_file_name, int w, int h,
			ByteBuffer buff, int offset, int size) {
		if (!check_compress_parameters(compress_format, quality, w, h)) {
			return -1;
		}

		if (is_null_or_empty(output_file_name)) {
			Log.e(TAG, "fill_compress_argb_8888_bitmap output_file_name is empty");
			return -1;
		}

		// Four bytes per pixel with no row padding; for 1280x720 the buffer needs at least 5120 *
		// 720 = 3,686,400 bytes.
		int stride = 4 * w;
		if (!check_argb_8888_byte_buffer(buff, offset, size, stride, h)) {
			return -1;
		}

		Bitmap bmp = get_argb_8888_bitmap(w, h, stride);
		if (bmp == null) {
			Log.e(TAG, "fill_compress_argb_8888_bitmap get bitmap is null"
					+ ", w:" + w + ", h:" + h + ", stride:" + stride);
			return -1;
		}

		return compress_bitmap(bmp, compress_format, quality,
				output_file_name, buff, offset, size);
	}

	/**
	 * stride_w is the row stride of the Y plane and stride_wh that of the interleaved VU plane;
	 * width and height must be even because chroma covers 2x2 pixel blocks.
	 */
	public static int nv21_to_jpeg(byte[] buff, int w, int h,
			int stride_w, int stride_wh, int quality,
			String jpeg_file_name) {
		if (buff == null) {
			Log.e(TAG, "nv21_to_jpeg data is null");
			return -1;
		}

		if (w < 1 || h < 1 || (w & 1) != 0 || (h & 1) != 0) {
			Log.e(TAG, "nv21_to_jpeg image size error:[" + w + "*" + h + "]");
			return -1;
		}

		if (stride_w < w || stride_wh < w) {
			Log.e(TAG, "nv21_to_jpeg image stride error:{"
					+ stride_w + ", " + stride_wh + "}, w:" + w);
			return -1;
		}

		// The full Y plane plus h/2 chroma rows; for 640x480 with both strides at 640 this is
		// 307200 + 153600 = 460800 bytes.
		int data_size = (stride_w * h) + (stride_wh * (h / 2));
		if (buff.length < data_size) {
			Log.e(TAG, "nv21_to_jpeg data size error:" + data_size);
			return -1;
		}

		if (quality < 0 || quality > 100) {
			Log.e(TAG, "nv21_to_jpeg quality error:" + quality);
			return -1;
		}

		if (is_null_or_empty(jpeg_file_name)) {
			Log.e(TAG, "nv21_to_jpeg file name is empty");
			return -1;
		}

		File jpeg_file = null;
		boolean result = false;
		FileOutputStream fout = null;
		try {
			jpeg_file = new File(jpeg_file_name);
			// The file is created before compressing, so it can exist even when compression fails;
			// the cleanup below deletes it.
			fout = new FileOutputStream(jpeg_file);
			YuvImage image = new YuvImage(buff, ImageFormat.NV21, w, h,
					new int[] { stride_w, stride_wh });
			result = image.compressToJpeg(new Rect(0, 0, w, h),
					quality, fout);
			if (result) {
				fout.flush();
			}
		} catch (Exception e) {
			Log.e(TAG, "nv21_to_jpeg exception:", e);
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (Exception e) {
					// ignore exception
				}
			}
		}

		try {
			// errcod < 0 need delete file
			if (!result && jpeg_file != null) {
				if (jpeg_file.exists()) {
					jpeg_file.delete();
				}
			}
		} catch (Exception e) {
			// ignore error
		}

		return result ? 0 : -1;
	}

	/**
	 * Uses a new bitmap for each call and recycles it in finally, including on the early return
	 * for a row-size mismatch.
	 */
	public static int compress_argb_8888_byte_buffer(
			int compress_format, int quality, String output_file_name,
			int w, int h, ByteBuffer buff, int offset, int size) {
		if (!check_compress_parameters(compress_format, quality, w, h)) {
			return -1;
		}

		if (is_null_or_empty(output_file_name)) {
			Log.e(TAG, "compress_argb_8888_byte_buffer output_file_name is empty");
			return -1;
		}

		int stride = 4 * w;
		if (!check_argb_8888_byte_buffer(buff, offset, size, stride, h)) {
			return -1;
		}

		int err_code = -1;
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			int rowBytes = bitmap.getRowBytes();
			if (rowBytes != stride) {
				Log.e(TAG, "compress_argb_8888_byte_buffer bitmap.getRowBytes:"
                        + rowBytes + " != stride:" + stride + " w:" + w + ", h:" + h);
				return -1;
			}

			err_code = compress_bitmap(bitmap,
                    compress_format, quality, output_file_name, buff, offset, size);
		} catch (Exception e) {
			Log.e(TAG, "compress_argb_8888_byte_buffer Exception:", e);
		} finally {
			try {
				if (bitmap != null) {
					bitmap.recycle();
				}
			} catch (Exception e) {
				// ignore exception
			}
		}

		return err_code;
	}

	private static boolean is_null_or_empty(String s) {
		return s == null || s.isEmpty();
	}

	private static boolean check_compress_parameters(int compress_format,
			int quality, int w, int h) {
		// Only 0 (JPEG) and 1 (PNG) are accepted, matching the choice in compress_bitmap.
		if (compress_format != 0 && compress_format != 1) {
			Log.e(TAG, "check_compress_parameters compress_format:"
					+ compress_format + " error");
			return false;
		}

		if (quality < 0 || quality > 100) {
			Log.e(TAG, "check_compress_parameters quality error:" + quality);
			return false;
		}

		if (w < 1 || h < 1) {
			Log.e(TAG, "check_compress_parameters image size error:[" + w
					+ "*" + h + "]");
			return false;
		}

		return true;
	}

	private static boolean check_argb_8888_byte_buffer(ByteBuffer buff,
			int offset, int size, int stride, int h) {
		if (buff == null) {
			Log.e(TAG, "check_argb_8888_byte_buffer buffer is null");
			return false;
		}

		if (offset < 0) {
			Log.e(TAG, "check_argb_8888_byte_buffer offset:" + offset
					+ " error");
			return false;
		}

		int bitmap_least_size = stride * h;
		if (size < bitmap_least_size) {
			Log.e(TAG, "check_argb_8888_byte_buffer size:" + size
					+ " < bitmap_least_size:" + bitmap_least_size);
			return false;
		}

		// The region offset..offset+size is checked against capacity; the buffer's own position
		// and limit are ignored.
		if (offset + size > buff.capacity()) {
			Log.e(TAG, "check_argb_8888_byte_buffer buffer.capacity:"
					+ buff.capacity() + " error");
			return false;
		}

		return true;
	}

	private static int compress_bitmap(Bitmap bitmap,
			int compress_format, int quality,
			String output_file_name, ByteBuffer buff,
			int offset, int size) {
		boolean result = false;
		FileOutputStream fout = null;
		File jpeg_file = null;
		try {
			// The duplicate shares content but has its own position and limit, so the caller's
			// buffer state is untouched. The limit is set before the position because position()
			// throws if the new position exceeds the current limit.
			ByteBuffer buffer = buff.duplicate();
			buffer.limit(offset + size);
			buffer.position(offset);

			jpeg_file = new File(output_file_name);
			fout = new FileOutputStream(jpeg_file);

			// Reads pixels from the duplicate's position, which is offset.
			bitmap.copyPixelsFromBuffer(buffer);
			Bitmap.CompressFormat format;
			if (0 == compress_format) {
				format = Bitmap.CompressFormat.JPEG;
			} else {
				format = Bitmap.CompressFormat.PNG;
			}

			// For PNG the quality value is ignored by the platform since PNG is lossless.
			result = bitmap.compress(format, quality, fout);
			if (result) {
				fout.flush();
			}
		} catch (Exception e) {
			Log.e(TAG, "compress_bitmap Exception:", e);
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (Exception e) {
					// ignore exception
				}
			}
		}

		try {
			// errcod < 0 need delete file
			if (!result && jpeg_file != null) {
				if (jpeg_file.exists()) {
					jpeg_file.delete();
				}
			}
		} catch (Exception e) {
			// ignore error
		}

		return result ? 0 : -1;
	}
}
