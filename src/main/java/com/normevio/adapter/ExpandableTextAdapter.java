/*
 * Binds a notice's message into a row and decides after layout whether it is long enough to fold.
 * Each bind first shows the full text and hides the trigger, then a posted check counts the
 * wrapped lines and applies the folded or unfolded state. Taps flip the row's id in a shared set,
 * so the state outlives recycled holders. Subclasses supply mList, the view ids, the texts, the
 * line limit and getItemCount.
 */
package com.normevio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normevio.bean.GetNoticesBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows whose notice message folds to getMaxLineCount() lines. The trigger view shows
 * getExpandText()/getCollapseText() only when the message is longer than that, and a tap on it
 * unfolds or folds the row; the state is kept per getItemDataId, so a recycled holder shows its
 * own row's state.
 */
public abstract class ExpandableTextAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<GetNoticesBean.NoticesBean> mList;

    /**
     * Holds the ids of unfolded rows; rows that report the same id share one state.
     */
    private final Set<String> expandedIds = new HashSet<>();

    protected abstract String getCollapseText();

    protected abstract int getExpandableTextViewId();

    protected abstract String getExpandText();

    protected abstract String getItemDataId(int position);

    protected abstract int getMaxLineCount();

    protected abstract int getTriggerViewId();

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final TextView content = (TextView) holder.itemView.findViewById(getExpandableTextViewId());
        final TextView trigger = (TextView) holder.itemView.findViewById(getTriggerViewId());
        final String id = getItemDataId(position);
        GetNoticesBean.NoticesBean bean = mList.get(position);
        content.setText(bean.getData() != null ? bean.getData().getMessage() : null);
        // Lifts any limit left by a recycled holder so the full line count can be measured.
        content.setMaxLines(Integer.MAX_VALUE);
        // Hidden until measured, so a recycled row never shows its old trigger.
        trigger.setVisibility(View.GONE);
        // Posted so it runs after layout, when getLineCount reflects the wrapped text. Example:
        // limit 3 and a message wrapping to 5 lines shows the trigger and folds to 3 lines unless
        // the id is in the set. A null message gives at most one line and no trigger.
        content.post(new Runnable() {
            @Override
            public void run() {
                if (content.getLineCount() <= getMaxLineCount()) {
                    trigger.setVisibility(View.GONE);
                    return;
                }
                trigger.setVisibility(View.VISIBLE);
                show(content, trigger, expandedIds.contains(id));
            }
        });
        trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles against the set rather than the view, so the next bind of this id
                // restores the same state.
                boolean expand = !expandedIds.contains(id);
                if (expand) {
                    expandedIds.add(id);
                } else {
                    expandedIds.remove(id);
                }
                show(content, trigger, expand);
            }
        });
    }

    private void show(TextView content, TextView trigger, boolean expanded) {
        // Sets both views together so the trigger text always names the action opposite to the
        // current state.
        content.setMaxLines(expanded ? Integer.MAX_VALUE : getMaxLineCount());
        trigger.setText(expanded ? getCollapseText() : getExpandText());
    }
}
