// Stand-in for DBFlow 4's Where (library not served by any registry here): the WHERE, ORDER BY, LIMIT and
// OFFSET of a select or delete.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> extends BaseModelQueriable<TModel> {

    private final From<TModel> from;
    /**
     * DBFlow's Where joins its own conditions without parentheses. This stub wraps the whole WHERE
     * clause in one pair, which selects the same rows.
     */
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(From<TModel> from, SQLOperator... conditions) {
        super(from.getTable());
        this.from = from;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    @Override
    From<TModel> getFrom() {
        return from;
    }

    public Where<TModel> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    public Where<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        from.appendQuery(query, args);
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (limit >= 0 || offset >= 0) {
            query.append(" LIMIT ").append(limit);
        }
        if (offset >= 0) {
            query.append(" OFFSET ").append(offset);
        }
    }
}
