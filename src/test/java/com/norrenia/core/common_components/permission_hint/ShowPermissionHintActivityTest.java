/*
 * The permission-hint screen: it shows the hints with the app's name and the four permission
 * rows; confirm sets the storage and location flags to false, skip sets them to true (for 12
 * hours); both return RESULT_OK and finish.
 */
package com.norrenia.core.common_components.permission_hint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.R;
import com.norrenia.core.utils.SpModelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Both tests start the screen with Robolectric.setupActivity, click one view by its id, and read
 * the permission flags from SpModelUtils, keyed by the permission names. Each read's default is
 * the opposite of the value the test expects. The confirm test reads through flag with default
 * true and expects false; the skip test reads with default false and expects true. A key that was
 * never written therefore fails both checks. The result code comes from the activity's shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPermissionHintActivityTest {

    @Test
    public void confirmClearsTheFlagsAndReturnsOk() {
        ShowPermissionHintActivity activity = Robolectric.setupActivity(ShowPermissionHintActivity.class);
        String appName = activity.getString(R.string.app_name);
        assertTrue(((TextView) activity.findViewById(R.id.text_top_hint)).getText().toString().contains(appName));
        // The count is taken from the adapter rather than from laid-out children, so it covers all
        // four rows even if some are off screen.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_content)).getAdapter().getItemCount());

        // Clicking confirm has to write both flags, return RESULT_OK and finish, all before the
        // checks below run.
        activity.findViewById(R.id.button_confirm).performClick();
        assertFalse(flag(activity, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertFalse(flag(activity, Manifest.permission.ACCESS_COARSE_LOCATION));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipSetsTheFlagsAndReturnsOk() {
        ShowPermissionHintActivity activity = Robolectric.setupActivity(ShowPermissionHintActivity.class);
        activity.findViewById(R.id.text_skip).performClick();
        assertTrue(SpModelUtils.getInstance(activity).getBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, false));
        assertTrue(SpModelUtils.getInstance(activity).getBoolean(Manifest.permission.ACCESS_COARSE_LOCATION, false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * Default true, so this returns false only when false was actually stored; a key that was
     * never written reads as true.
     */
    private static boolean flag(Activity activity, String key) {
        return SpModelUtils.getInstance(activity).getBoolean(key, true);
    }
}
