/*
 * The start example (README: "Start the app"), run under Robolectric as the host: starts the
 * backend stand-in, points the app's API-url setting at it, launches the launcher activity
 * TmsMainActivity in the Application that Robolectric created, lets the main looper run until the
 * home page is shown, saves a screenshot to target/start-screen.png and prints the view tree of
 * the shown screen (class, id name, text). Its name does not end in Test, so the test command
 * leaves it out; the start command names it.
 */
package com.norrenia;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrenia.core.global_config.api_config.LocalChangeUrlHelper;
import com.norrenia.stubs.server.BackendServer;
import com.norrenia.tms.ui.main.TmsMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        String url = server.start();
        LocalChangeUrlHelper.updateUrl(url);
        System.out.println("backend stand-in: " + url);

        TmsMainActivity activity = Robolectric.buildActivity(TmsMainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Lets the network answers (io threads) reach the main looper and the page build itself.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        File out = new File("target", "start-screen.png");
        out.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The window's own layer paint (gray mode) is applied by the window, not by draw().
        canvas.saveLayer(null, root.getLayerType() == View.LAYER_TYPE_NONE ? null : ReflectionHelpers.getField(root, "mLayerPaint"));
        root.draw(canvas);
        canvas.restore();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        System.out.println("view tree of " + activity.getClass().getSimpleName() + ":");
        print(root, "");
        server.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids that views made for themselves (View.generateViewId) have no name.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
