/*
 * Drives the contacts screens end to end under Robolectric against the local test server that
 * AppTest provides. Each test signs in through the real login screen using the SMS code the server
 * issued, opens the contacts tab through the bottom navigation, and then acts on views that it
 * finds by their visible text. Results are checked both on screen and in the JSON files the app
 * writes under its data directory, which read() returns. Pull-to-refresh is fired by invoking the
 * layout's private listener, so tests wait for the spinner to stop before they check the refreshed
 * list.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Map;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import unnamed.CoreHelper;

public class ContactsJobsTest extends AppTest {
    /**
     * Subscriber number that signIn registers and logs in with; the own-number test also looks for
     * it on screen.
     */
    static final String PHONE = "79001112233";

    /** Signs in through the login flow (a regular subscriber and its SMS code), then opens the main screen. */
    static MainActivity signIn(backend.BackendServer server) {
        server.addSubscriber(PHONE, Map.of());
        LoginActivity a = start(LoginActivity.class);
        // The policy button is clicked and the looper drained before the phone is typed, which is
        // the same order a user follows on the login screen.
        a.findViewById(R.id.policyButton).performClick();
        idle();
        ((EditText) a.findViewById(R.id.phone_input)).setText(PHONE);
        a.findViewById(R.id.sign_in_button).performClick();
        // The code field appears only after the server has answered the sign-in request, so this
        // polls rather than asserting immediately.
        assertTrue(waitFor(() -> a.findViewById(R.id.code_input) != null));
        ((EditText) a.findViewById(R.id.code_input)).setText(server.lastCode(PHONE));
        a.findViewById(R.id.confirm_button).performClick();
        // Login completes asynchronously, and waiting on the core's logged-in flag makes sure
        // MainActivity starts with a live session.
        assertTrue(waitFor(() -> CoreHelper.getCoreContext().getAccountApi().isLoggedIn()));
        return start(MainActivity.class);
    }

    /** Clicks the visible view showing this text. */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. Any
     * view that is not VISIBLE returns null before its children are visited, so a hidden subtree
     * is skipped as a whole. Returns null when nothing matches.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void open(MainActivity m, int item) {
        ((BottomNavigationView) m.findViewById(R.id.bottom)).setSelectedItemId(item);
        idle();
    }

    static boolean shows(Activity a, String text) { return find(a.getWindow().getDecorView(), text) != null; }

    /**
     * Resolves the path against the app's data directory. Any failure, including a file that has
     * not been written yet, yields an empty string, so waitFor loops that call contains() keep
     * polling instead of throwing.
     */
    static String read(String path) {
        try {
            return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getDataDir(), path).toPath()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * SwipeRefreshLayout has no public way to fire its listener, so the private mListener field is
     * read by reflection. setRefreshing(true) comes first so the spinner state matches a real
     * gesture and the later waits for it to clear mean something.
     */
    static void swipe(SwipeRefreshLayout layout) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    @Test
    public void listContactsAndRefresh() throws Exception {
        server.addSubscriber(PHONE, Map.of());
        server.addContact(PHONE, "Boris", "79005550001");
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Boris")));
        assertTrue(shows(m, "Echo test") && shows(m, "Support"));
        SwipeRefreshLayout spinner = m.findViewById(R.id.contacts_refresh);
        assertTrue(waitFor(() -> !spinner.isRefreshing()));
        // The fetched list is also persisted to contacts/integrated.json, and Boris must be in it.
        assertTrue(read("contacts/integrated.json").contains("Boris"));
        server.addContact(PHONE, "Vera", "79005550002");
        swipe(spinner);
        assertTrue(waitFor(() -> shows(m, "Vera") && !spinner.isRefreshing()));
        // A socket that is bound but never read from accepts connections and never replies, so the
        // next refresh can only end through a timeout.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("rs3.api.url", "http://127.0.0.1:" + silent.getLocalPort() + "/api/v1");
            swipe(spinner);
            idle();
            assertTrue(spinner.isRefreshing());
            // Advancing the main looper's clock by ten seconds has to be enough for the hung
            // request to give up and for the spinner to turn off.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertFalse(spinner.isRefreshing());
        }
    }

    @Test
    public void addContactChecksInput() {
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        shadowOf(m).clickMenuItem(R.id.action_add_contact);
        idle();
        EditText name = m.findViewById(R.id.name_text), phone = m.findViewById(R.id.phone_input);
        // Submitting with an empty name puts an error on the name field. The expected texts are
        // looked up by raw resource id.
        m.findViewById(R.id.action_add).performClick();
        assertEquals(m.getString(2131886549), String.valueOf(name.getError()));
        name.setText("Gleb");
        phone.setText("12345");
        m.findViewById(R.id.action_add).performClick();
        // A five-digit number is rejected, and the error text has the entered value formatted into
        // it.
        assertEquals(m.getString(2131886550, "12345"), String.valueOf(phone.getError()));
        // A number written with a plus, spaces, brackets and dashes is accepted and saved as the
        // bare digits 79005550003, as the check on tms.json below shows.
        phone.setText("+7 (900) 555-00-03");
        m.findViewById(R.id.action_add).performClick();
        // A contact added by the user is written to contacts/tms.json rather than to
        // integrated.json.
        assertTrue(waitFor(() -> read("contacts/tms.json").contains("Gleb")));
        assertTrue(read("contacts/tms.json").contains("\"79005550003\""));
        // Saving returns to the list, so contacts_list is back in the view tree.
        assertTrue(waitFor(() -> shows(m, "Gleb") && m.findViewById(R.id.contacts_list) != null));
        assertEquals("Contacts", MainJobsTest.title(m));
    }

    @Test
    public void contactNameWithAnAmpersandIsSavedWhole() throws Exception {
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        // An ampersand separates fields in form-encoded data, so this checks that the whole name
        // survives the trip to the server and back through a refresh.
        menu(m, R.id.action_add_contact);
        ((EditText) m.findViewById(R.id.name_text)).setText("Gleb & Sons");
        ((EditText) m.findViewById(R.id.phone_input)).setText("79005550003");
        m.findViewById(R.id.action_add).performClick();
        assertTrue(waitFor(() -> m.findViewById(R.id.contacts_list) != null));
        swipe(m.findViewById(R.id.contacts_refresh));
        assertTrue(waitFor(() -> !((SwipeRefreshLayout) m.findViewById(R.id.contacts_refresh)).isRefreshing()));
        assertTrue(shows(m, "Gleb & Sons"));
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void menu(MainActivity m, int item) {
        // Robolectric's shadow delivers the options-menu click straight to the activity, and the
        // looper is then drained so the fragment reacts.
        shadowOf(m).clickMenuItem(item);
        idle();
    }

    @Test
    public void viewEditAndDeleteContact() throws Exception {
        server.addSubscriber(PHONE, Map.of());
        server.addContact(PHONE, "Boris", "79005550001");
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Boris")));
        // Opens the contact's detail view, where the type icon must be visible.
        click(m.getWindow().getDecorView(), "Boris");
        assertTrue(shows(m, "Boris") && m.findViewById(R.id.type_icon).getVisibility() == View.VISIBLE);
        menu(m, R.id.action_edit_contact);
        EditText name = m.findViewById(R.id.name_text);
        assertEquals("Boris", name.getText().toString());
        name.setText("Boris K");
        m.findViewById(R.id.action_add).performClick();
        // After saving, name_text is either gone or no longer an EditText, which shows the editor
        // has been left.
        assertTrue(waitFor(() -> shows(m, "Boris K") && !(m.findViewById(R.id.name_text) instanceof EditText)));
        assertTrue(read("contacts/integrated.json").contains("Boris K"));
        menu(m, R.id.action_delete_contact);
        // Deletion asks for confirmation and goes back to the list.
        confirm();
        assertTrue(waitFor(() -> m.findViewById(R.id.contacts_list) != null && !shows(m, "Boris K")));
        swipe(m.findViewById(R.id.contacts_refresh));
        assertTrue(waitFor(() -> !((SwipeRefreshLayout) m.findViewById(R.id.contacts_refresh)).isRefreshing()));
        // The service entries such as Echo test stay after a refresh; only the deleted contact is
        // gone.
        assertTrue(shows(m, "Echo test") && !shows(m, "Boris K"));
    }

    @Test
    public void callEchoContact() {
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Echo test")));
        click(m.getWindow().getDecorView(), "Echo test");
        // The first press happens without camera, microphone and phone permissions, so a dialog
        // with the expected text appears instead of a call.
        m.findViewById(R.id.echo_button).performClick();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), m.getString(2131886316)));
        shadowOf(m.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
        // With the permissions granted, the same press starts CallActivity with the echo number
        // 200 as its remote address.
        m.findViewById(R.id.echo_button).performClick();
        idle();
        Intent call = shadowOf(m).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("200", call.getStringExtra("REMOTE_ADDRESS"));
    }

    @Test
    public void linkAndUnlinkCard() {
        server.addSubscriber(PHONE, Map.of());
        server.addContact(PHONE, "Boris", "79005550001");
        // Seeds one call to Boris lasting 75 seconds, which the call log shows as 01:15 (one
        // minute and fifteen seconds).
        server.addCall(PHONE, "phone=79005550001&dir=0&dt=2026-12-01T10:00:00Z&dur=75&status=0");
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Boris")));
        open(m, R.id.nav_call_log);
        assertTrue(waitFor(() -> shows(m, "01:15")));
        open(m, R.id.nav_cards);
        CardsJobsTest.addCard(m, "12345678");
        assertTrue(waitFor(() -> shows(m, "12345678 ₽150.5")));
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Boris")));
        click(m.getWindow().getDecorView(), "Boris");
        menu(m, R.id.action_edit_contact);
        // A new contact has no linked cards, so the empty placeholder is shown in the editor.
        assertTrue(m.findViewById(R.id.linked_cards_empty).isShown());
        m.findViewById(R.id.link_button).performClick();
        idle();
        confirm();
        // Linking writes the card number into the contact's cards field in integrated.json.
        assertTrue(waitFor(() -> read("contacts/integrated.json").contains("\"cards\":\"12345678\"")));
        assertTrue(waitFor(() -> shows(m, "12345678")));
        assertFalse(m.findViewById(R.id.linked_cards_empty).isShown());
        // Going back leaves the editor. One more second of looper time lets the detail view show
        // the link section, the card and the call duration together.
        m.onBackPressed();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(m, m.getString(R.string.link_section_label)) && shows(m, "12345678") && shows(m, "01:15"));
        menu(m, R.id.action_edit_contact);
        ((View) find(m.getWindow().getDecorView(), "12345678").getParent().getParent()).findViewById(R.id.button_delete).performClick();
        idle();
        confirm();
        // Unlinking leaves the cards field as an empty string rather than dropping it.
        assertTrue(waitFor(() -> read("contacts/integrated.json").contains("\"cards\":\"\"") && !shows(m, "12345678")));
        assertTrue(m.findViewById(R.id.linked_cards_empty).isShown());
    }

    @Test
    public void pickAndDeletePhoto() throws Exception {
        server.addSubscriber(PHONE, Map.of());
        // The uid returned by the server decides the name of the photo file below.
        int uid = server.addContact(PHONE, "Boris", "79005550001");
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Boris")));
        click(m.getWindow().getDecorView(), "Boris");
        m.findViewById(R.id.photo_view).performClick();
        // Tapping the photo starts an ACTION_GET_CONTENT picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/photo/1");
        // The shadow content resolver serves the bytes of an 8x8 JPEG for this URI, and the result
        // intent then hands the URI back to the activity.
        shadowOf(m.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(m).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        // The file name is the uid plus 1000000, so a uid of 5 gives photo/1000005.jpg.
        File photo = new File(RuntimeEnvironment.getApplication().getDataDir(), "photo/" + (1000000 + uid) + ".jpg");
        assertTrue(photo.exists());
        menu(m, R.id.action_delete_photo);
        confirm();
        assertFalse(photo.exists());
    }

    @Test
    public void callingOwnNumberIsRefused() {
        // Permissions are granted up front so that nothing but the own-number check can stop the
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
        // Gives the server an entry for the subscriber's own number, which then appears under the
        // voicemail service contact.
        server.addEndpoint(4, PHONE);
        MainActivity m = signIn(server);
        open(m, R.id.nav_contacts);
        String name = m.getString(R.string.service_contact_voicemail);
        assertTrue(waitFor(() -> shows(m, name)));
        click(m.getWindow().getDecorView(), name);
        click(m.getWindow().getDecorView(), PHONE);
        assertEquals(m.getString(R.string.err_unable_to_call_to_itself), ShadowToast.getTextOfLatestToast());
        // Drains every started activity and checks that none of them is CallActivity; an intent
        // without a component compares as the string "null".
        for (Intent i; (i = shadowOf(m).getNextStartedActivity()) != null; ) assertNotEquals(CallActivity.class.getName(), String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName()));
    }
}
