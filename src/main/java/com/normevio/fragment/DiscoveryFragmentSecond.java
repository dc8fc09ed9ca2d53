/*
 * Second page of the discovery screen: it inflates fragment_discovery2 and wires its single
 * header_recruitment row to this fragment's onClick, which opens RecruitmentListActivity.
 */
package com.normevio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.normevio.R;
import com.normevio.RecruitmentListActivity;

/**
 * 发现界面 第二个滑动页
 */
public class DiscoveryFragmentSecond extends Fragment implements View.OnClickListener {

    private RelativeLayout mHeader_recruitment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery2, container, false);
        init(view);
        return view;
    }

    private void init(View view){
        // Must run on the freshly inflated view; if the layout lacked this id, setOnClickListener
        // would throw on the null result.
        mHeader_recruitment = (RelativeLayout) view.findViewById(R.id.header_recruitment);
        mHeader_recruitment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Any view other than header_recruitment matches no case and starts nothing.
        switch (v.getId()) {
            case R.id.header_recruitment: //招聘
                intent = new Intent(getActivity(), RecruitmentListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
