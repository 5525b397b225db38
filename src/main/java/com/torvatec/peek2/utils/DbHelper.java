package com.torvatec.peek2.utils;

import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;
import com.torvatec.peek2.common.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's database (project heads, GPS history, stake-out points, remembered inputs).
 */
public class DbHelper {

    /**
     * The open database; after close() the next call opens it again.
     */
    public static DbUtils getDbUtils() {
        return DbUtils.create(BaseApplication.context());
    }

    /**
     * Adds the columns an entity has gained since its table was created. A table that does not
     * exist yet is left to be created whole by the next save.
     */
    public static void updateTable(DbUtils dbUtils, Class<?> entityType) throws DbException {
        Table table = entityType.getAnnotation(Table.class);
        String tableName = table != null && table.name().length() > 0 ? table.name() : entityType.getName().replace('.', '_');
        Set<String> columns = new HashSet<>();
        try (Cursor cursor = dbUtils.execQuery("PRAGMA table_info(\"" + tableName + "\")")) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        if (columns.isEmpty()) {
            return;
        }
        for (Class<?> c = entityType; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                String name = column != null && column.column().length() > 0 ? column.column() : field.getName();
                if (columns.add(name)) {
                    dbUtils.execNonQuery("ALTER TABLE \"" + tableName + "\" ADD COLUMN \"" + name + "\"");
                }
            }
        }
    }
}
