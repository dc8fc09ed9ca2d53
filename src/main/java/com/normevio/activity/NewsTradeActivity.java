/*
 * Lets the user pick one news industry from a four-column grid, used in the flow for getting onto
 * the headlines page. NewsTradeViewModel loads the startup data and calls successData, which turns
 * each news-type string into an unselected grid item. A tap records that item's name and turns the
 * view model's next-step colour to the highlight colour. The view model reads the choice back
 * through getText. A bus event named "GoHeadlineActivityFinish", received through RxManager,
 * closes this screen.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.normevio.R;
import com.normevio.adapter.NewsTradeAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.bean.InitBean;
import com.normevio.bean.NewsTradeBean;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.rx.RxManager;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.NewsTradeActivityBinding;
import com.normevio.util.GridSpacingItemDecoration;
import com.normevio.viewmodel.NewsTradeViewModel;
import com.normevio.viewmodel.NewsTradeViewModelContract;

import java.util.ArrayList;

import rx.functions.Action1;

public class NewsTradeActivity extends BaseBfdActivity implements NewsTradeViewModelContract {

    private NewsTradeActivityBinding binding;
    private NewsTradeViewModel viewModel;
    private NewsTradeAdapter adapter;
    private ArrayList<NewsTradeBean> tradeList;
    /**
     * Holds the name of the last tapped industry; stays null until the user taps an item.
     */
    private String selectedTrade;
    private RxManager rxManager;
    /**
     * 来源埋点id
     */
    private String sourceBfd;

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("\u6211\u8981\u4e0a\u5934\u6761\u884c\u4e1a\u9875").setPageFlag("ebrun-wode-woyaoshangtoutiao").build();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_trade);
        viewModel = new NewsTradeViewModel(this, this);
        binding.setViewModel(viewModel);
        // The null argument is passed straight to the view model's loader; data comes back through
        // successData.
        viewModel.onLoadData(null);
        initStatusBar();
        initView();
        //沉浸式 - 白底黑字
        initBarWhite(this);

        sourceBfd = getIntent().getStringExtra("source_bfd");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.onReset();
        }
        if (rxManager != null) {
            // Clearing the RxManager drops the finish subscription, so the bus event no longer
            // reaches a destroyed activity.
            rxManager.clear();
            rxManager = null;
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
        adapter = null;
        tradeList = null;
        selectedTrade = null;
        rxManager = null;
        sourceBfd = null;
    }

    private void initStatusBar() {
        int notchHeight = NotchSupportUtils.getNotchHeight(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, notchHeight);
        // The top placeholder is sized to the notch height, so the grid sits below the status bar
        // area.
        binding.vStatusBar.setLayoutParams(params);
    }

    private void initView() {
        rxManager = new RxManager();
        // When another screen posts this event, this activity finishes itself, closing the
        // selection screen as part of that flow.
        rxManager.on("GoHeadlineActivityFinish", new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    public void successData(InitBean initBean) {
        GridLayoutManager layoutManager = new GridLayoutManager(NewsTradeActivity.this, 4);

        binding.rvNewsTrade.addItemDecoration(new GridSpacingItemDecoration(4, 60, false));
        ((SimpleItemAnimator) binding.rvNewsTrade.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvNewsTrade.setLayoutManager(layoutManager);
        tradeList = new ArrayList<>();
        // Each news-type string becomes one NewsTradeBean, all unselected, in the same order as
        // the server list.
        for (int i = 0; i < initBean.getNewsType().size(); i++) {
            NewsTradeBean tradeBean = new NewsTradeBean();
            tradeBean.setTradeName(initBean.getNewsType().get(i));
            tradeBean.setSelected(false);
            tradeList.add(tradeBean);
        }
        adapter = new NewsTradeAdapter(tradeList);
        binding.rvNewsTrade.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position, Object data, View v) {
                // Only NewsTradeBean items update the selection. Each tap overwrites the previous
                // choice, so only the last tapped industry is kept.
                if (data instanceof NewsTradeBean) {
                    selectedTrade = ((NewsTradeBean) data).getTradeName();
                    viewModel.nextStepColor.set(getResources().getColor(R.color.color_1d71da));
                }
            }
        });
    }

    /**
     * 获取被选中的行业
     */
    public String getText() {
        return selectedTrade;
    }

}
