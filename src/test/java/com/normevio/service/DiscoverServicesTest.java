package com.normevio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normevio.data.DataListBean;
import com.normevio.data.DiscoveryNewBean;
import com.normevio.data.EventListBean2;
import com.normevio.data.TopicBean;
import com.normevio.http.ErrorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * HttpService as the discover tab's screens call it (DiscoveryNewActivity, EventListNewActivity,
 * SeekingReportActivity, TopicActivity, DataListActivity), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverServicesTest {

	private StandInServer server;
	private HttpService service;
	/**
	 * Holds up to four unread results; the callback adds here from whatever thread runs it, and
	 * ArrayBlockingQueue.add throws IllegalStateException if four results are still waiting.
	 */
	private final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(4);
	/**
	 * One callback serves every request in a test, so results come back in the order the queue
	 * receives them and each result() call takes exactly one.
	 */
	private final IHttpServiceCallback callback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object result) {
			results.add(result);
		}
	};

	@Before
	public void setUp() throws Exception {
		server = StandInServer.startForApp();
		service = Robolectric.setupService(HttpService.class);
	}

	@After
	public void tearDown() {
		System.clearProperty("normevio.server");
		server.stop();
	}

	private Object result() throws InterruptedException {
		// Waits at most 20 seconds; poll gives null on timeout, so a request that never calls back
		// fails with "no callback" instead of blocking the test run.
		Object r = results.poll(20, TimeUnit.SECONDS);
		assertTrue("no callback", r != null);
		return r;
	}

	@Test
	public void discoverPageFillsTheFourHandpicksTheSixExhibitionsAndTheTwelveTags() throws Exception {
		service.loadDiscoveryNewData("http://www.news.example/mobiledata/xml/saveas/v3_9/find.xml", callback);
		DiscoveryNewBean bean = (DiscoveryNewBean) result();
		assertEquals(4, bean.getHandpickList().size());
		assertEquals(6, bean.getExhibitionList().size());
		assertEquals(12, bean.getTagsList().size());
		assertEquals("101", bean.getTagsList().get(0).getTid());
	}

	@Test
	public void eventListKeepsTheChosenThemeAndPagesByTheFlag() throws Exception {
		// the fixed first page names the recommended event
		service.loadEventListNewData("all", "0", "1100,0", "0", 20,
				"http://app.example/mobiledata/xml/saveas/v3_9/find_conference1.xml", System.currentTimeMillis(), callback);
		assertEquals(7100, ((EventListBean2) result()).getModuleRecommendEntry().getId());

		// Empty address plus flag "1100,0" and count 10 asks for the first page. The answer's flag
		// "1100,10" is handed back unchanged to get the next page, which starts at id 7110 and
		// carries flag "-1" to say nothing follows.
		service.loadEventListNewData("all", "0", "1100,0", "0", 10, "", System.currentTimeMillis(), callback);
		EventListBean2 first = (EventListBean2) result();
		assertEquals(10, first.getArticleList().size());
		assertEquals("1100,10", first.getFlag());
		service.loadEventListNewData("all", "0", first.getFlag(), "0", 10, "", System.currentTimeMillis(), callback);
		EventListBean2 rest = (EventListBean2) result();
		assertEquals(7110, rest.getArticleList().get(0).getId());
		assertEquals("-1", rest.getFlag());

		// With city "北京" and theme "101" as filters, every article returned must carry that same
		// city and theme.
		service.loadEventListNewData("北京", "101", "1100,0", "0", 20, "", System.currentTimeMillis(), callback);
		for (EventListBean2.ArticleEntry e : ((EventListBean2) result()).getArticleList()) {
			assertEquals("北京", e.getCity());
			assertEquals("101", e.getTheme());
		}
	}

	@Test
	public void anEventWithAnEmptyCouponStillComesInItsList() throws Exception {
		// Changes the server's live data set before the request, so the first event's coupon is an
		// empty string; the list must still hold all ten articles, and that coupon reads back as
		// 0.
		server.data().json("discover").getAsJsonArray("events").get(0).getAsJsonObject().addProperty("coupon", "");
		service.loadEventListNewData("all", "0", "1100,0", "0", 10, "", System.currentTimeMillis(), callback);
		EventListBean2 first = (EventListBean2) result();
		assertEquals(10, first.getArticleList().size());
		assertEquals(0, first.getArticleList().get(0).getCoupon());
	}

	@Test
	public void reportIsTakenOnlyWithAContact() throws Exception {
		// The same report text gets error code 105 when the contact is empty and 103 when a
		// contact is given.
		service.seekingReport("我们开了新店", "", "phone", "28", callback);
		assertEquals(105, ((ErrorInfo) result()).getErrorCode());
		service.seekingReport("我们开了新店", "010-1234", "phone", "28", callback);
		assertEquals(103, ((ErrorInfo) result()).getErrorCode());
	}

	@Test
	public void topicModulesComeInTheirOrderWithTheirStyles() throws Exception {
		service.loadTopic("http://www.newsportal.example/mobiledata/xml/topics/1208.xml", callback);
		TopicBean topic = (TopicBean) result();
		assertEquals("年终零售观察", topic.getTitle());
		List<Integer> styles = new ArrayList<Integer>();
		for (TopicBean.Module m : topic.getModuleList()) {
			styles.add(m.getStyle());
		}
		// Styles are compared in the order the topic lists its modules, not sorted, so a
		// reordering fails even if every style is present.
		assertEquals(java.util.Arrays.asList(1, 2, 4, 3, 5, 6, 7), styles);
		// The cast fails with ClassCastException unless the first module is an
		// ImageTitleDesModule; its first three articles carry tags 0, 1 and 2.
		TopicBean.ImageTitleDesModule first = (TopicBean.ImageTitleDesModule) topic.getModuleList().get(0);
		// article, picture story, topic
		assertEquals(0, first.getArticleList().get(0).getTag());
		assertEquals(1, first.getArticleList().get(1).getTag());
		assertEquals(2, first.getArticleList().get(2).getTag());
		// Index 4 is the fifth module, the one with style 5 in the list above, and it must hold
		// two ads.
		assertEquals(2, ((TopicBean.TwoImageModule) topic.getModuleList().get(4)).getAdList().size());
	}

	@Test
	public void dataListPagesAfterTheFlagUntilMinusOne() throws Exception {
		service.loadDataListData("0", 20, System.currentTimeMillis(), "", callback);
		DataListBean first = (DataListBean) result();
		assertEquals(20, first.getArticleList().size());
		// The flag is the 20th article's id as a string. Passed back, it makes the next page start
		// at that id plus one; that page ends with flag "-1".
		assertEquals(String.valueOf(first.getArticleList().get(19).getId()), first.getFlag());

		service.loadDataListData(first.getFlag(), 20, System.currentTimeMillis(), "", callback);
		DataListBean rest = (DataListBean) result();
		assertEquals(first.getArticleList().get(19).getId() + 1, rest.getArticleList().get(0).getId());
		assertEquals("-1", rest.getFlag());
	}
}
