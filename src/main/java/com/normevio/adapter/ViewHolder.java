/*
 * Groups the three footer views so the more-list adapters can switch between the loading, error
 * and show-all states.
 */
package com.normevio.adapter;

import android.view.View;

class ViewHolder {
	View mLoadingView;
	View mErrorView;
	View mShowAllView;
}
