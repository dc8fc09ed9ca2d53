package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.normevio.R;
import com.normevio.adapter.GuideFragmentAdapter;
import com.normevio.base.BaseViewModel;
import com.normevio.fragment.GuideFragment;
import com.normevio.settings.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide shown on first start (IndexActivity opens it while the setting isNeedGuide is unset
 * or "yes"): three pages; the last one's button records isNeedGuide "no", so that later starts
 * go straight to the headlines, opens the headlines and closes the guide.
 */
public class GuideViewModel extends BaseViewModel {

    /** The headlines screen IndexActivity opens once the guide has been seen. */
    static final String HEADLINES = "com.normevio.HeaderlineNewsActivity";

    private FragmentManager fragmentManager;
    private GuideContract contract;
    private List<Fragment> fragments;

    public GuideViewModel(Context context, FragmentManager fragmentManager, GuideContract contract) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.contract = contract;
    }

    @Override
    public void onInit() {
        fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(R.layout.guide_one));
        fragments.add(GuideFragment.newInstance(R.layout.guide_two));
        GuideFragment last = GuideFragment.newInstance(R.layout.guide_three);
        last.setOnEnterClickListener(v -> enterApp());
        fragments.add(last);
    }

    @Override
    public void onLoadData(Object extra) {
        contract.showAdapter(new GuideFragmentAdapter(fragmentManager, fragments));
    }

    /**
     * 进入应用
     */
    public void enterApp() {
        Settings.putString(mContext.getContentResolver(), "isNeedGuide", "no");
        Intent intent = new Intent();
        intent.setClassName(mContext, HEADLINES);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

    @Override
    public void onReset() {
        unsubcrible();
        fragments = null;
        fragmentManager = null;
        contract = null;
    }
}
