/*
 * Drives whole calls under Robolectric against the in-process SIP core's far side. engine() grants
 * permissions and waits for the VoIP core to start. Each test then makes the far side call in,
 * answer, refuse or hang up, and checks the call screens in CallActivity's nav host, notifications
 * found by tag, the call log and Telecom connection states. All checks share the main looper:
 * idle() drains posted work, and later() moves its clock so delayed steps and timers fire.
 * Outgoing calls therefore need a later() after the screen opens before their states can be read.
 */
package ru.ixsarix.rodnayasvyaz3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.telecom.Connection;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.Map;
import org.junit.Test;
import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.Factory;
import org.linphone.core.Reason;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallAudioFragment;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallVideoFragment;
import ru.ixsarix.rodnayasvyaz3.ui.call.DialFragment;
import ru.ixsarix.rodnayasvyaz3.ui.call.WaitFragment;
import ru.ixsarix.rs3.RsFirebasePushService;
import ru.ixsarix.rs3.telecom.TelecomConnectionService;
import unnamed.AccountState;
import unnamed.CallInfo;
import unnamed.CallState2;
import unnamed.CoreHelper;
import unnamed.FunctionReference;
import unnamed.LinphoneManager;

/** The call jobs: the engine, the call screens, call notifications and Telecom, against the in-process SIP core's far side. */
public class CallJobsTest extends AppTest {
    /** Collects the states a call-status listener gets, registered as CallActivity registers its own. */
    public static final class StateRecorder {
        /**
         * Kept in arrival order, so a test can compare the exact sequence; index 3 is the first
         * state after the three outgoing ones.
         */
        final List<CallState2> states = new ArrayList<>();
        /**
         * Reads only the state field, so each status change adds exactly one entry, repeats
         * included.
         */
        public void callStatusListener(CallInfo call) { states.add(call.state); }
    }

    /**
     * Permissions are granted on the application shadow before the core is created or reused.
     * waitFor then polls the started flag, so a core that never starts fails here and callers can
     * use engine.core at once.
     */
    private static LinphoneManager engine() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        LinphoneManager engine = CoreHelper.ensureCoreExists("test", false).voipCore;
        assertTrue("voip core started", waitFor(() -> engine.started));
        return engine;
    }

    /**
     * setup() takes the activity through create, start and resume. idle() then runs whatever those
     * steps posted, so the screen chosen in them is in place before screen() reads it.
     */
    private static ActivityController<CallActivity> openCall(Intent intent) {
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * The nav host's child fragment manager marks its current destination as primary navigation
     * fragment, so this returns whichever call screen is showing now.
     */
    private static Fragment screen(CallActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.call_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Searches only the current screen's view, so after a screen switch the same id resolves in
     * the new fragment. requireView throws if that fragment has no view yet.
     */
    private static View view(CallActivity activity, int id) { return screen(activity).requireView().findViewById(id); }

    private static String text(CallActivity activity, int id) { return ((TextView) view(activity, id)).getText().toString(); }

    /**
     * Matches by tag, not id, and returns the first active notification with that tag. It returns
     * null when none is posted, which tests use to prove a notification was removed.
     */
    private static Notification notification(String tag) {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification n : nm.getActiveNotifications()) if (tag.equals(n.getTag())) return n.getNotification();
        return null;
    }

    private static Intent sent(Notification n, String title) {
        // Matches the action by its title text (contentEquals, since the title is a CharSequence)
        // and returns the intent saved in its PendingIntent without sending it. Callers either
        // open it as an activity or broadcast it.
        for (Notification.Action a : n.actions) if (title.contentEquals(a.title)) return shadowOf(a.actionIntent).getSavedIntent();
        return null;
    }

    /**
     * A snapshot of live threads named "timeoutTimer"; the push test diffs two snapshots to count
     * only the timers the wait screen started.
     */
    private static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().equals("timeoutTimer")).collect(Collectors.toSet());
    }

    /**
     * Moves the main looper clock by whole seconds, so any delayed task due in that span runs,
     * such as call timer ticks.
     */
    private static void later(int seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); }

    /** Signs in and opens the contact page of "Echo test" (the video service number 200). */
    private MainActivity signInAtContact() {
        // The core is started before sign-in, and the contact page is opened only after the list
        // shows the entry. later(1) lets the page finish its posted work before a button is
        // clicked.
        engine();
        MainActivity main = ContactsJobsTest.signIn(server);
        HomeJobsTest.settle(main);
        ContactsJobsTest.open(main, R.id.nav_contacts);
        assertTrue(waitFor(() -> ContactsJobsTest.shows(main, "Echo test")));
        ContactsJobsTest.click(main.getWindow().getDecorView(), "Echo test");
        later(1);
        return main;
    }

    @Test
    public void outgoingCallFromContactReachesListenerUpToConnected() {
        MainActivity main = signInAtContact();
        LinphoneManager engine = CoreHelper.getCoreContext().voipCore;
        StateRecorder recorder = new StateRecorder();
        // From here on, every call status change the engine reports reaches
        // recorder.callStatusListener.
        engine.addSurfaceListener(new FunctionReference(1, recorder, StateRecorder.class, "callStatusListener",
                "callStatusListener(Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 0));
        ContactsJobsTest.click(main.getWindow().getDecorView(), "Call");
        // Clicking Call only records the started intent in Robolectric, so openCall launches
        // CallActivity with it.
        openCall(shadowOf(main).getNextStartedActivity());
        later(1);
        // One second after opening, the call has gone through exactly the three outgoing states
        // and stops at ringing, because the far side has not answered yet.
        assertEquals(List.of(CallState2.OutgoingInit, CallState2.OutgoingProgress, CallState2.OutgoingRinging), recorder.states);
        // The far side answers, which must add Connected as the fourth recorded state.
        engine.core.getCurrentCall().remoteAnswer();
        idle();
        assertEquals(CallState2.Connected, recorder.states.get(3));
        assertTrue(engine.getSurface().isConnected());
    }

    @Test
    public void incomingRingsAnswerFromScreenRejectAndMissed() {
        LinphoneManager engine = engine();
        // The far side places an incoming call with no extra headers. The app reacts by posting
        // the "Incoming call" notification, whose full-screen intent carries the caller's number
        // without the sip scheme or host.
        Call call = engine.core.receiveCall("sip:79005550000@sip.test", false, null);
        idle();
        Intent open = shadowOf(notification("Incoming call").fullScreenIntent).getSavedIntent();
        assertEquals("79005550000", open.getStringExtra("REMOTE_ADDRESS"));
        ActivityController<CallActivity> first = openCall(open);
        CallActivity activity = first.get();
        assertTrue(screen(activity) instanceof DialFragment);
        assertTrue(texts(screen(activity).requireView()).contains("Incoming call"));
        assertEquals(View.VISIBLE, view(activity, R.id.answer_button).getVisibility());
        // Answering from the dial screen brings the SIP call to StreamsRunning and swaps in the
        // audio call screen with an ongoing "Call" notification.
        view(activity, R.id.answer_button).performClick();
        idle();
        assertEquals(Call.State.StreamsRunning, call.getState());
        assertTrue(screen(activity) instanceof CallAudioFragment);
        assertNotNull(notification("Call"));
        view(activity, R.id.mute_button).performClick();
        assertFalse(engine.core.isMicEnabled());
        // Tapping the photo switches audio output to the speaker.
        view(activity, R.id.photo_view).performClick();
        assertEquals(AudioDevice.Type.Speaker, engine.core.getOutputAudioDevice().getType());
        later(2);
        // After two seconds the timer reads 0:01 or 0:02, depending on when in the tick it
        // started.
        assertTrue(text(activity, R.id.call_time).matches("0:0[12]"));
        view(activity, R.id.hangup_button).performClick();
        later(1);
        assertTrue(activity.isFinishing());
        // The activity is destroyed so that its teardown has run before call count, notifications
        // and log are checked.
        first.pause().stop().destroy();
        assertEquals(0, engine.core.getCallsNb());
        assertNull(notification("Call"));
        assertNull(notification("Missed call"));
        assertEquals("79005550000", ((CallInfo) CoreHelper.getCoreContext().getCallLogStore().calls.get(0)).remote);
        // One answered call leaves one file in the calls directory and no missed-call
        // notification.
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getDataDir(), "calls").list().length);

        // A second caller is rejected from the incoming screen: the call is released, the screen
        // closes and its notification goes.
        Call second = engine.core.receiveCall("sip:79005550001@sip.test", false, null);
        idle();
        CallActivity again = openCall(shadowOf(notification("Incoming call").fullScreenIntent).getSavedIntent()).get();
        view(again, R.id.hangup_button).performClick();
        idle();
        assertEquals(Call.State.Released, second.getState());
        assertTrue(again.isFinishing());
        assertNull(notification("Incoming call"));

        // A third caller hangs up before any answer. The rejected second call and this one
        // together make the missed count two.
        engine.core.receiveCall("sip:79005550002@sip.test", false, null).remoteHangUp();
        idle();
        assertEquals("2 missed calls", String.valueOf(notification("Missed call").extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void notificationAnswerAndReject() {
        LinphoneManager engine = engine();
        Call call = engine.core.receiveCall("sip:79005550000@sip.test", false, null);
        idle();
        // The Answer action's intent opens the call screen, which answers on its own, so the call
        // is already running when openCall returns.
        ActivityController<CallActivity> answered = openCall(sent(notification("Incoming call"), "Answer"));
        assertEquals(Call.State.StreamsRunning, call.getState());
        assertTrue(screen(answered.get()) instanceof CallAudioFragment);
        call.remoteHangUp();
        idle();
        assertTrue(answered.get().isFinishing());
        answered.pause().stop().destroy();

        Call second = engine.core.receiveCall("sip:79005550001@sip.test", false, null);
        idle();
        // Decline is delivered as a broadcast, so the call is released without any screen opening.
        RuntimeEnvironment.getApplication().sendBroadcast(sent(notification("Incoming call"), "Decline"));
        idle();
        assertEquals(Call.State.Released, second.getState());
        assertNull(notification("Incoming call"));
    }

    @Test
    public void pushShowsWaitScreenUntilSipCall() {
        LinphoneManager engine = engine();
        engine.core.receiveCall("sip:79005550009@sip.test", false, null).remoteHangUp();
        idle();
        // The push only announces a call, so the app shows the wait screen. key_card later pairs
        // it with the SIP call whose X-SRC header holds the same value.
        Robolectric.setupService(RsFirebasePushService.class).onMessageReceived(new RemoteMessage(Map.of("key_uid", "p1",
                "key_action", "incoming_call", "key_remote_address", "79005550000", "key_card", "5001")));
        later(1);
        // Taken before the screen opens, so the diff below counts only timers the wait screen
        // starts.
        Set<Thread> timers = timers();
        CallActivity activity = openCall(shadowOf(notification("Incoming call").fullScreenIntent).getSavedIntent()).get();
        assertTrue(screen(activity) instanceof WaitFragment);
        // created and resumed: one countdown runs
        assertTrue(waitFor(() -> { Set<Thread> started = timers(); started.removeAll(timers); return started.size() == 1; }));
        assertTrue(texts(screen(activity).requireView()).contains("79005550000"));
        // The SIP call carrying the matching X-SRC arrives, and the wait screen gives way to the
        // ringing dial screen.
        engine.core.receiveCall("sip:79005550000@sip.test", false, Map.of("X-SRC", "5001"));
        idle();
        assertTrue(screen(activity) instanceof DialFragment);
        assertEquals(View.VISIBLE, view(activity, R.id.answer_button).getVisibility());
    }

    @Test
    public void gsmCallDeclinesAsBusyAndAutoAnswerAfterDelay() {
        LinphoneManager engine = engine();
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // OFFHOOK stands for a phone call in progress, so the incoming SIP call is refused and
        // released at once.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Call busy = engine.core.receiveCall("sip:79005550000@sip.test", false, null);
        idle();
        assertEquals(Call.State.Released, busy.getState());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);

        CoreHelper.getCrashReporter().autoAnswerEnabled.setBoolean(true);
        // With a 2000 ms delay the call still rings after one second and runs after two.
        CoreHelper.getCrashReporter().autoAnswerDelay.setValue(2000);
        Call call = engine.core.receiveCall("sip:79005550001@sip.test", false, null);
        later(1);
        assertEquals(Call.State.IncomingReceived, call.getState());
        later(1);
        assertEquals(Call.State.StreamsRunning, call.getState());
        // a phone call rings meanwhile: a further SIP call is declined busy, the call in progress goes on
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        Call waiting = engine.core.receiveCall("sip:79005550002@sip.test", false, null);
        idle();
        assertEquals(Reason.Busy, waiting.getReason());
        assertEquals(Call.State.Released, waiting.getState());
        assertEquals(Call.State.StreamsRunning, call.getState());
    }

    @Test
    public void signedInRegistersAndDialsVideoFromContact() {
        MainActivity main = signInAtContact();
        LinphoneManager engine = CoreHelper.getCoreContext().voipCore;
        // Signing in sets the default account's identity to the subscriber's number at the test
        // registrar.
        assertEquals("sip:79001112233@127.0.0.1:5060", engine.core.getDefaultAccount().getParams().getIdentityAddress().asStringUriOnly());
        assertEquals(AccountState.Ok, engine.getCurrentAccount().state);
        assertTrue(main.getChecker().getItems().toString().contains("type=AccountStatus, status=Ok, text=Connected to the phone service"));
        ContactsJobsTest.click(main.getWindow().getDecorView(), "Call");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals("RS3.App.MAKE_CALL_ACTION", dial.getAction());
        CameraManager cm = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Two cameras are registered before the call screen opens, so the video screen has two
        // devices to switch between.
        for (int i = 0; i < 2; i++) {
            CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(cc).set(CameraCharacteristics.LENS_FACING, i);
            shadowOf(cm).addCamera(String.valueOf(i), cc);
        }
        CallActivity activity = openCall(dial).get();
        later(1);
        assertEquals(1, engine.core.getCallsNb());
        Call call = engine.core.getCurrentCall();
        // The contact's video service number is dialled at the same registrar.
        assertEquals("sip:200@127.0.0.1:5060", call.getRemoteAddress().asStringUriOnly());
        call.remoteAnswer();
        idle();
        assertTrue(screen(activity) instanceof CallVideoFragment);
        later(2);
        assertEquals("Echo test", text(activity, R.id.call_name));
        assertTrue(text(activity, R.id.call_time).matches("0:0[12]"));
        TextureView preview = (TextureView) view(activity, R.id.previewView);
        // Robolectric never creates the preview texture, so the test fires the listener itself;
        // this starts the preview on the first camera chosen.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        assertEquals("Camera 1 (front)", engine.core.getVideoDevice());
        view(activity, R.id.camera_button).performClick();
        idle();
        assertEquals("Camera 0 (back)", engine.core.getVideoDevice());
        view(activity, R.id.mute_button).performClick();
        assertFalse(engine.core.isMicEnabled());
        view(activity, R.id.hangup_button).performClick();
        later(1);
        assertTrue(activity.isFinishing());
        // Hanging up posts the finished call to the server, seen by polling its call list for the
        // dialled number.
        assertTrue(waitFor(() -> server.calls(ContactsJobsTest.PHONE).toString().contains("phone=200")));

        ContactsJobsTest.click(main.getWindow().getDecorView(), "Call");
        CallActivity busy = openCall(shadowOf(main).getNextStartedActivity()).get();
        // A new outgoing attempt shows the dial screen in calling mode, with the answer button
        // hidden.
        assertTrue(screen(busy) instanceof DialFragment);
        assertTrue(texts(screen(busy).requireView()).contains("Calling…"));
        assertEquals(View.GONE, view(busy, R.id.answer_button).getVisibility());
        assertFalse(texts(screen(busy).requireView()).contains("Answer"));
        later(1);
        // A busy far side closes the call screen and leaves its message on the main screen; a
        // decline below does the same with its own message.
        engine.core.getCurrentCall().remoteBusy();
        idle();
        assertTrue(texts(main.getWindow().getDecorView()).contains("The line is busy"));
        assertTrue(busy.isFinishing());
        ContactsJobsTest.click(main.getWindow().getDecorView(), "Call");
        openCall(shadowOf(main).getNextStartedActivity());
        later(1);
        engine.core.getCurrentCall().remoteDecline();
        idle();
        assertTrue(texts(main.getWindow().getDecorView()).contains("The call was declined"));

        // With RECORD_AUDIO denied, dialling shows a dialog first, and its positive button leads
        // to the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ContactsJobsTest.click(main.getWindow().getDecorView(), "200");
        CallActivity denied = openCall(shadowOf(main).getNextStartedActivity()).get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        // Grant results 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED, so the middle
        // permission is refused. The screen closes and no call is left two seconds later.
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, -1, 0});
        idle();
        assertTrue(denied.isFinishing());
        later(2);
        assertEquals(0, engine.core.getCallsNb());
    }

    /** The system lets the enabled self-managed account take an incoming call (Robolectric has no switch for it). */
    @Implements(TelecomManager.class)
    public static class IncomingPermitted extends ShadowTelecomManager {
        @Implementation
        protected boolean isIncomingCallPermitted(PhoneAccountHandle handle) { return true; }
    }

    @Test
    @Config(shadows = IncomingPermitted.class)
    public void telecomFollowsIncomingCallAndHolds() {
        LinphoneManager engine = engine();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_OWN_CALLS, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.USE_FULL_SCREEN_INTENT);
        // The Telecom flag must be set before createTelecomHelper, which reports true once the
        // helper exists.
        CoreHelper.getCrashReporter().telecomFeature.set(true);
        assertTrue(CoreHelper.getCoreContext().createTelecomHelper());
        TelecomManager telecom = RuntimeEnvironment.getApplication().getSystemService(TelecomManager.class);
        // Binds the app's ConnectionService to the shadow, so incoming calls offered to Telecom
        // reach it.
        shadowOf(telecom).setConnectionService(Robolectric.setupService(TelecomConnectionService.class));
        Call call = engine.core.receiveCall("sip:79005550000@sip.test", false, null);
        idle();
        // getOnlyIncomingCall fails unless exactly one call was offered. Allowing it makes the
        // service create the Connection, which starts out ringing.
        Connection c = shadowOf(telecom).allowIncomingCall(shadowOf(telecom).getOnlyIncomingCall());
        assertEquals(Connection.STATE_RINGING, c.getState());
        c.onAnswer();
        idle();
        assertEquals(Call.State.StreamsRunning, call.getState());
        assertEquals(Connection.STATE_ACTIVE, c.getState());
        // Hold from Telecom pauses the SIP call and switches the call notification to the paused
        // icon; unhold makes it active again.
        c.onHold();
        idle();
        assertEquals(Call.State.Paused, call.getState());
        assertEquals(Connection.STATE_HOLDING, c.getState());
        assertEquals(R.drawable.ic_notification_phone_paused, notification("Call").getSmallIcon().getResId());
        c.onUnhold();
        idle();
        assertEquals(Connection.STATE_ACTIVE, c.getState());
        call.remoteHangUp();
        idle();
        // A hang-up by the far side is passed on to Telecom as a disconnect.
        assertEquals(Connection.STATE_DISCONNECTED, c.getState());
    }
}
