// Stands in for xUtils 2's DbUtils (com.lidroid.xutils): entities stored in Android SQLite, one table per class.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Columns are the non-static, non-transient fields of simple types (numbers, boolean, String,
 * byte[]) of the class and its superclasses, named by @Column or by the field name. The field
 * "id" (or "_id") is the primary key; an int or long id is autoincremented, so save() leaves it
 * to the database. The table name is @Table's name or the class name with '.' replaced by '_'.
 */
public class DbUtils {
    private static final Map<String, DbUtils> OPENED = new HashMap<>();

    private final String dbName;
    private final SQLiteDatabase database;

    private DbUtils(String dbName, SQLiteDatabase database) {
        this.dbName = dbName;
        this.database = database;
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db");
    }

    /** One instance per database name, until it is closed. */
    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dbUtils = OPENED.get(dbName);
        if (dbUtils == null || !dbUtils.database.isOpen()) {
            dbUtils = new DbUtils(dbName, context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            OPENED.put(dbName, dbUtils);
        }
        return dbUtils;
    }

    public void close() {
        synchronized (DbUtils.class) {
            OPENED.remove(dbName);
        }
        database.close();
    }

    public void save(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            createTableIfNotExist(type);
            ContentValues values = toValues(entity, isAutoIncrement(idField(type)));
            database.insertOrThrow(tableName(type), null, values);
        } catch (RuntimeException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Writes every column of the row with the entity's id. */
    public void update(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        if (!tableIsExist(type)) return;
        try {
            Field id = requireId(type);
            database.update(tableName(type), toValues(entity, true), quote(columnName(id)) + "=?", new String[]{String.valueOf(id.get(entity))});
        } catch (RuntimeException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        if (!tableIsExist(type)) return;
        try {
            Field id = requireId(type);
            database.delete(tableName(type), quote(columnName(id)) + "=?", new String[]{String.valueOf(id.get(entity))});
        } catch (RuntimeException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) return;
        try {
            database.delete(tableName(entityType), null, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Null while the table does not exist yet, else every row. */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        if (!tableIsExist(entityType)) return null;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.query(tableName(entityType), null, null, null, null, null, null)) {
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            Map<String, Field> columns = columns(entityType);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Map.Entry<String, Field> column : columns.entrySet()) {
                    int index = cursor.getColumnIndex(column.getKey());
                    if (index >= 0 && !cursor.isNull(index)) {
                        setField(entity, column.getValue(), cursor, index);
                    }
                }
                result.add(entity);
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return result;
    }

    public Cursor execQuery(String sql) throws DbException {
        try {
            return database.rawQuery(sql, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private boolean tableIsExist(Class<?> type) throws DbException {
        try (Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName(type)})) {
            return cursor.moveToFirst();
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private void createTableIfNotExist(Class<?> type) throws DbException {
        if (tableIsExist(type)) return;
        Field id = idField(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName(type))).append(" (");
        for (Map.Entry<String, Field> column : columns(type).entrySet()) {
            if (sql.charAt(sql.length() - 1) != '(') sql.append(", ");
            sql.append(quote(column.getKey())).append(' ').append(sqlType(column.getValue().getType()));
            if (column.getValue().equals(id)) {
                sql.append(isAutoIncrement(id) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        database.execSQL(sql.append(')').toString());
        Table table = type.getAnnotation(Table.class);
        if (table != null && table.execAfterTableCreated().length() > 0) {
            database.execSQL(table.execAfterTableCreated());
        }
    }

    private static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null && column.column().length() > 0 ? column.column() : field.getName();
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    /** Column name -> field, the class's own fields first, then its superclasses'. */
    private static Map<String, Field> columns(Class<?> type) {
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                if (!columns.containsKey(columnName(field))) columns.put(columnName(field), field);
            }
        }
        return columns;
    }

    private static Field idField(Class<?> type) {
        Map<String, Field> columns = columns(type);
        return columns.containsKey("id") ? columns.get("id") : columns.get("_id");
    }

    private static Field requireId(Class<?> type) throws DbException {
        Field id = idField(type);
        if (id == null) throw new DbException(type.getName() + " has no id column");
        return id;
    }

    private static boolean isAutoIncrement(Field id) {
        if (id == null) return false;
        Class<?> t = id.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    /**
     * Only numbers, boolean, String and byte[] get a column type here, so a field of any other
     * type, such as a java.util.Date or a char, is left out of the table and never saved or
     * loaded, whereas xUtils stores such fields through its column converters.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == byte[].class) return "BLOB";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static ContentValues toValues(Object entity, boolean skipId) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        Field id = idField(entity.getClass());
        for (Map.Entry<String, Field> column : columns(entity.getClass()).entrySet()) {
            Field field = column.getValue();
            if (skipId && field.equals(id)) continue;
            Object value = field.get(entity);
            String key = column.getKey();
            if (value == null) values.putNull(key);
            else if (value instanceof String) values.put(key, (String) value);
            else if (value instanceof byte[]) values.put(key, (byte[]) value);
            else if (value instanceof Boolean) values.put(key, (Boolean) value ? 1 : 0);
            else if (value instanceof Double || value instanceof Float) values.put(key, ((Number) value).doubleValue());
            else values.put(key, ((Number) value).longValue());
        }
        return values;
    }

    private static void setField(Object entity, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == String.class) field.set(entity, cursor.getString(index));
        else if (t == byte[].class) field.set(entity, cursor.getBlob(index));
        else if (t == int.class || t == Integer.class) field.set(entity, cursor.getInt(index));
        else if (t == long.class || t == Long.class) field.set(entity, cursor.getLong(index));
        else if (t == short.class || t == Short.class) field.set(entity, cursor.getShort(index));
        else if (t == byte.class || t == Byte.class) field.set(entity, (byte) cursor.getInt(index));
        else if (t == boolean.class || t == Boolean.class) field.set(entity, cursor.getInt(index) != 0);
        else if (t == double.class || t == Double.class) field.set(entity, cursor.getDouble(index));
        else if (t == float.class || t == Float.class) field.set(entity, cursor.getFloat(index));
    }
}
