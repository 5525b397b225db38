package com.torvatec.peek2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torvatec.peek2.view.ui.FirstActivity;
import com.torvatec.peek2.view.ui.PreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.CameraServer;
import standin.ControlBoard;
import standin.UpdateServer;

/** J01 start, J03 live video, J04 device status: the app as a launcher starts it, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class StartJobsTest {
    private final AppRunner app = new AppRunner();
    private UpdateServer update;
    private CameraServer camera;
    private ControlBoard board;

    @After
    public void stop() throws Exception {
        app.close();
        if (board != null) board.stop();
        if (camera != null) camera.stop();
        if (update != null) update.stop();
    }

    private void updateServer(String version) throws Exception {
        update = new UpdateServer(8080, version, new byte[1024]);
        update.start();
    }

    @Test
    public void startGoesToTheMainScreenOrTheUpdateScreenAsTheUpdateCheckSays() throws Exception {
        AppRunner.wifi("office", "127.0.0.1");
        updateServer(BuildConfig.VERSION_NAME);
        app.launch();
        app.runUntil(PreviewActivity.class, 15000);

        // a newer version on the server: the update screen shows it
        update.stop();
        updateServer("V9.0.0");
        app.launch();
        FirstActivity first = app.runUntil(FirstActivity.class, 15000);
        assertTrue(app.texts().toString(), app.texts().toString().contains("V9.0.0"));

        // the user backs out of the launch screen while the update is checked: no screen opens after it
        Activity welcome = app.launch();
        app.run(100);
        welcome.onBackPressed();
        app.controllers.get(app.controllers.size() - 1).pause().stop().destroy();
        app.run(5000);
        assertSame(welcome, app.current());
    }

    @Test
    public void startSkipsTheUpdateCheckOnTheCrawlersWifiAndGoesOnWithoutNetwork() throws Exception {
        // on the crawler's own Wi-Fi a newer version on the server is not even asked for
        updateServer("V9.0.0");
        AppRunner.wifi(com.torvatec.peek2.utils.WifiAutoThread.Companion.getWIFI_NAME_MAIN()[0] + "_01", "127.0.0.1");
        app.launch();
        app.runUntil(PreviewActivity.class, 15000);

        // no update server at all: the main screen after the failed check
        update.stop();
        update = null;
        AppRunner.wifi("office", "127.0.0.1");
        app.launch();
        app.runUntil(PreviewActivity.class, 15000);
    }

    @Test
    public void liveVideoPlaysWhileTheCameraAnswersShowsNoVideoWhenItGoesAwayAndReturnsWithIt() throws Exception {
        camera = new CameraServer(CameraServer.Kind.HK);
        camera.start();
        AppRunner.wifi("office", "127.0.0.1");
        updateServer(BuildConfig.VERSION_NAME);
        app.launch();
        PreviewActivity main = app.runUntil(PreviewActivity.class, 15000);
        View noVideo = main.findViewById(R.id.tv_noVideo);
        long end = System.currentTimeMillis() + 20000;
        while (noVideo.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) app.run(200);
        assertEquals("video plays", View.GONE, noVideo.getVisibility());

        camera.stop();
        long away = System.currentTimeMillis();
        app.waitFor("no video", 20000, 200, () -> noVideo.getVisibility() == View.VISIBLE);

        // the camera comes back after the player's watchdog (15 s without frames) rebuilt the player: the video returns
        app.run(Math.max(0, away + 18000 - System.currentTimeMillis()));
        camera.start();
        app.waitFor("video back", 15000, 200, () -> noVideo.getVisibility() == View.GONE);
    }

    @Test
    public void deviceStatusShowsWhatTheBoardSends() throws Exception {
        board = new ControlBoard(50001);
        board.batteryFull = 1000;
        board.batteryLeft = 730;
        board.pressureBar = 0.6f;
        board.controlPad = 2; // another tablet has control: this one (127.0.0.1) is warned
        board.start();
        AppRunner.wifi("office", "127.0.0.1");
        updateServer(BuildConfig.VERSION_NAME);
        app.launch();
        PreviewActivity main = app.runUntil(PreviewActivity.class, 15000);
        TextView battery = main.findViewById(R.id.battery_device);
        TextView pressure = main.findViewById(R.id.tv_air_pressure);
        app.waitFor("battery at 73", 15000, 200, () -> battery.getText().toString().contains("73"));
        assertEquals("0.6 bar", pressure.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvAttentionPressure).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvAttentionPermissions).getVisibility());

        board.controlPad = 1;
        long end = System.currentTimeMillis() + 5000;
        while (main.findViewById(R.id.tvAttentionPermissions).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) app.run(200);
        assertEquals(View.GONE, main.findViewById(R.id.tvAttentionPermissions).getVisibility());
    }
}
