package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ru.ixsarix.rodnayasvyaz3.ContactsJobsTest.*;

import android.widget.EditText;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CardsJobsTest extends AppTest {
    /** Adds a card through the cards screen's menu dialog. */
    static void addCard(MainActivity m, String number) {
        menu(m, R.id.action_add);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.card_number_input)).setText(number);
        confirm();
    }

    static boolean stored(String card) { return new File(RuntimeEnvironment.getApplication().getDataDir(), "cards/" + card + ".json").exists(); }

    @Test
    public void addAndListCards() {
        MainActivity m = signIn(server);
        open(m, R.id.nav_cards);
        addCard(m, "12345678");
        assertTrue(waitFor(() -> shows(m, "12345678")));
        assertTrue(shows(m, "12345678 ₽150.5") && stored("12345678"));
        addCard(m, "123");
        assertEquals(m.getString(2131886353), ShadowToast.getTextOfLatestToast());
        addCard(m, "11112222");
        assertTrue(waitFor(() -> shows(m, m.getString(2131886360))));
        addCard(m, "33334444");
        assertTrue(waitFor(() -> shows(m, m.getString(2131886358))));
        assertFalse(stored("11112222") || stored("33334444"));
    }

    @Test
    public void viewCardAndTopUp() {
        MainActivity m = signIn(server);
        open(m, R.id.nav_cards);
        addCard(m, "12345678");
        assertTrue(waitFor(() -> shows(m, "12345678 ₽150.5")));
        click(m.getWindow().getDecorView(), "12345678 ₽150.5");
        System.out.println("CARD " + texts(m.getWindow().getDecorView()));
        m.findViewById(R.id.action_top_up).performClick();
        idle();
        EditText sum = (EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "500");
        sum.setText("50");
        confirm();
        System.out.println("CARD2 " + texts(m.getWindow().getDecorView()) + ShadowToast.getTextOfLatestToast());
        m.findViewById(R.id.action_top_up).performClick();
        idle();
        confirm();
        waitFor(() -> m.findViewById(R.id.links_list) != null);
        System.out.println("CARD3 " + texts(m.getWindow().getDecorView()) + ShadowToast.getTextOfLatestToast());
    }
}
