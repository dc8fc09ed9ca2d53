/*
 * Covers the conference order screen and three row adapters. open sets the user id, then builds
 * MyOrderConferenceActivity for order 5001 against a local StandInServer. As user 1001 the
 * enrolment list fills with three rows and its content container is visible. As user 8 the content
 * is gone and the loading view is shown instead. Each adapter test binds one item into a row
 * created on a bare FrameLayout and checks that a click passes exactly that item to the registered
 * listener.
 */
package com.normevio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.normevio.R;
import com.normevio.adapter.OrderConferenceAdapter;
import com.normevio.adapter.OrderEnrollAdapter;
import com.normevio.base.adapter.CanHuiRenTipsAdapter;
import com.normevio.base.data.CanHuiRenTipsBean;
import com.normevio.base.data.ConferenceOrderDetailBean;
import com.normevio.common.data.CacheDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** A conference order loads from the stand-in for its owner only. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderConferenceActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("normevio.server");
        // setUserId is a static call, so clearing it keeps one test's user from reaching the next.
        CacheDataSource.setUserId(null);
    }

    private static MyOrderConferenceActivity open(String uid) {
        // The id is set before the activity is built, so it is already in place while setup runs.
        CacheDataSource.setUserId(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderConferenceActivity.class)
                .putExtra("INTENT_ORDER_NUMBER", "5001");
        return Robolectric.buildActivity(MyOrderConferenceActivity.class, intent).setup().get();
    }

    @Test
    public void theOwnerSeesTheOrderAndItsEnrolment() throws Exception {
        MyOrderConferenceActivity activity = open("1001");
        RecyclerView enroll = activity.findViewById(R.id.rlEnroll);
        // Three enrolment rows mark a loaded order. Idling then runs pending main-thread work
        // before visibility is read.
        ArticleDetailActivityTest.waitFor(() -> enroll.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper();
        // The enrolment list's grandparent is the content container that both the owner test and
        // the other-user test check.
        assertEquals(View.VISIBLE, ((View) enroll.getParent().getParent()).getVisibility());
    }

    @Test
    public void aTapOnAnAttendeeRowReachesTheItemClickListener() {
        CanHuiRenTipsBean member = new CanHuiRenTipsBean();
        member.setName("张三");
        CanHuiRenTipsAdapter adapter = new CanHuiRenTipsAdapter(false);
        List<Object> tapped = new ArrayList<>();
        adapter.setmOnRecyclerViewItemClickListener((position, data, view) -> tapped.add(data));
        adapter.setRefeshData(Collections.singletonList(member));
        // A FrameLayout on the application context is enough as the parent to inflate a row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // Clicking the bound row's itemView must deliver the bound item itself, so the list ends
        // up holding that one object.
        row.itemView.performClick();
        assertEquals(Collections.singletonList(member), tapped);
    }

    @Test
    public void aTapOnAConferenceOrderRowReachesTheItemClickListener() {
        // An empty order bean is enough, because only the item handed to the listener is compared.
        ConferenceOrderDetailBean order = new ConferenceOrderDetailBean();
        OrderConferenceAdapter adapter = new OrderConferenceAdapter(RuntimeEnvironment.getApplication());
        List<Object> tapped = new ArrayList<>();
        adapter.setOnItemClickListener((position, data, view) -> tapped.add(data));
        adapter.refreshDatas(Collections.singletonList(order));
        OrderConferenceAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(Collections.singletonList(order), tapped);
    }

    @Test
    public void aTapOnAnEnrolmentRowReachesTheItemClickListener() {
        ConferenceOrderDetailBean.EnrollInfoBean line = new ConferenceOrderDetailBean.EnrollInfoBean();
        OrderEnrollAdapter adapter = new OrderEnrollAdapter(RuntimeEnvironment.getApplication());
        List<Object> tapped = new ArrayList<>();
        adapter.setmOnRecyclerViewItemClickListener((position, data, view) -> tapped.add(data));
        adapter.setRefeshData(Collections.singletonList(line));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(Collections.singletonList(line), tapped);
    }

    @Test
    public void anotherUserGetsTheEmptyPage() throws Exception {
        // User 8 is not the order's owner. The screen must set the content to GONE and show
        // iclLoading, which acts as the empty page.
        MyOrderConferenceActivity activity = open("8");
        View content = (View) activity.findViewById(R.id.rlEnroll).getParent().getParent();
        ArticleDetailActivityTest.waitFor(() -> content.getVisibility() == View.GONE
                && activity.findViewById(R.id.iclLoading).getVisibility() == View.VISIBLE);
        // The wait already proved both views' states; this repeats the content check as the test's
        // explicit result.
        assertEquals(View.GONE, content.getVisibility());
    }
}
