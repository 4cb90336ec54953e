/*
 * Checks the call history screen. Calls seeded on the test server list as rows, newest first, with
 * name or number, status, number, date and duration. A swipe refresh pulls in calls added later,
 * and each call is kept as one file in the app's calls directory. A call made in the app is logged
 * locally and posted to the server when it ends, and a call hung up before answer is logged as
 * missed.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ru.ixsarix.rodnayasvyaz3.ContactsJobsTest.*;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.robolectric.Robolectric;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;
import unnamed.CoreHelper;
import unnamed.LinphoneManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.io.File;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CallLogJobsTest extends AppTest {
    /** The texts of the call rows, each date (local time zone) shown as "date". */
    static List<String> shown(MainActivity m) {
        List<String> t = texts(m.findViewById(R.id.recyclerView));
        // Dates depend on the local time zone, so any text of the form dd.dd.dddd dd:dd becomes
        // "date" and rows compare stably.
        t.replaceAll(x -> x.matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d") ? "date" : x);
        return t;
    }

    /**
     * Counts adapter items, not laid-out children, so rows outside the visible area count too.
     */
    static int rows(MainActivity m) { return ((RecyclerView) m.findViewById(R.id.recyclerView)).getAdapter().getItemCount(); }

    @Test
    public void listAndRefreshCallHistory() throws Exception {
        server.addSubscriber(PHONE, Map.of());
        server.addContact(PHONE, "Boris", "79005550001");
        // dur=75 shows as 01:15, one minute and fifteen seconds. The number with a contact shows
        // the contact's name in place of the formatted number.
        server.addCall(PHONE, "phone=79005550001&dir=0&dt=2026-12-01T10:00:00Z&dur=75&status=0");
        server.addCall(PHONE, "phone=79005550009&dir=1&dt=2026-12-02T10:00:00Z&dur=5&status=0");
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Boris")));
        open(m, R.id.nav_call_log);
        assertTrue(waitFor(() -> m.findViewById(R.id.recyclerView) != null && rows(m) == 2));
        // The call with the later dt comes first, and each row reads name or number, status,
        // number, date, duration.
        assertEquals(List.of("+7 (900) 555-00-09", "Completed", "+7 (900) 555-00-09", "date", "00:05",
                "Boris", "Completed", "+7 (900) 555-00-01", "date", "01:15"), shown(m));
        assertEquals(2, new File(RuntimeEnvironment.getApplication().getDataDir(), "calls").list().length);
        // status=487 shows as Cancelled.
        server.addCall(PHONE, "phone=79005550008&dir=1&dt=2026-12-03T10:00:00Z&dur=0&status=487");
        // The list's parent is the SwipeRefreshLayout, and swiping it reloads from the server.
        swipe((SwipeRefreshLayout) m.findViewById(R.id.recyclerView).getParent());
        assertTrue(waitFor(() -> rows(m) == 3));
        assertEquals(List.of("+7 (900) 555-00-08", "Cancelled", "+7 (900) 555-00-08", "date"), shown(m).subList(0, 4));
        assertEquals(3, new File(RuntimeEnvironment.getApplication().getDataDir(), "calls").list().length);
    }

    @Test
    public void finishedCallIsLoggedAndPosted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Echo test")));
        click(m.getWindow().getDecorView(), "Echo test");
        m.findViewById(R.id.echo_button).performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        open(m, R.id.nav_call_log);
        assertTrue(waitFor(() -> m.findViewById(R.id.recyclerView) != null && rows(m) == 0));
        // The screen is built from the intent the echo button started, which places the outgoing
        // call.
        CallActivity call = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LinphoneManager engine = CoreHelper.getCoreContext().voipCore;
        engine.core.getCurrentCall().remoteAnswer();
        // Three seconds between answer and far-side hang-up give dur 3 on the server and 00:03 in
        // the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        engine.core.getCurrentCall().remoteHangUp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> rows(m) == 1 && server.calls(PHONE).size() == 1));
        assertEquals(List.of("Echo test", "Completed", "200", "date", "00:03"), shown(m));
        assertEquals("200", server.calls(PHONE).get(0).get("phone"));
        assertEquals(3, server.calls(PHONE).get(0).get("dur"));
        // a caller who hangs up before the answer is a missed call, in the history and on the server
        org.linphone.core.Call missed = engine.core.receiveCall("sip:79005550001@sip.test", false, null);
        idle();
        missed.remoteHangUp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> rows(m) == 2 && server.calls(PHONE).size() == 2));
        assertTrue(shown(m).containsAll(List.of("+7 (900) 555-00-01", "Missed")));
        // The missed call is posted with status 408.
        assertEquals(408, server.calls(PHONE).get(1).get("status"));
    }
}
