/*
 * Drives the app under Robolectric to check three screens end to end and one helper directly. The
 * reports button must write a Word file whose document.xml holds the project, the defects and the
 * computed grades. The project-info dialog in the settings must add, validate, edit, search,
 * export to .gcxl and re-import rows in the database. The project history dialog must search,
 * export to an .xls and delete, and ProjectInfoUtil must split a task into OSD rows within a byte
 * limit. The helpers click, clickText, type and in act on whatever dialogs are showing, and until
 * polls a condition while the runner's looper advances, so steps after a click wait before reading
 * the database.
 */
package com.torvatec.peek2.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import com.torvatec.peek2.AppRunner;
import com.torvatec.peek2.BuildConfig;
import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.model.CapturePicture;
import com.torvatec.peek2.model.PipeDefectDetail;
import com.torvatec.peek2.model.PipeDefectImage;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.model.VideoInfo;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.ProjectInfoUtil;
import com.torvatec.peek2.utils.PullXmlParseUtil;
import com.torvatec.peek2.view.ui.PreviewActivity;
import com.torvatec.peek2.view.ui.SettingActivity;
import com.torvatec.peek2.view.adapter.TaskListAdapter;
import com.torvatec.peek2.utils.DbHelper;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import standin.UpdateServer;

/** J21 project info (from the settings), J24 Word report (reports button); the rules: scores and grades, .gcxl, OSD byte limits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class RecordsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own runner and stop closes
     * it.
     */
    private final AppRunner app = new AppRunner();
    /**
     * Held in a field only so that stop can shut the server down after the test, passed or failed;
     * it stays null in the OSD test, which starts no server.
     */
    private UpdateServer update;

    @After
    public void stop() {
        app.close();
        if (update != null) update.stop();
    }

    /**
     * Builds the task used by the report and OSD tests. The name carries <, & and > so the report
     * test can check XML escaping, and the place importance 6 and soil influence 8 are numbers
     * that appear in the report test's risk sums.
     */
    private static RecordTaskInfo task() {
        RecordTaskInfo task = new RecordTaskInfo();
        task.setTask_id("T-7");
        task.setTask_name("Road <A&B>");
        task.setTask_place("Elm Street");
        task.setTask_start("W1");
        task.setTask_end("W2");
        task.setTask_diameter("800");
        task.setTask_guancai("PVC");
        task.setPipeLength("30");
        task.setPlaceImportance("6");
        task.setSoilInfluence("8");
        task.setTask_computer("Inspect Co");
        task.setTask_people("Kim");
        return task;
    }

    /**
     * Makes one defect of the given type, code, level and length. Distance, clock position and
     * description are fixed, and the description holds <, > and &, so the report must escape it.
     */
    private static PipeDefectDetail defect(String type, String code, String level, String length) {
        PipeDefectDetail d = new PipeDefectDetail();
        d.setDefectType(type);
        d.setDefectCode(code);
        d.setDefectLevel(level);
        d.setDefectLength(length);
        d.setDistance("12.5");
        d.setClockExpression("03");
        d.setDefectDescription("crack <5mm> & wet");
        return d;
    }

    /** Texts of each table row of word/document.xml, the runs of a row joined. */
    private static List<String> rows(Document doc) {
        List<String> out = new ArrayList<>();
        // The parser below is not namespace-aware, so tags are matched by their literal prefixed
        // names, w:tr here and w:t inside.
        NodeList trs = doc.getElementsByTagName("w:tr");
        for (int i = 0; i < trs.getLength(); i++) {
            // Every w:t text node under the row is collected in document order, so a cell split
            // into several runs adds several entries; a row with runs W1, -- and W2 gives
            // W1|--|W2.
            NodeList ts = ((org.w3c.dom.Element) trs.item(i)).getElementsByTagName("w:t");
            List<String> cells = new ArrayList<>();
            for (int k = 0; k < ts.getLength(); k++) cells.add(ts.item(k).getTextContent());
            out.add(String.join("|", cells));
        }
        return out;
    }

    @Test
    public void reportsButtonWritesAWordReportWithTheProjectTheDefectsAndTheirGrades() throws Exception {
        // The server offers the build's own version name, and the test then expects the launch to
        // reach PreviewActivity within 15 seconds.
        UpdateServer server = new UpdateServer(8080, BuildConfig.VERSION_NAME, new byte[16]);
        server.start();
        update = server;
        AppRunner.wifi("office", "127.0.0.1");
        app.launch();
        PreviewActivity main = app.runUntil(PreviewActivity.class, 15000);

        // a recording as the record job leaves it: the video with its side-car XML, a picture with its defects
        File day = new File(FileUtil.getFileSavePath() + PathInterface.local_video_path, "2026-12-15");
        // The video and the picture go into day folders of the same name under the video path and
        // the picture path; each file holds only a few bytes.
        day.mkdirs();
        File video = new File(day, "Road_01.mp4");
        Files.write(video.toPath(), new byte[64]);
        File pic = new File(FileUtil.getFileSavePath() + PathInterface.local_picture_path + "2026-12-15", "Road_01_1.jpg");
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Type labels come from the app's que_xian_style resource: index 1 for the structural
        // defect, index 2 for the two functional ones.
        String[] styles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.que_xian_style);
        PipeDefectImage image = new PipeDefectImage();
        image.setFilename(pic.getAbsolutePath());
        image.setPipeSection("W1-W2");
        image.addPipeDefectDetail(defect(styles[1], "PL", "3", "1.2")); // structural, 5 * 1.1
        image.addPipeDefectDetail(defect(styles[2], "CJ", "2", "2.0")); // functional, 2
        image.addPipeDefectDetail(defect(styles[2], "SG", "4", "0.5")); // functional, single score 10
        // The picture's defect XML is written before the video XML that lists this picture as a
        // capture.
        PullXmlParseUtil.writePicQueXianXml(image, false);
        VideoInfo info = new VideoInfo();
        info.setVideoFilename(video.getAbsolutePath());
        info.setRecordTaskInfo(task());
        CapturePicture capture = new CapturePicture();
        capture.setFilename(pic.getAbsolutePath());
        // The comma-separated codes of the three defects on this capture.
        capture.setPipedefectCode("PL,CJ,SG");
        info.addCapturePic(capture);
        PullXmlParseUtil.writeVideoRecordXml(info, true);

        // The reports button opens a dialog listing recordings. The loop finds that dialog by its
        // confirm view, taps the first list entry that findViewById returns, then confirms.
        main.findViewById(R.id.previewReports).performClick();
        app.run(300);
        View item = null;
        for (Dialog d : app.dialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_sureReportData) != null) {
                item = d.findViewById(R.id.cl_container);
                assertNotNull("the recording is listed", item);
                item.performClick();
                d.findViewById(R.id.tv_sureReportData).performClick();
            }
        }
        // Fails if no showing dialog had the confirm view.
        assertNotNull("report dialog", item);
        String success = RuntimeEnvironment.getApplication().getString(R.string.reportCreateSuccess);
        // Polls every 200 ms for up to 20 seconds for a shown text that begins with the success
        // message; more text may follow the message.
        app.waitFor("report written", 20000, 200, () -> app.texts().stream().anyMatch(t -> t.startsWith(success)));

        List<File> docs;
        // The whole external storage is walked, so the report's folder need not be known; empty
        // files are skipped.
        try (java.util.stream.Stream<java.nio.file.Path> s = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            docs = s.map(java.nio.file.Path::toFile).filter(f -> f.getName().endsWith(".docx") && f.length() > 0).collect(Collectors.toList());
        }
        // Exactly one report must exist, and its name must start with Road_.
        assertEquals(docs.toString(), 1, docs.size());
        assertTrue(docs.get(0).getName(), docs.get(0).getName().startsWith("Road_"));
        Document doc;
        // A .docx is a ZIP package: the content-types entry must be present, and the body is
        // parsed from word/document.xml.
        try (ZipFile zip = new ZipFile(docs.get(0))) {
            assertNotNull(zip.getEntry("[Content_Types].xml"));
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            doc = f.newDocumentBuilder().parse(zip.getInputStream(zip.getEntry("word/document.xml")));
        }
        // getTextContent joins all text and resolves entities, so the raw name and description
        // come back only if they were escaped. Unescaped markup would already have failed the
        // parse.
        String text = doc.getDocumentElement().getTextContent();
        assertTrue("project name, escaped and read back", text.contains("Road <A&B>"));
        assertTrue("defect description, escaped and read back", text.contains("crack <5mm> & wet"));
        List<String> rows = rows(doc);
        // condition assessment: structural level 3, risk 5.5*0.7 + 0.1*6 + 0.05*3 + 0.15*8 = 5.8 -> repair 3;
        // functional: the level-4 single score 10 -> level 4, risk 10*0.8 + 0.15*6 + 0.05*3 = 9.05 -> repair 4
        assertTrue(rows.toString(), rows.contains("W1|--|W2|800|30|PVC|3|5.8|3|4|9.05|4"));
        // the defect picture's description: its file, code, level and length
        assertTrue(text, text.contains("Road_01_1.jpg") && text.contains("PL") && text.contains("CJ") && text.contains("1.2"));
    }

    /**
     * getDialog returns null before the dialog exists, so this is only used once the fragment's
     * dialog is showing.
     */
    private static View in(DialogFragment f, int id) {
        return f.getDialog().findViewById(id);
    }

    private static void type(DialogFragment f, int id, String text) {
        ((TextView) in(f, id)).setText(text);
    }

    /**
     * Reads every RecordTaskInfo row as name/diameter, for example Road A/800, and sorts the list
     * so comparisons ignore database order. A null result from findAll gives an empty list.
     */
    private static List<String> names() throws Exception {
        List<RecordTaskInfo> all = DbHelper.getDbUtils().findAll(RecordTaskInfo.class);
        List<String> out = new ArrayList<>();
        if (all != null) for (RecordTaskInfo t : all) out.add(t.getTask_name() + "/" + t.getTask_diameter());
        java.util.Collections.sort(out);
        return out;
    }

    /**
     * Polls the condition for up to 5 seconds, advancing the app 100 ms between tries. It then
     * calls the condition once more in the assertion, so a timeout fails with the current names in
     * the message, whatever the condition was.
     */
    private void until(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) app.run(100);
        assertTrue(what + " " + names(), done.call());
    }

    /**
     * Taps the first showing dialog, in app.dialogs() order, that contains the id, then lets 200
     * ms run. Hidden dialogs are skipped, and no match fails the test.
     */
    private void click(int id) throws Exception {
        for (Dialog d : app.dialogs()) {
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) {
                v.performClick();
                app.run(200);
                return;
            }
        }
        throw new AssertionError("no view " + id);
    }

    /** Taps the button with the text in the newest dialog that has one. */
    private void clickText(String text) throws Exception {
        // Reversed so that when a newer prompt and the dialog beneath it both show the text, the
        // newer one gets the tap.
        List<Dialog> newestFirst = new ArrayList<>(app.dialogs());
        java.util.Collections.reverse(newestFirst);
        for (Dialog d : newestFirst) {
            View v = d.isShowing() ? AppRunner.findText(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                v.performClick();
                app.run(200);
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + app.texts());
    }

    @Test
    public void projectInfoFromTheSettingsAddsEditsSearchesDeletesAndRoundTripsThroughGcxl() throws Exception {
        UpdateServer server = new UpdateServer(8080, BuildConfig.VERSION_NAME, new byte[16]);
        server.start();
        update = server;
        AppRunner.wifi("office", "127.0.0.1");
        app.launch();
        // The record-head editor is reached through the settings button, the advanced tab and the
        // record settings entry, then the edit entry inside the dialog that opens.
        app.runUntil(PreviewActivity.class, 15000).findViewById(R.id.preview_setting).performClick();
        SettingActivity settings = app.runUntil(SettingActivity.class, 3000);
        settings.findViewById(R.id.advance_settingRd).performClick();
        app.run(100);
        settings.findViewById(R.id.tv_advance_recordSet).performClick();
        app.run(100);
        click(R.id.tv_advance_recordHeadEdit);
        DialogFragment head = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ProjectInfoInputDialog");
        assertNotNull(head);
        // The table is emptied after the dialog opens, so names() starts from nothing and each
        // expected list below is exact.
        DbHelper.getDbUtils().deleteAll(RecordTaskInfo.class);

        type(head, R.id.edt_taskName, "Road A");
        type(head, R.id.edt_startWell, "W1");
        type(head, R.id.endWell, "W2");
        type(head, R.id.edt_pipeRadius, "800");
        click(R.id.tv2Btn_addItem);
        // The database is polled rather than read right after the click.
        until("added", () -> names().equals(List.of("Road A/800")));
        type(head, R.id.edt_taskName, "Road B");
        type(head, R.id.edt_pipeRadius, "0150"); // not a diameter: refused
        click(R.id.tv2Btn_addItem);
        // A refusal gives nothing to wait for, so a fixed 300 ms run comes before the check that
        // only Road A exists.
        app.run(300);
        assertEquals(List.of("Road A/800"), names());
        // The name field still holds Road B, so this accepted entry becomes Road B/300X200.
        type(head, R.id.edt_pipeRadius, "300X200");
        click(R.id.tv2Btn_addItem);
        until("second added", () -> names().size() == 2);

        // choose the first row (its values fill the form), rename it
        click(R.id.tv2Btn_firstItem);
        // Which row comes first depends on the list, so the chosen name and diameter are read back
        // from the form. The expected list is the current one with that entry replaced by Road C
        // at the same diameter.
        String diameter = ((TextView) in(head, R.id.edt_pipeRadius)).getText().toString();
        String chosen = ((TextView) in(head, R.id.edt_taskName)).getText().toString() + "/" + diameter;
        List<String> expected = new ArrayList<>(names());
        // remove returns false, failing the test, if the form holds a row that is not in the
        // database.
        assertTrue(chosen + " in " + expected, expected.remove(chosen));
        expected.add("Road C/" + diameter);
        java.util.Collections.sort(expected);
        type(head, R.id.edt_taskName, "Road C");
        click(R.id.tv2Btn_changeItem);
        until("edited", () -> names().equals(expected));

        // search
        TaskListAdapter list = (TaskListAdapter) ((RecyclerView) in(head, R.id.recycleView_rBantou)).getAdapter();
        type(head, R.id.edtItemSearch, "Road C");
        click(R.id.img2BtnItemSearch);
        assertEquals(1, list.getAllList().size());
        assertEquals("Road C", list.getAllList().get(0).getTask_name());
        type(head, R.id.edtItemSearch, "");
        click(R.id.img2BtnItemSearch);
        assertEquals(2, list.getAllList().size());

        // export both to a .gcxl, clear all, import it back
        click(R.id.cmt2ItemEdit);
        click(R.id.cmt2ItemChoosetAll);
        click(R.id.cmt2ItemExportChoose);
        clickText(RuntimeEnvironment.getApplication().getString(R.string.leadOut));
        File[] gcxl = new File(FileUtil.getFileSavePath() + PathInterface.Bantou_PATH_NAME).listFiles((d, n) -> n.endsWith(".gcxl"));
        // Exactly one .gcxl must be in the project-info folder after the export.
        assertEquals(1, gcxl.length);
        click(R.id.cmt2ItemEditCancel);
        click(R.id.tv2Btn_clearAllItem); // the "sure" of the prompt is tapped by the runner
        until("cleared", () -> names().isEmpty());
        // The import button opens a file list, which is found through the runner.
        click(R.id.bantou_import);
        RecyclerView files = (RecyclerView) app.find(R.id.remind_import_recyclerView);
        assertNotNull("import list", files);
        // The list is measured and laid out by hand so that getChildAt(0) returns a bound row;
        // that first row is expected to be the exported file.
        files.measure(0, 0);
        files.layout(0, 0, 600, 400);
        files.getChildAt(0).findViewById(R.id.item_remind_import_container).performClick();
        click(R.id.remind_import_importbtn);
        // The import must restore exactly the names and diameters that were exported, including
        // the edited one.
        until("imported", () -> names().equals(expected));

        // delete the chosen row (the runner taps "sure")
        click(R.id.tv2Btn_firstItem);
        click(R.id.tv2Btn_deleteItem);
        until("deleted", () -> names().size() == 1);
    }

    /**
     * Taps the Excel button and looks for the file-name prompt among the current activity's
     * fragments, the last DialogEdtNormalFragment found winning. It then types the name and
     * confirms. A current activity that is not a FragmentActivity yields no fragments and fails
     * the assertion.
     */
    private void export(String name) throws Exception {
        click(R.id.tv2btnExcel);
        DialogFragment ask = null;
        for (androidx.fragment.app.Fragment f : app.current() instanceof androidx.fragment.app.FragmentActivity
                ? ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments() : List.<androidx.fragment.app.Fragment>of()) {
            if (f instanceof DialogEdtNormalFragment) ask = (DialogEdtNormalFragment) f;
        }
        assertNotNull("file name prompt", ask);
        type(ask, R.id.edt_message, name);
        in(ask, R.id.normal_dialog_sure).performClick();
        app.run(200);
    }

    /**
     * Reads the first sheet, skips row 0 as a header and returns column 1 of each later row, the
     * column the history test compares with task names. The workbook is closed even when reading
     * throws.
     */
    private static List<String> sheetNames(File xls) throws Exception {
        jxl.Workbook book = jxl.Workbook.getWorkbook(xls);
        try {
            jxl.Sheet sheet = book.getSheet(0);
            List<String> out = new ArrayList<>();
            for (int r = 1; r < sheet.getRows(); r++) out.add(sheet.getCell(1, r).getContents());
            return out;
        } finally {
            book.close();
        }
    }

    /** ProjectHistoryDialog has no caller yet (the settings issue): shown on the main screen by hand. */
    @Test
    public void projectHistoryListsSearchesExportsToExcelAndDeletes() throws Exception {
        UpdateServer server = new UpdateServer(8080, BuildConfig.VERSION_NAME, new byte[16]);
        server.start();
        update = server;
        AppRunner.wifi("office", "127.0.0.1");
        app.launch();
        PreviewActivity main = app.runUntil(PreviewActivity.class, 15000);
        // With the runner's prompt answering off, the delete confirmation at the end is tapped by
        // the test itself.
        app.allowPrompts = false;
        // The table is emptied and three rows are saved directly; they differ only in name and
        // record path.
        DbHelper.getDbUtils().deleteAll(com.torvatec.peek2.model.TaskRmemberInfo.class);
        for (String n : new String[]{"Road A", "Road B", "Road C"}) {
            com.torvatec.peek2.model.TaskRmemberInfo row = new com.torvatec.peek2.model.TaskRmemberInfo();
            row.setTask_name(n);
            row.setTask_start("W1");
            row.setTime("2026-12-15 10:00:00");
            row.setmLat(31.2);
            row.setmLon(121.5);
            row.setRecordPath("/none/" + n + ".mp4");
            DbHelper.getDbUtils().save(row);
        }
        // Shown through the main screen's fragment manager under a tag, so that it can be found
        // again by that tag.
        com.torvatec.peek2.utils.FragmentUtil.showDialogFragment(main.getSupportFragmentManager(),
                new com.torvatec.peek2.view.dialog.ProjectHistoryDialog(), "ProjectHistoryDialog");
        app.run(300);
        DialogFragment history = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ProjectHistoryDialog");
        com.torvatec.peek2.view.adapter.HistoryDataAdapter rows = (com.torvatec.peek2.view.adapter.HistoryDataAdapter)
                ((RecyclerView) in(history, R.id.recyDaty)).getAdapter();
        // getList may still be null at first, so the wait checks for null before counting three
        // rows.
        until("listed", () -> rows.getList() != null && rows.getList().size() == 3);

        type(history, R.id.edtItemSearch, "Road B");
        click(R.id.img2BtnItemSearch);
        until("found", () -> rows.getList().size() == 1 && rows.getList().get(0).getTask_name().equals("Road B"));

        // export the one found, then all three under the same name: the file holds the last export only
        ((android.widget.CompoundButton) in(history, R.id.cb_check_all)).setChecked(true);
        export("history");
        File xls = new File(FileUtil.getFileSavePath() + PathInterface.local_peek2s_path, "history.xls");
        assertEquals(List.of("Road B"), sheetNames(xls));
        type(history, R.id.edtItemSearch, "");
        click(R.id.img2BtnItemSearch);
        until("all", () -> rows.getList().size() == 3);
        ((android.widget.CompoundButton) in(history, R.id.cb_check_all)).setChecked(false);
        ((android.widget.CompoundButton) in(history, R.id.cb_check_all)).setChecked(true);
        export("history");
        List<String> exported = sheetNames(xls);
        // Sorted so the check ignores the order of the exported rows.
        java.util.Collections.sort(exported);
        assertEquals(List.of("Road A", "Road B", "Road C"), exported);

        // delete the chosen rows
        click(R.id.tv2btnDelete);
        clickText(RuntimeEnvironment.getApplication().getString(R.string.delete));
        until("deleted", () -> DbHelper.getDbUtils().findAll(com.torvatec.peek2.model.TaskRmemberInfo.class).isEmpty());
    }

    @Test
    public void osdRowsKeepToTheirByteLimitAndLoseNoField() throws Exception {
        RecordTaskInfo task = task();
        // Replaced by a non-ASCII name, so rows are measured in GB2312 bytes, not in characters.
        task.setTask_name("\u5317\u4eac\u8def\u7ba1\u7f51\u68c0\u6d4b\u9879\u76ee\u4e8c\u671f\u5de5\u7a0b");
        Charset gb = Charset.forName("gb2312");
        // Both splitting modes are checked; the flag is the last argument passed below.
        for (boolean hardCuts : new boolean[]{false, true}) {
            String[] rows = ProjectInfoUtil.getRowDataFromRecordTask(RuntimeEnvironment.getApplication(), task, true, true, 44, hardCuts);
            assertNotNull(rows);
            String all = "";
            for (int i = 0; i < rows.length; i++) {
                if (rows[i] == null) continue;
                // Every row but the last must fit in 44 GB2312 bytes; null rows are skipped.
                if (i < rows.length - 1) {
                    assertTrue(hardCuts + " row " + i + ": " + rows[i], rows[i].getBytes(gb).length <= 44);
                }
                all += rows[i];
            }
            // Spaces are removed from the joined rows and from the two fields that contain them,
            // so spaces added or dropped at a row break cannot hide a field. Each field must then
            // occur whole in the joined text.
            String joined = all.replace(" ", "");
            for (String field : new String[]{task.getTask_name(), "W1", "W2", "800", "PVC", "Inspect Co".replace(" ", ""), "Elm Street".replace(" ", "")}) {
                assertTrue(hardCuts + ": " + field + " in " + java.util.Arrays.toString(rows), joined.contains(field));
            }
        }
    }
}
