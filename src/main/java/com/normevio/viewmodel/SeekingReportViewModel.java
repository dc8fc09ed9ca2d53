/*
 * Holds the two form fields of the report page and posts them as one clue request. onClickSend
 * validates the fields, then uses the sending flag to allow one request in flight at a time. Both
 * callbacks clear that flag, and only a code 200 answer closes the page. onReset resets the client
 * and nulls the context, which the callbacks check before showing anything.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Build;
import android.text.TextUtils;

import com.normevio.activity.ExplainActivity;
import com.normevio.base.BaseViewModel;
import com.normevio.bean.BaseBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 寻求报道: the user describes what should be reported and how to reach them; send posts it as a
 * clue (clue: content, contact, uid, model, system) and closes the page once it is taken. Empty
 * content or contact is refused with a tip, as is an answer whose code is not 200; 说明 opens the explanation page.
 */
public class SeekingReportViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("求报道");
    public ObservableField<String> rightText = new ObservableField<>("说明");
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> contact = new ObservableField<>();

    private ApiClient<BaseBean> client;
    /**
     * true from the moment a request is sent until either callback runs, so repeated taps in
     * between send nothing.
     */
    private boolean sending;

    public SeekingReportViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
    }

    public void onClickSend() {
        // A null field becomes "" and the text is trimmed, so a field of only spaces counts as
        // empty.
        String text = content.get() == null ? "" : content.get().trim();
        String way = contact.get() == null ? "" : contact.get().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请描述需要报道的内容");
            return;
        }
        if (TextUtils.isEmpty(way)) {
            showToast("请留下联系方式");
            return;
        }
        // Checked after validation, so taps on an invalid form still show the tip while a request
        // is in flight.
        if (sending) {
            return;
        }
        sending = true;
        Map<String, String> map = new HashMap<>();
        map.put("content", text);
        map.put("contact", way);
        // A null user id is sent as an empty string.
        map.put("uid", CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId());
        map.put("model", Build.MODEL);
        // The SDK level goes as its decimal text, for example API 28 becomes "28".
        map.put("system", String.valueOf(Build.VERSION.SDK_INT));
        client = new ApiClient<>();
        client.reqApiJson("clue", map).updateUI(new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Cleared before anything else, so the user can send again after any answer, even
                // when the context is gone.
                sending = false;
                // mContext is null after onReset, and then nothing is shown.
                if (mContext == null) {
                    return;
                }
                // A null answer or any code other than 200 counts as a failure. The server's msg
                // is shown when it is non-empty; otherwise the default text is shown.
                if (data == null || data.getCode() != 200) {
                    showToast(data == null || TextUtils.isEmpty(data.getMsg()) ? "提交失败，请稍后再试" : data.getMsg());
                    return;
                }
                showToast("提交成功");
                ((Activity) mContext).finish();
            }

            @Override
            public void onError(Throwable e) {
                sending = false;
                if (mContext != null) {
                    showToast("提交失败，请稍后再试");
                }
            }
        });
    }

    public void onClickExplain() {
        mContext.startActivity(new Intent(mContext, ExplainActivity.class));
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        unsubcrible();
        mContext = null;
    }
}
