/*
 * Tests notices arriving by push and by server fetch, their saving, read marking, clearing and
 * full-screen display, plus the services page and its web page. signIn goes through the real login
 * screens with the test account, and push feeds a Firebase message intent to
 * RsFirebasePushService. openNotices waits for the list's fetch to end, and swipe calls the
 * refresh listener directly. Time moves only through later, which advances the main looper's
 * clock, so delays such as the five-second read marking run only when a test calls it.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import backend.BackendServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import ru.ixsarix.rodnayasvyaz3.ui.notices.FullScreenNoticeActivity;
import ru.ixsarix.rs3.RsFirebasePushService;

public class NoticesJobsTest extends AppTest {
    static final String PHONE = BackendServer.TEST_PHONE;

    /** Starts the app (notifications allowed) and signs in with the test account through the login screen. */
    private MainActivity signIn() {
        // Notifications are allowed first, so a pushed notice can post one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = start(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.account, 0);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.policyButton).performClick();
        idle();
        ((EditText) login.findViewById(R.id.phone_input)).setText(server.testLogin);
        login.findViewById(R.id.sign_in_button).performClick();
        assertTrue(waitFor(login::isFinishing));
        // The login result is handed back to main by hand so the main screen takes up the
        // signed-in state.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();
        return main;
    }

    private static void later(int seconds) {
        // idleFor moves the clock forward by the given seconds and runs every task that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A notice push arrives, created secondsAgo; returns its notification. */
    private static Notification push(String uid, long secondsAgo, String title) {
        // The notice travels as extras. key_created is epoch seconds as a string, so secondsAgo
        // 86400 gives a notice created one day before now.
        Intent i = new Intent(FirebaseMessagingService.ACTION).putExtra("key_uid", uid).putExtra("key_action", "notice")
                .putExtra("key_created", String.valueOf(System.currentTimeMillis() / 1000 - secondsAgo))
                .putExtra("key_title", title).putExtra("key_body", "Text of " + title);
        // Creates the service and delivers the intent as start command 1.
        Robolectric.buildService(RsFirebasePushService.class, i).create().startCommand(0, 1);
        later(1);
        Notification[] shown = shadowOf(notifications()).getAllNotifications().toArray(new Notification[0]);
        // Returns the most recently posted notification, or null if none was posted.
        return shown.length == 0 ? null : shown[shown.length - 1];
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void select(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom)).setSelectedItemId(item);
        idle();
    }

    /** Opens the notices page from the bottom bar and waits for its fetch to end. */
    private static RecyclerView openNotices(MainActivity main) {
        select(main, R.id.nav_notices);
        RecyclerView list = main.findViewById(R.id.notices_list);
        // The list's parent is the swipe layout, and the fetch is over once it stops refreshing.
        assertTrue(waitFor(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing()));
        return list;
    }

    /** A downward swipe on the list: calls the listener that the swipe's end animation calls (view animations do not run here). */
    private static void swipe(RecyclerView list) throws Exception {
        // mListener is a private field of SwipeRefreshLayout, so reflection is the only way to
        // reach the listener.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(list.getParent())).onRefresh();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only rows laid out as children are read, and each row's first text is taken as its
        // title.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)).get(0));
        return out;
    }

    private static int icon(View view) {
        // Reports the resource id the drawable was created from, so the tests can compare icons by
        // resource.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static int readIcon(RecyclerView list, int row) {
        return icon(list.getChildAt(row).findViewById(R.id.notice_read_icon));
    }

    @Test
    public void noticesAreFetchedSavedAndListedNewestFirst() throws Exception {
        MainActivity main = signIn();
        assertNotNull(push("p1", 86400, "Yesterday"));
        RecyclerView list = openNotices(main);
        assertEquals(List.of("Yesterday"), titles(list));
        // Opening the list removes the notice's notification from the active ones.
        assertEquals(0, notifications().getActiveNotifications().length);
        // publishNotice returns the new notice's uid, which the file check below uses.
        String uid = server.publishNotice(PHONE, 2, "Card topped up", "500 RUB");
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) list.getParent();
        swipe(list);
        // The swipe shows the spinner at once, and it stops only when the fetch ends.
        assertTrue(spinner.isRefreshing());
        assertTrue(waitFor(() -> !spinner.isRefreshing()));
        // The newest notice lists first: the one just published sits above the pushed notice from
        // a day ago.
        assertEquals(List.of("Card topped up", "Yesterday"), titles(list));
        assertEquals(List.of("Card topped up", "500 RUB"), texts(list.getChildAt(0)).subList(0, 2));
        assertEquals(R.drawable.ic_notice_unread, readIcon(list, 0));
        assertEquals(R.drawable.ic_notice_campaign, icon(list.getChildAt(0).findViewById(R.id.notice_type_icon)));
        assertEquals(R.drawable.ic_notice_alert, icon(list.getChildAt(1).findViewById(R.id.notice_type_icon)));
        // Each fetched notice is saved as notices/<uid>.json under the app's data directory.
        assertTrue(new File(main.getDataDir(), "notices/" + uid + ".json").exists());
        swipe(list);
        // A second swipe right after the first leaves the spinner off.
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void fetchRefusedByTheServerEndsTheRefreshWithAMessage() {
        // Without a sign-in the server refuses the fetch: a "Refresh" toast shows and the list
        // stays empty.
        MainActivity main = start(MainActivity.class);
        server.publishNotice(null, 1, "For all", "Everyone");
        RecyclerView list = openNotices(main);
        assertEquals("Refresh", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void noticesStillUnreadAfterFiveSecondsOnTheListBecomeRead() {
        MainActivity main = signIn();
        String uid = server.publishNotice(PHONE, 1, "Tariff", "New tariff");
        push(uid, 0, "Tariff");
        RecyclerView list = openNotices(main);
        // Four seconds on the list and two on another page never add up to five in a row, so the
        // notice stays unread on the server.
        later(4);
        select(main, R.id.nav_home);
        later(2);
        assertFalse(server.noticeRead(PHONE, uid));
        list = openNotices(main);
        assertEquals(R.drawable.ic_notice_unread, readIcon(list, 0));
        // Five uninterrupted seconds on the list mark the notice read on the server, and the row's
        // icon then turns to ic_check_ok.
        later(5);
        assertTrue(waitFor(() -> server.noticeRead(PHONE, uid)));
        RecyclerView shown = list;
        assertTrue(waitFor(() -> readIcon(shown, 0) == R.drawable.ic_check_ok));
    }

    @Test
    public void clearingTheListAsksFirstAndKeepsClearedNoticesAway() throws Exception {
        MainActivity main = signIn();
        server.publishNotice(PHONE, 1, "One", "1");
        RecyclerView list = openNotices(main);
        List<String> listed = titles(list);
        assertTrue(listed.contains("One"));
        // Clearing asks first. The negative button keeps the list as it was, and only the positive
        // one empties it.
        shadowOf(main).clickMenuItem(R.id.action_clear_notices);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.notices_clear_message), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(listed, titles(list));
        shadowOf(main).clickMenuItem(R.id.action_clear_notices);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getChildCount());
        // A fetch after clearing does not bring the cleared notices back.
        swipe(list);
        assertTrue(waitFor(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing()));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void noticeNotificationShowsTheNoticeFullScreen() {
        MainActivity main = signIn();
        String uid = server.publishNotice(PHONE, 2, "Payment", "Card 12345678 topped up");
        Notification n = push(uid, 0, "Payment");
        // The notification's content intent restarts MainActivity, which in turn starts
        // FullScreenNoticeActivity for the notice.
        MainActivity tapped = Robolectric.buildActivity(MainActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
        Intent full = shadowOf(tapped).getNextStartedActivity();
        assertEquals(FullScreenNoticeActivity.class.getName(), full.getComponent().getClassName());
        FullScreenNoticeActivity a = Robolectric.buildActivity(FullScreenNoticeActivity.class, full).setup().get();
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(List.of("Payment", "Text of Payment")));
        assertEquals(R.drawable.ic_notice_alert, icon(a.findViewById(R.id.notice_icon)));
        // The button closes the screen and marks the notice read on the server.
        a.findViewById(R.id.notice_button).performClick();
        assertTrue(a.isFinishing());
        assertTrue(waitFor(() -> server.noticeRead(PHONE, uid)));
        // A second instance left alone is still open after four seconds and closes itself at five.
        FullScreenNoticeActivity b = Robolectric.buildActivity(FullScreenNoticeActivity.class, full).setup().get();
        later(4);
        assertFalse(b.isFinishing());
        later(1);
        assertTrue(b.isFinishing());
        // An unknown NOTICE_UID closes the screen at once.
        FullScreenNoticeActivity none = Robolectric.buildActivity(FullScreenNoticeActivity.class, new Intent(full).putExtra("NOTICE_UID", "gone")).setup().get();
        assertTrue(none.isFinishing());
    }

    /** Opens the services page from the drawer. */
    private static RecyclerView openServices(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_services, 0);
        idle();
        return main.findViewById(R.id.services_list);
    }

    @Test
    public void servicesOpenTopUpForTheCardAndTheRemittancePage() {
        MainActivity main = signIn();
        select(main, R.id.nav_cards);
        // Adds a card from the cards page, so top-up has a card number to offer.
        shadowOf(main).clickMenuItem(R.id.action_add);
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.card_number_input)).setText("12345678");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.main_content)).contains("12345678")));
        RecyclerView services = openServices(main);
        // The services list shows two entries, each made of a title text and a subtitle text.
        assertEquals(List.of("Top up", "Add money to a card", "Money transfer", "Send money to another card"), texts(services));
        services.getChildAt(0).performClick();
        idle();
        AlertDialog topUp = (AlertDialog) ShadowDialog.getLatestDialog();
        // Top-up asks about the card just added, by its number.
        assertEquals(main.getString(R.string.top_up_message, "12345678"), ((TextView) topUp.findViewById(android.R.id.message)).getText().toString());
        topUp.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The list is fetched again after the dialog. The second entry opens the web page at the
        // server's /remittance path.
        openServices(main).getChildAt(1).performClick();
        idle();
        assertEquals("Money transfer", String.valueOf(main.getSupportActionBar().getTitle()));
        assertEquals(server.url() + "/remittance", shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Going back to the cards page restores its own title.
        ContactsJobsTest.open(main, R.id.nav_cards);
        assertEquals("Cards", MainJobsTest.title(main));
    }

    @Test
    public void webPageUsesTheAppAgentNavigatesAndReloadsAfterAnError() {
        MainActivity main = start(MainActivity.class);
        openServices(main).getChildAt(1).performClick();
        idle();
        WebView web = main.findViewById(R.id.web_view);
        // The web view sends the core's user agent.
        assertEquals(unnamed.CoreHelper.getCoreContext().userAgent, web.getSettings().getUserAgentString());
        // onPageFinished is called by hand because no page really loads here, and it hides the
        // progress view.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, main.findViewById(R.id.web_progress).getVisibility());
        String page = shadowOf(web).getLastLoadedUrl(), sent = page + "?card=12345678&sum=50000";
        // Two history entries give the back and forward menu items a page to move between.
        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory(sent);
        shadowOf(main).clickMenuItem(R.id.action_back);
        assertEquals(page, web.getUrl());
        shadowOf(main).clickMenuItem(R.id.action_forward);
        assertEquals(sent, web.getUrl());
        // The proxy answers only isForMainFrame, with true, and returns null for every other
        // method, so the error is reported as a main-frame error.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? (Object) true : null);
        shadowOf(web).getWebViewClient().onReceivedError(web, request, new WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        TextView error = main.findViewById(R.id.statusView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("net::ERR_CONNECTION_REFUSED", error.getText().toString());
        // Tapping the error text reloads the page exactly once.
        error.performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
