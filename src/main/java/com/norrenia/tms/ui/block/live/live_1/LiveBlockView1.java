/*
 * Renders a live block as a vertical list driven by LiveAdapter1. setProps and updateDataProps
 * replace the adapter's data, and loadMoreData appends parsed items to it. getSortValue returns
 * the last loaded item's sort value, and onInVisible stops any inline video. loadBlockView must
 * run first, because it creates the adapter that every other method uses.
 */
package com.norrenia.tms.ui.block.live.live_1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.ds.http.utils.GsonUtils;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.List;

import org.json.JSONArray;

public class LiveBlockView1 extends BaseBlockView<LiveContent, Config.LiveConfig> {
    TmsVerticalListBlockBinding binding;
    LiveAdapter1 liveAdapter1;

    public LiveBlockView1(BaseDataModel<LiveContent, Config.LiveConfig> model) {
        super(model);
    }

    @Override
    protected void loadBlockView(ViewGroup conentContainer, Config.LiveConfig config) {
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), conentContainer, true);
        // A LinearLayoutManager is needed because LiveAdapter1 casts the list's manager to that
        // type when attached.
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        liveAdapter1 = new LiveAdapter1(config);
        binding.recyclerContent.setAdapter(liveAdapter1);
        liveAdapter1.setOnItemClickListener((adapter, view, position) -> {
            // Passes the tapped item to the content router as a Content.
            TmsRouter.routeContent(view.getContext(), liveAdapter1.getData().get(position));
        });
        if (config != null) {
            // Unlike the grid block, this passes the general background and the block background
            // separately, and hands over the RecyclerView as the content view.
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(
                    config.getBackgroundColor(),
                    config.getBlockBackgroundColor(),
                    config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(),
                    config.getBorderTopLeftRadius(),
                    config.getBorderTopRightRadius(),
                    config.getMarginBottom(),
                    config.getMarginLeft(),
                    config.getMarginRight(),
                    config.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.recyclerContent, tmsBlockUiConfigs);
        }
    }


    @Override
    protected void setProps(List<LiveContent> props) {
        liveAdapter1.setNewData(props);
    }

    @Override
    public void updateDataProps(List<LiveContent> props) {
        liveAdapter1.setNewData(props);
    }


    @Override
    public String getSortValue() {
        // For example, with items A, B and C loaded this returns C's sort value; when
        // CollectionUtil.isValid rejects the data it returns null.
        if (CollectionUtil.isValid(liveAdapter1.getData())){
            return liveAdapter1.getData().get(liveAdapter1.getData().size() - 1).getSortValue();
        }
        return null;
    }

    @Override
    public void loadMoreData(JSONArray array) {
        // The JSON array is turned back into a string, parsed by Gson into LiveContent items, and
        // appended after the current data.
        List<LiveContent> list = GsonUtils.getArray(array.toString(), LiveContent.class);
        liveAdapter1.addData(list);
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        // Releases the shared player if a row here is playing, laid out or not.
        liveAdapter1.stopVideo();
    }

    @Override
    public void setBlockScroll(ConsecutiveScrollerLayout consecutiveScrollerLayout, int l, int t, int oldl, int oldt) {
        // The page scrolls the whole list along, so the playing row is checked on each page
        // scroll as well as on the list's own.
        liveAdapter1.checkStopPlay();
    }

    @Override
    public String getType() {
        return "live";
    }
}
