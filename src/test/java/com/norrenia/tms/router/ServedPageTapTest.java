/*
 * A new (signed-out) user in the page that the backend stand-in serves as pages/501.json: each
 * shortcut item, a redirect type or a function key, goes through TmsRouter to what it names.
 */
package com.norrenia.tms.router;

import static com.norrenia.tms.TmsTestViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.stubs.modules.StandInActivity;
import com.norrenia.testsupport.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The test opens page 501 through a page redirect, builds the WhiteTopBarActivity from the intent
 * that started, waits until the backend's page content is shown, and then taps each title in turn.
 * tap turns whatever each click started into one short string, so a single table holds every
 * expectation. The last entry, 返回, is expected to start nothing and to finish the screen, which
 * the final assertion checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ServedPageTapTest {
    /**
     * The rule restarts the backend for this test and points the app at it before the page is
     * requested.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** Taps the item titled title and names what it opened: a class, a stand-in route or nothing. */
    private static String tap(Activity screen, String title) {
        View item = text(screen.getWindow().getDecorView(), title);
        // Climbs from the matched text view to the nearest ancestor with a click listener, since
        // the listener sits on the item, not the text; a title that is not shown makes text return
        // null and this loop throws NullPointerException.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Three shapes: "-" when nothing started, the route plus its argument list for
        // StandInActivity, otherwise the hosted fragment's simple name or the activity's short
        // class name, which per ComponentName stays fully qualified for activities outside the app
        // package, as the login and capture entries show.
        if (intent == null) {
            return "-";
        } else if (intent.hasExtra(StandInActivity.EXTRA_ROUTE)) {
            return intent.getStringExtra(StandInActivity.EXTRA_ROUTE) + intent.getStringExtra(StandInActivity.EXTRA_ARGS);
        }
        String fragment = intent.getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT);
        return fragment != null ? fragment.substring(fragment.lastIndexOf('.') + 1) : intent.getComponent().getShortClassName();
    }

    @Test
    public void eachItemOpensWhatItNames() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TmsRouter.routeRedirect(host, "跳转", TmsRouterTest.redirect("page", "{\"id\":501}"));
        WhiteTopBarActivity screen = Robolectric.buildActivity(WhiteTopBarActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The page content arrives asynchronously; tapping only starts once the item titled 购物中心
        // is shown.
        TestBackend.await(() -> text(screen.getWindow().getDecorView(), "购物中心") != null);

        // Expectations for a signed-out user: the keys that need an account open
        // StandInLoginActivity, 小程序 starts nothing, and 返回 finishes the screen.
        String[][] taps = {
                {"页面", "PlaceholderPage"}, {"链接", "TmsShareCanGoBackFragment"}, {"本地", "TmsLocationFragment"},
                {"栏目", "cms.routeColumn[7]"}, {"文章", "cms.routeContentDetails[51]"},
                {"社区", "serviceAccount.navigationContentListActivity[301]"}, {"拍客", "procamera.navigationPaiKeInfo[12]"},
                {"商品", "TmsShareCanGoBackFragment"}, {"小程序", "-"}, {"红包", "com.norrenia.stubs.login.StandInLoginActivity"},
                {"搜索", "search.goSearchActivity[]"}, {"积分", "com.norrenia.stubs.login.StandInLoginActivity"},
                {"我的", "MyInfoFragment"}, {"扫一扫", "com.znq.zbarcode.CaptureActivity"},
                {"消息", "com.norrenia.stubs.login.StandInLoginActivity"}, {"发拍客", "procamera.routePublish[0]"},
                {"爆料", "cms.routeBaoLiao[]"}, {"发帖", "serviceAccount.routePublish[0]"}, {"发布", "com.norrenia.stubs.login.StandInLoginActivity"},
                {"热点资讯", "cms.routeHotNewsFragment[0]"}, {"百姓问政", "serviceAccount.routeDaZhouWenzhengFragment[]"},
                {"新闻线索", "clue.routeClueMainFragment[]"}, {"今天买买", "com.norrenia.stubs.login.StandInLoginActivity"},
                {"商城搜索", "TmsShareCanGoBackFragment"}, {"购物中心", "com.norrenia.stubs.login.StandInLoginActivity"},
                {"返回", "-"}};
        for (String[] expected : taps) {
            // The title is the failure message.
            assertEquals(expected[0], expected[1], tap(screen, expected[0]));
        }
        assertTrue(screen.isFinishing());
    }
}
