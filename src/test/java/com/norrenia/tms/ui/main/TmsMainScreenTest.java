/*
 * The main screen from the backend stand-in: the home page that the main settings name, with its
 * footer tabs, header, body and background; the preview refetch and the preview-over answer;
 * the back press order; what the footer tabs do and the user tab's badge; the gray mode that the
 * public settings name.
 */
package com.norrenia.tms.ui.main;

import static com.norrenia.tms.TmsTestViews.fragment;
import static com.norrenia.tms.TmsTestViews.text;
import static com.norrenia.tms.TmsTestViews.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.api_config.LocalChangeUrlHelper;
import com.norrenia.core.model.PublicSettingsModel;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.core.widget.home.MainTabNavigationView;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.stubs.server.BackendServer;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.ui.group.FlatGroupView;
import com.norrenia.tms.ui.group.MenuGroupView;
import com.norrenia.tms.ui.header.CommonHeader;
import com.norrenia.tms.ui.page.FooterPage;
import com.norrenia.tms.ui.page.SubPage;
import com.norrenia.tms.widgets.TmsBadgeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TmsMainScreenTest {
    /**
     * The action that makes the main screen refetch its settings when an intent carrying it is
     * posted on the RxBus.
     */
    private static final String ACTION_PREVIEW = "com.norrenia.tms.ACTION_TMS_PREVIEW_UPDATE";

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Kept so tests can deliver new intents to the launched activity.
     */
    private ActivityController<TmsMainActivity> controller;

    private TmsMainActivity launch() {
        controller = Robolectric.buildActivity(TmsMainActivity.class).setup();
        TmsMainActivity activity = controller.get();
        // The header appears only once the home page has loaded, so its presence is the signal
        // that launch is done.
        TestBackend.await(() -> view(activity.getWindow().getDecorView(), CommonHeader.class) != null);
        return activity;
    }

    /**
     * Returns the store's live object, so edits made before launch change what the activity
     * fetches.
     */
    private JsonObject store(String document) {
        return backend.server().getStore().load(document).getAsJsonObject();
    }

    private static View tab(TmsMainActivity activity, String title) {
        MainTabNavigationView bar = view(activity.getWindow().getDecorView(), MainTabNavigationView.class);
        // The tab's title text sits inside the clickable tab item, so its parent is what gets
        // clicked.
        return (View) text(bar, title).getParent();
    }

    @Test
    public void homePageShowsItsFooterTabsHeaderBodyAndBackground() {
        // Off the home page the default tab is the one marked selected; the home page's own wins here.
        JsonArray tabs = store("pages/1.json").getAsJsonObject("footer").getAsJsonArray("data_props");
        tabs.get(0).getAsJsonObject().addProperty("is_selected", false);
        tabs.get(1).getAsJsonObject().addProperty("is_selected", true);

        TmsMainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();

        MainTabNavigationView bar = view(screen, MainTabNavigationView.class);
        for (String title : new String[]{"首页", "服务", "爆料", "我的"}) {
            assertNotNull(title, text(bar, title));
        }
        assertNotNull(text(view(screen, CommonHeader.class), "搜索新闻、视频"));
        assertNotNull(fragment(activity, SubPage.class));
        assertNotNull(fragment(activity, MenuGroupView.class));
        assertNull(fragment(activity, VoteWebFragment.class));
        FooterPage footerPage = fragment(activity, FooterPage.class);
        // The footer page's background is a ColorDrawable with the page's colour; any other
        // drawable type would fail the cast.
        assertEquals(0xFFF5F5F5, ((ColorDrawable) footerPage.getView().getBackground()).getColor());
        assertEquals("1001", RouteCenter.tmsRouter().getAppVersionId());
    }

    @Test
    public void previewIntentAndNewIntentRebuildFromRefetchedSettings() {
        TmsMainActivity activity = launch();
        TmsMainFragment first = fragment(activity, TmsMainFragment.class);
        // Changed before the post, so only a refetch can show page 2.
        store("main-settings.json").addProperty("home_page_id", 2);

        // An intent without the action is posted as well; only the state after both posts is
        // checked.
        RxBus.getInstance().post(new Intent());
        RxBus.getInstance().post(new Intent(ACTION_PREVIEW));
        // Page 2 has no footer, so the FooterPage goes and page 2's text comes in; a new
        // TmsMainFragment instance holds it.
        TestBackend.await(() -> fragment(activity, FooterPage.class) == null
                && text(activity.getWindow().getDecorView(), "本地新闻一") != null);
        TmsMainFragment second = fragment(activity, TmsMainFragment.class);
        assertNotSame(first, second);
        assertNotNull(fragment(activity, FlatGroupView.class));

        // A new intent rebuilds the screen too, giving yet another fragment.
        controller.newIntent(new Intent(activity, TmsMainActivity.class));
        TestBackend.await(() -> fragment(activity, TmsMainFragment.class) != second);
    }

    @Test
    public void previewThatIsOverShowsItsMessageAndTurnsPreviewOff() {
        TmsMainActivity activity = launch();
        TmsMainFragment shown = fragment(activity, TmsMainFragment.class);
        // With preview on, the refetch answers that the preview is over: the toast shows, preview
        // turns off and the screen is left as it was.
        CoreApp.getInstance().setPreview(true);

        RxBus.getInstance().post(new Intent(ACTION_PREVIEW));
        TestBackend.await(() -> !CoreApp.getInstance().isPreview());
        assertEquals("预览已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(shown == fragment(activity, TmsMainFragment.class));
    }

    @Test
    public void backLeavesFullScreenThenGoesBackInTheWebTabThenEnds() {
        TmsMainActivity activity = launch();
        VideoAdwarePlayView player = activity.getVideoPlayer();
        // The first back press only leaves full screen; the activity goes on.
        player.switchScreen();
        assertTrue(player.isFullScreen());
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());

        tab(activity, "服务").performClick();
        TestBackend.await(() -> fragment(activity, VoteWebFragment.class) != null
                && fragment(activity, VoteWebFragment.class).getAgentWeb() != null);
        WebView web = fragment(activity, VoteWebFragment.class).getAgentWeb().getWebCreator().get();
        // the user follows a link inside the web page
        shadowOf(web).pushEntryToHistory(backend.server().getBaseUrl() + "files/web/bridge.html");
        shadowOf(web).pushEntryToHistory(backend.server().getBaseUrl() + "files/web/next.html");
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The web view now has no earlier page, so this press ends the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void footerTabsEmbedOrRouteAndOnlyTheUserTabHasTheBadge() {
        TmsMainActivity activity = launch();
        FooterPage footerPage = fragment(activity, FooterPage.class);
        // Cleared so the null check below sees only what the service tab's click started.
        shadowOf(activity).clearNextStartedActivities();

        tab(activity, "服务").performClick();
        TestBackend.await(() -> fragment(footerPage.getChildFragmentManager(), VoteWebFragment.class) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The 爆料 tab routes to another screen, so the footer's embedded fragments must stay as
        // many as before its click.
        int embedded = footerPage.getChildFragmentManager().getFragments().size();
        tab(activity, "爆料").performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(embedded, footerPage.getChildFragmentManager().getFragments().size());

        for (String title : new String[]{"首页", "服务", "爆料"}) {
            assertNull(title, view(tab(activity, title), TmsBadgeView.class));
        }
        assertNotNull(view(tab(activity, "我的"), TmsBadgeView.class));
    }

    @Test
    public void grayTypeOfThePublicSettingsGraysTheWindowOrOnlyTheHomeTab() throws Exception {
        // Each pass uses its own server; 0 leaves gray_type unset. Expected layer types on the
        // home tab then on the service tab: 2 gives hardware and hardware, 1 gives hardware and
        // none, 0 gives none and none.
        for (int grayType : new int[]{2, 1, 0}) {
            BackendServer server = new BackendServer();
            if (grayType != 0) {
                server.getStore().object("settings.json").addProperty("gray_type", grayType);
            }
            String url = server.start();
            try {
                LocalChangeUrlHelper.updateUrl(url);
                // The launch must read this server's settings, so the test waits until the
                // session's settings name this server's address.
                TestBackend.await(() -> {
                    PublicSettingsModel settings = AppApiManager.getInstance().getmSession().getSettingsModel();
                    return settings != null && url.equals(settings.getApiAddress());
                });
                TmsMainActivity activity = launch();
                View window = activity.getWindow().getDecorView();
                assertEquals(grayType == 0 ? View.LAYER_TYPE_NONE : View.LAYER_TYPE_HARDWARE, window.getLayerType());
                tab(activity, "服务").performClick();
                assertEquals(grayType == 2 ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE, window.getLayerType());
            } finally {
                // Stopped even when an assertion fails, so the next pass starts from its own
                // server.
                server.stop();
            }
        }
    }

    @Test
    public void newIntentWhoseRefetchFailsLeavesTheScreenForTheNextOne() {
        TmsMainActivity activity = launch();
        TmsMainFragment shown = fragment(activity, TmsMainFragment.class);
        List<Throwable> uncaught = new ArrayList<>(); // on a device, one of these ends the app
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A throw from the failing refetch is recorded instead of lost; the old handler is put
        // back in finally so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            CoreApp.getInstance().setPreview(true); // a preview that is over: this refetch fails
            controller.newIntent(new Intent(activity, TmsMainActivity.class));
            CoreApp.getInstance().setPreview(false);
            // Preview off again, so this refetch succeeds and must replace the screen.
            controller.newIntent(new Intent(activity, TmsMainActivity.class));
            TestBackend.await(() -> fragment(activity, TmsMainFragment.class) != shown);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list makes a failure print the recorded throwables.
        assertEquals(new ArrayList<Throwable>(), uncaught);
    }

    @Test
    public void footerWithItsTabsButNoUiPropsShowsTheDefaultTab() {
        // Without ui_props the footer still shows its default tab, but no tab bar with 服务 is
        // drawn.
        store("pages/1.json").getAsJsonObject("footer").remove("ui_props");
        TmsMainActivity activity = launch();
        assertNotNull(fragment(activity, SubPage.class));
        assertNull(text(activity.getWindow().getDecorView(), "服务"));
    }

    @Test
    public void footerPageWhoseViewIsMadeAgainKeepsItsTabFragments() {
        // Points the first tab at page 2, and the test waits for that page's text instead of the
        // home page header.
        store("pages/1.json").getAsJsonObject("footer").getAsJsonArray("data_props").get(0).getAsJsonObject()
                .getAsJsonObject("redirection").getAsJsonObject("related_data").addProperty("id", 2);
        controller = Robolectric.buildActivity(TmsMainActivity.class).setup();
        TmsMainActivity activity = controller.get();
        TestBackend.await(() -> text(activity.getWindow().getDecorView(), "本地新闻一") != null);
        FooterPage footerPage = fragment(activity, FooterPage.class);
        tab(activity, "服务").performClick();
        TestBackend.await(() -> fragment(footerPage.getChildFragmentManager(), VoteWebFragment.class) != null);
        int tabs = footerPage.getChildFragmentManager().getFragments().size();

        // Detaching and attaching makes the footer page's view again; clicking the service tab
        // afterwards must reuse its existing child fragment, so the count stays the same.
        footerPage.getParentFragmentManager().beginTransaction().detach(footerPage).commitNow();
        footerPage.getParentFragmentManager().beginTransaction().attach(footerPage).commitNow();
        tab(activity, "服务").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tabs, footerPage.getChildFragmentManager().getFragments().size());
    }
}
