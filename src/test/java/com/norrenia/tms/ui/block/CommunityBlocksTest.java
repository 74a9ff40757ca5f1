/*
 * The community page's blocks from the backend stand-in (pages 400 and 410): the community posts
 * with paging and the RxBus like update; follow, like, reply like and favour surviving a refresh;
 * the signed-out reader sent to sign in, while share and the author's page need none; the
 * recommended columns followed and opened; the radio fragment with refresh off; both lottery blocks.
 */
package com.norrenia.tms.ui.block;

import static com.norrenia.tms.TmsTestViews.fragment;
import static com.norrenia.tms.TmsTestViews.text;
import static com.norrenia.tms.TmsTestViews.view;
import static com.norrenia.tms.TmsTestViews.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.JsonObject;
import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.stubs.login.StandInLoginActivity;
import com.norrenia.stubs.modules.StandInActivity;
import com.norrenia.stubs.modules.StandInFragment;
import com.norrenia.stubs.server.DocumentStore;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.R;
import com.norrenia.tms.model.content.CommunityContent;
import com.norrenia.tms.ui.group.FlatGroupView;
import com.norrenia.tms.widgets.TmsCommunityItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test routes to page 400 or 410 from the application, builds the started page activity and
 * waits for its blocks. Taps are then checked against the rows and against the backend's stored
 * documents. Started Intents are read from the application's shadow because the router and the
 * taps start activities from there.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityBlocksTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Consumes the page Intent itself, so later nextStarted calls see only what the page starts.
     */
    private static FragmentActivity open(long pageId) {
        RouteCenter.tmsRouter().routeTmsPageActivity(CoreApp.getAppInstance(), pageId);
        Intent intent = shadowOf(CoreApp.getAppInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup().get();
    }

    private static View root(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    private static FragmentActivity openCommunity(int rows) {
        FragmentActivity activity = open(400);
        // Waits for an exact row count; further pages of posts make the count grow past it.
        TestBackend.await(() -> views(root(activity), TmsCommunityItemView.class).size() == rows);
        return activity;
    }

    /** The post row by its author's name. */
    private static TmsCommunityItemView row(FragmentActivity activity, String author) {
        for (TmsCommunityItemView row : views(root(activity), TmsCommunityItemView.class)) {
            if (text(row, author) != null) {
                return row;
            }
        }
        throw new AssertionError("No row of " + author);
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The recommended column 城市随拍 (the recommend block comes before the posts). */
    private static View column(FragmentActivity activity) {
        // The name's direct parent is the column item, which holds the follow button and takes the
        // tap that opens the column.
        return (View) text(root(activity), "城市随拍").getParent();
    }

    private static Intent nextStarted() {
        return shadowOf(CoreApp.getAppInstance()).getNextStartedActivity();
    }

    @Test
    public void communityPostsShowPageAndTakeLikeUpdates() {
        FragmentActivity activity = openCommunity(2);
        TmsCommunityItemView first = row(activity, "记者老陈");
        assertNotNull(text(first, "#晚霞# 今天江边的晚霞特别好看。"));
        assertEquals("城市随拍", shown(first, R.id.text_column_name));
        assertTrue(shown(first, R.id.text_reply).contains("编辑阿梅：拍得真好！"));
        assertEquals("3", shown(first, R.id.text_like));
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.grid_group)).getChildCount());
        assertEquals(View.GONE, row(activity, "编辑阿梅").findViewById(R.id.replay_container).getVisibility());
        assertEquals(View.GONE, row(activity, "编辑阿梅").findViewById(R.id.grid_group).getVisibility());

        // another screen liked post 5002
        Intent liked = new Intent("com.ds.app.util.IntentConstants_UPDTA_USER_OPERATIONS");
        // A likeType of 1 for thread 5002 raises that row's like count, here from 0 to 1, with no
        // tap on the page.
        liked.putExtra("threadId", 5002L);
        liked.putExtra("likeType", 1);
        RxBus.getInstance().post(liked);
        TestBackend.await(() -> "1".equals(shown(row(activity, "编辑阿梅"), R.id.text_like)));

        // scrolled to its end, the page asks for the posts after the last one shown
        ConsecutiveScrollerLayout scroller = view(fragment(activity, FlatGroupView.class).getView(), ConsecutiveScrollerLayout.class);
        // A scroll far past the content reaches the end of the list, which triggers loading of the
        // next page.
        scroller.scrollTo(0, Integer.MAX_VALUE / 2);
        TestBackend.await(() -> views(root(activity), TmsCommunityItemView.class).size() == 3);
        assertNotNull(text(root(activity), "老城区路灯坏了好几天，麻烦看看。"));
        // that post has no column: its row hides the column pill
        TmsCommunityItemView third = views(root(activity), TmsCommunityItemView.class).get(2);
        assertEquals(View.GONE, third.findViewById(R.id.column_container).getVisibility());
    }

    @Test
    public void followLikeAndFavourChangeTheRowsAndSurviveARefresh() {
        UserStateCacheManager.cacheFollowed(10003, false); // the app-wide cache outlives a test
        backend.signIn();
        FragmentActivity activity = openCommunity(2);
        // the reader follows 10002 already (follows.json)
        TestBackend.await(() -> "已关注".equals(shown(row(activity, "记者老陈"), R.id.btn_follow)));
        assertEquals("关注", shown(row(activity, "编辑阿梅"), R.id.btn_follow));

        row(activity, "编辑阿梅").findViewById(R.id.btn_follow).performClick();
        row(activity, "记者老陈").findViewById(R.id.like_container).performClick();
        row(activity, "记者老陈").findViewById(R.id.text_reply_like).performClick();
        row(activity, "编辑阿梅").findViewById(R.id.collect_container).performClick();
        // The four taps resolve asynchronously, so one await waits for all four results together.
        TestBackend.await(() -> "已关注".equals(shown(row(activity, "编辑阿梅"), R.id.btn_follow))
                && "4".equals(shown(row(activity, "记者老陈"), R.id.text_like))
                && "2".equals(shown(row(activity, "记者老陈"), R.id.text_reply_like))
                && "已收藏".equals(shown(row(activity, "编辑阿梅"), R.id.text_collect)));

        // pull to refresh: the rows come again from the backend, with the author's edit
        JsonObject thread = (JsonObject) DocumentStore.findById(backend.server().getStore().load("community/threads.json"), 5002);
        thread.addProperty("content", "牛肉面分量很足，已涨价。");
        // onRefresh is called directly, as a pull would call it.
        fragment(activity, FlatGroupView.class).onRefresh();
        TestBackend.await(() -> text(root(activity), "牛肉面分量很足，已涨价。") != null);
        assertEquals("已关注", shown(row(activity, "编辑阿梅"), R.id.btn_follow));
        assertEquals("4", shown(row(activity, "记者老陈"), R.id.text_like));
        assertEquals("2", shown(row(activity, "记者老陈"), R.id.text_reply_like));
        assertEquals("已收藏", shown(row(activity, "编辑阿梅"), R.id.text_collect));

        // a second tap takes the like and the follow back
        row(activity, "记者老陈").findViewById(R.id.like_container).performClick();
        row(activity, "编辑阿梅").findViewById(R.id.btn_follow).performClick();
        TestBackend.await(() -> "3".equals(shown(row(activity, "记者老陈"), R.id.text_like))
                && "关注".equals(shown(row(activity, "编辑阿梅"), R.id.btn_follow)));
        // Only the follow that was there at the start remains in reader 10001's list once the new
        // follow is taken back.
        assertEquals(1, backend.server().getStore().object("follows.json").getAsJsonArray("10001").size());
    }

    @Test
    public void signedOutReaderIsSentToSignInBeforeFollowOrLike() {
        FragmentActivity activity = openCommunity(2);
        // Drops any Intent started while the page loaded, so the checks below see only what each
        // tap starts.
        nextStarted();
        TmsCommunityItemView row = row(activity, "编辑阿梅");

        row.findViewById(R.id.btn_follow).performClick();
        assertEquals(StandInLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        row.findViewById(R.id.like_container).performClick();
        assertEquals(StandInLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Neither tap reached the backend: the follow list still has its single entry.
        assertEquals(1, backend.server().getStore().object("follows.json").getAsJsonArray("10001").size());

        // sharing needs no sign-in: the share sheet shows the post's link
        row(activity, "记者老陈").findViewById(R.id.share_container).performClick();
        PopupWindow sheet = shadowOf(CoreApp.getAppInstance()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // The shared link is the mobile web base URL followed by the thread path, here for thread
        // 5001.
        assertNotNull(text(sheet.getContentView(), AppApiManager.getInstance().getMobileWebUrl() + "/community/threads/5001"));

        // the author opens the person page without signing in
        row.findViewById(R.id.image_thumb).performClick();
        Intent person = nextStarted();
        assertEquals(DefaultFragmentActivity.class.getName(), person.getComponent().getClassName());
        // The person page is a DefaultFragmentActivity whose fragment_args bundle carries the
        // author's id.
        assertEquals(10003L, person.getBundleExtra("fragment_args").getLong("user_id"));
    }

    @Test
    public void recommendedColumnsAreFollowedAndOpened() {
        backend.signIn();
        FragmentActivity activity = open(400);
        TestBackend.await(() -> text(root(activity), "城市随拍") != null && text(root(activity), "美食圈") != null);
        // Only two of the columns are shown; the third stays off the page.
        assertNull(text(root(activity), "二手交换"));
        assertEquals("+ 关注", shown(column(activity), R.id.button_focus));

        column(activity).findViewById(R.id.button_focus).performClick();
        TestBackend.await(() -> "已关注".equals(shown(column(activity), R.id.button_focus)));
        // The follow is stored under reader 10001's columns with the column's id 301.
        assertTrue(backend.server().getStore().object("community/operations.json")
                .getAsJsonObject("10001").getAsJsonObject("columns").has("301"));

        column(activity).performClick();
        Intent opened = nextStarted();
        assertEquals(StandInActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("serviceAccount.navigationContentListActivity", opened.getStringExtra(StandInActivity.EXTRA_ROUTE));
        assertEquals("[301]", opened.getStringExtra(StandInActivity.EXTRA_ARGS));
    }

    @Test
    public void radioBlockHoldsTheRadioFragmentWithRefreshOff() {
        FragmentActivity activity = open(410);
        TestBackend.await(() -> fragment(activity, StandInFragment.class) != null);
        Fragment radio = fragment(activity, StandInFragment.class);
        // The radio block holds the fragment returned for this route and args.
        assertEquals("cms.getRadioFragment", radio.requireArguments().getString(StandInActivity.EXTRA_ROUTE));
        assertEquals("[88]", radio.requireArguments().getString(StandInActivity.EXTRA_ARGS));
        // The radio block turns off the page's pull to refresh.
        assertFalse(view(root(activity), SwipeRefreshLayout.class).isEnabled());
    }

    @Test
    public void bothLotteryBlocksHoldTheLotteryView() {
        FragmentActivity activity = open(400);
        // Each lottery block shows one view with this route text, so exactly two are expected.
        TestBackend.await(() -> views(root(activity), TextView.class).stream()
                .filter(v -> "cms.getCaiPiaoView".contentEquals(v.getText())).count() == 2);
    }

    @Test
    public void communityPostsTakeALikeOnceAfterTheirViewIsMadeAgainAndNoneOnceClosed() {
        RouteCenter.tmsRouter().routeTmsPageActivity(CoreApp.getAppInstance(), 400);
        // The controller is kept here, unlike in open, so that the page can be closed at the end.
        ActivityController<DefaultFragmentActivity> controller = Robolectric.buildActivity(DefaultFragmentActivity.class, nextStarted()).setup();
        FragmentActivity activity = controller.get();
        TestBackend.await(() -> views(root(activity), TmsCommunityItemView.class).size() == 2);
        // the page's view is made again, as when its screen comes back
        FlatGroupView group = fragment(activity, FlatGroupView.class);
        // Detaching and attaching the fragment destroys its view and makes it again, while the
        // fragment itself stays.
        group.getParentFragmentManager().beginTransaction().detach(group).commitNow();
        group.getParentFragmentManager().beginTransaction().attach(group).commitNow();
        TestBackend.await(() -> views(root(activity), TmsCommunityItemView.class).size() == 2);

        Intent liked = new Intent("com.ds.app.util.IntentConstants_UPDTA_USER_OPERATIONS");
        liked.putExtra("threadId", 5002L);
        liked.putExtra("likeType", 1);
        RxBus.getInstance().post(liked);
        // Waiting for any change and then requiring exactly 1 shows the like was applied once, not
        // once per view the fragment has had.
        TestBackend.await(() -> !"0".equals(shown(row(activity, "编辑阿梅"), R.id.text_like)));
        assertEquals("1", shown(row(activity, "编辑阿梅"), R.id.text_like));

        // closed, the page's posts no longer follow likes made elsewhere
        CommunityContent post = (CommunityContent) ((BaseQuickAdapter<?, ?>) ((RecyclerView) row(activity, "编辑阿梅").getParent()).getAdapter()).getData().get(1);
        controller.pause().stop().destroy();
        RxBus.getInstance().post(liked);
        // Idling runs any delivery the second post queued on the main thread; the count staying 1
        // shows nothing still listens once the page is closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, post.getRelatedData().getLikeCount());
    }
}
