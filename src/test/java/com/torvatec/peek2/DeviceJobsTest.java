package com.torvatec.peek2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alratia.cjy.JySDK;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_SHOWSTRINGINFO;
import com.hikvision.netsdk.NET_DVR_SHOWSTRING_V30;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.model.MHCSettingLiveData;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.ui.PreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.CameraServer;
import standin.ControlBoard;
import standin.UpdateServer;

/**
 * Main-screen device and camera controls (J10-J17, J14 and J19 for the HK, HH and JY cameras, J20), each pressed on PreviewActivity's own views with
 * the app started as a launcher starts it, against the board and camera stand-ins on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class DeviceJobsTest {
    private final AppRunner app = new AppRunner();
    private CameraServer camera;
    private ControlBoard board;
    private UpdateServer update;
    private PreviewActivity main;

    @After
    public void stop() throws Exception {
        app.close();
        if (board != null) board.stop();
        if (camera != null) camera.stop();
        if (update != null) update.stop();
    }

    /** The app started (no update on the server), with the board and a camera of this kind, until video plays. */
    private void start(CameraServer.Kind kind) throws Exception {
        board = AppRunner.bind(() -> {
            ControlBoard b = new ControlBoard(50001);
            b.start();
            return b;
        });
        if (camera == null) {
            camera = AppRunner.bind(() -> AppRunner.camera(kind));
        }
        update = AppRunner.bind(() -> {
            UpdateServer u = new UpdateServer(8080, BuildConfig.VERSION_NAME, new byte[1024]);
            u.start();
            return u;
        });
        AppRunner.wifi("office", "127.0.0.1");
        app.launch();
        main = app.runUntil(PreviewActivity.class, 15000);
        app.allowPrompts = false; // from here on the test answers the app's questions itself
        View noVideo = main.findViewById(R.id.tv_noVideo);
        app.waitFor("video plays", 20000, () -> noVideo.getVisibility() == View.GONE);
        app.waitFor("the board is linked", 10000, () -> !board.commands.isEmpty());
    }

    private boolean received(int... command) {
        synchronized (board.commands) {
            for (int[] c : board.commands) if (Arrays.equals(c, command)) return true;
        }
        return false;
    }

    private void waitForCommand(String what, int... command) throws Exception {
        app.waitFor(what + " " + Arrays.toString(command), 5000, () -> received(command));
    }

    private static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Press and hold (held for the given time), then release. */
    private void hold(View v, long millis) throws Exception {
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f);
        app.run(millis);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The strings the HK camera shows now, read from the camera through the SDK. */
    private static List<String> hkOsd() {
        NET_DVR_SHOWSTRING_V30 osd = new NET_DVR_SHOWSTRING_V30();
        HCNetSDK.getInstance().NET_DVR_GetDVRConfig(HkArgs.getInstance().getM_iLogID(), HCNetSDK.NET_DVR_GET_SHOWSTRING_V30,
                HkArgs.getInstance().getM_iChanNum(), osd);
        List<String> out = new ArrayList<>();
        for (NET_DVR_SHOWSTRINGINFO s : osd.struStringInfo) {
            if (s.wShowString == 1) out.add(new String(s.sString, 0, Math.min(s.wStringSize, s.sString.length), Charset.forName("GBK")).trim());
        }
        return out;
    }

    private static NET_DVR_TIME hkTime(int logId) {
        NET_DVR_TIME time = new NET_DVR_TIME();
        HCNetSDK.getInstance().NET_DVR_GetDVRConfig(logId, HCNetSDK.NET_DVR_GET_TIMECFG, 1, time);
        return time;
    }

    @Test
    public void hkCameraAndBoardControlsDoTheirJobs() throws Exception {
        // the camera's clock is wrong before the app starts
        HCNetSDK sdk = HCNetSDK.getInstance();
        sdk.NET_DVR_Init();
        SharePreferenceUtils.setPtzNetControl(false); // lens moves through the board, not the camera's PTZ
        camera = AppRunner.bind(() -> AppRunner.camera(CameraServer.Kind.HK));
        int login = sdk.NET_DVR_Login_V30("127.0.0.1", 8000, "admin", "your_password", null);
        NET_DVR_TIME wrong = new NET_DVR_TIME();
        wrong.dwYear = 2001;
        wrong.dwMonth = 2;
        wrong.dwDay = 3;
        sdk.NET_DVR_SetDVRConfig(login, HCNetSDK.NET_DVR_SET_TIMECFG, 1, wrong);

        start(CameraServer.Kind.HK);

        // J19 time sync: the camera's clock now reads the tablet's year
        int year = Calendar.getInstance().get(Calendar.YEAR);
        app.waitFor("camera clock synced", 10000, () -> hkTime(login).dwYear == year);

        // J10 light popup: drag the near-light bar, the board gets the level
        main.findViewById(R.id.lightingSet).performClick();
        app.run(300);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        SeekBar near = pop.getContentView().findViewById(R.id.brightness_seekbar1);
        assertTrue("popup laid out", near.getWidth() > 0);
        touch(near, MotionEvent.ACTION_DOWN, near.getWidth() * 0.6f);
        touch(near, MotionEvent.ACTION_UP, near.getWidth() * 0.6f);
        int level = near.getProgress();
        assertTrue("level " + level, level > 0);
        app.waitFor("near light at " + level, 5000, () -> board.lights[1] == level);
        main.findViewById(R.id.lightingSet).performClick();
        assertTrue(!pop.isShowing());

        // J11 ranging: the distance the board measures shows on screen and in the camera's OSD (opens 3 s after the screen resumed)
        app.run(3000);
        main.findViewById(R.id.rangingComposite).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.plusf_ranging_view).getVisibility());
        app.waitFor("board ranges", 5000, () -> board.ranging);
        app.waitFor("distance shown", 5000, () -> text(R.id.ranging_ji_m).equals("01") && text(R.id.ranging_ji_cm).equals("25"));
        app.waitFor("distance in OSD " + hkOsd(), 5000, () -> hkOsd().toString().contains("1.25M"));
        main.findViewById(R.id.rangingComposite).performClick();
        app.waitFor("ranging off", 5000, () -> !board.ranging);
        assertEquals(View.GONE, main.findViewById(R.id.plusf_ranging_view).getVisibility());

        // J13 auto level; J15 up/down held and released at the speed the selector shows (Fast, 2)
        int speed = 2;
        main.findViewById(R.id.resetFirstPlace).performClick();
        waitForCommand("auto level", 1, speed, 6);
        board.commands.clear();
        hold(main.findViewById(R.id.moveUp), 400);
        waitForCommand("up", 1, speed, 1);
        waitForCommand("stop", 1, speed, 0);
        board.commands.clear();
        hold(main.findViewById(R.id.moveDown), 400);
        waitForCommand("down", 1, speed, 2);
        waitForCommand("stop", 1, speed, 0);
        // the selector cycles Slow, Medium, Fast; the board's frames carry 0, 1, 2
        int[] labels = {R.string.speedS, R.string.SpeedM, R.string.speedH};
        for (int chosen = 0; chosen < 3; chosen++) {
            main.findViewById(R.id.moveSpeed).performClick();
            assertEquals(main.getString(labels[chosen]), text(R.id.tvMoveSpeed));
            board.commands.clear();
            hold(main.findViewById(R.id.moveUp), 400);
            waitForCommand("up", 1, chosen, 1);
            waitForCommand("stop", 1, chosen, 0);
        }

        // J14 focus panel and lens (zoom, focus) through the board
        View focusPanel = main.findViewById(R.id.plusf_focuse_view);
        main.findViewById(R.id.plusf_btn_focuse).performClick();
        assertEquals(View.VISIBLE, focusPanel.getVisibility());
        board.commands.clear();
        hold(main.findViewById(R.id.focuse1_add), 400);
        waitForCommand("focus add", 6, 4, 0);
        waitForCommand("lens stop", 6, 0, 0);
        app.run(400);
        hold(main.findViewById(R.id.zoom1_add), 400);
        waitForCommand("zoom add", 6, 2, 0);
        assertEquals("zooming hides the focus panel", View.GONE, focusPanel.getVisibility());
        // with network PTZ on, the lens moves through the camera's SDK instead
        SharePreferenceUtils.setPtzNetControl(true);
        app.run(400);
        holdUntilCamera(R.id.zoom1_add, "PTZ", "11 0", "11 1");
        main.findViewById(R.id.plusf_btn_focuse).performClick();
        holdUntilCamera(R.id.focuse1_add, "PTZ", "14 0", "14 1");
        SharePreferenceUtils.setPtzNetControl(false);

        // J16 double tap hides both side panels, again shows them; the pressure gauge toggles its panel
        View left = main.findViewById(R.id.plusf_preview_leftcontrol);
        View move = main.findViewById(R.id.plusf_preview_movecontrol);
        View hide = main.findViewById(R.id.onIsHide);
        hide.performClick();
        hide.performClick();
        app.waitFor("panels hidden", 3000, () -> left.getVisibility() == View.GONE && move.getVisibility() == View.GONE);
        app.run(1200);
        hide.performClick();
        hide.performClick();
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, move.getVisibility());
        View pressure = main.findViewById(R.id.ll_air_pressure);
        main.findViewById(R.id.pressure_gauge).performClick();
        assertEquals(View.VISIBLE, pressure.getVisibility());
        main.findViewById(R.id.pressure_gauge).performClick();
        assertEquals(View.GONE, pressure.getVisibility());

        // J17 debug mode: hold the close button and tap the debug spot 6 times; then the fatigue test dialog
        View close = main.findViewById(R.id.preview_closeApp);
        View debugSpot = main.findViewById(R.id.plusf_nsp3ct_debug);
        View debugPanel = main.findViewById(R.id.llDebugTestContainMain1);
        assertEquals(View.GONE, debugPanel.getVisibility());
        touch(close, MotionEvent.ACTION_DOWN, 1);
        for (int i = 0; i < 6; i++) debugSpot.performClick();
        touch(close, MotionEvent.ACTION_UP, 1);
        app.run(300);
        assertEquals(View.VISIBLE, debugPanel.getVisibility());
        assertTrue("released, the debug spot is off again", !debugSpot.isEnabled());
        // the release is also a tap on the close button: its exit question is declined
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogNormalFragment")).dismiss();
        assertTrue(SharePreferenceUtils.getOpenTiaoshiModel());
        main.findViewById(R.id.tv2BtnFatigued).performClick();
        app.run(300);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("fatiguedMhcDialog"));

        // J12 defog: on with a countdown from 120 s; a tap again turns it off and the countdown goes away
        TextView countdown = main.findViewById(R.id.tv_clearFog);
        View fog = main.findViewById(R.id.llFogBg);
        fog.performClick();
        app.waitFor("defog on", 5000, () -> board.defog);
        app.waitFor("countdown", 3000, () -> countdown.getVisibility() == View.VISIBLE && Integer.parseInt(countdown.getText().toString()) > 110);
        fog.performClick();
        app.waitFor("defog off", 5000, () -> !board.defog);
        app.waitFor("countdown gone", 3000, () -> countdown.getVisibility() == View.GONE);

        // J17 fatigue test, started from its dialog: the crawler tilts up and defogs by itself; stopped from it again
        board.commands.clear();
        View start = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fatiguedMhcDialog")).getDialog()
                .findViewById(R.id.tv2BtnStartFatiguedDf1);
        start.performClick();
        waitForCommand("fatigue tilts up", 1, speed, 1);
        app.waitFor("fatigue defogs", 5000, () -> board.defog);
        main.findViewById(R.id.tv2BtnFatigued).performClick();
        app.run(300);
        start = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fatiguedMhcDialog")).getDialog()
                .findViewById(R.id.tv2BtnStartFatiguedDf1);
        start.performClick();
        app.waitFor("lights off at the stop", 5000, () -> board.lights[1] == 0);
        app.waitFor("tilt stopped at the end of its run", 35000, () -> received(1, speed, 0));
    }

    @Test
    public void playerFollowsTheFullscreenAndResolutionSettings() throws Exception {
        SharePreferenceUtils.setFullscreenMode(false);
        start(CameraServer.Kind.HH);

        // J20 fullscreen from the settings LiveData: the video fills its frame, the record label moves up
        TextureView video = findTexture(main.findViewById(R.id.fl_frontCameraFragementContainer));
        assertNotNull(video);
        SharePreferenceUtils.setFullscreenMode(true);
        MHCSettingLiveData live = MHCSettingLiveData.Companion.getInstance();
        MHCSettingLiveData.MHCSetMode mode = live.getValue();
        mode.setFULLSCREEN(MHCSettingLiveData.Companion.getKE_FULLSCREEN_ON());
        live.setValue(mode);
        app.run(300);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().width);
        int fullMargin = ((ViewGroup.MarginLayoutParams) main.findViewById(R.id.recordComposite).getLayoutParams()).topMargin;
        SharePreferenceUtils.setFullscreenMode(false);
        mode.setFULLSCREEN(MHCSettingLiveData.Companion.getKE_FULLSCREEN_OFF());
        live.setValue(mode);
        app.run(300);
        int normalMargin = ((ViewGroup.MarginLayoutParams) main.findViewById(R.id.recordComposite).getLayoutParams()).topMargin;
        assertTrue(fullMargin + " < " + normalMargin, fullMargin < normalMargin);

        // J20 resolution re-setup: a new player is built in the same frame
        mode.setRESOLUTION_MODE(MHCSettingLiveData.Companion.getKE_RESOLUTION_SET());
        live.setValue(mode);
        app.run(300);
        TextureView again = findTexture(main.findViewById(R.id.fl_frontCameraFragementContainer));
        assertNotNull(again);
        assertTrue("player rebuilt", again != video);
        assertEquals(MHCSettingLiveData.Companion.getKE_RESOLUTION_MODE(), live.getValue().getRESOLUTION_MODE());
    }

    /** The texts the HH camera shows, as its CGI keeps them. */
    private String hhOsd() {
        StringBuilder all = new StringBuilder();
        for (int i = 1; i <= 5; i++) all.append(camera.written("OSD" + i + "Str")).append('|');
        return all.toString();
    }

    /** Holds a lens button until the camera has the move under this field, then lets go until it has the stop. */
    private void holdUntilCamera(int id, String field, String move, String stop) throws Exception {
        View v = main.findViewById(id);
        touch(v, MotionEvent.ACTION_DOWN, 1);
        app.waitFor("camera " + move, 5000, () -> move.equals(camera.written(field)));
        touch(v, MotionEvent.ACTION_UP, 1);
        app.waitFor("camera " + stop, 5000, () -> stop.equals(camera.written(field)));
        app.run(400);
    }

    @Test
    public void hhCameraGetsItsClockOsdAndLensCommandsOverItsCgi() throws Exception {
        start(CameraServer.Kind.HH);
        // J19 time sync: the camera's clock is set to the tablet's
        app.waitFor("camera clock set", 15000, () -> camera.written("localtime") != null);
        assertTrue(Math.abs(Long.parseLong(camera.written("localtime")) - System.currentTimeMillis()) < 60000);
        // J19 OSD: the measured distance goes into the camera's text (ranging opens 3 s after the screen resumed)
        app.run(3000);
        main.findViewById(R.id.rangingComposite).performClick();
        app.waitFor("distance in OSD", 10000, () -> hhOsd().contains("1.25M"));
        // J14 zoom and focus go to the camera, not the board
        holdUntilCamera(R.id.zoom1_add, "command", "13", "0");
        holdUntilCamera(R.id.focuse1_add, "command", "11", "0");
    }

    private static int jyConnection() {
        JySDK.getInstance().init();
        return JySDK.getInstance().conn("127.0.0.1", 30001, "admin", "", null);
    }

    @Test
    public void jyCameraGetsItsClockOsdLensAndFocusModeOverItsSdkAndCgi() throws Exception {
        // the camera's clock is wrong before the app starts
        camera = AppRunner.bind(() -> AppRunner.camera(CameraServer.Kind.JY));
        JySDK.getInstance().setDevTime(jyConnection(), 2001, 2, 3, 4, 5, 6);
        SharePreferenceUtils.setAutoFocusMode(true);
        start(CameraServer.Kind.JY);
        // J19 time sync and OSD through the SDK
        int year = Calendar.getInstance().get(Calendar.YEAR);
        app.waitFor("camera clock synced", 10000, () -> JySDK.getInstance().getDevTime(jyConnection()).getYear() == year);
        app.run(3000);
        main.findViewById(R.id.rangingComposite).performClick();
        app.waitFor("distance in OSD", 10000, () -> String.valueOf(camera.written("OSD")).contains("1.25M"));
        // J14: opening the manual focus panel sets focus mode 2, closing it mode 0
        main.findViewById(R.id.plusf_btn_focuse).performClick();
        app.waitFor("manual focus mode", 5000, () -> "2".equals(camera.written("focusMode")));
        app.run(300);
        main.findViewById(R.id.plusf_btn_focuse).performClick();
        app.waitFor("auto focus mode", 5000, () -> "0".equals(camera.written("focusMode")));
        // J14 zoom through the SDK
        app.run(400);
        holdUntilCamera(R.id.zoom1_add, "PTZ", "zoomIn", "stop");
    }

    @Test
    public void rangingReopensNoSoonerThan3sAndHoldButtonsIgnoreRepressesWithin300ms() throws Exception {
        SharePreferenceUtils.setPtzNetControl(false);
        start(CameraServer.Kind.HK);
        app.run(3000);
        View ranging = main.findViewById(R.id.rangingComposite);
        ranging.performClick();
        ranging.performClick();
        ranging.performClick(); // at once after closing: refused
        assertEquals(main.getString(R.string.operatTooFast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.plusf_ranging_view).getVisibility());
        app.run(3100);
        ranging.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.plusf_ranging_view).getVisibility());

        // a press again within 300 ms of the last one starts nothing: the crawler stays stopped
        View up = main.findViewById(R.id.moveUp);
        touch(up, MotionEvent.ACTION_DOWN, 1);
        touch(up, MotionEvent.ACTION_UP, 1);
        touch(up, MotionEvent.ACTION_DOWN, 1);
        app.run(600);
        board.commands.clear();
        app.run(600);
        waitForCommand("still stop", 1, 2, 0);
        assertTrue(!received(1, 2, 1));
        touch(up, MotionEvent.ACTION_UP, 1);

        // a held button whose touch is cancelled stops the crawler as a release does
        app.run(400);
        touch(up, MotionEvent.ACTION_DOWN, 1);
        waitForCommand("moving up", 1, 2, 1);
        board.commands.clear();
        touch(up, MotionEvent.ACTION_CANCEL, 1);
        waitForCommand("stopped at the cancel", 1, 2, 0);
    }

    private static TextureView findTexture(View v) {
        if (v instanceof TextureView) return (TextureView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextureView t = findTexture(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
