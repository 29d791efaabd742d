/*
 * Stand-in for LitePal's LitePalSupport (org.litepal.crud): the model base class; saveOrUpdate updates the rows
 * that match the conditions, or inserts this one when none does.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean saveOrUpdate(String... conditions) {
        SQLiteDatabase db = LitePal.database(getClass());
        String table = LitePal.tableName(getClass());
        String where = LitePal.whereClause(conditions);
        if (where != null && db.update(table, LitePal.values(this), where, LitePal.whereArgs(conditions)) > 0) {
            return true;
        }
        long rowId = db.insert(table, null, LitePal.values(this));
        Field id = LitePal.idField(getClass());
        try {
            if (rowId != -1 && id != null) {
                id.set(this, id.getType() == int.class || id.getType() == Integer.class ? (Object) (int) rowId : rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return rowId != -1;
    }
}
