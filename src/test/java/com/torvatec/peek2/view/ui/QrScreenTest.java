/*
 * Checks that the QR scan screen, opened with the intent that zxing's IntentIntegrator builds,
 * shows its scan view under Robolectric. It also checks that decoding a picture chosen from the
 * gallery ends the screen with RESULT_OK_2 and the decoded text. The test draws its own QR code
 * into a PNG, hands the screen a file Uri as the picker's result and reads the outcome from the
 * shadow activity.
 */
package com.torvatec.peek2.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torvatec.peek2.AppRunner;
import com.torvatec.peek2.R;
import com.torvatec.peek2.view.fragments.DialogRegistCodeIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The QR scan screen as DialogRegistCodeIn's IntentIntegrator starts it (decoding a picture needs real graphics). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScreenTest {
    private final AppRunner app = new AppRunner();

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void qrScreenStartsWithoutACameraAndDecodesAChosenPicture() throws Exception {
        // A bare Activity serves only as the integrator's context. The capture activity is set to
        // QrActivity and the beep turned off before the intent is built, then the runner starts
        // it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent scan = new IntentIntegrator(host).setCaptureActivity(QrActivity.class).setBeepEnabled(false).createScanIntent();
        QrActivity qr = (QrActivity) app.start(scan);
        app.run(200);
        assertTrue(qr.findViewById(R.id.dbv).isShown());

        // The text is encoded into a 300 by 300 matrix and painted pixel by pixel, black where the
        // matrix is set, then stored losslessly as PNG.
        BitMatrix m = new QRCodeWriter().encode("R7K2-19AC-55D0", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        File png = new File(Environment.getExternalStorageDirectory(), "qr.png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }

        // The select-photo button must start a GET_CONTENT picker. Its result is fed straight back
        // with the PNG's file Uri, after which the screen must be finishing with the text in the
        // result extra.
        qr.findViewById(R.id.select_photo).performClick();
        Intent pick = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(qr).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(qr.isFinishing());
        assertEquals(DialogRegistCodeIn.RESULT_OK_2, shadowOf(qr).getResultCode());
        assertEquals("R7K2-19AC-55D0", shadowOf(qr).getResultIntent().getStringExtra("result"));
    }
}
