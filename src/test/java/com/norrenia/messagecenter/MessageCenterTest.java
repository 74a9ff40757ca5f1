/*
 * The message center's jobs: push held back until the privacy notice is accepted; registration
 * storing the device id at the backend stand-in for a signed-in user; a delivered notification
 * raising the unread count that listeners get; an opened notification starting the app and the
 * message's route; the service's unread info and message routes.
 */
package com.norrenia.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.utils.SpModelUtils;
import com.norrenia.core.widget.NoticeDialog;
import com.norrenia.messagecenter.api.push.InitPush;
import com.norrenia.messagecenter.module.MessagecenterModule;
import com.norrenia.messagecenter.ui.fragment.DefaultMessageClickFragment;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.messagecenter.IMessagecenterService;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessageChangeListener;
import com.norrenia.push.aliyunpush.AliyunPushManager;
import com.norrenia.stubs.modules.StandInActivity;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.ui.main.TmsMainActivity;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Before each test the push flags are set back to not inited and not registered, and user 10001 is
 * signed in, so every test starts push from the beginning. Push is started in one of two ways. One
 * is setUpModule followed by registAliPush, with the privacy flag in SpModelUtils set first. The
 * other is startPush. After that, the CloudPushService from PushServiceFactory delivers or opens
 * notifications. Results are read back from the backend store: devices lists user 10001's
 * registered devices, and addUnreadMessage appends an unread message to that user's list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();
    private final IMessagecenterService service = RouteCenter.messageCenterRouter();

    @Before
    public void pushNotStarted() {
        InitPush.getInstance().setAliPushInited(false);
        InitPush.getInstance().setAliPushRegisted(false);
        // Signing in gives each test user 10001, the key that devices and addUnreadMessage use.
        backend.signIn();
    }

    @Test
    public void pushWaitsForThePrivacyNoticeAndStartsWhenItIsAccepted() throws Exception {
        SpModelUtils.getInstance(app).setBoolean("core_privacy_notice_accepted", false);
        new MessagecenterModule().setUpModule(app);
        service.registAliPush();
        // With the notice not accepted, registAliPush must leave push uninitialized.
        assertFalse(InitPush.getInstance().isAliPushInited());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // showIfFirst shows the notice because the flag is false. Clicking its positive button
        // accepts it, and the idle lets what that click started run before the checks.
        NoticeDialog.getInstance().showIfFirst(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // isFirst being false shows that the acceptance was stored. The device registration for
        // 10001 reaches the store later, hence the wait.
        assertFalse(NoticeDialog.getInstance().isFirst());
        TestBackend.await(() -> devices().size() == 1);
        // The stored device_id must be the one the push service reports.
        assertEquals(AliyunPushManager.getInstance().getDeviceId(), devices().get(0).getAsJsonObject().get("device_id").getAsString());
    }

    @Test
    public void registrationAtStartStoresTheDeviceIdOfTheSignedInUser() throws Exception {
        SpModelUtils.getInstance(app).setBoolean("core_privacy_notice_accepted", true);
        new MessagecenterModule().setUpModule(app);
        service.registAliPush();

        // With the notice already accepted, registAliPush marks push as registered at once. The
        // device entry reaches the server later.
        assertTrue(InitPush.getInstance().isAliPushRegisted());
        TestBackend.await(() -> devices().size() == 1);
        assertEquals(AliyunPushManager.getInstance().getDeviceId(), devices().get(0).getAsJsonObject().get("device_id").getAsString());
    }

    @Test
    public void deliveredNotificationRaisesTheUnreadCountOfTheListeners() {
        startPush();
        // -1 marks that no callback has come yet. The expected 2 is the one unread message the
        // store starts with (the unread-info test reads 1) plus the one addUnreadMessage appends.
        int[] count = {-1};
        NoReadPushMessageChangeListener listener = message -> count[0] = message.getNoReadCount();
        service.addNoReadPushMessageChangeListener(listener);
        try {
            addUnreadMessage();
            assertTrue(push().deliverNotification("新消息", "你有一条新消息", Collections.emptyMap()));
            TestBackend.await(() -> count[0] == 2);
        } finally {
            // Removed in finally so the listener does not stay on the shared service after a
            // failed check.
            service.removeNoReadPushMessageChangeListener(listener);
        }
    }

    @Test
    public void openedNotificationStartsTheAppAndTheMessageRoute() throws Exception {
        startPush();
        // info is a JSON string whose body is itself JSON text, so content id 9001 is nested
        // twice. It comes out as the route arguments [9001].
        String info = new JSONObject().put("type", "content").put("body", "{\"content_id\":9001}").toString();
        assertTrue(push().openNotification("新消息", "老街新开的面馆上了热榜", new JSONObject().put("info", info).toString()));

        // the latest first: the message's page over the main screen
        Intent message = shadowOf(app).getNextStartedActivity();
        // The route's name and arguments are read from the StandInActivity intent extras.
        assertEquals("cms.routeContentDetails", message.getStringExtra(StandInActivity.EXTRA_ROUTE));
        assertEquals("[9001]", message.getStringExtra(StandInActivity.EXTRA_ARGS));
        assertEquals(TmsMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Extras without info open nothing, so no further intent is started.
        push().openNotification("新消息", "extras without info", "{}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unreadInfoIsKeptUntilAnUpdateIsForced() {
        NoReadPushMessage[] info = {null};
        IDataCallBack<NoReadPushMessage> callBack = new IDataCallBack<NoReadPushMessage>() {
            @Override
            public void onSuccess(NoReadPushMessage data) {
                info[0] = data;
            }

            @Override
            public void onError(String message) {
            }
        };
        service.getNoReadMessageInfo(app, true, callBack);
        TestBackend.await(() -> info[0] != null);
        assertEquals(1, info[0].getNoReadCount());

        addUnreadMessage();
        info[0] = null;
        // force false must answer at once from the kept info, still 1, although the store now
        // holds 2. No wait is needed because the callback has already run when the call returns.
        // force true then asks the backend again and gets 2.
        service.getNoReadMessageInfo(app, false, callBack);
        assertEquals(1, info[0].getNoReadCount());
        info[0] = null;
        service.getNoReadMessageInfo(app, true, callBack);
        TestBackend.await(() -> info[0] != null);
        assertEquals(2, info[0].getNoReadCount());
    }

    @Test
    public void messageClicksRouteByTemplateKey() {
        // extension_str is JSON text inside the message JSON, and its content_id 7 becomes the
        // route arguments [7].
        service.onMessageClick(app, "{\"template_key\":\"content\",\"extension_str\":\"{\\\"content_id\\\":7}\"}");
        assertEquals("[7]", shadowOf(app).getNextStartedActivity().getStringExtra(StandInActivity.EXTRA_ARGS));

        // A content message without content_id, and any system message, fall back to
        // DefaultMessageClickFragment in WhiteTopBarActivity.
        service.onMessageClick(app, "{\"template_key\":\"content\",\"extension_str\":\"{}\"}");
        assertEquals(DefaultMessageClickFragment.class.getName(), shadowOf(app).getNextStartedActivity().getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT));
        service.onMessageClick(app, "{\"template_key\":\"system\"}");
        assertEquals(DefaultMessageClickFragment.class.getName(), shadowOf(app).getNextStartedActivity().getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT));

        // Text that is not JSON starts nothing.
        service.onMessageClick(app, "not a message");
        assertNull(shadowOf(app).getNextStartedActivity());

        service.navigationMyMessageMainFragment(app);
        assertEquals("flutter.routeMessageCenter", shadowOf(app).getNextStartedActivity().getStringExtra(StandInActivity.EXTRA_ROUTE));
    }

    /**
     * Inits push directly and then registers, without going through setUpModule.
     */
    private void startPush() {
        InitPush.getInstance().initAliCloudPush();
        service.registAliPush();
    }

    private static CloudPushService push() {
        return PushServiceFactory.getCloudPushService();
    }

    /**
     * A user with no entry reads as an empty array, so size() is 0 before any registration instead
     * of failing.
     */
    private JsonArray devices() {
        JsonObject all = backend.server().getStore().object("messagecenter/devices.json");
        return all.has("10001") ? all.getAsJsonArray("10001") : new JsonArray();
    }

    /**
     * Appends to user 10001's array, which the store must already hold: getAsJsonArray returns
     * null for a missing key, and add would then fail.
     */
    private void addUnreadMessage() {
        JsonObject message = new JsonObject();
        message.addProperty("title", "社区有新回复");
        message.addProperty("template_key", "system");
        message.addProperty("read", false);
        backend.server().getStore().object("messagecenter/messages.json").getAsJsonArray("10001").add(message);
    }
}
