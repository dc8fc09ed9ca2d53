package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.normevio.base.BaseViewModel;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;

/**
 * 个人资料编辑页: edits the signed-in user's nickname. The field starts with the cached nickname;
 * save keeps the trimmed text as the user's nickname, tells the profile page ("NICK_NAME_CHANGED")
 * and closes; an empty name is refused with a tip.
 */
public class NickNameEditorViewModel extends BaseViewModel {

    public ObservableField<String> nickName = new ObservableField<>();

    public NickNameEditorViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
        nickName.set(CacheDataSource.getUserNickName());
    }

    public void onClickSave() {
        String name = nickName.get() == null ? "" : nickName.get().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("昵称不能为空");
            return;
        }
        CacheDataSource.setUserNickName(name);
        new RxManager().post("NICK_NAME_CHANGED", name);
        ((Activity) mContext).finish();
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        unsubcrible();
        mContext = null;
    }
}
