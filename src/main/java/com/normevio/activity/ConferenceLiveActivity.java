/*
 * Shows a meeting's live feed as a sectioned list, with sticky section titles under a header
 * image, and can turn a chosen live item into a shareable picture. The id comes from the
 * content_id query parameter of a VIEW intent or from the caller_resource_id extra, and here it is
 * used only for page statistics. ConferenceLiveViewModel does the loading: onLoadData(null)
 * fetches the first page, and results come back through showHeaderImg and showData. The first
 * refresh builds the adapter; later refreshes replace the data and load-more pages append to it.
 * Item clicks are passed on to the view model, except share, which first draws the svShareRoot
 * layout into a bitmap on the main thread after measuring it on an io thread.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.normevio.R;
import com.normevio.adapter.ConferenceLiveSectionAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.bean.ConferenceLiveBean;
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.utils.TimeUtil;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.common.view.ceil.listener.RcvLoadMoreListener;
import com.normevio.common.view.ceil.ui.RcvDefLoadMoreView;
import com.normevio.common.view.ceil.ui.RcvStickyLayout;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.databinding.ConferenceLiveBinding;
import com.normevio.util.GlideUtil;
import com.normevio.viewmodel.ConferenceLiveViewModel;
import com.normevio.viewmodel.ConferenceLiveViewModelContract;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * describe:会议直播
 */
public class ConferenceLiveActivity extends BaseBfdActivity implements ConferenceLiveViewModelContract {

    private ConferenceLiveBinding binding;                                  //绑定
    private ConferenceLiveViewModel viewModel;                              //模型
    private RecyclerView recyclerView;                                      //内容
    private RcvStickyLayout stickyLayout;                                   //标签
    private ConferenceLiveSectionAdapter adapter;                           //适配器
    private NestedRefreshLayout refreshLayout;                              //刷新
    private View headerView;                                                //头部
    /**
     * Set by showHeaderImg. share takes the meeting name from it for the share picture, and skips
     * the name and time while it is still null.
     */
    private ConferenceLiveBean.MeetingBean meetingBean;                     //会议信息
    private MyLottieAnimationView progressView;
    /**
     * The pending share-picture job. onDestroy unsubscribes it so that onNext cannot run against a
     * torn-down activity.
     */
    private Subscription subscription;
    /**
     * Blocks repeated share taps. It is set in share and cleared only in onNext or onError of the
     * picture job.
     */
    private boolean shareInProgress;
    private String callerResourceId;
    //*****************************↓↓↓生命周期↓↓↓*****************************//
    //初始化
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取Intent对象
        Intent intent = getIntent();
        // A VIEW intent, such as a deep link, carries the id in its URI. Any other launch passes
        // it as an extra.
        if (intent != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                handleSchemeIntent(intent);
            } else {
                callerResourceId = intent.getStringExtra("caller_resource_id");
            }
        }

        //加载资源
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conference_live);
        //创建模型
        viewModel = new ConferenceLiveViewModel(this, this);
        binding.setViewModel(viewModel);
        //初始化事件
        viewModel.onInit();
        //初始化数据
        viewModel.onLoadData(null);
        //设置statusBar的高度
        setStatusBarHeight();
        //沉浸
        initBarWhite(this);
        //过程
        progressView = binding.progress;
        //内容
        recyclerView = binding.rcvDetail;
        //刷新
        refreshLayout = binding.nrlLayout;
        //标签
        stickyLayout = binding.rsklLayout;
        // The header is inflated against the content root for its layout params but is not
        // attached, because of the false argument. initAdapter later adds it as the list header.
        headerView = getLayoutInflater().inflate(R.layout.header_conference_live,
                (ViewGroup) findViewById(android.R.id.content), false);
    }


    //释放
    @Override
    protected void onDestroy() {
        //关闭沉浸
        ImmersionBar.with(this).destroy();
        //分享取消
        UMShareAPI.get(this).release();
        //关闭刷新
        refreshLayout.onRefreshProgressDismiss();
        //模型
        if (viewModel != null) {
            viewModel.onReset();
        }
        //过程
        if (progressView != null) {
            progressView.clearAnimation();
        }
        //适配器
        if (adapter != null) {
            // Stops the Lottie animation inside the adapter's load-more footer. This activity has
            // no direct reference to that footer.
            RcvDefLoadMoreView rcvDefLoadMoreView = adapter.getRcvDefLoadMoreView();
            if (rcvDefLoadMoreView != null) {
                LottieAnimationView ddpProgress = rcvDefLoadMoreView.getDdpProgress();
                if (ddpProgress != null) {
                    ddpProgress.cancelAnimation();
                }
            }
        }
        // Cancels a share-picture job that is still running, so its shareInProgress reset and
        // bitmap drawing never run.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        meetingBean = null;
        super.onDestroy();
        binding = null;
        viewModel = null;
        recyclerView = null;
        stickyLayout = null;
        adapter = null;
        refreshLayout = null;
        headerView = null;
        meetingBean = null;
        progressView = null;
        subscription = null;
        shareInProgress = false;
        callerResourceId = null;
    }

    /**
     * Sets the vStatusBar placeholder to the notch height, so the page content starts below the
     * cutout.
     */
    private void setStatusBarHeight() {
        int notchHeight = NotchSupportUtils.getNotchHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, notchHeight);
        binding.vStatusBar.setLayoutParams(layoutParams);
    }

    //分享
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from screens started by the share SDK back to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    //*****************************↑↑↑生命周期↑↑↑*****************************//
    //*****************************↓↓↓初始化适配器↓↓↓*****************************//
    private void initAdapter(List<RcvSectionWrapper<ConferenceLiveSection, ConferenceLiveBean.LiveBean>> datas) {
        //纵向列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //创建适配器
        adapter = new ConferenceLiveSectionAdapter(this, null, this);

        // The header inflated in onCreate becomes the first row of the list. showHeaderImg fills
        // its image whenever the meeting data arrives.
        adapter.addHeaderView(headerView);
        //添加上拉加载
        adapter.enableLoadMore(true, new RcvLoadMoreListener() {
            @Override
            public void onLoadMoreRequest() {
                //加载更多
                viewModel.loadMore();
            }
        });
        //初始化数据
        adapter.refreshDatas(datas);
        recyclerView.setAdapter(adapter);
        //将标题固定到顶部
        stickyLayout.attachToRecyclerView(recyclerView);

        // Pull-to-refresh reloads from the first page with the same onLoadData(null) call that
        // onCreate makes. The spinner is stopped through onCompletedRefersh.
        refreshLayout.setOnRefreshListener(new NestedRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                viewModel.onLoadData(null);
            }
        });
    }

    /**
     * Takes the id from the deep link's content_id query parameter; the scheme, full data string
     * and type are only logged. With no URI, callerResourceId stays null and onBfdStatistics sends
     * nothing.
     */
    private void handleSchemeIntent(Intent intent) {
        final String scheme = intent.getScheme();
        Logger.d("XYY", "Schema -----" + scheme);
        final Uri uri = intent.getData();
        if (uri != null) {
            final String dataString = intent.getDataString();
            Logger.d("XYY", "dataString -----" + dataString);
            final String type = uri.getQueryParameter("type");
            Logger.d("XYY", "type -----" + type);
            final String content_id = uri.getQueryParameter("content_id");
            Logger.d("XYY", "content_id -----" + content_id);
            callerResourceId = content_id;
        }
    }

    //*****************************↑↑↑初始化适配器↑↑↑*****************************//
    //*****************************↓↓↓显示子控件↓↓↓*****************************//
    //头部图片
    public void showHeaderImg(@NonNull ConferenceLiveBean.MeetingBean bean) {
        // Keeps the meeting for later shares, then loads its image into the header's ivHeader
        // through GlideUtil.
        meetingBean = bean;
        ImageView imageView = (ImageView) headerView.findViewById(R.id.ivHeader);
        GlideUtil.setAbsoluteImgUrl2To1(imageView, bean.getImage());
    }

    //主体数据
    public void showData(List<RcvSectionWrapper<ConferenceLiveSection, ConferenceLiveBean.LiveBean>> datas, boolean isRefresh) {
        // When isRefresh is true, the adapter is built on first use and otherwise has its data
        // replaced. Fewer than 20 items, including none, ends loading: 12 sections end it, while
        // 20 leave it open.
        if (isRefresh) {
            //刷新
            if (adapter == null) {
                initAdapter(datas);
            } else {
                adapter.refreshDatas(datas);
            }
            //添加结束语
            if (datas == null || datas.isEmpty()) {
                adapter.notifyLoadMoreHasNoMoreData();
            } else if (datas.size() < 20) {
                adapter.notifyLoadMoreHasNoMoreData();
            }
        } else {
            //加载更多
            if (datas == null) {
                adapter.notifyLoadMoreFail();
            }
            if (datas != null && (datas.isEmpty() || datas.size() < 20)) {
                adapter.addDatas(datas);
                adapter.notifyLoadMoreHasNoMoreData();
            }
            if (datas != null && datas.size() >= 20) {
                adapter.notifyLoadMoreSuccess(datas, true);
            }
        }
    }

    /**
     * Ends loading from outside showData. It does nothing if no adapter has been built yet.
     */
    public void showFooterEnd() {
        if (adapter != null) {
            adapter.notifyLoadMoreHasNoMoreData();
        }
    }


    //*****************************↑↑↑显示子控件↑↑↑*****************************//
    //*****************************↓↓↓点击↓↓↓*****************************//
    //分享
    @Override
    public void share(ConferenceLiveBean.LiveBean bean) {
        //防止重复点击
        if (shareInProgress) {
            return;
        }
        // The flag is set before the background job starts and cleared only when that job reports
        // back, so taps in between are ignored.
        shareInProgress = true;
        // Fills the share layout's title and time before it is measured. Without meetingBean,
        // those views keep whatever text they had.
        if (meetingBean != null) {
            binding.tvName.setText(meetingBean.getName());
            binding.tvTime.setText(TimeUtil.getLiveDate(bean.getTime()));
        }
        showContentData(bean.getContent());

        //生成分享图片
        subscription = Observable.just(binding.svShareRoot)
                .map(new Func1<ScrollView, Integer>() {
                    @Override
                    public Integer call(ScrollView scrollView) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int h = 0;
                        for (int i = 0; i < scrollView.getChildCount(); i++) {
                            h += scrollView.getChildAt(i).getHeight();
                        }
                        return h;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        shareInProgress = false;
                    }

                    @Override
                    public void onNext(Integer s) {
                        shareInProgress = false;
                        // The bitmap is as wide as the ScrollView and as tall as the summed
                        // height, in RGB_565, which uses 2 bytes per pixel with no alpha. At 1080
                        // × 2400 px that is about 5.2 MB. Drawing the ScrollView onto this canvas
                        // captures its content.
                        Bitmap bitmap = Bitmap.createBitmap(binding.svShareRoot.getWidth(), s, Bitmap.Config.RGB_565);
                        //将分享视图绘制到图片上
                        Canvas c = new Canvas(bitmap);
                        binding.svShareRoot.draw(c);
                        //弹出分享对话框
                        if (viewModel != null && bitmap != null) {
                            viewModel.showShareDialog(bitmap, bean);
                        }
                    }
                });
    }

    //评论
    @Override
    public void commentClick(ConferenceLiveBean.LiveBean bean) {
        // Click callbacks from the list are passed to the view model. The null check covers clicks
        // that arrive after onDestroy has cleared it.
        if (viewModel != null) {
            viewModel.commentClick(bean);
        }
    }

    //link模式跳转
    @Override
    public void linkClick(ConferenceLiveBean.LiveBean bean) {
        if (viewModel != null) {
            viewModel.linkClick(bean);
        }
    }

    //跳转动画
    @Override
    public void jumpAnimation(ConferenceLiveBean.LiveBean bean, View view) {
        if (viewModel != null) {
            viewModel.jumpAnimation(bean, view);
        }
    }

    //刷新结束
    public void onCompletedRefersh() {
        //关闭刷新
        refreshLayout.refreshFinish();
    }

    /**
     * Reports the page view only when an id was found, and uses that id as the page id.
     */
    @Override
    public void onBfdStatistics() {
        if (!TextUtils.isEmpty(callerResourceId)) {
            mBfdBuilder.setPageName("会议直播列表页").setPageId(callerResourceId).setPageFlag("ebrun-huiyizhiboliebiao").build();
        }
    }

    //*****************************↑↑↑点击↑↑↑*****************************//
    public void showContentData(String content) {
        // Sets the body text of the share layout. share calls it before the picture is measured
        // and drawn.
        binding.tvShareContent.setText(content);
    }
}
