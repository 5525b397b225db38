/*
 * Tests two rules of CameraControlLifecycle without starting the preview. The first is how
 * pressing record reacts to the free space of the save path; the second is how getDesPath names
 * videos and pictures in the counter name mode. The class is loaded and called by reflection,
 * built with an uncreated PreviewActivity, a null view binding and the fragment manager of a
 * separate started FragmentActivity, which is where its dialogs land. ShadowStatFs supplies the
 * free space, and SharedPreferences supply the mode and counters.
 */
package com.torvatec.peek2.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.databinding.ActivityPreviewPlusfBinding;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 3: the record button's free-space rule and the recording's name modes, where they live
 * (lifecycle.CameraControlLifecycle, reached by name so that the other tests still compile should
 * that class drop out of the build). The preview screen is attached but not started, so no player runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class RecordButtonRulesTest {
    /**
     * 262144 blocks of 4096 bytes make 1 GiB, so 0.3 * GB is 78643 blocks, about 307.2 MiB.
     */
    private static final int GB = 262144; // ShadowStatFs blocks of 4096 bytes
    private FragmentActivity host;
    private PreviewActivity preview;
    private Object camera;

    @Before
    public void setUp() throws Exception {
        // setup() takes the host through create, start and resume so that its fragment manager can
        // commit the dialogs.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // get() without setup leaves the preview uncreated, so its toast is set by hand below.
        preview = Robolectric.buildActivity(PreviewActivity.class).get();
        preview.mToast = Toast.makeText(preview, "", Toast.LENGTH_SHORT); // as BaseActivity.onCreate sets it
        camera = Class.forName("com.torvatec.peek2.lifecycle.CameraControlLifecycle")
                .getConstructor(PreviewActivity.class, ActivityPreviewPlusfBinding.class, FragmentManager.class)
                .newInstance(preview, null, host.getSupportFragmentManager());
    }

    /** Presses record with the given free space and returns the dialog it opens, or null. */
    private DialogNormalFragment pressRecord(int freeBlocks) throws Exception {
        // Registers a total of 32 GB with the given free and available block counts for the save
        // path.
        ShadowStatFs.registerStats(FileUtil.getFileSavePath(), 32 * GB, freeBlocks, freeBlocks);
        Method press = camera.getClass().getDeclaredMethod("btnClickRecords");
        press.setAccessible(true);
        press.invoke(camera);
        // Idling the main looper lets pending fragment transactions and toasts run.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = host.getSupportFragmentManager().getFragments();
        if (shown.isEmpty()) return null;
        // The newest fragment is taken as the dialog this press opened.
        DialogNormalFragment dialog = (DialogNormalFragment) shown.get(shown.size() - 1);
        // Dismissing it and idling again empties the fragment list, so the next press in the same
        // test starts clean and a refusal shows as an empty list.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void recordStartsAboveHalfAGigabyteAsksBelowAndRefusesAtPoint15() throws Exception {
        // At 0.3 GB the low-storage prompt appears, with the free space in MB: 307 here.
        DialogNormalFragment asked = pressRecord((int) (0.3 * GB));
        assertEquals(preview.getString(R.string.lowStorageAlarm), asked.getArguments().getString("title"));
        assertTrue("free space shown in MB", asked.getArguments().getString("msg").contains("307"));

        // At 0.1 GB no dialog opens; only a toast is shown.
        assertNull("refused", pressRecord((int) (0.1 * GB)));
        assertEquals(preview.getString(R.string.noStorageToRecord), ShadowToast.getTextOfLatestToast());

        // Half a gigabyte passes the check, and the dialog that follows is the record-head
        // reminder.
        DialogNormalFragment started = pressRecord(GB / 2);
        assertEquals("starts: asks for the record head", preview.getString(R.string.recordRemind),
                started.getArguments().getString("title"));
    }

    @Test
    public void nameModeOnePrefixesTheCounter() throws Exception {
        // Public, so getMethod finds it. In mode 0 the video result is the day's video folder
        // followed by the bare name.
        Method desPath = camera.getClass().getMethod("getDesPath", String.class, boolean.class);
        String day = FileUtil.getFileSavePath() + PathInterface.local_video_path
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/";
        assertEquals("mode 0: the name alone", day + "pipe_1", desPath.invoke(camera, "pipe_1", true));

        // Mode 1 with video counter 7 and picture counter 123: the video name gets 07-, padded to
        // two digits, and the picture name keeps all three digits, 123-.
        BaseApplication.getSharedPreferences().edit().putInt("KEY_FILE_NAME_MODEL_MINESET", 1)
                .putInt("KEY_VIDEO_FILE_COUNT", 7).putInt("KEY_PICTURE_FILE_COUNT", 123).commit();
        assertEquals(day + "07-pipe_1", desPath.invoke(camera, "pipe_1", true));
        // Only the start and end of the picture path are checked; its middle folder is left open.
        String picture = (String) desPath.invoke(camera, "pipe_1", false);
        assertTrue(picture, picture.startsWith(FileUtil.getFileSavePath() + PathInterface.local_picture_path));
        assertTrue(picture, picture.endsWith("/123-pipe_1"));

        // A counter of 10000 comes out as 00, and the stored counter afterwards is 1.
        BaseApplication.getSharedPreferences().edit().putInt("KEY_VIDEO_FILE_COUNT", 10000).commit();
        assertEquals("counter wraps", day + "00-pipe_1", desPath.invoke(camera, "pipe_1", true));
        assertEquals(1, BaseApplication.getSharedPreferences().getInt("KEY_VIDEO_FILE_COUNT", 0));
    }
}
