/*
 * The title, notice, ranked-list, picture, floating, popup and navigation-menu blocks as a page of
 * the backend stand-in shows them (pages 100-102): built by BlockFactory, loaded by their group,
 * styled from their config, and each tap routed where its redirect says. Also BlockFactory's
 * fallback to a factory's default style and its skipping of blocks it cannot build.
 */
package com.norrenia.tms.ui.block;

import static com.norrenia.tms.TmsTestViews.text;
import static com.norrenia.tms.TmsTestViews.view;
import static com.norrenia.tms.TmsTestViews.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ds.http.interceptor.Transformer;
import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.common_components.theme.ThemeMgr;
import com.norrenia.core.utils.GrayManager;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.MyRoundJiaoImageView;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.stubs.modules.StandInActivity;
import com.norrenia.stubs.server.DocumentStore;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.R;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.ui.block.floating.FloatingBlockView;
import com.norrenia.tms.ui.block.notify.NotifyBlockView;
import com.norrenia.tms.ui.block.orderedList.OrderedListBlockView;
import com.norrenia.tms.ui.block.picture.PictureBlockView;
import com.norrenia.tms.ui.block.popup.PopupBlockView;
import com.norrenia.tms.ui.block.title.TitleBlockView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Each test routes to a TMS page from a plain activity and replays the recorded Intent into a real
 * DefaultFragmentActivity. It waits until the page's blocks have loaded, then checks their views
 * and the Intent that each tap starts. The fields are set again per test, so every helper that
 * reads activity or controller needs open to have run first.
 */
@RunWith(RobolectricTestRunner.class)
public class BlocksOnPageTest {
    /**
     * The rule gives each test its own backend data; the last test edits that data through
     * backend.server() before the page is opened, so the page loads the edited block.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Serves only as the context the router starts from; its shadow records the page Intent
     * instead of launching it.
     */
    private Activity starter;
    /**
     * Kept so the popup test can pause and resume the same page activity.
     */
    private ActivityController<DefaultFragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // setup() drives the starter through create, start and resume, so it can start activities
        // as a resumed activity would.
        starter = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the page and waits until it shows text. */
    private View open(long pageId, String text) {
        // Under Robolectric the route is only recorded on the starter's shadow, so the Intent is
        // taken from there and built by hand. Blocks load asynchronously, so await polls until the
        // given text is found anywhere under the decor view.
        RouteCenter.tmsRouter().routeTmsPageActivity(starter, pageId);
        Intent intent = shadowOf(starter).getNextStartedActivity();
        controller = Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup();
        activity = controller.get();
        View root = activity.getWindow().getDecorView();
        TestBackend.await(() -> text(root, text) != null);
        return root;
    }

    private Intent next() {
        // Reads and removes the newest Intent the page started, so each call matches exactly one
        // earlier tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStandIn(Intent intent, String route, String args) {
        assertEquals(StandInActivity.class.getName(), intent.getComponent().getClassName());
        // Route and args are joined into one string, such as "cms.routeColumn [7]", so that a
        // failed comparison shows both at once.
        assertEquals(route + " " + args, intent.getStringExtra(StandInActivity.EXTRA_ROUTE) + " " + intent.getStringExtra(StandInActivity.EXTRA_ARGS));
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock and runs every task posted for up to that time, such as
        // the notice flipper's five-second step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void titleShowsItsTextsInTheConfiguredStyleAndEachLinkRoutes() {
        open(100, "要闻");
        TextView left = activity.findViewById(R.id.text_left);
        assertEquals(0xFF222222, left.getCurrentTextColor());
        View container = activity.findViewById(R.id.title_container);
        assertEquals(Util.dp2px(activity, 40), container.getLayoutParams().height);
        // The config colour is read as the fill of a GradientDrawable, so the cast fails if the
        // container gets any other background.
        assertEquals(0xFFFFF8E1, ((GradientDrawable) container.getBackground()).getColor().getDefaultColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_right_default).getVisibility());

        activity.findViewById(R.id.linear_left).performClick();
        assertStandIn(next(), "cms.routeColumn", "[7]");
        activity.findViewById(R.id.linear_right).performClick();
        assertStandIn(next(), "serviceAccount.navigationContentListActivity", "[37]");
    }

    @Test
    public void noticeFlipsItsTitlesEveryFiveSecondsAndRoutesTheTappedOneAndItsMore() {
        open(100, "要闻");
        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        assertEquals(2, flipper.getChildCount());
        assertEquals("地铁三号线延长运营时间", ((TextView) flipper.getCurrentView()).getText().toString());
        assertTrue(flipper.isFlipping());
        // Robolectric leaves the activity's window GONE; a device's window shows
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // One five-second step moves the flipper from child 0 to child 1, which is the title the
        // next tap uses.
        idleFor(5000);
        assertEquals(1, flipper.getDisplayedChild());

        flipper.getCurrentView().performClick();
        assertStandIn(next(), "cms.routeContentDetails", "[112]");
        activity.findViewById(R.id.image_more).performClick();
        // The more icon routes separately from the titles, to its own target.
        assertStandIn(next(), "cms.routeHotNewsFragment", "[31]");
    }

    @Test
    public void rankedListNumbersItsRowsColoursOnlyTheTopThreeBadgesAndRoutesATap() {
        // Waiting for the fourth row's text ensures at least four rows are bound. The text sits
        // two levels below the RecyclerView, hence the double getParent.
        View root = open(100, "热榜第四");
        RecyclerView list = (RecyclerView) text(root, "热榜第四").getParent().getParent();
        // Adapter position 3 shows rank 4, because the shown number is the position plus one.
        View fourth = list.getLayoutManager().findViewByPosition(3);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.item_ordered)).getText().toString());
        // Position 2, which is rank 3, still has the top colour; rank 4 falls back to the plain
        // tms_rank_bg colour.
        assertEquals(0xFFC62828, badge(list.getLayoutManager().findViewByPosition(2)));
        int plain = activity.getColor(R.color.tms_rank_bg);
        assertEquals(plain, badge(fourth));

        // in a list one row high, the row of rank 1 is recycled for rank 4 and loses its colour
        RecyclerView small = new RecyclerView(activity);
        small.setLayoutManager(new LinearLayoutManager(activity));
        // With no view cache, a row that scrolls off goes to the recycled pool and must be bound
        // again, so any colour left over from an earlier rank shows up.
        small.setItemViewCacheSize(0);
        small.setAdapter(list.getAdapter());
        // A list exactly one row high keeps only one row attached, so position 0 shows alone with
        // the top colour.
        layout(small, list.getWidth(), fourth.getHeight());
        assertEquals(0xFFC62828, badge(small.getLayoutManager().findViewByPosition(0)));
        for (int position : new int[]{1, 3}) {
            // Stepping to position 1 and then 3 recycles the earlier rows, so the row bound at
            // position 3 has already held a top-three colour and must have it reset.
            small.scrollToPosition(position);
            layout(small, list.getWidth(), fourth.getHeight());
        }
        assertEquals(plain, badge(small.getLayoutManager().findViewByPosition(3)));

        fourth.performClick();
        assertStandIn(next(), "cms.routeContentDetails", "[116]");
    }

    private static void layout(View view, int width, int height) {
        // The list is never attached to a window, so exact measure specs force its size and layout
        // places its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static int badge(View row) {
        // The badge colour is read from a ColorDrawable background, so the cast fails if a row is
        // given any other drawable.
        return ((ColorDrawable) row.findViewById(R.id.item_ordered_bg).getBackground()).getColor();
    }

    @Test
    public void pictureOfAnUnmappedStyleTakesTheDefaultStyleAtItsAttachmentRatioAndRoutes() {
        View root = open(100, "要闻");
        MyRoundJiaoImageView picture = view(root, MyRoundJiaoImageView.class);
        // An "h," ratio makes the height follow the width at the attachment's 1080:300 proportion,
        // which is the default style taking over for a style with no view of its own.
        assertEquals("h,1080:300", ((ConstraintLayout.LayoutParams) picture.getLayoutParams()).dimensionRatio);
        picture.performClick();
        assertStandIn(next(), "cms.routeColumn", "[8]");
    }

    @Test
    public void blockFactorySkipsKeysAndStylesItHasNoViewFor() {
        PageModel[] page = new PageModel[1];
        // Loads the page model directly, with no activity. The one-element array lets the lambda
        // hand back the result that await polls for.
        TmsApi.getInstance().getPage(100).compose(Transformer.switchSchedulers()).subscribe(p -> page[0] = p);
        TestBackend.await(() -> page[0] != null);
        // the page also holds "weather" (no factory), "cachet" (a factory not in this build) and
        // radio style "2" (a view not in this build)
        assertEquals(9, page[0].getBody().getBlocks().size());
        List<Class<?>> built = new ArrayList<>();
        for (BaseBlockView<?, ?> block : BlockFactory.createBlocks(page[0].getBody().getBlocks())) {
            built.add(block.getClass());
        }
        assertEquals(List.of(TitleBlockView.class, NotifyBlockView.class, OrderedListBlockView.class,
                PictureBlockView.class, FloatingBlockView.class, PopupBlockView.class), built);
        // An empty block list gives null, not an empty list.
        assertNull(BlockFactory.createBlocks(new ArrayList<>()));
    }

    @Test
    public void floatingImageHasItsConfiguredSizeAndRoutes() {
        View root = open(100, "要闻");
        // The thumbnail is looked up inside the DragChildMoveView, so an image with the same id
        // elsewhere on the page is not picked up.
        QMUIRadiusImageView2 image = (QMUIRadiusImageView2) view(root, com.norrenia.core.widget.DragChildMoveView.class).findViewById(R.id.image_thumb);
        assertEquals(Util.dp2px(activity, 56), image.getLayoutParams().width);
        assertEquals(Util.dp2px(activity, 56), image.getLayoutParams().height);
        image.performClick();
        assertStandIn(next(), "procamera.navigationPaiKeInfo", "[12]");
    }

    @Test
    public void popupShowsOnceWhenThePageShowsItAndItsImageRoutesAndCloses() {
        open(100, "要闻");
        // Running a second of posted tasks lets the popup appear before the latest popup window is
        // read from the application's shadow.
        idleFor(1000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View image = popup.getContentView().findViewById(R.id.image_thumb);
        // The image keeps its 600:800 proportion, and tapping it both dismisses the popup and
        // routes.
        assertEquals("600:800", ((ConstraintLayout.LayoutParams) image.getLayoutParams()).dimensionRatio);
        image.performClick();
        assertFalse(popup.isShowing());
        assertStandIn(next(), "serviceAccount.navigationContentListActivity", "[38]");

        // When the page shows again, the latest window is the same dismissed one: no second popup
        // is created and the first one is not reopened.
        controller.pause().resume();
        idleFor(1000);
        assertSame(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(popup.isShowing());
    }

    private static List<String> tabs(View root) {
        // Tab names are collected in the order in which the strip's text views are found, so
        // comparing lists also checks tab order.
        List<String> names = new ArrayList<>();
        for (TextView tab : views(view(root, PagerSlidingTabStrip.class), TextView.class)) {
            names.add(tab.getText().toString());
        }
        return names;
    }

    private static TextView tab(View root, String name) {
        return text(view(root, PagerSlidingTabStrip.class), name);
    }

    /** The page that the pager shows shows text. */
    private static void showsPage(ViewPager pager, String text) {
        // Polls until the fragment for the pager's current item has a view that holds the text;
        // both the fragment's view and the text can arrive later.
        TestBackend.await(() -> {
            Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            return page.getView() != null && text(page.getView(), text) != null;
        });
    }

    @Test
    public void menuStyleOneDropsHiddenTabsStartsAtHomeAndSnapsBackFromARedirectTab() {
        View root = open(101, "本地");
        assertEquals(List.of("要闻", "本地", "栏目", "体育"), tabs(root));
        ViewPager pager = view(root, ViewPager.class);
        assertEquals(1, pager.getCurrentItem());
        showsPage(pager, "本地标题");

        tab(root, "栏目").performClick();
        // The redirect tab's route is started after 100 ms of looper time. About 500 ms later the
        // pager is back on item 0 with that item's content showing.
        idleFor(100);
        assertStandIn(next(), "cms.routeColumn", "[7]");
        idleFor(500);
        assertEquals(0, pager.getCurrentItem());
        showsPage(pager, "要闻标题");
    }

    @Test
    public void menuStyleOneGraysTheWindowOnlyOnTheHomeTabInHomeGrayMode() {
        // grayType is app-wide, so it is set before the page opens and restored in finally.
        // Leaving it set would gray later tests.
        ThemeMgr.getThemeConfig().grayType = 1;
        try {
            View root = open(101, "本地");
            View decor = activity.getWindow().getDecorView();
            // On the home tab the decor view uses a hardware layer; moving to another tab removes
            // the layer and clears the manager's home-gray flag.
            assertEquals(View.LAYER_TYPE_HARDWARE, decor.getLayerType());
            tab(root, "体育").performClick();
            assertEquals(View.LAYER_TYPE_NONE, decor.getLayerType());
            assertFalse(GrayManager.getInstance().isHomeCurrentGray());
        } finally {
            ThemeMgr.getThemeConfig().grayType = 0;
            // The flag is put back to true so the next test starts from the same state.
            GrayManager.getInstance().setHomeCurrentGray(true);
        }
    }

    @Test
    public void menuStyleOneChannelPopupMovesAChannelUpAndSelectsIt() {
        View root = open(101, "本地");
        // The manager icon opens the channel popup. The move-up button in the sports row moves
        // that channel one place earlier, and tapping its name selects it and closes the popup.
        activity.findViewById(R.id.image_item_manager).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View sports = text(popup.getContentView(), "体育");
        text((View) sports.getParent(), "上移").performClick();
        text(popup.getContentView(), "体育").performClick();
        assertFalse(popup.isShowing());

        // The tab strip is rebuilt asynchronously, so await waits for the new order; the moved tab
        // then sits at item 2.
        TestBackend.await(() -> tabs(root).equals(List.of("要闻", "本地", "体育", "栏目")));
        ViewPager pager = view(root, ViewPager.class);
        assertEquals(2, pager.getCurrentItem());
        showsPage(pager, "体育标题");
    }

    @Test
    public void menuStyleTwoCentresItsTabsStartsAtHomeAndSnapsBackFromARedirectTab() {
        // Page 102 centres its strip horizontally and opens on item 2, the last of its three tabs.
        View root = open(102, "直播");
        assertEquals(List.of("热点", "栏目", "直播"), tabs(root));
        PagerSlidingTabStrip strip = view(root, PagerSlidingTabStrip.class);
        assertEquals(Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity);
        ViewPager pager = view(root, ViewPager.class);
        assertEquals(2, pager.getCurrentItem());
        showsPage(pager, "直播标题");

        tab(root, "栏目").performClick();
        idleFor(100);
        assertStandIn(next(), "cms.routeColumn", "[9]");
        // Here the pager is already back on item 0 after the 100 ms that started the route, unlike
        // the 600 ms needed in style one.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void pictureOfUnknownSizeWhoseImageFailsToLoadLeavesTheAppRunning() throws Exception {
        // Block 104 of page 100 is the picture block. Its first cover image gets width 0, which
        // makes its size unknown, and a URL that points to a missing file.
        JsonObject image = DocumentStore.findById(backend.server().getStore().load("pages/100.json").getAsJsonObject()
                .getAsJsonObject("body").get("blocks"), 104).getAsJsonArray("data_props").get(0).getAsJsonObject()
                .getAsJsonObject("cover_image").getAsJsonObject("related_data");
        image.addProperty("width", 0);
        image.addProperty("url", "/files/pic-missing.png");
        // one io thread, so that a task queued after the page shows runs after the size probe
        ExecutorService io = Executors.newSingleThreadExecutor();
        List<Throwable> undelivered = new ArrayList<>();
        // All io work runs on the single thread above. The error handler collects errors that
        // RxJava could not deliver, where the default handler would crash.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            open(100, "要闻");
            // Submitting an empty task and waiting for it means every io task queued before it,
            // including the size probe, has finished.
            io.submit(() -> { }).get();
            idleFor(100);
            // An empty list means the failed load reached no subscriber-less path.
            assertEquals(List.of(), undelivered);
        } finally {
            // Both hooks are global to RxJava, so they are reset and the executor stopped even
            // when an assertion fails.
            RxJavaPlugins.reset();
            io.shutdown();
        }
    }
}
