/*
 * Runs a paged tag search screen. The trimmed keyword and a page cursor go to the view model as a
 * params map, and the view model reports back through showLoadData, showLoadEnd or showLoadError,
 * which drive the result list's footer states. The field pageIndex is shared by these paths: each
 * new search sets it to 1, a full page replaces it with the server's filter value, and every retry
 * reloads it unchanged. Search history rows of type 1 are read from the local database in the
 * background and shown above the results, and tapping one fills the box and searches.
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
import com.normevio.adapter.SearchTagAdapter;
import com.normevio.adapter.SearchTagCacheAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.data.po.SearchToDB;
import com.normevio.base.data.po.SearchToDB_Table;
import com.normevio.bean.SearchTagBean;
import com.normevio.bean.SubTagBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.recycleview.utils.RecyclerViewStateUtils;
import com.normevio.databinding.SubSearchActivityBinding;
import com.normevio.tools.UMUtils;
import com.normevio.tools.adapter.OnItemClickListener;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.SearchTagViewModel;
import com.normevio.viewmodel.SearchViewModelContract;
import com.normevio.widget.LoadMoreView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SearchViewModelContract so the view model can deliver results and load states here,
 * and OnItemClickListener so taps on result rows are passed on to the view model.
 */
public class SearchTagActivity extends BaseBfdActivity implements SearchViewModelContract<SearchTagBean>, OnItemClickListener<SubTagBean> {

    private SearchTagViewModel viewModel;
    private SubSearchActivityBinding binding;
    /**
     * Page cursor sent as the "filter" parameter. It starts at 1 and is never incremented here;
     * after a full page it takes the value from SearchTagBean.getFilter().
     */
    private int pageIndex = 1;
    /**
     * A first page with fewer tags than this counts as the last page; the value is also passed to
     * the list's load-more setup.
     */
    private int pageSize = 20;
    /**
     * The last submitted keyword, trimmed. loadData sends this field rather than the box text, so
     * load-more and retry repeat the same query even if the box has been edited since.
     */
    private String keyword = "";
    /**
     * History rows from the database; getSearchCache clears and refills this list.
     */
    private List<SearchToDB> searchCacheList;
    private SearchTagAdapter adapter;
    private SearchTagCacheAdapter cacheAdapter;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_tag);
        viewModel = new SearchTagViewModel(this, this);
        binding.setSearchViewModel(viewModel);
        context = this;
        viewModel.onInit();
        adjustStatusBar();
        initViews();
        // Must exist before getSearchCache, which calls clear() on it before querying.
        searchCacheList = new ArrayList<>();
        getSearchCache();
    }

    private void initViews() {
        initBarWhite(this);
        adapter = new SearchTagAdapter(context);
        adapter.setmOnItemClickLinstener(this);
        binding.rvSearch.setAdapter(adapter);
        binding.rvSearch.setLinearManager();
        // Load-more callback: when online it fetches the page at the current pageIndex. When
        // offline it shows a network-error footer, and tapping that footer switches it to loading
        // and retries the same page.
        binding.rvSearch.setLoadView(SearchTagActivity.this, pageSize, new LoadMoreView.OnLoadRecyclerListener() {
            @Override
            public void LoadNextPage(View view) {
                if (AndroidUtil.isNetConnected(SearchTagActivity.this)) {
                    loadData(pageIndex);
                } else {
                    binding.rvSearch.loadNetWorkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.rvSearch.loadLoading();
                            loadData(pageIndex);
                        }
                    });
                }
            }
        });
        //搜索历史
        cacheAdapter = new SearchTagCacheAdapter();
        binding.rvCacheSearch.setAdapter(cacheAdapter);
        binding.rvCacheSearch.addItemDecoration(new DividerItemDecoration(SearchTagActivity.this, LinearLayout.VERTICAL, 1, R.color.color_f5f5f5));
        binding.rvCacheSearch.setLayoutManager(new LinearLayoutManager(context));
        // Items from the history adapter are cast to String. The keyword assignment below is
        // overwritten by startSearch, which reads the box's trimmed text; that text was just set
        // to the same item.
        cacheAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, Object item, View view) {
                binding.etSearch.setText((String) item);
                pageIndex = 1;
                keyword = (String) item;
                startSearch();
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SearchTagActivity.this.getCurrentFocus().getWindowToken(), 0);
            }
        });
        // ACTION_UP is consumed without action. Any other action hides the soft keyboard, and that
        // event is consumed only when a keyboard was actually hidden.
        binding.llSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                } else {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    boolean isHideInput = imm.hideSoftInputFromWindow(SearchTagActivity.this.getCurrentFocus().getWindowToken(), 0);
                    return isHideInput;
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
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon whenever the box holds any text, spaces included.
                if (!"".equals(binding.etSearch.getText().toString())) {
                    viewModel.ivDeleteSearchVisible.set(View.VISIBLE);
                } else{
                    viewModel.ivDeleteSearchVisible.set(View.GONE);
                }
            }
        });
        // Handles only the keyboard's search action. Empty text shows a toast, logs an analytics
        // event and returns false. Otherwise it searches from page 1 and returns true. The check
        // here is untrimmed, so "  " passes and then fails the trimmed check in startSearch, which
        // shows the toast instead.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!"".equals(binding.etSearch.getText().toString())) {
                        pageIndex = 1;
                        startSearch();
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SearchTagActivity.this.getCurrentFocus().getWindowToken(), 0);
                    } else {
                        AndroidUtil.toastShowText(SearchTagActivity.this,"搜索关键词不能为空");
                        UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_subscribe_search_click");
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 调整 statusbar
     */
    private void adjustStatusBar() {
        // Sizes the vStatusBar spacer to the height NotchSupportUtils reports, so content starts
        // below the status bar. LinearLayout params are used, so the spacer's parent is a
        // LinearLayout.
        int statusbarHeight = NotchSupportUtils.getNotchHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        binding.vStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * 查询搜索历史
     */
    public void getSearchCache() {
        // Cleared before the background query so the rows appended by the callback don't duplicate
        // earlier ones.
        searchCacheList.clear();
        // Type-1 history rows, newest first (descending _id). The query runs in the background and
        // delivers its result to the callback.
        SQLite.select()
                .from(SearchToDB.class)
                .where(SearchToDB_Table.t_type.eq(1))
                .orderBy(SearchToDB_Table._id, false)
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<SearchToDB>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction, @NonNull List<SearchToDB> tResult) {
                        // viewModel is set to null in onDestroy, so a result that arrives after
                        // the screen has closed is dropped.
                        if (viewModel == null) {
                            return;
                        }
                        searchCacheList.addAll(tResult);
                        showSearchCacheTextView();
                    }
                })
                .execute();
    }

    public void showSearchCacheTextView() {
        // When the list is empty the cache adapter is not refreshed, and the whole history section
        // is hidden instead.
        if (searchCacheList.size() > 0) {
            viewModel.llCacheSearchVisible.set(View.VISIBLE);
            cacheAdapter.refreshDatas(searchCacheList);
        } else {
            viewModel.llCacheSearchVisible.set(View.GONE);
        }
    }

    /**
     * 清空搜索历史
     */
    public void clearSearchCache() {
        // Deletes synchronously, then re-queries. The re-query finds no type-1 rows, so
        // showSearchCacheTextView hides the section.
        SQLite.delete().from(SearchToDB.class).where(SearchToDB_Table.t_type.eq(1)).query();
        getSearchCache();
    }

    public void deleteEtText(){
        binding.etSearch.setText(null);
    }


    public void loadData(int index) {
        // The page cursor is sent as a string, e.g. index 3 becomes "3".
        SimpleArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyword",keyword);
        params.put("filter",index + "");
        Logger.d("DaLongSearch" + index);
        viewModel.onLoadData(params);
    }

    /**
     * Reloads the current keyword from page 1 and shows the loading state.
     */
    public void refershData() {
        viewModel.showLoadingVisible();
        pageIndex = 1;
        loadData(pageIndex);
    }

    public void showLoadEnd() {
        binding.rvSearch.loadTheEnd();
    }

    public void showLoadError() {
        // A failed first page shows the full no-network state. A failed later page shows a retry
        // footer for that same page; pageIndex is unchanged because it only advances on success.
        if (pageIndex == 1) {
            viewModel.showNoNet();
        } else {
            binding.rvSearch.loadNetWorkError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.rvSearch.loadLoading();
                    loadData(pageIndex);
                }
            });
        }
    }

    @Override
    public void onItemClick(int position, SubTagBean data, View view) {
        viewModel.onItemClick(position,data,view);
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
    public void onBackPressedSupport() {
        viewModel.onClickCancle();
    }

    @Override
    protected void onDestroy() {
        // Setting viewModel to null here is what makes the history-query callback ignore late
        // results.
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.onReset();
            viewModel = null;
        }
        // 清空 recyclerview 的 footerview
        if (binding != null) {
            // Removes the list footer and stops the loading animation so neither keeps running
            // after the views are gone.
            RecyclerViewStateUtils.setFooterViewDismiss(binding.rvSearch);
            binding.loadingView.progress.cancelAnimation();
        }
        super.onDestroy();
    }

    /**
     * With pageSize 20: a first page of 20 tags marks success and sets pageIndex to
     * bean.getFilter(). A first page of 7 shows the end footer, and pageIndex stays 1. A null or
     * empty first page clears the list and shows the no-data state. On later pages, tags are
     * appended and the cursor advances; an empty list ends paging, and a null list shows a retry
     * footer.
     */
    @Override
    public void showLoadData(SearchTagBean bean) {
        viewModel.showContent();
        if (pageIndex == 1) {
            adapter.refreshDatas(bean.getTag());
            if (bean.getTag() != null && !bean.getTag().isEmpty()) {
                if (bean.getTag().size() < pageSize) {
                    binding.rvSearch.loadTheEnd("已显示全部内容");
                } else {
                    binding.rvSearch.loadSuccess();
                    pageIndex = bean.getFilter();
                }
            } else {
                viewModel.showNoData();
            }
        } else {
            if (bean.getTag() != null && !bean.getTag().isEmpty()) {
                adapter.appendDatas(bean.getTag());
                binding.rvSearch.loadSuccess();
                pageIndex = bean.getFilter();
            } else if (bean.getTag() != null && bean.getTag().isEmpty()) {
                binding.rvSearch.loadTheEnd();
            } else if (bean.getTag() == null){
                binding.rvSearch.loadNetWorkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.rvSearch.loadLoading();
                        loadData(pageIndex);
                    }
                });
            }
        }
    }

    @Override
    public void onBfdStatistics() {
        // Reports this page's identity to the statistics builder provided by the base class.
        super.mBfdBuilder
                .setPageFlag("标签搜索页")
                .setPageFlag("eburn-biaoqiansousuoye")
                .build();
    }

    /**
     * Search button entry point. The footer switches to loading only when the box has non-blank
     * text, then the search restarts from page 1.
     */
    public void goSearch(){
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
            binding.rvSearch.loadLoading();
        }
        pageIndex = 1;
        startSearch();
    }

    /**
     * Callers set pageIndex first. With a blank keyword only a toast is shown. Otherwise the list
     * scrolls to the top, the page loads, the keyword is saved to history and the history section
     * is hidden.
     */
    public void startSearch(){
        keyword=binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            AndroidUtil.toastShowText(SearchTagActivity.this,"搜索关键词不能为空");
            return;
        }
        viewModel.showLoadingVisible();
        binding.etSearch.setSelection(keyword.length());
        binding.rvSearch.scrollToPosition(0);
        loadData(pageIndex);
        viewModel.saveSearchCache(keyword);
        viewModel.llCacheSearchVisible.set(View.GONE);
    }
}
