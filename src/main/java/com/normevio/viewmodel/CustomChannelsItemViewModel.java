package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.base.data.po.HeadlineChannel;

/**
 * A channel of the picker: its name, and whether it is chosen (status 1: blue frame and text).
 * A tap hands its position to the screen, which flips the channel's status, and shows the result.
 */
public class CustomChannelsItemViewModel extends BaseViewModel {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean();
    public ObservableInt textColor = new ObservableInt();

    private final HeadlineChannel channel;
    private CustomChannelsViewModelContract contract;
    private final int position;

    public CustomChannelsItemViewModel(Context context, HeadlineChannel channel, CustomChannelsViewModelContract contract, int position) {
        this.mContext = context;
        this.channel = channel;
        this.contract = contract;
        this.position = position;
        name.set(channel.getName());
        showStatus();
    }

    private void showStatus() {
        boolean chosen = channel.getStatus() == 1;
        selected.set(chosen);
        textColor.set(mContext.getResources().getColor(chosen ? R.color.color_1D71DA : R.color.color_1c1c1c));
    }

    public void onClick() {
        if (contract != null) {
            contract.doOnClickRv(position);
        }
        showStatus();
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
