package com.normevio.viewmodel;

import android.text.Editable;

import java.util.ArrayList;

/**
 * What GoHeadlineViewModel reads of the submission form, and how it keeps the content within its
 * length.
 */
public interface GoHeadlineViewModelContract {

    String getWechat();

    String getPhone();

    String getContact();

    String getIndustry();

    String getContent();

    ArrayList<String> getImages();

    int etContentSelectionEnd();

    int etContentSelectionStart();

    void etContentTextKeepState(Editable editable);
}
