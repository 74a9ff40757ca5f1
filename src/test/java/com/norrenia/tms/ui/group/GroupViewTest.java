/*
 * Block groups as GroupViewFactory makes them, from the stand-in's block group 11 (a title and
 * a special list) and the home page's navigation menu: a flat group shows its blocks in order; a
 * menu group puts the menu's tabs above its pager; a group given by id alone loads it; a pull
 * hands the blocks the group's new data; scrolling to the end appends the next page of the last
 * block until the backend has no more.
 */
package com.norrenia.tms.ui.group;

import static com.norrenia.tms.TmsTestViews.fragment;
import static com.norrenia.tms.TmsTestViews.text;
import static com.norrenia.tms.TmsTestViews.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ds.http.utils.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.R;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.redirection.BlockGroupRedirect;
import com.norrenia.tms.ui.block.BlockFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The 200dp-high screen makes the two-block column taller than the window, which the scroll test's
 * canScrollVertically(1) check depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h200dp")
public class GroupViewTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A fresh activity is built in setUp for each test and hosts the group fragments.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Returns the store's own object, so edits to it change what the backend serves later, as the
     * pull test relies on.
     */
    private JsonObject document(String path) {
        return backend.server().getStore().load(path).getAsJsonObject();
    }

    /**
     * Wraps copies of the given blocks in a {"blocks":[...]} object and parses it as a block group
     * redirect's data, turning raw JSON into the typed block models; the copies keep the store's
     * objects out of the new array.
     */
    private List<BaseDataModel<?, ?>> blocks(JsonObject... blocks) {
        JsonArray array = new JsonArray();
        for (JsonObject block : blocks) {
            array.add(block.deepCopy());
        }
        JsonObject group = new JsonObject();
        group.add("blocks", array);
        return GsonUtils.getGson().fromJson(group, BlockGroupRedirect.Data.class).getBlocks();
    }

    /**
     * Passing null blocks makes the group load itself by id; otherwise the models become block
     * views first. commitNow plus an idle main looper lets the view be built and posted work run
     * before any assertion.
     */
    private Fragment show(long groupId, boolean cached, List<BaseDataModel<?, ?>> blocks) {
        Fragment group = GroupViewFactory.createGroupView(groupId, cached, blocks == null ? null : BlockFactory.createBlocks(blocks));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, group).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return group;
    }

    /**
     * Index 0 of block group 11 gives the block showing 专题 and index 1 the list with six items, as
     * the first test shows.
     */
    private JsonObject groupBlock(int index) {
        return document("block-groups/11.json").getAsJsonArray("blocks").get(index).getAsJsonObject();
    }

    /**
     * The first RecyclerView under the group's view, which in these groups is the special list's.
     */
    private RecyclerView.Adapter<?> specialList(Fragment group) {
        return view(group.getView(), RecyclerView.class).getAdapter();
    }

    @Test
    public void flatGroupShowsItsBlocksInOrder() {
        Fragment group = show(11, false, blocks(groupBlock(0), groupBlock(1)));
        assertSame(FlatGroupView.class, group.getClass());
        ViewGroup column = group.getView().findViewById(R.id.consecutive_layout);
        // One child per block, in the order the blocks were given.
        assertEquals(2, column.getChildCount());
        assertNotNull(text(column.getChildAt(0), "专题"));
        assertEquals(6, view(column.getChildAt(1), RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void menuGroupPutsTheMenuTabsAboveItsPager() {
        // Block 5 of the home page body is the navigation menu; adding it as a block makes the
        // factory return a MenuGroupView instead of a flat one.
        JsonObject menu = document("pages/1.json").getAsJsonObject("body").getAsJsonArray("blocks").get(5).getAsJsonObject();
        Fragment group = show(1, false, blocks(groupBlock(0), menu));
        assertSame(MenuGroupView.class, group.getClass());
        // Blocks before the menu go in the top container, the menu's tabs in the snap container
        // and the pager in the bottom one.
        ViewGroup top = group.getView().findViewById(R.id.linear_top);
        ViewGroup snap = group.getView().findViewById(R.id.linear_snap);
        ViewGroup bottom = group.getView().findViewById(R.id.linear_bottom);
        assertNotNull(text(top, "专题"));
        assertNotNull(text(snap, "推荐"));
        assertTrue(view(bottom, ViewPager.class) != null);
        int[] snapAt = new int[2];
        int[] bottomAt = new int[2];
        snap.getLocationOnScreen(snapAt);
        bottom.getLocationOnScreen(bottomAt);
        // The snap container's bottom edge, its screen y plus its height, must not pass the bottom
        // container's top.
        assertTrue(snapAt[1] + snap.getHeight() <= bottomAt[1]);
    }

    @Test
    public void groupGivenByIdAloneIsLoadedAndShown() {
        // The returned fragment is not the one checked: the loaded FlatGroupView is found in the
        // activity once its view exists.
        show(11, true, null);
        TestBackend.await(() -> fragment(activity, FlatGroupView.class) != null
                && fragment(activity, FlatGroupView.class).getView() != null);
        FlatGroupView group = fragment(activity, FlatGroupView.class);
        assertNotNull(text(group.getView(), "专题"));
        assertEquals(6, specialList(group).getItemCount());
    }

    @Test
    public void pullToRefreshHandsEachBlockTheNewDataOfItsBlock() {
        FlatGroupView group = (FlatGroupView) show(11, false, blocks(groupBlock(0), groupBlock(1)));
        JsonArray items = groupBlock(1).getAsJsonArray("data_props");
        // Trims the served list of block 1 from six items to two in the store, so the refetch that
        // the refresh makes shows the change.
        while (items.size() > 2) {
            items.remove(items.size() - 1);
        }
        // Called directly, as a pull gesture would.
        group.onRefresh();
        TestBackend.await(() -> specialList(group).getItemCount() == 2);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilThereIsNoMore() throws Exception {
        FlatGroupView group = (FlatGroupView) show(11, false, blocks(groupBlock(0), groupBlock(1)));
        View column = group.getView().findViewById(R.id.consecutive_layout);
        // Without room to scroll, the jump to the end below would start no load.
        assertTrue(column.canScrollVertically(1));

        // Scrolling to Integer.MAX_VALUE clamps to the end; the first page of 6 plus the next page
        // of 6 gives the 12 awaited.
        column.scrollTo(0, Integer.MAX_VALUE);
        TestBackend.await(() -> specialList(group).getItemCount() == 12);

        // the next page is empty: loading more stops, and content the backend gets later is not asked for
        scrollToEnd(column);
        JsonArray contents = backend.server().getStore().load("contents/13.json").getAsJsonArray();
        JsonObject later = contents.get(0).deepCopy().getAsJsonObject();
        later.addProperty("sort_value", "80");
        contents.add(later);
        // Content added after the empty page must not be fetched by a later scroll, so the count
        // stays at 12 instead of 13.
        scrollToEnd(column);
        assertEquals(12, specialList(group).getItemCount());
    }

    /**
     * Jumps back to the top first so the move to the end is a real change of scroll position; then
     * idles the main looper 50 times with 10 ms sleeps, about half a second, since there is no
     * state to await when nothing should change.
     */
    private static void scrollToEnd(View column) throws InterruptedException {
        column.scrollTo(0, 0);
        column.scrollTo(0, Integer.MAX_VALUE);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
