/*
 * Drives the sign-in flow end to end against the test backend in server. The main screen's drawer
 * account item starts LoginActivity, and the terms page must be accepted before the phone page
 * appears. A phone number then leads to a code page, a registration offer or an error. The helpers
 * share state: openLogin fills main on first use and records toLogin, and assertSignedIn needs
 * both to hand the login result back to main, so openLogin must run first in every test. Each test
 * checks what the screens show, what the server recorded and which account the core config keeps
 * after success.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.navigation.NavigationView;
import java.util.Map;
import backend.BackendServer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import unnamed.CoreHelper;

public class LoginJobsTest extends AppTest {
    /**
     * PHONE is the digits-only form that the code page shows as its subtitle after "+7 (900)
     * 123-45-67" is typed. NEW is a number the server does not know, so signing in with it brings
     * up the registration offer.
     */
    static final String PHONE = "79001234567", NEW = "79005550011";
    /**
     * main is kept across calls, so a second openLogin in one test starts the flow again from the
     * same main screen. toLogin holds the intent of the latest open.
     */
    MainActivity main;
    Intent toLogin;

    /** The login flow as the drawer's account item opens it from the main screen. */
    LoginActivity openLogin() {
        // Starting main only once keeps the drawer title check in assertSignedIn pointed at the
        // screen that launched the flow.
        if (main == null) main = start(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.account, 0);
        // The shadow only records the intent that main started, so the test builds LoginActivity
        // from that intent itself to stand in for the launch.
        toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        idle();
        return a;
    }

    /** Opens the login flow and accepts the terms: the sign-in page shows. */
    LoginActivity openSignIn() {
        LoginActivity a = openLogin();
        a.findViewById(R.id.policyButton).performClick();
        idle();
        return a;
    }

    /** The login flow finished with RESULT_OK, its result reached the main screen, which shows the signed-in state. */
    void assertSignedIn(LoginActivity a) {
        // The result comes from a server reply, so the test waits until the activity finishes and
        // does not assert at once.
        assertTrue(waitFor(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Results are not passed between activities built separately, so the login's code and
        // intent are handed to main by hand. After that the drawer item changes from "Login" to
        // "Account".
        shadowOf(main).receiveResult(toLogin, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idle();
        assertEquals("Account", String.valueOf(((NavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.account).getTitle()));
    }

    /**
     * Fills the phone field and presses sign-in. Local checks set the field error at once, while
     * server answers need a waitFor in the caller.
     */
    static void signIn(Activity a, String phone) {
        ((EditText) a.findViewById(R.id.phone_input)).setText(phone);
        a.findViewById(R.id.sign_in_button).performClick();
    }

    /**
     * String.valueOf turns a null subtitle into "null", so a wrong page fails the comparison
     * instead of throwing.
     */
    static String subtitle(LoginActivity a) { return String.valueOf(a.getSupportActionBar().getSubtitle()); }

    static void enterCode(Activity a, String code) {
        ((EditText) a.findViewById(R.id.code_input)).setText(code);
        a.findViewById(R.id.confirm_button).performClick();
    }

    /**
     * Returns the most recent dialog recorded in the test, which may be one shown earlier, so
     * callers compare it with the dialog they already saw.
     */
    static AlertDialog dialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }

    @Test
    public void openLoginFlowAndReadPolicy() {
        LoginActivity a = openLogin();
        // Before any sign-in, the drawer's account item reads "Login".
        assertEquals("Login", String.valueOf(((NavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.account).getTitle()));
        assertEquals(a.getString(R.string.login_title), String.valueOf(a.getSupportActionBar().getTitle()));
        assertEquals(a.getString(R.string.policy_subtitle), subtitle(a));
        // Finds the toolbar view that shows the subtitle text and checks that it is drawn in
        // white.
        assertEquals(Color.WHITE, ((TextView) ContactsJobsTest.find(a.findViewById(R.id.toolbar), subtitle(a))).getCurrentTextColor());
        a.findViewById(R.id.termsButton).performClick();
        // The terms and privacy buttons each start an ACTION_VIEW intent, and the two must point
        // at different data.
        Intent doc = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, doc.getAction());
        a.findViewById(R.id.privacyButton).performClick();
        assertNotEquals(doc.getData(), shadowOf(a).getNextStartedActivity().getData());
        a.findViewById(R.id.policyButton).performClick();
        idle();
        assertEquals(a.getString(R.string.login_subtitle), subtitle(a));
        assertTrue(a.findViewById(R.id.phone_input).isShown());
        // A second open reuses the same main screen, and the back button on the terms page closes
        // the flow.
        LoginActivity b = openLogin();
        b.findViewById(R.id.backButton).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void signInWithPhoneAndCode() {
        LoginActivity a = openSignIn();
        signIn(a, "+7 (900) 123-45-67");
        // The code page exists only after the server accepts the number, so the test waits for its
        // input view to appear.
        assertTrue(waitFor(() -> a.findViewById(R.id.code_input) != null));
        assertEquals(a.getString(R.string.verify_title), String.valueOf(a.getSupportActionBar().getTitle()));
        assertEquals(PHONE, subtitle(a));
        // With no capability set on the server the message ends with 3 minutes. Compare
        // statusReplyReachesTheApp, where 600 seconds shows as 10.
        assertTrue(((TextView) a.findViewById(R.id.code_message)).getText().toString().endsWith(a.getString(R.string.verify_minutes, 3)));
        EditText code = a.findViewById(R.id.code_input);
        // An empty code is refused at once, so its error is asserted without waiting.
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals(a.getString(R.string.verify_code_empty), String.valueOf(code.getError()));
        String right = server.lastCode(PHONE);
        // Picks a code that surely differs from the right one: "1111" if the server's code is
        // "0000", otherwise "0000".
        String wrong = right.equals("0000") ? "1111" : "0000";
        enterCode(a, wrong);
        assertTrue(waitFor(() -> a.getString(R.string.verify_code_invalid, wrong).equals(String.valueOf(code.getError()))));
        enterCode(a, right);
        assertSignedIn(a);
        assertEquals(PHONE, CoreHelper.getCoreConfig().getAccountInfo().userName);
        // The signed-in account stores the user name as plain digits and keeps a 32-character API
        // token.
        assertEquals(32, CoreHelper.getCoreConfig().getAccountInfo().apiToken.length());
    }

    @Test
    public void signInErrors() {
        // Each server state maps to its own error: "locked" gives login_error_locked and "denied"
        // gives login_error_unavailable.
        server.addSubscriber("79001110000", Map.of("state", "locked"));
        server.addSubscriber("79002220000", Map.of("state", "denied"));
        LoginActivity a = openSignIn();
        EditText phone = a.findViewById(R.id.phone_input);
        // Both malformed numbers are refused locally with phone_invalid naming the typed text, so
        // no wait is needed.
        signIn(a, "89001234567");
        assertEquals(a.getString(R.string.phone_invalid, "89001234567"), String.valueOf(phone.getError()));
        signIn(a, "7900123");
        assertEquals(a.getString(R.string.phone_invalid, "7900123"), String.valueOf(phone.getError()));
        signIn(a, "79001110000");
        assertTrue(waitFor(() -> a.getString(R.string.login_error_locked).equals(String.valueOf(phone.getError()))));
        signIn(a, "79002220000");
        assertTrue(waitFor(() -> a.getString(R.string.login_error_unavailable).equals(String.valueOf(phone.getError()))));
        // With the server stopped, the next sign-in cannot connect. The status view shows
        // error_no_connection and the phone page stays on screen.
        server.stop();
        signIn(a, PHONE);
        TextView status = a.findViewById(R.id.statusView);
        assertTrue(waitFor(() -> a.getString(R.string.error_no_connection).equals(status.getText().toString())));
        assertTrue(phone.isShown());
    }

    @Test
    public void registerThenConfirmLater() {
        LoginActivity a = openSignIn();
        signIn(a, NEW);
        // An unknown number brings up a dialog naming it, and its positive button opens the
        // registration form.
        assertTrue(waitFor(() -> dialog() != null));
        AlertDialog d = dialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains(a.getString(R.string.login_not_found_message, NEW)));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        EditText email = a.findViewById(R.id.email_input);
        ((EditText) a.findViewById(R.id.first_name_input)).setText("Anna");
        // Only the first name is filled, so submitting fails on the empty e-mail. The e-mail is
        // required when the server has not set email_optional.
        a.findViewById(R.id.submit_button).performClick();
        assertEquals(a.getString(R.string.register_email_empty), String.valueOf(email.getError()));
        email.setText("anna.example.org");
        a.findViewById(R.id.submit_button).performClick();
        assertEquals(a.getString(R.string.register_email_invalid), String.valueOf(email.getError()));
        email.setText("anna@example.org");
        a.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(() -> a.findViewById(R.id.code_input) != null));
        assertNotNull(server.lastCode(NEW));
        // The record that addSubscriber returns for NEW carries the e-mail the form sent.
        assertEquals("anna@example.org", server.addSubscriber(NEW, null).get("email"));
        // Leaving before any code is entered closes the flow and leaves the registration
        // unconfirmed.
        a.onSupportNavigateUp();
        assertTrue(a.isFinishing());
        // The registration is not confirmed yet: signing in again offers the code page for it.
        LoginActivity b = openSignIn();
        signIn(b, NEW);
        // Waits until a new dialog replaces d, since dialog() would otherwise still return the
        // earlier one.
        assertTrue(waitFor(() -> dialog() != d));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(b.getString(R.string.login_blocked_message, NEW)));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Uses the code the server last issued for NEW, so confirming the pending registration
        // signs in.
        enterCode(b, server.lastCode(NEW));
        assertSignedIn(b);
        assertEquals("Anna", CoreHelper.getCoreConfig().getAccountInfo().firstName);
    }

    @Test
    public void testAccountSignsInWithoutCode() {
        LoginActivity a = openSignIn();
        // The test login is signed in with no code page, and the stored user name is
        // BackendServer.TEST_PHONE.
        signIn(a, server.testLogin);
        assertSignedIn(a);
        assertEquals(BackendServer.TEST_PHONE, CoreHelper.getCoreConfig().getAccountInfo().userName);
    }

    /** The status call (GET /) that the main screen sends through TmsApiClient reaches the server, and its
     *  capabilities reach the app: registration takes no e-mail and the code page shows the registration code lifetime. */
    @Test
    public void statusReplyReachesTheApp() {
        // The capabilities are set before the main screen starts, so its status reply already
        // carries them.
        server.setCapability("email_optional", true);
        server.setCapability("reg_code_live_time", 600L);
        LoginActivity a = openSignIn();
        // Waits until the account API's response handler holds the 600-second lifetime from the
        // reply.
        assertTrue(waitFor(() -> CoreHelper.getCoreContext().getAccountApi().responseHandler.regCodeLifetime == 600));
        signIn(a, NEW);
        assertTrue(waitFor(() -> dialog() != null));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Submitting with nothing typed still reaches the code page because the e-mail is
        // optional.
        a.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(() -> a.findViewById(R.id.code_message) != null));
        // The 600-second lifetime shows as 600 / 60 = 10 minutes.
        assertTrue(((TextView) a.findViewById(R.id.code_message)).getText().toString().endsWith(a.getString(R.string.verify_minutes, 10)));
    }
}
