package com.normevio.viewmodel;

import com.normevio.adapter.GuideFragmentAdapter;

/**
 * What GuideViewModel asks of the guide screen.
 */
public interface GuideContract {

    /**
     * Shows the guide pages.
     */
    void showAdapter(GuideFragmentAdapter adapter);
}
