/*
 * Checks the channel pager in MainActivity's headline tab against a local StandInServer.
 * channelBar reads the tab titles in order. One test opens with channelIdUntieWebView "3". It
 * expects seven navigation channels, page 3 selected and four articles in channel 2184, then a
 * move to page 1 when CHANNEL_ONCLICK is posted through RxManager. Another test expects a
 * push_live start to select page 1. The last saves a custom channel choice before startup and
 * expects the bar to show only those four channels, in the order saved.
 */
package com.normevio.activity;

import static com.normevio.activity.ArticleDetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.ChannelPagerAdapter;
import com.normevio.base.data.po.HeadlineChannel;
import com.normevio.common.rx.RxManager;
import com.normevio.viewmodel.CustomChannelsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** The home screen's headline tab: the channel bar over the channels, and the page MainActivity asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainHeadlinePagerTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("normevio.server");
    }

    private static List<String> channelBar(MainActivity activity) {
        // stlChannels wraps its tabs in one container, child 0, whose children are the tab titles.
        // The cast throws ClassCastException if a tab is not a TextView.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.stlChannels)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void theNavigationsChannelsAndThePageAskedFor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("channelIdUntieWebView", "3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpChannels);
        waitFor(() -> pager.getAdapter() != null);
        // The bar must list the seven channels from the server's navigation in this exact order.
        assertEquals(Arrays.asList("要闻", "直播", "订阅", "零售", "O2O", "观察", "年终大促"), channelBar(activity));
        // The extra "3" selects index 3, the fourth channel in the bar, whose fragment is keyed
        // 2184.
        assertEquals(3, pager.getCurrentItem());
        // Fragments are looked up by channel id string. The 2184 fragment exists only once the
        // pager has built it, and its list fills later, hence two separate waits.
        waitFor(() -> ((ChannelPagerAdapter) pager.getAdapter()).getFragments("2184") != null);
        RecyclerView retail = ((ChannelPagerAdapter) pager.getAdapter()).getFragments("2184").getView().findViewById(R.id.rvList);
        waitFor(() -> retail.getAdapter().getItemCount() == 4);
        assertEquals(4, retail.getAdapter().getItemCount());

        // A fresh RxManager posts CHANNEL_ONCLICK with 1, and the pager must move to index 1. The
        // move lands asynchronously, so it is awaited.
        new RxManager().post("CHANNEL_ONCLICK", 1);
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aLivePushOpensTheLivePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "push_live");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpChannels);
        waitFor(() -> pager.getAdapter() != null);
        // A push_live start must select index 1, the second channel in the bar.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theChannelsChosenAreShownInTheirOrder() throws Exception {
        List<HeadlineChannel> chosen = new ArrayList<>();
        for (String name : new String[]{"要闻", "直播", "订阅", "观察"}) {
            HeadlineChannel channel = new HeadlineChannel();
            // Each id is the list size before the add, so the four chosen channels get ids 0 to 3,
            // matching their positions.
            channel.setId(chosen.size());
            channel.setName(name);
            chosen.add(channel);
        }
        HeadlineChannel left = new HeadlineChannel();
        left.setId(2184);
        left.setName("零售");
        // Saves the four chosen channels, with channel 2184 left out, before the activity is
        // built. The bar read at startup must then follow the saved choice and omit the left-out
        // channel.
        new CustomChannelsViewModel(RuntimeEnvironment.getApplication(), null).setCustomChannels(0, Arrays.asList(left), chosen);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("要闻", "直播", "订阅", "观察"), channelBar(activity));
    }
}
