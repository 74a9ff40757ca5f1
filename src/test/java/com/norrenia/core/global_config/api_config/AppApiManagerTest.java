/*
 * Tests of the app's API url setting: the public settings come from the saved url, the addresses
 * fall back to it, and saving another url moves the next call there.
 */
package com.norrenia.core.global_config.api_config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.norrenia.core.model.PublicSettingsModel;
import com.norrenia.stubs.server.BackendServer;
import com.norrenia.testsupport.TestBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppApiManagerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static PublicSettingsModel settings(String apiAddress) {
        AppApiManager.Session session = AppApiManager.getInstance().getmSession();
        TestBackend.await(() -> session.getSettingsModel() != null && apiAddress.equals(session.getSettingsModel().getApiAddress()));
        return session.getSettingsModel();
    }

    @Test
    public void publicSettingsComeFromTheSavedUrlAndAddressesFallBackToIt() {
        String url = backend.server().getBaseUrl();

        PublicSettingsModel settings = settings(url);

        assertTrue(settings.isEnabledTrade());
        assertTrue(settings.getAppPersonalCenterConfig().isEnable_coins_shop());
        String withoutSlash = url.substring(0, url.length() - 1);
        assertEquals(withoutSlash, AppApiManager.getInstance().getMobileWebUrl());
        assertEquals(withoutSlash, AppApiManager.getInstance().getBaseMobileWebUrl());
        assertEquals(withoutSlash, AppApiManager.getInstance().getPotrtServerUrl());
    }

    @Test
    public void savingAUrlSendsTheNextCallThere() throws Exception {
        BackendServer other = new BackendServer();
        String otherUrl = other.start();
        try {
            List<String> answeredBy = new ArrayList<>();
            AppApiManager.SettingsApi api = RxHttpUtils.createApi("", AppApiManager.SettingsApi.class);
            api.getSettings().compose(Transformer.switchSchedulers()).subscribe(s -> answeredBy.add(s.getApiAddress()));
            TestBackend.await(() -> answeredBy.size() == 1);

            LocalChangeUrlHelper.updateUrl(otherUrl);
            api.getSettings().compose(Transformer.switchSchedulers()).subscribe(s -> answeredBy.add(s.getApiAddress()));
            TestBackend.await(() -> answeredBy.size() == 2);

            assertEquals(List.of(backend.server().getBaseUrl(), otherUrl), answeredBy);
            // the session's settings follow the new url too
            settings(otherUrl);
        } finally {
            other.stop();
        }
    }
}
