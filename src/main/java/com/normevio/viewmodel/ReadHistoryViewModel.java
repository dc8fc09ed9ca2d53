package com.normevio.viewmodel;

import android.content.Intent;
import android.view.View;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.activity.ReadHistoryActivity;
import com.normevio.adapter.ReadHistoryAdapter;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.data.po.ArticleDetail;
import com.normevio.base.data.po.ArticleDetail_Table;
import com.normevio.common.rx.RxManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * 历史阅读: the articles this device has opened (base.data.po.ArticleDetail, which the article
 * page records), the last read first. A swiped-away row leaves the history; a tapped row opens
 * its article again. An empty history shows the no-data text (the adapter's "nodata").
 */
public class ReadHistoryViewModel extends BaseLoadingViewModel {

    private ReadHistoryAdapter adapter;
    private final RxManager rxManager = new RxManager();

    public ReadHistoryViewModel(ReadHistoryActivity activity, CollectOrReadHistoryViewModelContract contract) {
        this.mContext = activity;
        initLoading("暂无阅读记录");
        rxManager.on("nodata", o -> showNoData());
    }

    public void setAdapter(ReadHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInit() {
        onLoadData(null);
    }

    @Override
    public void onLoadData(Object extra) {
        showLoadingVisible();
        SQLite.select().from(ArticleDetail.class).where()
                .orderBy(ArticleDetail_Table.read_history_time, false)
                .async().queryListResultCallback((transaction, read) -> showHistory(read)).execute();
    }

    private void showHistory(List<ArticleDetail> read) {
        if (adapter == null) {
            return;
        }
        showContent();
        adapter.setData(read.isEmpty() ? null : read);
    }

    /**
     * 删除记录: the row at position leaves the history.
     */
    public void onDeleteClick(int position) {
        adapter.getList().get(position).delete();
        adapter.remove(position);
        if (adapter.getList().isEmpty()) {
            showNoData();
        }
    }

    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        intent.putExtra("id", String.valueOf(adapter.getList().get(position).getArticleId()));
        mContext.startActivity(intent);
    }

    @Override
    public void onReset() {
        rxManager.clear();
        adapter = null;
        super.onReset();
    }
}
