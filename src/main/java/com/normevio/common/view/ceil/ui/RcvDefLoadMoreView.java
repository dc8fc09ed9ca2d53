/*
 * Footer view for a list's load-more row: it inflates a layout holding four panels (loading,
 * success, failure and the no-more text), and each state setter shows exactly one of them and
 * hides the rest. The fields are looked up in initUI, so every state setter relies on initUI
 * having run first or it would dereference null. Only setLoadingUI starts the Lottie animation.
 * The no-more, fail and success setters cancel it, while setBeforeLoadingUI shows the loading
 * panel without starting it.
 */
package com.normevio.common.view.ceil.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.normevio.common.R;
import com.normevio.common.view.ceil.base.RcvBaseLoadMoreView;

public class RcvDefLoadMoreView extends RcvBaseLoadMoreView {

    private RelativeLayout loadingLayout;
    private LottieAnimationView progressView;
    private LinearLayout loadSuccessLayout;
    private LinearLayout loadFailLayout;
    private TextView noMoreText;

    public RcvDefLoadMoreView(Context context) {
        super(context);


    }


    @Override
    protected int setContentViewId() {
        return R.layout.layout_rcvadapter_loadmore;
    }

    @Override
    protected void initUI() {
        loadingLayout = findViewById(R.id.rlLoading);
        // The progress view is searched for only inside the loading panel, so in the layout it
        // must sit under rlLoading.
        progressView = loadingLayout.findViewById(R.id.ddpProgress);
        noMoreText = findViewById(R.id.tvOver);
        loadFailLayout = findViewById(R.id.llLoadFail);
        loadSuccessLayout = findViewById(R.id.llLoadSuc);
    }

    @Override
    public void setBeforeLoadingUI() {
        noMoreText.setVisibility(GONE);
        loadFailLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        loadSuccessLayout.setVisibility(GONE);
    }

    @Override
    public void setLoadingUI() {
        noMoreText.setVisibility(GONE);
        loadSuccessLayout.setVisibility(GONE);
        loadFailLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        // The null check covers findViewById returning null when no ddpProgress view exists under
        // the loading panel.
        if (progressView != null) {
            progressView.playAnimation();
        }
    }

    @Override
    public void setNoMoreDataUI() {
        loadFailLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
        loadSuccessLayout.setVisibility(GONE);
        if (progressView != null) {
            progressView.cancelAnimation();
        }
        noMoreText.setVisibility(VISIBLE);
    }

    @Override
    public void setLoadFailUI() {
        noMoreText.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
        loadSuccessLayout.setVisibility(GONE);
        if (progressView != null) {
            progressView.cancelAnimation();
        }
        loadFailLayout.setVisibility(VISIBLE);
    }

    @Override
    public void setLoadSuccessUI() {
        noMoreText.setVisibility(GONE);
        loadFailLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
        if (progressView != null) {
            progressView.cancelAnimation();
        }
        loadSuccessLayout.setVisibility(VISIBLE);
    }

    /**
     * Hands out the animation view so callers can adjust it directly; it is null until initUI has
     * run.
     */
    public LottieAnimationView getDdpProgress() {
        return this.progressView;
    }
}
