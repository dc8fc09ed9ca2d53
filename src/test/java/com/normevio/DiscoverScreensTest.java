/*
 * Drives the discover tab's screens under Robolectric against a test server. The tests check four
 * things: what the server records, which rows a screen's list shows, what lands on the clipboard,
 * and what the content provider keeps. Before each test the server starts, and a live HttpService
 * binder is registered so that screens reach it through bindService. Screens answer on the main
 * looper, so tests poll with await, which idles that looper between checks. They read rows through
 * items, which keeps only the adapter rows of one class.
 */
package com.normevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.normevio.data.EventListBean2;
import com.normevio.data.EventListItem2;
import com.normevio.data.IListItem;
import com.normevio.service.HttpService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The discover tab's screens (request a report, explanation, event list, data list) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreensTest {

	/**
	 * Recreated for each test. data() gives both the server's JSON answers and the state it
	 * records from requests.
	 */
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.startForApp();
		HttpService service = Robolectric.setupService(HttpService.class);
		// Registers the binder for the HttpService component, so a screen's bindService connects
		// to this running service.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), HttpService.class), service.onBind(new Intent()));
	}

	@After
	public void tearDown() {
		System.clearProperty("normevio.server");
		// The server is stopped after the normevio.server property is cleared, so the next test
		// starts from neither.
		server.stop();
	}

	/** Runs the main looper until done says so (the screens answer on it). */
	private static void await(Callable<Boolean> done) throws Exception {
		// Polls at most 200 rounds with a 50 ms sleep, about ten seconds plus idle time. Each
		// round lets replies posted by background threads run on the main looper.
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Checks once more after the loop, so a condition that turns true in the last round still
		// passes.
		assertTrue("timed out", done.call());
	}

	/** The rows of the screen's list of the given type (its header and "more" footer hold none). */
	private static List<IListItem> items(ListAdapter adapter, Class<?> type) {
		List<IListItem> items = new ArrayList<IListItem>();
		// A null adapter yields an empty list instead of failing, which lets await keep polling
		// until the screen sets its adapter.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			try {
				// isInstance skips rows of other classes before the cast, so header rows never
				// reach it.
				if (type.isInstance(adapter.getItem(i))) items.add((IListItem) adapter.getItem(i));
			} catch (IndexOutOfBoundsException footer) {
				// the "more" footer row has no item
			}
		}
		return items;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aReportWithAContactIsSentAndTheScreenCloses() throws Exception {
		final Activity screen = Robolectric.buildActivity(SeekingReportActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.content)).setText("新店开业，欢迎报道");
		((EditText) screen.findViewById(R.id.contact_information)).setText("010-1234");
		screen.findViewById(R.id.business_subscribe).performClick();

		// The reports entry exists only after the server has stored a report. Index 0 is this
		// test's report because each test gets a fresh server.
		await(() -> server.data().state().get("reports") != null);
		Map<String, String> report = ((List<Map<String, String>>) server.data().state().get("reports")).get(0);
		assertEquals("新店开业，欢迎报道", report.get("content"));
		assertEquals("010-1234", report.get("contact"));
		// the server keeps the report before it answers, so the answer may still be on its way
		await(() -> {
			// Each round advances the main looper's clock by 3 seconds, so delayed messages, such
			// as the finish after the answer, get to run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			return screen.isFinishing();
		});
	}

	@Test
	public void explanationCopiesTheAddressOnTap() {
		Activity screen = Robolectric.buildActivity(ExplainActivity.class).setup().get();
		screen.findViewById(R.id.email).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("news@site.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void eventListShowsOnlyTheChosenCitysEvents() throws Exception {
		// The extras "type", "area" and "topic" choose what the screen asks for. Here the area is
		// 北京 and both codes are "0".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventListNewActivity.class)
				.putExtra("type", "0").putExtra("area", "北京").putExtra("topic", "0");
		final EventListNewActivity screen = Robolectric.buildActivity(EventListNewActivity.class, intent).setup().get();
		await(() -> !items(screen.getListView().getAdapter(), EventListItem2.class).isEmpty());
		List<IListItem> shown = items(screen.getListView().getAdapter(), EventListItem2.class);
		// Exactly three rows are expected, and the loop below checks that every one is from the
		// chosen city.
		assertEquals(3, shown.size());
		for (IListItem item : shown) {
			assertEquals("北京", ((EventListBean2.ArticleEntry) ((EventListItem2) item).getEntry()).getCity());
		}
	}

	@Test
	public void eventListKeepsTheChosenCityWhenATopicIsPicked() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventListNewActivity.class)
				.putExtra("type", "0").putExtra("area", "北京").putExtra("topic", "0");
		final EventListNewActivity screen = Robolectric.buildActivity(EventListNewActivity.class, intent).setup().get();
		await(() -> !items(screen.getListView().getAdapter(), EventListItem2.class).isEmpty());
		// 移动: no event in 北京 (上海 and 深圳 have one each)
		screen.findViewById(R.id.event_sort_topic).performClick();
		ListView topics = (ListView) screen.findViewById(R.id.event_sort_list);
		// Position 2 is the third topic row, which the comment above names. Its view is built from
		// the adapter so that performItemClick has a row to report.
		topics.performItemClick(topics.getAdapter().getView(2, null, topics), 2, 2);
		final View noData = screen.findViewById(R.id.eventlist_no_data);
		// The wait ends early if a row from another city shows up, so a dropped city filter fails
		// the assertion below instead of timing out.
		await(() -> noData.getVisibility() == View.VISIBLE || items(screen.getListView().getAdapter(), EventListItem2.class).stream()
				.anyMatch(item -> !"北京".equals(((EventListBean2.ArticleEntry) ((EventListItem2) item).getEntry()).getCity())));
		assertEquals(View.VISIBLE, noData.getVisibility());
	}

	@Test
	public void dataListShowsTheFirstPageAndCachesIt() throws Exception {
		final DataListActivity screen = Robolectric.buildActivity(DataListActivity.class).setup().get();
		// Twenty rows make the first page, and the wait is for that exact count.
		await(() -> items(screen.getListView().getAdapter(), com.normevio.data.DataListItem.class).size() == 20);
		android.database.Cursor cached = screen.getContentResolver().query(
				com.normevio.provider.Normevio.DataArticles.CONTENT_URI, null, null, null, null);
		// The provider must hold the same 20 rows the list shows.
		assertEquals(20, cached.getCount());
		cached.close();
	}
}
