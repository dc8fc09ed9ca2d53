/*
 * Shows the signed-in reader's account profile: onInit and the no-network retry both run
 * onLoadData, whose response either fills the seven bound fields or switches to the empty or
 * no-network view. Tapping the avatar opens the picker and shows the cropped picture in place of
 * the loaded one; onReset stops the request.
 */
package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;

import com.linchaolong.android.imagepicker.ImagePicker;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.bean.EbNumberUserInfoBean;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;

import java.util.HashMap;

/**
 * 亿邦号个人资料: the signed-in reader's account (getEbNumberUserInfo with the token): avatar,
 * name, way of certification, introduction and the operator's name, phone and mail; the avatar
 * row picks and crops a new picture (ImagePicker) and shows it.
 */
public class EbNumberPersonalInfoViewModel extends BaseLoadingViewModel {

    /**
     * Bound fields, set only from a successful response, except avatar, which a crop also
     * replaces.
     */
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> type = new ObservableField<>();
    public ObservableField<String> introduction = new ObservableField<>();
    public ObservableField<String> operatorName = new ObservableField<>();
    public ObservableField<String> operatorMobile = new ObservableField<>();
    public ObservableField<String> operatorEmail = new ObservableField<>();

    private ImagePicker imagePicker;
    private ApiClient<EbNumberUserInfoBean> client;

    /**
     * The context must be an Activity, since the picker and the back button cast it.
     */
    public EbNumberPersonalInfoViewModel(Context context, ImagePicker imagePicker) {
        this.mContext = context;
        this.imagePicker = imagePicker;
    }

    @Override
    public void onInit() {
        initLoading("暂无资料");
        titleTv.set("个人资料");
        onLoadData(null);
    }

    @Override
    public void onLoadData(Object extra) {
        showLoadingVisible();
        client = new ApiClient<>();
        // No parameters besides the token argument.
        client.reqApiJson("getEbNumberUserInfo", new HashMap<String, String>(), "token")
                .updateUI(new Callback<EbNumberUserInfoBean>() {
                    @Override
                    public void onSuccess(EbNumberUserInfoBean data) {
                        // A null body or any code other than 200 shows the empty view and leaves
                        // the fields as they were.
                        if (data == null || data.getCode() != 200) {
                            showNoData();
                            return;
                        }
                        showContent();
                        avatar.set(data.getAvatar());
                        nickname.set(data.getNickname());
                        type.set(data.getType());
                        introduction.set(data.getIntroduction());
                        operatorName.set(data.getOperator_name());
                        operatorMobile.set(data.getOperator_mobile());
                        operatorEmail.set(data.getOperator_email());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows the no-network view; its click runs this method
                        // again.
                        showNoNet();
                    }
                });
    }

    @Override
    public void onNoNetClick() {
        onLoadData(null);
    }

    /**
     * Picks and crops a new avatar.
     */
    public void onClickAvatar() {
        imagePicker.startChooser((Activity) mContext, new ImagePicker.Callback() {
            // A picked image is ignored; only the cropped result reaches the screen.
            @Override
            public void onPickImage(Uri imageUri) {
            }

            @Override
            public void onCropImage(Uri imageUri) {
                // Only the bound field changes to the local URI; nothing in this class sends the
                // new picture.
                avatar.set(imageUri.toString());
            }
        });
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onReset() {
        // Null if onReset comes before any load.
        if (client != null) {
            client.reset();
        }
        super.onReset();
    }
}
