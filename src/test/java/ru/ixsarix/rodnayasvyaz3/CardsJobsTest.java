/*
 * Exercises the cards screen: adding cards through its menu dialog, with a refused number, a
 * duplicate and one too short; balances reloaded from the server; top-up amount limits and payment
 * links; per-card call statistics; and deletion. A card counts as stored when cards/<number>.json
 * exists in the data directory. openCard adds the card only when that file is absent, so tests can
 * call it after adding the card themselves.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ru.ixsarix.rodnayasvyaz3.ContactsJobsTest.*;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import android.os.Looper;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CardsJobsTest extends AppTest {
    /** Adds a card through the cards screen's menu dialog. */
    static void addCard(MainActivity m, String number) {
        // The menu item opens a dialog; the number goes into its input and confirm() presses its
        // positive button.
        menu(m, R.id.action_add);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.card_number_input)).setText(number);
        confirm();
    }

    static boolean stored(String card) { return new File(RuntimeEnvironment.getApplication().getDataDir(), "cards/" + card + ".json").exists(); }

    @Test
    public void addAndListCards() {
        MainActivity m = signIn(server);
        open(m, R.id.nav_cards);
        // a refused card shows its message, and a good card added after it still lists
        addCard(m, "11112222");
        // This number is refused, its message shows, and no file is stored for it.
        assertTrue(waitFor(() -> shows(m, m.getString(2131886360))));
        addCard(m, "12345678");
        assertTrue(waitFor(() -> shows(m, "12345678")));
        assertTrue(shows(m, "12345678 ₽150.5") && stored("12345678"));
        // an error line goes above the list, not over its first row
        addCard(m, "12345678");
        // A short idle lets the error line be laid out, so its height and position can be compared
        // with the list below it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View error = m.findViewById(R.id.contentPanel);
        assertTrue(shows(m, m.getString(2131886351, "12345678")) && error.getHeight() > 0 && error.getBottom() <= m.findViewById(R.id.swipeRefresh).getTop());
        server.setBalance("12345678", 99.5);
        open(m, R.id.nav_home);
        open(m, R.id.nav_cards);
        // Leaving the screen and coming back reloads the balance the server now reports.
        assertTrue(waitFor(() -> shows(m, "12345678 ₽99.5")));
        addCard(m, "123");
        // A three-digit number is turned away with a toast.
        assertEquals(m.getString(2131886353), ShadowToast.getTextOfLatestToast());
        addCard(m, "33334444");
        assertTrue(waitFor(() -> shows(m, m.getString(2131886358))));
        assertFalse(stored("11112222") || stored("33334444"));
    }

    static void topUp(MainActivity m, String sum) {
        m.findViewById(R.id.action_top_up).performClick();
        idle();
        // With sum null the amount field keeps its prefilled 500; otherwise the field found by
        // that text is overwritten.
        if (sum != null) ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "500")).setText(sum);
        confirm();
    }

    static MainActivity openCard(MainActivity m) {
        open(m, R.id.nav_cards);
        if (!stored("12345678")) addCard(m, "12345678");
        assertTrue(waitFor(() -> shows(m, "12345678 ₽150.5")));
        // Clicking the row opens the card's details with its number and balance.
        click(m.getWindow().getDecorView(), "12345678 ₽150.5");
        assertEquals("12345678", ((TextView) m.findViewById(R.id.key_input)).getText().toString());
        assertEquals("150.5", ((TextView) m.findViewById(R.id.balance_input)).getText().toString());
        return m;
    }

    @Test
    public void topUpAndPaymentLinks() {
        MainActivity m = openCard(signIn(server));
        topUp(m, "50");
        // Both 50 and 20001 fall outside 100 to 20000 and only show the range message.
        assertTrue(shows(m, m.getString(2131886371, 100, 20000)));
        topUp(m, "20001");
        assertTrue(shows(m, m.getString(2131886371, 100, 20000)));
        topUp(m, null);
        assertTrue(waitFor(() -> m.findViewById(R.id.links_list) != null));
        assertTrue(shows(m, m.getString(R.string.captionTopUpNumber, "12345678", "500")));
        click(m.getWindow().getDecorView(), "Card payment");
        Intent page = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The default 500 appears in the card link as sum=50000, a hundredfold, while the SBP link
        // below carries amount=100 as entered.
        assertTrue(page.getDataString().startsWith("https://pay.example/card?card=12345678&sum=50000&id="));
        assertTrue(waitFor(() -> m.findViewById(R.id.links_list) == null && m.findViewById(R.id.key_input) != null));
        topUp(m, "100");
        assertTrue(waitFor(() -> shows(m, "SBP")));
        ((View) find(m.getWindow().getDecorView(), "SBP").getParent().getParent()).findViewById(R.id.button_delete).performClick();
        assertEquals(m.getString(2131886736), ShadowToast.getTextOfLatestToast());
        String copied = m.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("https://pay.example/sbp?card=12345678&amount=100&id="));
        m.onBackPressed();
        // With both links cleared, the next top-up shows the no-link message.
        server.setPayLink("Card payment", null);
        server.setPayLink("SBP", null);
        assertTrue(waitFor(() -> m.findViewById(R.id.key_input) != null));
        topUp(m, null);
        assertTrue(waitFor(() -> shows(m, m.getString(R.string.noLinkPay))));
    }

    @Test
    public void viewCardStatsAndDelete() {
        server.addSubscriber(PHONE, Map.of());
        String dt = Instant.now().minusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString();
        server.addCall(PHONE, "phone=79005550001&card=12345678&dir=0&dur=60&status=0&dt=" + dt);
        // Both calls are tied to the card and fall within the last day, giving 60 + 90 = 150
        // seconds, shown as 2.5 minutes.
        server.addCall(PHONE, "phone=79005550002&card=12345678&dir=1&dur=90&status=0&dt=" + dt);
        server.addContact(PHONE, "Boris", "79005550001");
        MainActivity m = signIn(server);
        open(m, R.id.nav_call_log);
        assertTrue(waitFor(() -> m.findViewById(R.id.recyclerView) != null && CallLogJobsTest.rows(m) == 2));
        open(m, R.id.nav_cards);
        addCard(m, "12345678");
        open(m, R.id.nav_contacts);
        assertTrue(waitFor(() -> shows(m, "Boris")));
        click(m.getWindow().getDecorView(), "Boris");
        menu(m, R.id.action_edit_contact);
        m.findViewById(R.id.link_button).performClick();
        idle();
        confirm();
        // Linking the contact to the card is saved in integrated.json.
        assertTrue(waitFor(() -> read("contacts/integrated.json").contains("\"cards\":\"12345678\"")));
        openCard(m);
        assertTrue(shows(m, "Days: 1, calls: 2, minutes: 2.5"));
        m.findViewById(R.id.stats_button).performClick();
        idle();
        assertTrue(shows(m, "01:00") && shows(m, "01:30") && m.findViewById(R.id.recyclerView) != null);
        m.onBackPressed();
        idle();
        menu(m, R.id.action_delete_card);
        confirm();
        assertEquals(m.getString(2131886849), ShadowToast.getTextOfLatestToast());
        assertFalse(stored("12345678"));
        // Deleting the card removes its file and clears the contact's link.
        assertTrue(waitFor(() -> read("contacts/integrated.json").contains("\"cards\":\"\"")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(m.findViewById(R.id.key_input) == null && !shows(m, "12345678 ₽150.5"));
    }
}
