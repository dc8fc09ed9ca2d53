package com.normevio.viewmodel;

import android.databinding.ObservableField;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.po.Entry;

/**
 * A row of the account-deletion list (item_account_logout): the entry's text as the entry writes
 * it (Entry.toString).
 */
public class AccountLogoutItemViewModel extends BaseViewModel {

    public ObservableField<String> content = new ObservableField<>();

    public AccountLogoutItemViewModel(Entry entry) {
        content.set(entry.toString());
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
