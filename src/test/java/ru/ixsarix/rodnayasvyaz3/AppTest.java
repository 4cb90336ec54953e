/*
 * Shared Robolectric setup for the job tests. The main looper is paused, so app work runs only
 * when a test idles it, and replies from other threads are awaited by polling. Static singletons
 * are reset after each test because they outlive it in the same process.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;

/**
 * Base of the job tests: a fresh backend replacement on 127.0.0.1 for each test with the app pointed at it
 * (rs3.api.url), a fresh core, and helpers to run the main looper while the app's requests come back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        // The property is set before any activity starts, so screens built afterwards send their
        // requests to this test's server.
        System.setProperty("rs3.api.url", server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("rs3.api.url");
        // Nulling these static fields makes the next test build a fresh core and a fresh crash
        // reporter.
        setStatic(CoreHelper.class, "core", null);
        setStatic(CrashLoggingApplication.class, "crashReporter", null);
    }

    /**
     * Reflection reaches private static fields, and the null receiver selects the static field.
     */
    static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come on Volley's threads), at most 10 s. */
    protected static boolean waitFor(BooleanSupplier condition) {
        // Polls about every 20 ms, and after the 10 000 ms deadline one last idle and check
        // decides the result.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            // Restores the interrupt flag so that the interruption is not lost.
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        idle();
        return condition.getAsBoolean();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        T a = Robolectric.buildActivity(activity).setup().get();
        // setup drives create, start and resume, and idle then runs whatever those steps posted.
        idle();
        return a;
    }

    /** The texts that a person sees in the view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped together with all their children, so only what is
        // on screen is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, and the rest are added depth-first, a parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
