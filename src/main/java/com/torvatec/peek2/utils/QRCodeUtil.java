package com.torvatec.peek2.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QRCodeUtil {

    /**
     * A black-on-white QR code of the text, or null when it cannot be encoded.
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        try {
            return new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.error("generateBitmap failed: " + e);
            return null;
        }
    }
}
