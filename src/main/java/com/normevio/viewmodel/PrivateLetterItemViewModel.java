package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.base.BaseViewModel;
import com.normevio.bean.PrivateLetterBean;

/**
 * One private letter (its text is set by the row itself, with the link span); a tap on the row
 * opens the letter's link through the row.
 */
public class PrivateLetterItemViewModel extends BaseViewModel {

    private PrivateLetterBean.PrivatesBean entry;
    private PrivateLetterItemViewModelContract contract;
    private int position;

    public PrivateLetterItemViewModel(PrivateLetterBean.PrivatesBean entry, Context context,
                                      PrivateLetterItemViewModelContract contract, int position) {
        this.mContext = context;
        this.contract = contract;
        setEntry(entry, position);
    }

    public void setEntry(PrivateLetterBean.PrivatesBean entry, int position) {
        this.entry = entry;
        this.position = position;
    }

    public void onClickItem() {
        if (contract != null && entry != null) {
            contract.doClickOpen(entry);
        }
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        contract = null;
    }
}
