package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.normevio.base.BaseContract;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.FindSpecialBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.util.ActivityUtil;

import java.util.List;

/**
 * 专题列表: loads the first page of specials (getFindSpecialList, filter 0) as soon as it is made
 * (the screen never asks for it), the first page again on pull-to-refresh and the next page on
 * load-more, whose filter is the id of the last special shown. A tapped special opens its page
 * through the router.
 */
public class SpecialListViewModel extends BaseLoadingViewModel {

    private ApiClient<FindSpecialBean> client;
    private int page;

    public SpecialListViewModel(Context context, BaseContract<FindSpecialBean> contract) {
        this.mContext = context;
        this.mContract = contract;
        initLoading("暂无专题");
        showLoadingVisible();
        load(true);
    }

    private void load(final boolean isRefresh) {
        if (isRefresh) {
            mFilter = 0;
        }
        client = new ApiClient<>();
        client.reqApiJson("getFindSpecialList", String.valueOf(mFilter)).updateUI(new Callback<FindSpecialBean>() {
            @Override
            public void onSuccess(FindSpecialBean data) {
                if (mContract == null) {
                    return;
                }
                if (isRefresh) {
                    mContract.onRefreshFinsh();
                    page = 1;
                } else {
                    page++;
                }
                if (data == null) {
                    showNoData();
                    return;
                }
                List<FindSpecialBean.SpecialListBean> list = data.getSpecialList();
                if (list != null && !list.isEmpty()) {
                    mFilter = list.get(list.size() - 1).getId();
                }
                mContract.loadSuccess(data, isRefresh, page);
            }

            @Override
            public void onError(Throwable e) {
                if (mContract == null) {
                    return;
                }
                if (isRefresh) {
                    mContract.onRefreshFinsh();
                    showNoNet();
                } else {
                    mContract.loadError();
                }
            }
        });
    }

    public void onRefresh() {
        load(true);
    }

    public void onLoadMore() {
        load(false);
    }

    @Override
    public void onNoNetClick() {
        super.onNoNetClick();
        load(true);
    }

    /**
     * 专题详情: a special is content type 3, which the router opens in the web container.
     */
    public void onItemClick(int position, FindSpecialBean.SpecialListBean special) {
        ActivityUtil.commonSatrtActivitys(mContext, 3, String.valueOf(special.getId()), special.getUrl(),
                special.getTitle(), special.getImage(), special.getDescription(), "", position, null, "", "");
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
        load(true);
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        mContract = null;
        super.onReset();
    }
}
