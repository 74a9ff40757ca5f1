/*
 * TmsRouter: each redirect type opens its screen (a TMS screen in the white-top-bar activity, or
 * the stand-in route of another module with its arguments), content routes by its source,
 * includeRedirect embeds the fragment of each type, and the eshop, user and flash-sale pages open.
 * The types that a served page's taps already show opening (ServedPageTapTest) are not repeated.
 */
package com.norrenia.tms.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ds.http.utils.GsonUtils;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.web.TmsShareCanGoBackFragment;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.stubs.login.StandInLoginActivity;
import com.norrenia.stubs.modules.StandInActivity;
import com.norrenia.stubs.modules.StandInFragment;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.FlashSaleActivityContent;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.norrenia.tms.ui.block.location.TmsLocationFragment;
import com.norrenia.tms.ui.page.PlaceholderPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Tests route from a bare Activity and read the intent TmsRouter started through next, or inspect
 * the fragment that includeRedirect returns. The static helpers are shared with the other router
 * tests: redirect and content build models through the app's Gson so subclass choice matches
 * production parsing, signIn puts an account into AppUserManager, and the assert helpers check the
 * extras of StandInActivity and WhiteTopBarActivity intents. A web page counts as a
 * TmsShareCanGoBackFragment in the white-top-bar activity whose url argument ends with the
 * expected path.
 */
@RunWith(RobolectricTestRunner.class)
public class TmsRouterTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * relatedData is spliced in raw, so it must itself be valid JSON; type picks the redirect
     * subclass.
     */
    public static RedirectionModel<?> redirect(String type, String relatedData) {
        return GsonUtils.getGson().fromJson("{\"type\":\"" + type + "\",\"related_data\":" + relatedData + "}", RedirectionModel.class);
    }

    static Content<?> content(String json) {
        return GsonUtils.getGson().fromJson(json, Content.class);
    }

    static void signIn(String phone) {
        // Parses a minimal Account and sets it with a token on the AppUserManager singleton;
        // passing "" as phone gives a user with no phone number.
        Account account = GsonUtils.getGson().fromJson("{\"user\":{\"id\":10001,\"nickname\":\"读者小林\",\"phone_number\":\"" + phone + "\"}}", Account.class);
        AppUserManager.getInstance().setUser(account, "token-10001");
    }

    /**
     * args is compared as the string form of the argument list, such as "[42]" or "[21, false]".
     */
    static void assertStandIn(Intent intent, String route, String args) {
        assertEquals(StandInActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(route, intent.getStringExtra(StandInActivity.EXTRA_ROUTE));
        assertEquals(args, intent.getStringExtra(StandInActivity.EXTRA_ARGS));
    }

    /** The arguments of the fragment that the white-top-bar activity of intent hosts. */
    static Bundle assertWhiteTopBar(Intent intent, String fragment, String title) {
        assertEquals(WhiteTopBarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fragment, intent.getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT));
        assertEquals(title, intent.getStringExtra(WhiteTopBarActivity.EXTRA_TITLE));
        // Returns the args bundle so callers can check the hosted fragment's arguments.
        return intent.getBundleExtra(WhiteTopBarActivity.EXTRA_ARGS);
    }

    static void assertWebPage(Intent intent, String path) {
        // The url sits under the bundle key BaseAndroidWebFragment_web_url and the title must be
        // empty; endsWith lets a path match the absolute url the app builds from it.
        String url = assertWhiteTopBar(intent, TmsShareCanGoBackFragment.class.getName(), "").getString("BaseAndroidWebFragment_web_url");
        assertTrue(url, url.endsWith(path));
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Every route here passes the title 标题, which the page and location screens get back as their
     * title extra.
     */
    private void route(String type, String relatedData) {
        TmsRouter.routeRedirect(activity, "标题", redirect(type, relatedData));
    }

    @Test
    public void tmsRedirectsOpenTheirScreenInTheWhiteTopBarActivity() {
        route("page", "{\"id\":501}");
        Bundle page = assertWhiteTopBar(next(), PlaceholderPage.class.getName(), "标题");
        // The page id 501 arrives as the long argument pageId.
        assertEquals(501, page.getLong("pageId"));

        route("link", "{\"url\":\"https://example.org/a\"}");
        assertWebPage(next(), "https://example.org/a");

        route("locationGroup", "{\"locations\":[{\"name\":\"城东\",\"address\":\"东城区\",\"block_group_id\":501},"
                + "{\"name\":\"海港\",\"address\":\"海港区\",\"block_group_id\":502}]}");
        Bundle locations = assertWhiteTopBar(next(), TmsLocationFragment.class.getName(), "标题");
        // Both locations travel as one serializable list.
        assertEquals(2, ((List<?>) locations.getSerializable("locations")).size());

        route("eshopCommodity", "{\"mode\":\"normal\",\"commodity_id\":5}");
        // Normal mode opens the bare commodity path; seckill mode appends activity_id as aid and
        // resource_id as rid.
        assertWebPage(next(), "/eshop/commodities/5");
        route("eshopCommodity", "{\"mode\":\"seckill\",\"commodity_id\":5,\"activity_id\":2,\"resource_id\":9}");
        assertWebPage(next(), "/eshop/commodities/5?aid=2&rid=9");

        // blockGroup and embedLink are only embedded (includeRedirect); a tap opens nothing
        route("blockGroup", "{\"id\":503,\"blocks\":[]}");
        route("embedLink", "{\"url\":\"https://example.org/b\"}");
        // One check covers both routes, since next would return the first intent either had
        // started.
        assertNull(next());
    }

    @Test
    public void communityColumnWithoutIdOpensTheServiceAccountsMain() {
        // With no id, communityColumn opens the service account main screen with no arguments;
        // with an id (37 below) it gives a content list.
        route("communityColumn", "{}");
        assertStandIn(next(), "serviceAccount.routeServiceMain", "[]");
    }

    @Test
    public void contentOpensTheScreenOfItsSource() {
        route("content", "{\"source\":\"cms\",\"type\":\"content\",\"id\":12,\"related_data\":{\"id\":12,\"type\":\"interaction\",\"fields\":{\"mweb_template\":\"audio\"}}}");
        // A cms item routes on its record: type interaction with mweb_template audio opens the
        // audio screen for id 12, while the ad record opens plain content details.
        assertStandIn(next(), "cms.routeAudioInfoFragment", "[12]");
        route("content", "{\"source\":\"cms\",\"type\":\"ad\",\"id\":13,\"related_data\":{\"id\":13,\"type\":\"ad\"}}");
        assertStandIn(next(), "cms.routeContentDetails", "[13]");
        route("content", "{\"source\":\"live\",\"type\":\"live\",\"id\":21,\"related_data\":{}}");
        // Live passes its id and false as a second argument.
        assertStandIn(next(), "liveRoom.navigationLiveServiceRoomActivity", "[21, false]");
        route("content", "{\"source\":\"community\",\"type\":\"thread\",\"id\":31,\"related_data\":{}}");
        assertStandIn(next(), "serviceAccount.navigationContentDetails", "[31]");
        route("content", "{\"source\":\"paike\",\"type\":\"paike\",\"id\":41,\"related_data\":{}}");
        assertStandIn(next(), "procamera.navigationPaikeDetailFrag", "[41]");
        route("content", "{\"source\":\"commodity\",\"type\":\"commodity\",\"id\":15}");
        // A commodity item without related_data still routes, using the item id 15 in the path.
        assertWebPage(next(), "/eshop/commodities/15");
    }

    @Test
    public void redPacketAsksForLoginFirst() {
        route("redPacket", "{\"redirection_type\":\"redPacket\",\"id\":9}");
        assertEquals(StandInLoginActivity.class.getName(), next().getComponent().getClassName());
        // The first route starts only the login; no red packet screen follows it.
        assertNull(next());

        signIn("");
        route("redPacket", "{\"redirection_type\":\"redPacket\",\"id\":9}");
        Intent intent = next();
        assertTrue(intent.getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT).endsWith("GrapRedPacketFragment"));
        // Id 9 from the related data arrives as the long red_packet_id.
        assertEquals(9, intent.getBundleExtra(WhiteTopBarActivity.EXTRA_ARGS).getLong("red_packet_id"));
    }

    /**
     * Checks that the fragment is exactly StandInFragment carrying route and args in its
     * arguments, and returns those arguments.
     */
    private static Bundle standInArgs(Fragment fragment, String route, String args) {
        assertSame(StandInFragment.class, fragment.getClass());
        assertEquals(route, fragment.getArguments().getString(StandInActivity.EXTRA_ROUTE));
        assertEquals(args, fragment.getArguments().getString(StandInActivity.EXTRA_ARGS));
        return fragment.getArguments();
    }

    @Test
    public void includeRedirectEmbedsTheFragmentOfEachType() {
        // includeRedirect returns a fragment instead of starting anything; embedLink yields a
        // VoteWebFragment, while for link only the url argument is checked.
        assertSame(PlaceholderPage.class, TmsRouter.includeRedirect(redirect("page", "{\"id\":501}")).getClass());
        Fragment link = TmsRouter.includeRedirect(redirect("embedLink", "{\"url\":\"https://example.org/b\"}"));
        assertTrue(link instanceof VoteWebFragment);
        assertEquals("https://example.org/b", link.getArguments().getString("BaseAndroidWebFragment_web_url"));
        assertEquals("https://example.org/a", TmsRouter.includeRedirect(redirect("link", "{\"url\":\"https://example.org/a\"}"))
                .getArguments().getString("BaseAndroidWebFragment_web_url"));
        standInArgs(TmsRouter.includeRedirect(redirect("function", "{\"key\":\"新闻线索\"}")), "clue.getClueMainFragment", "[]");
        // blockGroup is only checked to yield some fragment.
        assertTrue(TmsRouter.includeRedirect(redirect("blockGroup", "{\"id\":503,\"blocks\":[]}")) != null);
        standInArgs(TmsRouter.includeRedirect(redirect("embedCmsColumn", "{\"id\":8}")), "cms.getColumnFragmentNoHeader", "[8]");
        assertSame(TmsLocationFragment.class, TmsRouter.includeRedirect(redirect("locationGroup",
                "{\"locations\":[{\"name\":\"城东\",\"address\":\"东城区\",\"block_group_id\":501}]}")).getClass());
        standInArgs(TmsRouter.includeRedirect(redirect("communityColumn", "{\"id\":37}")), "serviceAccount.getContentListFragment", "[37]");
        // paikeActivity passes three fixed flags although its related data is empty.
        standInArgs(TmsRouter.includeRedirect(redirect("paikeActivity", "{}")), "procamera.paikeActHomeFragment", "[true, true, false]");
        // A live content item yields exactly a plain Fragment, not a subclass.
        assertSame(Fragment.class, TmsRouter.includeRedirect(redirect("content", "{\"source\":\"live\",\"id\":21,\"related_data\":{}}")).getClass());
    }

    @Test
    public void eshopUserAndFlashSalePagesOpen() {
        // routeEshop builds the path from the item's source (shop, commodity or coupon) and its
        // id.
        TmsRouter.routeEshop(activity, content("{\"source\":\"shop\",\"type\":\"shop\",\"id\":3,\"related_data\":{\"id\":3}}"));
        assertWebPage(next(), "/eshop/shops/3");
        TmsRouter.routeEshop(activity, content("{\"source\":\"commodity\",\"type\":\"commodity\",\"id\":4,\"related_data\":{\"id\":4}}"));
        assertWebPage(next(), "/eshop/commodities/4");
        TmsRouter.routeEshop(activity, content("{\"source\":\"coupon\",\"type\":\"coupon\",\"id\":6,\"related_data\":{\"id\":6}}"));
        assertWebPage(next(), "/eshop/coupon/content/6");

        TmsRouter.routeUser(activity, 10002);
        Intent user = next();
        assertEquals(DefaultFragmentActivity.class.getName(), user.getComponent().getClassName());
        // routeUser opens DefaultFragmentActivity with 10002 as the long user_id in the
        // fragment_args bundle.
        assertEquals(10002, user.getBundleExtra("fragment_args").getLong("user_id"));

        FlashSaleActivityContent.ResourceData sale = GsonUtils.getGson().fromJson(
                "{\"id\":9,\"commodity_id\":5,\"activity_id\":2}", FlashSaleActivityContent.ResourceData.class);
        // routeFlashsale builds the same url as the seckill redirect: commodity 5, then aid 2 from
        // activity_id and rid 9 from the resource data's id.
        TmsRouter.routeFlashsale(activity, sale);
        assertWebPage(next(), "/eshop/commodities/5?aid=2&rid=9");
    }
}
