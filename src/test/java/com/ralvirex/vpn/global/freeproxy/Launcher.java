/*
 * Starts the app as the launcher would, by resolving the package's MAIN/LAUNCHER activity, then
 * builds each screen the previous one starts. For every screen it prints the class and saves a PNG
 * of the window. It stops when nothing more is started or the next intent names no component.
 * Native graphics mode makes view.draw produce real pixels, and the fixed size and density
 * qualifiers give the pictures a stable size.
 */
package com.ralvirex.vpn.global.freeproxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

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
 * The start command (mvn -B test -Dtest=Launcher): starts the app as Android does, in Robolectric,
 * and follows the screens it opens until one waits for the user. Prints each screen's activity
 * and saves a picture of it as target/screens/<n>-<activity>.png; stops at another app's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system's sticky connectivity broadcast, present on every device.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Takes the first matching activity; get(0) throws if the package declares no launcher
        // activity.
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        // Naming the class makes the intent explicit, and NEW_TASK matches how a launcher starts
        // an app.
        intent.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File dir = new File("target/screens");
        dir.mkdirs();
        // n numbers the screens from 1, both in the printout and in the file names.
        for (int n = 1; intent != null; n++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs work posted during setup so the screen is drawn as it first settles.
            shadowOf(Looper.getMainLooper()).idle();
            String name = activity.getClass().getName();
            System.out.println("Screen " + n + ": " + name);
            View view = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size under the configured qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // runToEndOfTasks also runs delayed tasks, such as a timed jump to the next screen,
            // before asking what was started.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            // A null result means this screen started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                // Another app's screen (e.g. the system's permission dialog) now waits for the user.
                System.out.println("Screen " + (n + 1) + ": outside the app, " + intent.getAction());
                intent = null;
            }
        }
    }
}
