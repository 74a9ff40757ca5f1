/*
 * Shows a "videolist" block: a vertical RecyclerView driven by VideoListAdapter2, styled with the
 * block's colours, corner radii and margins from its config. setProps replaces the rows and then
 * fetches the user's follow list so the follow buttons are correct. updateDataProps replaces the
 * rows without that fetch, loadMoreData appends a parsed page, and getSortValue returns the last
 * item's sort value for paging. Hiding the block stops any inline video. loadBlockView creates the
 * binding and the adapter, so it must run before any of the other calls.
 */
package com.norrenia.tms.ui.block.videolist.videolist_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.tms.api.GeneralApi;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.UserFollowsBean;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.ds.http.utils.GsonUtils;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.List;

import org.json.JSONArray;

public class VideoListBlockView2 extends BaseBlockView<CmsContent, Config.VideolistConfig> {


    public VideoListBlockView2(BaseDataModel<CmsContent, Config.VideolistConfig> dataModel) {
        super(dataModel);
    }

    @Override
    protected void setProps(List<CmsContent> list) {
        adapter.setNewData(list);
        getUserFollows();
    }

    @Override
    protected void updateDataProps(List<CmsContent> list) {
        adapter.setNewData(list);
    }

    @Override
    public String getSortValue() {
        if (CollectionUtil.isValid(adapter.getData())) {
            // The last item's sort value serves as the paging cursor; when the data is empty, null
            // is returned.
            return adapter.getData().get(adapter.getItemCount() - 1).getSortValue();
        }
        return null;
    }

    @Override
    public String getType() {
        return "videolist";
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        if (adapter != null) {
            // Stops the inline video so it doesn't keep playing while the block is hidden.
            adapter.stopVideo();
        }
    }

    @Override
    public void setBlockScroll(ConsecutiveScrollerLayout consecutiveScrollerLayout, int l, int t, int oldl, int oldt) {
        // The page scrolls the whole list along, so the playing row is checked on each page
        // scroll as well as on the list's own.
        adapter.checkStopPlay();
    }

    @Override
    public void loadMoreData(JSONArray jsonArray) {
        // The JSON array is parsed through Gson into CmsContent items and appended after the
        // existing rows.
        List<CmsContent> dataList = GsonUtils.getArray(jsonArray.toString(), CmsContent.class);
        adapter.addData(dataList);
    }

    TmsVerticalListBlockBinding binding;
    VideoListAdapter2 adapter;

    @Override
    protected void loadBlockView(ViewGroup blockContainer, Config.VideolistConfig config) {
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), blockContainer, true);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerContent.setNestedScrollingEnabled(false);
        adapter = new VideoListAdapter2(config);
        binding.recyclerContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is named explicitly because the lambda's first parameter shadows the
            // field.
            TmsRouter.routeContent(context, this.adapter.getData().get(position));
        });
        // Without a config, no block background, radius or margin styling is applied.
        if (config != null) {
            TmsBlockUiConfigs uiConfigs = new TmsBlockUiConfigs(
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
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.recyclerContent, uiConfigs);
        }
    }

    public void getUserFollows() {
        GeneralApi.getInstance().getUserFollows().compose(Transformer.<UserFollowsBean>switchSchedulers()).subscribe(new CommonObserver<UserFollowsBean>() {
            @Override
            protected boolean isHideToast() {
                return true;
            }

            @Override
            protected void onSuccess(UserFollowsBean userFollowsBean) {
                // Each followed user id is only added to the shared cache as followed; nothing is
                // removed from the cache here.
                if (userFollowsBean.getData() != null && !userFollowsBean.getData().isEmpty()) {
                    for (int i = 0; i < userFollowsBean.getData().size(); i++) {
                        UserStateCacheManager.cacheFollowed(userFollowsBean.getData().get(i).getFollow_user_id(), true);
                    }
                }
                // Rebinding every row makes convert read the updated cache and refresh the follow
                // buttons.
                adapter.notifyDataSetChanged();
            }


        });
    }
}
