/*
 * Stand-in for LitePal's FluentQuery (org.litepal): a query built by where/order, run by find against SQLite.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a where clause with its arguments and one order column, unlike LitePal's FluentQuery,
 * which also offers select, limit and offset; find reads every matching row into new model
 * objects.
 */
public class FluentQuery {

    private String[] conditions;
    private String orderBy;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> rows = new ArrayList<>();
        Field id = LitePal.idField(modelClass);
        List<Field> columns = LitePal.columns(modelClass);
        try (Cursor cursor = LitePal.database(modelClass).query(LitePal.tableName(modelClass), null,
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions), null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T row = newInstance(modelClass);
                if (id != null) {
                    set(row, id, cursor, cursor.getColumnIndex("id"));
                }
                for (Field field : columns) {
                    set(row, field, cursor, cursor.getColumnIndex(field.getName().toLowerCase()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static void set(Object row, Field field, Cursor cursor, int index) throws IllegalAccessException {
        if (index < 0 || cursor.isNull(index)) {
            return;
        }
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(row, cursor.getString(index));
        } else if (type == long.class || type == Long.class) {
            field.set(row, cursor.getLong(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(row, cursor.getInt(index));
        } else if (type == short.class || type == Short.class) {
            field.set(row, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(row, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(row, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(row, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(row, cursor.getFloat(index));
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            field.set(row, s.isEmpty() ? '\0' : s.charAt(0));
        }
    }

    /** Models need no no-arg constructor (the app's have none): fields are filled after allocation. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (constructor.getParameterCount() == 0) {
                constructor.setAccessible(true);
                return (T) constructor.newInstance();
            }
        }
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return (T) unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), modelClass);
    }
}
