/*
 * Test of the app's API url setting: saving another url moves the next call, and the public
 * settings, there.
 */
package com.norrenia.core.global_config.api_config;

import static org.junit.Assert.assertEquals;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.norrenia.stubs.server.BackendServer;
import com.norrenia.testsupport.TestBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs two BackendServers, the rule's and a second one started here, and tells them apart by the
 * api address each puts in its settings answer. The first getSettings call reaches the rule's
 * server. updateUrl then saves the second url, and the same api object sends its next call there.
 * The finally block stops the second server even when a check fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AppApiManagerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void savingAUrlSendsTheNextCallThere() throws Exception {
        BackendServer other = new BackendServer();
        String otherUrl = other.start();
        try {
            List<String> answeredBy = new ArrayList<>();
            // One api object serves both calls, so the switch must take effect per call, not when
            // the api is created.
            AppApiManager.SettingsApi api = RxHttpUtils.createApi("", AppApiManager.SettingsApi.class);
            api.getSettings().compose(Transformer.switchSchedulers()).subscribe(s -> answeredBy.add(s.getApiAddress()));
            TestBackend.await(() -> answeredBy.size() == 1);

            LocalChangeUrlHelper.updateUrl(otherUrl);
            api.getSettings().compose(Transformer.switchSchedulers()).subscribe(s -> answeredBy.add(s.getApiAddress()));
            TestBackend.await(() -> answeredBy.size() == 2);

            // Order matters: the rule's base url must come first and the second url after it.
            assertEquals(List.of(backend.server().getBaseUrl(), otherUrl), answeredBy);
            // the session's settings follow the new url too
            AppApiManager.Session session = AppApiManager.getInstance().getmSession();
            // The session's settings are polled until they are non-null and name the second url,
            // since they do not change within the call above.
            TestBackend.await(() -> session.getSettingsModel() != null && otherUrl.equals(session.getSettingsModel().getApiAddress()));
        } finally {
            other.stop();
        }
    }
}
