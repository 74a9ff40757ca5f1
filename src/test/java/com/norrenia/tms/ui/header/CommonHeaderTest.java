/*
 * The home page's header (pages/1.json) as HeaderFactory builds it: the search box opens the
 * search screen, or the eshop search page for the eshop scope; the popover item asks for a
 * sign-in first, then lists its menu, whose items route; with its icons loaded, the search box,
 * the message item with its badge and the other icon all fit the screen's width.
 */
package com.norrenia.tms.ui.header;

import static com.norrenia.tms.TmsTestViews.text;
import static com.norrenia.tms.TmsTestViews.view;
import static com.norrenia.tms.TmsTestViews.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ds.http.utils.GsonUtils;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.web.TmsShareCanGoBackFragment;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.stubs.login.StandInLoginActivity;
import com.norrenia.stubs.modules.StandInActivity;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.R;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.widgets.TmsBadgeView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CommonHeaderTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A plain activity that holds each built header as its content view.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads pages/1.json from disk, not from the server's store, so store edits don't reach it.
     */
    private BaseHeader header(String searchScope) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/pages/1.json")), StandardCharsets.UTF_8);
        if (searchScope != null) {
            // showSearchInput sits inside a JSON string in the page, so the match and the inserted
            // searchScope use escaped quotes; if the text isn't found, the replace leaves the page
            // as it was and the scope is silently not set.
            json = json.replace("\\\"showSearchInput\\\":true", "\\\"showSearchInput\\\":true,\\\"searchScope\\\":\\\"" + searchScope + "\\\"");
        }
        // Makes file paths absolute on the test server so icons can load; /files/a.png becomes the
        // base URL followed by files/a.png, so the base URL has to end in a slash.
        json = json.replace("\"/files/", "\"" + backend.server().getBaseUrl() + "files/");
        // Each call builds a new header and replaces the content view, so the second search test
        // clicks a different header from the first.
        BaseHeader header = HeaderFactory.createHeader(activity, GsonUtils.getGson().fromJson(json, PageModel.class).getHeader());
        activity.setContentView(header);
        shadowOf(Looper.getMainLooper()).idle();
        return header;
    }

    @Test
    public void searchOpensTheSearchScreenOrForTheEshopScopeItsSearchPage() throws Exception {
        header(null).findViewById(R.id.text_search).performClick();
        assertEquals(StandInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        header("eshop").findViewById(R.id.text_search).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WhiteTopBarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(TmsShareCanGoBackFragment.class.getName(), intent.getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT));
        // The eshop search page is shown in a web fragment whose URL travels in the arguments
        // bundle under that key.
        assertTrue(intent.getBundleExtra(WhiteTopBarActivity.EXTRA_ARGS).getString("BaseAndroidWebFragment_web_url").endsWith("/eshop/search"));
    }

    @Test
    public void popoverItemAsksForSignInThenShowsItsMenuWhoseItemsRoute() throws Exception {
        ViewGroup items = header(null).findViewById(R.id.linear_container);
        // Child 1 of the item container is the popover item; signed out, its click starts the
        // login screen and makes no popup at all.
        items.getChildAt(1).performClick();
        assertEquals(StandInLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Setting a parsed account and a token signs the user in, so the same click now opens the
        // menu.
        Account account = GsonUtils.getGson().fromJson("{\"user\":{\"id\":10001,\"nickname\":\"读者小林\"}}", Account.class);
        AppUserManager.getInstance().setUser(account, "token-10001");
        items.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView list = view(pop.getContentView(), RecyclerView.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(text(list, "发图文"));

        ((View) text(list, "我要爆料").getParent()).performClick();
        assertFalse(pop.isShowing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void searchBoxMessageItemWithItsBadgeAndIconsFitTheScreen() throws Exception {
        BaseHeader header = header(null);
        ViewGroup items = header.findViewById(R.id.linear_container);
        // Item widths depend on their icons, so the check waits until every ImageView has a
        // drawable loaded from the rewritten URLs.
        TestBackend.await(() -> views(items, ImageView.class).stream().allMatch(icon -> icon.getDrawable() != null));
        TmsBadgeView badge = view(items, TmsBadgeView.class);
        // A count of 1 makes the badge show a number and take up width.
        badge.onNoReadPushMessageChange(GsonUtils.getGson().fromJson("{\"no_read_count\":1}", NoReadPushMessage.class));
        shadowOf(Looper.getMainLooper()).idle();

        int screenWidth = header.getRootView().getWidth();
        assertTrue(header.findViewById(R.id.text_search).getWidth() > 0);
        // Each item must start at or right of 0 and end within the screen; on the 720 px screen,
        // an item at x 680 that is 48 px wide ends at 728 and fails.
        for (View item : new View[]{items.getChildAt(0), items.getChildAt(1), badge}) {
            int[] at = new int[2];
            item.getLocationOnScreen(at);
            assertTrue(item.getWidth() > 0 && at[0] >= 0 && at[0] + item.getWidth() <= screenWidth);
        }
    }
}
