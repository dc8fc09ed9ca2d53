/*
 * Shows one comment together with its replies: adapter position 0 is the parent comment, the
 * DataBean itself, and positions 1 to n are its api_replies, so the item count is replies plus one
 * and a reply's index is position minus one. appendDatas adds straight into the bean's reply list,
 * so the bean given to the constructor is changed in place. Each holder creates its view model on
 * its first bind and afterwards only swaps the entry, and the like state is recomputed only for
 * the header row. The viewHolder field keeps the holder most recently created or set through
 * setCommentDetailViewHolder.
 */
package com.normevio.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.Entry;
import com.normevio.bean.GetReplyByPageBean;
import com.normevio.databinding.CommentDetailAdapterBinding;
import com.normevio.viewmodel.CommentDetailItemViewModel;
import com.normevio.viewmodel.CommentDetailItemViewModelContract;

import java.util.List;

/**
 * 评论详情适配器
 */
public class CommentDetailAdapter extends RecyclerView.Adapter<CommentDetailAdapter.CommentDetailViewHolder> {


    /**
     * Held by reference; appendDatas mutates this bean's reply list.
     */
    private GetReplyByPageBean.DataBean data;
    private String articleId;
    private String articleType;
    private String channelId;

    public CommentDetailAdapter(GetReplyByPageBean.DataBean data, String articleId, String articleType
            , String channelId) {
        this.data = data;
        this.articleId = articleId;
        this.articleType = articleType;
        this.channelId = channelId;
    }


    public void appendDatas(List<GetReplyByPageBean.DataBean.ApiRepliesBean> newDatas) {
        if (newDatas == null || newDatas.isEmpty())
            return;
        // addAll here requires api_replies to be non-null, whereas getItemCount also accepts a
        // null list.
        data.getApi_replies().addAll(newDatas);
        // The +1 skips the header row: with 4 replies before and 2 appended the size is 6, so the
        // range starts at 6 + 1 - 2 = 5 and covers positions 5 and 6, which map to reply indexes 4
        // and 5.
        notifyItemRangeInserted(data.getApi_replies().size() + 1 - newDatas.size(), newDatas.size());
    }

    @Override
    public CommentDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentDetailAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_comment_detail, parent, false);
        // Overwritten on every creation, so getCommentDetailViewHolder returns the last holder
        // created, not necessarily the one showing position 0.
        viewHolder = new CommentDetailViewHolder(binding, articleId, articleType, channelId);
        return viewHolder;
    }

    @Override
    public int getItemCount() {

        // With no reply list there is still one row for the parent comment.
        return data.getApi_replies() != null ? data.getApi_replies().size() + 1 : 1;

    }

    @Override
    public void onBindViewHolder(CommentDetailViewHolder holder, int position) {
        // The header row gets the parent bean and a null nickname; reply rows get the parent
        // commenter's nickname, or an empty string when the commenter or the nickname is missing.
        if (position == 0) {
            holder.bingData(data, position, null);
        } else {
            if (data.getCommenter() != null && data.getCommenter().getNickname() != null)
                holder.bingData((Entry) data.getApi_replies().get(position - 1), position, data.getCommenter().getNickname());
            else
                holder.bingData((Entry) data.getApi_replies().get(position - 1), position, "");
        }

    }

    public void setCommentDetailViewHolder(CommentDetailViewHolder holder) {
        this.viewHolder = holder;
    }

    private CommentDetailViewHolder viewHolder;

    public CommentDetailViewHolder getCommentDetailViewHolder() {
        return viewHolder;
    }

    public static class CommentDetailViewHolder extends RecyclerView.ViewHolder implements CommentDetailItemViewModelContract {

        private CommentDetailAdapterBinding binding;
        private String articleId;
        private String articleType;
        private String channelId;
        private CommentDetailItemViewModel viewModel = null;

        public CommentDetailViewHolder(@NonNull CommentDetailAdapterBinding viewBinding, String articleId,
                                       String articleType
                , String channelId) {
            super(viewBinding.llItemComDetail);
            this.binding = viewBinding;
            this.articleId = articleId;
            this.articleType = articleType;
            this.channelId = channelId;
        }

        /**
         * On later binds only the entry reaches the view model; the index and nickname passed then
         * are not handed on, so the values from the holder's first bind stay in the view model.
         */
        public void bingData(Entry entry, int index, String nickName) {
            if (viewModel == null) {
                viewModel = new CommentDetailItemViewModel(entry, super.itemView.getContext(),
                        index, nickName, articleId, articleType, channelId, this);
                binding.setCommentDetailItemViewModel(viewModel);
            } else {
                // This reads back the same view model stored in the binding on the first bind.
                viewModel = binding.getCommentDetailItemViewModel();
                viewModel.setEntry(entry);
            }
            // Only the header row resets praised and the icon progress; reply rows keep whatever
            // state the holder had from its previous bind.
            if (index == 0 && entry instanceof GetReplyByPageBean.DataBean) {
                GetReplyByPageBean.DataBean bean = (GetReplyByPageBean.DataBean) entry;
                if (bean.getPraise_member() != null && bean.getPraise_member().size() >= 1) {
                    binding.ivZan.setProgress(1.0f);
                    praised = true;
                } else {
                    binding.ivZan.setProgress(0.0f);
                    praised = false;
                }
            }
        }

        /**
         * Unlike the comment list holder, this keeps its fields and only resets the view model.
         */
        public void clear() {
            if (viewModel != null) {
                viewModel.onReset();
            }
        }

        private boolean praised;

        @Override
        public void setZanAnimation() {
            if (!praised) {
                binding.ivZan.playAnimation();
                praised = true;
            } else {
                binding.ivZan.setProgress(0.0f);
                praised = false;
            }
        }
    }
}
