/*
 * Lets the user choose which headline channels to follow, from a list passed in as a serializable
 * extra and shown in a four-column grid. A tap flips a channel's status in place. Confirming
 * splits the channels into followed and unfollowed lists, saves them through the view model and
 * opens the main screen. If fewer than two channels are passed, or none are followed, the user
 * goes straight to the main screen.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;

import com.normevio.R;
import com.normevio.adapter.CustomChannelsAdapter;
import com.normevio.base.BaseActivity;
import com.normevio.base.data.po.HeadlineChannel;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.ActivityStartIntentUtils;
import com.normevio.databinding.CustomChannelsActivityBinding;
import com.normevio.util.GridSpacingItemDecoration;
import com.normevio.viewmodel.CustomChannelsViewModel;
import com.normevio.viewmodel.CustomChannelsViewModelContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道订阅
 */

public class CustomChannelsActivity extends BaseActivity implements CustomChannelsViewModelContract {

    private CustomChannelsActivityBinding binding;
    private CustomChannelsViewModel viewModel;
    private CustomChannelsAdapter adapter;

    // 定义频道集合
    private ArrayList<HeadlineChannel> channels = null;

    // 定义我的频道和未关注的频道
    private List<HeadlineChannel> selectedChannels = null;
    /**
     * Rebuilt from channels on each confirm. They are created in initView, so initView must run
     * before any confirm.
     */
    private List<HeadlineChannel> unselectedChannels = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_channels2);
        viewModel = new CustomChannelsViewModel(this, this);
        binding.setCustomChannelsViewModel(viewModel);

        // initView runs first because it creates the two lists and the layout manager that
        // initData's adapter is attached to.
        initView();
        initData();
    }


    // 关注状态改变
    private void applyChannelSelection(int uid){
        // 重置列表数据
        selectedChannels.clear();
        // Clearing first keeps a repeated confirm from adding the same channel twice.
        unselectedChannels.clear();
        for (HeadlineChannel channel : channels) {
            // Status 1 counts as followed; any other value counts as unfollowed.
            if(channel.getStatus() == 1){
                selectedChannels.add(channel);
            }else{
                unselectedChannels.add(channel);
            }
        }
        // If no channel is followed, nothing is saved and the main screen opens at once.
        if (selectedChannels != null && selectedChannels.size()==0){
            jumpToMain();
        }else if(selectedChannels != null && selectedChannels.size()>0){
            viewModel.setCustomChannels(uid, unselectedChannels, selectedChannels);
        }
    }


    private void jumpToMain() {
        // Opens the main screen with no extras and closes this one.
        ActivityStartIntentUtils.startForIntent(CustomChannelsActivity.this, null, MainActivity.class);
        finish();
    }

    private void initView() {
        initBarWhite(this);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Four columns with a spacing of 40, matching the layout manager's span count.
        binding.rvCustom.addItemDecoration(new GridSpacingItemDecoration(4, 40, false));
        binding.rvCustom.setLayoutManager(manager);

        // 初始化数据
        selectedChannels = new ArrayList<>();
        unselectedChannels = new ArrayList<>();
    }

    /**
     * 跳转主页
     */
    @Override
    public void doOnClickJump() {
        jumpToMain();
    }

    /**
     * 切换频道的关注状态
     */
    @Override
    public void doOnClickRv(int position) {
        // The channel object is changed in place, and the adapter holds this same list.
        HeadlineChannel channel = channels.get(position);
        if (null != channel) {
            if (channel.getStatus() == 1) {
                channel.setStatus(0);
            } else {
                channel.setStatus(1);
            }
        }
    }

    /**
     * 点确定
     */
    @Override
    public void doOnClickSure() {
        // Saves with a uid of 0.
        applyChannelSelection(0);
        // The non-empty check repeats the one inside applyChannelSelection, which has already
        // opened the main screen when nothing is followed.
        if (selectedChannels != null && selectedChannels.size() > 0) {
            jumpToMain();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning false without calling super skips the default back handling, so back
                // does not leave the screen. The way out is the jump or confirm action.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            channels = (ArrayList<HeadlineChannel>) intent.getSerializableExtra("CUSTOMCHANNELS");
        } else {
            jumpToMain();
        }
        // A list with fewer than two channels is not shown, and the user is sent to the main
        // screen instead.
        if (channels != null && channels.size() > 1) {
            adapter = new CustomChannelsAdapter(this, channels, this);
            binding.rvCustom.setAdapter(adapter);
        } else {
            jumpToMain();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The status bar helper and the view model are released before super.onDestroy, then every
        // reference and list is cleared.
        ImmersionBar.with(this).destroy();
        viewModel.onReset();
        super.onDestroy();
        binding = null;
        viewModel = null;
        if (channels != null) channels.clear();
        channels = null;
        adapter = null;
        if (selectedChannels != null) selectedChannels.clear();
        selectedChannels = null;
        if (unselectedChannels != null) unselectedChannels.clear();
        unselectedChannels = null;
    }
}
