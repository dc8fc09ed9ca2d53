/*
 * Shows the comments for a single resource, identified by an id and a type that come from intent
 * extras or from the query of a VIEW intent's URI. onCreate reads these values, inflates the
 * layout, builds a CommentViewModel with them, starts loading and then wires the list in initView.
 * The view model returns each page through showLoadData, which decides between an empty-state
 * view, the list, an end footer or an error footer. Pull-to-refresh and adapterLoadData both call
 * refresh, and the footer asks for the next page through loadMore. onBfdStatistics maps the
 * resolved type and the live type to a page name for statistics.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normevio.R;
import com.normevio.adapter.CommentAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.bean.Entry;
import com.normevio.bean.GetCommentByPageBean;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.KeyBoardUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.CommentActivityBinding;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.CommentViewModel;
import com.normevio.viewmodel.CommentViewModelContract;
import com.normevio.widget.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseBfdActivity implements CommentViewModelContract, NestedRefreshLayout.OnRefreshListener {
    private CommentActivityBinding binding;
    private CommentViewModel viewModel;
    private String name;
    private String url;
    private String resourceId;
    private CommentAdapter adapter;
    private List<Entry> entries;
    private int liveType;
    private String resourceType;
    private boolean fromPush;
    /**
     * Used by the network-error footer, which shows the loading state again and retries the same
     * next-page request.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.rvComment.loadLoading();
            viewModel.loadMore();
        }
    };

    /**
     * The adapter is built from resourceId and resourceType, so both must already be resolved when
     * this runs. The footer is set for a page size of 20. A next page is only requested while the
     * network is connected; otherwise the footer shows an error with the retry listener.
     */
    private void initView() {

        binding.nrlComment.setOnRefreshListener(this);
        binding.rvComment.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, 10, R.color.color_f5f5f5, 20));
        binding.rvComment.setHasFixedSize(true);
        entries = new ArrayList<Entry>();
        adapter = new CommentAdapter(resourceId, resourceType, this);
        binding.rvComment.setAdapter(adapter);
        binding.rvComment.setLinearManager();
        binding.rvComment.setLoadView(this, 20, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View view) {
                if (AndroidUtil.isNetConnected(CommentActivity.this)) {
                    binding.rvComment.loadLoading();
                    viewModel.loadMore();
                } else {
                    binding.rvComment.loadNetWorkError(retryClickListener);
                }
            }
        });
    }

    private void initStatusBar() {
        initBarWhite(this);
    }

    /**
     * A spacer view is given the height of the notch, so content starts below it.
     */
    private void setStatusBarHeight() {
        int notchHeight = NotchSupportUtils.getNotchHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, notchHeight);
        binding.vStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * The event payload is ignored; any "diss" event simply hides the soft keyboard.
     */
    private void hideKeyboard(Object t) {
        KeyBoardUtils.hideKeyBoard(this);
    }

    /**
     * Every VIEW intent counts as coming from a push, even when it carries no URI. With a URI,
     * content_id replaces the resource id from the extras, and is null if the query lacks it. The
     * type parameter is mapped to a name; for example, type=2 gives "picture".
     */
    private void parseSchemeIntent(Intent intent) {
        fromPush = true;
        Logger.d("XYY", "Schema -----" + intent.getScheme());
        Uri data = intent.getData();
        if (data != null) {
            Logger.d("XYY", "dataString -----" + intent.getDataString());
            String type = data.getQueryParameter("type");
            Logger.d("XYY", "type -----" + type);
            String content_id = data.getQueryParameter("content_id");
            Logger.d("XYY", "content_id -----" + content_id);
            resourceId = content_id;
            resolveResourceType(type);
        }
    }

    /**
     * Maps a numeric type code to a type name. A code that matches nothing, such as a value that
     * is already a name, leaves resourceType unchanged.
     */
    private void resolveResourceType(String type) {
        if ("1".equals(type)) {
            resourceType = "article";
        } else if ("2".equals(type)) {
            resourceType = "picture";
        } else if ("4".equals(type)) {
            resourceType = "meeting";
        } else if ("6".equals(type)) {
            resourceType = "live";
        } else if ("13".equals(type)) {
            resourceType = "articlebyuser";
        } else if ("16".equals(type)) {
            resourceType = "vote";
        } else if ("3".equals(type)) {
            resourceType = "special";
        } else if ("17".equals(type)){
            resourceType = "discussion";
        }
    }

    /**
     * Reloads from the first page through the view model, the same path as pull-to-refresh.
     */
    public void adapterLoadData() {
        viewModel.refresh();
    }

    @Override
    public void onBfdStatistics() {
        // Nothing is recorded when the type is empty, or when it is special, discussion or
        // unknown.
        if (!TextUtils.isEmpty(resourceType)) {
            switch (resourceType) {
                case "article":
                    super.mBfdBuilder.setPageName("文章详情评论页").setPageId(resourceId).setPageFlag("ebrun-wenzhangxiangqingye-pinglun");
                    break;
                case "picture":
                    super.mBfdBuilder.setPageName("图说评论列表页").setPageId(resourceId).setPageFlag("ebrun-tushuoxiangqingpinglun");
                    break;
                case "meeting":
                    super.mBfdBuilder.setPageName("会议评论页").setPageId(resourceId).setPageFlag("ebrun-huiyipinglun").build();
                    break;
                case "live":
                    if (!TextUtils.isEmpty(resourceType)) {
                        // Live comments are split by the live_type extra: 14 and 15 get their own
                        // page names, and any other value gets the general live name.
                        if (liveType == 14) {
                            super.mBfdBuilder.setPageName("事件直播评论页").setPageId(resourceId).setPageFlag("ebrun-zhibopinglun").build();
                        } else if (liveType == 15) {
                            super.mBfdBuilder.setPageName("发布会直播评论页").setPageId(resourceId).setPageFlag("ebrun-zhibopinglun").build();
                        } else {
                            super.mBfdBuilder.setPageName("直播评论页").setPageId(resourceId).setPageFlag("ebrun-zhibopinglun").build();
                        }
                    }
                    break;
                case "articlebyuser":
                    super.mBfdBuilder.setPageName("亿邦号评论页").setPageId(resourceId).setPageFlag("ebrun-yibanghaowenzhangpinglun").build();
                    break;
                case "vote":
                    super.mBfdBuilder.setPageName("投票详情评论页").setPageId(resourceId).setPageFlag("ebrun-toupiaoxiangqing-pinglun");
                    break;
                case "special":
                case "discussion":
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These extras are the defaults; a VIEW intent can overwrite the id and type in
        // parseSchemeIntent.
        liveType = getIntent().getIntExtra("live_type", 0);
        resourceType = (String) getIntent().getSerializableExtra("callerResourceType");
        resourceId = (String) getIntent().getSerializableExtra("caller_resource_id");
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        binding = (CommentActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_comment);
        initStatusBar();
        if (null != intent) {
            // ACTION_VIEW is a static constant, so reading it through the instance behaves the
            // same as Intent.ACTION_VIEW.
            if (intent.ACTION_VIEW.equals(intent.getAction())) {
                parseSchemeIntent(intent);
            } else {
                // Without an id extra the method returns here, so no view model, adapter or "diss"
                // subscription is created; the null checks in onDestroy cover that case.
                if (intent.getSerializableExtra("caller_resource_id") == null) return;
                name = (String) intent.getSerializableExtra("name");
                url = (String) intent.getSerializableExtra("url");

                // The extra may already hold a name, which resolveResourceType leaves as it is.
                if (this.resourceType != null) {
                    resolveResourceType(resourceType);
                }
                // Besides VIEW intents, only an explicit "push" value in the "from" extra marks
                // the screen as opened from a push.
                if ("push".equals(intent.getStringExtra("from"))) {
                    fromPush = true;
                }
            }
            // The view model receives the values as resolved by this point, including fromPush.
            viewModel = new CommentViewModel(this, resourceId, name, url, resourceType, liveType, this, fromPush);
            binding.setCommentViewModel(viewModel);

            setStatusBarHeight();
            viewModel.loadData();
            initView();
        }
        // Other parts of the app can post "diss" through the shared RxManager to close the
        // keyboard on this screen.
        mRxManager.on("diss", t -> hideKeyboard(t));
    }

    /**
     * Dismisses the footer and the refresh progress and stops the progress animation while the
     * binding still exists.
     */
    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.destroy();
        }
        if (binding != null) {
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rvComment);
            if (binding.nrlComment != null) {
                binding.nrlComment.onRefreshProgressDismiss();
            }
            binding.progress.clearAnimation();
        }
        if (adapter != null) {
            // Each view holder the adapter keeps is cleared, and then the list itself is emptied.
            List<CommentAdapter.CommentViewHolder> commentViewHolder = adapter.getmCommentViewHolder();
            if (commentViewHolder != null && !commentViewHolder.isEmpty()) {
                int mCommentViewHolderSize = commentViewHolder.size();
                for (int i = 0; i < mCommentViewHolderSize; i++) {
                    CommentAdapter.CommentViewHolder viewHolder = commentViewHolder.get(i);
                    viewHolder.clear();
                }
                commentViewHolder.clear();
            }
        }
        // Fields are reset after super.onDestroy so that cleanup in the base class still sees
        // them.
        super.onDestroy();
        binding = null;
        viewModel = null;
        resourceId = null;
        resourceType = null;
        name = null;
        url = null;
        adapter = null;
        entries = null;
        liveType = 0;
        fromPush = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void refreshLayoutComplete() {
        binding.nrlComment.refreshFinish();
    }

    /**
     * Page 1 rebuilds the list from scratch; any later page is appended. commentByPageBean must
     * not be null, because only its data is checked.
     */
    public void showLoadData(GetCommentByPageBean commentByPageBean, int page) {
        if (page == 1) {
            entries.clear();
            // Passing the cleared list empties the adapter first, so an empty first page shows no
            // leftover comments.
            adapter.refreshDatas(entries);
            // A null or empty first page swaps the list for the no-content view.
            if (commentByPageBean.getData() == null || commentByPageBean.getData().size() < 1) {

                viewModel.tvNotContentVisibility.set(View.VISIBLE);
                viewModel.recycleViewCommentVisibility.set(View.GONE);
            } else {
                viewModel.recycleViewCommentVisibility.set(View.VISIBLE);
                viewModel.tvNotContentVisibility.set(View.GONE);
                entries.addAll(commentByPageBean.getData());
                adapter.refreshDatas(entries);
            }
            // Fewer than 20 entries on page 1 means there is no second page; for example, 7
            // comments show the end footer with its message, while 20 leave loading enabled.
            if (entries.size() < 20) {
                binding.rvComment.loadTheEnd("已显示全部内容");
            } else {
                binding.rvComment.loadSuccess();
            }
        } else {
            // On later pages, a non-empty list is appended, an empty list ends paging, and a null
            // list is treated as a failed load and offers a retry.
            if (null != commentByPageBean.getData() && commentByPageBean.getData().size() > 0) {
                List<Entry> items = new ArrayList<Entry>();
                items.addAll(commentByPageBean.getData());
                adapter.appendDatas(items);
                binding.rvComment.loadSuccess();
            } else if (null != commentByPageBean.getData() && commentByPageBean.getData().isEmpty()) {
                binding.rvComment.loadTheEnd();
            } else {
                binding.rvComment.loadNetWorkError(retryClickListener);
            }
        }
    }

}
