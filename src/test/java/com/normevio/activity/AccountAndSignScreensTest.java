/*
 * Exercises account deletion, the daily sign-in record and the sign code screen against the local
 * server. They wait on asynchronous replies with ArticleDetailActivityTest.waitFor, which idles
 * the main looper. startServer starts the server before each test, and stopServer stops it,
 * removes the normevio.server property and clears the CacheDataSource cache. Tests that do not
 * exercise login set the user through CacheDataSource directly, and signIn drives LoginActivity
 * when the login flow itself matters.
 */
package com.normevio.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.normevio.LoginActivity;
import com.normevio.MoreActivity;
import com.normevio.R;
import com.normevio.bean.SignCodeDataBean;
import com.normevio.bean.UserEntityBean;
import com.normevio.common.banner.BGABanner;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.service.HttpService;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.SignInEndpoints;
import server.StandInServer;

/** The account-deletion, daily sign-in and sign code screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSignScreensTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("normevio.server");
        // Without this clear, the cached user id and token would carry into the next test.
        CacheDataSource.clearCache();
    }

    @Test
    public void anEndedAccountIsRefusedAtTheNextSignIn() throws Exception {
        // Only this test binds HttpService; it is the one that goes through LoginActivity and
        // AccountLogoutActivity.
        HttpService service = Robolectric.setupService(HttpService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), HttpService.class), service.onBind(new Intent()));
        // waitFor gives up silently after its limit, so the later assertions are what catch a
        // sign-in or logout that did not complete.
        ArticleDetailActivityTest.waitFor(signIn()::isFinishing);
        AccountLogoutActivity screen = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        ArticleDetailActivityTest.waitFor(() -> screen.findViewById(R.id.tvLogout) != null);
        screen.findViewById(R.id.tvLogout).performClick();
        ArticleDetailActivityTest.waitFor(screen::isFinishing);
        // Once the deletion request has finished and the screen has closed, the cached user id
        // must be gone.
        assertNull(CacheDataSource.getUserId());
        // the older screens show nobody signed in
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("登录", ((TextView) more.findViewById(R.id.user_name)).getText().toString());
        assertFalse(UserEntityBean.getInstance().isValid());

        // Signing in again with the same credentials must now be refused: a popup shows 用户名或密码错误
        // and the login screen stays open.
        LoginActivity login = signIn();
        ArticleDetailActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("用户名或密码错误", ((TextView) prompt.getContentView().findViewById(R.id.prompt_txt)).getText().toString());
        assertFalse(login.isFinishing());
    }

    /**
     * Builds a fresh LoginActivity, fills in the user name and password and clicks the login
     * button. The request completes later, so callers wait on the returned activity's state.
     */
    private static LoginActivity signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("reader");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("reader2026");
        login.findViewById(R.id.login_tv).performClick();
        return login;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDailySignInIsRecordedForTheSignedInUser() throws Exception {
        // A cached token stands for a signed-in user, and the screen's progress view hides once
        // the sign-in request completes.
        CacheDataSource.setUserToken("tok-reader");
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View progress = screen.findViewById(R.id.progress);
        ArticleDetailActivityTest.waitFor(() -> progress.getVisibility() == View.GONE);
        // The server keeps sign-ins as a map from user id to a set of day strings. User 1001 must
        // hold exactly today's date in LocalDate's ISO form.
        Map<String, Set<String>> signIns = (Map<String, Set<String>>) server.data().state().get(SignInEndpoints.SIGN_INS);
        assertEquals(Set.of(LocalDate.now().toString()), signIns.get("1001"));
    }

    @Test
    public void theOrdersSignCodeFillsTheBannerForItsOwnerOnly() throws Exception {
        // Order 5001 for user 1001 must yield exactly one banner page, showing the holder's name
        // and the code prefixed by 签到码：.
        CacheDataSource.setUserId("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignCodeActivity.class)
                .putExtra("INTENT_ORDER_NUMBER", "5001");
        SignCodeActivity screen = Robolectric.buildActivity(SignCodeActivity.class, intent).setup().get();
        ViewPager pager = ((BGABanner) screen.findViewById(R.id.xBanner)).getViewPager();
        ArticleDetailActivityTest.waitFor(() -> pager.getChildCount() == 1);
        assertEquals(1, pager.getChildCount());
        View code = pager.getChildAt(0);
        assertEquals("王小明", ((TextView) code.findViewById(R.id.tvCodeName)).getText().toString());
        assertEquals("签到码：QD5001", ((TextView) ((ViewGroup) code).getChildAt(2)).getText().toString());

        // The same intent with user 1002 must show the no-data container reading 暂无签到码 instead of
        // any code.
        CacheDataSource.setUserId("1002");
        SignCodeActivity other = Robolectric.buildActivity(SignCodeActivity.class, intent).setup().get();
        TextView noData = other.findViewById(R.id.tvNoData);
        ArticleDetailActivityTest.waitFor(() -> ((View) noData.getParent()).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, ((View) noData.getParent()).getVisibility());
        assertEquals("暂无签到码", noData.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the codes' texts are drawn into the saved picture
    public void theSavedSignCodeIsTheOneShownNotTheNextOne() throws Exception {
        CacheDataSource.setUserId("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignCodeActivity.class)
                .putExtra("INTENT_ORDER_NUMBER", "5001");
        SignCodeActivity screen = Robolectric.buildActivity(SignCodeActivity.class, intent).setup().get();
        ViewPager pager = ((BGABanner) screen.findViewById(R.id.xBanner)).getViewPager();
        ArticleDetailActivityTest.waitFor(() -> pager.getChildCount() == 1);
        List<SignCodeDataBean.SignCodeData> codes = new ArrayList<>();
        for (String name : new String[]{"王小明", "李小红"}) {
            // Each code gets its sign code from the list size right after it is added, so the two
            // codes become QD1 and QD2.
            codes.add(new SignCodeDataBean.SignCodeData());
            codes.get(codes.size() - 1).setName(name);
            codes.get(codes.size() - 1).setSign_code("QD" + codes.size());
        }
        screen.showLoadData(codes);
        // the pager shows the first code and binds the second page ahead, after it
        ArticleDetailActivityTest.waitFor(() -> pager.getChildCount() == 2 && name(pager.getChildAt(1)).length() > 0);
        // The ViewPager's child order need not match page order, so the page on screen is picked
        // by its name.
        View shown = name(pager.getChildAt(0)).equals("王小明") ? pager.getChildAt(0) : pager.getChildAt(1);
        assertEquals(0, pager.getCurrentItem());

        // Granting the storage permission and fixing the next insert id make the saved image's URI
        // predictable. The output stream registered for entry 1 of EXTERNAL_CONTENT_URI captures
        // the saved bytes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(screen.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        screen.findViewById(R.id.tvBtnSave).performClick();
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The expected bytes are a quality-100 JPEG of the shown page's AndroidUtil.myShot bitmap.
        // Equal bytes show the save used the first page rather than the second page bound ahead of
        // it.
        AndroidUtil.myShot(shown).compress(Bitmap.CompressFormat.JPEG, 100, expected);
        assertArrayEquals(expected.toByteArray(), saved.toByteArray());
    }

    private static String name(View code) {
        return ((TextView) code.findViewById(R.id.tvCodeName)).getText().toString();
    }
}
