/*
 * The daily-task screen, opened through the user-center service: it shows the backend stand-in's
 * points, coins, today's total and tasks; a tap on an unfinished task routes by its key, one on
 * a finished task does nothing, and the header links open their pages. The credits button gets
 * the signed-in user's points.
 */
package com.norrenia.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.fragment.NoticeDetailFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.ui.main.TmsMainActivity;
import com.norrenia.usercenter.ui.activity.daytask.activity.DayTaskActivity;
import com.norrenia.usercenter.ui.fragment.daytask.fragment.DayTaskDetailFragment;
import com.norrenia.usercenter.ui.fragment.integral.IntegralInfoFragment;
import com.norrenia.usercenter.ui.fragment.webfragment.SignInWebFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DayTaskActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void showsTheTasksAndRoutesATapByTheTaskKey() {
        // The test waits for the session's settings model to load before it signs in and opens the
        // screen.
        TestBackend.await(() -> AppApiManager.getInstance().getmSession().getSettingsModel() != null);
        backend.signIn();
        // "community_thread" is finished today
        JsonObject done = new JsonObject();
        done.addProperty("community_thread", 2);
        backend.server().getStore().object("usercenter/progress.json").getAsJsonObject("10001").add("done", done);
        // The router starts the screen from the application, so its intent is read from the
        // application's shadow.
        RouteCenter.userCenterRouter().goIntegralActivity(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DayTaskActivity activity = Robolectric.buildActivity(DayTaskActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_recycleV);
        // Five rows and a today total of 20 mean both the task list and the header totals have
        // arrived.
        TestBackend.await(() -> list.getChildCount() == 5 && text(activity, R.id.today_integral_textV).equals("20"));

        assertEquals("1280", text(activity, R.id.integral_textV));
        assertEquals("36", text(activity, R.id.coin_textV));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coin_layout).getVisibility());
        assertEquals("活动介绍", text(activity, R.id.right_textV));
        View signIn = list.getChildAt(0);
        assertEquals("每日签到", ((TextView) signIn.findViewById(R.id.title_textV)).getText().toString());
        assertEquals("+5积分，+1金币，+5经验", ((TextView) signIn.findViewById(R.id.sub_title_textV)).getText().toString());
        assertEquals("去完成", ((TextView) signIn.findViewById(R.id.status_textV)).getText().toString());
        assertEquals("已完成", ((TextView) list.getChildAt(1).findViewById(R.id.status_textV)).getText().toString());

        // The sign-in row opens a white-top-bar activity hosting SignInWebFragment.
        signIn.performClick();
        assertEquals(SignInWebFragment.class.getName(), startedFragment(activity));
        list.getChildAt(1).performClick();
        // Row 1 is the finished task, so tapping it starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(2).performClick();
        // Row 2 opens the detail fragment, passing the task's key in the args bundle.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DayTaskDetailFragment.class.getName(), detail.getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT));
        assertEquals("view_destine_news", detail.getBundleExtra(WhiteTopBarActivity.EXTRA_ARGS).getString("day_task_key"));
        list.getChildAt(4).performClick();
        assertEquals(TmsMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The header links open their own fragments in white-top-bar activities.
        activity.findViewById(R.id.integral_layout).performClick();
        assertEquals(IntegralInfoFragment.class.getName(), startedFragment(activity));
        activity.findViewById(R.id.right_textV).performClick();
        assertEquals(NoticeDetailFragment.class.getName(), startedFragment(activity));
    }

    @Test
    public void creditsButtonShowsThePointsOfTheSignedInUser() {
        // The button is built on the application context and is not attached to any screen.
        QMUIRoundButton button = new QMUIRoundButton(RuntimeEnvironment.getApplication(), null);
        backend.signIn();
        RouteCenter.userCenterRouter().setMainTabCoinsText(button);
        // It should show the signed-in user's points, the same 1280 shown in the daily-task
        // header.
        TestBackend.await(() -> button.getText().toString().equals("1280"));
    }

    private static String text(DayTaskActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next one. Calls
     * must follow the order of the taps, and this throws if nothing was started.
     */
    private static String startedFragment(DayTaskActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT);
    }
}
