/*
 * Collects feedback text, an optional contact and the addresses of uploaded pictures, and submits
 * them at most once at a time. A cropped picture from the ImagePicker goes to upload, which copies
 * it into a cache file on an IO thread, posts it with the user token, and sends the returned
 * address through the RxManager. The screen's contract later returns the collected addresses to
 * onClickSubmit. The sending flag is the only state shared between a submit and its callbacks, and
 * onReset drops the client, the contract, the picker and the context.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.normevio.base.BaseViewModel;
import com.normevio.bean.BaseBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;
import com.normevio.common.utils.UrlUtils;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈: the user writes what is wrong, may leave a contact and add up to three pictures (each
 * picked, cropped and uploaded to the upload host; its address, or "" when the upload fails, is
 * posted as UPLOAD_PICTURE for the screen). Submit sends content, contact, the pictures' addresses
 * (comma separated), uid, model and system through ApiService.feedback and closes on code 200;
 * empty content is refused with a tip.
 */
public class FeedBackViewModel extends BaseViewModel {

    static final String UPLOAD_URL = UrlUtils.HTTP_NAME + UrlUtils.API_UPLOAD_FILE_URL + "/upload/image";

    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> contact = new ObservableField<>();
    public ObservableInt addPictureVis = new ObservableInt(View.VISIBLE);

    private FeedBackContract contract;
    private ImagePicker imagePicker;
    private final RxManager rxManager = new RxManager();
    private ApiClient<BaseBean> client;
    /**
     * True while a feedback request is in flight; both callbacks clear it, so a second tap in the
     * meantime does nothing.
     */
    private boolean sending;

    public FeedBackViewModel(Context context, FeedBackContract contract, ImagePicker imagePicker, FragmentManager fragmentManager) {
        this.mContext = context;
        this.contract = contract;
        this.imagePicker = imagePicker;
    }

    @Override
    public void onInit() {
    }

    /**
     * 添加图片
     */
    public void onClickAddPicture() {
        // Only the cropped result is uploaded; onPickImage is left empty, so a pick alone sends
        // nothing.
        imagePicker.startChooser((Activity) mContext, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
            }

            @Override
            public void onCropImage(Uri imageUri) {
                upload(imageUri);
            }
        });
    }

    void upload(final Uri imageUri) {
        // onErrorReturn turns any failure into "", so each cropped picture yields exactly one
        // UPLOAD_PICTURE event, delivered on the main thread; the subscription is registered so
        // that unsubcrible can stop it.
        addSubscription(Observable.fromCallable(() -> {
            // The upload takes a File, so the content Uri is first copied into a cache file named
            // by the current time; the finally block deletes it whether the upload succeeds or
            // throws.
            File file = new File(mContext.getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
            try {
                try (InputStream in = mContext.getContentResolver().openInputStream(imageUri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the copy; each chunk
                    // holds at most 8192 bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // A missing token is sent as an empty string, and the try-with-resources block
                // closes the response.
                try (Response response = OkGo.<String>post(UPLOAD_URL)
                        .params("file", file)
                        .params("token", CacheDataSource.getUserToken() == null ? "" : CacheDataSource.getUserToken())
                        .newCall().execute()) {
                    // Only the "url" member of the JSON answer is read; a null answer or a missing
                    // member gives "".
                    JSONObject answer = JSON.parseObject(response.body().string());
                    String url = answer == null ? null : answer.getString("url");
                    return url == null ? "" : url;
                }
            } finally {
                file.delete();
            }
        }).subscribeOn(Schedulers.io())
                .onErrorReturn(e -> "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> rxManager.post("UPLOAD_PICTURE", url)));
    }

    /**
     * 提交
     */
    public void onClickSubmit() {
        String text = content.get() == null ? "" : content.get().trim();
        // The content is trimmed before the check, so text made only of spaces counts as empty and
        // is refused before the sending guard is looked at.
        if (TextUtils.isEmpty(text)) {
            showToast("请填写反馈内容");
            return;
        }
        if (sending || contract == null) {
            return;
        }
        sending = true;
        Map<String, String> map = new HashMap<>();
        map.put("content", text);
        map.put("contact", contact.get() == null ? "" : contact.get().trim());
        // Picture addresses are joined with commas, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg"; a
        // null list sends "".
        map.put("images", contract.getImages() == null ? "" : TextUtils.join(",", contract.getImages()));
        map.put("uid", CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId());
        map.put("model", Build.MODEL);
        map.put("system", String.valueOf(Build.VERSION.SDK_INT));
        client = new ApiClient<>();
        client.reqApiJson("feedback", map).updateUI(new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                sending = false;
                // onReset clears mContext, so an answer that arrives after teardown only clears
                // sending and shows nothing.
                if (mContext == null) {
                    return;
                }
                // Only code 200 counts as success; otherwise the server's msg is shown, or a
                // default text when there is no body or msg is empty.
                if (data == null || data.getCode() != 200) {
                    showToast(data == null || TextUtils.isEmpty(data.getMsg()) ? "提交失败，请稍后再试" : data.getMsg());
                    return;
                }
                showToast("感谢您的反馈");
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
        rxManager.clear();
        contract = null;
        imagePicker = null;
        unsubcrible();
        // The context is cleared last, after the client, the bus and the subscriptions have been
        // released.
        mContext = null;
    }
}
