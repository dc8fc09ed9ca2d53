package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.base.BaseViewModel;
import com.normevio.base.data.po.HeadlineChannel;

import java.util.List;

/**
 * 频道订阅 (first run): skip and confirm go to the screen; the chosen channels are kept in the
 * database, the selected ones first in the order shown (status 1) and then the others (status 0),
 * each with its position.
 */
public class CustomChannelsViewModel extends BaseViewModel {

    private CustomChannelsViewModelContract contract;

    public CustomChannelsViewModel(Context context, CustomChannelsViewModelContract contract) {
        this.mContext = context;
        this.contract = contract;
    }

    /**
     * uid is not kept: the channel table has no user column, so the choice belongs to this device.
     */
    public void setCustomChannels(int uid, List<HeadlineChannel> unselected, List<HeadlineChannel> selected) {
        int position = 0;
        for (HeadlineChannel channel : selected) {
            channel.setStatus(1);
            channel.setPosition(position++);
            channel.save();
        }
        for (HeadlineChannel channel : unselected) {
            channel.setStatus(0);
            channel.setPosition(position++);
            channel.save();
        }
    }

    public void onClickJump() {
        if (contract != null) {
            contract.doOnClickJump();
        }
    }

    public void onClickSure() {
        if (contract != null) {
            contract.doOnClickSure();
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
        unsubcrible();
    }
}
