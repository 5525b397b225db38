/*
 * Checks the shared helpers that recording, the file browser and the update check rely on: version
 * comparison in VersionCheckUtil, size text and file names in FileUtil, recording names in
 * RecordFileNameUtil, and XML written beside a file or appended to its end by PullXmlParseUtil.
 * File fixtures go in a TemporaryFolder that JUnit deletes after each test. Constant's file rule
 * and the HkArgs login id are static, and the name test sets them before it reads them.
 */
package com.torvatec.peek2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvatec.peek2.BuildConfig;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.model.CapturePicture;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.model.PipeDefectDetail;
import com.torvatec.peek2.model.PipeDefectImage;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.model.VideoInfo;
import com.torvatec.peek2.utils.xmlutils.ReadFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** Issue 3: the rules of the shared utils that recording, the file browser and the update check rest on. */
@RunWith(RobolectricTestRunner.class)
public class RecordingFileRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void updateCheckComparesVersionsNumericallyAndReleasesAfterTheirCandidates() {
        VersionCheckUtil check = new VersionCheckUtil();
        String current = BuildConfig.VERSION_NAME; // "V1.1.6-RC.1", as UpdateCheckUtil passes it
        // The first argument is the server's version and the second the app's; true means the
        // server's is newer and an update is due.
        assertTrue("release after its RC", check.checkVersionIsNeedUpdate("V1.1.6", current));
        assertTrue("later RC", check.checkVersionIsNeedUpdate("V1.1.6-RC.2", current));
        assertFalse("same version", check.checkVersionIsNeedUpdate(current, current));
        assertFalse("RC before its release", check.checkVersionIsNeedUpdate("V1.1.6-RC.9", "V1.1.6"));
        // Parts are compared as numbers, so 10 beats 9, although "10" sorts before "9" as text.
        assertTrue("numbers, not text", check.checkVersionIsNeedUpdate("V1.1.10", "V1.1.9"));
        assertFalse("older", check.checkVersionIsNeedUpdate("V1.0.99", current));
        // V1.2 against V1.1.9 is decided at the second part, where 2 beats 1; the missing third
        // part never matters.
        assertTrue("missing part counts as 0", check.checkVersionIsNeedUpdate("V1.2", "V1.1.9"));
        assertFalse("server sent no version", check.checkVersionIsNeedUpdate(null, current));
    }

    @Test
    public void fileSizesShowInTheLargestFittingUnit() throws Exception {
        // Negative sizes print as 0B; sizes of 1024 and up switch to the next unit with one
        // decimal place.
        assertEquals("0B", FileUtil.FormetFileSize(-1));
        assertEquals("1023B", FileUtil.FormetFileSize(1023));
        assertEquals("1.5KB", FileUtil.FormetFileSize(1536));
        assertEquals("1.5MB", FileUtil.FormetFileSize(1536L * 1024));
        // A whole value drops its decimal: 3GB, not 3.0GB.
        assertEquals("3GB", FileUtil.FormetFileSize(3L * 1024 * 1024 * 1024));
        // a folder's size is what it holds, sub-folders included
        File dir = tmp.newFolder("day");
        Files.write(new File(dir, "a.avi").toPath(), new byte[1000]);
        File sub = new File(dir, "sub");
        sub.mkdir();
        Files.write(new File(sub, "b.jpg").toPath(), new byte[536]);
        // 1000 + 536 = 1536 bytes, counted through the sub-folder, which prints as 1.5KB.
        assertEquals("1.5KB", FileUtil.FormetFileSize(FileUtil.getFileSize(dir)));
    }

    @Test
    public void postfixRenameAndKanbanNamesKeepTheFolderRules() throws Exception {
        // Only the text after the last dot is replaced, so x.y.avi keeps its inner dot.
        assertEquals("/v/2024-01-02/x.y.xml", FileUtil.replacePostFix("/v/2024-01-02/x.y.avi", ".xml"));
        assertEquals("noext", FileUtil.replacePostFix("noext", ".xml"));
        assertNull(FileUtil.replacePostFix(null, ".xml"));

        // the recording's rename: folder path with its trailing slash, then the two names
        File dir = tmp.newFolder("video");
        Files.write(new File(dir, "07-pipe.avi").toPath(), new byte[]{1});
        // The folder path and the names are simply joined, which is why the folder must end with a
        // slash.
        assertTrue(FileUtil.renameFile(dir.getAbsolutePath() + "/", "07-pipe.avi", "07-[2]pipe.avi"));
        assertTrue(new File(dir, "07-[2]pipe.avi").isFile());
        assertFalse(new File(dir, "07-pipe.avi").exists());

        File kanban = tmp.newFolder("kanban");
        assertEquals("kanban1", FileUtil.getFileItemExit(kanban.getAbsolutePath()));
        Files.write(new File(kanban, "kanban1.mp4").toPath(), new byte[]{1});
        Files.write(new File(kanban, "kanban3.jpg").toPath(), new byte[]{1});
        new File(kanban, "sub").mkdir();
        // Numbers are taken by base name, whatever the extension: kanban1.mp4 uses up 1, and 2 is
        // the lowest number still free, even though 3 is taken.
        assertEquals("first free number", "kanban2", FileUtil.getFileItemExit(kanban.getAbsolutePath()));
        // Counts the two files and leaves out the sub-folder; a folder that doesn't exist counts
        // 0.
        assertEquals("files only", 2, FileUtil.getFileExistNum(kanban.getAbsolutePath()));
        assertEquals(0, FileUtil.getFileExistNum(new File(kanban, "missing").getAbsolutePath()));
    }

    @Test
    public void recordFileNameFollowsTheRuleWithoutACamera() {
        // With no login id the time part comes from the phone's clock; the checks below only fix
        // it at 14 digits.
        HkArgs.getInstance().setM_iLogID(-1); // no camera logged in: the phone's time is used
        RecordTaskInfo info = new RecordTaskInfo();
        info.setTask_name("a/b:c*d");
        info.setTask_start("120");
        info.setTask_end("130");
        Constant.setFileRule("153"); // name, place (empty), start_end
        String name = RecordFileNameUtil.getRecorFileName(info);
        // Slash, colon and star each become '-'. The parts are joined with '_', and the empty
        // place leaves two underscores in a row.
        assertTrue(name, name.matches("a-b-c-d__120_130_\\d{14}"));

        StringBuilder longName = new StringBuilder();
        for (int i = 0; i < 200; i++) longName.append('x');
        info.setTask_name(longName.toString());
        Constant.setFileRule("1");
        name = RecordFileNameUtil.getRecorFileName(info);
        // 200 one-byte characters come out as 50 characters.
        assertTrue("a name of 175 bytes or more is cut to 50 per part: " + name, name.matches("x{50}_\\d{14}"));

        // A null task still gives the separator and the time.
        assertTrue(RecordFileNameUtil.getRecorFileName(null).matches("_\\d{14}"));
    }

    @Test
    public void recordingAndPictureXmlReadBackFromSideCarAndFromTheFilesTail() throws Exception {
        File video = tmp.newFile("07-pipe.avi");
        byte[] media = "RIFF-media-bytes".getBytes(StandardCharsets.US_ASCII);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(media);
        }
        VideoInfo info = new VideoInfo();
        info.setVideoFilename(video.getAbsolutePath());
        RecordTaskInfo task = new RecordTaskInfo();
        task.setTask_name("Main \"St\" <A&B> 'north'");
        task.setTask_start("W1");
        info.setRecordTaskInfo(task);
        CapturePicture picture = new CapturePicture();
        picture.setFilename("/p/1.jpg");
        picture.setTimestamp("00:01:05");
        picture.setPipedefectCode("PL(破裂)");
        info.addCapturePic(picture);

        // Both lookups return null while neither a side-car file nor an appended tail exists.
        assertNull("nothing written yet", PullXmlParseUtil.getVideoRecordXml(video.getAbsolutePath(), true));
        assertNull("no tail yet", PullXmlParseUtil.getVideoRecordXml(video.getAbsolutePath(), false));

        // true writes a side-car file: the video path with .xml in place of its extension.
        PullXmlParseUtil.writeVideoRecordXml(info, true);
        assertTrue(new File(FileUtil.replacePostFix(video.getAbsolutePath(), ".xml")).isFile());
        assertRead(info, PullXmlParseUtil.getVideoRecordXml(video.getAbsolutePath(), true));

        // false appends the XML to the end of the video file itself.
        PullXmlParseUtil.writeVideoRecordXml(info, false);
        task.setTask_name("second & last");
        PullXmlParseUtil.writeVideoRecordXml(info, false); // replaces the tail written before
        assertTrue(ReadFileUtil.readFileHasHead(video.getAbsolutePath()));
        VideoInfo back = PullXmlParseUtil.getVideoRecordXml(video.getAbsolutePath(), false);
        assertRead(info, back);
        byte[] all = Files.readAllBytes(video.toPath());
        String tail = ReadFileUtil.readFileFromEnd(video.getAbsolutePath());
        // After two tail writes the file holds the media, one tail's UTF-8 bytes and 6 more bytes,
        // so the second write replaced the first instead of adding to it.
        assertEquals("media kept, one tail", media.length + tail.getBytes(StandardCharsets.UTF_8).length + 6, all.length);
        assertEquals("RIFF-media-bytes", new String(all, 0, media.length, StandardCharsets.US_ASCII));

        // a marked picture, as PictureEditActivity saves it and the file browser reads it
        File jpeg = tmp.newFile("1.jpg");
        Files.write(jpeg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        PipeDefectImage image = new PipeDefectImage();
        image.setFilename(jpeg.getAbsolutePath());
        image.setPipeSection("W1_W2");
        PipeDefectDetail defect = new PipeDefectDetail();
        defect.setDefectCode("PL");
        defect.setClockExpression("0210");
        // The angle brackets, ampersand and quotes check that text is escaped when written and
        // unescaped when read back.
        defect.setDefectDescription("crack <2cm> & \"wet\"");
        image.addPipeDefectDetail(defect);
        PullXmlParseUtil.writePicQueXianXml(image, false);
        PipeDefectImage read = PullXmlParseUtil.getPicQueXianXml(jpeg.getAbsolutePath(), false);
        assertEquals("W1_W2", read.getPipeSection());
        assertEquals(1, read.getPipeDefectDetails().size());
        assertEquals("PL", read.getPipeDefectDetails().get(0).getDefectCode());
        assertEquals("0210", read.getPipeDefectDetails().get(0).getClockExpression());
        assertEquals("crack <2cm> & \"wet\"", read.getPipeDefectDetails().get(0).getDefectDescription());
        // The picture's XML went into the JPEG's tail, so a side-car lookup finds nothing.
        assertNull("no side-car written", PullXmlParseUtil.getPicQueXianXml(jpeg.getAbsolutePath(), true));
    }

    /**
     * Compares only the fields that survive a round trip: the file name, the task name and start,
     * and the one captured picture.
     */
    private static void assertRead(VideoInfo expected, VideoInfo actual) {
        assertEquals(expected.getVideoFilename(), actual.getVideoFilename());
        assertEquals(expected.getRecordTaskInfo().getTask_name(), actual.getRecordTaskInfo().getTask_name());
        assertEquals("W1", actual.getRecordTaskInfo().getTask_start());
        assertEquals(1, actual.getCapturePictures().size());
        CapturePicture p = actual.getCapturePictures().get(0);
        assertEquals("/p/1.jpg", p.getFilename());
        assertEquals("00:01:05", p.getTimestamp());
        assertEquals("PL(破裂)", p.getPipedefectCode());
    }

    @Test
    public void diskCapacityIsInGigabytes() {
        // ShadowStatFs blocks are 4096 bytes: 262144 blocks are 1 GB
        ShadowStatFs.registerStats(FileUtil.getFileSavePath(), 262144 * 32, 262144 * 2, 262144 / 4);
        float[] disk = FileUtil.getDiskCapacity();
        assertEquals("total", 32f, disk[0], 0.001f);
        // 0.25 comes from the available-block count, not the free-block count, which would give 2.
        assertEquals("free, as the record button compares it", 0.25f, disk[1], 0.001f);
    }
}
