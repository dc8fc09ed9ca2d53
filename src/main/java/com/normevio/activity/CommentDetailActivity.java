/*
 * Shows a comment and its replies, page by page. onCreate reads the caller resource id, the
 * comment id and the caller resource type from the intent, builds CommentDetailViewModel with this
 * activity as its contract, and starts the first load. Pages arrive in showLoadData with a page
 * number: page 1 builds a new adapter and load-more footer, and later pages append to that
 * adapter. Pull-to-refresh and adapterLoadData both restart through viewModel.refresh, and the
 * footer asks for more pages through viewModel.loadMore. An Rx event named "diss" hides the soft
 * keyboard.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normevio.R;
import com.normevio.adapter.CommentDetailAdapter;
import com.normevio.base.BaseActivity;
import com.normevio.bean.GetReplyByPageBean;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.KeyBoardUtils;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.CommentDetailActivityBinding;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.CommentDetailViewModel;
import com.normevio.viewmodel.CommentDetailViewModelContract;
import com.normevio.widget.LoadMoreView;

/**
 * describe:评论详情页
 */

public class CommentDetailActivity extends BaseActivity implements CommentDetailViewModelContract, NestedRefreshLayout.OnRefreshListener {

    private CommentDetailActivityBinding binding;

    private CommentDetailViewModel viewModel;

    private CommentDetailAdapter adapter;

    /**
     * These intent values go to the view model and to every adapter that showLoadData builds.
     */
    private String callerResourceId;

    private String commentId;

    private String callerResourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_detail);
        // Only the callerResourceId extra is checked. When it is absent, the layout is shown but
        // no view model is made and nothing loads; viewModel and adapter stay null, and the null
        // checks in onDestroy allow for that.
        if (getIntent().getSerializableExtra("callerResourceId") == null)
            return;
        callerResourceId = getIntent().getStringExtra("callerResourceId");
        commentId = getIntent().getStringExtra("commentId");
        callerResourceType = getIntent().getStringExtra("callerResourceType");
        viewModel = new CommentDetailViewModel(this, callerResourceId, commentId, callerResourceType, this);
        binding.setCommentDetailViewModel(viewModel);
        setStatusBarHeight();
        initStatusBarWhite();
        viewModel.loadData();
        initView();

        // Listens on the base class's mRxManager for "diss". The event object is ignored and the
        // keyboard is simply hidden.
        mRxManager.on("diss", (obj) -> hideKeyboard(obj));

    }


    private void initView() {
        binding.nrlCommentDetail.setOnRefreshListener(this);
        binding.rvCommentDetail.addItemDecoration(new DividerItemDecoration(this, 1, 1, R.color.color_eeeeee, 20));
        binding.rvCommentDetail.setHasFixedSize(true);
    }

    private void initStatusBarWhite() {
        initBarWhite(this);
    }

    /**
     * Sets the vStatusBar placeholder to the notch height, filling the parent's width, so the
     * content below it starts under the cutout.
     */
    private void setStatusBarHeight() {
        int notchHeight = NotchSupportUtils.getNotchHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, notchHeight);
        binding.vStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Teardown runs in this order: stop the immersion bar, clear the view holder the adapter
     * keeps, hide the load-more footer and the refresh animation, destroy the view model, call
     * super, then drop every reference. Each step checks for null because onCreate may have
     * returned early.
     */
    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (adapter != null) {
            CommentDetailAdapter.CommentDetailViewHolder commentDetailViewHolder = adapter.getCommentDetailViewHolder();
            if (commentDetailViewHolder != null) {
                commentDetailViewHolder.clear();
            }
        }
        if (binding != null) {
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rvCommentDetail);
            //取消正在刷新的动画
            if (binding.nrlCommentDetail != null) {
                binding.nrlCommentDetail.onRefreshProgressDismiss();
                binding.progress.clearAnimation();
            }
        }
        if (viewModel != null) {
            viewModel.destroy();
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
        adapter = null;
        callerResourceId = null;
        commentId = null;
        callerResourceType = null;
    }

    /**
     * 键盘隐藏
     */
    private void hideKeyboard(Object obj) {
        KeyBoardUtils.hideKeyBoard(CommentDetailActivity.this);
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    /**
     * Stops the pull-to-refresh spinner once a refresh has been answered.
     */
    public void refreshLayoutComplete() {
        binding.nrlCommentDetail.refreshFinish();
    }

    /**
     * pageCode 1 is a first load or a refresh, so a new adapter replaces the old one each time.
     * With no replies, the empty-content text is shown and no load-more footer is set up.
     */
    public void showLoadData(GetReplyByPageBean obj, int pageCode) {
        GetReplyByPageBean.DataBean content = obj.getData();
        if (content.getCommenter() != null) {
            // The header shows "回复 <nickname>:" on every page whenever the data carries a
            // commenter.
            binding.tvCommentDetail.setText("回复 " + content.getCommenter().getNickname() + ":");
        }
        if (pageCode == 1) {
            if (content.getApi_replies() == null || content.getApi_replies().size() < 1) {
                viewModel.tvNotContentVisibility.set(View.VISIBLE);
                adapter = new CommentDetailAdapter(content, callerResourceId, commentId, callerResourceType);
                binding.rvCommentDetail.setAdapter(adapter);
            } else {
                viewModel.tvNotContentVisibility.set(View.GONE);
                adapter = new CommentDetailAdapter(content, callerResourceId, commentId, callerResourceType);
                binding.rvCommentDetail.setLinearManager();
                binding.rvCommentDetail.setAdapter(adapter);
                binding.rvCommentDetail.setLoadView(this, 20, new LoadMoreView.OnLoadRecyclerListener() {
                    @Override
                    public void LoadNextPage(View view) {
                        // Connectivity is checked before asking for the next page. When offline,
                        // the footer shows a network error, and clicking it retries through
                        // loadMoreClickListener.
                        if (AndroidUtil.isNetConnected(CommentDetailActivity.this)) {
                            binding.rvCommentDetail.loadLoading();
                            viewModel.loadMore();
                        } else {
                            binding.rvCommentDetail.loadNetWorkError(loadMoreClickListener);
                        }
                    }
                });
                // A first page with fewer than 20 replies is treated as the whole list. For
                // example, 7 replies show the end text "已显示全部内容", while exactly 20 leave loading
                // open.
                if (content.getApi_replies().size() < 20)
                    binding.rvCommentDetail.loadTheEnd("已显示全部内容");
                else
                    binding.rvCommentDetail.loadSuccess();
                ((RecyclerView) binding.rvCommentDetail).smoothScrollBy(0, 0);
                ((RecyclerView) binding.rvCommentDetail).smoothScrollToPosition(0);
            }
        } else {
            // For later pages, a non-empty list is appended and the footer goes back to ready. An
            // empty list marks the end. A null list is shown as a network error with a retry
            // footer.
            if (obj.getData().getApi_replies() != null && obj.getData().getApi_replies().size() > 0) {
                adapter.appendDatas(obj.getData().getApi_replies());
                binding.rvCommentDetail.loadSuccess();
            } else if (obj.getData().getApi_replies() != null && obj.getData().getApi_replies().isEmpty())
                binding.rvCommentDetail.loadTheEnd();
            else {
                binding.rvCommentDetail.loadNetWorkError(loadMoreClickListener);
            }
        }
    }

    /**
     * Retry handler for the error footer. It shows loading and asks for the next page without
     * checking connectivity again.
     */
    private View.OnClickListener loadMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.rvCommentDetail.loadLoading();
            viewModel.loadMore();
        }
    };

    /**
     * Restarts from the first page through viewModel.refresh, the same path that pull-to-refresh
     * uses.
     */
    public void adapterLoadData() {
        viewModel.refresh();
    }
}
