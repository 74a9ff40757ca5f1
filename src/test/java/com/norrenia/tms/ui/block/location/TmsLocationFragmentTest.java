/*
 * The location screen as a locationGroup redirect opens it: a fix (from the Baidu stand-in, with
 * the permission already granted) whose address matches another location shows that location and
 * its block group; a fix that matches none keeps the first, and the switch list picks another.
 */
package com.norrenia.tms.ui.block.location;

import static com.norrenia.tms.TmsTestViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.CoreApp;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.R;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.router.TmsRouterTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test gets its own TestBackend rule, and the JSON it serves can be edited before the screen
 * is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class TmsLocationFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Routes a locationGroup redirect with two locations from a bare host activity, then starts
     * the screen from the intent that the routing fired; the route has to run first or there is no
     * intent to take.
     */
    private WhiteTopBarActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TmsRouter.routeRedirect(host, "本地", TmsRouterTest.redirect("locationGroup",
                "{\"locations\":[{\"name\":\"城东\",\"address\":\"东城区\",\"block_group_id\":501},"
                        + "{\"name\":\"海港\",\"address\":\"海港区\",\"block_group_id\":502}]}"));
        // The captured intent carries whatever the router put in it, so the screen is built
        // exactly as a real redirect would build it.
        return Robolectric.buildActivity(WhiteTopBarActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Whether the location's content group shows text. */
    private static boolean shown(WhiteTopBarActivity screen, String text) {
        // The search covers only R.id.frame_content, so the address label and the switch text
        // never count as shown content.
        return text(screen.findViewById(R.id.frame_content), text) != null;
    }

    @Test
    public void aFixMatchingAnotherLocationShowsIt() {
        // The coarse location permission is granted before open(), so the screen finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WhiteTopBarActivity screen = open();
        TextView label = screen.findViewById(R.id.text_address);
        // Waiting on both the label and the content shows the match drove the label and the block
        // group together; the second location's name appears in the label, and its address, 海港区,
        // is part of the fix address checked below.
        TestBackend.await(() -> label.getText().toString().equals("当前位置：海港") && shown(screen, "海港新闻"));
        // The address model keeps the fix's full address, not the matched location's short one.
        assertEquals("诺伦省北湾市海港区灯塔路12号", CoreApp.getInstance().addressModel.getAddress());
        assertEquals("北湾市", CoreApp.getInstance().addressModel.getCity());
    }

    @Test
    public void aFixMatchingNoneKeepsTheFirstAndTheSwitchPicksAnother() {
        // Set before open() so the first fix the screen gets has an address that contains neither
        // 东城区 nor 海港区, and no location matches.
        backend.server().getStore().object("location/fix.json").addProperty("addr", "诺伦省南山市林场路1号");
        WhiteTopBarActivity screen = open();
        TextView label = screen.findViewById(R.id.text_address);
        // Waiting for the address model to be set makes sure the fix has arrived before checking
        // that the label stayed on the first location.
        TestBackend.await(() -> CoreApp.getInstance().addressModel != null && shown(screen, "城东新闻"));
        assertEquals("当前位置：城东", label.getText().toString());

        screen.findViewById(R.id.text_switch).performClick();
        // The switch list shows in a popup window, so the latest popup the application made is the
        // one just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The rows sit in the first child of the popup's content, in the redirect's order, so
        // index 1 is the second location.
        ViewGroup rows = (ViewGroup) ((ViewGroup) pop.getContentView()).getChildAt(0);
        rows.getChildAt(1).performClick();
        // Choosing a row closes the popup and updates the label at once; only the block group's
        // content loads later, hence the await.
        assertFalse(pop.isShowing());
        assertEquals("当前位置：海港", label.getText().toString());
        TestBackend.await(() -> shown(screen, "海港新闻"));
    }
}
