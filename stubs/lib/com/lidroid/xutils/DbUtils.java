/*
 * Stand-in for xUtils 2's DbUtils (com.lidroid.xutils, which no registry serves): one SQLite
 * database per file, entities mapped to tables by reflection. Table: @Table's name, else the class
 * name with '_' for '.'. Columns: the non-static fields of plain types (numbers, boolean, String,
 * byte[], Date) not marked @Transient. The @Id field is the primary key; SQLite assigns it on
 * insert unless it is @NoAutoIncrement or already set, and the entity gets the new value.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
    private static final Map<String, DbUtils> OPEN = new HashMap<>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private final SQLiteDatabase database;
    private final Set<Class<?>> created = new HashSet<>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** A bare name lives in the app's database folder, a path where it says; one DbUtils per file. */
    public static synchronized DbUtils open(Context context, String name) {
        File file = name.startsWith("/") ? new File(name) : context.getDatabasePath(name);
        DbUtils db = OPEN.get(file.getAbsolutePath());
        if (db == null || !db.database.isOpen()) {
            file.getParentFile().mkdirs();
            db = new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
            OPEN.put(file.getAbsolutePath(), db);
        }
        return db;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            synchronized (created) {
                created.clear();
            }
        }
    }

    /** Inserts; with replace, a row with the same key is replaced. */
    public void insert(Object entity, boolean replace) throws DbException {
        TableInfo t = ensure(entity.getClass());
        try {
            ContentValues values = t.values(entity);
            boolean assign = t.id != null && t.autoId && !t.hasId(entity);
            if (t.id != null && !assign) {
                TableInfo.put(values, t.id.getName(), t.id.get(entity));
            }
            long rowId = replace ? database.replaceOrThrow(t.name, null, values)
                    : database.insertOrThrow(t.name, null, values);
            if (assign) {
                Class<?> type = t.id.getType();
                t.id.set(entity, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void update(Object entity) throws DbException {
        TableInfo t = ensure(entity.getClass());
        try {
            // An entity whose @Id is null is matched here against the text "null", so no row
            // changes and nothing is thrown; xUtils 2 throws DbException when the id value is
            // null.
            database.update(t.name, t.values(entity), t.idWhere(), new String[]{t.idArg(entity)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        TableInfo t = ensure(entity.getClass());
        try {
            // As in update, a null id deletes nothing here and throws nothing, where xUtils 2
            // throws DbException.
            database.delete(t.name, t.idWhere(), new String[]{t.idArg(entity)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        TableInfo t = ensure(type);
        try {
            database.delete(t.name, where == null ? null : where.getSql(), where == null ? null : where.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /**
     * A table that does not exist yet is created by ensure first, so this stub returns an empty
     * list; xUtils 2 returns null when the table does not exist.
     */
    public <T> List<T> findAll(Selector selector) throws DbException {
        TableInfo t = ensure(selector.getEntityType());
        List<T> out = new ArrayList<>();
        try (Cursor c = query(t, "*", selector)) {
            while (c.moveToNext()) {
                out.add(t.<T>read(c));
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return out;
    }

    public long count(Selector selector) throws DbException {
        TableInfo t = ensure(selector.getEntityType());
        try (Cursor c = query(t, "COUNT(*)", selector)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public <T> T findById(Class<T> type, Object id) throws DbException {
        TableInfo t = ensure(type);
        if (t.id == null) {
            throw new DbException("no @Id in " + type.getName());
        }
        List<T> found = findAll(Selector.from(type).where(t.id.getName(), "=", id).limit(1));
        return found.isEmpty() ? null : found.get(0);
    }

    private Cursor query(TableInfo t, String what, Selector selector) {
        WhereBuilder where = selector.getWhere();
        String sql = "SELECT " + what + " FROM \"" + t.name + "\"" + (where == null ? "" : " WHERE " + where.getSql())
                + selector.getTail();
        return database.rawQuery(sql, where == null ? null : where.getArgs());
    }

    private TableInfo ensure(Class<?> type) throws DbException {
        TableInfo t = tableOf(type);
        synchronized (created) {
            if (!created.contains(type)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(t.name).append("\" (");
                if (t.id != null) {
                    sql.append('"').append(t.id.getName()).append("\" ").append(TableInfo.sqlType(t.id.getType()))
                            .append(" PRIMARY KEY").append(t.autoId ? " AUTOINCREMENT" : "").append(", ");
                }
                for (Field f : t.columns) {
                    sql.append('"').append(f.getName()).append("\" ").append(TableInfo.sqlType(f.getType())).append(", ");
                }
                sql.setLength(sql.length() - 2);
                execNonQuery(sql.append(')').toString());
                created.add(type);
            }
        }
        return t;
    }

    private static synchronized TableInfo tableOf(Class<?> type) {
        TableInfo t = TABLES.get(type);
        if (t == null) {
            t = new TableInfo(type);
            TABLES.put(type, t);
        }
        return t;
    }

    private static final class TableInfo {
        final Class<?> type;
        final String name;
        Field id;
        boolean autoId;
        final List<Field> columns = new ArrayList<>();

        TableInfo(Class<?> type) {
            this.type = type;
            Table table = type.getAnnotation(Table.class);
            name = table != null ? table.name() : type.getName().replace('.', '_');
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Transient.class) || !plain(f.getType())) {
                        continue;
                    }
                    f.setAccessible(true);
                    // Only a field marked @Id becomes the key in this stub. xUtils 2 falls back to
                    // a field named id or _id when none is marked. Here such a field becomes a
                    // plain column, so update, delete and findById throw "no @Id".
                    if (f.isAnnotationPresent(Id.class) && id == null) {
                        id = f;
                        Class<?> t = f.getType();
                        autoId = !f.isAnnotationPresent(NoAutoIncrement.class) && (t == int.class || t == long.class
                                || t == Integer.class || t == Long.class);
                    } else {
                        columns.add(f);
                    }
                }
            }
        }

        /**
         * Fields of type char and Character are left out, so they are never stored or read in this
         * stub; xUtils 2 maps them to columns.
         */
        static boolean plain(Class<?> t) {
            return (t.isPrimitive() && t != char.class) || t == Integer.class || t == Long.class || t == Short.class
                    || t == Byte.class || t == Boolean.class || t == Float.class || t == Double.class
                    || t == String.class || t == byte[].class || t == Date.class;
        }

        static String sqlType(Class<?> t) {
            if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
                return "REAL";
            }
            return t == String.class ? "TEXT" : t == byte[].class ? "BLOB" : "INTEGER";
        }

        static void put(ContentValues values, String key, Object v) {
            if (v == null) {
                values.putNull(key);
            } else if (v instanceof Boolean) {
                values.put(key, (Boolean) v ? 1 : 0);
            } else if (v instanceof Date) {
                values.put(key, ((Date) v).getTime());
            } else if (v instanceof byte[]) {
                values.put(key, (byte[]) v);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(key, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(key, ((Number) v).longValue());
            } else {
                values.put(key, v.toString());
            }
        }

        ContentValues values(Object entity) throws IllegalAccessException {
            ContentValues values = new ContentValues();
            for (Field f : columns) {
                put(values, f.getName(), f.get(entity));
            }
            return values;
        }

        boolean hasId(Object entity) throws IllegalAccessException {
            Object v = id.get(entity);
            return v != null && !(v instanceof Number && ((Number) v).longValue() == 0);
        }

        String idWhere() throws DbException {
            if (id == null) {
                throw new DbException("no @Id in " + type.getName());
            }
            return "\"" + id.getName() + "\" = ?";
        }

        String idArg(Object entity) throws IllegalAccessException {
            return String.valueOf(id.get(entity));
        }

        @SuppressWarnings("unchecked")
        <T> T read(Cursor c) throws ReflectiveOperationException {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            List<Field> fields = new ArrayList<>(columns);
            if (id != null) {
                fields.add(id);
            }
            for (Field f : fields) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) {
                        f.set(entity, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    f.set(entity, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(entity, c.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(entity, c.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(entity, (byte) c.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(entity, c.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(entity, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(entity, c.getDouble(i));
                } else if (t == String.class) {
                    f.set(entity, c.getString(i));
                } else if (t == byte[].class) {
                    f.set(entity, c.getBlob(i));
                } else if (t == Date.class) {
                    f.set(entity, new Date(c.getLong(i)));
                }
            }
            return (T) entity;
        }
    }
}
