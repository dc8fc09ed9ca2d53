package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.FindBean;
import com.normevio.util.ActivityUtil;

/**
 * The questions of the discover page (view_find_question): a tapped question opens its page
 * through util.ActivityUtil. Keeps the question id the page hands the row (a new one comes
 * through liftData when FindHomeAdapter.refreshQuestion is called).
 */
public class FindHomeQuestionItemViewModel extends BaseViewModel {

    private long questionId;

    public FindHomeQuestionItemViewModel(Context context, long questionId) {
        this.mContext = context;
        this.questionId = questionId;
    }

    public void liftData(long questionId) {
        this.questionId = questionId;
    }

    public void onQuestionItemClick(int position, Object item) {
        ActivityUtil.turnToWebView(((FindBean.QaListBean) item).getUrl());
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
    }
}
