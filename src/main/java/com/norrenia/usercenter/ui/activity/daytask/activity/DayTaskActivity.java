/*
 * Shows the user's daily tasks together with their point, coin and today's reward totals. onCreate
 * sets up views, click handlers and the list adapter, then asks the presenter for the intro
 * content. onResume repeats the integral, coin, task-list and today's-stats requests each time the
 * screen comes back to the front. Presenter results arrive through the DayTaskContract.View
 * callbacks, which update views or refill the list the adapter shares. Tapping an unfinished task
 * sends the user to a page chosen from the task's key.
 */
package com.norrenia.usercenter.ui.activity.daytask.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.mvp.activity.BaseMvpActivity;
import com.norrenia.core.common_components.fragment.NoticeDetailFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.model.PublicSettingsModel;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.cms.model.LasaDayTask;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.entity.DayTasksStatBean;
import com.norrenia.usercenter.ui.activity.daytask.contract.DayTaskContract;
import com.norrenia.usercenter.ui.activity.daytask.presenter.DayTaskPresenter;
import com.norrenia.usercenter.ui.fragment.daytask.fragment.DayTaskDetailFragment;
import com.norrenia.usercenter.ui.fragment.integral.IntegralInfoFragment;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment.WalletHistoryFragment;
import com.norrenia.usercenter.ui.fragment.webfragment.InvitationWebFragment;
import com.norrenia.usercenter.ui.fragment.webfragment.SignInWebFragment;
import com.ds.http.exception.ApiException;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class DayTaskActivity extends BaseMvpActivity<DayTaskContract.Presenter> implements View.OnClickListener, DayTaskContract.View {

    private ImageView backImgV;
    private TextView titleTextV;
    private TextView rightTextV;

    private LinearLayout todyIntegralLayout;
    private TextView todayIntegralTextV;

    private LinearLayout integralLayout;
    private TextView integralTextV;

    private LinearLayout coinLayout;
    private TextView coinTextV;

    private LinearLayout giftLayout;

    private RecyclerView listRecyclerV;

    /**
     * The adapter is built on this exact list instance and the item click handler indexes it by
     * position, so it must be changed in place and never reassigned.
     */
    private List<LasaDayTask> dayTasks = new ArrayList<>();

    private DayTaskAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_task;
    }

    @Override
    protected DayTaskContract.Presenter getPresenter() {
        return new DayTaskPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
        initActions();
        initRecycleView();

        // The same content key is passed on by the right text's click handler; the result decides
        // whether that text is shown at all.
        presenter.getContentDetail("huodongjieshao");
    }

    /**
     * Re-querying here rather than in onCreate refreshes totals and task progress after returning
     * from a task page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getCurrentIntegral();
        // The coin request is made only when trade is enabled, the same condition that makes
        // coinLayout visible.
        if(AppApiManager.getInstance().getmSession().getSettingsModel() != null && AppApiManager.getInstance().getmSession().getSettingsModel().isEnabledTrade()){
            presenter.getCurrentCoin();
        }
        presenter.getDayTask();
        presenter.queryDayTasksStat();
    }

    private void initViews() {
        backImgV = findViewById(R.id.back_imgV);

        titleTextV = findViewById(R.id.title_textV);

        rightTextV = findViewById(R.id.right_textV);

        todyIntegralLayout = findViewById(R.id.today_integral_layout);
        todayIntegralTextV = findViewById(R.id.today_integral_textV);

        integralLayout = findViewById(R.id.integral_layout);
        integralTextV = findViewById(R.id.integral_textV);

        coinLayout = findViewById(R.id.coin_layout);
        coinTextV = findViewById(R.id.coin_textV);

        giftLayout = findViewById(R.id.gift_layout);

        listRecyclerV = findViewById(R.id.list_recycleV);
        // When trade is disabled the coin layout keeps the visibility given in the layout file.
        if(AppApiManager.getInstance().getmSession().getSettingsModel() != null && AppApiManager.getInstance().getmSession().getSettingsModel().isEnabledTrade()){
            coinLayout.setVisibility(View.VISIBLE);
        }

        // The gift entry appears only when the personal-center config exists and enables the coin
        // shop.
        PublicSettingsModel settingsModel = AppApiManager.getInstance().getmSession().getSettingsModel();
        if(settingsModel != null && settingsModel.getAppPersonalCenterConfig() != null)
        if(settingsModel.getAppPersonalCenterConfig().isEnable_coins_shop()){
            giftLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initActions() {
        backImgV.setOnClickListener((View v) -> finish());

        rightTextV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the notice for the key requested in onCreate, titled with the text set by
                // getContentDetailSuccessed.
                NoticeDetailFragment.start(DayTaskActivity.this,"huodongjieshao",rightTextV.getText().toString());

            }
        });

        integralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhiteTopBarActRouter.routeAct(DayTaskActivity.this, IntegralInfoFragment.class.getName(), "积分明细");
            }
        });

        coinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhiteTopBarActRouter.routeAct(DayTaskActivity.this, WalletHistoryFragment.class.getName(), "明细记录");
            }
        });

        giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteCenter.shoppingRouter().routeEshop(DayTaskActivity.this,"金币商城");
            }
        });


    }

    private void initRecycleView() {
        adapter = new DayTaskAdapter(dayTasks);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position maps straight into dayTasks because the adapter displays this same
                // list.
                LasaDayTask task = dayTasks.get(position);
                String key = task.getKey();
                // Completed tasks ignore taps: 3 of 3 returns here, while 2 of 3 goes on to the
                // switch; keys not listed below also do nothing.
                if(task.getDone_count() >= task.getDay_count()){
                    return;
                }
                switch (key){
                    case "user_sign_in":
                        WhiteTopBarActRouter.routeAct(DayTaskActivity.this, SignInWebFragment.class.getName(), "签到");
                        break;
                    case "comment_thread": // 社区讨论
                    case "community_thread": // 社区讨论
                        DefaultFragmentActivity.start(DayTaskActivity.this
                                ,RouteCenter.serviceAccountRouter().getServiceMainFragment(true).getClass().getName());
                        break;
                    case "user_invited_success":
                        WhiteTopBarActRouter.routeAct(DayTaskActivity.this, InvitationWebFragment.class.getName(), "邀请好友");
                        break;
                    case "view_destine_news"://新闻浏览
                    case "share_destine_news"://分享新闻
                    case "share_destine_shows"://分享看点
                    case "view_destine_shows": // 看点浏览
                        // The detail fragment receives the task key under "day_task_key" in its
                        // arguments.
                        Bundle bundle = new Bundle();
                        bundle.putString("day_task_key", task.getKey());
                        WhiteTopBarActRouter.routeAct(DayTaskActivity.this, DayTaskDetailFragment.class.getName(), task.getTask_name(), "", bundle);
                        break;
                    case "share_news":
                    case "efficient_article":
                    case "efficient_video":
                    case "comment_news":
                        RouteCenter.homeRouter().startMainTabAct(DayTaskActivity.this);
                        break;
                }
            }
        });
        // The adapter shows this view whenever dayTasks is empty, for example before the first
        // task list arrives.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_daytask_empty, null);
        adapter.setEmptyView(emptyView);
        listRecyclerV.setLayoutManager(new LinearLayoutManager(this));
        listRecyclerV.setAdapter(adapter);
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getContentDetailSuccessed(ContentCmsInfoEntry contentCmsInfoEntry) {
        // The title is shown only when the entry, its body and a non-empty title all exist;
        // otherwise the view is hidden, so its click handler cannot be reached.
        if(contentCmsInfoEntry!=null&&contentCmsInfoEntry.getBody() !=null&&!TextUtils.isEmpty(contentCmsInfoEntry.getTitle())){
            rightTextV.setText(contentCmsInfoEntry.getTitle());
            rightTextV.setVisibility(View.VISIBLE);
        }else{
            rightTextV.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDayTaskSuccessed(List<LasaDayTask> lasaDayTasks) {
        // Clearing and refilling the shared list, then notifying, keeps the adapter's data and the
        // click handler's lookups in step.
        dayTasks.clear();
        dayTasks.addAll(lasaDayTasks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCurrentIntegralSuccessed(double integral) {
        integralTextV.setText(StringUtil.getNum10KString(integral));
    }

    @Override
    public void getCurrentCoinSuccessed(long coin) {
        coinTextV.setText(StringUtil.getNum10KString(coin));
    }

    @Override
    public void queryDayTasksStatSuccessed(DayTasksStatBean dayTasksStatBean) {
        if(dayTasksStatBean!=null){
            // Concatenating with an empty string turns the count into text before setText; a null
            // bean leaves the previous value shown.
            todayIntegralTextV.setText(dayTasksStatBean.getCoins()+"");
        }
    }


    /**
     * Inner class so convert can reach the activity's getResources for the status colours.
     */
    public class DayTaskAdapter extends BaseQuickAdapter<LasaDayTask, BaseViewHolder> {

        public DayTaskAdapter(@Nullable List<LasaDayTask> data) {
            super(R.layout.item_day_task, data);
        }

        @Override
        protected void convert(BaseViewHolder helper,LasaDayTask item) {
            helper.setText(R.id.title_textV, item.getTask_name());
            // Builds the reward line from nonzero parts only, joined by a full-width comma; coins
            // 5, trade coins 0 and experience 10 give "+5积分，+10经验".
            String subText = "";
            if(item.getCoins()!=0){
                subText+="+"+item.getCoins()+"积分";
            }
            if(item.getTrade_coins()!=0){
                if(!TextUtils.isEmpty(subText))
                    subText+="，";

                subText+="+"+item.getTrade_coins()+"金币";
            }
            if(item.getExperience()!=0){
                if(!TextUtils.isEmpty(subText))
                    subText+="，";

                subText+="+"+item.getExperience()+"经验";
            }



            helper.setText(R.id.sub_title_textV, subText);

            ProgressBar progressBar = helper.getView(R.id.task_progress);
            TextView processTextV = helper.getView(R.id.progress_textV);
            processTextV.setText("已完成"+item.getDone_count()+"/"+item.getDay_count()+"次");
            // a zero total shows an empty progress bar
            if(item.getKey().equals("view_destine_shows") || item.getKey().equals("share_destine_shows")
            || item.getKey().equals("view_destine_news") || item.getKey().equals("share_destine_news")){
                // Content-based tasks measure progress as completed contents over content count
                // with integer division, so 2 of 3 gives 200 / 3 = 66; the count text is hidden
                // for them.
                progressBar.setProgress(item.getContentsCount() == 0 ? 0
                        : item.getContentsCompletedCount() * 100 / item.getContentsCount());
                processTextV.setVisibility(View.GONE);
            }else {
                // Other tasks use done over day count, so 1 of 4 gives 25, and the "done/total"
                // text stays visible.
                progressBar.setProgress(item.getDay_count() == 0 ? 0
                        : item.getDone_count() * 100 / item.getDay_count());
                processTextV.setVisibility(View.VISIBLE);
            }

            TextView statusTextV = helper.getView(R.id.status_textV);
            // A task counts as unfinished when nothing is done or done is below the daily count;
            // for example 2 of 3 shows the first state and 3 of 3 the second.
            if(item.getDone_count() == 0 || item.getDay_count() > item.getDone_count()) {
                statusTextV.setText("去完成");
                statusTextV.setSelected(false);
                // Alpha 26 out of 255 is applied to the colour drawable just set, giving a faint
                // tint of the purple for the unfinished badge.
                statusTextV.setBackgroundColor(getResources().getColor(R.color.public_purple_bkg));
                Drawable background = statusTextV.getBackground();
                background.setAlpha(26);
                statusTextV.setBackgroundDrawable(background);


            }else {
                statusTextV.setText("已完成");
                // The selected state is toggled together with the text and background for each
                // case.
                statusTextV.setSelected(true);
                statusTextV.setBackgroundColor(getResources().getColor(R.color.day_task_status_bg_color));
            }

        }

    }

}
