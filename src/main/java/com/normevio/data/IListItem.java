/*
 * List-row contract: createItemView builds an unfilled row view, and fillItemView binds this
 * item's data into a view made by it.
 */
package com.normevio.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.adapter.BaseNormevioListAdapter;

import java.io.Serializable;

public interface IListItem extends Serializable {
	
	View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup);

	void fillItemView(final Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader);
}
