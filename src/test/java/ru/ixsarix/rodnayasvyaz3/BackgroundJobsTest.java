/*
 * Robolectric tests of what the app does outside its screens. They cover push tokens and messages,
 * notifications and their actions, the keep-alive service, crash and log files, the support mail
 * and the syslog queue. Pushes are simulated by starting each push service with the host's intent,
 * and delayed work runs by moving the paused looper's clock. Effects on the server are checked
 * through the backend's own records and its operator state endpoint, polled with waitFor.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.widget.EditText;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import ru.ixsarix.rs3.NotificationsReceiver;
import ru.ixsarix.rs3.RsFirebasePushService;
import ru.ixsarix.rs3.RsHuaweiPushService;
import ru.ixsarix.rs3.RsService;
import ru.ixsarix.rs3.RuStorePushService;
import unnamed.CoreHelper;

public class BackgroundJobsTest extends AppTest {
    static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Advances the paused main looper's clock by ms and runs the tasks posted with delays up to
     * then.
     */
    static void later(long ms) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** Signs in with the test account through the drawer's login flow. */
    MainActivity signIn() {
        // The permission is granted before startup so that the tests checking notifications can
        // post them.
        shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity main = start(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.account, 0);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.policyButton).performClick();
        idle();
        ((EditText) login.findViewById(R.id.phone_input)).setText(server.testLogin);
        login.findViewById(R.id.sign_in_button).performClick();
        assertTrue(waitFor(login::isFinishing));
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Moves the clock 1100 ms so the delayed work that follows sign-in has run.
        later(1100);
        return main;
    }

    /** What the push host does: starts the service with its action and a token or the message data. */
    static <T extends Service> T deliver(Class<T> service, String action, Map<String, String> data) {
        Intent intent = new Intent(action);
        // Each map entry becomes a string extra under its own key.
        data.forEach(intent::putExtra);
        // Builds, creates and starts the service once, with flags 0 and start id 1, as for a first
        // start.
        T s = Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
        later(1100);
        return s;
    }

    /** The server's record of the test subscriber's system info (operator API). */
    JSONObject system() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/operator/state").openStream()) {
            // Reads the whole state response and scans its subscriber list for the test phone.
            JSONArray subs = new JSONObject(new String(in.readAllBytes())).getJSONArray("subscribers");
            for (int i = 0; i < subs.length(); i++)
                if (subs.getJSONObject(i).getString("user_name").equals(backend.BackendServer.TEST_PHONE)) return subs.getJSONObject(i).getJSONObject("system");
        }
        // A missing subscriber gives an empty object, so optString returns empty text and polling
        // callers keep waiting.
        return new JSONObject();
    }

    /**
     * Returns the first active notification with the tag, or null when none is posted; a cancelled
     * one no longer counts.
     */
    StatusBarNotification posted(String tag) {
        for (StatusBarNotification n : app().getSystemService(NotificationManager.class).getActiveNotifications())
            if (tag.equals(n.getTag())) return n;
        return null;
    }

    @Test
    public void pushTokensReachTheServer() throws Exception {
        // A token that arrives before sign-in must still reach the server once the user has signed
        // in.
        deliver(RsFirebasePushService.class, "com.google.firebase.MESSAGING_EVENT", Map.of("token", "fcm-1"));
        signIn();
        // An exception while polling counts as not yet, so a passing failure only leads to another
        // try.
        assertTrue(waitFor(() -> { try { return "fcm-1".equals(system().optString("firebase_token")); } catch (Exception e) { return false; } }));
        deliver(RsHuaweiPushService.class, "com.huawei.push.action.MESSAGING_EVENT", Map.of("token", "hms-1"));
        deliver(RuStorePushService.class, "ru.rustore.sdk.pushclient.MESSAGING_EVENT", Map.of("token", "rus-1"));
        // A second token for the same service replaces the first in the server's record.
        deliver(RsFirebasePushService.class, "com.google.firebase.MESSAGING_EVENT", Map.of("token", "fcm-2"));
        assertTrue(waitFor(() -> { try {
            JSONObject s = system();
            return s.optString("huawei_token").equals("hms-1") && s.optString("rustore_token").equals("rus-1") && s.optString("firebase_token").equals("fcm-2");
        } catch (Exception e) { return false; } }));
    }

    @Test
    public void noticePushShowsANotificationWhoseReadActionMarksItRead() {
        signIn();
        // Publishing on the server first gives the push a uid that the app can look up.
        String uid = server.publishNotice(backend.BackendServer.TEST_PHONE, 1, "Works", "Tonight");
        deliver(RsFirebasePushService.class, "com.google.firebase.MESSAGING_EVENT", Map.of("key_uid", uid, "key_action", "notice",
                "key_created", String.valueOf(System.currentTimeMillis() / 1000), "key_title", "Works", "key_body", "Tonight"));
        StatusBarNotification n = posted("Notice");
        assertNotNull(n);
        // The first action is the read action, and its saved intent goes straight to the receiver,
        // as a tap would send it.
        Intent read = shadowOf(n.getNotification().actions[0].actionIntent).getSavedIntent();
        new NotificationsReceiver().onReceive(app(), read);
        // Reading cancels the notification, marks the stored notice read, and logs a push event
        // with the uid on the server.
        assertNull(posted("Notice"));
        assertTrue(waitFor(() -> CoreHelper.getCoreContext().getNotificationStore().findNoticeById(uid).read));
        assertTrue(waitFor(() -> server.syslog().stream().anyMatch(e -> "push".equals(e.get("event")) && uid.equals(e.get("uid")))));
    }

    @Test
    public void anEarlierNoticeKeepsItsOwnOpenAndReadActions() throws Exception {
        signIn();
        String first = server.publishNotice(backend.BackendServer.TEST_PHONE, 1, "Works", "Tonight");
        String second = server.publishNotice(backend.BackendServer.TEST_PHONE, 1, "Paid", "Card topped up");
        // Each notice's title is set to its uid, which the loop below uses to find the first
        // notice's notification.
        for (String uid : new String[]{first, second})
            deliver(RsFirebasePushService.class, "com.google.firebase.MESSAGING_EVENT", Map.of("key_uid", uid, "key_action", "notice",
                    "key_created", String.valueOf(System.currentTimeMillis() / 1000), "key_title", uid, "key_body", "Text"));
        Notification earlier = null;
        for (StatusBarNotification n : app().getSystemService(NotificationManager.class).getActiveNotifications())
            if (first.equals(String.valueOf(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)))) earlier = n.getNotification();
        // Even after the second notice arrives, the earlier notification's open intent still names
        // its own notice.
        assertEquals(first, shadowOf(earlier.contentIntent).getSavedIntent().getStringExtra("NOTICE_UID"));
        // Sending the earlier read action marks only the first notice, so the two notifications
        // kept separate actions.
        earlier.actions[0].actionIntent.send();
        assertTrue(waitFor(() -> CoreHelper.getCoreContext().getNotificationStore().findNoticeById(first).read));
        assertFalse(CoreHelper.getCoreContext().getNotificationStore().findNoticeById(second).read);
    }

    @Test
    public void incomingCallPushRejectedFromItsNotification() {
        signIn();
        // a push without its creation time, from a caller's card
        deliver(RsHuaweiPushService.class, "com.huawei.push.action.MESSAGING_EVENT", Map.of("key_uid", "c1", "key_action", "incoming_call",
                "key_remote_address", "79001112233", "key_card", "5001"));
        // Without a creation time, the call push is not judged stale and still posts its
        // notification.
        StatusBarNotification n = posted("Incoming call");
        assertEquals("Incoming call from 79001112233", n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The pending push stays held until the call is answered or rejected.
        assertNotNull(CoreHelper.getCoreContext().pendingPush);
        Notification.Action reject = null;
        // The reject action is found by its shown label rather than by its position.
        for (Notification.Action a : n.getNotification().actions) if (a.title.toString().equals(app().getString(R.string.notification_action_reject))) reject = a;
        new NotificationsReceiver().onReceive(app(), shadowOf(reject.actionIntent).getSavedIntent());
        assertNull(posted("Incoming call"));
        assertNull(CoreHelper.getCoreContext().pendingPush);
        // The rejection reaches the server from another thread, so the test polls for the call
        // record.
        assertTrue(waitFor(() -> !server.calls(backend.BackendServer.TEST_PHONE).isEmpty()));
        Map<String, Object> call = server.calls(backend.BackendServer.TEST_PHONE).get(0);
        assertEquals("5001", call.get("card"));
        // The record keeps the card from the push and the status that the rejection sends.
        assertEquals(603, call.get("status"));
        // The call's time is not the zero timestamp, even though the push carried no creation
        // time.
        assertFalse(call.get("dt").toString().startsWith("1970"));
    }

    @Test
    public void keepAliveServiceFollowsTheSettingsSwitch() {
        MainActivity main = start(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.settings, 0);
        ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsActivity settings = Robolectric.buildActivity(
                ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // Opens the background section that holds the service switch.
        settings.findViewById(R.id.background).performClick();
        idle();
        settings.findViewById(R.id.service_switch).performClick();
        // Switching on starts RsService; the test builds it from the captured intent and runs its
        // first command.
        RsService s = Robolectric.buildService(RsService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1).get();
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertNotNull(n);
        // The title of the foreground notification is compared with a fixed string resource id.
        assertEquals(app().getText(2131886793), n.extras.getCharSequence(Notification.EXTRA_TITLE));
        // The call notifier keeps a reference to the running service.
        assertSame(s, CoreHelper.getCoreContext().getCallNotifier().service);
        settings.findViewById(R.id.service_switch).performClick();
        // Switching off sends another start, run here with start id 2, after which the service
        // stops itself.
        s.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 2);
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void crashLogIsSavedAndTheLogRotatesOncePerDay() throws Exception {
        // A line written before the crash gives the log something to rotate.
        CoreHelper.logDebug("before the crash");
        // The uncaught exception on a plain thread reaches the app's default handler, which saves
        // the crash.
        Thread crashing = new Thread(() -> { throw new IllegalStateException("boom"); });
        crashing.start();
        crashing.join();
        // 86 400 000 ms is 24 hours, so the next start finds a rotation due.
        CoreHelper.getCrashReporter().setLastRotateTime(System.currentTimeMillis() - 86_400_000L);
        // Restarting the application saves the crash file and rotates the log.
        app().onCreate();
        File[] crashes = new File(app().getDataDir(), "crash").listFiles();
        assertEquals(1, crashes.length);
        File log = new File(app().getDataDir(), "log");
        // Rotation archives the log as the first numbered zip and leaves no crash marker file.
        assertTrue(new File(log, "RS3.0.zip").exists());
        assertFalse(new File(log, "RS3.crash").exists());
        app().onCreate();
        // A second start on the same day does not rotate again, so no second archive appears.
        assertFalse(new File(log, "RS3.1.zip").exists());
    }

    static android.view.View withText(android.view.View v, String text) {
        // A depth-first search for the first shown TextView whose text equals the given text
        // exactly, or null if there is none.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void logsGoToSupportByMailThroughTheFileProvider() {
        MainActivity main = signIn();
        // Writes a line so that a log file exists to attach.
        CoreHelper.logDebug("a line for support");
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_support, 0);
        // the page lists its entries once the FAQ has come from the server
        assertTrue(waitFor(() -> { later(50); return withText(main.getWindow().getDecorView(), main.getString(2131886505)) != null; }));
        withText(main.getWindow().getDecorView(), main.getString(2131886505)).performClick();
        // Half a second lets the opened entry show the item that is clicked next.
        later(500);
        withText(main.getWindow().getDecorView(), main.getString(2131886503)).performClick();
        // The mail intent arrives wrapped in a chooser, so it is read from EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.SEND_MULTIPLE", mail.getAction());
        // The first recipient comes from a string resource.
        assertEquals(main.getString(2131886851), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        java.util.ArrayList<android.net.Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The log is shared as a content URI from the app's file provider rather than as a file
        // path.
        assertTrue(files.toString(), files.contains(android.net.Uri.parse("content://ru.ixsarix.rodnayasvyaz3.FileProvider/log/RS3.log")));
    }

    @Test
    public void pushRulesAndSyslogEntriesKeptUntilTheServerTakesThem() {
        shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        start(MainActivity.class);
        File dir = new File(app().getDataDir(), "syslog");
        String url = System.getProperty("rs3.api.url");
        // Points the app at an address with no server behind it, so its syslog reports cannot be
        // delivered for now.
        System.setProperty("rs3.api.url", "http://127.0.0.1:9/api/v1");
        long now = System.currentTimeMillis() / 1000;
        String fcm = "com.google.firebase.MESSAGING_EVENT";
        // a call push older than the ring timeout is ignored; its syslog entry waits on disk while the server is away
        deliver(RsFirebasePushService.class, fcm, Map.of("key_uid", "u1", "key_action", "incoming_call",
                "key_created", String.valueOf(now - 120), "key_remote_address", "79001112233"));
        assertNull(posted("Incoming call"));
        assertNull(CoreHelper.getCoreContext().pendingPush);
        // A single file in the syslog directory holds the entry that could not be delivered.
        assertEquals(1, dir.list().length);
        // Restores this test's server so the queued entries can be sent.
        System.setProperty("rs3.api.url", url);
        // an unknown action is skipped; a second push with the same uid is not handled again
        deliver(RsFirebasePushService.class, fcm, Map.of("key_uid", "u2", "key_action", "ping"));
        deliver(RsFirebasePushService.class, fcm, Map.of("key_uid", "u2", "key_action", "notice", "key_title", "Again",
                "key_created", String.valueOf(now)));
        assertNull(posted("Notice"));
        // Exactly one u1 entry means the queued entry was sent once and not repeated by retries.
        assertTrue(waitFor(() -> server.syslog().stream().filter(e -> "u1".equals(e.get("uid"))).count() == 1
                && server.syslog().stream().anyMatch(e -> "u2".equals(e.get("uid")))));
        // Files are deleted only after the server has taken them, which leaves the directory
        // empty.
        assertTrue(waitFor(() -> dir.list().length == 0));
    }
}
