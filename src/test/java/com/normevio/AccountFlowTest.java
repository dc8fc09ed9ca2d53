/*
 * Robolectric tests for the account, favourites, comment, column, search, app-download and message
 * flows, run against a StandInServer started for the app. HttpService is built by Robolectric and
 * registered so that binding to it returns its own binder, letting the screens under test reach
 * the same object the tests call directly. Direct service calls hand results to a callback that
 * queues them, and each test takes them with a 20-second poll. Screen tests instead idle the main
 * looper in 50 ms steps until a Settings value or a view changes.
 */
package com.normevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.normevio.activity.ArticleDetailActivityTest;
import com.normevio.activity.CommentActivity;
import com.normevio.activity.CommentActivityTest;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.bean.UserEntityBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.ArticleCommentListEntry;
import com.normevio.data.CollectEntry;
import com.normevio.data.ColumnBean;
import com.normevio.data.ColumnListBean;
import com.normevio.data.RegisterBean;
import com.normevio.data.SearchEntry;
import com.normevio.service.DownloadAppService;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.view.PullToRefreshLinearLayout;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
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
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** Registration and sign-in through the account screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

	private StandInServer server;
	private HttpService service;
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
	/**
	 * Holds at most four results; each test polls every result it triggers, so the queue never
	 * fills.
	 */
	private final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(4);
	private final IHttpServiceCallback callback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object result) {
			// add rather than put: if the queue were full this throws IllegalStateException on the
			// delivering thread instead of blocking it.
			results.add(result);
		}
	};

	@Before
	public void setUp() throws Exception {
		server = StandInServer.startForApp();
		service = Robolectric.setupService(HttpService.class);
		// Any bindService for HttpService from the application now gets this instance's binder, so
		// screens and tests share one service.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), HttpService.class), service.onBind(new Intent()));
	}

	@After
	public void tearDown() {
		System.clearProperty("normevio.server");
		server.stop();
		// Clears cached data a test left, such as the user id the registration test reads through
		// CacheDataSource.getUserId.
		CacheDataSource.clearCache();
	}

	private RegisterBean sendCode(String mobile, String type, String username) throws InterruptedException {
		service.sendMsg(mobile, type, username, callback);
		// Waits at most 20 seconds; on timeout poll returns null, the cast keeps it null, and the
		// caller's getCode then fails with a NullPointerException.
		return (RegisterBean) results.poll(20, TimeUnit.SECONDS);
	}

	/** Runs the main looper until key is set in Settings (the screens answer on it). */
	private String awaitSetting(String key) throws InterruptedException {
		// Up to 200 rounds of idle plus a 50 ms sleep, about 10 seconds; returns the value, or
		// null if it never appears.
		for (int i = 0; i < 200 && Settings.getString(resolver, key) == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return Settings.getString(resolver, key);
	}

	@Test
	public void theRightSmsCodeRegistersAndSignsTheNewUserIn() throws Exception {
		// Asks the server for a code for the new number with type "0"; the reply's code must be
		// 119 and its msg carries the code the screen is given.
		RegisterBean sms = sendCode("13900000009", "0", "newreader");
		assertEquals("119", sms.getCode());

		// The extras name the registration screen as the caller and carry the account details; msg
		// holds the expected code, the same value typed in below.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeVerificationActivity.class)
				.putExtra("from", "RegisteredActivity").putExtra("username", "newreader")
				.putExtra("phonenum", "13900000009").putExtra("pwd", "s3cret-pw").putExtra("msg", sms.getMsg());
		Activity screen = Robolectric.buildActivity(CodeVerificationActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.et_code)).setText(sms.getMsg());
		screen.findViewById(R.id.commit_tv).performClick();

		String uid = awaitSetting("userUid");
		// The uid must be numeric and above 1002; a non-numeric value fails with
		// NumberFormatException before the assertion message is used.
		assertTrue("signed in after registering", uid != null && Integer.parseInt(uid) > 1002);
		assertEquals("newreader", Settings.getString(resolver, "userName"));
		assertEquals("13900000009", Settings.getString(resolver, "userMobile"));
		assertEquals("the newer screens' user too", uid, CacheDataSource.getUserId());
		assertTrue(screen.isFinishing());

		// the number is taken now: a second registration with it is refused
		assertEquals("120", sendCode("13900000009", "0", "another").getCode());
	}

	@Test
	public void aWrongCodeRegistersNobody() throws Exception {
		RegisterBean sms = sendCode("13900000010", "0", "wrongcode");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeVerificationActivity.class)
				.putExtra("from", "RegisteredActivity").putExtra("username", "wrongcode")
				.putExtra("phonenum", "13900000010").putExtra("pwd", "pw").putExtra("msg", sms.getMsg());
		Activity screen = Robolectric.buildActivity(CodeVerificationActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.et_code)).setText("x" + sms.getMsg());
		screen.findViewById(R.id.commit_tv).performClick();
		// One idle runs whatever the click posted before the unchanged state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(Settings.getString(resolver, "userUid"));
		assertTrue(!screen.isFinishing());
	}

	@Test
	public void afterTheRightCodeOpensTheNewPasswordTheCodeScreensBackStillWorks() throws Exception {
		// Coming from the login screen, a matching code leads on to UpdatePasswordActivity instead
		// of registering.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeVerificationActivity.class)
				.putExtra("from", "LoginActivity").putExtra("phonenum", "13800000001").putExtra("msg", "246810");
		Activity screen = Robolectric.buildActivity(CodeVerificationActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.et_code)).setText("246810");
		screen.findViewById(R.id.commit_tv).performClick();
		assertEquals(UpdatePasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The back button inside the header must still finish the screen after it started the next
		// one.
		screen.findViewById(R.id.verificationcode_header).findViewById(R.id.header_img_back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void favouritesSyncedOnOneDeviceReachAnotherUntilDeleted() throws Exception {
		// Two favourites in the XML form the sync call sends: id 5012 with category 1, and id t7
		// with category 2; CDATA keeps the titles as written.
		String collections = "<ebnews>\r\n<collect>\r\n<id>5012</id>\r\n<title><![CDATA[社区超市]]></title>\r\n"
				+ "<category>1</category>\r\n</collect>\r\n<collect>\r\n<id>t7</id>\r\n<title><![CDATA[专题]]></title>\r\n"
				+ "<category>2</category>\r\n</collect>\r\n</ebnews>";
		service.synchronousFavoriteData("1001", collections, "", callback);
		// This result is discarded; only the favourites the server now stores matter.
		results.poll(20, TimeUnit.SECONDS);

		// another device of the same user, holding nothing yet, gets both
		service.synchronousFavoriteData("1001", "", "", callback);
		List<?> both = (List<?>) results.poll(20, TimeUnit.SECONDS);
		// Both favourites come back; the second, sent as t7, reads back with id 7 and category 2.
		assertEquals(2, both.size());
		assertEquals(7, ((CollectEntry) both.get(1)).getId());
		assertEquals(2, ((CollectEntry) both.get(1)).getCategory());

		// Deleting 5012 must leave only the other favourite for the next sync.
		service.deleteFavoriteData("1001", "5012", callback);
		results.poll(20, TimeUnit.SECONDS);
		service.synchronousFavoriteData("1001", "", "", callback);
		List<?> left = (List<?>) results.poll(20, TimeUnit.SECONDS);
		assertEquals(1, left.size());
		assertEquals("专题", ((CollectEntry) left.get(0)).getTitle());
	}

	@Test
	public void aPostedCommentHeadsItsArticlesListAndPagesByTime() throws Exception {
		// The commit reports through an ErrorInfo whose code must be 103.
		service.commitComment("1002", 0, 5011, "", "", 0, "", "说得好", "0", callback);
		assertEquals(103, ((com.normevio.http.ErrorInfo) results.poll(20, TimeUnit.SECONDS)).getErrorCode());

		// An empty start time and a page size of 1: the single comment must be the new one, shown
		// under the name editor.
		service.loadArticleCommentListData(5011, "", 1, System.currentTimeMillis(), callback);
		ArticleCommentListEntry first = (ArticleCommentListEntry) results.poll(20, TimeUnit.SECONDS);
		assertEquals("editor", first.getCommentsList().get(0).getUsername());

		// Passing that comment's time as the start asks for older comments; with a page size of 10
		// only one remains.
		service.loadArticleCommentListData(5011, first.getCommentsList().get(0).getTime(), 10, System.currentTimeMillis(), callback);
		ArticleCommentListEntry older = (ArticleCommentListEntry) results.poll(20, TimeUnit.SECONDS);
		assertEquals(1, older.getCommentsList().size());
		assertEquals("按时段收费合理", older.getCommentsList().get(0).getContent());
	}

	@Test
	public void aColumnsArticlesPageAfterTheFlag() throws Exception {
		service.loadColumnList(callback);
		ColumnBean columns = (ColumnBean) results.poll(20, TimeUnit.SECONDS);
		assertEquals(3, columns.getColumnList().size());
		assertEquals(5012, columns.getColumnList().get(0).getA_id());

		// Column 61, start flag "0" and page size 2: the reply is a map with the page under
		// "entry", and its flag "5010" is passed back to fetch the next page.
		service.loadColumnListData(61, "0", 2, "", System.currentTimeMillis(), callback);
		ColumnListBean first = (ColumnListBean) ((java.util.Map<?, ?>) results.poll(20, TimeUnit.SECONDS)).get("entry");
		assertEquals(2, first.getColumnEntryList().size());
		assertEquals("5010", first.getFlag());
		// The second page from flag 5010 holds one article, 5008, and its flag is "-1".
		service.loadColumnListData(61, first.getFlag(), 2, "", System.currentTimeMillis(), callback);
		ColumnListBean next = (ColumnListBean) ((java.util.Map<?, ?>) results.poll(20, TimeUnit.SECONDS)).get("entry");
		assertEquals(1, next.getColumnEntryList().size());
		assertEquals(5008, next.getColumnEntryList().get(0).getId());
		// the last page says so, and the column's load more asks no further
		assertEquals("-1", next.getFlag());
	}

	@Test
	public void searchFindsTheMatchingCompanyAndArticlesOrNothing() throws Exception {
		// Word, page "1" and page size "20" are all strings; a matching word returns the company
		// entry and its articles, 5012 first.
		service.loadSearchData("超市", "1", "20", System.currentTimeMillis(), callback);
		SearchEntry found = (SearchEntry) results.poll(20, TimeUnit.SECONDS);
		assertEquals("鲜邻超市", found.getSearchCorpEntry().getCname());
		assertEquals(5012, found.getSearchArticleEntryList().get(0).getId());

		// A word with no match still yields a SearchEntry, with a null company and an empty,
		// non-null article list.
		service.loadSearchData("没有这个词", "1", "20", System.currentTimeMillis(), callback);
		found = (SearchEntry) results.poll(20, TimeUnit.SECONDS);
		assertNull(found.getSearchCorpEntry());
		assertTrue(found.getSearchArticleEntryList().isEmpty());
	}

	@Test
	public void searchingTheSameWordAgainListsItsArticlesOnceAndARowOpensItsOwnArticle() throws Exception {
		final SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		final EditText word = (EditText) screen.findViewById(R.id.header_search_content);
		final ListView list = screen.getListView();
		final View progress = screen.findViewById(R.id.progressBar);
		shadowOf(screen).setCurrentFocus(word);
		// Two passes search the same word; the final count shows the second search replaced the
		// rows instead of adding to them.
		for (int pass = 0; pass < 2; pass++) {
			// the first page's footer asks for a second page; its empty answer ends the list before the word is searched again
			ArticleDetailActivityTest.waitFor(() -> progress.getVisibility() != View.VISIBLE && (list.getAdapter() == null
					|| ((MoreListAdapterWrapper) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())
							.getFootMoreViewFlag() == MoreListAdapterWrapper.VIEW_FLAG_SHOWALL));
			word.setText("社区");
			word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
			// The spinner hides once the search answer has been handled.
			ArticleDetailActivityTest.waitFor(() -> progress.getVisibility() != View.VISIBLE);
		}
		// the plain header, the two articles and the list footer
		assertEquals(4, list.getAdapter().getCount());
		// the first article row, under the header, opens that article
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		// The click position is offset by the header count, so the started intent must carry 5012,
		// the first matching article.
		assertEquals("5012", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void recommendedAppsFillAFirstPageOfTenAndTheFirstDownloads() throws Exception {
		// a device with its SD card in (without one, getDir's MODE_WORLD_READABLE is refused above API 23)
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// The list stays hidden until the apps arrive, so its visibility is the signal to stop
		// idling.
		AppsActivity screen = Robolectric.buildActivity(AppsActivity.class).setup().get();
		for (int i = 0; i < 200 && screen.getListView().getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// ten apps and the "load more" footer, drawn under the tabs
		assertEquals(11, screen.getListView().getAdapter().getCount());
		// A child count above zero shows the list was laid out, not only filled.
		assertTrue(screen.getListView().getChildCount() > 0);
		// 下载 fetches the first app's file, and the app is then offered to install
		final ListView list = screen.getListView();
		// The status control of a freshly built row 0 view starts the download service.
		list.getAdapter().getView(0, null, list).findViewById(R.id.apps_item_status).performClick();
		List<Intent> started = shadowOf(screen).getAllStartedServices();
		// Robolectric only records started services, so the last one is built from its intent and
		// given a start command by hand, with flags 0 and start id 1.
		Robolectric.buildService(DownloadAppService.class, started.get(started.size() - 1)).create().startCommand(0, 1);
		final NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
		// Checks every posted notification for the install-offer text.
		final Callable<Boolean> installOffered = () -> shadowOf(notifications).getAllNotifications().stream()
				.anyMatch(n -> "下载完成，点击安装".contentEquals(shadowOf(n).getContentText()));
		for (int i = 0; i < 200 && !installOffered.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(installOffered.call());
		// Building row 0 again must show the install label once the download has finished.
		assertEquals("安装", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.apps_item_right)).getText().toString());
	}
	@Test
	public void theAppsOwnAccountSignsInAndAWrongPasswordDoesNot() throws Exception {
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Runs the screen's posted start-up work before the fields are filled.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) screen.findViewById(R.id.login_username)).setText("reader");
		((EditText) screen.findViewById(R.id.login_pwd)).setText("wrong");
		screen.findViewById(R.id.login_tv).performClick();
		View progress = screen.findViewById(R.id.login_progressbar);
		// Waits while the login spinner shows, i.e. until the wrong password's answer has been
		// handled.
		for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A refused password leaves no user id and keeps the screen open.
		assertNull(Settings.getString(resolver, "userUid"));
		assertTrue(!screen.isFinishing());

		((EditText) screen.findViewById(R.id.login_pwd)).setText("reader2026");
		screen.findViewById(R.id.login_tv).performClick();
		// The right password signs in user 1001 and fills name and mobile from the account.
		assertEquals("1001", awaitSetting("userUid"));
		assertEquals("reader", Settings.getString(resolver, "userName"));
		assertEquals("13800000001", Settings.getString(resolver, "userMobile"));
		// the ancient screens, which open this screen as command 127000, know the user too
		assertEquals("1001", UserEntityBean.getInstance().getUserid());
		assertTrue(UserEntityBean.getInstance().isValid());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theUserSignedInThroughLoginActivityCommentsOnTheNewerScreensUntilSignedOut() throws Exception {
		// The comment screen comes from CommentActivityTest; its bottom bar holds the text box at
		// child 0 and the send control at child 1.
		CommentActivity comments = CommentActivityTest.open();
		RecyclerView list = comments.findViewById(R.id.rvComment);
		ViewGroup bottom = CommentActivityTest.bottom(comments);
		((EditText) bottom.getChildAt(0)).setText("自提柜也要跟上。");
		bottom.getChildAt(1).performClick();
		// Sending while signed out starts the login screen instead of posting.
		Intent login = shadowOf(comments).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		// The login screen is built from that same intent, so any extras the comment screen set
		// reach it.
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((EditText) screen.findViewById(R.id.login_username)).setText("reader");
		((EditText) screen.findViewById(R.id.login_pwd)).setText("reader2026");
		screen.findViewById(R.id.login_tv).performClick();
		ArticleDetailActivityTest.waitFor(screen::isFinishing);

		// back on the comments, the same tap posts as the signed-in user
		bottom.getChildAt(1).performClick();
		// Waits until the list holds three items, the count after the post.
		ArticleDetailActivityTest.waitFor(() -> list.getAdapter().getItemCount() == 3);
		// A measure and a layout at 480 by 1600 are needed before getChildAt returns row views.
		list.measure(0, 0);
		list.layout(0, 0, 480, 1600);
		// Walks the first row's view tree to the text view that shows the author name.
		ViewGroup first = (ViewGroup) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0);
		assertEquals("reader", ((TextView) first.getChildAt(0)).getText().toString());

		// 退出登录 on the older personal page signs the newer screens out too
		PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		// Signs out from the older personal page while the newer comment screen is still open.
		personal.findViewById(R.id.logout_tv).performClick();
		// Confirms the sign-out dialog with its positive button; the idle runs what the
		// confirmation posts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!UserEntityBean.getInstance().isValid());
		((EditText) bottom.getChildAt(0)).setText("再说一句。");
		bottom.getChildAt(1).performClick();
		Intent again = shadowOf(comments).getNextStartedActivity();
		// A null intent maps to null, so a missing start fails the assertion instead of throwing.
		assertEquals(LoginActivity.class.getName(), again == null ? null : again.getComponent().getClassName());
	}

	@Test
	public void mySignedInMessagesFillTheList() throws Exception {
		// Puts the signed-in user id straight into Settings, skipping the login screen.
		Settings.putString(resolver, "userUid", "1001");
		MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
		for (int i = 0; i < 200 && screen.getListView().getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// the data set's three messages and the list footer, drawn
		assertEquals(4, screen.getListView().getAdapter().getCount());
		// A child count above zero shows the rows were drawn, not only counted.
		assertTrue(screen.getListView().getChildCount() > 0);
	}

	@Test
	public void messagesOpenedSignedOutFillTheListOnAPullAfterSigningIn() throws Exception {
		// not made visible: its spinner, which nothing hides while the user signs in, would keep the looper busy
		MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).create().start().resume().get();
		// login keeps the last intent polled; the loop ends as soon as the messages screen starts
		// one.
		Intent login = null;
		for (int i = 0; i < 200 && (login = shadowOf(screen).getNextStartedActivity()) == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals(LoginActivity.class.getName(), login == null ? null : login.getComponent().getClassName());
		// Signs in on a screen built from the intent the messages screen started.
		LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) signIn.findViewById(R.id.login_username)).setText("reader");
		((EditText) signIn.findViewById(R.id.login_pwd)).setText("reader2026");
		signIn.findViewById(R.id.login_tv).performClick();
		assertEquals("1001", awaitSetting("userUid"));

		((PullToRefreshLinearLayout) screen.findViewById(R.id.message_listContainer)).refresh();
		// The list should fill after the pull, waited for as in the signed-in case.
		for (int i = 0; i < 200 && screen.getListView().getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Three messages plus the footer, as when the screen opens signed in.
		assertEquals(4, screen.getListView().getAdapter().getCount());
	}

	@Test
	public void anAlbumPictureThatCannotBeReadLeavesThePersonalPageOpen() throws Exception {
		// A signed-in user, so the personal page opens with its picture choices.
		Settings.putString(resolver, "userUid", "1001");
		PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		// Tapping the picture opens a popup of choices; its button2 starts the album picker.
		screen.findViewById(R.id.personalinfo_head_picture).performClick();
		PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		choice.getContentView().findViewById(R.id.button2).performClick();
		Intent album = shadowOf(screen).getNextStartedActivity();
		// a picture the album still lists, though its file is gone
		File picture = new File(screen.getFilesDir(), "album.jpg");
		// Hands the screen an album result pointing at a file that was never created.
		shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// No further screen is started for the unreadable picture, and the page stays open.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(!screen.isFinishing());
	}
}
