/*
 * Robolectric tests that drive the app from its main preview screen as a user would. Before each
 * test, start() brings up an update server and a Wi-Fi network on the local address, launches the
 * app and waits for the preview screen. The first test toggles full-screen mode, changes the
 * record settings against a fake camera, and cancels a video resolution change. The second test
 * writes pictures into day folders, checks how the file browser groups them, moves them all to the
 * recycle bin and restores one.
 */
package com.torvatec.peek2.view.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

import com.torvatec.peek2.AppRunner;
import com.torvatec.peek2.BuildConfig;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.FileGroupInfo;
import com.torvatec.peek2.model.MHCSettingLiveData;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.ui.adapters.filegrous.FileGroupAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.CameraServer;
import standin.UpdateServer;

/** J23 settings and J22 file browser, each opened from the main screen's button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class SettingsFilesTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own runner and launches
     * the app afresh.
     */
    private final AppRunner app = new AppRunner();
    private UpdateServer update;
    /**
     * This is set only by the first test, so stop() checks it for null.
     */
    private CameraServer camera;
    private PreviewActivity main;

    @Before
    public void start() throws Exception {
        // The server is started before the launch so it is already listening when the app starts.
        UpdateServer server = new UpdateServer(8080, BuildConfig.VERSION_NAME, new byte[16]);
        server.start();
        // The field is assigned only after start() succeeds, so stop() never stops a server that
        // did not start.
        update = server;
        AppRunner.wifi("office", "127.0.0.1");
        app.launch();
        // This is the longest wait in the class, because the preview screen comes only after the
        // whole app launch.
        main = app.runUntil(PreviewActivity.class, 15000);
    }

    @After
    public void stop() throws Exception {
        app.close();
        if (update != null) update.stop();
        if (camera != null) camera.stop();
    }

    @Test
    public void settingsFromTheMainScreenSaveAndApplyFullscreen() throws Exception {
        main.findViewById(R.id.preview_setting).performClick();
        SettingActivity settings = app.runUntil(SettingActivity.class, 3000);
        settings.findViewById(R.id.advance_settingRd).performClick();
        app.run(100);
        CompoundButton fullscreen = settings.findViewById(R.id.tv_swFullscreenMode);
        // The expected state is the opposite of the switch's current state, so the test holds
        // whichever way the switch started.
        boolean on = !fullscreen.isChecked();
        fullscreen.performClick();
        app.run(100);
        assertEquals(on, SharePreferenceUtils.getFullscreenMode());
        // The live value must follow the saved preference, using the matching on or off constant.
        assertEquals(on ? MHCSettingLiveData.Companion.getKE_FULLSCREEN_ON() : MHCSettingLiveData.Companion.getKE_FULLSCREEN_OFF(),
                MHCSettingLiveData.Companion.getInstance().getValue().getFULLSCREEN());

        // record settings: the record button's kanban question, the app's own OSD, the camera's stream resolution
        camera = new CameraServer(CameraServer.Kind.JY);
        // The camera is started before the record dialog opens so its resolution list can be
        // fetched while app.run(1000) goes on below.
        camera.start();
        settings.findViewById(R.id.tv_advance_recordSet).performClick();
        app.run(100);
        // The record dialog is taken to be the most recently opened dialog.
        Dialog record = app.dialogs().get(app.dialogs().size() - 1);
        record.findViewById(R.id.tv_advance_recordKanban).performClick();
        // The check comes with no app.run, so the click must write the preference straight away.
        assertTrue(BaseApplication.getSharedPreferences().getBoolean("KEY_IS_OPEN_RECORD_KANBAN", false));
        record.findViewById(R.id.swSrtOsd).performClick();
        assertFalse(SharePreferenceUtils.getIsUseCameraOsd());
        app.run(1000); // the camera's resolutions arrive
        record.findViewById(R.id.sp_resolution_set_model).performClick();
        // The spinner's choices are read from the most recent popup window the shadow application
        // saw.
        ListView resolutions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.spinner_content);
        assertEquals(3, resolutions.getCount());
        // Picking position 1 of the 3 choices must make the app write 1280x720 to the camera.
        resolutions.performItemClick(null, 1, 1);
        app.run(1000);
        assertEquals("1280x720", camera.written("resolution"));

        // camera settings, video resolution: another choice that is cancelled goes nowhere
        settings.findViewById(R.id.tv_advance_cameraSet).performClick();
        app.run(300);
        app.allowPrompts = false;
        app.find(R.id.tv2btnVideoResolution).performClick();
        app.run(300);
        RadioButton v720 = (RadioButton) app.find(R.id.rb_V720P);
        (v720.isChecked() ? app.find(R.id.rb_V960P) : v720).performClick();
        app.find(R.id.tv2Btn_cancelVResolution).performClick();
        app.run(9000); // the camera's settings are tried for up to 7.5 s before the re-login
        // getBroadcastIntents lists every broadcast sent since launch, so a re-login from any
        // earlier step in this test would also fail here.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertFalse("re-login after cancel", "data.receiver".equals(sent.getAction()));
        }
    }

    @Test
    public void filesAreGroupedByDayAndARestoredFileGoesBackWhereItWas() throws Exception {
        // The files go under the app's local picture folder, one subfolder per day, as the browser
        // expects.
        File root = new File(FileUtil.getFileSavePath() + PathInterface.local_picture_path);
        File older = file(root, "2026-12-14/A1.jpg");
        File newer = file(root, "2026-12-15/B1.jpg");
        File newerXml = file(root, "2026-12-15/B1.xml");
        // B2 needs no variable because the test only counts it.
        file(root, "2026-12-15/B2.jpg");

        main.findViewById(R.id.preview_picture).performClick();
        FileShowNewFActivity files = app.runUntil(FileShowNewFActivity.class, 3000);
        files.findViewById(R.id.isShowPicture).performClick();
        app.run(100);
        // The adapter is read from the activity's private field so its grouped data can be checked
        // directly.
        FileGroupAdapter adapter = ReflectionHelpers.getField(files, "adapter");
        List<FileGroupInfo> groups = adapter.getAllData();
        assertEquals("newest day first", "2026-12-15", groups.get(0).getFileDir());
        // The newest day has B1.jpg and B2.jpg, so a count of 2 means the B1.xml side-car is not
        // listed as a file.
        assertEquals(2, groups.get(0).getFileList().size());
        assertEquals("2026-12-14", groups.get(1).getFileDir());
        assertEquals(1, groups.get(1).getFileList().size());

        // select all, delete to the recycle bin (the user says "sure")
        files.findViewById(R.id.compositeImgTv_pic_edit).performClick();
        files.findViewById(R.id.cit_file_all_choose).performClick();
        files.findViewById(R.id.cit_file_delete).performClick();
        app.run(300);
        // The side-car must go with its picture, not only the pictures themselves.
        assertFalse(newer.exists() || older.exists() || newerXml.exists());
        assertTrue(adapter.getAllData().isEmpty());

        // the recycle bin: restore B1
        files.findViewById(R.id.citDeleteFind).performClick();
        app.run(300);
        View restore = null;
        // Each showing dialog's view tree is searched for a row that names B1.
        for (Dialog d : app.dialogs()) {
            if (d.isShowing()) restore = restoreButtonOf(d.getWindow().getDecorView(), "B1");
        }
        assertTrue("B1 in the recycle bin: " + app.texts(), restore != null);
        restore.performClick();
        app.waitFor("B1 restored", 5000, newer::exists);
        // The content is the bytes file() wrote ("B1.jpg"), which shows the original file came
        // back and not a new one.
        assertArrayEquals("B1.jpg".getBytes(), Files.readAllBytes(newer.toPath()));
        app.waitFor("its side-car too", 5000, newerXml::exists); // moved back after the picture, on the restore's thread
        // Only B1 was restored, so A1 stays in the recycle bin.
        assertFalse(older.exists());
    }

    /**
     * Missing day folders are created, and each file's content is its own name: for example
     * 2026-12-15/B1.jpg holds the bytes of "B1.jpg".
     */
    private static File file(File root, String path) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), f.getName().getBytes());
        return f;
    }

    /** The restore button of the smallest part of the recycle bin that shows the file's name (its row). */
    private static View restoreButtonOf(View v, String name) {
        // Children are searched before the group itself, so the deepest group that has both a
        // restore button and the name wins. That is the row, not the whole list.
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = restoreButtonOf(g.getChildAt(i), name);
            if (found != null) return found;
        }
        View button = g.findViewById(R.id.tvFileRestore);
        // The name check is a substring test on the joined texts, so "B1" would also match a row
        // showing "B10".
        return button != null && texts(g).contains(name) ? button : null;
    }

    private static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        // List.toString joins the texts as "[a, b]", which is what contains() in restoreButtonOf
        // searches.
        return out.toString();
    }

    private static void collect(View v, List<String> out) {
        // Subclasses of TextView, such as Button, are collected too.
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
