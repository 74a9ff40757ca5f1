/*
 * A page opened by id (TmsService.routeTmsPageActivity, or a white-top-bar activity as the page
 * redirect opens it) from the backend stand-in: its body, the status strip of a page with no
 * header, the not-exist state of an unknown id, the error state and its retry, the page name as
 * the bar's title, and the sub page's no-network view.
 */
package com.norrenia.tms.ui.page;

import static com.norrenia.tms.TmsTestViews.fragment;
import static com.norrenia.tms.TmsTestViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.R;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.ui.group.FlatGroupView;
import com.norrenia.videoijkplayer.util.NetworkUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderPageTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private Activity starter;

    @Before
    public void setUp() {
        // A plain activity that only serves as the context the routers start from; the intents it
        // would launch are read back through its Robolectric shadow.
        starter = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Routes by id through the tms router, takes the intent the starter launched, and builds a
     * DefaultFragmentActivity from it. The class is fixed here, so the intent only supplies its
     * extras.
     */
    private FragmentActivity open(long pageId) {
        RouteCenter.tmsRouter().routeTmsPageActivity(starter, pageId);
        Intent intent = shadowOf(starter).getNextStartedActivity();
        return Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup().get();
    }

    /**
     * Waits until a view showing the string resource's text is in the window, then looks it up
     * again and returns it so a test can tap it.
     */
    private static View shown(FragmentActivity activity, int text) {
        TestBackend.await(() -> text(activity.getWindow().getDecorView(), activity.getString(text)) != null);
        return text(activity.getWindow().getDecorView(), activity.getString(text));
    }

    @Test
    public void pageByIdShowsItsBodyUnderTheStatusStripOfAPageWithNoHeader() {
        FragmentActivity activity = open(2);
        // This text comes from page 2's body (the error test copies that body to show it), so its
        // appearance means the body was loaded and laid out.
        TestBackend.await(() -> text(activity.getWindow().getDecorView(), "本地新闻一") != null);
        assertNotNull(fragment(activity, FlatGroupView.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_status_bar).getVisibility());
    }

    @Test
    public void unknownPageIdShowsTheNotExistState() {
        shown(open(99), R.string.tms_state_not_exist);
    }

    @Test
    public void failedAnswerShowsTheErrorStateWhoseTapLoadsAgain() {
        JsonObject broken = backend.server().getStore().object("pages/98.json");
        broken.addProperty("id", "not a number");
        FragmentActivity activity = open(98);
        View error = shown(activity, R.string.tms_state_error);

        // Repair page 98 before the tap: a numeric id and a copy of page 2's body. The deep copy
        // keeps the two stored pages from sharing one JSON element.
        JsonObject page2 = backend.server().getStore().load("pages/2.json").getAsJsonObject();
        broken.addProperty("id", 98);
        broken.add("body", page2.get("body").deepCopy());
        // The tap on the error state asks again, and the new answer now carries page 2's body
        // text.
        error.performClick();
        TestBackend.await(() -> text(activity.getWindow().getDecorView(), "本地新闻一") != null);
    }

    @Test
    public void inTheWhiteTopBarActivityThePageNameIsTheTitle() {
        // Opens the page as a fragment inside the white-top-bar activity, with the page bundle for
        // id 2.
        WhiteTopBarActRouter.routeAct(starter, PlaceholderPage.class.getName(), "", "", PlaceholderPage.getBundle(2, true));
        WhiteTopBarActivity activity = Robolectric.buildActivity(WhiteTopBarActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> fragment(activity, FlatGroupView.class) != null);
        assertEquals("本地", activity.getTopBarTitleText().getText().toString());
    }

    @Test
    public void subPageShowsTheNoNetworkViewWhileOffline() {
        FragmentActivity activity = open(2);
        // Both conditions are needed, because layout_not_net can only be found once the SubPage
        // has inflated its view.
        TestBackend.await(() -> fragment(activity, SubPage.class) != null && fragment(activity, SubPage.class).getView() != null);
        SubPage page = fragment(activity, SubPage.class);
        View notNet = activity.findViewById(R.id.layout_not_net);
        assertEquals(View.GONE, notNet.getVisibility());

        // Going offline shows the no-network view, and going back on wifi hides it again.
        page.onChange(NetworkUtil.TYPE_NOT_CONNECTED);
        assertEquals(View.VISIBLE, notNet.getVisibility());
        page.onChange(NetworkUtil.TYPE_WIFI);
        assertEquals(View.GONE, notNet.getVisibility());
    }

    @Test
    public void pageWithNothingToShowIsTheNotExistState() {
        // Page 97 gets only an id and a name, so it has no body to show.
        JsonObject empty = backend.server().getStore().object("pages/97.json");
        empty.addProperty("id", 97);
        empty.addProperty("name", "空页");
        shown(open(97), R.string.tms_state_not_exist);
    }

    @Test
    public void inTheWhiteTopBarActivityAPageWithUiPropsButNoConfigShowsItsBody() {
        // Removes config from page 2's ui_props in the store before the page is requested.
        backend.server().getStore().load("pages/2.json").getAsJsonObject().getAsJsonObject("ui_props").remove("config");
        WhiteTopBarActRouter.routeAct(starter, PlaceholderPage.class.getName(), "", "", PlaceholderPage.getBundle(2, true));
        WhiteTopBarActivity activity = Robolectric.buildActivity(WhiteTopBarActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> text(activity.getWindow().getDecorView(), "本地新闻一") != null);
    }

    @Test
    public void subPageTakesANetworkChangeBeforeItHasItsView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubPage page = SubPage.newInstance(new PageModel(2));
        // Keeps the SubPage at CREATED, so it exists but has no view yet.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page)
                .setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        // The network change arrives before any view exists; the test goes on only if this call
        // does not throw.
        page.onChange(NetworkUtil.TYPE_NOT_CONNECTED);

        // Resuming creates the view, and the test then checks that the no-network layout is
        // present in it.
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();
        assertNotNull(page.getView().findViewById(R.id.layout_not_net));
    }
}
