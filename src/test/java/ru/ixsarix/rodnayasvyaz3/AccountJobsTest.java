/*
 * Robolectric tests of the account screen against the replacement backend. Each test signs in
 * through the real login screens and opens the account screen from the main drawer. It then views,
 * edits, logs out or deletes the account, and checks the screen, the server's record and the core
 * state. Robolectric does not pass results between activities it builds, so each result is handed
 * back by hand with receiveResult. toAccount carries the launching intent from openAccount to
 * assertFinished.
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
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ru.ixsarix.rodnayasvyaz3.ui.account.AccountActivity;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import unnamed.CoreHelper;

public class AccountJobsTest extends AppTest {
    /**
     * The one number used for sign-in, for the expected screen texts and for the server lookups.
     */
    static final String PHONE = "79001234567";
    MainActivity main;
    Intent toAccount;

    NavigationView drawer() { return main.findViewById(R.id.navigation); }

    /** Signs in as the data file's subscriber through the real flow, from the main screen's drawer. */
    void signIn() {
        main = start(MainActivity.class);
        // Before sign-in the account item starts LoginActivity, and its intent is captured to
        // build that screen.
        drawer().getMenu().performIdentifierAction(R.id.account, 0);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // Accepts the policy first, as a person must, and idles so its effects run before the
        // phone is typed.
        login.findViewById(R.id.policyButton).performClick();
        idle();
        ((EditText) login.findViewById(R.id.phone_input)).setText(PHONE);
        login.findViewById(R.id.sign_in_button).performClick();
        // The code field appears only after the server's reply arrives on another thread, so the
        // looper is polled; the code typed next is the one the server recorded.
        assertTrue(waitFor(() -> login.findViewById(R.id.code_input) != null));
        ((EditText) login.findViewById(R.id.code_input)).setText(server.lastCode(PHONE));
        login.findViewById(R.id.confirm_button).performClick();
        assertTrue(waitFor(login::isFinishing));
        // Hands the login result to the main screen so it learns of the new session.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();
    }

    /** Opens the account screen from the drawer and waits for its load to end. */
    AccountActivity openAccount() {
        // After sign-in the same drawer item opens AccountActivity instead.
        drawer().getMenu().performIdentifierAction(R.id.account, 0);
        toAccount = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), toAccount.getComponent().getClassName());
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class, toAccount).setup().get();
        // A hidden save view marks the end of loading, and waiting for it keeps the checks that
        // follow from reading empty fields.
        assertTrue(waitFor(() -> !a.findViewById(R.id.save).isShown()));
        return a;
    }

    /** The account screen finished with RESULT_OK and the action; its result reaches the main screen. */
    void assertFinished(AccountActivity a, String action) {
        assertTrue(waitFor(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(action, shadowOf(a).getResultIntent().getAction());
        // Passes the result to main and idles, so the drawer and the toasts have updated before
        // the callers assert.
        shadowOf(main).receiveResult(toAccount, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idle();
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Picks a menu item, idles so its confirmation dialog appears, presses the positive button,
     * then idles again so the action runs.
     */
    void confirm(AccountActivity a, int menuItem) {
        shadowOf(a).clickMenuItem(menuItem);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void viewAccountDetails() {
        signIn();
        AccountActivity a = openAccount();
        // The subtitle, and the number shown in white in the toolbar, identify the signed-in
        // account.
        assertEquals(PHONE, String.valueOf(a.getSupportActionBar().getSubtitle()));
        assertEquals(Color.WHITE, ((TextView) ContactsJobsTest.find(a.findViewById(R.id.toolbar), PHONE)).getCurrentTextColor());
        assertEquals("ivan@example.org", text(a, R.id.layout_email));
        assertEquals(PHONE, text(a, R.id.layout_phone));
        assertEquals("Ivan", text(a, R.id.layout_first_name));
        // The server's data has no middle name, so that field stays empty.
        assertEquals("", text(a, R.id.layout_mid_name));
        assertEquals("Petrov", text(a, R.id.layout_last_name));
        // The guest status label stays hidden when loading succeeds.
        assertFalse(a.findViewById(R.id.label_guest).isShown());
    }

    @Test
    public void editAndSave() {
        signIn();
        AccountActivity a = openAccount();
        TextInputLayout first = a.findViewById(R.id.layout_first_name_container);
        // Records the hint colour of an unedited field so the highlight of an edited one can be
        // detected.
        int plain = first.getDefaultHintTextColor().getDefaultColor();
        // Nothing has changed yet, so the update button starts disabled.
        assertFalse(a.findViewById(R.id.update_button).isEnabled());
        ((EditText) a.findViewById(R.id.layout_first_name)).setText("Petr");
        assertNotEquals(plain, first.getDefaultHintTextColor().getDefaultColor());
        assertTrue(a.findViewById(R.id.update_button).isEnabled());
        a.findViewById(R.id.update_button).performClick();
        assertFinished(a, "updated");
        assertEquals(a.getString(R.string.notification_account_detail_update_success), ShadowToast.getTextOfLatestToast());
        // The server's record takes the new first name and keeps the email that was not touched.
        assertEquals("Petr", server.addSubscriber(PHONE, null).get("firstname"));
        assertEquals("ivan@example.org", server.addSubscriber(PHONE, null).get("email"));
        // Both the core's cached account and a freshly opened account screen show the saved name.
        assertEquals("Petr", CoreHelper.getCoreConfig().getAccountInfo().firstName);
        assertEquals("Petr", text(openAccount(), R.id.layout_first_name));
    }

    @Test
    public void editErrors() {
        signIn();
        AccountActivity a = openAccount();
        EditText email = a.findViewById(R.id.layout_email);
        // An email without the at sign fails the screen's own check and shows the error on the
        // field.
        email.setText("ivan.example.org");
        a.findViewById(R.id.update_button).performClick();
        assertEquals(a.getString(R.string.account_email_incorrect), String.valueOf(email.getError()));
        email.setText("ivan@example.org");
        // Once the loaded value is back, the form has no changes, so saving is disabled again.
        assertFalse(a.findViewById(R.id.update_button).isEnabled());
        // The server refuses (the subscriber was locked meanwhile): the screen stays and says so.
        email.setText("ivan@mail.example.org");
        server.setSubscriberState(PHONE, "locked");
        a.findViewById(R.id.update_button).performClick();
        assertTrue(waitFor(() -> a.findViewById(R.id.label_guest).isShown()));
        // The server's refusal code appears in the status line, and the screen stays open.
        assertTrue(text(a, R.id.label_guest).contains("[401]"));
        assertFalse(a.isFinishing());
        // A load that fails shows the status line; saving then has nothing to send and leaves it.
        AccountActivity b = openAccount();
        // The reopened screen loads while the account is locked, so its status line shows the same
        // refusal before any save.
        assertTrue(text(b, R.id.label_guest).contains("[401]"));
        b.findViewById(R.id.update_button).performClick();
        idle();
        assertTrue(text(b, R.id.label_guest).contains("[401]"));
        assertFalse(b.isFinishing());
    }

    @Test
    public void logOut() {
        signIn();
        AccountActivity a = openAccount();
        confirm(a, R.id.action_logout);
        assertFinished(a, "logout");
        // Logging out ends the session, clears the settings' user name and the stored token, but
        // keeps the core config's user name.
        assertFalse(CoreHelper.getCoreContext().getAccountApi().isLoggedIn());
        assertEquals("", CoreHelper.getCoreContext().getSettings().getAccount().userName);
        assertEquals("", CoreHelper.getCoreConfig().getAccountInfo().apiToken);
        assertEquals(PHONE, CoreHelper.getCoreConfig().getAccountInfo().userName);
        // The drawer item goes back to its sign-in title.
        assertEquals("Login", String.valueOf(drawer().getMenu().findItem(R.id.account).getTitle()));
        drawer().getMenu().performIdentifierAction(R.id.account, 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.policyButton).performClick();
        idle();
        // The next login screen shows the kept number already filled in.
        assertEquals(PHONE, text(login, R.id.phone_input));
    }

    @Test
    public void deleteAccount() {
        signIn();
        AccountActivity a = openAccount();
        confirm(a, R.id.action_delete_account);
        assertFinished(a, "delete");
        // A success toast confirms the deletion, and the session ends as it does on logout.
        assertEquals(a.getString(R.string.notification_account_delete_success), ShadowToast.getTextOfLatestToast());
        assertFalse(CoreHelper.getCoreContext().getAccountApi().isLoggedIn());
        assertEquals("Login", String.valueOf(drawer().getMenu().findItem(R.id.account).getTitle()));
        // The server no longer knows the number: signing in offers registration.
        drawer().getMenu().performIdentifierAction(R.id.account, 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.policyButton).performClick();
        idle();
        login.findViewById(R.id.sign_in_button).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The not-found dialog is identified by the texts it shows on screen.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(a.getString(R.string.login_not_found_title)));
    }
}
