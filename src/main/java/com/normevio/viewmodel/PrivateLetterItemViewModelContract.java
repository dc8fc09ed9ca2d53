package com.normevio.viewmodel;

import com.normevio.bean.PrivateLetterBean;

/**
 * A private-letter row: opens the letter's link.
 */
public interface PrivateLetterItemViewModelContract {
    void doClickOpen(PrivateLetterBean.PrivatesBean entry);
}
