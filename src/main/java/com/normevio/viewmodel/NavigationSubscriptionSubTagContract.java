package com.normevio.viewmodel;

/**
 * The not-yet-subscribed labels list (adapter.NotSubAdapter): a toggled label goes to the page
 * that subscribes it.
 */
public interface NavigationSubscriptionSubTagContract {

    void subTag(String labelId, boolean isOnlyText);
}
