/*
 * Checks the main screen's navigation. At launch Home shows, and each bottom-bar and drawer item
 * shows its own fragment with the menu item's title in the action bar. The account and settings
 * items start activities instead of swapping pages. page reads the fragment currently shown inside
 * the navigation host, and title reads the action bar.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import ru.ixsarix.rodnayasvyaz3.ui.calllog.CallLogFragment;
import ru.ixsarix.rodnayasvyaz3.ui.cards.CardsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.ContactsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.home.AboutFragment;
import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;
import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;
import ru.ixsarix.rodnayasvyaz3.ui.home.SupportFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;
import ru.ixsarix.rodnayasvyaz3.ui.services.ServicesFragment;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsActivity;

public class MainJobsTest extends AppTest {
    /**
     * The navigation host's child manager holds the pages, and its primary navigation fragment is
     * the page on screen.
     */
    static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String title(MainActivity main) { return String.valueOf(main.getSupportActionBar().getTitle()); }

    @Test
    public void launcherShowsHomeAndMenusOpenPages() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertEquals("Home", title(main));
        assertTrue(page(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.home_online_status).isShown());
        BottomNavigationView bottom = main.findViewById(R.id.bottom);
        // ids and pages are parallel arrays, where index i pairs a bottom item with its fragment
        // class. The last pair, nav_home, checks the way back to Home.
        int[] ids = {R.id.nav_contacts, R.id.nav_call_log, R.id.nav_cards, R.id.nav_notices, R.id.nav_home};
        Class<?>[] pages = {ContactsFragment.class, CallLogFragment.class, CardsFragment.class, NoticesFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            bottom.setSelectedItemId(ids[i]);
            idle();
            assertEquals(pages[i], page(main).getClass());
            assertEquals(String.valueOf(bottom.getMenu().findItem(ids[i]).getTitle()), title(main));
        }
        NavigationView drawer = main.findViewById(R.id.navigation);
        int[] items = {R.id.nav_services, R.id.nav_checkup, R.id.nav_support, R.id.nav_about};
        Class<?>[] drawerPages = {ServicesFragment.class, CheckupFragment.class, SupportFragment.class, AboutFragment.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            idle();
            assertEquals(drawerPages[i], page(main).getClass());
            assertEquals(String.valueOf(drawer.getMenu().findItem(items[i]).getTitle()), title(main));
        }
        // The account and settings items start activities and do not swap pages, so each check
        // reads the component of the next started intent.
        drawer.getMenu().performIdentifierAction(R.id.account, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
