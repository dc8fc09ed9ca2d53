// Stand-in for DBFlow 4's QueryBuilder (library not served by any registry here): back-quotes SQL names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * "name" gives "`name`"; an already quoted "`name`" is returned as it is.
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
