/*
 * Shows a block whose contents are a vertical list backed by VerticalListAdapter2, styled from the
 * block config. It also inserts ads into the list. setProps replaces the data and asks for ads
 * over the new range unless the data already contains an ad item. loadMoreData parses the appended
 * items and asks for ads over the appended range. Ads arrive asynchronously keyed by position and
 * are inserted into the adapter; adCount counts them so the range math uses content items only.
 * getSortValue returns the sort value of the last item that is not an ad. A tap on an author row's
 * follow button (reported by BigAuthorProvider) follows or unfollows that row's author.
 */
package com.norrenia.tms.ui.block.verticallist.verticallist2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.tms.R;
import com.norrenia.tms.api.GeneralApi;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.ds.http.utils.GsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerticalListBlockView2 extends BaseBlockView<Content<?>, Config.VerticalConfig> {

    TmsVerticalListBlockBinding binding;
    VerticalListAdapter2 adapter;


    public VerticalListBlockView2(BaseDataModel<Content<?>, Config.VerticalConfig> blockData) {
        super(blockData);
    }

    @Override
    protected void loadBlockView(ViewGroup parent, Config.VerticalConfig blockConfig) {
        // Inflated with attachToParent true, so the block view is added to parent here.
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), parent, true);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VerticalListAdapter2(blockConfig);
        binding.recyclerContent.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) ->
                TmsRouter.routeContent(context, this.adapter.getData().get(position))
        );
        // The follow button asks for the opposite of the row's flag; on success the row, the
        // follow cache and the button (rebound from the cache) show the new state.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (view.getId() != R.id.btn_follow || !AppUserManager.getInstance().checkLogin(context)) {
                return;
            }
            Content<?> content = this.adapter.getData().get(position);
            GeneralApi.getInstance().followUser(content.getAuthorId(), !content.isFollow()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<Object>() {
                @Override
                protected void onSuccess(Object o) {
                    content.setFollow(!content.isFollow());
                    UserStateCacheManager.cacheFollowed(content.getAuthorId(), content.isFollow());
                    VerticalListBlockView2.this.adapter.notifyItemChanged(position);
                }

                @Override
                protected boolean isHideToast() {
                    return true;
                }
            });
        });

        // Without a config, the block keeps the layout's spacing, colors and corners.
        if (blockConfig != null) {
            TmsBlockUiConfigs uiConfigs = new TmsBlockUiConfigs(
                    blockConfig.getBackgroundColor(),
                    blockConfig.getBlockBackgroundColor(),
                    blockConfig.getBorderBottomLeftRadius(),
                    blockConfig.getBorderBottomRightRadius(),
                    blockConfig.getBorderTopLeftRadius(),
                    blockConfig.getBorderTopRightRadius(),
                    blockConfig.getMarginBottom(),
                    blockConfig.getMarginLeft(),
                    blockConfig.getMarginRight(),
                    blockConfig.getMarginTop()
            );
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.recyclerContent, uiConfigs);
        }

    }

    @Override
    protected void setProps(List<Content<?>> contentList) {
        // setNewData replaces all rows, including ads inserted before.
        adapter.setNewData(contentList);
        if (CollectionUtil.isValid(contentList)) {
            // the list already carries ads, so none are requested
            for (Content<?> content : contentList) {
                // Any ad item already in the list returns here, before adCount is reset, so no ads
                // are requested.
                if (content instanceof CmsContent && CmsContent.TYPE.ad.getType().equals(((CmsContent) content).getType())) {
                    return;
                }
            }
            // Resetting adCount makes end equal the item count; with 10 items the request is
            // getAd(0, 10).
            adCount = 0;
            int end = adapter.getItemCount() - adCount;
            getAd(end - contentList.size(), end);
        }
    }

    @Override
    public void updateDataProps(List<Content<?>> newData) {
        setProps(newData);
    }

    @Override
    public void loadMoreData(JSONArray newData) {
        List<Content<?>> newList = new ArrayList<>();
        // An element that throws JSONException is logged and skipped; the rest are still added.
        for (int i = 0; i < newData.length(); i++) {
            try {
                JSONObject jsonData = newData.getJSONObject(i);
                Content<?> content = GsonUtils.getGson().fromJson(jsonData.toString(), Content.class);
                newList.add(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        adapter.addData(newList);

        // 计算需要加载的广告数量
        if (CollectionUtil.isValid(newList)) {
            // Example: 12 rows with 2 of them ads (adCount 2) plus 5 new rows give 17 rows, so end
            // is 15 and getAd(10, 15) covers only the new content items.
            int end = adapter.getItemCount() - adCount;
            getAd(end - newList.size(), end);
        }


    }

    /**
     * Number of ad rows inserted since the last setProps reset; incremented in the getAd callback.
     */
    int adCount;

    private void getAd(int startNum, int endNum) {
        RouteCenter.adRouter().getTmsVerticalAds(
                blockData.getId(),
                startNum,
                endNum
        ).subscribe(new Consumer<Map<Integer, AdsEntry>>() {
            @Override
            public void accept(Map<Integer, AdsEntry> integerAdsEntryMap) throws Exception {
                // A result that arrives after the parent is detached is dropped, so the adapter is
                // not changed.
                if (getParent().isDetached()) {
                    return;
                }
                if (!integerAdsEntryMap.isEmpty()) {
                    integerAdsEntryMap.forEach((key, value) -> {
                        if (value != null && value.getAd() != null) {
                            // Each key is used directly as the insert position, clamped to the
                            // item count so that a key past the end appends the ad.
                            adapter.addData(Math.min(key, adapter.getItemCount()), CmsContent.adToCmsContent(value));
                            adCount++;
                        }
                    });
                }
            }
        });
    }


    @Override
    public String getSortValue() {
        if (CollectionUtil.isValid(adapter.getData())) {
            // Scans backwards and skips ad rows (CmsContent of type ad); the result is null when
            // the list is empty or holds only such rows.
            for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
                if (!(adapter.getData().get(i) instanceof CmsContent &&
                        CmsContent.TYPE.ad.getType().equals(adapter.getData().get(i).getType()))) {
                    return adapter.getData().get(i).getSortValue();
                }
            }
        }
        return null;
    }

    @Override
    public String getType() {
        // Reports this block's type as "vertical".
        return "vertical";
    }


}
