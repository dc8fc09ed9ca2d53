/*
 * Backs a list view of apps, each row showing an icon, a name and an introduction from an App
 * bean. Items live in a private list: appendItems adds to it and setItems replaces it, and both
 * call notifyDataSetChanged so the view redraws. When no recycled row is given, getView has
 * createItemView inflate apps_list_item and store a ViewHolder in the row's tag. fillItemView then
 * reads that tag, so every row it fills must have been built by createItemView.
 */
package com.normevio.adpater;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.bean.AppsBean.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表适配器
 */
public class AppsAdapter extends BaseAdapter {

	/**
	 * Supplies the layout inflater, the resources for the placeholder bitmaps and the image
	 * loading call used by fillItemView.
	 */
	private BaseActivity mActivity = null;

	// app item的图标、标题和描述
	private List<App> mList = null;

	public AppsAdapter(BaseActivity context) {
		mActivity = context;
		// Starts empty, so getCount returns 0 until items are appended or set.
		mList = new ArrayList<App>();
	}

	/**
	 * 在列表下部追加项目
	 */
	public void appendItems(ArrayList<App> appList) {
		// A null or empty list is ignored and no change is notified.
		if (null == appList || appList.size() < 1) {
			return;
		}
		mList.addAll(appList);
		notifyDataSetChanged();
	}

	/**
	 * 设置列表项目
	 */
	public void setItems(ArrayList<App> appList) {
		// A null or empty list keeps the current items instead of clearing them, so setting an
		// empty list on a list of 5 apps still shows 5.
		if (null == appList || appList.size() < 1) {
			return;
		}
		mList.clear();
		mList.addAll(appList);
		notifyDataSetChanged();
	}

	/**
	 * 获取应用列表
	 */
	public List<App> getApps() {
		// Returns the backing list itself, so changes made through it show only after
		// notifyDataSetChanged.
		return mList;
	}

	// 应用数目
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so a row's id changes when items are inserted before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// 为空，创建新视图，设置holder，并关联到View上面去
		if (view == null) {
			view = createItemView(parent);
		}
		// 填充数据
		fillItemView(view, position);

		return view;
	}

	// 创建局部组件内容视图
	private View createItemView(ViewGroup parent) {
		View view = mActivity.getLayoutInflater().inflate(
				R.layout.apps_list_item, parent, false);
		ViewHolder holder = createViewHolder(view);
		view.setTag(holder);

		return view;
	}

	// 填充组件内容视图
	private void fillItemView(View view, int position) {
		ViewHolder holder = (ViewHolder) view.getTag();

		// 应用信息
		App app = mList.get(position);

		// 名称
		holder.name.setText(app.getName());

		// 介绍
		holder.intro.setText(app.getIntro());

		// logo
		if (!TextUtils.isEmpty(app.getIcon())) {
			// Both bitmaps are decoded again for every row whose icon string is non-empty, then
			// passed with the icon to inflateImage2.
			Bitmap defB = BitmapFactory.decodeResource(mActivity
					.getResources(), R.drawable.default_app_loading);
			Bitmap errB = BitmapFactory.decodeResource(
					mActivity.getResources(), R.drawable.app_error_icon);
			mActivity.inflateImage2(app.getIcon(), holder.icon, defB, errB);
		} else {
			// Clearing the image stops a recycled row from keeping the previous app's icon.
			holder.icon.setImageDrawable(null);
		}
	}

	// 创建各个子组件
	private ViewHolder createViewHolder(View view) {
		ViewHolder holder = new ViewHolder();
		holder.icon = (ImageView) view.findViewById(R.id.app_logo);
		holder.name = (TextView) view.findViewById(R.id.app_name);
		holder.intro = (TextView) view.findViewById(R.id.app_intro);

		return holder;
	}

	// 应用关联的组件，避免重复引用
	class ViewHolder {
		ImageView icon = null;
		TextView name = null;
		TextView intro = null;
	}
}
