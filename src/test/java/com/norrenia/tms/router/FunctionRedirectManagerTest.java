/*
 * FunctionRedirectManager: each function key opens its screen or dialog; the keys that need an
 * account open the sign-in first when nobody is signed in; the shopping key asks a user with no
 * phone to bind one. The signed-out taps of the keys on a served page are in ServedPageTapTest.
 */
package com.norrenia.tms.router;

import static com.norrenia.tms.router.TmsRouterTest.assertStandIn;
import static com.norrenia.tms.router.TmsRouterTest.assertWebPage;
import static com.norrenia.tms.router.TmsRouterTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.stubs.login.StandInLoginActivity;
import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsSelectPublishDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test routes from a bare host Activity through FunctionRedirectManager.route with a key and
 * an optional JSON config, then reads what was started from Robolectric's queue of started
 * intents; dialogs are read through ShadowDialog instead. Sign-in state comes from
 * TmsRouterTest.signIn, which puts a user into AppUserManager, so the tests that need an account
 * call it before routing.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionRedirectManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Pops the oldest started intent, or null when none, which is how a key that only shows a
     * dialog is told apart.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent route(String key, String config) {
        FunctionRedirectManager.route(activity, key, config);
        return next();
    }

    @Test
    public void keysOpenTheirScreens() {
        // The config's id, 42, becomes the single route argument.
        assertStandIn(route("publishPaike", "{\"id\":42}"), "procamera.routePublish", "[42]");
        // a function redirect may come with no config: it publishes to 0
        assertStandIn(route("publishPaike", null), "procamera.routePublish", "[0]");
        assertStandIn(route("publishCommunity", null), "serviceAccount.routePublish", "[0]");
        assertWebPage(route("eshopSearch", null), "/eshop/search");
    }

    @Test
    public void loginFirstKeysOpenTheSignInUntilSignedIn() {
        for (String key : new String[]{"credits", "message", "publish", "eshopUserHome", "今天买买"}) {
            // The key is the failure message, so a failure names the key that did not ask for
            // login.
            assertEquals(key, StandInLoginActivity.class.getName(), route(key, null).getComponent().getClassName());
        }
        // While signed out even publish opens the login rather than its dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Signing in with a phone number lets the shopping key route straight on instead of asking
        // to bind.
        signIn("13800000000");
        assertTrue(route("credits", null).getComponent().getClassName().endsWith("DayTaskActivity"));
        assertStandIn(route("message", null), "flutter.routeMessageCenter", "[]");
        assertWebPage(route("eshopUserHome", null), "/eshop/consumer");
        assertStandIn(route("今天买买", null), "shopping.routeEshop", "[商城]");

        // publish starts nothing itself; it shows a TmsSelectPublishDialog, and only picking
        // community dismisses it and starts the publish route.
        assertNull(route("publish", null));
        Dialog publish = ShadowDialog.getLatestDialog();
        assertTrue(publish instanceof TmsSelectPublishDialog);
        publish.findViewById(R.id.tms_publish_community).performClick();
        assertFalse(publish.isShowing());
        assertStandIn(next(), "serviceAccount.routePublish", "[0]");
    }

    @Test
    public void shoppingAsksAUserWithNoPhoneToBindOne() {
        // An empty phone number gives a signed-in user without a phone.
        signIn("");
        assertNull(route("今天买买", null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog closes it and opens the white-top-bar activity hosting
        // AddPhoneFragment.
        dialog.findViewById(R.id.pop_notice_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(next().getStringExtra(WhiteTopBarActivity.EXTRA_FRAGMENT).endsWith("AddPhoneFragment"));
    }
}
