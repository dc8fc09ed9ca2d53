/*
 * Fills the profile fields from cached user data in onInit and keeps the nickname current through
 * an event subscription. Changing the avatar runs a chain. The picker returns a cropped image, and
 * upload copies it into a cache file on an IO thread. It then posts that file with the user's
 * token and reads the url field of the JSON reply. Back on the main thread, it stores the url in
 * the cache and in the avatar field. onReset clears the event subscription and any running upload,
 * then drops the held objects.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.normevio.activity.NickNameEditorActivity;
import com.normevio.base.BaseViewModel;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;
import com.normevio.common.utils.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人资料: the signed-in user's profile from the user cache (avatar, nickname, name, company,
 * position, phone, e-mail, introduction). The nickname row opens the nickname editor, whose
 * NICK_NAME_CHANGED shows the new name here; the avatar row picks and crops a picture and uploads
 * it to the upload host, the address it answers becoming the user's avatar.
 */
public class PersonalInfoViewModel extends BaseViewModel {

    /**
     * Full endpoint: the scheme and host constants from UrlUtils joined with the image upload
     * path.
     */
    static final String UPLOAD_URL = UrlUtils.HTTP_NAME + UrlUtils.API_UPLOAD_FILE_URL + "/upload/image";

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> realName = new ObservableField<>();
    public ObservableField<String> company = new ObservableField<>();
    public ObservableField<String> position = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> introduction = new ObservableField<>();

    private ImagePicker imagePicker;
    private FragmentManager fragmentManager;
    private final RxManager rxManager = new RxManager();

    public PersonalInfoViewModel(Context context, ImagePicker imagePicker, FragmentManager fragmentManager) {
        this.mContext = context;
        this.imagePicker = imagePicker;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onInit() {
        avatar.set(CacheDataSource.getUserHeadAddress());
        nickName.set(CacheDataSource.getUserNickName());
        realName.set(CacheDataSource.getUserRealName());
        company.set(CacheDataSource.getUserCompany());
        position.set(CacheDataSource.getUserPosition());
        phone.set(CacheDataSource.getUserPhone());
        email.set(CacheDataSource.getUserEmail());
        introduction.set(CacheDataSource.getUserIntroduction());
        // The event's payload is the new nickname. The listener is registered in onInit and
        // removed in onReset through rxManager.clear.
        rxManager.on("NICK_NAME_CHANGED", name -> nickName.set((String) name));
    }

    public void onClickNickName() {
        mContext.startActivity(new Intent(mContext, NickNameEditorActivity.class));
    }

    /**
     * 设置头像
     */
    public void onClickAvatar() {
        imagePicker.startChooser((Activity) mContext, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
            }

            @Override
            public void onCropImage(Uri imageUri) {
                // Only the cropped result is uploaded; the uncropped pick is ignored.
                upload(imageUri);
            }
        });
    }

    void upload(final Uri imageUri) {
        addSubscription(Observable.fromCallable(() -> {
            // A timestamp in the file name keeps the files of successive uploads apart.
            File file = new File(mContext.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            try {
                // The picked content is copied into a real file because the upload takes a File.
                // Both streams close before the post starts.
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
                    // A JSON null reply or a reply without a url field yields an empty string,
                    // which the subscriber treats as a failure.
                    JSONObject answer = JSON.parseObject(response.body().string());
                    String url = answer == null ? null : answer.getString("url");
                    return url == null ? "" : url;
                }
            } finally {
                // The temporary copy is deleted whether the copy, the post or the parsing
                // succeeded or threw.
                file.delete();
            }
        }).subscribeOn(Schedulers.io())
                .onErrorReturn(e -> "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    // Errors anywhere in the chain were turned into an empty string, so this one
                    // check covers network, IO and parse failures alike.
                    if (TextUtils.isEmpty(url)) {
                        showToast("头像上传失败");
                        return;
                    }
                    // The cache is updated as well as the field, so screens that read the cache
                    // later show the new avatar.
                    CacheDataSource.setUserHeadAddress(url);
                    avatar.set(url);
                }));
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        // Stops the nickname listener before mContext is dropped.
        rxManager.clear();
        unsubcrible();
        imagePicker = null;
        fragmentManager = null;
        mContext = null;
    }
}
