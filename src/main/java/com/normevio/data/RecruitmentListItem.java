/*
 * Renders one job-posting row. createItemView inflates the layout and keeps its child views in a
 * ViewHolder tag, and fillItemView reads that tag back to bind a RecruitmentListBean.JobEntry. The
 * job title is greyed when FileUtils reports the job id as already read, and the state label and
 * company are set from the entry's appliable value. mContext must be set through setContext before
 * binding, because the read check uses it rather than the context argument. Entries of any other
 * type leave the row's views as they were.
 */
package com.normevio.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.FileUtils;

public class RecruitmentListItem implements IListItem {
    private static final long serialVersionUID = 1L;

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    private Entry mEntry = null;
    /**
     * Caches the row's views. One is created per inflated row and reused on each rebind.
     */
    class ViewHolder {
        TextView    recruitmentlist_item_job;
        TextView    recruitmentlist_item_area;
        TextView    recruitmentlist_item_state;
        LinearLayout recruitmentlist_item_company_lin;
        TextView    recruitmentlist_item_company;
    }

    /**
     * @return the entry
     */
    public Entry getEntry() {
        return mEntry;
    }

    /**
     * @param entry
     *            the entry to set
     */
    public void setEntry(Entry entry) {
        this.mEntry = entry;
    }

    @Override
    public View createItemView(LayoutInflater pLayoutInflater,
            ViewGroup pViewGroup) {
        View                    view = null;
        view = pLayoutInflater.inflate(R.layout.recruitmentlist_item, pViewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.recruitmentlist_item_job = (TextView) view.findViewById(R.id.recruitmentlist_item_job);
        holder.recruitmentlist_item_area = (TextView) view.findViewById(R.id.recruitmentlist_item_area);
        holder.recruitmentlist_item_state = (TextView)view.findViewById(R.id.recruitmentlist_item_state);
        holder.recruitmentlist_item_company_lin = (LinearLayout) view.findViewById(R.id.recruitmentlist_item_company_lin);
        // The company text is looked up inside its LinearLayout container, so in the layout it
        // must be a descendant of that container.
        holder.recruitmentlist_item_company = (TextView) holder.recruitmentlist_item_company_lin.findViewById(R.id.recruitmentlist_item_company);
        view.setTag(holder);
        return view;
    }

    @Override
    public void fillItemView(Context context,View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
        ViewHolder holder = (ViewHolder)pItemView.getTag();
        if(mEntry instanceof RecruitmentListBean.JobEntry){
        	final RecruitmentListBean.JobEntry mJobEntry = (RecruitmentListBean.JobEntry)this.mEntry;
        	// The read check is keyed by the job id turned into a string. Both branches below set
        	// a colour, so a recycled row never keeps the previous job's colour.
        	boolean isReaded = FileUtils.isReaded(mContext, String.valueOf(0), String.valueOf(mJobEntry.getId()));
			if(isReaded){
		        // Grey "#808080" marks a job already read, while near-black "#1a1a1a" marks one
		        // not yet read.
		        holder.recruitmentlist_item_job.setTextColor(Color.parseColor("#808080"));
			}else{
				holder.recruitmentlist_item_job.setTextColor(Color.parseColor("#1a1a1a"));
			}
			holder.recruitmentlist_item_job.setText(mJobEntry.getName());
			holder.recruitmentlist_item_area.setText(mJobEntry.getCity());
	        // 1 shows "申请" in blue and 2 shows "已结束" in grey. Any other value shows the company
	        // with an empty state, so a reused row never keeps the previous job's values.
	        if(mJobEntry.getAppliable() == 1){
	            holder.recruitmentlist_item_company.setText(mJobEntry.getCompany());
	            holder.recruitmentlist_item_state.setBackgroundResource(R.drawable.botton_pressed_shape_false);
				holder.recruitmentlist_item_state.setTextColor(Color.parseColor("#0062b0"));
				holder.recruitmentlist_item_state.setText("申请");
	        }else if(mJobEntry.getAppliable() == 2){
        		holder.recruitmentlist_item_company.setText(mJobEntry.getCompany());
        		holder.recruitmentlist_item_state.setBackgroundResource(R.drawable.botton_pressed_shape_false);
				holder.recruitmentlist_item_state.setTextColor(Color.parseColor("#808080"));
				holder.recruitmentlist_item_state.setText("已结束");
	        }else{
	            holder.recruitmentlist_item_company.setText(mJobEntry.getCompany());
	            // Resource id 0 removes the background entirely, so no state badge is drawn behind
	            // the empty label.
	            holder.recruitmentlist_item_state.setBackgroundResource(0);
	            holder.recruitmentlist_item_state.setText("");
	        }
        }
    }
}
