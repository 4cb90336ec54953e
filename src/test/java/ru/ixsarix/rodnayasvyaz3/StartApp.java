/*
 * Runs the app inside Robolectric against a local BackendServer and reports what its first screen
 * shows. The server starts first, and its URL goes into a system property before any activity is
 * built. The launcher activity is then driven to resumed and the main looper is drained. The
 * visible text is printed and the decor view is drawn to a PNG, and the finally block stops the
 * server on every path.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import backend.BackendServer;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend replacement on 127.0.0.1, points the app at it (rs3.api.url),
 * launches the manifest's launcher activity as Android would, prints what the screen shows and writes
 * target/start.png. Not a test of its own: surefire runs it only when asked (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the OS choose a free port, and url() reports the port actually bound.
        BackendServer server = BackendServer.start(0);
        System.setProperty("rs3.api.url", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher;
            try {
                // A missing class only prints a note and returns, so the run does not fail, and
                // the finally block still stops the server.
                launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("The launcher activity " + launch.getComponent().getClassName() + " does not compile yet.");
                return;
            }
            // setup() takes the activity through create, start, resume and visible, in that order.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs tasks posted to the main looper during startup, so the dump and screenshot
            // include them.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen of " + launcher.getSimpleName() + ":");
            print(root);
            // createBitmap throws if the decor view was laid out with zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the stream cannot be opened if
            // target does not exist.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk: an invisible or gone view skips its whole subtree. Only TextView
     * subclasses with non-empty text are printed.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view id that is not a resource makes getResourceEntryName throw.
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  [" + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
