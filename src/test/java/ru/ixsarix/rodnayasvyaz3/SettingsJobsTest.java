/*
 * Tests the settings screen opened from the main drawer. Its pages live in one SettingsActivity,
 * the toolbar title follows the page, up returns to the main page, and up on the main page
 * finishes the activity. Eleven toolbar taps on the main page flip the CrashReporter enabled flag
 * and show the camera row. open records main, toSettings and controller, and the controller is
 * needed because the extra switch recreates the activity. Each page test changes values, leaves
 * the page and reopens it to read back what was stored.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsActivity;
import ru.ixsarix.rs3.RsService;
import unnamed.CoreHelper;
import unnamed.CrashReporter;

public class SettingsJobsTest extends AppTest {
    MainActivity main;
    Intent toSettings;
    /**
     * The controller is kept so the test can reach the new activity after the screen rebuilds
     * itself.
     */
    org.robolectric.android.controller.ActivityController<SettingsActivity> controller;

    /** The settings screen as the main screen's drawer item opens it. */
    SettingsActivity open() {
        main = start(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.settings, 0);
        toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        controller = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup();
        idle();
        return controller.get();
    }

    static CrashReporter prefs() { return CoreHelper.getCrashReporter(); }

    static String title(Activity a) { return String.valueOf(((Toolbar) a.findViewById(R.id.toolbar)).getTitle()); }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static boolean up(SettingsActivity a) {
        // Up is simulated by passing the home menu item. The returned flag reports whether the
        // activity handled it.
        boolean r = a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        return r;
    }

    static void tapToolbar(Activity a, int times) {
        for (int i = 0; i < times; i++) a.findViewById(R.id.toolbar).performClick();
        idle();
    }

    @Test
    public void hostTitleFollowsPageUpGoesBackAndHiddenToggle() {
        SettingsActivity a = open();
        // The main page leaves the toolbar title empty.
        assertEquals("", title(a));
        click(a, R.id.background);
        assertEquals("System", title(a));
        // taps on another page count for nothing
        tapToolbar(a, 11);
        assertFalse(prefs().enabled.get());
        assertTrue(up(a));
        assertEquals("", title(a));
        View block = a.findViewById(R.id.menuCallSystem);
        assertEquals(View.GONE, block.getVisibility());
        // Ten taps leave the flag off, and the eleventh turns it on and shows the camera row.
        // Another eleven taps turn both off again.
        tapToolbar(a, 10);
        assertFalse(prefs().enabled.get());
        tapToolbar(a, 1);
        assertTrue(prefs().enabled.get());
        assertEquals(View.VISIBLE, block.getVisibility());
        tapToolbar(a, 11);
        assertFalse(prefs().enabled.get());
        assertEquals(View.GONE, block.getVisibility());
        // Back on the main page finishes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void mainPageShowsBuildAndOpensEveryPage() {
        SettingsActivity a = open();
        // The build text shows the core's user agent.
        assertEquals(CoreHelper.getCoreContext().userAgent, ((TextView) a.findViewById(R.id.build)).getText().toString());
        click(a, R.id.buttonAppSettings);
        Intent details = shadowOf(a).getNextStartedActivity();
        // The app-settings button opens the system's details page for this package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + a.getPackageName(), details.getDataString());
        int[] rows = {R.id.menuOptionHeader, R.id.title_about, R.id.background, R.id.menuCallSystem};
        String[] titles = {"Additional", "Media", "System", "Camera"};
        // The taps reveal the camera row so the loop can open it. Titles are compared by prefix,
        // and the failure message shows the actual title.
        tapToolbar(a, 11);
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertTrue(title(a), title(a).startsWith(titles[i]));
            up(a);
        }
        // Up from a sub-page stays in the activity, while up from the main page finishes it.
        assertFalse(a.isFinishing());
        up(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void additionalPageStoresWhatItsReadersRead() {
        SettingsActivity a = open();
        click(a, R.id.menuOptionHeader);
        click(a, R.id.test_server_switch);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Turning the test server on asks first. Declining leaves the switch and the setting off.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(((SwitchCompat) a.findViewById(R.id.test_server_switch)).isChecked());
        assertFalse(prefs().mobileEndpointSetting.isEnabled());
        click(a, R.id.test_server_switch);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming enables the setting and switches the account API to the mobile endpoint.
        assertTrue(prefs().mobileEndpointSetting.isEnabled());
        assertEquals(Boolean.TRUE, CoreHelper.getCoreContext().getAccountApi().useMobileEndpoint);
        click(a, R.id.custom_value_switch);
        assertEquals(View.VISIBLE, a.findViewById(R.id.custom_value_layout).getVisibility());
        EditText input = a.findViewById(R.id.custom_value_input);
        input.setText("42");
        // Enter, pressed and released, commits the field. The non-numeric "4x" leaves the stored
        // 42 in place.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(42, prefs().customValue.readInt());
        input.setText("4x");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(42, prefs().customValue.readInt());
        // Reopening the page reads back both switches and the stored number.
        up(a);
        click(a, R.id.menuOptionHeader);
        assertTrue(((SwitchCompat) a.findViewById(R.id.test_server_switch)).isChecked());
        assertTrue(((SwitchCompat) a.findViewById(R.id.custom_value_switch)).isChecked());
        assertEquals("42", ((EditText) a.findViewById(R.id.custom_value_input)).getText().toString());
        // off applies at once, without a dialog
        click(a, R.id.test_server_switch);
        assertFalse(prefs().mobileEndpointSetting.isEnabled());
        // the extra switch rebuilds the screen, which shows it on
        click(a, R.id.extra_switch);
        assertTrue(prefs().extraEnabled.get());
        // The rebuild is posted with a delay. Moving the clock 150 ms lets it run, after which the
        // controller holds a new activity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        assertNotSame(a, controller.get());
        assertTrue(((SwitchCompat) controller.get().findViewById(R.id.extra_switch)).isChecked());
    }

    @Test
    public void mediaPageKeepsItsValues() {
        SettingsActivity a = open();
        click(a, R.id.title_about);
        EditText frame = a.findViewById(R.id.frameRateField), buffer = a.findViewById(R.id.bufferField);
        // Focus moves off each field after its text is set, the way a user would leave it.
        frame.requestFocus();
        frame.setText("25");
        buffer.requestFocus();
        buffer.setText("80");
        frame.requestFocus();
        ((EditText) a.findViewById(R.id.bitrateField)).setText("300");
        ((EditText) a.findViewById(R.id.qualityField)).setText("7");
        ((Spinner) a.findViewById(R.id.resolutionSpinner)).setSelection(2);
        idle();
        // Leaving and reopening the page must show every value as it was entered.
        up(a);
        click(a, R.id.title_about);
        assertEquals("25", ((EditText) a.findViewById(R.id.frameRateField)).getText().toString());
        assertEquals("80", ((EditText) a.findViewById(R.id.bufferField)).getText().toString());
        assertEquals("300", ((EditText) a.findViewById(R.id.bitrateField)).getText().toString());
        assertEquals("7", ((EditText) a.findViewById(R.id.qualityField)).getText().toString());
        assertEquals(2, ((Spinner) a.findViewById(R.id.resolutionSpinner)).getSelectedItemPosition());
    }

    @Test
    public void systemPageKeepAliveSwitchStartsAndStopsTheService() {
        SettingsActivity a = open();
        click(a, R.id.background);
        // Without the permissions the status reads "Permissions required".
        assertEquals("Permissions required", ((TextView) a.findViewById(R.id.permissions_status)).getText().toString());
        // Turning keep-alive on starts RsService with action "start" and shows the power-mode
        // panel.
        click(a, R.id.service_switch);
        assertTrue(prefs().keepAlive.isEnabled());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RsService.class.getName(), started.getComponent().getClassName());
        assertEquals("start", started.getAction());
        assertEquals(View.VISIBLE, a.findViewById(R.id.power_mode_panel).getVisibility());
        up(a);
        // After the listed permissions are granted, reopening the page reports them all granted
        // and the switch is still on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_NETWORK_STATE",
                "android.permission.CHANGE_NETWORK_STATE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.CALL_PHONE", "android.permission.POST_NOTIFICATIONS");
        click(a, R.id.background);
        assertEquals("All permissions granted", ((TextView) a.findViewById(R.id.permissions_status)).getText().toString());
        assertTrue(((SwitchCompat) a.findViewById(R.id.service_switch)).isChecked());
        // Turning keep-alive off sends "stop" and hides the panel.
        click(a, R.id.service_switch);
        assertFalse(prefs().keepAlive.isEnabled());
        assertEquals("stop", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        assertEquals(View.GONE, a.findViewById(R.id.power_mode_panel).getVisibility());
        // closing the settings re-runs the main screen's check-ups
        assertTrue(waitFor(() -> main.getChecker().onlineStatus.getValue() != null));
        // The current status object is kept so a replacement can be detected by identity.
        Object before = main.getChecker().onlineStatus.getValue();
        up(a);
        // The first up returns to the main page and the second finishes the activity. Its result
        // is then handed to main by hand.
        up(a);
        assertTrue(a.isFinishing());
        shadowOf(main).receiveResult(toSettings, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(waitFor(() -> main.getChecker().onlineStatus.getValue() != before));
    }

    @Test
    public void cameraPageSwitchesAndKeepsTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Registers two cameras, ids "0" and "1", with LENS_FACING set to 0 and 1.
        for (int facing = 0; facing < 2; facing++) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            ((ShadowCameraCharacteristics) Shadow.extract(c)).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(cameras).addCamera(String.valueOf(facing), c);
        }
        SettingsActivity a = open();
        // The taps reveal the camera row. The 200 ms of clock let the page show a camera name.
        tapToolbar(a, 11);
        click(a, R.id.menuCallSystem);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        String first = ((TextView) a.findViewById(R.id.nameView)).getText().toString();
        // prior switches to the other camera, so the shown name changes.
        click(a, R.id.prior);
        String second = ((TextView) a.findViewById(R.id.nameView)).getText().toString();
        assertNotEquals(first, second);
        up(a);
        // Reopening keeps the second camera, and the stored cameraId matches the one the voice
        // core selects.
        click(a, R.id.menuCallSystem);
        assertEquals(second, ((TextView) a.findViewById(R.id.nameView)).getText().toString());
        assertEquals(CoreHelper.getCoreContext().voipCore.selectCamera().cameraId, prefs().cameraId.readValue());
    }
}
