/*
 * Runs the search screen. Before a search it shows an initial panel of hot words, related
 * articles, account grid, recommended tags and a horizontal history row read from the local
 * database. Each search entry point (keyboard search key, history tap, hot-word tap, goSearch,
 * refershData) resets page to 1 and then calls startSearch or loadData. startSearch settles the
 * keyword, records it in history, sends keyword, page and uid through loadData, and hides the
 * initial panel. Results come back through showLoadData, which either replaces or appends the list
 * and advances page. The page, keyword and searchBean fields carry paging state between these
 * steps.
 */
package com.normevio.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.adapter.SearchResultAdapter;
import com.normevio.adapter.SearchGridViewAdapter;
import com.normevio.adapter.SearchInitEbNumberAdapter;
import com.normevio.adapter.SearchInitTagAdapter;
import com.normevio.adapter.SearchInitZixunAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.data.po.SearchToDB;
import com.normevio.base.data.po.SearchToDB_Table;
import com.normevio.base.util.SpacesItemDecoration;
import com.normevio.bean.SearchBean;
import com.normevio.bean.SearchInitBean;
import com.normevio.bean.TagsBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.BFDUtils;
import com.normevio.common.utils.ClickFiter;
import com.normevio.common.utils.DeviceUtils;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.common.view.flowlayout.TagAdapter;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.common.view.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.normevio.common.view.recycleview.RecyclerViewUtils;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.databinding.SearchActivityBinding;
import com.normevio.databinding.SearchActivityBusinessBinding;
import com.normevio.tools.UMUtils;
import com.normevio.util.ActivityUtil;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.base.util.StringUtils;
import com.normevio.viewmodel.SearchArticleViewModelContract;
import com.normevio.viewmodel.SearchBusinessViewModel;
import com.normevio.viewmodel.SearchViewModel;
import com.normevio.widget.LoadMoreView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseBfdActivity implements SearchArticleViewModelContract<SearchBean>, OnRecyclerViewItemClickListener {
    private SearchActivityBinding binding;
    private SearchViewModel viewModel;
    /**
     * Number of the next page to request. Every new search sets it back to 1, and it only advances
     * after a page that is not marked as the end has been shown.
     */
    private int page = 1; //页数
    private int pageSize = 20;// 每页显示20条
    /**
     * Trimmed text of the current search. loadData sends it, and the result adapter and business
     * header use it for display.
     */
    private String keyword = "";
    /**
     * Search history rows with t_type 0, newest first. It is rebuilt by getSearchCache and
     * appended to by onCacheLoaded.
     */
    private List<SearchToDB> cacheList;
    private SearchGridViewAdapter cacheAdapter;
    private SearchInitZixunAdapter zixunAdapter;
    private SearchInitTagAdapter tagAdapter;
    private SearchInitEbNumberAdapter ebNumberAdapter;
    private SearchResultAdapter searchAdapter;
    /**
     * Result of the first page. Later pages are appended to its column list so that onItemClick
     * can index it by the same positions the adapter shows.
     */
    private SearchBean searchBean;
    /**
     * Header view inflated once in initSearchViews and re-added on each first page that carries a
     * label or an account.
     */
    private View businessView;
    private SearchActivityBusinessBinding businessBinding;
    /**
     * Rebuilt for each first page that shows the business header, and reset in onDestroy when
     * present.
     */
    private SearchBusinessViewModel businessViewModel;

    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the window from resizing when the keyboard opens over the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        viewModel = new SearchViewModel(this, this);
        binding.setSearchViewModel(viewModel);

        initStatusBar();
        initSearchViews();
        viewModel.onInit();
        // The list must exist before getSearchCache, which clears it before starting the async
        // query.
        cacheList = new ArrayList<>();
        getSearchCache();
        // Runs before the async query returns, so the history row starts hidden and onCacheLoaded
        // shows it once rows arrive.
        showSearchCacheTextView();
    }

    private void initSearchViews() {
        zixunAdapter = new SearchInitZixunAdapter(this);
        zixunAdapter.setmOnItemClickLinstener((position, data, v) -> onHotArticleClick(position, data, v));
        initBarWhite(this);
        //相关资讯
        binding.rvZiXun.setAdapter(zixunAdapter);
        // Created here, before initCacheSearchView registers its click listener at the call below,
        // so the two must stay in this order.
        searchAdapter = new SearchResultAdapter();
        binding.rvSearch.setAdapter(searchAdapter);
        binding.rvSearch.setLinearManager();
        // When the user scrolls to the footer, the next page loads with the current page value.
        // Offline, an error footer appears instead, and tapping it shows loading and retries the
        // same page.
        binding.rvSearch.setLoadView(this, pageSize, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View view) {
                if (AndroidUtil.isNetConnected(SearchActivity.this)) {
                    loadData();
                } else {
                    binding.rvSearch.loadNetWorkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            binding.rvSearch.loadLoading();
                            loadData();
                        }
                    });
                }
            }
        });
        initCacheSearchView();
        businessBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.item_search_business, binding.llSearch, false);
        businessView = businessBinding.llBusinessSearch;
        // Any touch on the search area other than a finger lift hides the keyboard. The lift
        // itself is consumed by returning true.
        binding.llSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear-text icon only while the field holds at least one character, checked
            // after every edit.
            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(binding.etSearch.getText().toString())) {
                    viewModel.ivDeleteSearchVisible.set(View.VISIBLE);
                } else {
                    viewModel.ivDeleteSearchVisible.set(View.GONE);
                }
            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }

    private void initCacheSearchView() {
        //搜索、缓存数据
        binding.rvCacheSearch.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        searchAdapter.setOnItemClickListener(this);
        cacheAdapter = new SearchGridViewAdapter();
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(cacheAdapter);
        binding.rvCacheSearch.setAdapter(headerAndFooterRecyclerViewAdapter);
        // Empty 20dp-wide header that acts as a left inset before the first history chip.
        View viewDecoration = new LinearLayout(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(DisplayUtils.dip2px(context, 20), ViewGroup.LayoutParams.MATCH_PARENT);
        viewDecoration.setLayoutParams(layoutParams);
        headerAndFooterRecyclerViewAdapter.addHeaderView(viewDecoration);
        cacheAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, Object o, View v) {
                // Writing the chip text into the field matters, because startSearch reads the
                // keyword back from the field.
                binding.etSearch.setText((String) o);
                page = 1;
                keyword = (String) o;
                startSearch();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        });
    }

    private void initStatusBar() {
        // The spacer at the top is sized to the notch height so content starts below the cutout.
        int height = NotchSupportUtils.getNotchHeight(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        binding.vStatusBar.setLayoutParams(params);
    }

    /**
     * Only the keyboard search action is handled. Any other action returns false and is left to
     * the editor.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//3：搜索
            if (!"".equals(binding.etSearch.getText().toString())) {
                page = 1;
                startSearch();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                return true;
            } else {
                // An empty field still searches when the hint holds a default keyword other than
                // the placeholder, and startSearch then substitutes that keyword. With only the
                // placeholder, a toast is shown and an analytics event is logged.
                if (!TextUtils.equals(viewModel.searchDefault.get(), "请输入关键词")) {
                    page = 1;
                    startSearch();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    return true;
                } else {
                    AndroidUtil.toastShowText(this, "搜索关键词不能为空");
                    UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_search_click");
                    return false;
                }
            }
        }
        return false;
    }

    private void onHotArticleClick(int position, Object data, View v) {
        viewModel.onItemClickGoArticle(position, data);
    }

    /**
     * Appends the queried rows to the list that getSearchCache just cleared, then refreshes the
     * history row.
     */
    private void onCacheLoaded(QueryTransaction transaction, List list) {
        cacheList.addAll(list);
        showSearchCacheTextView();
    }

    @Override
    protected void onDestroy() {
        // Releases the status bar helper, resets both view models, dismisses the result footer and
        // stops the loading animation before the base teardown.
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.onReset();
        }
        if (businessViewModel != null) {
            businessViewModel.onReset();
        }
        if (binding != null) {
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rvSearch);
            binding.viewLoading.progress.cancelAnimation();
        }
        super.onDestroy();
    }

    /**
     * Position indexes searchBean's column list, which showLoadData keeps in step with the
     * adapter. The wap_url is preferred, and url is used only when wap_url is empty.
     */
    @Override
    public void onItemClick(int position, Object o, View v) {
        String url;
        if (!TextUtils.isEmpty(searchBean.getColumnList().get(position).getWap_url())) {
            url = searchBean.getColumnList().get(position).getWap_url();
        } else {
            url = searchBean.getColumnList().get(position).getUrl();
        }
        int type = searchBean.getColumnList().get(position).getType();
        int id = searchBean.getColumnList().get(position).getId();
        String img = searchBean.getColumnList().get(position).getImage();
        String title = searchBean.getColumnList().get(position).getTitle();
        searchBean.getColumnList().get(position).getTime();
        String describe = searchBean.getColumnList().get(position).getDescription();
        String wxname = searchBean.getColumnList().get(position).getWxname();
        String wxpath = searchBean.getColumnList().get(position).getWxpath();
        ActivityUtil.commonSatrtActivitys(context, type, StringUtils.valueOf(id), url, title, img, describe, ""
                , -1, null, wxname, wxpath);
    }

    /**
     * Shows the loading footer and requests the same page again. Page was not advanced when the
     * failure occurred, so this repeats the failed page.
     */
    private void onRetryClick(View view) {
        binding.rvSearch.loadLoading();
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showLoadData(SearchBean searchBean) {
        ((BaseLoadingViewModel) viewModel).showContent();
        if (searchBean != null && searchBean.getColumnList() != null) {
            // On a first page the stored bean is replaced. A business header is added when the
            // label id is above 0 or an account object is present; otherwise any header is
            // removed.
            if (page == 1) {
                this.searchBean = searchBean;
                if (searchBean.getLabel() != null && !TextUtils.isEmpty(String.valueOf(searchBean.getLabel().getId()))
                        && searchBean.getLabel().getId() > 0) {
                    businessViewModel = new SearchBusinessViewModel(this, searchBean);
                    businessViewModel.setmSearchName(keyword);
                    businessBinding.setSearchBusinessViewModel(businessViewModel);
                    binding.rvSearch.addHeaderView(businessView);
                } else if (searchBean.getEbrunAccount() != null) {
                    businessViewModel = new SearchBusinessViewModel(this, searchBean);
                    businessViewModel.setmSearchName(keyword);
                    businessBinding.setSearchBusinessViewModel(businessViewModel);
                    binding.rvSearch.addHeaderView(businessView);
                } else {
                    RecyclerViewUtils.removeHeaderView(binding.rvSearch);
                }
                // Replaces the list and passes the keyword to the adapter before reporting the
                // search to the analytics builder.
                searchAdapter.refreshDatas(searchBean.getColumnList());
                searchAdapter.searchContent(keyword);
                new BFDUtils.BFDActionBuilder(context).setArg1("ebrun-quanjusousuoye")
                        .setArg2(keyword)
                        .setArg3("ebrun-toutiao")
                        .build("search");
                if (searchBean.getColumnList() == null || searchBean.getColumnList().isEmpty()) {
                    ((BaseLoadingViewModel) viewModel).showNoData();
                } else {
                    // With isEnd 1 the end footer is shown and page stays at 1. Otherwise page
                    // becomes 2, so the next scroll to the footer requests page 2.
                    if (searchBean.getIsEnd() == 1) {
                        binding.rvSearch.loadTheEnd("已显示全部内容");
                    } else {
                        binding.rvSearch.loadSuccess();
                        page++;
                    }
                }
            } else {
                // Later pages are appended both to the stored bean and to the adapter so that
                // positions in onItemClick match. An empty page shows the end footer without
                // advancing page.
                if (!searchBean.getColumnList().isEmpty() && this.searchBean != null && this.searchBean.getColumnList() != null) {
                    this.searchBean.getColumnList().addAll(searchBean.getColumnList());
                    searchAdapter.appendDatas(searchBean.getColumnList());
                    searchAdapter.searchContent(keyword);
                    binding.rvSearch.loadSuccess();
                    page++;
                } else {
                    binding.rvSearch.loadTheEnd();
                }
            }
        } else {
            // A missing result or list means no data on the first page. On later pages it shows a
            // retry footer instead.
            if (page == 1) {
                ((BaseLoadingViewModel) viewModel).showNoData();
            } else {
                binding.rvSearch.loadNetWorkError(view -> onRetryClick(view));
            }
        }
    }

    public void showLoadEnd() {
        binding.rvSearch.loadTheEnd();
    }

    /**
     * Shows full-screen loading and reloads the first page with the keyword already held.
     */
    public void refershData() {
        ((BaseLoadingViewModel) viewModel).showLoadingVisible();
        page = 1;
        loadData();
    }

    /**
     * Only a failed first page switches to the no-network state; a failed later page leaves the
     * current list on screen.
     */
    public void showLoadError() {
        if (page == 1) {
            ((BaseLoadingViewModel) viewModel).showNoNet();
        }
    }

    /**
     * Asynchronous query for history rows with t_type 0, ordered by _id descending. Rows reach
     * onCacheLoaded through the callback.
     */
    public void getSearchCache() {
        cacheList.clear();
        SQLite.select().from(SearchToDB.class).where(SearchToDB_Table.t_type.eq(0)).orderBy(SearchToDB_Table._id, false).async().queryListResultCallback((transaction, tResult) -> onCacheLoaded(transaction, tResult)).execute();
    }

    public void showEbrunSearchView(List<SearchInitBean.EbrunAccountListBean> ebNumberList) {
        binding.rvEbNumber.setLayoutManager(new GridLayoutManager(context, 4));
        // Spreads four columns across the screen. The width, less a 10dp margin on each side and
        // four 80dp items, is split into three gaps. For example, on a 1080px screen where
        // dp2px(10) is 30 and dp2px(80) is 240, the calculation is (1080 − 60 − 960) / 3 = 20px.
        int itemInterval = (DeviceUtils.getScreenWidth(context) - dp2px(10) * 2 - dp2px(80) * 4) / 3;
        binding.rvEbNumber.addItemDecoration(new SpacesItemDecoration(4, itemInterval, dp2px(15), false));
        binding.rvEbNumber.setNestedScrollingEnabled(false);
        ebNumberAdapter = new SearchInitEbNumberAdapter(this, ebNumberList);
        ebNumberAdapter.setmOnItemClickLinstener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, Object o, View v) {
                // Taps go through only when ClickFiter.filter() returns false, which drops taps it
                // rejects.
                if (!ClickFiter.filter()) {
                    viewModel.onItemClickGoEbNumber(position, o);
                }
            }
        });
        binding.rvEbNumber.setAdapter(ebNumberAdapter);
    }

    public void showHotArticleSearchView(List<SearchInitBean.HotArticleListBean> hotList) {
        zixunAdapter.refreshData(hotList);
        // Fills the article adapter, which was attached in initSearchViews, and gives the list a
        // vertical layout.
        binding.rvZiXun.setLayoutManager(new LinearLayoutManager(this));
    }

    public void showHotSearchView(List<String> hotWords) {
        binding.tgSearchTag.setAdapter(new TagAdapter<String>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.search_hot_tv, binding.tgSearchTag, false);
                tv.setBackgroundResource(R.drawable.bg_fff4e5_redius);
                tv.setTextColor(Color.parseColor("#1c1c1c"));
                // 过长的热词截断显示
                if (word.length() > 10) {
                    tv.setText(word.substring(0, 9) + "...");
                } else {
                    tv.setText(word);
                }
                return tv;
            }
        });
        binding.tgSearchTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!ClickFiter.filter()) {
                    // Uses the full word from hotWords rather than the shortened label, so the
                    // search runs on the untruncated text.
                    binding.etSearch.setText(hotWords.get(position));
                    page = 1;
                    keyword = hotWords.get(position);
                    startSearch();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_search_hot_click");
                }
                return true;
            }
        });
    }

    public void showRecommendTagView(List<TagsBean.TagBean> tagList) {
        // Layout, spacing decoration and adapter are built only on the first call. Later calls
        // only refresh the data, so the decoration is not added a second time.
        if (null == tagAdapter) {
            binding.rvTag.setLayoutManager(new GridLayoutManager(context, 2));
            binding.rvTag.addItemDecoration(new SpacesItemDecoration(2, dp2px(25), dp2px(10), false));
            tagAdapter = new SearchInitTagAdapter(this, tagList);
            binding.rvTag.setAdapter(tagAdapter);
            binding.rvTag.setNestedScrollingEnabled(false);
            tagAdapter.setmOnItemClickLinstener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position, Object o, View v) {
                    if (!ClickFiter.filter()) {
                        viewModel.onItemClickGoTag(position, o);
                    }
                }
            });
        } else {
            tagAdapter.onRefresh(tagList);
        }
    }

    public void showSearchCacheTextView() {
        // The history row is visible only with at least one entry, and the adapter is refreshed
        // only then.
        if (cacheList.size() > 0) {
            viewModel.llCacheSearchVisible.set(View.VISIBLE);
            cacheAdapter.refreshDatas(cacheList);
        } else {
            viewModel.llCacheSearchVisible.set(View.GONE);
        }
    }

    public void deleteEtText() {
        binding.etSearch.setText(null);
    }

    public void clearSearchCache() {
        // Deletes history rows with t_type 0 synchronously, then re-runs the query. The list is
        // cleared first, so the row hides immediately.
        SQLite.delete().from(SearchToDB.class).where(SearchToDB_Table.t_type.eq(0)).query();
        getSearchCache();
        showSearchCacheTextView();
    }

    public void goSearch() {
        page = 1;
        startSearch();
    }

    public void startSearch() {
        // The trimmed field text becomes the keyword. This method leaves page unchanged, so every
        // caller sets it to 1 first.
        keyword = binding.etSearch.getText().toString().trim();
        ((RecyclerView) binding.rvSearch).scrollToPosition(0);
        if (TextUtils.isEmpty(keyword)) {
            // With an empty field and only the placeholder hint, the search stops after a toast,
            // before any loading state, history write or panel change. Otherwise the hint's
            // keyword is used and written into the field.
            if (TextUtils.equals(viewModel.searchDefault.get(), "请输入关键词")) {
                AndroidUtil.toastShowText(this, "搜索关键词不能为空");
                return;
            } else {
                keyword = viewModel.searchDefault.get();
                binding.etSearch.setText(keyword);
            }
        }
        ((BaseLoadingViewModel) viewModel).showLoadingVisible();
        // Hands the keyword to the view model to record as history before the request is sent.
        viewModel.saveSearchCache(keyword);
        // Moves the cursor to the end of the keyword, which may have just been written into the
        // field.
        binding.etSearch.setSelection(keyword.length());
        loadData();
        // Hides the initial panel so the result list takes its place.
        viewModel.searchInitVisible.set(View.GONE);
    }

    public void loadData() {
        // Builds the request as strings: the keyword, page as text and the user id, with "0" when
        // no user id is cached. For example, keyword "x" on page 2 with no user gives keyword=x,
        // page="2", uid="0".
        SimpleArrayMap<String, String> params = new ArrayMap<>();
        params.put("keyword", keyword);
        params.put("page", page + "");
        String uid = TextUtils.isEmpty(CacheDataSource.getUserId()) ? "0" : CacheDataSource.getUserId();
        params.put("uid", uid);
        viewModel.onLoadData(params);
    }

    @Override
    public void onBfdStatistics() {
        // Names this page in the base activity's analytics builder with a page name and a page
        // flag.
        mBfdBuilder.setPageName("全局搜索页")
                .setPageFlag("ebrun-quanjusousuoye")
                .build();
    }
}
