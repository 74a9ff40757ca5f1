/*
 * AppUserManager with the stand-in sign-in: checkLogin opens the sign-in screen for a signed-out
 * user, whose button signs in the user that the backend names and tells the app; after that
 * checkLogin passes and the account, token and id are the backend's.
 */
package com.norrenia.core.global_config.user_config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.norrenia.core.rx.RxBus;
import com.norrenia.stubs.login.StandInLoginActivity;
import com.norrenia.testsupport.TestBackend;

import io.reactivex.disposables.Disposable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts signed out: checkLogin fails and starts the sign-in screen. StandInLoginActivity is then
 * built from that very intent, and the second child of its form is clicked. An RxBus subscription
 * on Intent events collects actions while the sign-in runs, so ACTION_LOGIN_OK can be checked; it
 * is disposed before the last checks. Afterwards the user, the token and the session entry in the
 * store must all agree on id 10001.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUserManagerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void signInScreenSignsInTheBackendsUser() {
        AppUserManager users = AppUserManager.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // checkLogin returns false and, while doing so, starts the sign-in activity from the given
        // activity; that intent is the next started one.
        assertFalse(users.checkLogin(activity));
        assertNull(users.getUser());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StandInLoginActivity.class.getName(), intent.getComponent().getClassName());

        List<String> actions = new ArrayList<>();
        Disposable bus = RxBus.getInstance().toObserverable(Intent.class).subscribe(i -> actions.add(i.getAction()));
        StandInLoginActivity login = Robolectric.buildActivity(StandInLoginActivity.class, intent).setup().get();
        // The form is the first child of android.R.id.content, and its second child is clicked as
        // the sign-in button.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(1).performClick();
        // The sign-in finishes after the click has returned, so the checks wait for the screen to
        // be finishing.
        TestBackend.await(login::isFinishing);

        assertTrue(users.isLogin());
        assertEquals(10001, users.getUser().getUser().getId());
        assertTrue(users.isSameId(10001));
        assertFalse(users.isSameId(10002));
        // sessions.json maps each token to a user id, and the current token must map to 10001.
        assertEquals(10001, backend.server().getStore().object("sessions.json").get(users.getCurrentToken()).getAsLong());
        assertTrue(actions.contains(AppUserManager.ACTION_LOGIN_OK));
        bus.dispose();
        // Once signed in, checkLogin returns true and starts nothing, so there is no next intent.
        assertTrue(users.checkLogin(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
