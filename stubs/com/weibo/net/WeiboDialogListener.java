package com.weibo.net;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo v1 SDK's WeiboDialogListener (no registry serves that SDK): the
 * outcomes of an authorization: the redirect's parameters, a page error, an OAuth error, or a
 * cancel.
 */
public interface WeiboDialogListener {

    void onComplete(Bundle values);

    void onError(DialogError e);

    void onWeiboException(WeiboException e);

    void onCancel();
}
