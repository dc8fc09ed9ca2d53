/*
 * Copies an account bean's avatar, name and introduction once. It keeps the follow state up to
 * date by listening to the bean: any property change re-reads getFollowed and updates both the
 * flag and the button text. Only a state of exactly 1 counts as followed.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.GodsBean;

/**
 * One account row (search results, more accounts): avatar, name, introduction and the follow
 * button, which follows the bean's followed state as it changes.
 */
public class SearchEbNumberItemViewModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> introduction = new ObservableField<>();
    public ObservableField<String> followText = new ObservableField<>();
    public ObservableBoolean followed = new ObservableBoolean();

    public SearchEbNumberItemViewModel(Context context, final GodsBean bean) {
        this.mContext = context;
        avatar.set(bean.getAvatar());
        nickname.set(bean.getNickname());
        introduction.set(bean.getIntroduction());
        showFollowed(bean.getFollowed());
        // The callback ignores propertyId, so a change to any property reruns showFollowed.
        // Nothing here removes the callback, so it stays registered on the bean.
        bean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showFollowed(bean.getFollowed());
            }
        });
    }

    private void showFollowed(int state) {
        followed.set(state == 1);
        // A state of 1 gives 已关注, while 0 or any other value gives + 关注.
        followText.set(state == 1 ? "已关注" : "+ 关注");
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
