/*
 * The web pages that a "link" redirect opens (TmsShareCanGoBackFragment over VoteWebFragment, in
 * the white-top-bar screen): the page loads its url and its JavaScript objects answer; the login
 * info reaches only the app's own pages; location and pay end in the page's callback; the share
 * sheet shows the page; back walks the page's history first.
 */
package com.norrenia.core.common_components.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ds.datacolleciton.constant.Constants;
import com.ds.http.utils.GsonUtils;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.ShareManager;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.norrenia.tms.router.TmsRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/**
 * open routes a "link" redirection from a plain host activity. It takes the intent the host
 * started, builds WhiteTopBarActivity from that intent, and keeps the activity and the WebView
 * that VoteWebFragment's AgentWeb created. The page's JavaScript objects are taken from the
 * WebView's shadow by the names AndroidNative and login, and the test calls them directly, as the
 * page would. lastScript idles the main looper before it reads the last evaluated script, so
 * scripts posted to the main thread are seen. finishLoading calls the client's onPageFinished by
 * hand, because Robolectric's WebView loads no content.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public TestBackend backend = new TestBackend();
    private String page;
    /**
     * Replaced on every call to open, so later steps in a test act on the page opened last.
     */
    private WhiteTopBarActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        page = backend.server().getBaseUrl() + "files/web/bridge.html";
    }

    /** Opens url as a "link" redirect does. */
    private void open(String url) {
        // A bare host is enough: routeRedirect only starts an intent from it, and the shadow hands
        // that intent back.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TmsRouter.routeRedirect(host, "", GsonUtils.getGson().fromJson(
                "{\"type\":\"link\",\"related_data\":{\"url\":\"" + url + "\"}}", RedirectionModel.class));
        Intent intent = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(WhiteTopBarActivity.class, intent).setup().get();
        // The cast fixes which fragment the link route must put into core_frame_content; any other
        // class fails here.
        VoteWebFragment fragment = (VoteWebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.core_frame_content);
        webView = fragment.getAgentWeb().getWebCreator().get();
    }

    private VoteWebFragment.MyJavascriptInterface nativeObject() {
        return (VoteWebFragment.MyJavascriptInterface) shadowOf(webView).getJavascriptInterface("AndroidNative");
    }

    private LoginPayJsInterface loginObject() {
        return (LoginPayJsInterface) shadowOf(webView).getJavascriptInterface("login");
    }

    private String lastScript() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private void finishLoading() {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
    }

    @Test
    public void pageLoadsAndItsBridgeAnswers() throws Exception {
        open(page);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals("norrenia", nativeObject().getScheme());
        assertTrue(nativeObject().hasNavigationBar());
        nativeObject().getTodayRunData("{\"js_func\":\"ran\"}");
        // getTodayRunData answers through the function named in js_func, here ran, called with 0.
        assertEquals("ran(0)", lastScript());

        // redirectUrl does not navigate this WebView. It starts a new WhiteTopBarActivity that
        // hosts CanGoBackWebFragment, with the url in its arguments under
        // BaseAndroidWebFragment_web_url.
        nativeObject().redirectUrl(page + "?page=new");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CanGoBackWebFragment.class.getName(), intent.getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT));
        assertEquals(page + "?page=new", intent.getBundleExtra(WhiteTopBarActivity.EXTRA_ARGS).getString("BaseAndroidWebFragment_web_url"));
    }

    @Test
    public void loginInfoReachesOnlyTheAppsPages() {
        open(page);
        // The login script runs only once a page has finished. No user is set yet, so it defines
        // window.DfsxNative with isLogin false.
        finishLoading();
        assertTrue(lastScript(), lastScript().contains("window.DfsxNative={") && lastScript().contains("isLogin: false"));
        Account account = GsonUtils.getGson().fromJson("{\"user\":{\"id\":10001}}", Account.class);
        // Setting a user sends the page a new script with isLogin true and the token, with no
        // further finishLoading.
        AppUserManager.getInstance().setUser(account, "token-10001");
        assertTrue(lastScript(), lastScript().contains("isLogin: true") && lastScript().contains("userToken:'token-10001'"));

        // Each open makes a new WebView, whose last script starts out null. Finishing a page on an
        // outside host must leave it that way.
        open("http://elsewhere.invalid/page.html");
        finishLoading();
        assertNull(lastScript());
        // a url that only holds the app's address, or an outside page that the app's page leads to
        open("http://elsewhere.invalid/page.html?from=" + page);
        finishLoading();
        assertNull(lastScript());
        // open never calls finishLoading, so no script has run on this WebView yet. finishLoading
        // then reports the outside url taken from getUrl, so it is the finished url, not the first
        // page, that keeps the script away.
        open(page);
        webView.loadUrl("http://elsewhere.invalid/page.html");
        finishLoading();
        assertNull(lastScript());
    }

    @Test
    public void locationIsLocatedAndHandedToThePage() throws Exception {
        open(page);
        nativeObject().getCurrentLocation("{\"js_func\":\"located\"}");
        // The position and the address arrive after the call returns, so the test waits for a
        // script. The callback then gets lat, lng and address as a single JSON object.
        TestBackend.await(() -> lastScript() != null);
        assertEquals("located({\"lat\":0.5,\"lng\":0.5,\"address\":\"诺伦省北湾市海港区灯塔路12号\"})", lastScript());
    }

    @Test
    public void thirdPayEndsUnpaidAndTellsThePage() {
        // Pay needs a signed-in user, so sign-in comes before the page is opened.
        backend.signIn();
        open(page);
        // an order the server refuses is only toasted, and the next pay tells its own callback
        loginObject().thirdPay("{\"js_func\":\"refused\"}");
        // The test waits on the toast, because the refused pay leaves no script to wait for.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        loginObject().thirdPay("{\"js_func\":\"paid\",\"order_sn\":\"N-1\"}");
        TestBackend.await(() -> lastScript() != null);
        // The pay ends unpaid: the callback's first argument is false, and a quoted second
        // argument follows. The server still stores order N-1.
        assertTrue(lastScript(), lastScript().startsWith("paid(false,'"));
        assertTrue(backend.server().getStore().object("web/orders.json").has("N-1"));

        // a second pay before the first has ended: the page's latest callback is told
        loginObject().thirdPay("{\"js_func\":\"first\",\"order_sn\":\"N-2\"}");
        // At this point the N-1 answer is still the last script, so lastScript is not null inside
        // the wait. The wait ends only when the script is second's.
        loginObject().thirdPay("{\"js_func\":\"second\",\"order_sn\":\"N-3\"}");
        TestBackend.await(() -> lastScript().startsWith("second(false,'"));
    }

    @Test
    public void sharePopupShowsThePagesTitleAndUrl() throws Exception {
        open(page);
        nativeObject().showShareMenu();
        // The main looper is idled so that whatever showShareMenu queued there has run before the
        // top bar's right text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        TextView share = activity.getTopBarRightText();
        assertEquals(View.VISIBLE, share.getVisibility());

        share.performClick();
        // The share sheet is a PopupWindow; the shadow application keeps the latest one that was
        // shown.
        View sheet = latestPopup().getContentView();
        assertEquals(webView.getTitle(), text(sheet, R.id.core_share_text_title));
        assertEquals(page, text(sheet, R.id.core_share_text_url));
        // Tapping wechat records the share in ShareManager.SHARED. The last entry must be wechat,
        // with a thumbnail that exists as a file on disk.
        sheet.findViewById(R.id.core_share_wechat).performClick();
        Map.Entry<Constants.SHARE, ShareContent> shared = ShareManager.SHARED.get(ShareManager.SHARED.size() - 1);
        assertEquals(Constants.SHARE.wechat, shared.getKey());
        assertTrue(new File(shared.getValue().thumb).isFile());

        // updateShareData replaces the title and link that the sheet shows the next time the share
        // text is tapped.
        nativeObject().updateShareData("{\"title\":\"活动\",\"desc\":\"d\",\"link\":\"http://m.invalid/a\",\"imgUrl\":\"\"}");
        share.performClick();
        sheet = latestPopup().getContentView();
        assertEquals("活动", text(sheet, R.id.core_share_text_title));
        assertEquals("http://m.invalid/a", text(sheet, R.id.core_share_text_url));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void backStepsThroughHistoryBeforeLeaving() {
        open(page);
        // There are two history entries, page and page=2. The first back returns to page and keeps
        // the activity; the second, with no history left, finishes the activity.
        shadowOf(webView).pushEntryToHistory(page);
        shadowOf(webView).pushEntryToHistory(page + "?page=2");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(page, webView.getUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
