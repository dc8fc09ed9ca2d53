/*
 * Shows a share sheet's targets, each as one TextView with its icon above its name, and passes
 * taps to the listener set by setOnItemClickListener; setList replaces the whole list and redraws
 * every row.
 */
package com.normevio.tools.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.tools.bean.ShareEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The targets of a share sheet, each its icon above its name; a click goes to the listener.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

    private List<ShareEntry> list = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * list must not be null, since getItemCount reads its size.
     */
    public void setList(List<ShareEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, int position) {
        ShareEntry entry = list.get(position);
        holder.name.setText(entry.getName());
        // The second argument is the top drawable, which puts the icon above the text.
        holder.name.setCompoundDrawablesWithIntrinsicBounds(0, entry.getIcon(), 0, 0);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it is RecyclerView.NO_POSITION if the row
                // has been removed; with no listener set, the tap does nothing.
                listener.onItemClick(holder.getAdapterPosition(), entry, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ShareHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ShareHolder(View itemView) {
            super(itemView);
            // The root of item_share must itself be a TextView for this cast.
            name = (TextView) itemView;
        }
    }
}
