package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ru.ixsarix.rodnayasvyaz3.ContactsJobsTest.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.io.File;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CallLogJobsTest extends AppTest {
    static int rows(MainActivity m) { return ((RecyclerView) m.findViewById(R.id.recyclerView)).getAdapter().getItemCount(); }

    @Test
    public void listAndRefreshCallHistory() throws Exception {
        server.addSubscriber(PHONE, Map.of());
        server.addContact(PHONE, "Boris", "79005550001");
        server.addCall(PHONE, "phone=79005550001&dir=0&dt=2026-12-01T10:00:00Z&dur=75&status=0");
        server.addCall(PHONE, "phone=79005550009&dir=1&dt=2026-12-02T10:00:00Z&dur=5&status=0");
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Boris")));
        open(m, R.id.nav_call_log);
        assertTrue(waitFor(() -> m.findViewById(R.id.recyclerView) != null && rows(m) == 2));
        System.out.println("LOG " + texts(m.findViewById(R.id.recyclerView)));
        System.out.println("FILES " + String.join(",", new File(RuntimeEnvironment.getApplication().getDataDir(), "calls").list()));
        server.addCall(PHONE, "phone=79005550008&dir=1&dt=2026-12-03T10:00:00Z&dur=65&status=0");
        swipe((SwipeRefreshLayout) m.findViewById(R.id.recyclerView).getParent());
        assertTrue(waitFor(() -> rows(m) == 3));
        System.out.println("LOG2 " + texts(m.findViewById(R.id.recyclerView)));
    }
}
