/*
 * Tests the discover tab, topic, subscription, more-menu and member web screens, plus the offline
 * download service, under Robolectric against a test server. Each test gets a fresh server and a
 * bound live HttpService. Many tests seed the content provider through the resolver, or edit the
 * server's JSON, before a screen starts. They then poll the main looper with await and check
 * views, started intents or provider row counts taken with count. tearDown waits for the app's
 * request and image threads to go quiet, so their late callbacks run inside the test that caused
 * them.
 */
package com.normevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.activity.PictureSayActivity1;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.OfflineService;
import com.normevio.settings.Settings;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The screens of the headlines footer and the discover tab, and the offline download, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

	/**
	 * Recreated for each test. data().json(...) returns the server's answer objects, and edits to
	 * them change what later requests receive.
	 */
	private StandInServer server;
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * This is the application's own resolver, so rows inserted or settings put here are what the
	 * screens read.
	 */
	private final ContentResolver resolver = app.getContentResolver();

	@Before
	public void setUp() throws Exception {
		server = StandInServer.startForApp();
		HttpService service = Robolectric.setupService(HttpService.class);
		// Registers HttpService's binder so that bindService from any screen connects to this
		// instance.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HttpService.class), service.onBind(new Intent()));
	}

	@After
	public void tearDown() throws Exception {
		// requests and image loads still running post to the main looper: let them land in this test,
		// or a late layout frame runs before the next test's application exists
		for (int i = 0; i < 200 && appThreadBusy(); i++) {
			// Each round lets replies from busy app threads run, with up to 200 rounds of 20 ms.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// A last idle runs whatever the final thread posted just before it went quiet.
		shadowOf(Looper.getMainLooper()).idle();
		System.clearProperty("normevio.server");
		// Stopped after the property is cleared, so the next test's setUp starts from neither.
		server.stop();
	}

	/**
	 * A thread counts as busy only while RUNNABLE or BLOCKED. A pool thread parked on its queue
	 * (WAITING or TIMED_WAITING) counts as done.
	 */
	private static boolean appThreadBusy() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// The image executor is matched by exact name. Request threads are matched by the
			// HttpServiceTask prefix, which covers every numbered one.
			boolean appThread = thread.getName().equals("ImageTaskExecutor") || thread.getName().startsWith("HttpServiceTask");
			if (appThread && (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED)) {
				return true;
			}
		}
		return false;
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// Up to 200 rounds of 50 ms, idling the main looper each time. The condition is checked
		// again afterwards, so a last-round success still passes.
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("timed out", done.call());
	}

	/**
	 * A null where with no args counts every row of the URI. The cursor is closed before
	 * returning.
	 */
	private static int count(ContentResolver resolver, android.net.Uri uri, String where, String... args) {
		Cursor c = resolver.query(uri, null, where, args, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void discoverPageShowsTheExhibitionsAndOpensTheReportScreen() throws Exception {
		final Activity screen = Robolectric.buildActivity(DiscoveryNewActivity.class).setup().get();
		// The scroll view becomes visible once the discover answer has been shown, so that is what
		// the test waits on.
		await(() -> screen.findViewById(R.id.discovery_scrollView).getVisibility() == View.VISIBLE);
		TextView first = (TextView) screen.findViewById(R.id.discovery_activity1).findViewById(R.id.eventlist_item_title);
		assertEquals("零售创新峰会", first.getText().toString());
		// discovery_fe shows here, where the answer has featured entries. The next test expects
		// GONE when there are none.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.discovery_fe).getVisibility());
		// The expected count, 22, is the sum of three group sizes written out, kept in
		// DiscoveryArticles.
		assertEquals(4 + 6 + 12, count(resolver, Normevio.DiscoveryArticles.CONTENT_URI, null));

		screen.findViewById(R.id.header_seekingreport).performClick();
		// getNextStartedActivity pops the intent that the report button started.
		assertEquals(SeekingReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aDiscoverAnswerWithoutFeaturedEntriesStillShowsItsExhibitions() throws Exception {
		final Activity first = Robolectric.buildActivity(DiscoveryNewActivity.class).setup().get();
		// The first screen finishes a load of the unedited answer before the edits below change
		// what the server returns.
		await(() -> first.findViewById(R.id.discovery_scrollView).getVisibility() == View.VISIBLE);
		// the next answer holds no featured entry, and its exhibitions start with the second event
		com.google.gson.JsonArray handpicks = server.data().json("discover").getAsJsonArray("handpicks");
		while (handpicks.size() > 0) handpicks.remove(0);
		// Dropping the first exhibition moves the next one into slot 1, whose title is awaited
		// below.
		server.data().json("discover").getAsJsonArray("exhibitions").remove(0);
		final Activity screen = Robolectric.buildActivity(DiscoveryNewActivity.class).setup().get();
		final TextView slot1 = (TextView) screen.findViewById(R.id.discovery_activity1).findViewById(R.id.eventlist_item_title);
		// The wait is on the title text because the slot may first show other content. Matching
		// the exact title proves the edited answer was drawn.
		await(() -> "跨境电商大会".equals(slot1.getText().toString()));
		assertEquals(View.GONE, screen.findViewById(R.id.discovery_fe).getVisibility());
	}

	@Test
	public void aTapOnAnExhibitionSlotLeftEmptyOpensNothing() throws Exception {
		com.google.gson.JsonArray exhibitions = server.data().json("discover").getAsJsonArray("exhibitions");
		// Index 5 goes first so that index 4 still names the same entry when it is removed.
		exhibitions.remove(5);
		exhibitions.remove(4);
		final Activity screen = Robolectric.buildActivity(DiscoveryNewActivity.class).setup().get();
		await(() -> screen.findViewById(R.id.discovery_scrollView).getVisibility() == View.VISIBLE);
		// The fifth slot, discovery_activity5, now has no entry behind it.
		screen.findViewById(R.id.discovery_activity5).performClick();
		// A null next intent means the tap started no screen.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void topicPageListsItsModulesAndOpensAnArticleAndAPictureStory() throws Exception {
		// The topic screen loads the XML found at this path on the test server.
		Intent intent = new Intent(app, TopicActivity.class).putExtra("url", server.url() + "/mobiledata/xml/topics/1208.xml");
		final Activity screen = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
		final ViewGroup modules = (ViewGroup) screen.findViewById(R.id.module_container2);
		// More than one child means modules were added after the first view.
		await(() -> modules.getChildCount() > 1);
		// banner, the first module's name, then its first article
		modules.getChildAt(2).performClick();
		Intent article = shadowOf(screen).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
		// The article intent carries the id of the first module's first article.
		assertEquals("5012", article.getStringExtra("id"));
		// the picture story after it opens on its pictures
		modules.getChildAt(3).performClick();
		// The story is built from the intent the tap started, so it opens with the same extras.
		final Activity story = Robolectric.buildActivity(PictureSayActivity1.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		final android.support.v4.view.ViewPager pictures = (android.support.v4.view.ViewPager) story.findViewById(R.id.vpPicturesay);
		// The pager is ready once its adapter holds three pictures.
		await(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 3);
	}

	@Test
	public void subscriptionsTabShowsTheSubscribedArticlesOrOffersCompanies() throws Exception {
		final Activity empty = Robolectric.buildActivity(SubListActivity.class).setup().get();
		// With nothing subscribed, the screen shows its no-subscription view.
		await(() -> empty.findViewById(R.id.sublist_no_sub_list).getVisibility() == View.VISIBLE);

		// a company and a column of the library SubActivity offers, subscribed there
		ContentValues company = new ContentValues();
		// Business rows are keyed by _id, while Column rows use id, as the two inserts show.
		company.put("_id", 21);
		company.put("name", "快购商城");
		company.put("isSubscribed", 1);
		resolver.insert(Normevio.Business.CONTENT_URI, company);
		ContentValues column = new ContentValues();
		column.put("id", 61);
		column.put("name", "零售观察");
		column.put("isSubscribed", 1);
		resolver.insert(Normevio.Column.CONTENT_URI, column);
		// A new screen is started after the inserts so that it reads them on start.
		final SubListActivity screen = Robolectric.buildActivity(SubListActivity.class).setup().get();
		final ListView list = screen.getListView();
		await(() -> list.getVisibility() == View.VISIBLE);
		// the company's article and the column's three, shown and kept for the next start
		assertEquals(3, count(resolver, Normevio.SubscribedArticles.CONTENT_URI, "sid=?", "61"));
		// The adapter's last row is the footer, so subtracting 1 leaves four article rows: one for
		// the company and three for the column.
		assertEquals(4, list.getAdapter().getCount() - 1);
	}

	@Test
	public void subscribedArticlesEndWithTheAllShownFooter() throws Exception {
		ContentValues column = new ContentValues();
		column.put("id", 61);
		column.put("name", "零售观察");
		column.put("isSubscribed", 1);
		resolver.insert(Normevio.Column.CONTENT_URI, column);
		final SubListActivity screen = Robolectric.buildActivity(SubListActivity.class).setup().get();
		final ListView list = screen.getListView();
		// The footer is looked up inside the list, so the wait also covers the moment it is
		// attached.
		await(() -> list.getVisibility() == View.VISIBLE && list.findViewById(R.id.show_all_footer) != null);
		assertEquals(View.VISIBLE, list.findViewById(R.id.show_all_footer).getVisibility());
	}

	@Test
	public void aSignedInUsersSubscriptionsFollowHimToAnotherPhone() throws Exception {
		// Setting userUid before the first screen makes that screen run as signed-in user 1001.
		Settings.putString(resolver, "userUid", "1001");
		ContentValues column = new ContentValues();
		column.put("id", 61);
		column.put("name", "零售观察");
		column.put("isSubscribed", 1);
		resolver.insert(Normevio.Column.CONTENT_URI, column);
		Robolectric.buildActivity(SubListActivity.class).setup();
		// The first screen has finished once the column's three articles are kept.
		await(() -> count(resolver, Normevio.SubscribedArticles.CONTENT_URI, "sid=?", "61") == 3);

		// another phone of the same user: nothing subscribed, nothing kept
		column.put("isSubscribed", 0);
		// Unsubscribing the column and deleting the kept articles leaves the provider as on a
		// phone with nothing local.
		resolver.update(Normevio.Column.CONTENT_URI, column, "id=?", new String[] { "61" });
		resolver.delete(Normevio.SubscribedArticles.CONTENT_URI, null, null);
		final ListView list = Robolectric.buildActivity(SubListActivity.class).setup().get().getListView();
		// Three article rows plus the footer must appear with nothing subscribed locally.
		await(() -> list.getAdapter().getCount() - 1 == 3);
		// The local column row is subscribed again, as the user's subscriptions followed him.
		assertEquals(1, count(resolver, Normevio.Column.CONTENT_URI, "id=? and isSubscribed=?", "61", "1"));
	}

	@Test
	public void moreTabSwitchesNightModeAndStartsTheOfflineDownload() {
		Activity screen = Robolectric.buildActivity(MoreActivity.class).setup().get();
		screen.findViewById(R.id.moremenu_light).performClick();
		// Night mode is stored as the string "yes" under night_model.
		assertEquals("yes", Settings.getString(resolver, "night_model"));
		screen.findViewById(R.id.moremenu_download_rel).performClick();
		Intent started;
		do {
			started = shadowOf(app).getNextStartedService();
		} while (started != null && !OfflineService.class.getName().equals(started.getComponent().getClassName()));
		assertTrue("offline download started", started != null);
	}

	@Test
	public void moreTabShowsTheSavedBigFontSetting() {
		// The setting is saved before the screen starts, so the label reflects what was read on
		// start.
		Settings.putString(resolver, "big_fontsize", "yes");
		Activity screen = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals("小字号", ((TextView) screen.findViewById(R.id.moremenu_bigfont_text)).getText().toString());
	}

	@Test
	public void memberPageLoadsThenSharesAndReloads() throws Exception {
		Activity discover = Robolectric.buildActivity(DiscoveryNewActivity.class).setup().get();
		discover.findViewById(R.id.header_member).performClick();
		// The web screen is built from the intent the member header started.
		final Activity screen = Robolectric.buildActivity(NormevioWebActivity.class, shadowOf(discover).getNextStartedActivity()).setup().get();
		final WebView page = (WebView) screen.findViewById(R.id.webview);
		// Loading is done once the intranet_content view is hidden and the WebView is shown.
		await(() -> !screen.findViewById(R.id.intranet_content).isShown() && page.isShown());

		screen.findViewById(R.id.header_img_share).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof NormevioWebActivity.DialogOfShare && ShadowDialog.getLatestDialog().isShowing());

		screen.findViewById(R.id.header_img_reload).performClick();
		// Exactly one reload, with the page shown again afterwards.
		await(() -> shadowOf(page).getReloadInvocations() == 1 && page.isShown());
	}

	@Test
	public void aReloadTappedBeforeThePageStartsLeavesThePageToLoad() throws Exception {
		Activity discover = Robolectric.buildActivity(DiscoveryNewActivity.class).setup().get();
		discover.findViewById(R.id.header_member).performClick();
		Intent member = shadowOf(discover).getNextStartedActivity();
		// The screen is taken through create, start and resume only, stopping short of setup's
		// visible step, so the reload tap comes before the page has started.
		final Activity screen = Robolectric.buildActivity(NormevioWebActivity.class, member).create().start().resume().get();
		screen.findViewById(R.id.header_img_reload).performClick();
		final WebView page = (WebView) screen.findViewById(R.id.webview);
		// The page must still finish: the loading view gone and the WebView visible.
		await(() -> screen.findViewById(R.id.intranet_content).getVisibility() == View.GONE && page.getVisibility() == View.VISIBLE);
	}

	@Test
	public void offlineDownloadKeepsTheHeadlinesAndTheSubscribedChannelsFirstPages() throws Exception {
		// the headlines screen's first start subscribes the channels it shows (要闻 0, 零售 2184 ...: 3 -> 1)
		ContentValues subscribed = new ContentValues();
		subscribed.put("isSubscribed", "1");
		// Every channel marked 3 is set to 1, so the download sees them as subscribed.
		resolver.update(Normevio.Channels.CONTENT_URI, subscribed, "isSubscribed=?", new String[] { "3" });
		// startCommand uses flags 0 and startId 1, and the service runs its download from there.
		Robolectric.buildService(OfflineService.class).create().startCommand(0, 1);
		// is_offline reads "yes" right after the start, which shows the flag is set before any
		// waiting.
		assertEquals("yes", Settings.getString(resolver, "is_offline"));
		// The flag is cleared at the end of the download, so this waits for it to finish.
		await(() -> Settings.getString(resolver, "is_offline") == null);
		// The subscribed channel 2184 got at least one article.
		assertTrue(count(resolver, Normevio.ChannelArticles.CONTENT_URI, "channelId=?", "2184") > 0);
		// and the headlines' (channel 0): their articles and focus pictures
		assertEquals(5, count(resolver, Normevio.HeadlineArticles.CONTENT_URI, "type=?", "0"));
		assertEquals(2, count(resolver, Normevio.HeadlineArticles.CONTENT_URI, "type=?", "1"));
		assertNull(Settings.getString(resolver, "is_offline"));
	}
}
