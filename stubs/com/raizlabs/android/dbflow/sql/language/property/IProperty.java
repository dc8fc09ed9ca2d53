// Stand-in for DBFlow 4's IProperty (library not served by any registry here): a column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The back-quoted column name.
     */
    String getQuery();
}
