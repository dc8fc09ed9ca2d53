/*
 * Listener interface whose one method receives a BindViewHolder, the clicked View and the TDialog
 * instance.
 */
package com.normevio.common.view.tdialog.listener;

import android.view.View;

import com.normevio.common.view.tdialog.TDialog;
import com.normevio.common.view.tdialog.base.BindViewHolder;

/**
 * 描述：View的事件点击监听
 */

public interface OnViewClickListener {
    void onViewClick(BindViewHolder holder, View view, TDialog tDialog);
}
