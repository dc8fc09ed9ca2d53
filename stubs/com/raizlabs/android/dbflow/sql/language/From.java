// Stand-in for DBFlow 4's From (library not served by any registry here): "SELECT ... FROM" or
// "DELETE FROM" a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class From<TModel> extends BaseModelQueriable<TModel> {

    private final String prefix;
    private final boolean select;
    private final boolean countOf;

    From(Class<TModel> table, String prefix, boolean select, boolean countOf) {
        super(table);
        this.prefix = prefix;
        this.select = select;
        this.countOf = countOf;
    }

    boolean isSelect() {
        return select;
    }

    boolean isCountOf() {
        return countOf;
    }

    @Override
    From<TModel> getFrom() {
        return this;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append(prefix).append(FlowManager.getModelAdapter(getTable()).getTableName());
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }
}
