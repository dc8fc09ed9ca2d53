/*
 * A Robolectric test that runs the first-run channel picker without any server. It passes three
 * channels, all with status 0, in the CUSTOMCHANNELS extra, taps the third, and confirms with
 * tvSure. It then reads the DBFlow table to check that the tapped channel was saved with status 1
 * at position 0, and that the home screen was started.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.base.data.po.HeadlineChannel;
import com.normevio.base.data.po.HeadlineChannel_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The first-run channel picker keeps the tapped channels, chosen first, and goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomChannelsActivityTest {

    /**
     * Each channel starts with status 0 and no position set; the test later expects status 1 for
     * the tapped one.
     */
    private static HeadlineChannel channel(int id, String name) {
        HeadlineChannel channel = new HeadlineChannel();
        channel.setId(id);
        channel.setName(name);
        channel.setStatus(0);
        return channel;
    }

    @Test
    public void theTappedChannelsAreKeptFirst() {
        ArrayList<HeadlineChannel> channels = new ArrayList<>();
        channels.add(channel(2184, "零售"));
        channels.add(channel(2094, "O2O"));
        channels.add(channel(2096, "电商"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomChannelsActivity.class)
                .putExtra("CUSTOMCHANNELS", channels);
        CustomChannelsActivity activity = Robolectric.buildActivity(CustomChannelsActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvCustom);
        // Lays the grid out so that its third child exists to be tapped.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);

        TextView third = grid.getChildAt(2).findViewById(R.id.tvChannelsName);
        assertEquals("电商", third.getText().toString());
        third.performClick();
        // Runs the work the tap posted to the main looper before the selected state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(third.isSelected());
        activity.findViewById(R.id.tvSure).performClick();

        // Reads channel 2096 back through DBFlow's generated HeadlineChannel_Table; querySingle
        // returns null when no row matches, so an unsaved channel fails on the next line.
        HeadlineChannel kept = SQLite.select().from(HeadlineChannel.class).where(HeadlineChannel_Table._id.eq(2096)).querySingle();
        assertEquals(1, kept.getStatus());
        // Position 0 even though 电商 was third in the list: a tapped channel is stored ahead of the
        // others.
        assertEquals(0, kept.getPosition());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
