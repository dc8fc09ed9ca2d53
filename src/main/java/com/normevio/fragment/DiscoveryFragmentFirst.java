/*
 * Builds the first page of the discovery screen. It inflates fragment_discovery1, registers itself
 * as the click listener on four header rows, and opens a different activity for each row's id. A
 * "New" badge attached to header_seekingreport_lin is shown only while the "memberIsClicked"
 * setting is unset. Tapping the header_seekingreport row hides the badge and writes that setting,
 * so later creations of the view leave the badge hidden.
 */
package com.normevio.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.normevio.DataListActivity;
import com.normevio.NormevioWebActivity;
import com.normevio.EventListActivity;
import com.normevio.R;
import com.normevio.SeekingReportActivity;
import com.normevio.settings.Settings;
import com.normevio.view.BadgeView;

/**
 * 发现界面 第一个滑动页
 */
public class DiscoveryFragmentFirst extends Fragment implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout mHeader_data;
    private RelativeLayout mHeader_activity;
    private RelativeLayout mHeader_qiubao;
    private RelativeLayout mHeader_member;
    private LinearLayout qiubao_lin;
    private BadgeView mQiubaodaoBadge;
    private ImageView mQiubaodaoImg;//求报道

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_discovery1, container, false);
        init(view);
        return view;
    }

    private void init(View view){
        mHeader_data = (RelativeLayout) view.findViewById(R.id.header_data);
        mHeader_data.setOnClickListener(this);

        mHeader_activity = (RelativeLayout) view.findViewById(R.id.header_activity);
        mHeader_activity.setOnClickListener(this);

        mHeader_qiubao = (RelativeLayout) view.findViewById(R.id.header_seekingreport);
        qiubao_lin = (LinearLayout) view.findViewById(R.id.header_seekingreport_lin);
        mHeader_qiubao.setOnClickListener(this);
        
        mHeader_member = (RelativeLayout) view.findViewById(R.id.header_member);
        mHeader_member.setOnClickListener(this);
        
        mQiubaodaoImg = (ImageView) view.findViewById(R.id.seekingreport_img);

        //求报道小部件
        mQiubaodaoBadge = new BadgeView(getActivity(), qiubao_lin);
        mQiubaodaoBadge.setText("New");
        mQiubaodaoBadge.setTextColor(Color.WHITE);
        mQiubaodaoBadge.setBadgeBackgroundColor(Color.RED);
        mQiubaodaoBadge.setTextSize(9);
        // Settings.getString yields null until onClick has stored "yes" for the
        // header_seekingreport row, so the badge appears only on creations before that first tap.
        if (Settings.getString(getActivity().getContentResolver(), "memberIsClicked") == null) {
            mQiubaodaoBadge.show();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // All four rows share this listener, so the view id picks the target; a click from any
        // other view matches no case and does nothing.
        switch (v.getId()) {
            case R.id.header_data:
                intent = new Intent(getActivity(), DataListActivity.class);
                startActivity(intent);
                break;
            case R.id.header_activity: //活动
                intent = new Intent(getActivity(), EventListActivity.class);
                // EventListActivity receives both extras as strings, "all" and "0", not as
                // numbers.
                intent.putExtra("area", "all");
                intent.putExtra("topic", "0");
                startActivity(intent);
                break;
            case R.id.header_seekingreport: //求报道
                // The badge is hidden on screen and the flag is stored before leaving, so the next
                // init skips show().
                mQiubaodaoBadge.hide();
                Settings.putString(getActivity().getContentResolver(), "memberIsClicked", "yes");
                intent = new Intent(getActivity(), SeekingReportActivity.class);
                startActivity(intent);
                break;
            case R.id.header_member: //会员
            	String url = "http://m.news.example/feng/huiyuan/";
                intent = new Intent(getActivity(), NormevioWebActivity.class);
                intent.putExtra("title", "网页");
                intent.putExtra("url", url);
                intent.putExtra("type", "other");
                startActivity(intent);
                // Called right after startActivity so the two animations replace the default
                // transition when NormevioWebActivity opens.
                getActivity().overridePendingTransition(R.anim.activity_bottom_to_top,R.anim.activity_top_to_bottom);
                break;
        }
    }
}
