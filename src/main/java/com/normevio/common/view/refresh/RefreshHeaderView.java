/*
 * Header view for a pull-to-refresh list that inflates a layout holding a status label, a
 * last-refresh date label and a Lottie animation, then updates them from the pull lifecycle
 * callbacks. Pulling, releasing and hiding reset the animation to frame zero and stop it.
 * onPullProgress scrubs it by the pull ratio, and onPullRefresh plays it while loading. onRefresh
 * reads the channel's stored refresh time from shared preferences and shows it as a relative time.
 */
package com.normevio.common.view.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.normevio.common.Common;
import com.normevio.common.R;
import com.normevio.common.utils.DateUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.SharedPreferenceUtils;

/**
 * 刷新头
 */

public class RefreshHeaderView extends FrameLayout implements IPullRefreshView {

    private TextView stateText, dateText;
    private LottieAnimationView loadAnimation;
    /**
     * Set by the state callbacks and read only by the log line in onRefresh.
     */
    private boolean idle = true;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view, so the three findViewById lookups below depend on
        // these ids being present in it.
        View.inflate(context, R.layout.widget_refresh_list, this);

        stateText = (TextView) findViewById(R.id.pull_state);
        dateText = (TextView) findViewById(R.id.pull_date);
        loadAnimation = (LottieAnimationView) findViewById(R.id.refresh_load);
    }

    @Override
    public void onPullDowning() {
        idle = false;
        loadAnimation.setProgress(0.0f);
        loadAnimation.cancelAnimation();
        Logger.d("JunRefresh下拉刷新");
        stateText.setText("下拉更新");
    }

    @Override
    public void onPullFinished() {
        idle = true;
        Logger.d("JunRefresh刷新完成");
        stateText.setText("刷新完成");
    }

    @Override
    public void onPullFreeHand() {
        idle = false;
        loadAnimation.setProgress(0.0f);
        loadAnimation.cancelAnimation();
        Logger.d("JunRefresh松开刷新");
        stateText.setText("松开更新");
    }

    @Override
    public void onPullHided() {
        idle = true;
        stateText.setText("下拉更新");
        loadAnimation.setProgress(0.0f);
        loadAnimation.cancelAnimation();
        Logger.d("JunRefresh隐藏");
    }

    @Override
    public void onPullProgress(float currentPos, float ratio) {
        // Scales the ratio by 1.5 and subtracts 1 at most once, so 0.5 gives 0.75, 0.8 gives 1.2
        // and then 0.2, and 1.0 gives 0.5.
        float speed = (float) (ratio * 1.5);
        if (speed > 1) {
            speed = speed - 1;
        }
        loadAnimation.setProgress(speed);
    }

    @Override
    public void onPullRefresh() {
        idle = false;
        loadAnimation.setProgress(0.0f);
        loadAnimation.playAnimation();
        stateText.setText("正在加载");
    }

    @Override
    public void onRefresh(String channelType) {
        Logger.d("JunRefresh", "onRefresh " + idle);
        // An empty or null channel leaves the date label unchanged.
        if (TextUtils.isEmpty(channelType)) {
            return;
        }

        // A value of -1 takes the fallback branch, which shows a fixed one-minute label.
        Long date = (Long) SharedPreferenceUtils.getValue("CHANNEL_REFRESH_TIME", channelType, Long.class);
        if (date != -1) {
            String currentTime = DateUtils.getCustomDateType(date, System.currentTimeMillis());
            dateText.setText(Common.getApplication().getString(R.string.last_refresh_time) + currentTime);

        } else {
            dateText.setText(Common.getApplication().getString(R.string.last_refresh_time) + "1分钟前");
        }
    }

    @Override
    public void onRefreshDismiss() {
    }
}
