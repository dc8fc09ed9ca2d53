package com.normevio.viewmodel;

import com.normevio.bean.SubscribeEditorBean;

import java.util.List;

/**
 * What SubscribeEditorViewModel asks of the subscription editor: show the tag categories.
 */
public interface SubscribeEditorViewModelContract {

    void showLeftData(List<SubscribeEditorBean> leftData);
}
