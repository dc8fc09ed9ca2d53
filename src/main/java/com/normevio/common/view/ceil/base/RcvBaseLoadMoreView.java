/*
 * Keeps one of five load states and, on each change, calls the subclass method that draws it;
 * RcvSectionAdapter reads getStatus to decide whether binding or clicking the footer starts a
 * load.
 */
package com.normevio.common.view.ceil.base;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The footer of a RcvSectionAdapter that loads further pages. It holds the load state and shows
 * the matching UI that a subclass draws.
 */
public abstract class RcvBaseLoadMoreView extends RelativeLayout {

    public static final int STATUS_INIT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_NOMOREDATA = 4;

    private int mStatus = STATUS_INIT;

    public RcvBaseLoadMoreView(Context context) {
        super(context);
        // Full width, as high as its content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The subclass hooks run here, inside the super constructor, before any field initializers
        // of the subclass; the layout is inflated before initUI so its views can be found, and the
        // footer starts in the initial state.
        View.inflate(context, setContentViewId(), this);
        initUI();
        handleLoadInit();
    }

    protected abstract int setContentViewId();

    protected abstract void initUI();

    public abstract void setBeforeLoadingUI();

    public abstract void setLoadingUI();

    public abstract void setLoadSuccessUI();

    public abstract void setLoadFailUI();

    public abstract void setNoMoreDataUI();

    public int getStatus() {
        return mStatus;
    }

    public void handleLoadInit() {
        mStatus = STATUS_INIT;
        setBeforeLoadingUI();
    }

    public void handleLoading() {
        mStatus = STATUS_LOADING;
        setLoadingUI();
    }

    public void handleLoadSuccess() {
        mStatus = STATUS_SUCCESS;
        setLoadSuccessUI();
    }

    public void handleLoadFail() {
        mStatus = STATUS_FAIL;
        setLoadFailUI();
    }

    public void handleNoMoreData() {
        mStatus = STATUS_NOMOREDATA;
        setNoMoreDataUI();
    }
}
