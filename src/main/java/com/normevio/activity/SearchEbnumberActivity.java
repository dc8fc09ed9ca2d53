/*
 * Runs a keyword search screen with two modes: a list of past keywords read from the local
 * database, and a paged list of results. onCreate chooses the mode: if the intent carries a "name"
 * keyword it searches at once, otherwise it shows the history. Every search path funnels through
 * startSearch and loadData into the view model, which answers through showLoadData, showLoadError
 * or showLoadEnd. The fields lastId and keyword are the shared cursor and query; callers reset
 * lastId to 0 before a fresh search so the callbacks treat the reply as the first page.
 */
package com.normevio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.adapter.SearchEbnumberAdapter;
import com.normevio.adapter.SearchTagCacheAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.data.po.SearchToDB;
import com.normevio.base.data.po.SearchToDB_Table;
import com.normevio.bean.EbNumberMoreBean;
import com.normevio.bean.GodsBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.databinding.EbNumberSearchActivityBinding;
import com.normevio.tools.UMUtils;
import com.normevio.tools.adapter.OnItemClickListener;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.SearchEbNumberViewModel;
import com.normevio.viewmodel.SearchViewModelContract;
import com.normevio.widget.LoadMoreView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 搜索页面
 */

public class SearchEbnumberActivity extends BaseBfdActivity implements SearchViewModelContract<EbNumberMoreBean>, OnItemClickListener<GodsBean>, SearchEbnumberAdapter.EbNumberItemFollowClickLinstener {

    private EbNumberSearchActivityBinding binding;
    private SearchEbNumberViewModel viewModel;
    private SearchEbnumberAdapter adapter;

    private SearchTagCacheAdapter tagCacheAdapter;
    private List<SearchToDB> searchCacheList;

    /**
     * Paging cursor sent as offset_god; 0 marks the first page, and showLoadData and showLoadError
     * branch on it. It only advances to the reply's last_id after a page with items.
     */
    private long lastId = 0;
    /**
     * Page length used to detect the last first page; loadData sends size as the literal "20", so
     * the two must stay equal for that check to hold.
     */
    private int pageSize = 20;
    /**
     * May become null from getStringExtra when no "name" extra is given; TextUtils.isEmpty treats
     * null as empty.
     */
    private String keyword = "";
    private Context context;

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("亿邦号搜索页")
                .setPageFlag("ebrun-yibanghaosousuo").build();
    }

    /**
     * Order matters: binding and viewModel must exist before initViews installs listeners that use
     * them, context must be set before the adapter is built from it, and searchCacheList must
     * exist before getSearchCache clears it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("name");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_ebnumber);
        viewModel = new SearchEbNumberViewModel(this, this);
        binding.setSearchViewModel(viewModel);


        context = this;
        initStatusBar();
        initViews();
        searchCacheList = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            getSearchCache();
        } else {
            // startSearch reads its keyword back from the text field, so the text is set first.
            binding.etSearch.setText(keyword);
            startSearch();
        }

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
     * Nulling viewModel and searchCacheList lets the pending asynchronous history query see that
     * the screen is gone and skip its update.
     */
    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.onReset();
            viewModel = null;
        }
        if (searchCacheList != null) {
            searchCacheList.clear();
            searchCacheList = null;
        }
        if (binding != null) {
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rvSearch);
            binding.viewLoading.progress.cancelAnimation();
        }

        super.onDestroy();
    }

    private void initStatusBar() {
        // Sizes the placeholder view to the notch height so content starts below the status bar
        // area.
        int mStatusHeight = NotchSupportUtils.getNotchHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mStatusHeight);
        binding.vStatusBar.setLayoutParams(layoutParams);
    }

    private void initViews() {

        initBarWhite(this);

        adapter = new SearchEbnumberAdapter(context);
        adapter.setmOnItemClickLinstener(this);
        adapter.setmOnEbNumberItemFollowClickLinstener(this);
        binding.rvSearch.setAdapter(adapter);
        binding.rvSearch.setLinearManager();
        binding.rvSearch.setLoadView(this, pageSize, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View view) {
                // When offline, the footer shows an error whose tap retries the same page using
                // the current lastId.
                if (AndroidUtil.isNetConnected(SearchEbnumberActivity.this)) {
                    loadData(lastId);
                } else {
                    binding.rvSearch.loadNetWorkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //show loading view
                            binding.rvSearch.loadLoading();
                            loadData(lastId);
                        }
                    });
                }
            }
        });


        //搜索记录
        tagCacheAdapter = new SearchTagCacheAdapter();
        binding.rvCacheSearch.setAdapter(tagCacheAdapter);
        binding.rvCacheSearch.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 1, R.color.color_f5f5f5));
        binding.rvCacheSearch.setLayoutManager(new LinearLayoutManager(context));
        tagCacheAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, Object o, View view) {
                // Setting the text is what feeds startSearch, which re-reads and trims it, so the
                // keyword assignment below is replaced by that value.
                binding.etSearch.setText((String) o);
                lastId = 0;
                keyword = (String) o;
                startSearch();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
            }
        });

        //点击空白区域关闭软键盘
        binding.llSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP is consumed without hiding the keyboard; other actions such as down or
                // move hide it and return whether it was hidden.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
            }
        });

        /**
         *文字变动时，清除按钮的展示与否
         */

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field holds at least one character.
                if ("".equals(binding.etSearch.getText().toString())) {
                    viewModel.ivDeleteSearchVisible.set(View.GONE);
                } else {
                    viewModel.ivDeleteSearchVisible.set(View.VISIBLE);
                }
            }
        });

        /**
         * 软键盘搜索
         */
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // or an empty field leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // This check does not trim, so a field of spaces passes here and startSearch
                    // then rejects it with its own toast.
                    if (!"".equals(binding.etSearch.getText().toString())) {
                        lastId = 0;
                        startSearch();

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
                        return true;
                    } else {
                        AndroidUtil.toastShowText(SearchEbnumberActivity.this, "搜索关键词不能为空");
                        UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_ebnumber_search_click");
                    }
                }
                return false;
            }
        });
    }


    /**
     * 查询搜索历史
     */
    public void getSearchCache() {
        searchCacheList.clear();
        SQLite.select()
                .from(SearchToDB.class)
                .where(SearchToDB_Table.t_type.eq(2))
                .orderBy(SearchToDB_Table._id, false)
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<SearchToDB>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction, @NonNull List<SearchToDB> tResult) {
                        if (searchCacheList == null || viewModel == null) {
                            return;
                        }
                        searchCacheList.addAll(tResult);
                        showSearchCacheTextView();
                    }
                }).execute();
    }

    /**
     * 清除搜索历史
     */
    public void clearSearchCache() {
        SQLite.delete().from(SearchToDB.class).where(SearchToDB_Table.t_type.eq(2)).query();
        getSearchCache();
    }

    /**
     * 清除输入框内容
     */
    @Override
    public void deleteEtText() {
        binding.etSearch.setText(null);
    }


    /**
     * 自己点击搜索
     */
    @Override
    public void goSearch() {
        // Shows the list's loading footer for a keyword, then restarts from the first page.
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
            binding.rvSearch.loadLoading();
        }
        lastId = 0;
        startSearch();
    }

    /**
     * 开始搜索
     */
    public void startSearch() {
        keyword = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            AndroidUtil.toastShowText(this, "搜索关键词不能为空");
            return;
        }
        ((BaseLoadingViewModel) viewModel).showLoadingVisible();
        binding.etSearch.setSelection(keyword.length());
        binding.rvSearch.scrollToPosition(0);
        loadData(lastId);

        viewModel.saveSearchCache(keyword);
        viewModel.llCacheSearchVisible.set(View.GONE);
    }

    /**
     * The history panel is shown only when there is at least one entry; an empty list hides it.
     */
    public void showSearchCacheTextView() {
        if (searchCacheList.size() > 0) {
            viewModel.llCacheSearchVisible.set(View.VISIBLE);
            tagCacheAdapter.refreshDatas(searchCacheList);
        } else {
            viewModel.llCacheSearchVisible.set(View.GONE);
        }
    }

    @Override
    public void refershData() {
        ((BaseLoadingViewModel) viewModel).showLoadingVisible();
        lastId = 0;
        loadData(lastId);
    }

    @Override
    public void loadData(long lastId) {

        SimpleArrayMap<String, String> maps = new ArrayMap<>();
        maps.put("keyword", keyword);
        maps.put("offset_god", "" + lastId);
        maps.put("size", "20");
        viewModel.onLoadData(maps);
    }

    @Override
    public void showLoadData(EbNumberMoreBean bean) {
        ((BaseLoadingViewModel) viewModel).showContent();

        // First page: the adapter is replaced even when the reply is empty. A short page, such as
        // 7 items against a pageSize of 20, ends the list with a text footer and leaves lastId at
        // 0. A full page of 20 keeps loading enabled and advances the cursor.
        if (lastId == 0) {

            adapter.refreshDatas(bean.getGods());
            if (null != bean.getGods() && !bean.getGods().isEmpty()) {
                if (bean.getGods().size() < pageSize) {
                    binding.rvSearch.loadTheEnd("已显示全部内容");
                } else {
                    binding.rvSearch.loadSuccess();
                    lastId = bean.getLast_id();
                }

            } else {
                ((BaseLoadingViewModel) viewModel).showNoData();
            }
        } else {
            // Later pages: items are appended and the cursor advances; an empty list ends paging,
            // and a null list shows a retry footer for the same cursor.
            if (null != bean.getGods() && !bean.getGods().isEmpty()) {
                adapter.appendDatas(bean.getGods());
                binding.rvSearch.loadSuccess();
                lastId = bean.getLast_id();
            } else if (null != bean.getGods() && bean.getGods().isEmpty()) {
                binding.rvSearch.loadTheEnd();
            } else if (null == bean.getGods()) {
                binding.rvSearch.loadNetWorkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //show loading view
                        binding.rvSearch.loadLoading();
                        loadData(lastId);
                    }
                });
            }
        }
    }

    @Override
    public void showLoadError() {
        // A failure on the first page switches the whole screen to the no-network state; on later
        // pages only the footer shows an error with a retry.
        if (lastId == 0) {
            ((BaseLoadingViewModel) viewModel).showNoNet();
        } else {
            binding.rvSearch.loadNetWorkError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //show loading view
                    binding.rvSearch.loadLoading();
                    loadData(lastId);
                }
            });
        }

    }

    @Override
    public void showLoadEnd() {
        binding.rvSearch.loadTheEnd();
    }

    @Override
    public void onItemClick(int pos, GodsBean g, View view) {
        viewModel.onItemClick(pos, g, view);

    }


    @Override
    public void onEbNumberItemFollowClick(int position, GodsBean god) {
        viewModel.onEbNumberItemFollowClick(position, god);
    }
}
