/*
 * Child adapter for the question row: it shows every QaListBean from refreshData with no cap and
 * binds each through NewsInterlocutionItemViewModel. Taps on an item's root are passed to the
 * listener set by setmHeadLineAdLiveAndAnswerLinstener.
 */
package com.normevio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.bean.FindBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.databinding.NewsQuestionBinding;
import com.normevio.viewmodel.NewsInterlocutionItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FindQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FindBean.QaListBean> questions;
    private Context context;

    /**
     * Each holder copies this value when it is created. It may be null, and taps are then ignored.
     */
    private OnRecyclerViewItemClickListener listener;


    public FindQuestionAdapter(Context context) {
        this.context = context;
        questions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // No cap here, unlike the hot articles adapter; every question gets a card.
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((QuestionItemHolder) holder).bind(questions.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsQuestionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_headline_question, parent, false);
        return new QuestionItemHolder(binding, context, listener);
    }

    /**
     * Stores the list by reference and redraws all rows; a null list is not accepted, because
     * getItemCount calls size() on it.
     */
    public void refreshData(List<FindBean.QaListBean> liveList){
        questions = liveList;
        notifyDataSetChanged();
    }

    public void setmHeadLineAdLiveAndAnswerLinstener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    class QuestionItemHolder extends RecyclerView.ViewHolder {

        private NewsQuestionBinding binding;

        private Context context;

        private OnRecyclerViewItemClickListener listener;

        public QuestionItemHolder(NewsQuestionBinding binding, Context context, OnRecyclerViewItemClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.listener = listener;
        }

        /**
         * Each bind builds a fresh view model and applies it immediately. It also replaces the
         * click listener so the tap reports this row's position and data.
         */
        public void bind(FindBean.QaListBean data, int position) {
            NewsInterlocutionItemViewModel viewModel = new NewsInterlocutionItemViewModel(context, data);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            binding.llItemHeadlineQuestionRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(position, data, view);
                    }
                }
            });
        }
    }
}
