/*
 * Shows a block of content headlines in one of three modes, chosen in loadBlockView from the
 * config. The modes are a RecyclerView that scrolls several items per view in a loop, a
 * ViewFlipper that cycles single items with an animation, or a plain static list. loadBlockView
 * must run before setProps, because setProps only fills the adapter or flipper that loading
 * created. In the scrolling mode the Handler drives the loop: each message shifts the adapter
 * window by one item and schedules the next. onResume, onPause and onDestroy start and stop those
 * messages through isHandlerRunning.
 */
package com.norrenia.tms.ui.block.topnews.topnews_1;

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
import com.norrenia.tms.databinding.TmsItemTopnews1Binding;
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

public class TopnewsBlockView1 extends BaseBlockView<CmsContent, Config.TopnewsConfig> {
    //ViewFlipper和RecyclerView二选一
    ViewFlipper viewFlipper;
    TopnewsAdapter1 adapter;
    boolean isMoreLine = false;//是否滚动多条消息
    TmsBlockTopnewsBinding binding;
    /**
     * The items of the last setProps in scrolling mode; the handler reads from it cyclically by
     * lineNum modulo its size.
     */
    List<CmsContent> list = new ArrayList<>();
    int lineNum;//每屏显示的条数，之后作为轮播取数的下标
    long pollingDuration;//滚动时间间隔，单位：秒
    /**
     * True while a delayed message is pending, so onResume does not schedule a second loop
     * alongside one started by setProps or by the handler itself.
     */
    boolean isHandlerRunning;
    boolean isFlipper;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ends the loop when there is nothing to show or polling is off; the message is simply
            // not posted again.
            if (list == null || list.size() == 0 || lineNum < 0 || pollingDuration == 0) {
                isHandlerRunning = false;
                return;
            }
            // Appending the next item and dropping the head moves the visible window down by one
            // entry. With 5 items and 3 per view, setProps leaves the adapter at [c0,c0,c1,c2,c3]
            // and lineNum at 4. The first tick appends c4 and removes the head, giving
            // [c0,c1,c2,c3,c4]; the next appends c0, since 5 % 5 is 0.
            adapter.addData(list.get(lineNum++ % list.size()));
            adapter.remove(0);
            sendEmptyMessageDelayed(1, pollingDuration * 1000);
            isHandlerRunning = true;
        }
    };

    public TopnewsBlockView1(BaseDataModel<CmsContent, Config.TopnewsConfig> blockData) {
        super(blockData);
    }

    /**
     * Fills whichever view loadBlockView set up; an empty list leaves it untouched.
     */
    @Override
    protected void setProps(List<CmsContent> data) {
        if (data.isEmpty())
            return;
        // In scrolling mode the adapter list holds a placeholder copy of list[0] at the top, which
        // the RecyclerView's negative top margin keeps above the visible area. It is followed by
        // lineNum visible items and one extra item below them.
        if (isMoreLine) {
            // An update replaces the pool and starts the window again from the first item.
            list.clear();
            lineNum = blockData.getUiProps().getConfig().getPollingItemCountPerView();
            pollingDuration = blockData.getUiProps().getConfig().getPollingDuration();
            list.addAll(data);
            // With enough items to rotate, the window starts at the first lineNum items and
            // lineNum is advanced past the appended one, so the handler continues from the next
            // index.
            if (data.size() > lineNum) {
                if (adapter != null) {
                    var newllist = new ArrayList<>(list.subList(0, lineNum));
                    newllist.add(0, list.get(0));
                    newllist.add(list.get(lineNum++ % list.size()));
                    adapter.setNewData(newllist);
                    // A zero duration shows the first window without starting the loop.
                    if (pollingDuration != 0 && !isHandlerRunning) {
                        isHandlerRunning = true;
                        handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
                    }
                }
            } else {
                // With no more items than rows, the copy is padded by repeating from the start.
                // For example, items a,b with 3 rows give [a,b,a], and the placeholder and tail
                // then make [a,a,b,a,b].
                var newllist = new ArrayList<>(list);
                var neederCount = lineNum - data.size();
                for (int i = 0; i < neederCount; i++) {
                    newllist.add(list.get(i % list.size()));
                }
                newllist.add(0, list.get(0));
                newllist.add(list.get(lineNum++ % list.size()));
                // Setting pollingDuration to 0 keeps onResume and the handler from ever rotating
                // this short list.
                pollingDuration = 0;
                if (adapter != null) {
                    adapter.setNewData(newllist);
                }
            }
        } else {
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
     * Inflates one item view per entry, styles it from the block config when present, routes to
     * the content on tap, and adds it to the flipper. Flipping starts only with at least two
     * entries.
     */
    private void initFlipper(List<CmsContent> data) {
        viewFlipper.removeAllViews();
        var config = blockData.getUiProps().getConfig();
        for (CmsContent item :
                data) {
            TmsItemTopnews1Binding bind = TmsItemTopnews1Binding.inflate(LayoutInflater.from(context));
            if (config != null) {
                bind.buttonFlag.setText(config.getIconTitle());
                bind.buttonFlag.setTextColor(TmsExtensionMethods.getHexColor(config.getIconTextColor()));
                bind.buttonFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(config.getIconBgColor()));
                bind.buttonFlag.setVisibility(config.getShowStickyTag() ? View.VISIBLE : View.GONE);
                // At least one line is shown even when rows is 0 or negative.
                bind.textTitle.setMaxLines(Math.max(1, config.getRows()));
                bind.textTitle.setTextSize(config.getTitleFontSize());
                bind.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
            }
            if (item.getRelatedData() != null) {
                bind.textTitle.setText(item.getRelatedData().getTitle());
            }
            bind.getRoot().setOnClickListener(v -> {
                TmsRouter.routeContent(context, item);
            });
            viewFlipper.addView(bind.getRoot());
        }
        if (data.size() > 1) {
            viewFlipper.startFlipping();
        }
    }

    /**
     * Updates take the same path as the first load, so in scrolling mode the new items replace
     * the pool.
     */
    @Override
    protected void updateDataProps(List<CmsContent> data) {
        setProps(data);
    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.TopnewsConfig props) {
        binding = TmsBlockTopnewsBinding.inflate(LayoutInflater.from(context), container, true);
        int padding = Util.dp2px(context, 6);
        // More than one item per view selects the scrolling mode, which fixes the block height to
        // exactly lineNum rows.
        if (props != null && props.getPollingItemCountPerView() > 1) {
            isMoreLine = true;
            lineNum = props.getPollingItemCountPerView();
            pollingDuration = props.getPollingDuration();
            // A sample string of props.getRows() lines is measured at width 720 in a TextView with
            // the title font size; the second value returned, plus 3 dp, is used as one row's
            // height.
            String testStr = "测试";
            for (int i = 0; i < props.getRows() - 1; i++) {
                testStr = testStr + "\n" + "测试";
            }
            TextView textView = new TextView(context);
            textView.setTextSize(props.getTitleFontSize());
            var textHeight = StringUtil.measureTextViewHeight(textView,
                    testStr, 720, props.getRows())[1] + Util.dp2px(context, 3);
            // The total height is the RecyclerView's top and bottom padding, plus lineNum row
            // heights, plus two paddings per row. For example, with padding 18 px, lineNum 3 and a
            // row height of 60 px: 36 + 180 + 108 = 324 px.
            var rowsHeight = lineNum * textHeight;
            var rowsPadding = lineNum * padding * 2;
            int heightTotal = padding * 2 + rowsHeight + rowsPadding;
            var containerLayoutParams = new ConsecutiveScrollerLayout.LayoutParams(
                    ConsecutiveScrollerLayout.LayoutParams.MATCH_PARENT, heightTotal);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(containerLayoutParams);
            var mRecyclerView = new RecyclerView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ConsecutiveScrollerLayout.LayoutParams.MATCH_PARENT, ConsecutiveScrollerLayout.LayoutParams.WRAP_CONTENT);
            // 上移一条的高度，把列表首位的占位条目藏到可见区域之外
            layoutParams.topMargin = -(textHeight + padding * 2);
            mRecyclerView.setLayoutParams(layoutParams);
            linearLayout.addView(mRecyclerView);
            binding.concentContainer.addView(linearLayout);
            mRecyclerView.setPadding(padding, padding, padding, padding);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter1(props);
            mRecyclerView.setAdapter(adapter);
            // The adapter gets the same measured row height used for the block height and for the
            // negative top margin.
            adapter.setTextViewHeight(textHeight);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                TmsRouter.routeContent(context, this.adapter.getItem(position));
            });
        } else if (props != null && !TextUtils.isEmpty(props.getPollingDirection())) {
            isFlipper = true;
            viewFlipper = new ViewFlipper(context);
            viewFlipper.setPadding(padding, padding, padding, padding);
            binding.concentContainer.addView(viewFlipper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewFlipper.setInAnimation(context, "vertical".equals(props.getPollingDirection()) ? R.anim.tms_notice_in : R.anim.tms_notice_right_in);
            viewFlipper.setOutAnimation(context, "vertical".equals(props.getPollingDirection()) ? R.anim.tms_notice_out : R.anim.tms_notice_left_out);
            // The duration is in seconds, and 0 falls back to 4000 ms; a duration of 5 gives 5000
            // ms.
            viewFlipper.setFlipInterval(props.getPollingDuration() == 0 ? 4000 : props.getPollingDuration() * 1000);
        } else {
            // In the static list mode no handler messages are ever scheduled, because
            // pollingDuration stays 0.
            RecyclerView mRecyclerView = new RecyclerView(context);
            binding.concentContainer.addView(mRecyclerView);
            mRecyclerView.setPadding(padding, padding, padding, padding);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter1(props);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                TmsRouter.routeContent(context, this.adapter.getItem(position));
            });
        }
        if (props != null) {
            // Unlike the title block, no separate background color is passed, and null is given in
            // place of an inner container.
            var configs = new TmsBlockUiConfigs(
                    props.getBlockBackgroundColor(),
                    props.getBorderBottomLeftRadius(),
                    props.getBorderBottomRightRadius(),
                    props.getBorderTopLeftRadius(),
                    props.getBorderTopRightRadius(),
                    props.getMarginBottom(),
                    props.getMarginLeft(),
                    props.getMarginRight(),
                    props.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, configs);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop after a pause when polling is on and nothing is pending.
        if (pollingDuration != 0 && !isHandlerRunning) {
            isHandlerRunning = true;
            handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing all messages is what stops the loop; clearing the flag lets onResume start it
        // again.
        handler.removeCallbacksAndMessages(null);
        isHandlerRunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        isHandlerRunning = false;
    }

    @Override
    public String getType() {
        return "topnews";
    }

    @Override
    public void loadMoreData(JSONArray datas) {

    }
}
