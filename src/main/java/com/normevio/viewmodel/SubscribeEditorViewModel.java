/*
 * onInit loads the tag categories and hands them to the contract for the left list. showData then
 * reveals the content and shows the tags of the category at mPosition. A tap changes mPosition and
 * replaces the right-hand fragment with one for that category id. The request is sent again only
 * through onNoNetClick. onReset nulls the contract and fragment manager, and the callbacks and
 * showTags check them.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.normevio.R;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.InitBean;
import com.normevio.bean.SubscribeEditorBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.fragment.SubscribeEditorFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订阅编辑: the tag categories of the app configuration (getInitConfig: tagCategory) on the left,
 * the selected category's tags (fragment.SubscribeEditorFragment, in R.id.flSubEditor) on the
 * right; mPosition is the selected category, which the left list reads when it binds.
 */
public class SubscribeEditorViewModel extends BaseLoadingViewModel {

    /**
     * Static, so one value is shared by every instance and outlives this one. onInit sets it back
     * to 0.
     */
    public static int mPosition;

    private SubscribeEditorViewModelContract contract;
    private FragmentManager fragmentManager;
    /**
     * Rebuilt from scratch on each successful answer.
     */
    private List<SubscribeEditorBean> categories = new ArrayList<>();
    private ApiClient<InitBean> client;

    public SubscribeEditorViewModel(Context context, SubscribeEditorViewModelContract contract, FragmentManager fragmentManager) {
        this.mContext = context;
        this.contract = contract;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onInit() {
        // Selection goes back to the first category before loading, so a reopened screen starts at
        // the top.
        mPosition = 0;
        initLoading("暂无分类");
        showLoadingVisible();
        client = new ApiClient<>();
        client.reqApiJson("getInitConfig", new HashMap<>()).updateUI(new Callback<InitBean>() {
            @Override
            public void onSuccess(InitBean data) {
                if (contract == null) {
                    return;
                }
                // Cleared first, so a retry does not append duplicates.
                categories.clear();
                if (data != null && data.getTagCategory() != null) {
                    for (InitBean.TagCategoryBean category : data.getTagCategory()) {
                        SubscribeEditorBean bean = new SubscribeEditorBean();
                        // channelid becomes the bean's id, which showTags passes to the fragment,
                        // and channelname becomes the shown name.
                        bean.setId(category.getChannelid());
                        bean.setName(category.getChannelname());
                        categories.add(bean);
                    }
                }
                // The contract still gets the list even when it is empty, after the empty state is
                // shown.
                if (categories.isEmpty()) {
                    showNoData();
                }
                contract.showLeftData(categories);
            }

            @Override
            public void onError(Throwable e) {
                showNoNet();
            }
        });
    }

    @Override
    public void onNoNetClick() {
        // A retry resets mPosition and sends the request again.
        onInit();
    }

    /**
     * The categories are in: show them with the selected category's tags.
     */
    public void showData() {
        showContent();
        // Guards the index. With no categories, or mPosition past the end, no tag fragment is
        // shown.
        if (mPosition < categories.size()) {
            showTags(categories.get(mPosition));
        }
    }

    public void onItemClick(int position, SubscribeEditorBean bean, View view) {
        // Stored so the left list highlights this row when it binds again.
        mPosition = position;
        showTags(bean);
    }

    private void showTags(SubscribeEditorBean bean) {
        // Null after onReset, so a tap after reset does nothing.
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = SubscribeEditorFragment.newInstance(bean.getId());
        // replace keeps one tag fragment in the container. commitAllowingStateLoss avoids the
        // exception that commit throws after the activity state is saved.
        fragmentManager.beginTransaction().replace(R.id.flSubEditor, fragment).commitAllowingStateLoss();
    }

    public void onClickBack() {
        ((Activity) mContext).onBackPressed();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        // The fragment manager is dropped too, so showTags stops after reset.
        contract = null;
        fragmentManager = null;
        super.onReset();
    }
}
