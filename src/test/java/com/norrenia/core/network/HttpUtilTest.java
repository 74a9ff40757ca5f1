/*
 * Tests of the core network helpers: HttpUtil's error answers and JsonCreater's reading of error
 * answers.
 */
package com.norrenia.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.norrenia.core.exception.ApiException;
import com.norrenia.core.utils.JsonCreater;
import com.norrenia.testsupport.TestBackend;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void doPostHandsTheErrorAnswerToTheListenerAsApiException() {
        ApiException[] error = new ApiException[1];
        HttpUtil.doPost(backend.server().getBaseUrl() + "public/users/current/follow/10003", new HttpParameters(new JSONObject()), "token",
                new IHttpResponseListener() {
                    @Override
                    public void onComplete(Object tag, String json) {
                        fail("answered " + json);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        error[0] = e;
                    }
                });
        TestBackend.await(() -> error[0] != null);

        assertEquals(40000, error[0].getCode());
    }

    @Test
    public void jsonCreaterTurnsErrorAnswersAndNonJsonIntoApiException() throws Exception {
        assertEquals(7, JsonCreater.jsonParseString("{\"js_func\":\"cb\",\"n\":7}").getInt("n"));
        try {
            JsonCreater.jsonParseString("{\"error\":{\"code\":20013,\"message\":\"preview is over\"}}");
            fail();
        } catch (ApiException e) {
            assertEquals(20013, e.getCode());
            assertEquals("preview is over", e.getMessage());
        }
        try {
            JsonCreater.jsonParseString("not json");
            fail();
        } catch (ApiException expected) {
            // not a JSON object
        }
    }
}
