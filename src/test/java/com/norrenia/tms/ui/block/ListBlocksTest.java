/*
 * The list and carousel blocks (audiolist, gridList, shopList, special, topnews, sideslip, slider,
 * shortcut) as the app builds them: each block of the stand-in's page 200 goes through
 * BlockFactory into a flat group shown in an activity; a tap on an item opens what its content or
 * redirect names (the stand-in screens of other modules, or the web page of a shop).
 */
package com.norrenia.tms.ui.block;

import static com.norrenia.tms.TmsTestViews.text;
import static com.norrenia.tms.TmsTestViews.view;
import static com.norrenia.tms.TmsTestViews.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ds.http.utils.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.modulecommon.cms.ICmsService;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.stubs.modules.StandInActivity;
import com.norrenia.stubs.server.DocumentStore;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.redirection.BlockGroupRedirect;
import com.norrenia.tms.ui.block.shortcut.ItemAdapter;
import com.norrenia.tms.ui.group.GroupViewFactory;
import com.norrenia.tms.ui.group.basegroup.BaseGroupView;
import com.norrenia.tms.widgets.TmsHorizontalScrollView;
import com.youth.banner.Banner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ListBlocksTest {
    /**
     * TestBackend supplies the server and document store that page 200 is read from; the tests
     * below edit that store before a refresh.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A plain FragmentActivity hosts each group; setUp builds a fresh one per test, so fragments
     * from one test never reach the next.
     */
    private FragmentActivity activity;
    /**
     * Holds the most recently shown group only; a second show() call adds another fragment and
     * this field moves to it, so list() and the lookups below search the newer group.
     */
    private Fragment group;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A copy of the block of page 200 with this id. */
    private JsonObject block(int id) {
        // The block is looked up by its "id" field on each call; the loop walks page 200's
        // body.blocks array in order and stops at the first match.
        for (var block : backend.server().getStore().load("pages/200.json").getAsJsonObject()
                .getAsJsonObject("body").getAsJsonArray("blocks")) {
            if (block.getAsJsonObject().get("id").getAsInt() == id) {
                // The deep copy lets a test edit config or items without changing the stored page
                // that later refreshes serve.
                return block.getAsJsonObject().deepCopy();
            }
        }
        // An id missing from page 200 fails the test here rather than producing a null block.
        throw new AssertionError("no block " + id);
    }

    /** Shows the blocks in a group as the app makes one and returns the group's blocks. */
    private List<BaseBlockView<?, ?>> show(JsonObject... blocks) {
        // The blocks are wrapped as {"blocks":[...]} so Gson can parse them into
        // BlockGroupRedirect.Data, as a group redirect's data would arrive; BlockFactory then
        // turns each block into its view in the same order.
        JsonArray array = new JsonArray();
        for (JsonObject block : blocks) {
            array.add(block);
        }
        JsonObject data = new JsonObject();
        data.add("blocks", array);
        List<BaseBlockView<?, ?>> views = BlockFactory.createBlocks(
                GsonUtils.getGson().fromJson(data, BlockGroupRedirect.Data.class).getBlocks());
        // The group is made for page 200 with the flag false; its blocks are the views just built,
        // so the returned list and the group share the same block objects.
        group = GroupViewFactory.createGroupView(200, false, views);
        // commitNow attaches the fragment synchronously, so group.getView() is available right
        // after this call.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, group).commitNow();
        // Idling 100 ms lets the posted layout and data binding run, so the rows exist when the
        // test reads them.
        settle(Duration.ofMillis(100));
        return views;
    }

    private BaseBlockView<?, ?> show(int id) {
        // Only the first view is returned, since a single block yields one view.
        return show(block(id)).get(0);
    }

    private static void settle(Duration time) {
        // Advances Robolectric's paused main looper by the given time, running every task and
        // delayed message due within it; the rotation and scroll tests rely on this to step
        // timers.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private RecyclerView list() {
        // Finds the group's RecyclerView through the shared view helper; in groups with several
        // lists, the one this returns is the one the assertions read.
        return view(group.getView(), RecyclerView.class);
    }

    /** The route and arguments the next stand-in screen was opened with, e.g. "cms.routeColumn [215]". */
    private String nextRoute() {
        // getNextStartedActivity removes the intent it returns, so each call reads the next screen
        // opened after the previous check.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        return intent.getStringExtra(StandInActivity.EXTRA_ROUTE) + " " + intent.getStringExtra(StandInActivity.EXTRA_ARGS);
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns only laid-out holders, so the position must be
        // on screen, or the click fails with a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Every adapter item is cast to CmsContent, so this helper suits only the lists whose data
        // are CmsContent items.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((CmsContent) item).getTitle());
        }
        return titles;
    }

    @Test
    public void audiolistTapOpensTheAudioWithTheThumbAsThumbnailWhenItHasNone() {
        show(210);
        List<ContentCmsEntry> opened = new ArrayList<>();
        // A proxy replaces the CMS service so the tap can be observed: it records the second
        // argument of routeAudioInfoFragment and returns null for every method.
        ModuleContext.getInstance().registerService(ICmsService.class, (ICmsService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ICmsService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("routeAudioInfoFragment")) {
                        opened.add((ContentCmsEntry) args[1]);
                    }
                    return null;
                }));
        // The service is registered after show() but before the taps, so the taps must be what
        // reach it.
        tap(list(), 0);
        tap(list(), 1);
        assertEquals(211, opened.get(0).getId());
        // The first item carries no thumbnail of its own and is opened with the content's
        // thumbnail; the second keeps its own.
        assertEquals(List.of("/files/cms-211.png"), opened.get(0).getThumbnail_urls());
        assertEquals(List.of("/files/audio-212.png"), opened.get(1).getThumbnail_urls());
    }

    @Test
    public void gridListShowsItsColumnsHoldsOnTopAndRoutesATap() {
        show(213);
        assertEquals(3, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        // The first child of the consecutive layout is the block's root; its sticky flag is what
        // keeps the grid pinned at the top while the page scrolls.
        View root = ((ViewGroup) group.getView().findViewById(R.id.consecutive_layout)).getChildAt(0);
        assertTrue(((ConsecutiveScrollerLayout.LayoutParams) root.getLayoutParams()).isSticky);
        assertNotNull(text(list(), "宫格2"));
        tap(list(), 1);
        assertEquals("cms.routeColumn [215]", nextRoute());
    }

    @Test
    public void shopListStylesOpenTheTappedShopsPage() {
        show(220);
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertNotNull(text(list(), "好店1的好物"));
        tap(list(), 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WhiteTopBarActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBundleExtra(WhiteTopBarActivity.EXTRA_ARGS).getString("BaseAndroidWebFragment_web_url").endsWith("/eshop/shops/221"));

        // A second show() adds another group fragment; `group` now points to it, so list() reads
        // the new block.
        show(225);
        // This style spaces its grid with one item decoration, unlike the first.
        assertEquals(1, list().getItemDecorationCount());
        tap(list(), 1);
        opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(opened.getBundleExtra(WhiteTopBarActivity.EXTRA_ARGS).getString("BaseAndroidWebFragment_web_url").endsWith("/eshop/shops/227"));
    }

    @Test
    public void specialRowsShowTopicAndStickyBadgesWithTimeAndViews() {
        show(240);
        View first = list().findViewHolderForAdapterPosition(0).itemView;
        View second = list().findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.button_sticky).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.button_sticky).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.button_special).getVisibility());
        String flag = ((TextView) second.findViewById(R.id.text_flag)).getText().toString();
        // The flag text is expected to be a yyyy-MM-dd date, two spaces, then the formatted view
        // count, with the date itself left open.
        assertTrue(flag, flag.matches("\\d{4}-\\d\\d-\\d\\d  1\\.2w浏览"));
        tap(list(), 1);
        assertEquals("cms.routeContentDetails [242]", nextRoute());
    }

    @Test
    public void specialPagingAppendsTheContentsAfterTheLastShownOne() {
        BaseBlockView<?, ?> special = show(240);
        // The block's sort value is the cursor for the next page: here that of the last shown
        // content, and after paging that of the last appended one.
        assertEquals("757", special.getSortValue());
        // Scrolling the column as far as it goes reaches the end of the list, which starts loading
        // the next page; the await then waits for the five items.
        group.getView().findViewById(R.id.consecutive_layout).scrollTo(0, Integer.MAX_VALUE);
        TestBackend.await(() -> list().getAdapter().getItemCount() == 5);
        assertEquals(List.of("专题报道：新区十年", "城市夜读", "周末去哪儿", "老街记忆", "春耕时节"), titles(list()));
        assertEquals("755", special.getSortValue());
    }

    @Test
    public void rotatingTopnewsStepsOneRowPerPeriodAlsoAfterARefresh() {
        BaseBlockView<?, ?> topnews = show(230);
        // a hidden copy of the first row, the two shown rows and the next one
        assertEquals(List.of("头条新闻1", "头条新闻1", "头条新闻2", "头条新闻3"), titles(list()));
        // After one three-second period each row has moved up by one item; the hidden copy is
        // dropped and the next item is appended.
        settle(Duration.ofSeconds(3));
        assertEquals(List.of("头条新闻1", "头条新闻2", "头条新闻3", "头条新闻4"), titles(list()));
        settle(Duration.ofSeconds(4));
        // At seven seconds, in the middle of a period, the same data are set again; the list goes
        // back to its starting layout, and the next period counts from that refresh rather than
        // from the old timer.
        topnews.updateData(topnews.getBlockData().getDataProps());
        assertEquals(List.of("头条新闻1", "头条新闻1", "头条新闻2", "头条新闻3"), titles(list()));
        settle(Duration.ofSeconds(3));
        assertEquals(List.of("头条新闻1", "头条新闻2", "头条新闻3", "头条新闻4"), titles(list()));
    }

    @Test
    public void topnewsFlippersShowEachItemOnceAfterARefreshAndRouteATap() {
        JsonObject flipping3 = block(237);
        JsonObject props = flipping3.getAsJsonObject("ui_props");
        // The config is a JSON string; putting pollingDirection after its opening brace makes this
        // list style flip vertically.
        props.addProperty("config", props.get("config").getAsString().replace("{", "{\"pollingDirection\":\"vertical\","));
        // Block 230 in style 1 with its count per view replaced by a vertical direction.
        JsonObject flipping1 = topnews("1", "\"pollingItemCountPerView\":2", "\"pollingDirection\":\"vertical\"");
        List<BaseBlockView<?, ?>> blocks = show(block(236), flipping3, flipping1);
        // Each block is refreshed with its own data; the child counts below show that a refresh
        // does not add rows to the flippers.
        for (BaseBlockView<?, ?> topnews : blocks) {
            topnews.updateData(topnews.getBlockData().getDataProps());
        }
        List<ViewFlipper> flippers = views(group.getView(), ViewFlipper.class);
        assertEquals(3, flippers.size());
        assertEquals(3, flippers.get(0).getChildCount());
        assertEquals(3, flippers.get(1).getChildCount());
        // The flipper built from block 230 holds five children, one per item.
        assertEquals(5, flippers.get(2).getChildCount());
        // A click on the second child of the second flipper opens that item's content.
        flippers.get(1).getChildAt(1).performClick();
        assertEquals("cms.routeContentDetails [232]", nextRoute());
    }

    @Test
    public void topnewsListShowsTheStickyTagAndSourceAndRoutesATap() {
        show(237);
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("热", ((TextView) row.findViewById(R.id.text_flag)).getText().toString());
        assertEquals("融媒体中心", ((TextView) row.findViewById(R.id.text_publish_source)).getText().toString());
        tap(list(), 2);
        assertEquals("cms.routeContentDetails [233]", nextRoute());
    }

    private static String flag(RecyclerView list, int position) {
        TextView flag = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button_flag);
        // Null stands for a hidden flag, so tests can compare it directly with an expected label.
        return flag.getVisibility() == View.VISIBLE ? flag.getText().toString() : null;
    }

    @Test
    public void sideslipCardsFlagLiveStateTopicAndDurationAndRoute() {
        show(250);
        assertEquals("直播中", flag(list(), 0));
        assertEquals("专题", flag(list(), 1));
        assertEquals("01:15", flag(list(), 2));
        // The third card is a video; it also shows its formatted view and like counts.
        View video = list().findViewHolderForAdapterPosition(2).itemView;
        assertEquals("1.2w", ((TextView) video.findViewById(R.id.text_view_count)).getText().toString());
        assertEquals("53", ((TextView) video.findViewById(R.id.text_thumbsup_count)).getText().toString());
        tap(list(), 0);
        // The live card is routed to the live room with the flag false after its id.
        assertEquals("liveRoom.navigationLiveServiceRoomActivity [251, false]", nextRoute());

        // A second block is shown in a new group; flag() and list() now read it.
        show(255);
        assertEquals("预告", flag(list(), 0));
        assertEquals("01:15", flag(list(), 1));
        tap(list(), 1);
        assertEquals("cms.routeContentDetails [257]", nextRoute());
    }

    @Test
    public void sliderPagesTagTopicAndDurationAndRouteATap() {
        show(270);
        TextView topic = text(group.getView(), "专题：新区十年");
        assertNotNull(topic);
        // The title's parent is taken as the page, so the flag beside it is looked up there.
        View page = (View) topic.getParent();
        assertEquals("专题", ((TextView) page.findViewById(R.id.button_flag)).getText().toString());
        // The banner is moved to the third page without animation, and the looper is idled so that
        // page binds.
        view(group.getView(), Banner.class).setCurrentItem(2, false);
        settle(Duration.ofMillis(100));
        TextView video = text(group.getView(), "一分钟看懂本周天气");
        assertEquals("01:15", ((TextView) ((View) video.getParent()).findViewById(R.id.button_flag)).getText().toString());
        // The first page is clicked only after the banner has moved, so the click reaches a page
        // that was bound earlier.
        page.performClick();
        assertEquals("cms.routeContentDetails [271]", nextRoute());
    }

    @Test
    public void pagedShortcutsSplitIntoPagesWithADotIndicatorAndRouteATap() {
        show(280);
        Banner<?, ?> banner = view(group.getView(), Banner.class);
        // getRealCount counts the real pages, not the banner's loop copies; two pages mean the
        // items overflow one page.
        assertEquals(2, banner.getRealCount());
        assertEquals(View.VISIBLE, group.getView().findViewById(R.id.indicator).getVisibility());
        RecyclerView page = null;
        // The banner can hold more than one RecyclerView of ItemAdapter, copies included, so only
        // one with a visible rect on screen is kept; when several are visible, the last one found
        // wins.
        for (RecyclerView list : views(banner, RecyclerView.class)) {
            if (list.getAdapter() instanceof ItemAdapter && list.getGlobalVisibleRect(new Rect())) {
                page = list;
            }
        }
        // The visible page holds eight shortcuts.
        assertEquals(8, page.getAdapter().getItemCount());
        tap(page, 2);
        assertEquals("cms.routeColumn [262]", nextRoute());
    }

    @Test
    public void shortcutRowWithMoreItemsThanFitScrollsSideways() {
        show(281);
        // Six items take the sideways row, and the banner is hidden instead.
        RecyclerView row = group.getView().findViewById(R.id.hor_recycler);
        assertEquals(View.GONE, view(group.getView(), Banner.class).getVisibility());
        assertEquals(6, row.getAdapter().getItemCount());
        tap(row, 3);
        assertEquals("cms.routeColumn [263]", nextRoute());
    }

    @Test
    public void shortcutStyle2RowLaysOutAllItsIconsAndScrollsToTheLast() {
        JsonObject block = block(282);
        // The first item is copied and given redirect id 269, then appended, so the block has nine
        // items and the last routes to a column of its own.
        JsonObject ninth = block.getAsJsonArray("data_props").get(0).getAsJsonObject().deepCopy();
        ninth.getAsJsonObject("redirection").getAsJsonObject("related_data").addProperty("id", 269);
        block.getAsJsonArray("data_props").add(ninth);
        show(block);
        TmsHorizontalScrollView hsv = group.getView().findViewById(R.id.hsv_view);
        RecyclerView row = group.getView().findViewById(R.id.hor_recycler);
        // All nine icons are laid out as children of the row at once, which shows the row is not
        // recycling off-screen items.
        assertEquals(9, row.getChildCount());
        // Scrolling the outer horizontal view by the row's width moves it as far right as it goes,
        // bringing the ninth icon into view.
        hsv.scrollTo(row.getWidth(), 0);
        settle(Duration.ofMillis(100));
        assertTrue(row.getChildAt(8).getGlobalVisibleRect(new Rect()));
        tap(row, 8);
        assertEquals("cms.routeColumn [269]", nextRoute());
    }

    @Test
    public void shortcutRowSlidesSidewaysWhileThePageIsDraggedAndResetsOffScreen() {
        // Block 240 below the shortcut row gives the column enough height to scroll the row off
        // screen.
        BaseBlockView<?, ?> shortcut = show(block(282), block(240)).get(0);
        ConsecutiveScrollerLayout column = group.getView().findViewById(R.id.consecutive_layout);
        TmsHorizontalScrollView row = group.getView().findViewById(R.id.hsv_view);
        // Two setBlockScroll calls feed the row scroll offsets as a drag of the page would.
        shortcut.setBlockScroll(column, 100, 0, 1, 0);
        shortcut.setBlockScroll(column, 300, 100, 1, 0);
        settle(Duration.ofSeconds(1));
        // computeScroll is called by hand after a second of looper time so the row applies its
        // scroller's current position before it is read.
        row.computeScroll();
        assertTrue(row.getScrollX() > 0);

        // Scrolling the column down 400 moves the row off screen, and it returns to the start.
        column.scrollTo(0, 400);
        settle(Duration.ofMillis(100));
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void blocksWithoutConfigStillLoad() {
        int[] ids = {220, 225, 230, 236, 250, 255, 270, 280, 282};
        JsonObject[] blocks = new JsonObject[ids.length];
        for (int i = 0; i < ids.length; i++) {
            blocks[i] = block(ids[i]);
            // Removing "config" from ui_props leaves each block to its default setup.
            blocks[i].getAsJsonObject("ui_props").remove("config");
        }
        show(blocks);
        // Every block still gives one child of the consecutive layout, so a missing config drops
        // none.
        assertEquals(ids.length, ((ViewGroup) group.getView().findViewById(R.id.consecutive_layout)).getChildCount());
    }

    @Test
    public void shortcutRowRefreshedWithFewerItemsShowsThemInTheBanner() {
        BaseBlockView<?, ?> shortcut = show(281);
        // The first three items are copied into a new list, so the argument does not share storage
        // with the block's current data.
        shortcut.updateData(new ArrayList<>(shortcut.getBlockData().getDataProps().subList(0, 3)));
        settle(Duration.ofMillis(100));
        assertEquals(View.GONE, group.getView().findViewById(R.id.hor_recycler).getVisibility());
        Banner<?, ?> banner = view(group.getView(), Banner.class);
        // Three items fit on one page, so the row hides and the banner shows them as one page.
        assertEquals(1, banner.getRealCount());
        assertNotNull(text(banner, "入口3"));
    }

    /** The store's block of page 200 with this id, as the next refresh of the group answers it. */
    private JsonArray storedItems(int id) {
        // Unlike block(), this returns the stored array itself, so edits to it change what the
        // next onRefresh fetches.
        return DocumentStore.findById(backend.server().getStore().load("pages/200.json").getAsJsonObject()
                .getAsJsonObject("body").get("blocks"), id).getAsJsonArray("data_props");
    }

    @Test
    public void specialRowOfAContentWithoutDataShowsNothingOfTheRowBefore() {
        show(240);
        // Dropping related_data from the first stored item makes the refreshed first row bind an
        // item without data; onRefresh then reloads the group from the store.
        storedItems(240).get(0).getAsJsonObject().remove("related_data");
        ((BaseGroupView) group).onRefresh();
        // The await waits for the reloaded data before the row is read, so the checks see the
        // rebinding of the same holder, not the first binding.
        TestBackend.await(() -> ((CmsContent) ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData().get(0)).getRelatedData() == null);
        settle(Duration.ofMillis(100));
        View first = list().findViewHolderForAdapterPosition(0).itemView;
        // The title, badges, flag and image of the earlier content must all be cleared, not left
        // from the previous binding.
        assertEquals("", ((TextView) first.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.button_sticky).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.text_flag).getVisibility());
        assertNull(((ImageView) first.findViewById(R.id.image_thumb)).getDrawable());
    }

    @Test
    public void sideslipCardOfALiveShowReusedForAContentDropsTheLiveIcon() {
        show(250);
        // Removing the live item shifts the topic card to position 0, so its holder, once used for
        // the live show, now binds a content.
        storedItems(250).remove(0);
        ((BaseGroupView) group).onRefresh();
        TestBackend.await(() -> list().getAdapter().getItemCount() == 2);
        settle(Duration.ofMillis(100));
        assertEquals("专题", flag(list(), 0));
        for (int position = 0; position < 2; position++) {
            TextView flag = list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button_flag);
            // No left compound drawable remains on either flag; the message shows the flag's text
            // if one does.
            assertNull(flag.getText().toString(), flag.getCompoundDrawables()[0]);
        }
    }

    /** Block 230 (five items, two rows, a three-second period) in the given style, with its config edited. */
    private JsonObject topnews(String style, String from, String to) {
        // Five items, two rows and a three-second period, as the rotation tests expect.
        JsonObject block = block(230);
        JsonObject props = block.getAsJsonObject("ui_props");
        props.addProperty("style_key", style);
        // String.replace changes every occurrence of `from` in the config string.
        props.addProperty("config", props.get("config").getAsString().replace(from, to));
        return block;
    }

    @Test
    public void rotatingTopnewsOfEachStyleFollowsEachRefresh() {
        // The three styles are built from identical configs, so their rotations can be compared
        // list by list.
        List<BaseBlockView<?, ?>> blocks = show(topnews("1", "", ""), topnews("2", "", ""), topnews("3", "", ""));
        List<RecyclerView> lists = views(group.getView(), RecyclerView.class);
        assertEquals(3, lists.size());
        // The data are copied before reversing, so the block's own list is not reordered.
        List<CmsContent> items = new ArrayList<>((List<CmsContent>) blocks.get(0).getBlockData().getDataProps());
        List<CmsContent> reversed = new ArrayList<>(items);
        Collections.reverse(reversed);
        // The update comes after one period has stepped each list, so the resets below start from
        // a rotated state.
        settle(Duration.ofSeconds(3));
        for (BaseBlockView<?, ?> topnews : blocks) {
            topnews.updateData(reversed);
        }
        for (RecyclerView list : lists) {
            // The new order is shown from its start, with a hidden copy of its first item, in each
            // style.
            assertEquals(List.of("头条新闻5", "头条新闻5", "头条新闻4", "头条新闻3"), titles(list));
        }
        settle(Duration.ofSeconds(3));
        for (RecyclerView list : lists) {
            assertEquals(List.of("头条新闻5", "头条新闻4", "头条新闻3", "头条新闻2"), titles(list));
        }
        // two items only fill the two rows and stand still; five rotate again
        for (BaseBlockView<?, ?> topnews : blocks) {
            // The two-item update is followed by three seconds and then a five-item update; after
            // three more seconds each list has stepped once from the start of the new data, which
            // shows the rotation resumed.
            topnews.updateData(reversed.subList(0, 2));
        }
        settle(Duration.ofSeconds(3));
        for (BaseBlockView<?, ?> topnews : blocks) {
            topnews.updateData(items);
        }
        settle(Duration.ofSeconds(3));
        for (RecyclerView list : lists) {
            assertEquals(List.of("头条新闻1", "头条新闻2", "头条新闻3", "头条新闻4"), titles(list));
        }
    }

    @Test
    public void sliderPagesReusedForColumnsShowNoTag() {
        show(270);
        // The third stored item's redirection goes to a column; copies are put on the first two so
        // that, after a refresh, the pages that held contents show columns.
        JsonArray items = storedItems(270);
        JsonObject column = items.get(2).getAsJsonObject().getAsJsonObject("redirection");
        items.get(0).getAsJsonObject().add("redirection", column.deepCopy());
        items.get(1).getAsJsonObject().add("redirection", column.deepCopy());
        ((BaseGroupView) group).onRefresh();
        Banner<?, ?> banner = view(group.getView(), Banner.class);
        // The await checks the banner's first data item, so the flags are read only after the new
        // redirections are bound.
        TestBackend.await(() -> !(((SliderBlockModel.Data) banner.getAdapter().getData(0)).getRedirection().getRelatedData() instanceof CmsContent));
        settle(Duration.ofMillis(100));
        List<View> flags = new ArrayList<>();
        for (View view : views(banner, View.class)) {
            if (view.getId() == R.id.button_flag) {
                flags.add(view);
                assertEquals(View.GONE, view.getVisibility());
            }
        }
        // At least three flags are expected because the banner may hold loop copies of its pages
        // as well as the three real ones.
        assertTrue(flags.size() >= 3);
    }

    @Test
    public void topnewsItemsWithoutRelatedDataShowUntitledInEveryMode() {
        JsonObject flipping3 = block(237);
        JsonObject props = flipping3.getAsJsonObject("ui_props");
        props.addProperty("config", props.get("config").getAsString().replace("{", "{\"pollingDirection\":\"vertical\","));
        JsonObject[] blocks = {topnews("1", "\"pollingItemCountPerView\":2", "\"pollingDirection\":\"vertical\""),
                block(236), flipping3, block(237)};
        for (JsonObject block : blocks) {
            // The second item of each block loses its related_data.
            block.getAsJsonArray("data_props").get(1).getAsJsonObject().remove("related_data");
        }
        show(blocks);
        List<ViewFlipper> flippers = views(group.getView(), ViewFlipper.class);
        // Three of the four blocks flip; the unedited block 237 is shown as a list.
        assertEquals(3, flippers.size());
        for (ViewFlipper flipper : flippers) {
            assertEquals("", ((TextView) flipper.getChildAt(1).findViewById(R.id.text_title)).getText().toString());
        }
        assertEquals("", ((TextView) list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_title)).getText().toString());
        // The rows after the untitled item still show their own titles.
        assertNotNull(text(list(), "头条新闻3"));
    }
}
