/*
 * Sets up the live list with a header and fills it from one getLiveInit request. The answer's ads
 * go into the header's ViewFlipper and its recommendations into a horizontal list. Its live
 * entries are grouped by ConferenceLiveViewModel.sections and given to the section adapter. The
 * fragment passes itself to LiveSectionAdapter as the LiveViewModelContract, so the row buttons
 * call back into share, commentClick, linkClick and jumpAnimation. Those hand the work to
 * ConferenceLiveViewModel's static helpers.
 */
package com.normevio.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.normevio.R;
import com.normevio.adapter.HeadLineAdLiveAdapter;
import com.normevio.adapter.LiveSectionAdapter;
import com.normevio.adapter.OrdinaryLiveHeaderAdapter;
import com.normevio.base.BaseFragment;
import com.normevio.bean.GetLiveBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.normevio.databinding.FragmentCorpDetailTabBinding;
import com.normevio.viewmodel.ConferenceLiveViewModel;
import com.normevio.viewmodel.LiveViewModelContract;

/**
 * 直播, the second page of the headline pager (getLiveInit): the live updates grouped by day in
 * adapter.LiveSectionAdapter, headed by the page's text ads running in a marquee
 * (HeadLineAdLiveAdapter) and the recommended lives (OrdinaryLiveHeaderAdapter); an update's
 * buttons share it as a picture, open its comments, its link or its pictures, as a meeting's do.
 */
public class LiveFragment extends BaseFragment<FragmentCorpDetailTabBinding> implements LiveViewModelContract {

    /**
     * This is kept so onDestroy can reset the pending request.
     */
    private ApiClient<GetLiveBean> client;

    public static LiveFragment newInstance(Bundle bundle) {
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corp_detail_tab;
    }

    @Override
    protected void immersionInit() {
    }

    @Override
    public void initData() {
        RecyclerView list = getViewDataBinding().rvList;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, and rows appear only when the answer arrives.
        LiveSectionAdapter adapter = new LiveSectionAdapter(getContext(), null, this);
        // The header is inflated against the list with attachToRoot false, so it takes the list's
        // layout params but is added only through addHeaderView.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_headline_live, list, false);
        ViewFlipper adLive = header.findViewById(R.id.vfAdLive);
        RecyclerView recommend = header.findViewById(R.id.rvLiveRecommend);
        recommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        OrdinaryLiveHeaderAdapter recommendAdapter = new OrdinaryLiveHeaderAdapter();
        recommend.setAdapter(recommendAdapter);
        adapter.addHeaderView(header);
        list.setAdapter(adapter);
        client = new ApiClient<>();
        client.reqApiJson("getLiveInit").updateUI(new Callback<GetLiveBean>() {
            @Override
            public void onSuccess(GetLiveBean data) {
                // A null answer leaves the header empty and the list without rows.
                if (data == null) {
                    return;
                }
                HeadLineAdLiveAdapter ads = new HeadLineAdLiveAdapter(getContext());
                ads.setData(data.getAdLive());
                // Each marquee row becomes one child of the flipper, which then cycles through
                // them.
                for (RelativeLayout row : ads.getMarqueeViews()) {
                    adLive.addView(row);
                }
                adLive.startFlipping();
                recommendAdapter.refreshDatas(data.getLiveRecommend());
                adapter.refreshDatas(ConferenceLiveViewModel.sections(data.getLiveList(), null));
            }
        });
    }

    /**
     * Shares the update's time and text drawn as a picture.
     */
    @Override
    public void share(GetLiveBean.LiveBean bean) {
        // The card is built off-screen and never attached, so it must be measured and laid out by
        // hand before it can draw.
        TextView card = new TextView(getContext());
        card.setText(bean.getTime() + "\n" + bean.getContent());
        card.setTextColor(Color.BLACK);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(dp2px(16), dp2px(16), dp2px(16), dp2px(16));
        // The width is fixed to the screen width and the height is unbounded, so the text wraps
        // and the card grows to fit. On a screen 1080 pixels wide, the bitmap is 1080 wide and as
        // tall as the wrapped lines plus 32dp of padding.
        card.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Without layout the view has zero size and draw would paint nothing.
        card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
        // RGB_565 has no alpha channel, which the opaque white background does not need, and it
        // uses two bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(card.getMeasuredWidth(), card.getMeasuredHeight(), Bitmap.Config.RGB_565);
        card.draw(new Canvas(bitmap));
        ConferenceLiveViewModel.share(getContext(), bitmap);
    }

    @Override
    public void commentClick(GetLiveBean.LiveBean bean) {
        ConferenceLiveViewModel.comments(getContext(), bean, 0);
    }

    @Override
    public void linkClick(GetLiveBean.LiveBean bean) {
        ConferenceLiveViewModel.link(getContext(), bean);
    }

    @Override
    public void jumpAnimation(GetLiveBean.LiveBean bean, View view) {
        ConferenceLiveViewModel.pictures(getContext(), bean, view);
    }

    @Override
    public void onDestroy() {
        // client is set only in initData, so this check covers a destroy before initData has run.
        if (client != null) {
            client.reset();
        }
        super.onDestroy();
    }
}
