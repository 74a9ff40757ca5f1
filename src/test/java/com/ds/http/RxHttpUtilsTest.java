/*
 * Tests of the HTTP layer's error paths against the backend stand-in: an error answer arrives as
 * ApiException with its code, and a call with no url fails; and of the sign-in that the requests
 * carry: signed out the user's data is refused and the unread badge stays hidden, signed in the
 * same requests answer for that user. (Calls that reach the saved url and parse into the app's
 * models are run by the screens' tests.)
 */
package com.ds.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.manage.RxUrlManager;
import com.ds.http.observer.CommonObserver;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.messagecenter.model.NoReadPushMessage;
import com.norrenia.stubs.server.BackendServer;
import com.norrenia.testsupport.TestBackend;
import com.norrenia.tms.api.GeneralApi;
import com.norrenia.tms.widgets.TmsBadgeView;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each test sends one request through the run helper and then reads the finished call from a
 * Recorder, never from the Observable itself. run subscribes the Recorder behind
 * Transformer.switchSchedulers and returns only once the Recorder holds a value or an error. The
 * rule's server answers the requests, and backend.signIn switches the session halfway through the
 * sign-in test. The toast checks follow the hideToast flag handed to each Recorder: the first test
 * passes false and expects a toast, the second passes true and expects none.
 */
@RunWith(RobolectricTestRunner.class)
public class RxHttpUtilsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Paths as in CommunityApi. */
    interface ThreadsApi {
        /**
         * The id fills the {thread-id} segment of the path. The error test passes 404_404, which
         * is 404404, and the message it expects names that same id.
         */
        @POST("public/threads/{thread-id}/like")
        Observable<ResponseBody> topicLike(@Path("thread-id") long threadId);

        @GET("public/threads/multi/{ids}/user-operations")
        Observable<String> getUserOperations(@Path("ids") String ids);
    }

    /**
     * Keeps the outcome of one call: value on success, error on failure. run takes either field
     * turning non-null as the end of the call, and a later success overwrites value.
     */
    static class Recorder<T> extends CommonObserver<T> {
        final boolean hideToast;
        T value;
        ApiException error;

        Recorder(boolean hideToast) {
            this.hideToast = hideToast;
        }

        @Override
        protected void onSuccess(T t) {
            value = t;
        }

        @Override
        protected void onError(ApiException e) {
            error = e;
        }

        @Override
        protected boolean isHideToast() {
            return hideToast;
        }
    }

    /**
     * subscribe is what starts the request, so it comes before the wait. TestBackend.await is
     * given the condition that one of the Recorder's fields is filled, so the caller gets a call
     * that has already ended.
     */
    private static <T> Recorder<T> run(Observable<T> call, boolean hideToast) {
        Recorder<T> recorder = new Recorder<>(hideToast);
        call.compose(Transformer.switchSchedulers()).subscribe(recorder);
        TestBackend.await(() -> recorder.value != null || recorder.error != null);
        return recorder;
    }

    @Test
    public void errorAnswerArrivesAsApiExceptionWithTheBackendsCodeAndAToast() {
        // An empty base-url key goes to createApi. The like of thread 404404 comes back as code
        // 40401 with a message that names the thread. Because hideToast is false, the latest toast
        // must carry that same message.
        Recorder<ResponseBody> recorder = run(RxHttpUtils.createApi("", ThreadsApi.class).topicLike(404_404), false);

        assertEquals(40401, recorder.error.getCode());
        assertEquals("No threads 404404", recorder.error.getMessage());
        assertEquals("No threads 404404", ShadowToast.getTextOfLatestToast());
        // an answer that is not the backend's error shape keeps its HTTP status
        assertEquals(502, ApiException.fromAnswer(502, "Bad Gateway", "<html></html>").getCode());
    }

    @Test
    public void withNoUrlSavedTheCallFailsWithApiException() {
        // Setting the url to empty strings leaves the community api with no server to reach, so
        // the error code must be ApiException.NO_ANSWER rather than a code from a backend.
        RxUrlManager.getInstance().setUrl("", "");

        // hideToast is true here, and the check that follows expects that no toast was shown at
        // all.
        Recorder<String> recorder = run(RxHttpUtils.createApi("community", ThreadsApi.class).getUserOperations("5001"), true);

        assertEquals(ApiException.NO_ANSWER, recorder.error.getCode());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutTheUsersDataIsRefusedAndSignedInTheSameRequestsAnswerForThatUser() {
        // The badge is put on screen in a resumed activity. Its visibility and text are read
        // twice, once while signed out and once after signIn.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TmsBadgeView badge = new TmsBadgeView(activity);
        activity.setContentView(badge);
        // A one-element array lets the anonymous callback write its result. It ends up holding the
        // count as text on success or the error message on failure; null means no answer yet.
        String[] unread = {null};
        RouteCenter.messageCenterRouter().getNoReadMessageInfo(activity, true, new IDataCallBack<NoReadPushMessage>() {
            @Override
            public void onSuccess(NoReadPushMessage data) {
                unread[0] = "" + data.getNoReadCount();
            }

            @Override
            public void onError(String message) {
                unread[0] = message;
            }
        });
        // The follow starts before the test waits for the unread callback, so both signed-out
        // requests are in flight together. The follow must then fail with
        // BackendServer.NOT_SIGNED_IN.
        Recorder<ResponseBody> follow = run(GeneralApi.getInstance().followUser(10003, true), true);
        TestBackend.await(() -> unread[0] != null);

        assertEquals("Not signed in", unread[0]);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(BackendServer.NOT_SIGNED_IN, follow.error.getCode());
        // User 10001 still follows only 10002, so the refused follow left the store unchanged.
        assertEquals("[10002]", backend.server().getStore().object("follows.json").get("10001").toString());

        // After signIn the test queries nothing itself, yet the badge has to turn VISIBLE showing
        // 1. The same follow then returns no error and appends 10003 after 10002.
        backend.signIn();
        TestBackend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        assertNull(run(GeneralApi.getInstance().followUser(10003, true), true).error);
        assertEquals("[10002,10003]", backend.server().getStore().object("follows.json").get("10001").toString());
    }
}
