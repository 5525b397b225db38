/*
 * Stores entities through the DbUtils handle from DbHelper, on Robolectric's SQLite. Each test
 * first drops its table, and the @After closes the shared handle. One test covers save, find,
 * update and delete of RecordTaskInfo rows. The other checks that DbHelper.updateTable brings an
 * older TaskRmemberInfo table up to date before a save.
 */
package com.torvatec.peek2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.lidroid.xutils.DbUtils;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.model.TaskRmemberInfo;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 5: the xUtils replacement's tables, through DbHelper and the entities the app saves. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperRoundTripTest {

    @After
    public void closeDatabase() throws Exception {
        DbHelper.getDbUtils().close(); // as the app does on exit
    }

    @Test
    public void projectHeadsSaveFindUpdateAndDelete() throws Exception {
        DbUtils db = DbHelper.getDbUtils();
        db.execNonQuery("DROP TABLE IF EXISTS com_torvatec_peek2_model_RecordTaskInfo"); // tests share one process
        // findAll returns null, not an empty list, when the table does not exist yet.
        assertNull("no table before the first save", db.findAll(RecordTaskInfo.class));
        RecordTaskInfo head = new RecordTaskInfo();
        // The quotes and apostrophe check that values are escaped on the way into SQL.
        head.setTask_name("O'Neil \"Main\" St");
        head.setTask_diameter("300X200");
        db.save(head);
        RecordTaskInfo other = new RecordTaskInfo();
        other.setTask_name("second");
        db.save(other);

        List<RecordTaskInfo> all = db.findAll(RecordTaskInfo.class);
        assertEquals(2, all.size());
        // Each save gets its own generated id; the checks below also rely on findAll returning
        // rows in insertion order.
        assertNotEquals("each row its own id", all.get(0).getId(), all.get(1).getId());
        assertEquals("O'Neil \"Main\" St", all.get(0).getTask_name());
        assertEquals("300X200", all.get(0).getTask_diameter());

        // RecordHeadPresenter.changeItem: a new object carrying the chosen row's id overwrites that row
        RecordTaskInfo changed = new RecordTaskInfo();
        changed.setId(all.get(0).getId());
        changed.setTask_name("it's changed");
        db.update(changed);
        all = db.findAll(RecordTaskInfo.class);
        assertEquals(2, all.size());
        assertEquals("it's changed", all.get(0).getTask_name());
        // update writes every column of the new object, so a field left unset overwrites the
        // stored "300X200" and reads back as "".
        assertEquals("", all.get(0).getTask_diameter());
        assertEquals("second", all.get(1).getTask_name());

        // Delete works from the loaded row, which carries its id.
        db.delete(all.get(0));
        assertEquals(1, db.findAll(RecordTaskInfo.class).size());
    }

    @Test
    public void gpsHistoryTableGainsNewColumnsBeforeSaving() throws Exception {
        DbUtils db = DbHelper.getDbUtils();
        // a table from an older app version, without the GPS columns
        db.execNonQuery("DROP TABLE IF EXISTS TaskRmemberInfo");
        // Only id and task_name exist here, so the GPS and path columns must be added before the
        // save can store them.
        db.execNonQuery("CREATE TABLE TaskRmemberInfo (id INTEGER PRIMARY KEY AUTOINCREMENT, task_name TEXT)");
        TaskRmemberInfo info = new TaskRmemberInfo();
        info.setTask_name("W1-W2");
        info.setmLat(31.2304);
        info.setmLon(121.4737);
        info.setRecordPath("/v/07-[2]pipe's.avi");
        // RtkBluetoothHelpLifecycle.stopRecordAndRememberGpsInfo
        DbHelper.updateTable(DbHelper.getDbUtils(), TaskRmemberInfo.class);
        DbHelper.getDbUtils().save(info);

        List<TaskRmemberInfo> all = db.findAll(TaskRmemberInfo.class);
        assertEquals(1, all.size());
        assertEquals("W1-W2", all.get(0).getTask_name());
        // The tolerance only allows for floating-point round-off, so the stored coordinates must
        // come back as saved.
        assertEquals(31.2304, all.get(0).getmLat(), 1e-9);
        assertEquals(121.4737, all.get(0).getmLon(), 1e-9);
        assertEquals("/v/07-[2]pipe's.avi", all.get(0).getRecordPath());
    }
}
