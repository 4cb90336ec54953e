/*
 * Covers the home screen's status summary, the check-up page and its remedies, the first-launch
 * permission and login flow, and the support and about pages, all running under Robolectric
 * against the local test server. Most tests hinge on settle(), which advances the main looper in
 * 150 ms steps until MainActivity's checker reports AllCompleted, then adds 300 ms so Home can
 * apply the result. allGood() builds the fully configured state that several tests start from:
 * every permission granted, both features on, signed in, and the phone account enabled through the
 * check-up remedy. Later tests then move between tabs and read dialogs through ShadowDialog.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.telecom.PhoneAccount;
import android.telecom.TelecomManager;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import ru.ixsarix.rodnayasvyaz3.ui.cards.CardsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.services.WebFragment;
import unnamed.ServiceUrls;
import unnamed.StatusLevel;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;
import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import unnamed.CompletionState;
import unnamed.CoreHelper;

@Config(shadows = HomeJobsTest.FullScreenAllowed.class)
public class HomeJobsTest extends AppTest {
    /** The user has allowed full-screen call alerts in the system settings (Robolectric has no switch for it). */
    @Implements(NotificationManager.class)
    public static class FullScreenAllowed extends ShadowNotificationManager {
        @Implementation
        protected boolean canUseFullScreenIntent() { return true; }
    }

    /**
     * The exact list and order that MainActivity is expected to request. The first-launch test
     * compares it element by element, so any change to the app's request has to be mirrored here.
     */
    static final String[] PERMISSIONS = {"android.permission.POST_NOTIFICATIONS", "android.permission.READ_PHONE_STATE",
            "android.permission.MANAGE_OWN_CALLS", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.VIBRATE",
            "android.permission.READ_PHONE_NUMBERS", "android.permission.USE_FULL_SCREEN_INTENT", "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE"};

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due. Unlike
     * idle(), this lets delayed posts fire.
     */
    static void later(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** Runs the looper and the clock until the check-up run has ended and Home has taken its result in. */
    static void settle(MainActivity main) {
        // Each poll advances 150 ms before it reads the run state, so a run that needs timed steps
        // keeps making progress.
        assertTrue(waitFor(() -> { later(150); return main.getChecker().runState.getValue() == CompletionState.AllCompleted; }));
        // The extra 300 ms covers Home taking in the finished result after the checker has
        // completed.
        later(300);
    }

    static Fragment page(MainActivity main) { return MainJobsTest.page(main); }

    private static void drawer(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private MainActivity signIn() {
        MainActivity main = start(MainActivity.class);
        drawer(main, R.id.account);
        // The account item starts LoginActivity. The test builds that activity from the very same
        // intent so that the result can be matched back to it later.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.policyButton).performClick();
        idle();
        ((EditText) login.findViewById(R.id.phone_input)).setText(server.testLogin);
        login.findViewById(R.id.sign_in_button).performClick();
        assertTrue(waitFor(login::isFinishing));
        // The login result is handed back to MainActivity by hand, then settle lets the check-up
        // rerun as a signed-in user.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        settle(main);
        return main;
    }

    private static int tint(MainActivity main, int id) {
        // The status colour is read from the compound drawable's tint; getDefaultColor ignores any
        // state-specific colours.
        return ((TextView) main.findViewById(id)).getCompoundDrawableTintList().getDefaultColor();
    }

    private static String str(int id, Object... args) { return RuntimeEnvironment.getApplication().getString(id, args); }

    private static int color(int id) { return RuntimeEnvironment.getApplication().getColor(id); }

    private static void grantAll() { shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS); }

    @Test
    public void homeSummarySignedOutAndSignedIn() {
        MainActivity main = start(MainActivity.class);
        settle(main);
        // Signed out, the account label reads offline, online is OK, the account is neutral, and
        // system shows an error.
        assertEquals(str(R.string.home_status_offline), ((TextView) main.findViewById(R.id.home_account_status)).getText().toString());
        assertEquals(color(R.color.status_ok), tint(main, R.id.home_online_status));
        assertEquals(color(R.color.status_default), tint(main, R.id.home_account_status));
        assertEquals(color(R.color.status_error), tint(main, R.id.home_system_status));
        assertFalse(main.findViewById(R.id.home_list).isShown());
        // Tapping the message hides it, and it stays hidden after signing in.
        main.findViewById(R.id.message_text).performClick();
        assertFalse(main.findViewById(R.id.message_text).isShown());
        main = allGood();
        assertFalse(main.findViewById(R.id.message_text).isShown());
        assertEquals(str(R.string.home_status_demo), ((TextView) main.findViewById(R.id.home_account_status)).getText().toString());
        for (int id : new int[]{R.id.home_online_status, R.id.home_account_status, R.id.home_system_status})
            assertEquals(color(R.color.status_ok), tint(main, id));
        assertTrue(main.findViewById(R.id.home_list).isShown());
    }

    @Test
    public void checkupRunsEachCheckAndItsRemedies() {
        MainActivity main = start(MainActivity.class);
        settle(main);
        // The status card opens the check-up page.
        main.findViewById(R.id.status_card).performClick();
        idle();
        assertTrue(page(main) instanceof CheckupFragment);
        View view = page(main).getView();
        List<String> seen = texts(view);
        assertTrue(seen.toString(), seen.contains(str(R.string.server_online_title)));
        assertTrue(seen.toString(), seen.contains(str(R.string.server_not_acceptable_title)));
        assertTrue(seen.contains(str(R.string.checkup_error_title)));
        assertFalse(seen.contains(str(R.string.core_running_text)));
        // The sign-in-again remedy in the check-up list launches LoginActivity.
        withText(view.findViewById(R.id.checkup_list), str(R.string.action_sign_in_again)).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkupWithServerDown() throws Exception {
        // The port is kept so the restarted server comes back at the same address the app already
        // uses.
        int port = server.port();
        server.stop();
        MainActivity main = start(MainActivity.class);
        settle(main);
        drawer(main, R.id.nav_checkup);
        List<String> seen = texts(page(main).getView());
        assertTrue(seen.toString(), seen.contains(str(R.string.server_no_connection_title)));
        assertFalse(seen.contains(str(R.string.server_online_title)));
        // the server is back, but it has banned the client's IP
        server = backend.BackendServer.start(port);
        server.banIp("127.0.0.1", true);
        // Pressing the status card inside the check-up page starts a new run, and settle waits for
        // that run to end.
        page(main).getView().findViewById(R.id.checkup_status).findViewById(R.id.status_card).performClick();
        settle(main);
        // The server's refusal message is shown on the check-up page.
        assertTrue(texts(page(main).getView()).contains("Address 127.0.0.1 is blocked"));
    }

    /** The activities the app started since the last call, by class or action. */
    private static List<String> started(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            out.add(i.getComponent() != null && !i.getComponent().getPackageName().startsWith("org.robolectric") ? i.getComponent().getClassName() : i.getAction());
        return out;
    }

    @Test
    public void permissionsAskedOnceThenFirstLaunchLogin() {
        // setup() takes the activity through create, start and resume, and the first resume makes
        // the permission request.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        settle(main);
        // That request uses request code 1 and asks for PERMISSIONS in exactly that order.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(List.of(PERMISSIONS), List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        c.pause().resume();
        settle(main);
        String request = "android.content.pm.action.REQUEST_PERMISSIONS";
        // After a second resume only one permission request intent has been started in total, so
        // the app does not ask again on resume.
        assertEquals(List.of(request), started(main));
        grantAll();
        c.pause().resume();
        settle(main);
        // Once everything is granted, the next resume opens LoginActivity exactly once, and the
        // resume after that starts nothing.
        assertEquals(List.of(LoginActivity.class.getName()), started(main));
        c.pause().resume();
        settle(main);
        assertEquals(List.of(), started(main));
    }

    private static TextView withText(View root, String text) {
        // Unlike ContactsJobsTest.find, this uses isShown, so every ancestor must be visible too,
        // and it returns the TextView type.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A button of a check-up row, scrolling the list to it. */
    private static TextView inList(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            later(50);
            TextView found = withText(rv, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void supportFaqDownloadedParsedAndActions() throws Exception {
        MainActivity main = start(MainActivity.class);
        drawer(main, R.id.nav_support);
        // The FAQ arrives from the server, so this polls until a known question appears.
        assertTrue(waitFor(() -> texts(page(main).getView()).contains("How do I top up a card?")));
        View view = page(main).getView();
        String answer = "Wait a minute and request a new code, or call support.";
        // An answer stays hidden until its question is tapped.
        assertFalse(texts(view).contains(answer));
        withText(view, "I did not get the SMS code").performClick();
        idle();
        assertTrue(texts(view).contains(answer));
        grantAll();
        // grantAll runs just before this, so the call action produces ACTION_CALL to the support
        // number with no permission prompt.
        withText(view, str(R.string.faq_action_call)).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + str(R.string.support_phone), call.getDataString());
        withText(view, str(R.string.faq_action_write)).performClick();
        // The write action is wrapped in a chooser; the mail intent inside it sends to the support
        // address and attaches files through the app's FileProvider authority.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals(str(R.string.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertFalse(files.isEmpty());
        assertEquals("ru.ixsarix.rodnayasvyaz3.FileProvider", files.get(0).getAuthority());
        // With the server stopped, reopening Support still lists the FAQ, so the page does not
        // depend on a fresh download.
        server.stop();
        drawer(main, R.id.nav_about);
        drawer(main, R.id.nav_support);
        assertTrue(texts(page(main).getView()).contains("I did not get the SMS code"));
    }

    @Test
    public void aboutShowsVersion() {
        MainActivity main = start(MainActivity.class);
        drawer(main, R.id.nav_about);
        assertEquals(str(R.string.about_version, "3.11.005"), ((TextView) main.findViewById(R.id.about_version)).getText().toString());
    }

    /** Signed in with every permission, background service and phone integration on; the phone account is enabled through the check-up's remedy. */
    private MainActivity allGood() {
        grantAll();
        // Both features are switched on before sign-in so the first check-up run already sees
        // them.
        CoreHelper.getCrashReporter().serviceFeature.set(true);
        CoreHelper.getCrashReporter().telecomFeature.set(true);
        MainActivity main = signIn();
        main.findViewById(R.id.status_card).performClick();
        idle();
        View list = page(main).getView().findViewById(R.id.checkup_list);
        // The first turn-on remedy in the list is expected to be the phone account's, and its
        // prompt is checked right below.
        inList(list, str(R.string.action_turn_on)).performClick();
        idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains(str(R.string.phone_account_title)));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the prompt opens telecom's account settings activity.
        assertEquals("com.android.server.telecom.settings.EnableAccountPreferenceActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TelecomManager telecom = main.getSystemService(TelecomManager.class);
        PhoneAccount account = telecom.getPhoneAccount(CoreHelper.getCoreContext().telecomHelper.phoneAccount.getAccountHandle());
        Object builder = account.toBuilder();
        // The settings screen cannot enable the account here, so the test re-registers it with the
        // enabled flag set, calling setIsEnabled by reflection.
        ReflectionHelpers.callInstanceMethod(builder, "setIsEnabled", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        telecom.registerPhoneAccount(((PhoneAccount.Builder) builder).build());
        // Just over a second of looper time passes before the next run settles, so the app can
        // pick up the account change.
        later(1100);
        settle(main);
        // Now that the account is enabled, tapping its row shows no new prompt, and the latest
        // dialog is the same one as before.
        inList(list, str(R.string.phone_account_title)).performClick();
        idle();
        assertSame(prompt, ShadowDialog.getLatestDialog());
        main.findViewById(R.id.bottom).findViewById(R.id.nav_home).performClick();
        settle(main);
        return main;
    }

    @Test
    public void phoneAccountPromptOnlyWhileTheAccountIsDisabled() {
        MainActivity main = allGood();
        // The sixth check-up item, at index 5, must read Ok once the account is enabled.
        assertEquals(StatusLevel.Ok, main.getChecker().getItems().get(5).status);
    }

    private static void reopenHome(MainActivity main) {
        // Switching to Contacts and back makes Home show again, so whatever it does when it
        // appears runs once more.
        main.findViewById(R.id.bottom).findViewById(R.id.nav_contacts).performClick();
        idle();
        main.findViewById(R.id.bottom).findViewById(R.id.nav_home).performClick();
        settle(main);
    }

    @Test
    public void suggestionsLeadWhereTheyPoint() {
        MainActivity main = allGood();
        View list = main.findViewById(R.id.home_list);
        // the list adapter applies its diff from a background thread
        assertTrue(waitFor(() -> texts(list).equals(List.of(str(R.string.home_action_remittance)))));
        ((ViewGroup) list).getChildAt(0).performClick();
        idle();
        Fragment web = page(main);
        assertEquals(WebFragment.class, web.getClass());
        assertEquals(ServiceUrls.resolve(str(R.string.remittance_url)), web.getArguments().getString("url"));
        main.findViewById(R.id.bottom).findViewById(R.id.nav_cards).performClick();
        idle();
        shadowOf(main).clickMenuItem(R.id.action_add);
        idle();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.card_number_input)).setText("12345678");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the core's card store until the new card has been added.
        assertTrue(waitFor(() -> CoreHelper.getCoreContext().getCardStore().cards.size() == 1));
        main.findViewById(R.id.bottom).findViewById(R.id.nav_home).performClick();
        settle(main);
        View list2 = main.findViewById(R.id.home_list);
        // With a card present, the top-up suggestion comes first and remittance second.
        assertTrue(waitFor(() -> texts(list2).equals(List.of(str(R.string.home_action_top_up), str(R.string.home_action_remittance)))));
        Dialog before = ShadowDialog.getLatestDialog();
        ((ViewGroup) list2).getChildAt(0).performClick();
        idle();
        assertEquals(CardsFragment.class, page(main).getClass());
        assertEquals("12345678", page(main).getArguments().getString("card"));
        // Top-up opens the cards page for card 12345678 and shows a dialog that is new and still
        // open.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void powerSaverAdviceOnceOnXiaomi() {
        MainActivity main = allGood();
        Dialog before = ShadowDialog.getLatestDialog();
        reopenHome(main);
        // On the default manufacturer, reopening Home shows no new dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        ShadowBuild.setManufacturer("Xiaomi");
        // Once the reported manufacturer changes, reopening Home shows the power-saver advice
        // dialog.
        reopenHome(main);
        AlertDialog advice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, advice);
        assertTrue(texts(advice.getWindow().getDecorView()).contains(str(R.string.xiaomi_title)));
        advice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the advice starts an activity in the manufacturer's security package.
        assertEquals("com.miui.securitycenter", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        reopenHome(main);
        // Reopening Home again shows no further advice, so it is only shown once.
        assertSame(advice, ShadowDialog.getLatestDialog());
    }
}
