// Stand-in for xUtils3 org.xutils.DbManager over android.database.sqlite: a class stored with
// save() gets a table named by its @Table (created on first save) with one column per @Column
// field (int, long, boolean, float, double, String); selector(...).where(...).findAll() reads rows
// back, binding values as ? arguments.
package org.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DbManager {
    private static final List<String> OPERATORS =
            Arrays.asList("=", "==", "!=", "<>", "<", "<=", ">", ">=", "LIKE", "like");

    private final Context context;
    private final SQLiteDatabase db;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();

    DbManager(Context context, DaoConfig config) {
        this.context = context;
        db = context.openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
        if (db.getVersion() != config.getDbVersion()) db.setVersion(config.getDbVersion());
    }

    boolean isFor(Context context) {
        return this.context == context && db.isOpen();
    }

    public <T> Selector<T> selector(Class<T> entityType) {
        return new Selector<>(this, entityType);
    }

    /** Inserts one entity, or each element of a List, creating the table when needed. */
    public void save(Object entity) throws DbException {
        if (entity == null) return;
        if (entity instanceof List) {
            db.beginTransaction();
            try {
                for (Object item : (List<?>) entity) insert(item);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            insert(entity);
        }
    }

    /** Deletes every row of the entity's table. */
    public void delete(Class<?> entityType) throws DbException {
        TableInfo table = table(entityType);
        try {
            if (exists(table)) db.delete(quote(table.name), null, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private void insert(Object entity) throws DbException {
        TableInfo table = table(entity.getClass());
        try {
            db.execSQL(table.createSql());
            ContentValues values = new ContentValues();
            for (int i = 0; i < table.fields.size(); i++) {
                Field field = table.fields.get(i);
                Object value = field.get(entity);
                if (field == table.id && table.autoId && ((Number) value).longValue() == 0) continue;
                put(values, table.columns.get(i), value);
            }
            long rowId = db.insertOrThrow(quote(table.name), null, values);
            if (table.autoId && ((Number) table.id.get(entity)).longValue() == 0) {
                if (table.id.getType() == int.class) table.id.setInt(entity, (int) rowId);
                else table.id.setLong(entity, rowId);
            }
        } catch (IllegalAccessException | RuntimeException e) {
            throw new DbException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) values.putNull(column);
        else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
        else if (value instanceof Long || value instanceof Integer) values.put(column, ((Number) value).longValue());
        else if (value instanceof Float || value instanceof Double) values.put(column, ((Number) value).doubleValue());
        else values.put(column, String.valueOf(value));
    }

    private boolean exists(TableInfo table) {
        try (Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table.name})) {
            return c.moveToFirst();
        }
    }

    synchronized TableInfo table(Class<?> type) throws DbException {
        TableInfo table = tables.get(type);
        if (table == null) {
            table = new TableInfo(type);
            tables.put(type, table);
        }
        return table;
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /** Builds a query over one entity class; only findAll runs it. */
    public static final class Selector<T> {
        private final DbManager manager;
        private final Class<T> type;
        private final StringBuilder where = new StringBuilder();
        private final List<String> args = new ArrayList<>();
        private DbException invalid;

        Selector(DbManager manager, Class<T> type) {
            this.manager = manager;
            this.type = type;
        }

        /** Adds {@code column op value} (ANDed with earlier conditions); value is bound, never spliced. */
        public Selector<T> where(String columnName, String op, Object value) {
            try {
                TableInfo table = manager.table(type);
                if (!table.columns.contains(columnName)) throw new DbException("no column " + columnName + " in " + table.name);
                if (!OPERATORS.contains(op)) throw new DbException("unsupported operator " + op);
                if (where.length() > 0) where.append(" AND ");
                where.append(quote(columnName));
                if (value == null) {
                    where.append("=".equals(op) || "==".equals(op) ? " IS NULL" : " IS NOT NULL");
                } else {
                    where.append(' ').append(op).append(" ?");
                    args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
                }
            } catch (DbException e) {
                invalid = e;
            }
            return this;
        }

        /** The matching rows, in insertion order; an empty list when the table does not exist yet. */
        public List<T> findAll() throws DbException {
            if (invalid != null) throw invalid;
            TableInfo table = manager.table(type);
            ArrayList<T> result = new ArrayList<>();
            try {
                if (!manager.exists(table)) return result;
                String sql = "SELECT * FROM " + quote(table.name) + (where.length() > 0 ? " WHERE " + where : "");
                try (Cursor c = manager.db.rawQuery(sql, args.toArray(new String[0]))) {
                    while (c.moveToNext()) result.add(table.read(type, c));
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new DbException(e);
            }
            return result;
        }
    }

    /** Table layout read from an entity class's annotations. */
    static final class TableInfo {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field id;
        boolean autoId;

        TableInfo(Class<?> type) throws DbException {
            Table t = type.getAnnotation(Table.class);
            name = t != null && !t.name().isEmpty() ? t.name() : type.getSimpleName();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    Column col = f.getAnnotation(Column.class);
                    if (col == null || Modifier.isStatic(f.getModifiers()) || columns.contains(col.name())) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    columns.add(col.name());
                    if (col.isId() && id == null) {
                        id = f;
                        autoId = f.getType() == int.class || f.getType() == long.class;
                    }
                }
            }
            if (fields.isEmpty()) throw new DbException(type.getName() + " has no @Column fields");
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            for (int i = 0; i < fields.size(); i++) {
                if (i > 0) sql.append(", ");
                Field f = fields.get(i);
                sql.append(quote(columns.get(i))).append(' ').append(sqlType(f.getType()));
                if (f == id) sql.append(autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            return sql.append(')').toString();
        }

        private static String sqlType(Class<?> t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class
                    || t == Boolean.class) return "INTEGER";
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
            return "TEXT";
        }

        <T> T read(Class<T> type, Cursor c) throws ReflectiveOperationException {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T entity = ctor.newInstance();
            for (int i = 0; i < fields.size(); i++) {
                int index = c.getColumnIndex(columns.get(i));
                if (index < 0 || c.isNull(index)) continue;
                Field f = fields.get(i);
                Class<?> t = f.getType();
                Object value;
                if (t == int.class || t == Integer.class) value = c.getInt(index);
                else if (t == long.class || t == Long.class) value = c.getLong(index);
                else if (t == boolean.class || t == Boolean.class) value = c.getInt(index) != 0;
                else if (t == float.class || t == Float.class) value = c.getFloat(index);
                else if (t == double.class || t == Double.class) value = c.getDouble(index);
                else if (t == String.class) value = c.getString(index);
                else continue;
                f.set(entity, value);
            }
            return entity;
        }
    }

    /** Which database file to open; DbUtils builds one with setDbName / setDbVersion. */
    public static class DaoConfig {
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig setDbName(String dbName) {
            if (dbName != null && !dbName.isEmpty()) this.dbName = dbName;
            return this;
        }

        public String getDbName() {
            return dbName;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public int getDbVersion() {
            return dbVersion;
        }
    }
}
