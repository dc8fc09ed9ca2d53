// Stand-in for DBFlow 4's FlowCursor (library not served by any registry here): a Cursor read by column
// name, with a default for a missing column or a NULL value.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public static FlowCursor from(Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int index(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(columnName, 0);
    }

    public int getIntOrDefault(String columnName, int defValue) {
        int index = index(columnName);
        return index != -1 ? getInt(index) : defValue;
    }

    public long getLongOrDefault(String columnName) {
        int index = index(columnName);
        return index != -1 ? getLong(index) : 0;
    }

    public Long getLongOrDefault(String columnName, Long defValue) {
        int index = index(columnName);
        return index != -1 ? Long.valueOf(getLong(index)) : defValue;
    }

    public String getStringOrDefault(String columnName) {
        int index = index(columnName);
        return index != -1 ? getString(index) : null;
    }
}
