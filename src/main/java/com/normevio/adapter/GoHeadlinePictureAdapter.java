/*
 * Manages an editable list of picture strings for a RecyclerView, each shown by an
 * item_go_headline_picture binding with a delete control. appendData, removeData and refreshDatas
 * change the adapter's own list and send matching insert, remove or full-change notifications, so
 * only affected rows rebind. Holders reuse their view model across binds. When clicked, each
 * holder reports its current adapter position, so removeData can be called safely with that
 * position even after earlier rows were removed. The useBottomDelete flag fixed at construction
 * picks which delete view gets the listener and whether the view model's alignBottom is set.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.GoHeadlinePictureAdapterBinding;
import com.normevio.viewmodel.GoHeadlinePictureItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class GoHeadlinePictureAdapter extends RecyclerView.Adapter<GoHeadlinePictureAdapter.GoHeadlinePictureAdapterViewHolder> {

    private List<String> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Fixed per adapter and copied into every holder; it selects ivPictureBottomDelete over
     * ivPictureDelete.
     */
    private boolean useBottomDelete;

    public GoHeadlinePictureAdapter(boolean useBottomDelete) {
        this.useBottomDelete = useBottomDelete;
        items = new ArrayList<>();
    }

    /**
     * Leaves useBottomDelete false, so holders use ivPictureDelete and alignBottom is never set.
     */
    public GoHeadlinePictureAdapter() {
        items = new ArrayList<>();
    }

    /**
     * A null entry is ignored. Otherwise the new row goes at the old size; with 3 pictures, the
     * new one is added and reported at index 3.
     */
    public void appendData(String data) {
        if (data != null) {
            int position = items.size();
            items.add(data);
            notifyItemInserted(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Copies the entries into the adapter's own list. Null leaves the current pictures in place,
     * and an empty list clears them all.
     */
    public void refreshDatas(List<String> datas) {
        if (datas != null) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions, including -1 or the item count, are ignored. Otherwise only that row
     * is removed, and the rows after it shift up.
     */
    public void removeData(int position) {
        if (position >= 0 && position < getItemCount()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(GoHeadlinePictureAdapterViewHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public GoHeadlinePictureAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoHeadlinePictureAdapterBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_go_headline_picture, parent, false);
        return new GoHeadlinePictureAdapterViewHolder(dataBinding, itemClickListener, useBottomDelete);
    }

    /**
     * Static, so it holds no adapter reference; it keeps the listener and flag given when it was
     * created.
     */
    public static class GoHeadlinePictureAdapterViewHolder extends RecyclerView.ViewHolder {
        private GoHeadlinePictureAdapterBinding binding;
        private OnRecyclerViewItemClickListener clickListener;
        private boolean useBottomDelete;

        public GoHeadlinePictureAdapterViewHolder(@NonNull GoHeadlinePictureAdapterBinding binding, OnRecyclerViewItemClickListener itemClickListener, boolean useBottomDelete) {
            // The item view is the rlPicture view from the binding, which RecyclerView measures
            // and recycles as the row.
            super(binding.rlPicture);
            this.binding = binding;
            clickListener = itemClickListener;
            this.useBottomDelete = useBottomDelete;
        }

        public void bindData(final String entry, final int position) {
            // The first bind of a holder creates its view model; later binds update that same
            // object through setEntry.
            if (binding.getViewModel() == null) {
                GoHeadlinePictureItemViewModel viewModel = new GoHeadlinePictureItemViewModel(itemView.getContext(), entry);
                binding.setViewModel(viewModel);
                if (useBottomDelete) {
                    viewModel.alignBottom.set(true);
                }
            } else {
                GoHeadlinePictureItemViewModel viewModel = binding.getViewModel();
                viewModel.setEntry(entry);
                if (useBottomDelete) {
                    viewModel.alignBottom.set(true);
                }
            }
            // With no listener set, neither delete view gets a click handler.
            if (clickListener != null) {
                if (useBottomDelete) {
                    binding.ivPictureBottomDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the position when the click happens, not when the row was
                            // bound, so the index stays right after rows above it are removed.
                            // NO_POSITION, which a row being removed can return, is skipped.
                            int currentPosition = getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                clickListener.onItemClick(currentPosition, entry, v);
                            }
                        }
                    });
                } else {
                    binding.ivPictureDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int currentPosition = getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                clickListener.onItemClick(currentPosition, entry, v);
                            }
                        }
                    });
                }
            }
        }
    }
}
