/*
 * Runs two screens along the path the app itself takes to them. The update screen opens at launch
 * when the UpdateServer offers another version. The picture edit screen is started for a result
 * from the main screen with the extras the capture flow would put in. The update test follows the
 * download to the package installer intent and compares the delivered bytes. The picture test adds
 * one defect through the dialog, saves, and checks the result extras and the defect XML read back
 * for the picture.
 */
package com.torvatec.peek2.view.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.torvatec.peek2.AppRunner;
import com.torvatec.peek2.R;
import com.torvatec.peek2.model.PipeDefectImage;
import com.torvatec.peek2.utils.PullXmlParseUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

import standin.UpdateServer;

/** J02 update screen and J18 picture edit, each through the start the app gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class ScreensTest {
    private final AppRunner app = new AppRunner();
    /**
     * Held so that stop can shut the server down after each test.
     */
    private UpdateServer update;

    @After
    public void stop() {
        app.close();
        if (update != null) update.stop();
    }

    @Test
    public void updateScreenDownloadsTheApkToTheInstallerOrGoesOnToTheMainScreen() throws Exception {
        // 300,000 random bytes from a fixed seed serve as the APK, so the installed content can be
        // compared byte for byte and is the same on every run.
        byte[] apk = new byte[300_000];
        new Random(7).nextBytes(apk);
        // V9.0.0 is the version served, and the first screen must show it.
        UpdateServer server = new UpdateServer(8080, "V9.0.0", apk);
        server.start();
        update = server;
        AppRunner.wifi("office", "127.0.0.1");
        app.launch();
        FirstActivity first = app.runUntil(FirstActivity.class, 15000);
        assertTrue(app.texts().toString(), app.texts().toString().contains("V9.0.0"));

        // Each round runs the app for 100 ms and drains every activity the application started,
        // until an ACTION_VIEW appears or 15 seconds pass.
        first.findViewById(R.id.tv2btnUpdateNow).performClick();
        Intent install = null;
        long end = System.currentTimeMillis() + 15000;
        while (install == null && System.currentTimeMillis() < end) {
            app.run(100);
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) install = i;
            }
        }
        assertNotNull("installer intent", install);
        // The installer must be given the APK MIME type, the progress must read 100%, and the data
        // Uri must yield exactly the served bytes through the content resolver.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("100%", ((TextView) first.findViewById(R.id.tvUpdatePresent)).getText().toString());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }

        // "not now" on the same screen goes on to the main screen
        Activity again = app.start(new Intent(first.getIntent()));
        again.findViewById(R.id.tv2btnNotUpdate).performClick();
        app.runUntil(PreviewActivity.class, 5000);
    }

    @Test
    public void pictureEditSavesTheDefectIntoThePictureAndReturnsTheThreeExtras() throws Exception {
        // the main screen after the start (which also asks for the storage folder the save needs)
        UpdateServer server = new UpdateServer(8080, com.torvatec.peek2.BuildConfig.VERSION_NAME, new byte[16]);
        server.start();
        update = server;
        AppRunner.wifi("office", "127.0.0.1");
        app.launch();
        PreviewActivity main = app.runUntil(PreviewActivity.class, 15000);
        // A 64 by 48 grey JPEG in the save root is the picture to edit.
        File pic = new File(com.torvatec.peek2.utils.FileUtil.getFileSavePath(), "P1.jpg");
        pic.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream o = new FileOutputStream(pic)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // the capture prompt's "sure" (CameraControlLifecycle) needs a camera frame: its intent, as it builds it
        Intent intent = new Intent(main, PictureEditActivity.class)
                .putExtra("path", pic.getAbsolutePath()).putExtra("batteryNum", 80)
                .putExtra("pipeNum", "W1\\W2").putExtra("distance", "3.5");
        // Started for a result with request code 2 from the main screen, so the result can be
        // handed back to that screen at the end.
        main.startActivityForResult(intent, 2);
        PictureEditActivity edit = app.runUntil(PictureEditActivity.class, 3000);
        assertTrue(((android.widget.ImageView) edit.findViewById(R.id.capture_image)).getDrawable() != null);

        // The add button opens an AlertDialog whose distance field is filled from the distance
        // extra.
        edit.findViewById(R.id.capture_add).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("the laser distance is offered", "3.5",
                ((TextView) dialog.findViewById(R.id.capture_quexian_distance_edt)).getText().toString());
        String style = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.que_xian_style)[1];
        ((TextView) dialog.findViewById(R.id.capture_quexian_style_sp)).setText(style);
        ((TextView) dialog.findViewById(R.id.capture_quexian_name_sp)).setText("PL");
        ((TextView) dialog.findViewById(R.id.capture_quexian_clock_edt)).setText("13");
        dialog.findViewById(R.id.quexian_sure).performClick();
        // The dialog must stay open when the clock is 13; it then accepts 0309.
        assertTrue("a clock past 12 is refused", dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.capture_quexian_clock_edt)).setText("0309");
        dialog.findViewById(R.id.quexian_sure).performClick();
        app.run(100);

        // Saving finishes the screen with RESULT_OK. Both path extras hold the picture path, and
        // the code extra holds the single defect code.
        edit.findViewById(R.id.add_textToImg).performClick();
        app.run(100);
        assertTrue(edit.isFinishing());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(pic.getAbsolutePath(), result.getStringExtra("KEY_ACTIVITY_RESULT_PIC_PATH"));
        assertEquals(pic.getAbsolutePath(), result.getStringExtra("KEY_ACTIVITY_RESULT_XML_PATH"));
        assertEquals("PL", result.getStringExtra("KEY_ACTIVITY_RESULT_PIC_QUEXIAN_CODE"));
        // The saved XML is read back for the picture. The pipe section comes from the pipeNum
        // extra with its backslash intact, and the clock and distance are as entered.
        PipeDefectImage saved = PullXmlParseUtil.getPicQueXianXml(pic.getAbsolutePath(), false);
        assertEquals("W1\\W2", saved.getPipeSection());
        assertEquals("PL", saved.getPipeDefectDetails().get(0).getDefectCode());
        assertEquals("0309", saved.getPipeDefectDetails().get(0).getClockExpression());
        assertEquals("3.5", saved.getPipeDefectDetails().get(0).getDistance());
        // the main screen takes the result
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, result);
        app.run(100);
    }
}
