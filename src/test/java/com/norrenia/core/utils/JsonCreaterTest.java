/*
 * Test of JsonCreater, which the web pages' bridge reads their JSON through: error answers and
 * non-JSON text become ApiException. (HttpUtil's error answers are run by the web pages' pay test.)
 */
package com.norrenia.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.norrenia.core.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonCreaterTest {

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
