/*
 * Builds the headline channel pager. onCreateView first reads the subscribed channels from the
 * local database in ascending _order and shows them at once. Only when none are stored does it
 * request the navigation list, and it shows that list when the answer arrives. Both sources pass
 * through channel() to become Channel objects. channelIndex is shared by the CHANNEL_ONCLICK
 * handler and showChannels, so an index that arrives before the adapter exists is applied once the
 * adapter is set.
 */
package com.normevio.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.adapter.ChannelPagerAdapter;
import com.normevio.base.data.po.HeadlineChannel;
import com.normevio.base.data.po.HeadlineChannel_Table;
import com.normevio.bean.Channel;
import com.normevio.bean.TagsBean;
import com.normevio.common.rx.RxManager;
import com.normevio.common.view.tablayout.SlidingTabLayout;
import com.normevio.data.ApiClient;
import com.normevio.data.Callback;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 头条 tab of the home screen: the channel bar above adapter.ChannelPagerAdapter's pager. The
 * channels are those chosen in activity.CustomChannelsActivity (HeadlineChannel with status 1, in
 * their order) or, before any choice, the navigation's (tagsNewNavigation). A CHANNEL_ONCLICK
 * post (a page index, as MainActivity sends it) shows that page, at once or when the channels
 * are in.
 */
public class HeadlinePagerFragment extends Fragment {

    /**
     * This is created in onCreate and cleared in onDestroy, so the subscription outlives each
     * view, which can be destroyed and rebuilt in between.
     */
    private RxManager rxManager;
    private ApiClient<TagsBean> client;
    private ViewPager pager;
    private SlidingTabLayout channelBar;
    /**
     * Holds the last page index that was asked for, and stays 0 until a post arrives.
     */
    private int channelIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxManager = new RxManager();
        // This is registered before any view exists, which is why showChannel must cope with a
        // null pager.
        rxManager.<Integer>on("CHANNEL_ONCLICK", this::showChannel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_headline_pager, container, false);
        pager = root.findViewById(R.id.vpChannels);
        channelBar = root.findViewById(R.id.stlChannels);
        List<Channel> channels = new ArrayList<>();
        for (HeadlineChannel chosen : SQLite.select().from(HeadlineChannel.class).where(HeadlineChannel_Table.isSubscribed.eq(1))
                .orderBy(HeadlineChannel_Table._order, true).queryList()) {
            channels.add(channel(chosen.getId(), chosen.getName(), chosen.getType(), chosen.getDataType(), chosen.getLink(),
                    chosen.getSubListJson(), chosen.getSubShow()));
        }
        // A non-empty local selection wins, so no request is sent and client stays null.
        if (!channels.isEmpty()) {
            showChannels(channels);
            return root;
        }
        client = new ApiClient<>();
        client.reqApiJson("tagsNewNavigation", new HashMap<>()).updateUI(new Callback<TagsBean>() {
            @Override
            public void onSuccess(TagsBean data) {
                // onDestroyView nulls pager, so an answer that lands after the view is gone is
                // dropped. A missing label list leaves the pager without an adapter.
                if (pager == null || data == null || data.getLabelList() == null) {
                    return;
                }
                List<Channel> navigation = new ArrayList<>();
                for (TagsBean.TagBean tag : data.getLabelList()) {
                    navigation.add(channel(tag.getId(), tag.getName(), tag.getType(), tag.getDataType(), tag.getLink(),
                            tag.getSubListJsonString(), tag.getSubShow()));
                }
                showChannels(navigation);
            }
        });
        return root;
    }

    /**
     * The numeric type is stored as a string, e.g. type 3 becomes "3".
     */
    private static Channel channel(int id, String name, int type, String dataType, String link, String subListJson, String subShow) {
        Channel channel = new Channel();
        channel.setChannelId(id);
        channel.setChannelName(name);
        channel.setType(String.valueOf(type));
        channel.setDataType(dataType);
        channel.setLink(link);
        channel.setSubListJson(subListJson);
        channel.setSubShow(subShow);
        return channel;
    }

    private void showChannels(List<Channel> channels) {
        pager.setAdapter(new ChannelPagerAdapter(getChildFragmentManager(), channels));
        channelBar.setViewPager(pager);
        // This applies a page asked for earlier; at the default 0, the first channel is shown.
        pager.setCurrentItem(channelIndex);
    }

    private void showChannel(int index) {
        channelIndex = index;
        // Without an adapter the index is only stored, and showChannels applies it later.
        if (pager != null && pager.getAdapter() != null) {
            pager.setCurrentItem(index);
        }
    }

    @Override
    public void onDestroyView() {
        // client exists only on the path that requested the navigation.
        if (client != null) {
            client.reset();
        }
        // Nulling the views is how the late callback and showChannel learn that the view is gone.
        pager = null;
        channelBar = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        rxManager.clear();
        super.onDestroy();
    }
}
