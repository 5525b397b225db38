/*
 * Runs two app-level jobs under Robolectric on a landscape tablet configuration. The upload test
 * starts local update and data servers, launches the app through AppRunner and writes sx.txt under
 * the app's neutral save path. It then polls the started-service queue until MyUploadService
 * appears and runs that service by hand with the captured intent. The relaunch test calls
 * restartAPP, checks that the process was killed, runs killSelfService and steps the main looper
 * clock to show that the launch screen opens between 1.9 and 2.1 seconds. Both tests find services
 * by draining the shadow application's started-service queue.
 */
package com.torvatec.peek2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.alratia.cjy.JyCgiUtil;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.service.MyUploadService;
import com.torvatec.peek2.service.killSelfService;
import com.torvatec.peek2.view.ui.WelcomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import standin.UpdateServer;
import standin.UploadServer;

/** J32 data upload, J33 relaunch: each through the app as it joins itself. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class CloudJobsTest {

    /** J32: with the network there at start, the upload service sends sx.txt to the data server and deletes it. */
    @Test
    public void uploadServiceSendsAndDeletesTheDataFile() throws Exception {
        // The update server is given the app's own version name.
        UpdateServer update = new UpdateServer(8080, BuildConfig.VERSION_NAME, new byte[16]);
        UploadServer data = new UploadServer(80);
        update.start();
        data.start();
        AppRunner app = new AppRunner();
        try {
            app.launch();
            // The data file is written only after launch.
            File sx = new File(PathInterface.NEUTRAL_SAVE_PATH + "sx.txt");
            sx.getParentFile().mkdirs();
            Files.write(sx.toPath(), "{\"Dev\":\"MHC\"}\n".getBytes(StandardCharsets.UTF_8));
            Intent start = null;
            // Waits up to 100 rounds; each round runs the app for 100 ms, then drains the
            // started-service queue.
            for (int i = 0; i < 100 && start == null; i++) {
                app.run(100);
                start = startedOrNull(MyUploadService.class);
            }
            assertNotNull("MyUploadService not started", start);
            // The test builds the service from the captured intent and calls onStartCommand with
            // flags 0 and start id 1.
            Robolectric.buildService(MyUploadService.class, start).create().startCommand(0, 1);
            // The deletion is awaited by polling for up to about 10 s.
            for (int i = 0; i < 100 && sx.exists(); i++) Thread.sleep(100);
            assertFalse(sx.exists());
            assertEquals("{\"Dev\":\"MHC\"}\n", data.received.get("sx.txt"));
            // The data server also records the file's path on the device under the src field.
            assertEquals(sx.getPath(), data.received.get("src"));
        } finally {
            app.close();
            data.stop();
            update.stop();
        }
    }

    /** J33: restartAPP starts killSelfService and ends the process; 2 s later the service opens the launch screen. */
    @Test
    public void relaunchServiceStartsTheLaunchScreenAfterTwoSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // The restart delay is 2000 ms, and ShadowProcess records the kill instead of ending the
        // test JVM.
        JyCgiUtil.Companion.getInstance().restartAPP(app, 2000);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Robolectric.buildService(killSelfService.class, started(killSelfService.class)).create().startCommand(0, 1);
        // Only the looper clock moves here. After 1.9 s nothing has been started, and after 2.1 s
        // the launch screen has been.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), launched.getComponent().getClassName());
    }

    private static Intent started(Class<? extends Service> cls) {
        Intent intent = startedOrNull(cls);
        // Fails the test when the service was never started.
        assertNotNull(cls.getSimpleName() + " not started", intent);
        return intent;
    }

    private static Intent startedOrNull(Class<? extends Service> cls) {
        Intent intent;
        // getNextStartedService removes each intent it returns, so intents of other services taken
        // off the queue on the way are lost to later calls.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }
}
