package com.torvatec.peek2;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.CameraServer;
import standin.ControlBoard;
import standin.UpdateServer;

/**
 * The start command (README): {@code mvn -B test -Dtest=StartApp}. Starts the stand-ins the start needs on
 * 127.0.0.1 (update server, camera, the crawler's control board), then the app as a phone's launcher does, plays
 * the user for peek2.seconds (default 40) and, for each screen reached, prints the activity and its texts and
 * writes target/start/N-Activity.png. -Dpeek2.camera=HK|HH|JY|CHJZ picks the camera kind, -Dpeek2.update=VERSION
 * has the update server offer that version (default: the app's own, so no update), -Dpeek2.ssid=NAME the Wi-Fi the
 * tablet is on (a crawler's network name skips the update check).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        UpdateServer update = new UpdateServer(8080, System.getProperty("peek2.update", BuildConfig.VERSION_NAME), new byte[4096]);
        CameraServer camera = new CameraServer(CameraServer.Kind.valueOf(System.getProperty("peek2.camera", "HK")));
        ControlBoard board = new ControlBoard(50001);
        update.start();
        camera.start();
        board.start();
        AppRunner app = new AppRunner();
        // the tablet is on a Wi-Fi network (not the crawler's unless -Dpeek2.ssid names it), address 127.0.0.1
        AppRunner.wifi(System.getProperty("peek2.ssid", "office"), "127.0.0.1");
        try {
            app.launch();
            long end = System.currentTimeMillis() + Long.getLong("peek2.seconds", 40) * 1000;
            Activity shown = null;
            int n = 0;
            while (System.currentTimeMillis() < end) {
                app.run(1000);
                if (app.current() != shown) {
                    shown = app.current();
                    report(app, ++n);
                }
            }
            report(app, ++n);
        } finally {
            app.close();
            board.stop();
            camera.stop();
            update.stop();
        }
    }

    private static void report(AppRunner app, int n) throws Exception {
        String name = app.current().getClass().getSimpleName();
        File png = new File("target/start/" + n + "-" + name + ".png");
        app.shot(png);
        System.out.println("SCREEN " + n + ": " + name + "  (" + png + ")");
        for (String text : app.texts()) {
            System.out.println("    " + text.replace('\n', ' '));
        }
    }
}
