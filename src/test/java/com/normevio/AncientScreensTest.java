/*
 * Robolectric tests for the older screens: they send requests to a StandInServer started for the
 * app, and the tests check the parsed answers as shown. Each test builds activities itself, drives
 * them with clicks and key or touch events, and uses await to idle the main looper until the
 * answer shows, with a 10-second limit. splash runs the splash screen to its handoff and returns
 * the intent it started. State held in singletons, such as UserEntityBean and the activity lists,
 * is shared between screens, so tests that depend on it set or clear it first.
 */
package com.normevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.bean.UserEntityBean;
import com.normevio.bean.VersionBean;
import com.normevio.tools.DbManager;
import com.normevio.util.SingletonChildUtil;
import com.normevio.util.SingletonTopUtil;
import com.normevio.view.ListViewInterceptor;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The ancient screens: their DataRequestTask requests, answered by the stand-in, parsed into their beans and shown. */
@RunWith(RobolectricTestRunner.class)
public class AncientScreensTest {

	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.startForApp();
	}

	@After
	public void tearDown() {
		System.clearProperty("normevio.server");
		server.stop();
	}

	/** Runs the main looper until done answers true (the tasks answer on it). */
	private static void await(Callable<Boolean> done) throws Exception {
		// 200 rounds of idle plus 50 ms, about 10 seconds; the final assertTrue fails the test if
		// done never turned true.
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.call());
	}

	/** The ancient splash, run until it hands on: the intent it starts. */
	private static Intent splash() throws Exception {
		final CommercialsActivity splash = Robolectric.buildActivity(CommercialsActivity.class).setup().get();
		// The splash finishes when it hands on, so its next started intent is read only once
		// isFinishing is true.
		await(splash::isFinishing);
		return shadowOf(splash).getNextStartedActivity();
	}

	private static String text(ListView list, int position, int id) {
		// Builds a fresh row view for the position and reads the text view by id, so the adapter's
		// data is checked without laying out the list.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void theSplashLeadsToTheCasesOfTheFirstCategoryNewestFirstKeptOfflineAndEachOpensItsPage() throws Exception {
		// The splash hands on to CaseActivity, the cases list.
		Intent next = splash();
		assertEquals(CaseActivity.class.getName(), next.getComponent().getClassName());
		// The case screen is built from the splash's own intent, so it gets whatever extras the
		// splash set.
		final CaseActivity cases = Robolectric.buildActivity(CaseActivity.class, next).setup().get();
		final ListView list = (ListView) cases.findViewById(R.id.case_list);
		// Four cases of the first category; row 0 is the newest.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertEquals("跨境店铺的冷启动", text(list, 0, R.id.news_list_item_text_title));
		// the two categories and "自定义"
		assertEquals(3, ((LinearLayout) cases.findViewById(R.id.scrollViewLinear)).getChildCount());
		// The list is also kept in the local database under category 21 and kind "load"; column 2
		// of the stored row must include part of the newest title.
		DbManager db = new DbManager(cases).open();
		Cursor kept = db.selLoad("21", "load");
		assertTrue(kept.moveToFirst());
		assertTrue(kept.getString(2).contains("冷启动"));
		kept.close();
		db.close();

		// Tapping row 0 opens ArticleDetailActivity with that case's id, 2104, and the article
		// page then shows the same title.
		list.performItemClick(null, 0, 0);
		Intent page = shadowOf(cases).getNextStartedActivity();
		assertEquals(ArticleDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("2104", page.getStringExtra("id"));
		final ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, page).setup().get();
		// The title view is checked for null before its text is read, since it may not exist yet.
		await(() -> article.findViewById(R.id.tvTitle) != null
				&& "跨境店铺的冷启动".contentEquals(((TextView) article.findViewById(R.id.tvTitle)).getText()));
	}

	@Test
	public void aCategorysNewsAreListedAndAnEmptyCategoryShowsTheNoDataPicture() throws Exception {
		// Category 11 lists three news items; category 99 has none, so its no-data picture is
		// shown.
		Intent intent = new Intent().putExtra("nid", "11").putExtra("title", "行业");
		// The no-data picture must stay hidden while the category has items.
		TitleNewsListActivity news = Robolectric.buildActivity(TitleNewsListActivity.class, intent).setup().get();
		final ListView list = (ListView) news.findViewById(R.id.title_news_list);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("即时零售进入县城", text(list, 0, R.id.news_list_item_text_title));
		assertEquals(View.GONE, news.findViewById(R.id.nodata_img).getVisibility());

		// Same intent with a different nid, opened in a new activity.
		intent.putExtra("nid", "99");
		final TitleNewsListActivity none = Robolectric.buildActivity(TitleNewsListActivity.class, intent).setup().get();
		await(() -> none.findViewById(R.id.nodata_img).getVisibility() == View.VISIBLE);
	}

	@Test
	public void aReplyWrittenFromTheCommentsIsListedWithTheCommentItAnswers() throws Exception {
		// Marks user 1001 as signed in before the comment screens open.
		UserEntityBean.getInstance().setUserid("1001");
		UserEntityBean.getInstance().setValid(true);
		Intent intent = new Intent().putExtra("article_id", "2101").putExtra("article_title", "县域网店三年做到千万");
		// The intent carries the article's id and title to the comments screen.
		CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
		final ListView list = (ListView) comments.findViewById(R.id.comments_list);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("第二年的投放花了多少？", text(list, 0, R.id.comments_parent_content));

		// The bottom-centre control opens AddCommentsActivity.
		comments.findViewById(R.id.aticle_detail_bottom_center).performClick();
		Intent write = shadowOf(comments).getNextStartedActivity();
		assertEquals(AddCommentsActivity.class.getName(), write.getComponent().getClassName());
		final AddCommentsActivity add = Robolectric.buildActivity(AddCommentsActivity.class, write).setup().get();
		((EditText) add.findViewById(R.id.add_comments_content)).setText("谢谢分享");
		add.findViewById(R.id.text_over).performClick();
		// The add screen finishes once the server has accepted the reply.
		await(add::isFinishing);

		// A new comments screen with the same intent reloads the list, now one longer, with the
		// reply first, shown in the comment-content view rather than the parent-content one.
		CommentsActivity again = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
		final ListView list2 = (ListView) again.findViewById(R.id.comments_list);
		await(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 4);
		assertEquals("谢谢分享", text(list2, 0, R.id.comments_content));
	}

	@Test
	public void aRegisteredAccountSignsInAndBindsAThirdPartyLoginOnlyWithItsPassword() throws Exception {
		// Clears any user left in the singleton, so the registration below decides who is signed
		// in.
		UserEntityBean.getInstance().clearUserData();
		final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		((EditText) register.findViewById(R.id.register_mial_edit)).setText("old@mail.example");
		((EditText) register.findViewById(R.id.register_password_ed)).setText("secret18");
		((EditText) register.findViewById(R.id.register_name_ed)).setText("oldreader");
		register.findViewById(R.id.over_register).performClick();
		// Registration signs the user in, so the singleton holds the new id, kept for the bind
		// check.
		await(register::isFinishing);
		assertTrue(UserEntityBean.getInstance().isValid());
		String uid = UserEntityBean.getInstance().getUserid();

		UserEntityBean.getInstance().clearUserData();
		// A third-party login, given by open id, token and type, to be bound to the account just
		// registered.
		Intent qq = new Intent().putExtra("open_id", "Q77").putExtra("access_token", "t").putExtra("type", "qq");
		final BindHadEbrunActivity bind = Robolectric.buildActivity(BindHadEbrunActivity.class, qq).setup().get();
		((EditText) bind.findViewById(R.id.bind_had_emial)).setText("oldreader");
		((EditText) bind.findViewById(R.id.bind_had_password)).setText("wrong");
		bind.findViewById(R.id.bind_had_bind).performClick();
		// A wrong password is answered by a toast and the bind screen stays open.
		await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(bind.isFinishing());
		((EditText) bind.findViewById(R.id.bind_had_password)).setText("secret18");
		bind.findViewById(R.id.bind_had_bind).performClick();
		await(bind::isFinishing);
		// Binding with the right password signs in as the account registered above.
		assertEquals(uid, UserEntityBean.getInstance().getUserid());
	}

	@Test
	public void aRegisteredAccountIsKeptWithoutItsPassword() throws Exception {
		UserEntityBean.getInstance().clearUserData();
		// the screens of earlier tests are never destroyed: only this one may take the save
		SingletonTopUtil.getInstance().getActivityList().clear();
		SingletonChildUtil.getInstance().getActivityList().clear();
		final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		((EditText) register.findViewById(R.id.register_mial_edit)).setText("kept@mail.example");
		((EditText) register.findViewById(R.id.register_password_ed)).setText("secret18");
		((EditText) register.findViewById(R.id.register_name_ed)).setText("keptreader");
		register.findViewById(R.id.over_register).performClick();
		await(register::isFinishing);
		// The "user" preferences must hold the user id but no password after registering.
		assertTrue(register.getSharedPreferences("user", Context.MODE_PRIVATE).contains("userid"));
		assertFalse(register.getSharedPreferences("user", Context.MODE_PRIVATE).contains("password"));
	}

	@Test
	public void theVersionCheckOffersTheNewerVersion() throws Exception {
		SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
		// The version row starts a check; a progress dialog may show first, so the wait skips
		// ProgressDialog and stops at the offer.
		settings.findViewById(R.id.set_module_version_relative).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("电商新闻v1.8.0", shadowOf(offer).getTitle().toString());
	}

	@Test
	public void aFinishedUpdateDownloadOpensTheInstaller() throws Exception {
		// Sets the size the server reports for the new version before the check runs.
		server.data().json("ancient").getAsJsonObject("version").addProperty("size", "671089");
		SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
		settings.findViewById(R.id.set_module_version_relative).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// Accepting the offer downloads the file; the settings screen finishes and starts an
		// ACTION_VIEW intent for the installer.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(settings::isFinishing);
		assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
	}

	@Test
	public void anUpdateDownloadCutShortIsReportedAsFailed() throws Exception {
		// Port 0 picks a free port; the thread answers one connection with a header promising 2048
		// bytes but sends 1024 and closes, so the download ends early.
		ServerSocket cut = new ServerSocket(0);
		new Thread(() -> {
			// try-with-resources closes both sockets after the short reply, which ends the
			// response stream.
			try (ServerSocket listening = cut; Socket s = listening.accept()) {
				// Reads the request once, up to 4096 bytes, before replying.
				s.getInputStream().read(new byte[4096]);
				s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2048\r\n\r\n".getBytes());
				s.getOutputStream().write(new byte[1024]);
			} catch (IOException e) {
				// An I/O error ends only this thread; await then fails when the toast never
				// appears.
				throw new RuntimeException(e);
			}
		}).start();
		// The version is built by hand with the local URL instead of coming from the server.
		VersionBean version = new VersionBean();
		version.version = "v1.8.0";
		version.description = "";
		version.update_mode = "1";
		version.url = "http://127.0.0.1:" + cut.getLocalPort() + "/ebrun.apk";
		SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
		// Shows the offer dialog for the hand-built version, as a server answer would.
		settings.inflateContentViews(version);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The short read must produce the failure toast.
		await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theOlderUpdateDialogOpensTheInstallerForAFinishedDownload() throws Exception {
		server.data().json("ancient").getAsJsonObject("version").addProperty("size", "671089");
		// The older dialog is an activity given description, version and url extras; the url
		// points at the server's download path.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAppTipDialog.class).putExtra("description", "")
				.putExtra("version", "v1.8.0").putExtra("url", server.url() + "/download/normevio-v1.8.0.apk");
		UpdateAppTipDialog dialog = Robolectric.buildActivity(UpdateAppTipDialog.class, intent).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
		// read it below.
		await(() -> shadowOf(dialog).peekNextStartedActivity() != null);
		assertEquals(Intent.ACTION_VIEW, shadowOf(dialog).getNextStartedActivity().getAction());
	}

	@Test
	public void theShareSettingsStayOpenOnAVolumeKeyAndCloseOnBack() {
		SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
		settings.findViewById(R.id.set_module_share_relative).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		ShareSetActivity share = Robolectric.buildActivity(ShareSetActivity.class, next).setup().get();
		// A volume key must leave the share settings open; back must close them.
		share.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(share.isFinishing());
		share.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(share.isFinishing());
	}

	@Test
	public void theSettingsSignOutShowsNobodyAndContactUsCopiesEachRowsValue() throws Exception {
		// Starts signed in, so the log row offers sign-out.
		UserEntityBean.getInstance().setUsername("reader");
		UserEntityBean.getInstance().setValid(true);
		SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
		settings.findViewById(R.id.set_module_log_relative).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After sign-out the row's text changes to the signed-out wording.
		assertEquals("您还未登录", ((TextView) settings.findViewById(R.id.set_module_log_relative_text)).getText().toString());

		settings.findViewById(R.id.contact_us_relative).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());
		ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
		// Rows and expected values are matched by index; each click must copy the value to the
		// clipboard and name it in a toast.
		int[] rows = {R.id.aboutus_qq, R.id.aboutus_baoliao, R.id.aboutus_ad, R.id.aboutus_liuliang};
		String[] values = {"100000001", "desk@company.example", "ads@company.example", "traffic@company.example"};
		ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
		for (int i = 0; i < rows.length; i++) {
			contact.findViewById(rows[i]).performClick();
			assertEquals(values[i], clipboard.getText().toString());
			assertTrue(ShadowToast.getTextOfLatestToast().contains(values[i]));
		}
	}

	@Test
	public void aNewColumnOrderIsSavedOutlastsTheNextStartAndLeadsBackToTheCases() throws Exception {
		DbManager db = new DbManager(RuntimeEnvironment.getApplication()).open();
		// Two columns, 21 and 22, under parent 2 before the custom screen opens.
		db.addCateData("21", "2", "网店", "1", null);
		db.addCateData("22", "2", "物流", "1", null);
		db.close();
		Intent intent = new Intent().putExtra("cate_id", "2");
		CustomActivity custom = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
		ListViewInterceptor list = (ListViewInterceptor) custom.findViewById(R.id.custom_list);
		// A long press on row 0 starts a drag, and ACTION_UP at y 10000, far below the list, drops
		// it at the end, so 22 becomes first.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		long now = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 10000, 0));
		// Saving leads back to CaseActivity.
		custom.findViewById(R.id.text_over).performClick();
		assertEquals(CaseActivity.class.getName(), shadowOf(custom).getNextStartedActivity().getComponent().getClassName());

		// Running the splash again checks that the new order outlasts a restart: table catetest
		// must still hold two rows, with 22 first.
		splash();
		// db was closed above and is reopened on the same object.
		db.open();
		assertEquals("22", db.getFirstSortId("2", "catetest"));
		assertEquals(2, db.getOneParent("2", "catetest").getCount());
		db.close();
	}

	@Test
	public void savingTheColumnOrderAgainKeepsOneRowPerColumn() throws Exception {
		DbManager db = new DbManager(RuntimeEnvironment.getApplication()).open();
		db.addCateData("21", "2", "网店", "1", null);
		db.addCateData("22", "2", "物流", "1", null);
		db.close();
		// Opened with no change to the order, so only the repeated save is tested.
		CustomActivity custom = Robolectric.buildActivity(CustomActivity.class, new Intent().putExtra("cate_id", "2")).setup().get();
		custom.findViewById(R.id.text_over).performClick();
		// Saving twice must not duplicate rows: parent 2 still has exactly two.
		custom.findViewById(R.id.text_over).performClick();
		db.open();
		assertEquals(2, db.getOneParent("2", "catetest").getCount());
		db.close();
	}
}
