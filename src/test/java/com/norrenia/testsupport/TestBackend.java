/*
 * Test helper for tests that talk to the backend. As a JUnit rule it starts a fresh backend
 * stand-in (com.norrenia.stubs.server.BackendServer, its documents as in stubs/server/data) before
 * each test, points the app's API url at it through LocalChangeUrlHelper, and stops it after.
 * await(condition) idles the main looper, where RxAndroid's main thread delivers answers, until
 * the condition holds, and fails the test after 10 s.
 *
 *     @Rule public TestBackend backend = new TestBackend();
 *     ... start an API call that sets result ...
 *     TestBackend.await(() -> result[0] != null);
 *
 * backend.server().getStore() reads or changes the stand-in's documents. backend.signIn() signs
 * in the stand-in's user through its sign-in screen, as a user would.
 */
package com.norrenia.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.norrenia.core.global_config.api_config.LocalChangeUrlHelper;
import com.norrenia.stubs.login.StandInLoginActivity;
import com.norrenia.stubs.server.BackendServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

public class TestBackend extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws IOException {
        server = new BackendServer();
        LocalChangeUrlHelper.updateUrl(server.start());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public BackendServer server() {
        return server;
    }

    /** Taps the sign-in screen's button (POST public/login) and waits until it has signed in. */
    public void signIn() {
        StandInLoginActivity login = Robolectric.buildActivity(StandInLoginActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        await(login::isFinishing);
    }

    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
