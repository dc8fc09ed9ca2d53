/*
 * Chrome client for X5 WebViews that logs page-load progress and JavaScript console output through
 * Logger, and leaves alerts to the default handling.
 */
package com.normevio.common.view;

import com.normevio.common.utils.Logger;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class CommonWebChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The base handling runs first, and the log line only records the reported value, which
        // runs from 0 to 100.
        Logger.d("onProgressChanged ----->>> newProgress =" + newProgress);
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        // Returning false leaves the alert to the default behaviour instead of handling it here.
        return false;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger.d("onConsoleMessage = " + consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());

        // Returning true marks the message as handled, so the default console handling is skipped.
        return true;
    }

}
