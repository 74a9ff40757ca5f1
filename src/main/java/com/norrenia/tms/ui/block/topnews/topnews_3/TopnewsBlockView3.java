/*
 * Shows a "topnews" block whose rows carry a title and an optional line with a sticky icon and
 * source, in one of three modes fixed in loadBlockView. Several items per view give a rotating
 * list, a set polling direction gives a ViewFlipper, and otherwise the block shows a static list.
 * In rotating mode, setProps seeds TopnewsAdapter3 with a hidden leading copy, the visible rows
 * and one trailing item. Each Handler tick then appends the next item from list and removes the
 * first. The container height and negative top margin reserve room for the flag line whenever the
 * icon or source is shown. Polling stops in onPause and restarts in onResume.
 */
package com.norrenia.tms.ui.block.topnews.topnews_3;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsBlockTopnewsBinding;
import com.norrenia.tms.databinding.TmsItemTopnews3Binding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TopnewsBlockView3 extends BaseBlockView<CmsContent, Config.TopnewsConfig> {
    TopnewsAdapter3 adapter;
    TmsBlockTopnewsBinding binding;
    boolean isFlipper;
    boolean isMoreLine = false;
    /**
     * Visible row count at first; setProps and each tick advance it, after which it indexes
     * (modulo list size) the next item to append.
     */
    int lineNum;
    /**
     * Tick interval in seconds; zero keeps the rotating list static.
     */
    long pollingDuration;
    List<CmsContent> list = new ArrayList<>();
    ViewFlipper viewFlipper;
    /**
     * Keeps onResume from queuing a second tick chain while one is pending.
     */
    boolean isHandlerRunning;
    /**
     * Each message schedules the next, so a single chain runs until removeCallbacksAndMessages in
     * onPause or onDestroy ends it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returning without rescheduling ends the chain; a negative lineNum (after the int
            // wraps) would make the modulo index negative.
            if (list == null || list.size() == 0 || lineNum < 0 || pollingDuration == 0) {
                isHandlerRunning = false;
                return;
            }
            // Appending then removing keeps the count at lineNum plus two: with five items, [A, A,
            // B, C, D] becomes [A, B, C, D, E], then [B, C, D, E, A].
            adapter.addData(list.get(lineNum++ % list.size()));
            adapter.remove(0);
            sendEmptyMessageDelayed(1,pollingDuration * 1000);
            isHandlerRunning = true;
        }
    };

    public TopnewsBlockView3(BaseDataModel<CmsContent, Config.TopnewsConfig> blockModel) {
        super(blockModel);
    }

    @Override
    protected void setProps(List<CmsContent> data) {
        if (data.isEmpty()) return;
        if (isMoreLine) {
            list.clear();
            lineNum = blockData.getUiProps().getConfig().getPollingItemCountPerView();
            pollingDuration = blockData.getUiProps().getConfig().getPollingDuration();
            list.addAll(data);
            // With three rows and items A to E: [A, B, C] plus a leading A plus the item at index
            // 3 gives [A, A, B, C, D], and lineNum becomes 4, so the first tick appends E.
            if (data.size() > lineNum) {
                if (adapter != null) {
                    List<CmsContent> dataNew = new ArrayList<>(list.subList(0, lineNum));
                    dataNew.add(0, list.get(0));
                    dataNew.add(list.get(lineNum++ % list.size()));
                    adapter.setNewData(dataNew);
                    if (pollingDuration != 0 && !isHandlerRunning) {
                        isHandlerRunning = true;
                        handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
                    }
                }
            } else {
                // Fewer items than rows: entries repeat from the start of list to fill the rows,
                // the same extras are added, and polling is turned off so the short list never
                // rotates. With three rows and A, B: [A, B, A], then [A, A, B, A, B].
                List<CmsContent> datas = new ArrayList<>(list);
                int missingCount = lineNum - data.size();
                for (int i = 0; i < missingCount; i++) {
                    datas.add(list.get(i % list.size()));
                }
                datas.add(0, list.get(0));
                datas.add(list.get(lineNum++ % list.size()));
                pollingDuration = 0;
                if (adapter != null) {
                    adapter.setNewData(datas);
                }
            }
        } else {
            // Flipper and static-list modes show the data as given.
            if (isFlipper) {
                initFlipper(data);
            } else {
                if (adapter != null) {
                    adapter.setNewData(data);
                }
            }
        }
    }

    /**
     * One inflated item per entry is styled from the config, given its title, source and a click
     * route, and added to the flipper; flipping starts only with two or more entries.
     */
    private void initFlipper(List<CmsContent> data) {
        viewFlipper.removeAllViews();
        Config.TopnewsConfig topnewsConfig = blockData.getUiProps().getConfig();
        for (CmsContent cmsContent : data) {
            TmsItemTopnews3Binding tmsItemTopnews3Binding = TmsItemTopnews3Binding.inflate(LayoutInflater.from(context));
            if (topnewsConfig != null) {
                //判断行数设置maxline
                tmsItemTopnews3Binding.textTitle.setMaxLines(Math.max(1, topnewsConfig.getRows()));
                tmsItemTopnews3Binding.textTitle.setTextSize(topnewsConfig.getTitleFontSize());
                tmsItemTopnews3Binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(topnewsConfig.getTitleColor()));
                tmsItemTopnews3Binding.textFlag.setTextColor(TmsExtensionMethods.getHexColor(topnewsConfig.getIconTextColor()));
                tmsItemTopnews3Binding.textFlag.setText(topnewsConfig.getIconTitle());
                tmsItemTopnews3Binding.textFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(topnewsConfig.getIconBgColor()));
                tmsItemTopnews3Binding.textFlag.setVisibility(topnewsConfig.getShowStickyIcon() ? View.VISIBLE : View.GONE);
                tmsItemTopnews3Binding.textPublishSource.setVisibility(topnewsConfig.getShowSource() ? View.VISIBLE : View.GONE);
            }
            if (cmsContent.getRelatedData() != null) {
                tmsItemTopnews3Binding.textTitle.setText(cmsContent.getRelatedData().getTitle());
                tmsItemTopnews3Binding.textPublishSource.setText(cmsContent.getRelatedData().getTopNewsSource());
            }

            tmsItemTopnews3Binding.getRoot().setOnClickListener(v -> TmsRouter.routeContent(context, cmsContent));
            viewFlipper.addView(tmsItemTopnews3Binding.getRoot());
        }
        if (data.size() > 1) {
            viewFlipper.startFlipping();
        }
    }

    @Override
    protected void updateDataProps(List<CmsContent> data) {
        // Refreshes take the same path as the first load.
        setProps(data);
    }


    @Override
    protected void loadBlockView(ViewGroup parentView, Config.TopnewsConfig topnewsConfig) {
        binding = TmsBlockTopnewsBinding.inflate(LayoutInflater.from(context), parentView, true);
        int margin = Util.dp2px(context, 6);
        if (topnewsConfig != null && topnewsConfig.getPollingItemCountPerView() > 1) {
            isMoreLine = true;
            lineNum = topnewsConfig.getPollingItemCountPerView();
            pollingDuration = topnewsConfig.getPollingDuration();
            // A sample line repeated once per configured row is measured to find the height of a
            // title filled to its maximum lines.
            String content = "测试";
            for (int i = 0; i < topnewsConfig.getRows() - 1; i++) {
                content += "\n" + "测试";
            }
            TextView textView = new TextView(context);
            textView.setTextSize(topnewsConfig.getTitleFontSize());
            // Taken from the second element of the measurement, plus 3dp.
            int mostHeight = StringUtil.measureTextViewHeight(textView, content, 720, topnewsConfig.getRows())[1] + Util.dp2px(context, 3);
            // Extra height per row for the flag line (16dp plus one margin), counted only when the
            // icon or the source is shown.
            int flagLineHeight = 0;
            if (topnewsConfig.getShowStickyIcon() || topnewsConfig.getShowSource()) {
                flagLineHeight = Util.dp2px(context, 16) + margin;
            }
            // Rows times (text height + two margins + flag line), plus top and bottom padding. At
            // 3 px per dp with mostHeight 60, margin 18 and flagLineHeight 66 over three rows: 180
            // + 36 + 108 + 198 = 522 px.
            ConsecutiveScrollerLayout.LayoutParams layoutParams = new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mostHeight * lineNum + margin * 2 + margin * 2 * lineNum + flagLineHeight * lineNum);
            LinearLayout childView = new LinearLayout(context);
            childView.setOrientation(LinearLayout.VERTICAL);
            childView.setLayoutParams(layoutParams);
            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shifts the list up by one full row, flag line and another 2dp included, so the
            // leading duplicate from setProps is hidden: -(36 + 60 + 66 + 6) = -168 px in that
            // example.
            l.topMargin = -(margin * 2 + mostHeight + flagLineHeight + Util.dp2px(context, 2)); //由于item中有一个边距，导致内容与布局高度不一致。
            recyclerView.setLayoutParams(l);
            childView.addView(recyclerView);
            binding.concentContainer.addView(childView);

            recyclerView.setPadding(margin, margin, margin, margin);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter3(topnewsConfig);
            // Every title gets this fixed height so the rows line up with the sizes above.
            adapter.setTextViewHeight(mostHeight);
            recyclerView.setAdapter(adapter);
            // The lambda parameter shadows the field, hence this.adapter; positions follow the
            // rotated contents.
            adapter.setOnItemClickListener((adapter, view, position) -> TmsRouter.routeContent(context, this.adapter.getItem(position)));

        } else {
            if (topnewsConfig != null && !TextUtils.isEmpty(topnewsConfig.getPollingDirection())) {
                isFlipper = true;
                viewFlipper = new ViewFlipper(context);
                // The flipper gets the same padding the lists use.
                viewFlipper.setPadding(margin, margin, margin, margin);
                binding.concentContainer.addView(viewFlipper, ConsecutiveScrollerLayout.LayoutParams.MATCH_PARENT, ConsecutiveScrollerLayout.LayoutParams.WRAP_CONTENT);
                // Only "vertical" picks the vertical animations; other non-empty values slide
                // right to left.
                if ("vertical".equals(topnewsConfig.getPollingDirection())) {
                    viewFlipper.setInAnimation(context, R.anim.tms_notice_in);
                    viewFlipper.setOutAnimation(context, R.anim.tms_notice_out);
                } else {
                    viewFlipper.setInAnimation(context, R.anim.tms_notice_right_in);
                    viewFlipper.setOutAnimation(context, R.anim.tms_notice_left_out);
                }
                // Configured seconds in ms, or 4000 ms when zero.
                viewFlipper.setFlipInterval(topnewsConfig.getPollingDuration() == 0 ? 4000 : topnewsConfig.getPollingDuration() * 1000);
            } else {
                RecyclerView recyclerView = new RecyclerView(context);
                binding.concentContainer.addView(recyclerView);
                recyclerView.setPadding(margin, margin, margin, margin);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter = new TopnewsAdapter3(topnewsConfig);

                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> TmsRouter.routeContent(context, this.adapter.getItem(position)));
            }
        }

        // Block background, corner radii and outer margins apply in every mode.
        if (topnewsConfig != null){
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(topnewsConfig.getBlockBackgroundColor(),
                    topnewsConfig.getBorderBottomLeftRadius(),
                    topnewsConfig.getBorderBottomRightRadius(),
                    topnewsConfig.getBorderTopLeftRadius(),
                    topnewsConfig.getBorderTopRightRadius(),
                    topnewsConfig.getMarginBottom(),
                    topnewsConfig.getMarginLeft(),
                    topnewsConfig.getMarginRight(),
                    topnewsConfig.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context,binding.topSpace,binding.bottomSpace,binding.concentContainer,null,tmsBlockUiConfigs);
        }
    }

    @Override
    public void loadMoreData(JSONArray items) {

    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        return "topnews";
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes rotation after a pause unless a tick is already queued, for example one queued
        // by setProps just before.
        if (pollingDuration != 0 && !isHandlerRunning) {
            isHandlerRunning = true;
            handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops all pending ticks; rows stay where they are until onResume.
        handler.removeCallbacksAndMessages(null);
        isHandlerRunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        isHandlerRunning = false;
    }

}
