package com.normevio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevio.data.ArticleListBean;
import com.normevio.data.CommercialBean;
import com.normevio.data.Entry;
import com.normevio.data.HeadlineListBean;
import com.normevio.http.ErrorInfo;
import com.normevio.parser.HeadlineListParser;

import java.net.ServerSocket;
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
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** HttpService as the older screens call it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest {

	/**
	 * The first headline page is loaded from this saved address; later pages use RECOMMEND_MORE.
	 */
	private static final String RECOMMEND = "http://www.newsportal.example/mobiledata/xml/saveas/v3_7/recommend.xml";
	private static final String RECOMMEND_MORE = "http://www.newsportal.example/mobiledata/xml/v3_7/recommend.php";

	private StandInServer server;
	private HttpService service;
	private final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(4);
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
		Object r = results.poll(20, TimeUnit.SECONDS);
		assertTrue("no callback", r != null);
		return r;
	}

	/** Ids of the data set's articles that have the given flag, or that are in the given channel. */
	private List<Integer> dataIds(String flag, int channel) {
		List<Integer> ids = new ArrayList<Integer>();
		// Reads the live data set, so any edit a test makes to it before calling is reflected
		// here.
		for (JsonElement e : server.data().json("news").getAsJsonArray("articles")) {
			JsonObject a = e.getAsJsonObject();
			if (flag != null ? a.has(flag) : a.get("channel").getAsInt() == channel) ids.add(a.get("id").getAsInt());
		}
		return ids;
	}

	/**
	 * Takes entries of either bean's ArticleEntry type; any other Entry subtype fails the cast
	 * with ClassCastException.
	 */
	private static List<Integer> ids(List<Entry> entries) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Entry e : entries) {
			ids.add(e instanceof HeadlineListBean.ArticleEntry ? ((HeadlineListBean.ArticleEntry) e).getId()
					: ((ArticleListBean.ArticleEntry) e).getId());
		}
		return ids;
	}

	@Test
	public void headlineListPagesAfterTheLastIdOfThePreviousPage() throws Exception {
		// Example: if the headline ids are [a, b, c, d, …], a page of 2 must be [a, b] with fkid
		// "b". Sending b with RECOMMEND_MORE must give [c, d] and no focus articles.
		List<Integer> headlines = dataIds("headline", 0);
		service.loadHeadlineListData(0, 2, System.currentTimeMillis(), RECOMMEND, callback);
		HeadlineListBean first = (HeadlineListBean) result();
		assertEquals(headlines.subList(0, 2), ids(first.getArticleList()));
		assertEquals(dataIds("focus", 0).size(), first.getFocusArticleList().size());
		assertEquals(String.valueOf(headlines.get(1)), first.getFkid());

		service.loadHeadlineListData(Integer.parseInt(first.getFkid()), 2, System.currentTimeMillis(), RECOMMEND_MORE, callback);
		HeadlineListBean next = (HeadlineListBean) result();
		assertEquals(headlines.subList(2, 4), ids(next.getArticleList()));
		assertTrue(next.getFocusArticleList().isEmpty());
	}

	@Test
	public void aPictureTopicAfterTheFocusBlockJoinsTheFocusPictures() throws Exception {
		// A pic_topic that follows an empty focus_list becomes the only focus entry, a
		// FocusTopicEntry holding the topic's title.
		HeadlineListBean bean = (HeadlineListBean) new HeadlineListParser().parse("<normevio><focus_list></focus_list>"
				+ "<pic_topic><url>http://topic.example/1</url><title>Topic</title></pic_topic><fkid>7</fkid></normevio>",
				RuntimeEnvironment.getApplication());
		assertEquals(1, bean.getFocusArticleList().size());
		assertEquals("Topic", ((HeadlineListBean.FocusTopicEntry) bean.getFocusArticleList().get(0)).getTitle());
	}

	@Test
	public void channelListHoldsOnlyThatChannelsArticles() throws Exception {
		// A null flag selects by channel, so these are channel 2184's ids in data order.
		List<Integer> channel = dataIds(null, 2184);
		service.loadArticleListData(2184, 0, 20, System.currentTimeMillis(),
				"http://www.portal.example/mobiledata/xml/saveas/v3_7/channel_2184.xml", callback);
		ArticleListBean list = (ArticleListBean) result();
		assertEquals(channel, ids(list.getArticleList()));

		// the next page (command 10000) starts after the aid the screen takes from the flag
		int aid = channel.get(1);
		service.loadArticleListData(2184, aid, 20, System.currentTimeMillis(), "", callback);
		assertEquals(channel.subList(2, channel.size()), ids(((ArticleListBean) result()).getArticleList()));
	}

	@Test
	public void splashAdsComeBackWithTheDataSetsImages() throws Exception {
		service.loadCommercial(System.currentTimeMillis(), callback);
		CommercialBean bean = (CommercialBean) result();
		List<String> names = new ArrayList<String>();
		for (JsonElement e : server.data().json("news").getAsJsonArray("ads")) {
			names.add(e.getAsJsonObject().get("name").getAsString());
		}
		assertEquals(names.size(), bean.getmCommercialEntryList().size());
		for (int i = 0; i < names.size(); i++) {
			// the default host density (160 dpi) takes the 480x700 picture
			assertEquals(server.url() + "/images/ad_" + names.get(i) + "_480x700.png",
					bean.getmCommercialEntryList().get(i).getImg_url());
		}
		assertEquals(1, bean.getTopicEntry().getEnable());
	}

	@Test
	public void noServerGivesTheNetworkErrorCode() throws Exception {
		// Binding port 0 lets the system pick a free port, and closing the socket leaves nothing
		// listening there. The request is then refused, and the service reports ERROR_CODE_NET.
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		System.setProperty("normevio.server", "http://127.0.0.1:" + port);
		service.loadHeadlineListData(0, 20, System.currentTimeMillis(), RECOMMEND, callback);
		Object r = result();
		assertTrue(r instanceof ErrorInfo);
		assertEquals(HttpService.ERROR_CODE_NET, ((ErrorInfo) r).getErrorCode());
	}
}
