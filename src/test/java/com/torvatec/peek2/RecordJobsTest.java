/*
 * Drives the whole app under Robolectric through its main preview screen, against local servers
 * for the update check, the camera and, in one test, the control board, tapping views and waiting
 * on conditions through AppRunner. Each test sets preferences and the free space the app sees on
 * its save path, starts the app with open, then checks what recording leaves on disk: files in
 * today's video folder, kanban clips, subtitle and XML side-cars, and a backup copy in the granted
 * Download folder. start must run before open, so the servers and Wi-Fi exist before launch, and
 * stop closes the app before the servers it talks to.
 */
package com.torvatec.peek2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.ui.PictureEditActivity;
import com.torvatec.peek2.view.ui.PreviewActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import standin.CameraServer;
import standin.ControlBoard;
import standin.UpdateServer;

/** J05-J09 on the main screen: record, kanban clip, pause/resume, capture with the picture editor, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class RecordJobsTest {
    /**
     * 262144 × 4096 bytes is 2^30 bytes, so a GB in these tests is a GiB, and every gb argument is
     * scaled by this count.
     */
    private static final int GB = 262144; // ShadowStatFs blocks of 4096 bytes
    /**
     * JUnit builds a new instance for each test, so each test gets its own runner.
     */
    private final AppRunner app = new AppRunner();
    private UpdateServer update;
    private CameraServer camera;
    private PreviewActivity main;

    @Before
    public void start() throws Exception {
        update = AppRunner.bind(() -> {
            UpdateServer u = new UpdateServer(8080, BuildConfig.VERSION_NAME, new byte[1024]);
            u.start();
            return u;
        });
        camera = AppRunner.bind(() -> AppRunner.camera(CameraServer.Kind.HK));
        AppRunner.wifi("office", "127.0.0.1");
    }

    @After
    public void stop() throws Exception {
        // The app closes before the servers stop, so it is not left talking to a server that is
        // gone; the null checks cover a start that failed before a field was set.
        app.close();
        if (camera != null) camera.stop();
        if (update != null) update.stop();
    }

    /** Starts the app and waits for live video, with the given free space on the save path. */
    private void open(double freeGb) throws Exception {
        app.launch();
        main = app.runUntil(PreviewActivity.class, 15000);
        app.allowPrompts = false; // the test answers the app's dialogs itself
        // Free space is registered after launch and before the video wait, so the checks the app
        // makes at record time see this value.
        freeSpace(freeGb);
        // Waits up to 20 s for the no-video label to be hidden, which the test takes as the sign
        // of live video.
        app.waitFor("video plays", 20000, () -> main.findViewById(R.id.tv_noVideo).getVisibility() == View.GONE);
    }

    private void freeSpace(double gb) {
        // Total is 32 GB; free and available both get gb × GB truncated to an int, e.g. 0.3 gives
        // 78643 blocks of 4096 bytes, about 307.2 MB.
        ShadowStatFs.registerStats(FileUtil.getFileSavePath(), 32 * GB, (int) (gb * GB), (int) (gb * GB));
    }

    private boolean shows(String text) {
        return app.texts().contains(text);
    }

    private void tap(int id) throws Exception {
        // Waits up to 5 s for the view, naming it by resource entry name on failure, then clicks
        // and lets the app run 200 ms so dialogs and posted work from the click settle before the
        // next step.
        app.waitFor("view " + main.getResources().getResourceEntryName(id), 5000, () -> app.find(id) != null);
        app.find(id).performClick();
        app.run(200);
    }

    /** Starts a new kanban clip under this name from the record button, without a record head. */
    private void newKanbanClip(String name) throws Exception {
        tap(R.id.Records);
        app.waitFor("kanban asked", 5000, () -> shows(main.getString(R.string.isAddKanbanToRecord)));
        // Cancelling the kanban question brings up the clip chooser, where the new-clip button and
        // the name field are.
        tap(R.id.normal_dialog_cancel);
        tap(R.id.tv_btn_addNewKanban);
        ((TextView) app.find(R.id.edt_message)).setText(name);
        tap(R.id.normal_dialog_sure);
        app.waitFor("record head asked", 5000, () -> shows(main.getString(R.string.isAddRecordHead)));
        // Cancelling the head question starts the clip with no record head.
        tap(R.id.normal_dialog_cancel);
    }

    private File videoDir() {
        // The folder name is the date in yyyy-MM-dd, taken at the moment of the call.
        return new File(FileUtil.getFileSavePath() + PathInterface.local_video_path + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    private File videoFile(String suffix) {
        // listFiles gives null while the folder does not exist yet, hence the null check; when
        // several files match, whichever listFiles returns first is used.
        File[] files = videoDir().listFiles((d, n) -> n.endsWith(suffix));
        return files == null || files.length == 0 ? null : files[0];
    }

    /** The chunks of an AVI file's movi list, up to its idx1 index when the file is closed. */
    private static byte[] moviChunks(byte[] avi) {
        // ISO-8859-1 maps each byte to one char, so string indexes are byte offsets in the array.
        String text = new String(avi, StandardCharsets.ISO_8859_1);
        // Skips the four bytes of the "movi" tag; if the tag is missing, indexOf gives -1 and from
        // becomes 3.
        int from = text.indexOf("movi") + 4;
        int to = text.lastIndexOf("idx1");
        // A still-open file has no idx1 past movi yet, so the copy then runs to the end of the
        // data.
        return Arrays.copyOfRange(avi, from, to > from ? to : avi.length);
    }

    private String recordLabel() {
        return ((TextView) main.findViewById(R.id.recordComposite)).getText().toString();
    }

    @Test
    public void recordWithAHeadCaptureAndEditAPictureThenStop() throws Exception {
        SharePreferenceUtils.setIsUseCameraOsd(false); // the app draws the OSD and writes the subtitles
        open(8);

        tap(R.id.Records);
        app.waitFor("record head asked", 5000, () -> shows(main.getString(R.string.isAddRecordHead)));
        tap(R.id.normal_dialog_sure);
        ((TextView) app.find(R.id.edt_taskName)).setText("Main St");
        ((TextView) app.find(R.id.edt_startWell)).setText("W1");
        ((TextView) app.find(R.id.endWell)).setText("W2");
        tap(R.id.tv2Btn_sure);
        app.waitFor("asked to keep the new head", 5000, () -> shows(main.getString(R.string.AddRecordHeadBeforeExit)));
        // Keeping the new head is the step that starts recording, which the next wait detects as a
        // non-empty .mp4.
        tap(R.id.normal_dialog_sure);
        app.waitFor("recording", 15000, () -> videoFile(".mp4") != null && videoFile(".mp4").length() > 0);
        app.waitFor("timer counts", 5000, () -> !recordLabel().equals("00:00:00") && !recordLabel().isEmpty());

        tap(R.id.img2btnCapture);
        app.waitFor("edit prompt", 10000, () -> app.find(R.id.dialog_captureTishi_sure) != null);
        // The capture prompt's confirm button opens the picture editor, where one defect is added
        // with the first style from que_xian_style and the name PL.
        tap(R.id.dialog_captureTishi_sure);
        PictureEditActivity edit = app.runUntil(PictureEditActivity.class, 5000);
        tap(R.id.capture_add);
        ((TextView) app.find(R.id.capture_quexian_style_sp)).setText(main.getResources().getStringArray(R.array.que_xian_style)[0]);
        ((TextView) app.find(R.id.capture_quexian_name_sp)).setText("PL");
        tap(R.id.quexian_sure);
        tap(R.id.add_textToImg);
        assertTrue(edit.isFinishing());
        // Robolectric does not route a finishing activity's result back to its caller, so the test
        // hands it to the main screen with receiveResult and drops the editor from the runner's
        // screens.
        Intent result = shadowOf(edit).getResultIntent();
        shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), result);
        app.screens.remove(edit);

        // Gives the app one second to apply the edited picture before the record button is tapped
        // again to stop.
        app.run(1000);
        tap(R.id.Records);
        // After stopping, the file name gains a [1] prefix, matching the one defect added in the
        // editor.
        app.waitFor("renamed with the defect count", 10000, () -> videoFile(".mp4") != null && videoFile(".mp4").getName().startsWith("[1]"));
        app.waitFor("timer reset", 5000, () -> recordLabel().equals("00:00:00"));
        File srt = videoFile(".srt");
        assertNotNull("subtitle side-car", srt);
        // The subtitle file is read as GB2312 and must carry the task name typed into the head
        // form.
        assertTrue(new String(Files.readAllBytes(srt.toPath()), "GB2312").contains("Main St"));
        File xml = videoFile(".xml");
        assertNotNull("recording xml", xml);
        // The recording's XML is read as UTF-8 and must carry the defect name PL.
        assertTrue(new String(Files.readAllBytes(xml.toPath()), "UTF-8").contains("PL"));
        // the backup in the folder the user granted: the whole recording, under its new name only
        File mp4 = videoFile(".mp4");
        // The list must be exactly one entry whose name and length equal the renamed file's, so a
        // copy under the old name or a partial copy keeps the wait going until it times out.
        app.waitFor("backup copy", 10000, () -> copies(new File(Environment.getExternalStorageDirectory(), "Download"), ".mp4")
                .equals(List.of(mp4.getName() + ":" + mp4.length())));
    }

    /** The files with this suffix under the folder, as name:length. */
    private static List<String> copies(File dir, String suffix) {
        List<String> out = new java.util.ArrayList<>();
        File[] files = dir.listFiles();
        // Walks sub-folders recursively; a folder listFiles cannot read counts as empty.
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) out.addAll(copies(f, suffix));
            else if (f.getName().endsWith(suffix)) out.add(f.getName() + ":" + f.length());
        }
        return out;
    }

    @Test
    public void kanbanClipThenAnAviRecordingWithItPausedResumedAndExitRefusedWhileRecording() throws Exception {
        SharePreferenceUtils.setRecordFormat(0); // AVI
        SharePreferenceUtils.setCanRecordPause(true);
        // Turns on the kanban feature by its raw preference key; commit writes synchronously,
        // before the app starts.
        BaseApplication.getSharedPreferences().edit().putBoolean("KEY_IS_OPEN_RECORD_KANBAN", true).commit();
        open(8);

        // a new kanban clip: named, recorded into the kanban folder, stopped from the pause dialog
        newKanbanClip("entrance");
        // With the format set to AVI, the clip is named <name>.avi in the kanban folder.
        File kanban = new File(FileUtil.getFileSavePath() + PathInterface.local_kanban_path + "entrance.avi");
        app.waitFor("kanban clip recording", 10000, () -> kanban.length() > 0);
        tap(R.id.Records);
        // A clip is stopped through the record button's dialog, whose stop button ends it.
        tap(R.id.tv_record_stop);
        app.waitFor("kanban clip stopped", 5000, () -> recordLabel().equals("00:00:00"));
        // The clip's final size; the next recording starts with the clip, so its file must grow
        // past this.
        long clip = kanban.length();

        // the recording starts with the chosen clip
        tap(R.id.Records);
        app.waitFor("kanban asked", 5000, () -> shows(main.getString(R.string.isAddKanbanToRecord)));
        tap(R.id.normal_dialog_cancel);
        // The chooser list must hold exactly the one clip just made; its item is picked and
        // confirmed.
        app.waitFor("clip listed", 5000, () -> app.find(R.id.rcv_list) != null && ((RecyclerView) app.find(R.id.rcv_list)).getChildCount() == 1);
        ((RecyclerView) app.find(R.id.rcv_list)).getChildAt(0).findViewById(R.id.item).performClick();
        tap(R.id.normal_dialog_sure);
        app.waitFor("record head asked", 5000, () -> shows(main.getString(R.string.isAddRecordHead)));
        tap(R.id.normal_dialog_cancel);
        app.waitFor("recording after the clip", 10000, () -> videoFile(".avi") != null && videoFile(".avi").length() > clip);
        byte[] recorded = Files.readAllBytes(videoFile(".avi").toPath());
        // Bytes 0 to 3 must read RIFF and bytes 8 to 11 "AVI " with its trailing space, so joined
        // with a space they give "RIFF AVI "; bytes 4 to 7 hold the size and are skipped.
        assertEquals("RIFF AVI ", new String(recorded, 0, 4, StandardCharsets.ISO_8859_1) + " " + new String(recorded, 8, 4, StandardCharsets.ISO_8859_1));
        byte[] clipFrames = moviChunks(Files.readAllBytes(kanban.toPath()));
        assertTrue("clip has frames", clipFrames.length > 0);
        // The recording's movi data must begin with exactly the clip's frames, byte for byte.
        assertArrayEquals("the clip's frames come first", clipFrames, Arrays.copyOf(moviChunks(recorded), clipFrames.length));

        // no exit while recording
        tap(R.id.preview_closeApp);
        // While recording, the close button only shows a message asking to stop first, and its
        // confirm button just dismisses it.
        app.waitFor("exit refused", 5000, () -> shows(main.getString(R.string.pleaseStopRecordingFirst)));
        tap(R.id.normal_dialog_sure);

        // pause: the timer holds; resume: it counts on
        app.waitFor("timer counts", 5000, () -> !recordLabel().equals("00:00:00"));
        tap(R.id.Records);
        tap(R.id.tv_record_pause);
        app.waitFor("paused", 5000, () -> recordLabel().equals(main.getString(R.string.alreadyPause)));
        // Waits 500 ms for writes in flight before measuring, then 1500 ms more in which the label
        // must stay on the pause text and the size must not change.
        app.run(500);
        long paused = videoFile(".avi").length();
        app.run(1500);
        assertEquals(main.getString(R.string.alreadyPause), recordLabel());
        assertEquals("nothing written while paused", paused, videoFile(".avi").length());
        tap(R.id.Records);
        // Tapping record while paused resumes, which the continue toast confirms.
        assertEquals(main.getString(R.string.record_continue), ShadowToast.getTextOfLatestToast());
        app.waitFor("counting again", 5000, () -> recordLabel().matches("\\d\\d:\\d\\d:\\d\\d"));
        app.waitFor("written again", 5000, () -> videoFile(".avi").length() > paused);

        tap(R.id.Records);
        tap(R.id.tv_record_stop);
        app.waitFor("stopped", 5000, () -> recordLabel().equals("00:00:00"));

        // exit asks first (its sure ends the process with System.exit, so the test stops at the question)
        tap(R.id.preview_closeApp);
        app.waitFor("exit asked", 5000, () -> shows(main.getString(R.string.exitAppSure)));
        assertNotNull(app.find(R.id.normal_dialog_sure));
        tap(R.id.normal_dialog_cancel);
        // After cancelling, the screen is still open and the exit question is gone.
        assertTrue(!main.isFinishing() && !shows(main.getString(R.string.exitAppSure)));
    }

    @Test
    public void aNewKanbanClipEndsAfter30sAndDefogTurnsItselfOffAfter120s() throws Exception {
        BaseApplication.getSharedPreferences().edit().putBoolean("KEY_IS_OPEN_RECORD_KANBAN", true).commit();
        // Port 50001; the test reads the board's commands to know the app has linked and its defog
        // flag to follow the defog state.
        ControlBoard board = new ControlBoard(50001);
        board.start();
        try {
            open(8);
            app.waitFor("the board is linked", 10000, () -> !board.commands.isEmpty());
            tap(R.id.llFogBg);
            app.waitFor("defog on", 5000, () -> board.defog);
            long defogOn = System.currentTimeMillis();

            newKanbanClip("gate");
            File kanban = new File(FileUtil.getFileSavePath() + PathInterface.local_kanban_path + "gate.mp4");
            app.waitFor("kanban clip recording", 10000, () -> kanban.length() > 0);
            // Timing starts once the clip file has data, so the 30 s bound is measured from actual
            // writing.
            long clipStart = System.currentTimeMillis();
            app.waitFor("timer counts", 5000, () -> !recordLabel().equals("00:00:00"));
            app.waitFor("the clip stops itself", 45000, () -> recordLabel().equals("00:00:00"));
            // 29000 ms leaves a second of slack under 30 s for polling and startup.
            assertTrue("after 30 s of video", System.currentTimeMillis() - clipStart >= 29000);

            View countdown = main.findViewById(R.id.tv_clearFog);
            // Both the board state and the hidden countdown view must show defog ended; the 130 s
            // wait leaves 10 s over the 120 s period.
            app.waitFor("defog off by itself", 130000, () -> !board.defog && countdown.getVisibility() == View.GONE);
            // 119000 ms leaves a second of slack under 120 s, measured from when the board first
            // reported defog on.
            assertTrue("after 120 s", System.currentTimeMillis() - defogOn >= 119000);
        } finally {
            // The board is stopped even when a wait or assertion fails.
            board.stop();
        }
    }

    @Test
    public void freeSpaceNameModesAndTheFileSizeCapRuleTheRecording() throws Exception {
        BaseApplication.getSharedPreferences().edit().putInt("KEY_FILE_NAME_MODEL_MINESET", 2).commit();
        open(0.3);

        // between 0.15 and 0.5 GB the user is asked; name mode 2 asks for the name; at 0.12 GB the
        // recording stops by itself
        tap(R.id.Records);
        app.waitFor("low space asked", 5000, () -> shows(main.getString(R.string.lowStorageAlarm)));
        // 0.3 × 262144 truncates to 78643 blocks of 4096 bytes, about 307.2 MB, so the prompt is
        // expected to show 307; the texts shown become the failure message.
        assertTrue(app.texts().toString(), app.texts().toString().contains("307"));
        tap(R.id.normal_dialog_sure);
        // Drops free space to 0.1 GB (26214 blocks, about 102.4 MB), under the 0.12 GB stop level,
        // before the name is entered, so the recording that follows ends by itself.
        freeSpace(0.1);
        app.waitFor("record head asked", 5000, () -> shows(main.getString(R.string.isAddRecordHead)));
        tap(R.id.normal_dialog_cancel);
        app.waitFor("name asked", 5000, () -> shows(main.getString(R.string.pleaseInputFileName)));
        ((TextView) app.find(R.id.edt_message)).setText("pipe_7");
        tap(R.id.normal_dialog_sure);
        // In mode 2 the typed name is used as is, with the .mp4 extension.
        File named = new File(videoDir(), "pipe_7.mp4");
        app.waitFor("recorded under the given name", 10000, named::exists);
        app.waitFor("stopped for lack of space, untouched", 10000, () -> main.getString(R.string.record_stop).equals(ShadowToast.getTextOfLatestToast()));

        // at 0.15 GB or less nothing starts
        tap(R.id.Records);
        // Still at 0.1 GB, so the record tap only shows the no-storage toast.
        assertEquals(main.getString(R.string.noStorageToRecord), ShadowToast.getTextOfLatestToast());

        // name mode 1 puts the counter first and counts on; a file of 1.8 GB ends the recording
        BaseApplication.getSharedPreferences().edit().putInt("KEY_FILE_NAME_MODEL_MINESET", 1).putInt("KEY_VIDEO_FILE_COUNT", 7).commit();
        // Back to 8 GB, so free space no longer limits this recording.
        freeSpace(8);
        tap(R.id.Records);
        app.waitFor("record head asked", 5000, () -> shows(main.getString(R.string.isAddRecordHead)));
        tap(R.id.normal_dialog_cancel);
        app.waitFor("counter first", 10000, () -> videoFile(".mp4") != null && videoDir().listFiles((d, n) -> n.startsWith("07-")).length == 1);
        File counted = videoDir().listFiles((d, n) -> n.startsWith("07-"))[0];
        try (java.io.RandomAccessFile big = new java.io.RandomAccessFile(counted, "rw")) {
            // 1.8 × 2^30 is 1932735283.2, so this is the first whole byte count above 1.8 GB;
            // growing the file in place makes the app see the cap without writing that much data.
            big.setLength(1932735284L);
        }
        app.waitFor("size cap", 10000, () -> main.getString(R.string.oneRecordFileMaxAlarm).equals(ShadowToast.getTextOfLatestToast()));
        try (java.io.RandomAccessFile big = new java.io.RandomAccessFile(counted, "rw")) {
            big.setLength(1024); // no 1.8 GB backup copy
        }
        app.waitFor("stopped", 5000, () -> recordLabel().equals("00:00:00"));
        // The counter has moved on by one, from 7 to 8, after the recording that used it.
        assertEquals(8, BaseApplication.getSharedPreferences().getInt("KEY_VIDEO_FILE_COUNT", 0));
    }
}
