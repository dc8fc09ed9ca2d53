package com.normevio.viewmodel;

/**
 * What RuleWebViewViewModel asks of the rules page: load the page again.
 */
public interface RuleWebViewViewModelContract {

    void refreshWebView();
}
