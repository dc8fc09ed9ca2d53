package com.normevio.viewmodel;

/**
 * What the channel picker's view models ask of the screen: skip, a channel tapped (by its
 * position in the screen's list), confirm.
 */
public interface CustomChannelsViewModelContract {

    void doOnClickJump();

    void doOnClickRv(int position);

    void doOnClickSure();
}
