/*
 * The app starts: the Application registers the modules and their services with the module hub,
 * and the launcher activity resumes with TmsMainFragment in frame_container.
 */
package com.norrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.norrenia.messagecenter.module.MessagecenterModule;
import com.norrenia.messagecenter.module.service.MessagecenterService;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.BaseModule;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.tms.R;
import com.norrenia.tms.module.TmsModule;
import com.norrenia.tms.module.service.HomeService;
import com.norrenia.tms.module.service.TmsService;
import com.norrenia.tms.ui.main.TmsMainActivity;
import com.norrenia.tms.ui.main.TmsMainFragment;
import com.norrenia.usercenter.module.service.UserCenterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the classes of the modules the hub holds and checks that each RouteCenter accessor
 * returns the expected service type. It then runs TmsMainActivity through its whole start-up and
 * looks up what sits in frame_container. The test starts nothing before reading the hub, so those
 * checks depend only on what is already set up when the test begins.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationRegistersModulesAndMainActivityShowsTheMainFragment() {
        // Classes are compared instead of instances, so any instance of TmsModule or
        // MessagecenterModule passes. Neither the order nor duplicates are checked.
        List<Class<?>> modules = new ArrayList<>();
        for (BaseModule module : ModuleContext.getInstance().getModules()) {
            modules.add(module.getClass());
        }
        assertTrue(modules.contains(TmsModule.class));
        assertTrue(modules.contains(MessagecenterModule.class));
        assertTrue(RouteCenter.tmsRouter() instanceof TmsService);
        assertTrue(RouteCenter.homeRouter() instanceof HomeService);
        assertTrue(RouteCenter.messageCenterRouter() instanceof MessagecenterService);
        assertTrue(RouteCenter.userCenterRouter() instanceof UserCenterService);

        // setup() runs create, start, post-create, resume and visible. The state must therefore be
        // RESUMED, and the fragment must already be attached when the lookup runs.
        ActivityController<TmsMainActivity> controller = Robolectric.buildActivity(TmsMainActivity.class).setup();
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
        // findFragmentById returns null for an empty container, and instanceof is false for null,
        // so an empty frame_container fails the check.
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(fragment instanceof TmsMainFragment);
    }
}
