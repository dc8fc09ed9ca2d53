// Stand-in for DBFlow 4's Select (library not served by any registry here).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final boolean countOf;
    private final IProperty[] properties;

    Select(boolean countOf, IProperty... properties) {
        this.countOf = countOf;
        this.properties = properties;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() > 0 ? "," : "").append(property.getQuery());
        }
        String selected = columns.length() > 0 ? columns.toString() : "*";
        return new From<>(table, "SELECT " + (countOf ? "COUNT(" + selected + ")" : selected) + " FROM ", true, countOf);
    }
}
