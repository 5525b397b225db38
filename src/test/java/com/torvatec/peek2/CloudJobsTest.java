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
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.Switch;

import com.alratia.cjy.JyCgiUtil;
import com.ralvaro.cloudInfos.CloudConstant;
import com.ralvaro.dialogs.CloudConnectDalog;
import com.ralvaro.services.PreviewSendDataService;
import com.ralvaro.utils.CloudHelper;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.service.MyUploadService;
import com.torvatec.peek2.service.killSelfService;
import com.torvatec.peek2.view.ui.PreviewActivity;
import com.torvatec.peek2.view.ui.WelcomeActivity;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowProcess;

import standin.CloudServer;
import standin.UpdateServer;
import standin.UploadServer;

/** J31 cloud, J32 data upload, J33 relaunch: each through the app as it joins itself. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = CloudJobsTest.CopyingContextImpl.class)
public class CloudJobsTest {

    /** As on a device, a broadcast carries a copy of the intent (the app reuses its intents and removes the extras after sending). */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class CopyingContextImpl extends ShadowContextImpl {
        @Implementation
        @Override
        protected void sendBroadcast(Intent intent) {
            super.sendBroadcast(new Intent(intent));
        }
    }

    /**
     * J31: the connect dialog saves the server, the push service signs in there and the token is kept; with the
     * camera's video flowing the location goes up and the cloud icon turns to "open".
     */
    @Test
    public void connectDialogSignsInKeepsTheTokenAndTurnsTheIcon() throws Exception {
        CloudServer cloud = new CloudServer(0, "inspector", "secret", "abc123", "tok-1");
        cloud.start();
        ServerSocket camera = hkCamera();
        String check = System.setProperty("peek2.INTERNET_CHECK_URL", "http://127.0.0.1:" + cloud.port() + "/");
        AppRunner app = new AppRunner();
        ServiceController<PreviewSendDataService> service = null;
        try {
            app.launch();
            PreviewActivity main = app.runUntil(PreviewActivity.class, 30000);
            for (int i = 0; i < 100 && HkArgs.getInstance().getM_iLogID() < 0; i++) app.run(100);
            app.allowPrompts = false;
            CloudConnectDalog dialog = new CloudConnectDalog();
            dialog.show(main.getSupportFragmentManager(), "cloud");
            app.run(300);
            View form = dialog.getDialog().getWindow().getDecorView();
            type(form, com.torvatec.umeyelibrary.R.id.edt_connCloud_servAddr, "127.0.0.1");
            type(form, com.torvatec.umeyelibrary.R.id.edt_connCloud_servPort, String.valueOf(cloud.port()));
            type(form, com.torvatec.umeyelibrary.R.id.edt_connCloud_userName, "inspector");
            type(form, com.torvatec.umeyelibrary.R.id.edt_connCloud_userPass, "secret");
            type(form, com.torvatec.umeyelibrary.R.id.edt_connCloud_videoAddr, "127.0.0.1");
            ((Switch) form.findViewById(com.torvatec.umeyelibrary.R.id.sw_connCloud)).setChecked(true);
            form.findViewById(com.torvatec.umeyelibrary.R.id.tv2BtnConnCloud_sure).performClick();

            service = Robolectric.buildService(PreviewSendDataService.class, started(PreviewSendDataService.class)).create().startCommand(0, 1);
            for (int i = 0; i < 100 && CloudHelper.getInstance().getmCloudToken() == null; i++) app.run(100);
            assertEquals("tok-1", CloudHelper.getInstance().getmCloudToken());
            assertEquals("127.0.0.1", BaseApplication.getSharedPreferences().getString(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR, null));
            Drawable.ConstantState open = main.getDrawable(R.mipmap.upload_cloud_open).getConstantState();
            for (int i = 0; i < 150 && findIcon(main.getWindow().getDecorView(), open) == null; i++) app.run(100);
            assertNotNull("cloud icon not open", findIcon(main.getWindow().getDecorView(), open));
            assertEquals("00abc123", cloud.locations.get(0).get("onlineid"));
        } finally {
            if (service != null) {
                PreviewSendDataService.sendEndServiceBrocast(RuntimeEnvironment.getApplication());
                app.run(200);
                service.destroy();
            }
            app.close();
            camera.close();
            cloud.stop();
            System.setProperty("peek2.INTERNET_CHECK_URL", check);
        }
    }

    /** J32: with the network there at start, the upload service sends sx.txt to the data server and deletes it. */
    @Test
    public void uploadServiceSendsAndDeletesTheDataFile() throws Exception {
        UpdateServer update = new UpdateServer(8080, BuildConfig.VERSION_NAME, new byte[16]);
        UploadServer data = new UploadServer(80);
        update.start();
        data.start();
        AppRunner app = new AppRunner();
        try {
            app.launch();
            File sx = new File(PathInterface.NEUTRAL_SAVE_PATH + "sx.txt");
            sx.getParentFile().mkdirs();
            Files.write(sx.toPath(), "{\"Dev\":\"MHC\"}\n".getBytes(StandardCharsets.UTF_8));
            Intent start = null;
            for (int i = 0; i < 100 && start == null; i++) {
                app.run(100);
                start = startedOrNull(MyUploadService.class);
            }
            assertNotNull("MyUploadService not started", start);
            Robolectric.buildService(MyUploadService.class, start).create().startCommand(0, 1);
            for (int i = 0; i < 100 && sx.exists(); i++) Thread.sleep(100);
            assertFalse(sx.exists());
            assertEquals("{\"Dev\":\"MHC\"}\n", data.received.get("sx.txt"));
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
        JyCgiUtil.Companion.getInstance().restartAPP(app, 2000);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Robolectric.buildService(killSelfService.class, started(killSelfService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), launched.getComponent().getClassName());
    }

    /** A Hikvision camera on the SDK port (OutInterface.HkVideoPort) that streams an MPEG-PS H.264 key frame every 200 ms. */
    private static ServerSocket hkCamera() throws IOException {
        ServerSocket server = new ServerSocket(8000, 50, InetAddress.getLoopbackAddress());
        byte[] pes = {0, 0, 1, (byte) 0xE0, 0, 12, (byte) 0x80, 0, 0, 0, 0, 0, 1, 0x67, 0x42, 0, 0x1E};
        byte[] pack = new byte[14 + pes.length];
        System.arraycopy(new byte[]{0, 0, 1, (byte) 0xBA, 0x44, 0, 4, 0, 4, 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8}, 0, pack, 0, 14);
        System.arraycopy(pes, 0, pack, 14, pes.length);
        new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> {
                        try (Socket c = client) {
                            while (!server.isClosed()) {
                                c.getOutputStream().write(pack);
                                Thread.sleep(200);
                            }
                        } catch (Exception closed) {
                            // the app or the test ended the connection
                        }
                    }).start();
                } catch (IOException closed) {
                    // the test closed the camera
                }
            }
        }).start();
        return server;
    }

    private static ImageView findIcon(View view, Drawable.ConstantState state) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && ((ImageView) view).getDrawable().getConstantState() == state && view.isShown()) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findIcon(((ViewGroup) view).getChildAt(i), state);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent started(Class<? extends Service> cls) {
        Intent intent = startedOrNull(cls);
        assertNotNull(cls.getSimpleName() + " not started", intent);
        return intent;
    }

    private static Intent startedOrNull(Class<? extends Service> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
