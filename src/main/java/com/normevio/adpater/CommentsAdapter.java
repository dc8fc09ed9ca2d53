/*
 * Lists comments from a CommentsBean, each row showing the commenter's name, time and text. When a
 * comment replies to another, the row also shows a quoted block with the parent's name, time and
 * text. Rows inflate comments_item only when no recycled view is given and keep their seven child
 * views in a ViewHolder stored in the row tag. setListBean replaces the bean without notifying, so
 * a refresh needs notifyDataSetChanged from the caller.
 */
package com.normevio.adpater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.bean.CommentsBean;

/**
 * 新闻评论数据适配器
 */
public class CommentsAdapter extends BaseAdapter {

	private BaseActivity baseActivity = null;
	private CommentsBean commentsBean;

	public CommentsAdapter(BaseActivity baseActivity, CommentsBean commentsBean) {
		this.baseActivity = baseActivity;
		this.commentsBean = commentsBean;
	}

	public void setListBean(CommentsBean commentsBean) {
		this.commentsBean = commentsBean;
	}

	@Override
	public int getCount() {
		// The count is taken from commentsList, so the bean and that list must be non-null while
		// the list view is attached.
		return commentsBean.commentsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the comment.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = (LinearLayout) baseActivity.getLayoutInflater()
					.inflate(R.layout.comments_item, null);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.comments_name);
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.comments_time);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.comments_content);
			viewHolder.pName = (TextView) convertView
					.findViewById(R.id.comments_parent_name);
			viewHolder.pTime = (TextView) convertView
					.findViewById(R.id.comments_parent_time);
			viewHolder.pContent = (TextView) convertView
					.findViewById(R.id.comments_parent_content);
			viewHolder.parentLayout = (RelativeLayout) convertView
					.findViewById(R.id.comments_re_sec);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		CommentsBean.Comments comments = commentsBean.commentsList.get(position);

		// A reply is recognised only by non-empty parent content, so an entry with a parent name
		// but empty pcontent shows no quoted block. The parent name and time are filled only here,
		// which is enough because the block is hidden otherwise.
		if (comments.getPcontent() != null
				&& (!comments.getPcontent().equals(""))) {
			viewHolder.parentLayout.setVisibility(View.VISIBLE);
			viewHolder.pName.setText(comments.getPusername());
			viewHolder.pTime.setText(comments.getPtime());
			viewHolder.pContent.setText(comments.getPcontent());
		} else {
			// Needed on every non-reply row, since a recycled view may come from a reply row that
			// still has the block visible.
			viewHolder.parentLayout.setVisibility(View.GONE);
		}

		// The comment's own fields are written on every row, whichever way the parent block went.
		viewHolder.name.setText(comments.getUsername());
		viewHolder.time.setText(comments.getTime());
		viewHolder.content.setText(comments.getContent());

		return convertView;
	}

	class ViewHolder {
		TextView name = null;
		TextView time = null;
		TextView content = null;
		TextView pName = null;
		TextView pTime = null;
		TextView pContent = null;
		RelativeLayout parentLayout = null;
	}
}
