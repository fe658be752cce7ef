/*
 * Launches one activity under Robolectric and lets it settle, then prints its visible view tree to
 * standard output and draws the decor view into a PNG. The test chooses the activity, runs setup
 * and pumps the main looper. print walks the hierarchy recursively and drops hidden subtrees. The
 * empty TabHost shadows let the real tab bar appear in both outputs.
 */
package com.ss.android.ugc.aweme.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric: launches the manifest's launcher activity (or the activity
 * class named by -Dlaunch.activity), prints the tree of visible views (class, id name, text) and
 * saves a PNG of the window to -Dlaunch.png (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
        shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ScreenLauncher {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity");
        // If launch.activity is missing or empty, the package's launcher intent is used; otherwise
        // the named class is started in the app's own package.
        Intent intent = name == null || name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // asSubclass throws a ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Ten rounds of a 50 ms sleep followed by a main-looper idle give background work about
        // half a second to post its results before the dump.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        print(root, "");
        // A decor view with zero size, such as one from an activity that finished during setup,
        // cannot back a bitmap, because createBitmap rejects zero dimensions.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("== no window to draw (the activity finished: " + activity.isFinishing() + ")");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launch.png", "target/screen.png")).getAbsoluteFile();
        // mkdirs creates any missing folders and its result is ignored, so a failure shows up when
        // the stream is opened.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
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
