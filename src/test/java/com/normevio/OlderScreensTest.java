/*
 * Drives the older discover-era activities under Robolectric against a local HTTP server that
 * setUp starts, with HttpService bound so the screens can reach it. Each test builds an activity
 * and polls with await until the main looper has delivered the server's reply into a list adapter
 * or view. It then asserts on rows, texts or the intent the screen started. Several tests first
 * edit the server's news JSON, such as adding or removing focus flags, so the screen sees a chosen
 * data shape before it loads. items pulls typed rows out of possibly wrapped adapters, and
 * channelShowingArticles finds a channel page of the headlines screen whose list has filled.
 */
package com.normevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.activity.CorpDetailActivity;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.ArticleListBean;
import com.normevio.data.ArticleListItem;
import com.normevio.data.BusinessItem;
import com.normevio.data.ChannelListItem;
import com.normevio.data.ColumnListBean;
import com.normevio.data.ColumnListItem;
import com.normevio.data.EventListBean;
import com.normevio.data.EventListItem;
import com.normevio.data.HeadlineListBean;
import com.normevio.data.HeadlineListItem;
import com.normevio.data.RecruitmentListBean;
import com.normevio.data.RecruitmentListItem;
import com.normevio.data.SubHomeListItem;
import com.normevio.host.RealAsyncQueryHandler;
import com.normevio.service.HttpService;
import com.normevio.view.NewsGallery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** The older discover screens (job list, channel and headline lists, company library and followed companies, discover page) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

	/**
	 * Started fresh for each test in setUp and stopped in tearDown; tests reach its mutable data
	 * through server.data() to reshape responses before a screen requests them.
	 */
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		// The server has to be running before any activity is built, because screens issue their
		// first requests during setup().
		server = StandInServer.startForApp();
		// Robolectric does not bind services by itself; registering this HttpService binder for
		// its ComponentName lets a screen's bindService call reach this service instance.
		HttpService service = Robolectric.setupService(HttpService.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), HttpService.class), service.onBind(new Intent()));
	}

	@After
	public void tearDown() {
		// Removes the normevio.server system property so the address used by this test does not
		// carry over into the next one.
		System.clearProperty("normevio.server");
		server.stop();
	}

	/**
	 * Checks done up to 200 times, idling the main looper and sleeping 50 ms between checks, which
	 * is roughly a ten-second limit. Idling lets background HTTP replies that were posted to the
	 * main thread get delivered. The final call fails the test with "timed out" if the condition
	 * still does not hold.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("timed out", done.call());
	}

	/** The rows of the given type (the "more" footer holds none). */
	private static <T> List<T> items(ListAdapter adapter, Class<T> type) {
		List<T> items = new ArrayList<T>();
		// A null adapter, as before a screen has set one, gives an empty list, so await simply
		// keeps polling. Items that are not of the requested type, such as header objects, are
		// skipped by isInstance. A footer row that throws IndexOutOfBoundsException from getItem
		// is skipped by the catch.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			try {
				if (type.isInstance(adapter.getItem(i))) items.add(type.cast(adapter.getItem(i)));
			} catch (IndexOutOfBoundsException footer) {
				// the footer row has no item
			}
		}
		return items;
	}

	@Test
	public void jobListShowsTheFirstPageInOrder() throws Exception {
		final RecruitmentListActivity screen = Robolectric.buildActivity(RecruitmentListActivity.class).setup().get();
		// Waits for exactly five job rows; the first row's name and the third row's (index 2)
		// appliable value of 2 then check that the server's order is kept.
		await(() -> items(screen.getListView().getAdapter(), RecruitmentListItem.class).size() == 5);
		List<RecruitmentListItem> jobs = items(screen.getListView().getAdapter(), RecruitmentListItem.class);
		assertEquals("电商运营经理", ((RecruitmentListBean.JobEntry) jobs.get(0).getEntry()).getName());
		assertEquals(2, ((RecruitmentListBean.JobEntry) jobs.get(2).getEntry()).getAppliable());
	}

	@Test
	public void olderDiscoverPageFillsItsBlocksAndOpensTheirArticles() throws Exception {
		final DiscoveryActivity screen = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
		// The first job block's title is the sign that the discover page's data has arrived,
		// because the blocks are filled from the same reply.
		final TextView job = (TextView) screen.findViewById(R.id.discovery_recruitment_data1_post);
		await(() -> "电商运营经理".equals(job.getText().toString()));
		TextView change = (TextView) screen.findViewById(R.id.discovery_data_child1_change);
		// The data block's change text must be visible and formatted with its sign and percent
		// symbol.
		assertEquals(View.VISIBLE, change.getVisibility());
		assertEquals("+12.5%", change.getText().toString());
		// the job, the data article and the event each open on the article page
		int[] blocks = { R.id.discovery_recruitment_data1, R.id.discovery_data_child1, R.id.discovery_activity_data1 };
		// Each block is clicked in turn, and the intent it started is fed into a fresh
		// ArticleDetailActivity. The title at the same index of the array confirms which article
		// the block linked to. getNextStartedActivity consumes the intent, so each round sees only
		// its own click.
		for (int i = 0; i < blocks.length; i++) {
			screen.findViewById(blocks[i]).performClick();
			Intent opened = shadowOf(screen).getNextStartedActivity();
			final ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, opened).setup().get();
			String title = new String[] { "电商运营经理", "双十二成交数据一览", "零售创新峰会" }[i];
			await(() -> article.findViewById(R.id.tvTitle) != null
					&& title.contentEquals(((TextView) article.findViewById(R.id.tvTitle)).getText()));
		}
	}

	@Test
	public void olderDiscoverPagesEntryPagerHasItsTwoPages() {
		DiscoveryActivity screen = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
		// Asserted straight after setup without polling, so the two-page adapter has to be in
		// place by the end of setup().
		assertEquals(2, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.discovery_viewpager)).getAdapter().getCount());
	}

	@Test
	public void olderDiscoverPageShowsTheCachedEventsTimeAndCityOffline() throws Exception {
		// The first, online visit lets the page fetch and keep its data. Stopping the server
		// afterwards forces the second instance to fill its event block without a network reply.
		final DiscoveryActivity online = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
		final TextView job = (TextView) online.findViewById(R.id.discovery_recruitment_data1_post);
		await(() -> "电商运营经理".equals(job.getText().toString()));
		server.stop();
		final DiscoveryActivity offline = Robolectric.buildActivity(DiscoveryActivity.class).setup().get();
		final TextView title = (TextView) offline.findViewById(R.id.discovery_activity_data1_title);
		await(() -> "零售创新峰会".equals(title.getText().toString()));
		assertEquals("北京", ((TextView) offline.findViewById(R.id.discovery_activity_data1_city)).getText().toString());
		// Only the start of the time text is checked, so the rest of its formatting is not fixed
		// by this test.
		assertTrue(((TextView) offline.findViewById(R.id.discovery_activity_data1_time)).getText().toString().startsWith("2027"));
	}

	@Test
	public void olderEventListShowsOnlyTheChosenCitysEvents() throws Exception {
		// The area and topic extras choose the filter. With 北京 chosen, exactly three events must
		// remain, and each of them must carry that city.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventListActivity.class)
				.putExtra("area", "北京").putExtra("topic", "0");
		final EventListActivity screen = Robolectric.buildActivity(EventListActivity.class, intent).setup().get();
		await(() -> !items(screen.getListView().getAdapter(), EventListItem.class).isEmpty());
		List<EventListItem> shown = items(screen.getListView().getAdapter(), EventListItem.class);
		assertEquals(3, shown.size());
		for (EventListItem item : shown) {
			assertEquals("北京", ((EventListBean.ArticleEntry) item.getEntry()).getCity());
		}
	}

	@Test
	public void aChannelsArticleListAndTheHeadlineListFillTheirLists() throws Exception {
		// The nid extra selects channel 2184, whose list must reach four article rows. The
		// headline list only has to show at least one row.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("nid", 2184);
		final ArticleListActivity channel = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
		await(() -> items(channel.getListView().getAdapter(), ArticleListItem.class).size() == 4);
		final HeadlineListActivity headlines = Robolectric.buildActivity(HeadlineListActivity.class).setup().get();
		await(() -> items(headlines.getListView().getAdapter(), HeadlineListItem.class).size() > 0);
	}

	@Test
	public void theLastArticleUnderAChannelsFocusGalleryOpens() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("nid", 2184);
		final ArticleListActivity channel = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
		await(() -> items(channel.getListView().getAdapter(), ArticleListItem.class).size() == 4);
		ListView list = channel.getListView();
		// The focus gallery sits in a single header view, so adapter position 4 (one header plus
		// row index 3) is the fourth article. Clicking it must start an activity whose id extra is
		// that article's id as a string.
		assertEquals(1, list.getHeaderViewsCount());
		ArticleListBean.ArticleEntry last = (ArticleListBean.ArticleEntry) items(list.getAdapter(), ArticleListItem.class).get(3).getEntry();
		list.performItemClick(null, 4, list.getAdapter().getItemId(4));
		assertEquals(String.valueOf(last.getId()), shadowOf(channel).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void aSwipeBackFromTheFirstFocusPictureOpensTheLastOne() throws Exception {
		// Flags articles 5009 and 5007 as focus items in the server's news data before the screen
		// loads, so the gallery holds pictures for them.
		for (JsonElement a : server.data().json("news").getAsJsonArray("articles")) {
			int id = a.getAsJsonObject().get("id").getAsInt();
			if (id == 5009 || id == 5007) a.getAsJsonObject().addProperty("focus", true);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("nid", 2184);
		final ArticleListActivity channel = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
		await(() -> items(channel.getListView().getAdapter(), ArticleListItem.class).size() == 4);
		ListView list = channel.getListView();
		// getView(0) returns the header row that holds the gallery. movePrevious from the first
		// picture must land on the last one. A down and up at the same point and time form a tap,
		// which must open article 5007.
		NewsGallery gallery = (NewsGallery) list.getAdapter().getView(0, null, list).findViewById(R.id.newsGallery);
		gallery.movePrevious();
		long now = SystemClock.uptimeMillis();
		gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("5007", shadowOf(channel).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void aColumnNotYetStoredListsItsArticles() throws Exception {
		// The list for column 61 has to fill from the server's reply, so waiting until it is
		// non-empty is the whole check.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnListActivity.class).putExtra("id", 61);
		final ColumnListActivity column = Robolectric.buildActivity(ColumnListActivity.class, intent).setup().get();
		await(() -> !items(column.getListView().getAdapter(), ColumnListItem.class).isEmpty());
	}

	@Test
	public void theLastArticleOfAColumnOpens() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnListActivity.class).putExtra("id", 61);
		final ColumnListActivity column = Robolectric.buildActivity(ColumnListActivity.class, intent).setup().get();
		await(() -> !items(column.getListView().getAdapter(), ColumnListItem.class).isEmpty());
		ListView list = column.getListView();
		List<ColumnListItem> rows = items(list.getAdapter(), ColumnListItem.class);
		ColumnListBean.ColumnListEntry last = (ColumnListBean.ColumnListEntry) rows.get(rows.size() - 1).getEntry();
		// ListView positions count header views while the rows from items do not, so the header
		// count is added. For example, with one header and three rows, the last row sits at
		// position 3.
		int position = list.getHeaderViewsCount() + rows.size() - 1;
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		assertEquals(String.valueOf(last.getId()), shadowOf(column).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void aColumnEntryOfType2OpensItsUrlInTheWebScreen() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnListActivity.class).putExtra("id", 61);
		final ColumnListActivity column = Robolectric.buildActivity(ColumnListActivity.class, intent).setup().get();
		await(() -> !items(column.getListView().getAdapter(), ColumnListItem.class).isEmpty());
		ListView list = column.getListView();
		// Every bound entry is switched to type 2 with a URL after loading, so the click handler
		// reads the changed entry. The first row below the headers must then start
		// NormevioWebActivity with that URL in its url extra.
		for (ColumnListItem row : items(list.getAdapter(), ColumnListItem.class)) {
			((ColumnListBean.ColumnListEntry) row.getEntry()).setType(2);
			((ColumnListBean.ColumnListEntry) row.getEntry()).setUrl("http://127.0.0.1/m/page.html");
		}
		int position = list.getHeaderViewsCount();
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		Intent next = shadowOf(column).getNextStartedActivity();
		assertEquals(new ComponentName(column, NormevioWebActivity.class), next.getComponent());
		assertEquals("http://127.0.0.1/m/page.html", next.getStringExtra("url"));
	}

	@Test
	public void theHeadlineListFillsWhenItsFirstPageHasNoFocusPictures() throws Exception {
		// Strips every focus flag so the first page the headline list receives carries no focus
		// pictures, which is the case under test.
		for (JsonElement a : server.data().json("news").getAsJsonArray("articles")) {
			a.getAsJsonObject().remove("focus");
		}
		final HeadlineListActivity headlines = Robolectric.buildActivity(HeadlineListActivity.class).setup().get();
		await(() -> items(headlines.getListView().getAdapter(), HeadlineListItem.class).size() > 0);
	}

	/**
	 * Runs with RealAsyncQueryHandler as a shadow, as each HeaderlineNewsActivity test in this
	 * class does.
	 */
	@Test
	@Config(shadows = RealAsyncQueryHandler.class)
	public void theHeadlinesScreenFillsWhenItsFirstPageHasNoFocusPictures() throws Exception {
		for (JsonElement a : server.data().json("news").getAsJsonArray("articles")) {
			a.getAsJsonObject().remove("focus");
		}
		final HeaderlineNewsActivity headlines = Robolectric.buildActivity(HeaderlineNewsActivity.class).setup().get();
		await(() -> {
			// The headlines screen hosts one fragment per channel, with the channel id in its
			// arguments. Page id 0 must have a created view whose list shows headline rows.
			for (Fragment f : headlines.getSupportFragmentManager().getFragments()) {
				if (f.getArguments().getInt("id") == 0 && f.getView() != null
						&& !items(((ListView) f.getView().findViewById(R.id.list)).getAdapter(), HeadlineListItem.class).isEmpty()) return true;
			}
			return false;
		});
	}

	/** The id of a channel page (the given one, or any but 要闻 for 0) whose list shows articles, else -1. */
	private static int channelShowingArticles(HeaderlineNewsActivity headlines, int id) {
		// With id 0, any page other than page 0 qualifies, so the first channel page found with
		// article rows is returned. Otherwise only the exact page id matches. Pages whose view is
		// not created yet are skipped.
		for (Fragment f : headlines.getSupportFragmentManager().getFragments()) {
			int page = f.getArguments().getInt("id");
			if ((id == 0 ? page != 0 : page == id) && f.getView() != null
					&& !items(((ListView) f.getView().findViewById(R.id.list)).getAdapter(), ArticleListItem.class).isEmpty()) return page;
		}
		return -1;
	}

	@Test
	@Config(shadows = RealAsyncQueryHandler.class)
	public void aChannelCachedWithoutFocusPicturesListsItsArticlesOffline() throws Exception {
		for (JsonElement a : server.data().json("news").getAsJsonArray("articles")) {
			a.getAsJsonObject().remove("focus");
		}
		// Online pass: wait for the four tabs, select the second one and remember which channel
		// page filled, so that channel's articles have been loaded once.
		final HeaderlineNewsActivity online = Robolectric.buildActivity(HeaderlineNewsActivity.class).setup().get();
		final ViewGroup tabs = (ViewGroup) online.findViewById(R.id.mRadioGroup_content);
		await(() -> tabs.getChildCount() == 4);
		tabs.getChildAt(1).performClick();
		await(() -> channelShowingArticles(online, 0) > 0);
		final int channel = channelShowingArticles(online, 0);
		// Clearing the active network makes the next instance see no connection. Its second tab
		// must then list the remembered channel's articles without any focus pictures, matched by
		// that channel's id.
		shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		final HeaderlineNewsActivity offline = Robolectric.buildActivity(HeaderlineNewsActivity.class).setup().get();
		final ViewGroup offlineTabs = (ViewGroup) offline.findViewById(R.id.mRadioGroup_content);
		await(() -> offlineTabs.getChildCount() == 4);
		offlineTabs.getChildAt(1).performClick();
		await(() -> channelShowingArticles(offline, channel) == channel);
	}

	@Test
	@Config(shadows = RealAsyncQueryHandler.class)
	public void aChannelAddedFromTheHeadlinesPopupListsItsArticles() throws Exception {
		final HeaderlineNewsActivity headlines = Robolectric.buildActivity(HeaderlineNewsActivity.class).setup().get();
		final ViewGroup tabs = (ViewGroup) headlines.findViewById(R.id.mRadioGroup_content);
		await(() -> tabs.getChildCount() == 4);
		headlines.findViewById(R.id.ll_more_columns).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The popup's channel grid is found by the numeric view id 2 rather than a resource id,
		// and its first offer must be 干货.
		GridView offered = (GridView) popup.findViewById(2);
		assertEquals("干货", ((ChannelListItem) offered.getAdapter().getItem(0)).getmChannel().getName());
		// Clicking the first offer's text and then closing the popup must add it as a tab, growing
		// the strip from four to five. The new fifth tab (index 4) is then selected. Its page, id
		// 2085, must reach a getCount of at least three, a count that includes any header and
		// footer views.
		offered.getAdapter().getView(0, null, offered).findViewById(R.id.item_text).performClick();
		popup.findViewById(R.id.close).performClick();
		await(() -> tabs.getChildCount() == 5);
		tabs.getChildAt(4).performClick();
		await(() -> {
			for (Fragment f : headlines.getSupportFragmentManager().getFragments()) {
				if (f.getArguments().getInt("id") == 2085 && f.getView() != null
						&& ((ListView) f.getView().findViewById(R.id.list)).getCount() >= 3) return true;
			}
			return false;
		});
	}

	@Test
	public void theSubscribedChannelsListTheirArticlesAndARowOpensItsChannelsList() throws Exception {
		// The subscription manager's back button starts SubHomeListActivity. That intent is
		// replayed into a new activity, so the screen runs with whatever extras the manager
		// passed.
		SubManagementActivity manager = Robolectric.buildActivity(SubManagementActivity.class).setup().get();
		manager.findViewById(R.id.header_tv_back).performClick();
		final SubHomeListActivity screen = Robolectric.buildActivity(SubHomeListActivity.class,
				shadowOf(manager).getNextStartedActivity()).setup().get();
		// 要闻 holds no channel articles; 零售, O2O and 观察 each list theirs
		await(() -> items(screen.getListView().getAdapter(), SubHomeListItem.class).size() == 3);
		// The first row must be 零售 with four articles. Clicking its parent view must open
		// ArticleListActivity, which then loads the same four articles.
		SubHomeListItem first = items(screen.getListView().getAdapter(), SubHomeListItem.class).get(0);
		assertEquals("零售", first.getmSubHomeListEntry().getChannelName());
		assertEquals(4, first.getmSubHomeListEntry().getArticleList().size());
		screen.getListView().getAdapter().getView(0, null, screen.getListView()).findViewById(R.id.subhome_item_parent).performClick();
		final ArticleListActivity channel = Robolectric.buildActivity(ArticleListActivity.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		await(() -> items(channel.getListView().getAdapter(), ArticleListItem.class).size() == 4);
	}

	@Test
	public void aRowRefilledForAChannelWithFewerArticlesHidesTheRowsItHasNoArticleFor() throws Exception {
		SubManagementActivity manager = Robolectric.buildActivity(SubManagementActivity.class).setup().get();
		manager.findViewById(R.id.header_tv_back).performClick();
		final SubHomeListActivity screen = Robolectric.buildActivity(SubHomeListActivity.class,
				shadowOf(manager).getNextStartedActivity()).setup().get();
		await(() -> items(screen.getListView().getAdapter(), SubHomeListItem.class).size() == 3);
		// 零售's row (four articles) is scrolled away and its view refilled for 观察 (two articles)
		View row = screen.getListView().getAdapter().getView(0, null, screen.getListView());
		screen.getListView().getAdapter().getView(2, row, screen.getListView());
		assertEquals(View.GONE, row.findViewById(R.id.subhome_item_children3).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.subhome_item_children4).getVisibility());
	}

	@Test
	public void anAdRowRefilledFromAnAppTopicRowShowsTheAdLabel() {
		// Both items share one HeadlineListBean because the entry classes are inner classes that
		// need an outer instance, created with bean.new.
		Context context = RuntimeEnvironment.getApplication();
		HeadlineListBean bean = new HeadlineListBean();
		HeadlineListItem topic = new HeadlineListItem();
		topic.setContext(context);
		topic.setEntry(bean.new AppTopicEntry());
		HeadlineListItem ad = new HeadlineListItem();
		ad.setContext(context);
		ad.setEntry(bean.new ArticleAdEntry());
		// One view is created and filled by the app-topic item and then refilled by the ad item,
		// as list view reuse would do. The ad label must end up visible with the text 推广.
		View row = topic.createItemView(LayoutInflater.from(context), null);
		topic.fillItemView(context, row, null);
		ad.fillItemView(context, row, null);
		TextView label = (TextView) row.findViewById(R.id.news_ad_tv);
		assertEquals(View.VISIBLE, label.getVisibility());
		assertEquals("推广", label.getText().toString());
	}

	@Test
	public void aUrlAdRowShowsTheAdLabel() {
		Context context = RuntimeEnvironment.getApplication();
		HeadlineListItem ad = new HeadlineListItem();
		// A URL ad entry filled into its own freshly created view must also show the ad label.
		ad.setContext(context);
		ad.setEntry(new HeadlineListBean().new ArticleUrlEntry());
		View row = ad.createItemView(LayoutInflater.from(context), null);
		ad.fillItemView(context, row, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.news_ad_tv).getVisibility());
	}

	@Test
	public void theCompanyLibraryShowsTheRecommendedCompaniesOnceEndsItsListAndOpensACompanysPage() throws Exception {
		// The company library's list is wrapped in MoreListAdapterWrapper, and three company rows
		// must appear.
		final BusinessSubActivity screen = Robolectric.buildActivity(BusinessSubActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.business_channel_list2);
		await(() -> items(list.getAdapter(), BusinessItem.class).size() == 3);
		// the footer asked the screen's own paging for more, and the last page ends the list
		await(() -> ((MoreListAdapterWrapper) list.getAdapter()).getFootMoreViewFlag() == MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
		// Rechecking for three rows after the list has ended confirms that the extra page load did
		// not add the recommended companies a second time.
		assertEquals(3, items(list.getAdapter(), BusinessItem.class).size());
		// 快购商城 opens on the company page with its name
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		final CorpDetailActivity corp = Robolectric.buildActivity(CorpDetailActivity.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		// The company name is read from the toolbar's second child, since it has no resource id of
		// its own.
		final TextView name = (TextView) ((ViewGroup) corp.findViewById(R.id.toolbar)).getChildAt(1);
		await(() -> "快购商城".contentEquals(name.getText()));
	}

	@Test
	public void aTouchOnSubscribeThatTheListCancelsLeavesTheCompanyUnsubscribed() throws Exception {
		SubListActivity subscriptions = Robolectric.buildActivity(SubListActivity.class).setup().get();
		// Tapping the header's right button on the followed-companies list starts the library
		// screen, which is then built from that intent.
		subscriptions.findViewById(R.id.header_tv_right).performClick();
		SubActivity library = Robolectric.buildActivity(SubActivity.class, shadowOf(subscriptions).getNextStartedActivity()).setup().get();
		final ListView list = (ListView) library.findViewById(R.id.showList);
		// More than one child means rows have been laid out, so getChildAt(0) is the first visible
		// row.
		await(() -> list.getChildCount() > 1);
		// a finger lands on 鲜邻超市's 订阅 and then scrolls the list, which cancels the touch
		final TextView button = (TextView) list.getChildAt(0).findViewById(R.id.business_channelright_item_attention_tv);
		long now = SystemClock.uptimeMillis();
		// A DOWN followed by CANCEL, with no UP, must not toggle the subscription; after idling
		// the main looper the button still reads 订阅.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("订阅", button.getText().toString().trim());
	}

	@Test
	public void aCompanySubscribedInTheLibraryTurnsToCancelAndShowsAmongTheFollowedCompanies() throws Exception {
		SubListActivity subscriptions = Robolectric.buildActivity(SubListActivity.class).setup().get();
		subscriptions.findViewById(R.id.header_tv_right).performClick();
		SubActivity library = Robolectric.buildActivity(SubActivity.class, shadowOf(subscriptions).getNextStartedActivity()).setup().get();
		final ListView list = (ListView) library.findViewById(R.id.showList);
		await(() -> list.getChildCount() > 1);
		// 鲜邻超市's row on screen: a tap on its 订阅
		final TextView button = (TextView) list.getChildAt(0).findViewById(R.id.business_channelright_item_attention_tv);
		// The first visible row must be 鲜邻超市, so the tap is known to target that company.
		assertEquals("鲜邻超市", ((TextView) list.getChildAt(0).findViewById(R.id.business_channelright_item_tv)).getText().toString());
		long now = SystemClock.uptimeMillis();
		// A DOWN and UP at the same point make a completed tap; after the main looper is idled the
		// button must read 取消订阅.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消订阅", button.getText().toString().trim());
		// 我关注的企业 shows it, with its "new" corner mark
		BusinessActivity followed = Robolectric.buildActivity(BusinessActivity.class).setup().get();
		// A new BusinessActivity reads the followed companies, and its grid must hold exactly this
		// one company.
		final GridView grid = (GridView) followed.findViewById(R.id.business_gridview);
		await(() -> grid.getAdapter() != null);
		assertEquals(1, grid.getAdapter().getCount());
		View company = grid.getAdapter().getView(0, null, grid);
		assertEquals("鲜邻超市", ((TextView) company.findViewById(R.id.business_gridview_item_tv)).getText().toString());
	}
}
