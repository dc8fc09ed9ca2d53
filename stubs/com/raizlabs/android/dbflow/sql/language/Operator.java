// Stand-in for DBFlow 4's Operator (library not served by any registry here): "column op ?" with its value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final T value;

    public Operator(String column, String operation, T value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column);
        if (value == null) {
            query.append("=".equals(operation) ? " IS NULL" : " IS NOT NULL");
        } else {
            query.append(operation).append('?');
            args.add(value);
        }
    }
}
