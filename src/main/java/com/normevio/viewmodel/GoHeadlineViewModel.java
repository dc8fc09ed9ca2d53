/*
 * Drives the second form step. Pictures are picked and cropped through the ImagePicker, copied to
 * a cache file and uploaded on an IO thread, and each result is posted through the RxManager for
 * the form to collect. afterContentChanged trims the content to MAX_CONTENT and updates the
 * counter. onClickSubmit reads every field back through the contract, checks contact, phone and
 * content in that order, and posts them to the clue endpoint behind a loading dialog. Success
 * posts GoHeadlineActivityFinish before this activity finishes.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.normevio.base.BaseLoadingViewModel;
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
 * 我要上头条, step 2: adds up to three pictures (picked and cropped through the ImagePicker,
 * uploaded to the upload host; the picture's address, or "" when the upload fails, is posted as
 * UPLOAD_PICTURE for the form), keeps the content within MAX_CONTENT characters, and submits the
 * form (contact, phone, WeChat, industry, content, pictures) as a clue; once the server takes it
 * the industry picker and this form close (GoHeadlineActivityFinish).
 */
public class GoHeadlineViewModel extends BaseLoadingViewModel {

    /**
     * Upper limit on the content length, used both for trimming and for the "n/500" counter.
     */
    static final int MAX_CONTENT = 500;
    static final String UPLOAD_URL = UrlUtils.HTTP_NAME + UrlUtils.API_UPLOAD_FILE_URL + "/upload/image";

    public ObservableInt addPictureVis = new ObservableInt(View.VISIBLE);
    public ObservableField<String> contentCount = new ObservableField<>("0/" + MAX_CONTENT);

    private GoHeadlineViewModelContract contract;
    private ImagePicker imagePicker;
    private RxManager rxManager = new RxManager();
    private ApiClient<BaseBean> client;

    public GoHeadlineViewModel(Context context, GoHeadlineViewModelContract contract, ImagePicker imagePicker,
                               FragmentManager fragmentManager) {
        this.mContext = context;
        this.contract = contract;
        this.imagePicker = imagePicker;
    }

    /**
     * 添加图片
     */
    public void onClickAddPicture() {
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
        // The Uri is copied into a temporary cache file because the upload takes a File, and the
        // file is deleted in finally. onErrorReturn turns any failure into "", so each cropped
        // picture yields exactly one UPLOAD_PICTURE event on the main thread.
        addSubscription(Observable.fromCallable(() -> {
            File file = new File(mContext.getCacheDir(), "headline_" + System.currentTimeMillis() + ".jpg");
            try {
                try (InputStream in = mContext.getContentResolver().openInputStream(imageUri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                try (Response response = OkGo.<String>post(UPLOAD_URL)
                        .params("file", file)
                        .params("token", CacheDataSource.getUserToken() == null ? "" : CacheDataSource.getUserToken())
                        .newCall().execute()) {
                    // Only the "url" member of the JSON answer is used; a null answer or a missing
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
     * Keeps the content within MAX_CONTENT characters: what is typed past it is taken out again.
     */
    public void afterContentChanged(Editable editable) {
        // Without a contract the selection cannot be read, so the text is not trimmed, although
        // the counter below is still capped.
        if (editable.length() > MAX_CONTENT && contract != null) {
            int start = contract.etContentSelectionStart();
            int end = contract.etContentSelectionEnd();
            // The excess is removed just before the cursor, which holds the characters most
            // recently typed or pasted. For example, a paste that makes 510 characters with the
            // cursor at 300 gives over 10, so characters 290 to 300 are deleted and 500 remain.
            // Math.max keeps the start at 0 when the cursor is nearer the beginning than the
            // excess is long.
            int over = editable.length() - MAX_CONTENT;
            editable.delete(Math.max(0, start - over), end);
            // Puts the trimmed text back through the contract while keeping the view's state.
            contract.etContentTextKeepState(editable);
        }
        // Math.min caps the counter at "500/500", even when the text was not trimmed.
        contentCount.set(Math.min(editable.length(), MAX_CONTENT) + "/" + MAX_CONTENT);
    }

    /**
     * 提交
     */
    public void onClickSubmit() {
        if (contract == null) {
            return;
        }
        // Checks run in the order contact, phone, content, and only the first one that fails shows
        // its toast.
        if (TextUtils.isEmpty(contract.getContact().trim())) {
            showToast("请填写联系人");
            return;
        }
        // matches needs the whole trimmed phone to be 11 digits starting with 1, so "10000000000"
        // passes while "1000" or "+10000000000" fails.
        if (!contract.getPhone().trim().matches("1\\d{10}")) {
            showToast("请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(contract.getContent().trim())) {
            showToast("请填写内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", contract.getContact().trim());
        params.put("phone", contract.getPhone().trim());
        // The contact field sends the name and phone joined by one space, alongside the separate
        // name and phone fields.
        params.put("contact", contract.getContact().trim() + " " + contract.getPhone().trim());
        params.put("wechat", contract.getWechat().trim());
        params.put("industry", contract.getIndustry() == null ? "" : contract.getIndustry());
        params.put("content", contract.getContent().trim());
        params.put("images", contract.getImages() == null ? "" : TextUtils.join(",", contract.getImages()));
        params.put("uid", CacheDataSource.getUserId() == null ? "" : CacheDataSource.getUserId());
        showLoadingDialog("提交中...");
        client = new ApiClient<>();
        client.reqApiJson("clue", params).updateUI(new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                dismissLoadingDialog();
                // Only code 200 counts as taken; otherwise the server's msg is shown, or a default
                // text when the body or msg is missing.
                if (data == null || data.getCode() != 200) {
                    showToast(data == null || TextUtils.isEmpty(data.getMsg()) ? "提交失败" : data.getMsg());
                    return;
                }
                showToast("提交成功");
                // The finish event is posted before this activity finishes, so the event's
                // subscribers can close as well.
                rxManager.post("GoHeadlineActivityFinish", null);
                ((Activity) mContext).finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showToast("网络不给力，请稍后重试");
            }
        });
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        if (client != null) {
            client.reset();
        }
        contract = null;
        imagePicker = null;
        if (rxManager != null) {
            rxManager.clear();
        }
        // super.onReset runs last, after the client, contract, picker and bus have been released.
        super.onReset();
    }
}
