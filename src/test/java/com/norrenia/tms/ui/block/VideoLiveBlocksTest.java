/*
 * The live, video, video-list, short-video and vertical-list blocks of page 300 of the backend
 * stand-in, shown as the home page of the main screen: what each block shows, inline play in a
 * row and its stop when the row scrolls away or the block hides, like and follow, and the routes
 * that a tap takes; the follow button of a vertical-list author row.
 */
package com.norrenia.tms.ui.block;

import static com.norrenia.tms.TmsTestViews.fragment;
import static com.norrenia.tms.TmsTestViews.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.stubs.modules.StandInActivity;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.R;
import com.norrenia.tms.repo.MainSettingsManager;
import com.norrenia.tms.ui.block.live.live_1.LiveAdapter1;
import com.norrenia.tms.ui.block.live.live_2.LiveAdapter2;
import com.norrenia.tms.ui.block.shortvideo.ShortVideoAdapter;
import com.norrenia.tms.ui.block.verticallist.verticallist2.VerticalListAdapter2;
import com.norrenia.tms.ui.block.video.MultiplyVideoAdapter;
import com.norrenia.tms.ui.block.videolist.videolist_1.VideoListAdapter1;
import com.norrenia.tms.ui.block.videolist.videolist_2.VideoListAdapter2;
import com.norrenia.tms.ui.group.FlatGroupView;
import com.norrenia.tms.ui.main.TmsMainActivity;
import com.norrenia.videoijkplayer.media.MediaVideoView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Page 300 is shown through the real main activity, so inline play uses the activity's one shared
 * video player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveBlocksTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private ActivityController<TmsMainActivity> controller;
    private TmsMainActivity activity;

    @Before
    public void showPage300SignedIn() {
        // The like and follow calls below need a signed-in user; the stored follows are keyed by
        // that user's id.
        backend.signIn();
        // the follow cache is app-wide: another test may have left the author 10003 followed
        UserStateCacheManager.cacheFollowed(10003, false);
        // The stored settings are edited in place, so the next settings request names page 300 as
        // the home page.
        backend.server().getStore().object("main-settings.json").addProperty("home_page_id", 300);
        // settings the app fetched at its start may name the default home page: fetch them again
        MainSettingsManager settings = MainSettingsManager.getInstance();
        // The fetch result is ignored; the await below reads the manager's cached settings, which
        // must name page 300 before the activity starts.
        settings.getNetMainSettingsObservable().subscribe(loaded -> { }, Throwable::printStackTrace);
        TestBackend.await(() -> settings.getMainSettings() != null && settings.getMainSettings().getHomePageId() == 300);
        controller = Robolectric.buildActivity(TmsMainActivity.class).setup();
        activity = controller.get();
        // A vertical-list row being laid out marks the whole page as loaded.
        TestBackend.await(() -> list(VerticalListAdapter2.class) != null && list(VerticalListAdapter2.class).getChildCount() > 0);
    }

    @After
    public void closeScreen() {
        // Destroying the activity releases its player and views, so a later test does not inherit
        // them.
        controller.destroy();
    }

    private RecyclerView list(Class<?> adapterType) {
        // The first RecyclerView found whose adapter has this type is returned, or null if none
        // has been created yet.
        for (RecyclerView list : views(activity.getWindow().getDecorView(), RecyclerView.class)) {
            if (adapterType.isInstance(list.getAdapter())) {
                return list;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for positions not laid out; the tests use this to see
        // rows dropped by a refresh.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A video of the stand-in (its files are named by path, answered as urls on it) that plays. */
    private void playable(String file) {
        // The media info gives the shadow player a duration of 60 s and no preparation delay, so a
        // player given this url can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.server().getBaseUrl() + file),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private static boolean playing(VideoAdwarePlayView player) {
        return player.getmVideoView().getStatus() == MediaVideoView.STATE_PLAYING;
    }

    private ConsecutiveScrollerLayout page() {
        return fragment(activity, FlatGroupView.class).getView().findViewById(R.id.consecutive_layout);
    }

    /**
     * The block's data_props are replaced in the stored page and the flat group is refreshed, so
     * the next load serves the new items.
     */
    private void refreshWith(long blockId, String dataProps) {
        for (Object block : backend.server().getStore().load("pages/300.json").getAsJsonObject()
                .getAsJsonObject("body").getAsJsonArray("blocks")) {
            if (((JsonObject) block).get("id").getAsLong() == blockId) {
                ((JsonObject) block).add("data_props", JsonParser.parseString(dataProps));
            }
        }
        fragment(activity, FlatGroupView.class).onRefresh();
    }

    private String nextRoute() {
        // Unlike the other test class, this read has no null check; a tap that opened nothing
        // fails with a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getStringExtra(StandInActivity.EXTRA_ROUTE) + " " + intent.getStringExtra(StandInActivity.EXTRA_ARGS);
    }

    @Test
    public void live1PlaysInTheRowMutedAndStopsWhenTheRowScrollsAwayOrTheBlockHides() {
        playable("files/live-321.m3u8");
        playable("files/forenotice-322.mp4");
        // 300 ms of looper time lets the live rows bind before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView rows = list(LiveAdapter1.class);
        View living = row(rows, 0);
        assertEquals("新区发布会直播", text(living, R.id.text_title));
        VideoAdwarePlayView player = activity.getVideoPlayer();

        living.findViewById(R.id.image_play).performClick();
        // A tap moves the activity's shared player into the row's container and plays there, with
        // the music stream muted.
        TestBackend.await(() -> playing(player));
        assertSame(living.findViewById(R.id.frame_video_container), player.getParent());
        assertTrue(((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isStreamMute(AudioManager.STREAM_MUSIC));

        int[] at = new int[2];
        living.getLocationInWindow(at);
        // Scrolling by the row's top plus three fifths of its height pushes more than half of the
        // row out above, which detaches and stops the player.
        page().scrollBy(0, at[1] + living.getHeight() * 3 / 5);
        TestBackend.await(() -> player.getParent() == null);
        assertFalse(player.isPlay());

        // the forenotice of a coming live
        page().scrollTo(0, 0);
        // The row at position 1 is the forenotice of a coming live, played from its own file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View coming = row(rows, 1);
        coming.findViewById(R.id.image_play).performClick();
        TestBackend.await(() -> playing(player));
        assertSame(coming.findViewById(R.id.frame_video_container), player.getParent());
        // a refresh leaves only the first item: the playing row is laid out no more
        refreshWith(310, "[" + backend.server().getStore().load("pages/300.json").getAsJsonObject().getAsJsonObject("body")
                .getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonArray("data_props").get(0) + "]");
        // The await waits until the second row is gone from the layout, so the pause below meets a
        // player whose row no longer exists.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 1 && row(rows, 1) == null);
        // Pausing the activity stands for the block hiding: the player leaves its container, stops
        // and lifts the mute.
        controller.pause();
        assertNull(player.getParent());
        assertFalse(player.isPlay());
        assertFalse(((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void live2CardsShowTheirStateAndMarksAfterARefreshAndRouteATap() {
        RecyclerView cards = list(LiveAdapter2.class);
        View first = row(cards, 0);
        assertEquals("冬泳比赛回看", text(first, R.id.text_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.button_password).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.button_pay).getVisibility());
        assertEquals(View.VISIBLE, row(cards, 1).findViewById(R.id.button_pay).getVisibility());

        JsonArray swapped = new JsonArray();
        // The card data are read from the stored page and then put back in swapped order, so each
        // state mark must follow its item.
        JsonArray shown = backend.server().getStore().load("pages/300.json").getAsJsonObject().getAsJsonObject("body")
                .getAsJsonArray("blocks").get(1).getAsJsonObject().getAsJsonArray("data_props");
        swapped.add(shown.get(1));
        swapped.add(shown.get(0));
        refreshWith(311, swapped.toString());
        TestBackend.await(() -> "名师公开课".equals(text(row(cards, 0), R.id.text_title)));
        // The password mark belonged to the old first item and must not stay on its recycled card.
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.button_password).getVisibility());
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.button_pay).getVisibility());

        row(cards, 0).performClick();
        assertEquals("liveRoom.navigationLiveServiceRoomActivity [324, false]", nextRoute());
    }

    @Test
    public void videoShowsTheFirstItemAndAfterARefreshToALiveItsStateAndStreamsWithoutDuration() {
        // The strip's parent is the block, where the title, duration and state views are read.
        View block = (View) list(MultiplyVideoAdapter.class).getParent();
        assertEquals("航拍新区春色", text(block, R.id.text_title));
        assertEquals("01:35", text(block, R.id.button_duration));
        assertEquals(View.VISIBLE, block.findViewById(R.id.button_duration).getVisibility());
        assertEquals(View.GONE, block.findViewById(R.id.text_state).getVisibility());

        // The new item is a live with two view streams and no duration; the strip lists one entry
        // per stream.
        refreshWith(312, "[{\"content\":{\"id\":325,\"source\":\"live\",\"type\":\"live\",\"related_data\":{\"id\":325,"
                + "\"title\":\"龙舟赛\",\"state\":2,\"view_streams\":[{\"id\":1,\"name\":\"起点\",\"play_address\":\"/a\"},"
                + "{\"id\":2,\"name\":\"终点\",\"play_address\":\"/b\"}]}}}]");
        TestBackend.await(() -> "龙舟赛".equals(text(block, R.id.text_title)));
        assertEquals(View.GONE, block.findViewById(R.id.button_duration).getVisibility());
        assertEquals(View.VISIBLE, block.findViewById(R.id.text_state).getVisibility());
        RecyclerView strip = list(MultiplyVideoAdapter.class);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals("终点", text(row(strip, 1), R.id.text_title));

        row(strip, 1).performClick();
        // A stream tap opens the live room of the live, not of the stream.
        assertEquals("liveRoom.navigationLiveServiceRoomActivity [325, false]", nextRoute());
    }

    @Test
    public void videoList1ShowsDurationAndViewsAndRoutesATap() {
        RecyclerView grid = list(VideoListAdapter1.class);
        assertEquals(4, grid.getAdapter().getItemCount());
        View second = row(grid, 1);
        assertEquals("老街小吃探店", text(second, R.id.text_title));
        assertEquals("03:04", text(second, R.id.button_time));
        // The flag ends with two spaces and the view count, whatever date comes before.
        assertTrue(text(second, R.id.text_flag).endsWith("  2210浏览"));

        second.performClick();
        assertEquals("cms.routeContentDetails [302]", nextRoute());
    }

    @Test
    public void videoList2PlaysInTheRowLikesAndFollowsThroughTheBackend() {
        playable("files/video-305.mp4");
        RecyclerView feed = list(VideoListAdapter2.class);
        View row = row(feed, 0);
        assertEquals("社区志愿者的一天", text(row, R.id.text_title));
        // The second row has no follow button.
        assertEquals(View.GONE, row(feed, 1).findViewById(R.id.button_focus).getVisibility());
        VideoAdwarePlayView player = activity.getVideoPlayer();
        row.findViewById(R.id.image_play).performClick();
        TestBackend.await(() -> playing(player));
        assertSame(row.findViewById(R.id.video_container), player.getParent());

        TextView like = row.findViewById(R.id.text_like_count);
        assertEquals("10", like.getText().toString());
        like.performClick();
        TestBackend.await(() -> "11".equals(like.getText().toString()));
        assertTrue(like.isSelected());
        // The stored content is read once; the check after the second tap relies on the store
        // updating the same object.
        JsonObject stored = (JsonObject) backend.server().getStore().load("cms/contents.json").getAsJsonArray().get(4);
        // Each like tap changes the stored count as well as the row's text and selection.
        assertEquals(11, stored.get("like_count").getAsInt());
        like.performClick();
        TestBackend.await(() -> "10".equals(like.getText().toString()));
        assertFalse(like.isSelected());
        assertEquals(10, stored.get("like_count").getAsInt());

        TextView follow = row.findViewById(R.id.button_focus);
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        TestBackend.await(() -> "已关注".equals(follow.getText().toString()));
        // Following updates both the app-wide follow cache and the stored follows of user 10001.
        assertTrue(UserStateCacheManager.isFollowed(10003));
        assertTrue(backend.server().getStore().object("follows.json").getAsJsonArray("10001").toString().contains("10003"));
    }

    @Test
    public void shortVideoTapHandsTheListToTheProcameraRoute() {
        RecyclerView grid = list(ShortVideoAdapter.class);
        assertEquals("河面结冰了", text(row(grid, 1), R.id.text_title));
        row(grid, 1).performClick();
        assertEquals("procamera.routeContentList [1, 0, #家乡的冬天, 1, 4, 1]", nextRoute());
    }

    @Test
    public void verticalList2ChoosesRowsBySourceAndPagesAfterTheLastItemThatIsNoAd() {
        RecyclerView rows = list(VerticalListAdapter2.class);
        // Each row's view type depends on its item's source; position 4 has type -1 and its row is
        // hidden.
        int[] types = {9, 5, 6, 10, -1, 9};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], rows.getAdapter().getItemViewType(i));
        }
        View article = row(rows, 0);
        assertEquals("新建城市书房开放", text(article, R.id.text_title));
        assertEquals(View.GONE, article.findViewById(R.id.video_duration_bg).getVisibility());
        View paike = row(rows, 3);
        assertEquals("编辑阿梅", text(paike, R.id.author_name));
        assertEquals("订阅", text(paike, R.id.btn_follow));
        assertEquals(View.GONE, row(rows, 4).getVisibility());
        paike.findViewById(R.id.author_name).performClick();
        // A tap on the author name opens a screen; only that it opened is checked.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // Scrolling far past the end starts loading the next page, which adds two items.
        page().scrollBy(0, 100_000);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 8);
        assertEquals("雪夜的灯笼", ((VerticalListAdapter2) rows.getAdapter()).getData().get(7).getTitle());
    }

    @Test
    public void verticalList2AuthorRowFollowButtonFollowsThenUnfollowsItsAuthor() {
        RecyclerView rows = list(VerticalListAdapter2.class);
        // The stored array is read once; both checks see the same object as the backend changes
        // it.
        JsonArray follows = backend.server().getStore().object("follows.json").getAsJsonArray("10001");
        row(rows, 3).findViewById(R.id.btn_follow).performClick();
        // The button text changes only after the backend answers, hence the await.
        TestBackend.await(() -> "已订阅".equals(text(row(rows, 3), R.id.btn_follow)));
        assertTrue(follows.contains(new JsonPrimitive(10003)));

        row(rows, 3).findViewById(R.id.btn_follow).performClick();
        TestBackend.await(() -> "订阅".equals(text(row(rows, 3), R.id.btn_follow)));
        assertFalse(follows.contains(new JsonPrimitive(10003)));
    }

    @Test
    public void videoList2StopsTheVideoOfARowNoLongerLaidOutWhenTheBlockHides() {
        playable("files/video-306.mp4");
        RecyclerView feed = list(VideoListAdapter2.class);
        int[] at = new int[2];
        row(feed, 1).getLocationInWindow(at);
        // Scrolling by the second row's top brings it to the top of the window so it can be
        // played.
        page().scrollBy(0, at[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        VideoAdwarePlayView player = activity.getVideoPlayer();
        row(feed, 1).findViewById(R.id.image_play).performClick();
        TestBackend.await(() -> playing(player));

        // a refresh leaves one item: the playing second row is laid out no more
        refreshWith(314, "[{\"id\":305,\"source\":\"cms\",\"type\":\"content\",\"sort_value\":\"305\"}]");
        // The await ensures the second row is no longer laid out before the activity is paused.
        TestBackend.await(() -> feed.getAdapter().getItemCount() == 1 && row(feed, 1) == null);
        // Pausing must stop the player even though its row is gone, and lift the mute.
        controller.pause();
        assertFalse(player.isPlay());
        assertNull(player.getParent());
        assertFalse(((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isStreamMute(AudioManager.STREAM_MUSIC));
    }
}
