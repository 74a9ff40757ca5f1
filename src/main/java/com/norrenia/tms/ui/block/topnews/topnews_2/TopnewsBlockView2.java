/*
 * Renders a "topnews" block in one of three modes, chosen once in loadBlockView from the config.
 * When more than one item is shown per view, it uses a rotating multi-row list. When a polling
 * direction is set, a ViewFlipper cycles single items. Otherwise it shows a plain vertical list.
 * In rotating mode, setProps seeds the adapter with a hidden leading item, the visible rows and
 * one trailing item; each Handler tick then appends the next item from list and drops the first,
 * so the rows move up one at a time.
 */
package com.norrenia.tms.ui.block.topnews.topnews_2;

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
import com.norrenia.tms.databinding.TmsItemTopnews2Binding;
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

public class TopnewsBlockView2 extends BaseBlockView<CmsContent, Config.TopnewsConfig> {
    /**
     * Created only in the two list modes; stays null in flipper mode.
     */
    TopnewsAdapter2 adapter;
    TmsBlockTopnewsBinding binding;
    boolean isFlipper;
    /**
     * Set in loadBlockView when more than one item is shown per view, and selects the rotating
     * branch of setProps.
     */
    boolean isMoreLine = false;
    /**
     * Starts as the number of visible rows; seeding and every tick increment it, so afterwards it
     * is the position in list (modulo its size) of the next item to append.
     */
    int lineNum;
    /**
     * Seconds between rotation ticks; zero turns ticking off, both in handleMessage and in
     * onResume.
     */
    long pollingDuration;
    /**
     * The batch of the last setProps in rotating mode; ticks draw from it in a cycle.
     */
    List<CmsContent> list = new ArrayList<>();
    private ViewFlipper viewFlipper;
    /**
     * True while a tick is queued, so onResume does not start a second message chain.
     */
    boolean isHandlerRunning;
    /**
     * The no-argument Handler posts to the looper of the thread that builds this view; each
     * handled message queues the next, forming one chain until onPause or onDestroy removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returning without rescheduling ends the chain; a negative lineNum (after the int
            // counter wraps) would otherwise give a negative index from the modulo.
            if (list == null || list.size() == 0 || lineNum < 0 || pollingDuration == 0) {
                isHandlerRunning = false;
                return;
            }
            // Appending before removing keeps the adapter length constant. With items A to E and
            // three rows, the seeded [A, A, B, C, D] (lineNum 4) becomes [A, B, C, D, E], showing
            // B, C, D; the next tick takes index 5 % 5 = 0 and wraps to A.
            adapter.addData(list.get(lineNum++ % list.size()));
            adapter.remove(0);
            sendEmptyMessageDelayed(1,pollingDuration * 1000);
            isHandlerRunning = true;
        }
    };

    public TopnewsBlockView2(BaseDataModel<CmsContent, Config.TopnewsConfig> blockModel) {
        super(blockModel);
    }

    @Override
    protected void setProps(List<CmsContent> data) {
        // Empty input leaves the current views untouched.
        if (data.isEmpty()) return;
        if (isMoreLine) {
            list.clear();
            lineNum = blockData.getUiProps().getConfig().getPollingItemCountPerView();
            pollingDuration = blockData.getUiProps().getConfig().getPollingDuration();
            list.addAll(data);
            // Enough items to fill every row, so rotation can run.
            if (data.size() > lineNum) {
                if (adapter != null) {
                    // With three rows and items A to E: [A, B, C], then a leading A gives [A, A,
                    // B, C], then the item at index 3 gives [A, A, B, C, D], and lineNum becomes
                    // 4. The leading copy sits under the negative top margin set in loadBlockView.
                    List<CmsContent> dataNew = new ArrayList<>(list.subList(0, lineNum));
                    dataNew.add(0, list.get(0));
                    dataNew.add(list.get(lineNum++ % list.size()));
                    adapter.setNewData(dataNew);
                    // The first tick is queued only here or in onResume; a zero duration leaves
                    // the list static.
                    if (pollingDuration != 0 && !isHandlerRunning) {
                        isHandlerRunning = true;
                        handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
                    }
                }
            } else {
                // Too few items to fill the rows: entries repeat from the start of list, the same
                // leading and trailing extras are added, and polling is switched off. With three
                // rows and A, B: [A, B, A], then [A, A, B, A], then index 3 % 2 = 1 gives [A, A,
                // B, A, B].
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
     * Inflates one item per entry, styles it from the config (icon size in dp converted to pixels,
     * at least one title line), routes taps to its content and adds it to the flipper; flipping
     * starts only with two or more entries.
     */
    private void initFlipper(List<CmsContent> data) {
        viewFlipper.removeAllViews();
        Config.TopnewsConfig topnewsConfig = blockData.getUiProps().getConfig();
        for (CmsContent cmsContent : data) {
            TmsItemTopnews2Binding tmsItemTopnews2Binding = TmsItemTopnews2Binding.inflate(LayoutInflater.from(context));
            if (topnewsConfig != null) {
                tmsItemTopnews2Binding.buttonFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(topnewsConfig.getIconBgColor()));
                int size = Util.dp2px(context, topnewsConfig.getIconSize());
                tmsItemTopnews2Binding.buttonFlag.getLayoutParams().height = size;
                tmsItemTopnews2Binding.buttonFlag.getLayoutParams().width = size;
                tmsItemTopnews2Binding.buttonFlag.setVisibility(topnewsConfig.getShowStickyIcon() ? View.VISIBLE : View.GONE);
                //判断行数设置maxline
                tmsItemTopnews2Binding.textTitle.setMaxLines(Math.max(1, topnewsConfig.getRows()));
                tmsItemTopnews2Binding.textTitle.setTextSize(topnewsConfig.getTitleFontSize());
                tmsItemTopnews2Binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(topnewsConfig.getTitleColor()));
            }
            if (cmsContent.getRelatedData() != null) {
                tmsItemTopnews2Binding.textTitle.setText(cmsContent.getRelatedData().getTitle());
            }
            tmsItemTopnews2Binding.getRoot().setOnClickListener(v -> TmsRouter.routeContent(context, cmsContent));
            viewFlipper.addView(tmsItemTopnews2Binding.getRoot());
        }
        if (data.size() > 1) {
            viewFlipper.startFlipping();
        }
    }

    @Override
    protected void updateDataProps(List<CmsContent> data) {
        // Refreshes take the same path as the first load, replacing list in rotating mode.
        setProps(data);
    }


    @Override
    protected void loadBlockView(ViewGroup parentView, Config.TopnewsConfig topnewsConfig) {
        // Attached to parentView at once; concentContainer receives whichever content view the
        // chosen mode creates.
        binding = TmsBlockTopnewsBinding.inflate(LayoutInflater.from(context), parentView, true);
        int margin = Util.dp2px(context, 6);
        if (topnewsConfig != null && topnewsConfig.getPollingItemCountPerView() > 1) {
            isMoreLine = true;
            lineNum = topnewsConfig.getPollingItemCountPerView();
            pollingDuration = topnewsConfig.getPollingDuration();
            // A sample line repeated once per configured row, joined by newlines, is measured to
            // get the height of a title filled to its maximum lines.
            String content = "测试";
            for (int i = 0; i < topnewsConfig.getRows() - 1; i++) {
                content += "\n" + "测试";
            }
            TextView textView = new TextView(context);
            textView.setTextSize(topnewsConfig.getTitleFontSize());
            // The second element of the measured result is used as the row text height, plus 3dp.
            int mostHeight = StringUtil.measureTextViewHeight(textView, content, 720, topnewsConfig.getRows())[1] + Util.dp2px(context, 3);
            // Holds exactly the visible rows: lineNum text heights, top and bottom padding, and
            // two margins per row. With mostHeight 60, margin 18 and three rows: 180 + 36 + 108 =
            // 324 px.
            ConsecutiveScrollerLayout.LayoutParams layoutParams = new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mostHeight * lineNum + margin * 2 + lineNum * margin * 2);
            LinearLayout childView = new LinearLayout(context);
            childView.setOrientation(LinearLayout.VERTICAL);
            childView.setLayoutParams(layoutParams);
            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pulls the list up by one row (60 + 36 = 96 px in that example) so the leading
            // duplicate inserted by setProps is hidden and exactly lineNum rows show.
            l.topMargin = -(margin * 2 + mostHeight); //由于item中有一个边距，导致内容与布局高度不一致。
            recyclerView.setLayoutParams(l);
            childView.addView(recyclerView);
            binding.concentContainer.addView(childView);

            recyclerView.setPadding(margin, margin, margin, margin);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter2(topnewsConfig);
            // The adapter fixes every title at this height so the rows match the arithmetic above.
            adapter.setTextViewHeight(mostHeight);
            recyclerView.setAdapter(adapter);
            // The lambda parameter shadows the field, hence this.adapter; position indexes the
            // current contents, which shift with every tick.
            adapter.setOnItemClickListener((adapter, view, position) -> TmsRouter.routeContent(context, this.adapter.getItem(position)));

        } else {
            // A non-empty polling direction selects the flipper; empty or missing falls through to
            // the static list.
            if (topnewsConfig != null && !TextUtils.isEmpty(topnewsConfig.getPollingDirection())) {
                isFlipper = true;
                viewFlipper = new ViewFlipper(context);
                binding.concentContainer.addView(viewFlipper, ConsecutiveScrollerLayout.LayoutParams.MATCH_PARENT, ConsecutiveScrollerLayout.LayoutParams.WRAP_CONTENT);
                // Only the exact value "vertical" gives vertical animations; any other non-empty
                // value slides right to left.
                if ("vertical".equals(topnewsConfig.getPollingDirection())) {
                    viewFlipper.setInAnimation(context, R.anim.tms_notice_in);
                    viewFlipper.setOutAnimation(context, R.anim.tms_notice_out);
                } else {
                    viewFlipper.setInAnimation(context, R.anim.tms_notice_right_in);
                    viewFlipper.setOutAnimation(context, R.anim.tms_notice_left_out);
                }
                // Configured seconds converted to ms, or 4000 ms when the duration is zero.
                viewFlipper.setFlipInterval(topnewsConfig.getPollingDuration() == 0 ? 4000 : topnewsConfig.getPollingDuration() * 1000);
            } else {
                RecyclerView recyclerView = new RecyclerView(context);
                binding.concentContainer.addView(recyclerView);
                recyclerView.setPadding(margin, margin, margin, margin);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter = new TopnewsAdapter2(topnewsConfig);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> TmsRouter.routeContent(context, this.adapter.getItem(position)));
            }
        }

        // Background, corner radii and outer margins of the block are applied in every mode.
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
        // Restarts the chain after a pause; the flag avoids a duplicate when setProps has just
        // queued a tick.
        if (pollingDuration != 0 && !isHandlerRunning) {
            isHandlerRunning = true;
            handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops all pending ticks, so rows freeze in their current order until onResume.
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
