/*
 * Callback interface whose one method receives a BindViewHolder to bind.
 */
package com.normevio.common.view.tdialog.listener;

import com.normevio.common.view.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
