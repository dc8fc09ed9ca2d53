/*
 * Response subtype wrapping a list of SyncSubscription records; the list stays null until set, and
 * the setter keeps the caller's reference.
 */
package com.normevio.bean;

import java.util.List;

public class SyncSubscriptionResponse extends Response {

    private List<SyncSubscription> syncSubscriptions;

    public List<SyncSubscription> getSyncSubscriptions() {
        return syncSubscriptions;
    }

    public void setSyncSubscriptions(List<SyncSubscription> syncSubscriptions) {
        this.syncSubscriptions = syncSubscriptions;
    }
}
