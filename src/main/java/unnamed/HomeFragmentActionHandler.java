/*
 * Handles two kinds of home-screen events for a fragment, chosen by the kind byte given at
 * construction. Kind 0 receives a checkup state. When that state's ordinal is 2, it reschedules
 * the fragment's telecom update task and sends any pending checkup request. Any other kind
 * receives a checkup action and carries it out: launching login or permission requests, restarting
 * the core, opening system settings screens, or recreating the telecom helper. After a handled
 * action it resets the view model's selected checkup to None, which the None check at the start
 * then ignores.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import java.util.ArrayList;
import kotlin.Unit;

import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;

public final class HomeFragmentActionHandler implements Step {

    public final byte kind;
    public final HomeFragment fragment;

    public HomeFragmentActionHandler(HomeFragment fragment, byte kind2) {
        this.kind = kind2;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                CompletionState checkupState = (CompletionState) obj;
                String it = "checkupState: " + checkupState;
                Logger.debug(homeFragment.logger, it);
                HomeUpdateTask update = homeFragment.telecomCallback;
                // the switch map translates the state's ordinal into the matching case label
                if ((checkupState == null ? -1
                        : checkupState.ordinal()) == 2) {
                    // Removing the callback before posting it leaves one pending run, 100 ms out,
                    // even if this state arrives several times in a row.
                    homeFragment.getHandler().removeCallbacks(update);
                    homeFragment.getHandler().postDelayed(update, 100L);
                    // The flag is cleared before the request is made, so a repeated state does not
                    // send the request twice.
                    if (homeFragment.checkupPending) {
                        homeFragment.checkupPending = false;
                        homeFragment.getViewModel().requestCheckup("home:need", CheckupType.Unknown);
                    }
                }
                return unit;
            default: {
                ActivityResultLauncher notificationLauncher = homeFragment.permissionLauncher;
                Logger logger = homeFragment.logger;
                CheckupAction action = (CheckupAction) obj;
                CheckupAction none = CheckupAction.None;
                // A None action is skipped entirely: nothing is logged and the selection is not
                // reset.
                if (action != none) {
                    Logger.debug(logger, "doAction: " + action);
                    // Cases follow the action's ordinal, so reordering CheckupAction's constants
                    // changes which branch runs.
                    switch (action.ordinal()) {
                        // Ordinal 0 does nothing here but still resets the selection below.
                        case 0:
                            break;
                        case 1: {
                            Intent intent = new Intent(homeFragment.requireContext(), LoginActivity.class);
                            homeFragment.loginLauncher.launch(intent);
                            break;
                        }
                        case 2: {
                            // reading the field makes sure AppInfo is initialized
                            String appTag = CrashLoggingApplication.tag;
                            // The core restarts now, and an ActionRunnable tagged 0 carries on
                            // with the same action 1000 ms later.
                            CoreHelper.getInstance().restartCore();
                            homeFragment.getHandler().postDelayed(new ActionRunnable(homeFragment, action, (byte) 0), 1000L);
                            break;
                        }
                        case 3: {
                            // The asked flag is stored before the restart, in the same way as the
                            // background and setup flags in cases 5 and 6.
                            homeFragment.getPrefs().serviceAsked.set(true);
                            String appTag = CrashLoggingApplication.tag;
                            CoreHelper.getInstance().restartCore();
                            homeFragment.getHandler().postDelayed(new ActionRunnable(homeFragment, action, (byte) 1), 1000L);
                            break;
                        }
                        case 4:
                            homeFragment.permissionRequestTime = System.currentTimeMillis();
                            // Below API 33 there is no runtime notification permission to request,
                            // so only the request time is recorded.
                            if (Build.VERSION.SDK_INT >= 33) {
                                notificationLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            }
                            break;
                        case 5: {
                            // Unlike cases 2, 3 and 6, this case calls nothing on the core helper
                            // before its delayed follow-up tagged 2.
                            homeFragment.getPrefs().backgroundAsked.set(true);
                            homeFragment.getHandler().postDelayed(new ActionRunnable(homeFragment, action, (byte) 2), 1000L);
                            break;
                        }
                        case 6: {
                            homeFragment.getPrefs().setupAsked.set(true);
                            String appTag = CrashLoggingApplication.tag;
                            // The fragment recreates its telecom helper only when
                            // createTelecomHelper returns true. The follow-up tagged 3 is posted
                            // either way.
                            if (CoreHelper.getInstance().createTelecomHelper()) {
                                homeFragment.recreateTelecomHelper();
                            }
                            homeFragment.getHandler().postDelayed(new ActionRunnable(homeFragment, action, (byte) 3), 1000L);
                            break;
                        }
                        case 7: {
                            homeFragment.permissionRequestTime = System.currentTimeMillis();
                            ActivityResultLauncher callLauncher = homeFragment.appSettingsLauncher;
                            // These four permissions are requested on every version.
                            // READ_PHONE_NUMBERS is added from API 30 and USE_FULL_SCREEN_INTENT
                            // from API 29, so on API 30 the request holds six names, and on API 29
                            // it holds five.
                            ArrayList list = CollectionBuilders.arrayListOf(new String[]{"android.permission.READ_PHONE_STATE",
                                    "android.permission.MANAGE_OWN_CALLS",
                                    "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.VIBRATE"});
                            int sdk = Build.VERSION.SDK_INT;
                            if (sdk >= 30) {
                                list.add("android.permission.READ_PHONE_NUMBERS");
                            }
                            if (sdk >= 29) {
                                list.add("android.permission.USE_FULL_SCREEN_INTENT");
                            }
                            // toArray with an empty array returns a new String array sized to the
                            // list.
                            callLauncher.launch((String[]) list.toArray(new String[0]));
                            break;
                        }
                        case 8:
                            homeFragment.recreateTelecomHelper();
                            break;
                        case 9:
                            homeFragment.permissionRequestTime = System.currentTimeMillis();
                            if (Build.VERSION.SDK_INT >= 33) {
                                notificationLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            }
                            break;
                        case 10:
                            // The full-screen-intent settings screen exists only from API 34. On
                            // older versions this action does nothing except reset the selection.
                            if (Build.VERSION.SDK_INT >= 34) {
                                Intent intent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT");
                                String appTag = CrashLoggingApplication.tag;
                                String appPackage = CrashLoggingApplication.appPackage;
                                // A null package name throws the uninitialized-property exception
                                // instead of building the URI.
                                if (appPackage == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appPackage");
                                    throw null;
                                }
                                // The package URI points the settings screen at this app.
                                intent.setData(Uri.fromParts("package", appPackage, null));
                                homeFragment.startActivity(intent);
                            }
                            break;
                        case 11: {
                            BaseActivity activity = homeFragment.getToolbarHost();
                            if (activity != null) {
                                String appTag = CrashLoggingApplication.tag;
                                CoreHelper.getInstance().openSettings(activity);
                                break;
                            }
                            // Without a host activity the action is only logged as a warning, and
                            // the selection is still reset.
                            Logger.warn(logger, "  x: activity not available");
                            break;
                        }
                        case 12: {
                            BaseActivity activity = homeFragment.getToolbarHost();
                            if (activity != null) {
                                String appTag = CrashLoggingApplication.tag;
                                CoreHelper.getInstance().openPermissions(activity);
                                break;
                            }
                            Logger.warn(logger, "  x: activity not available");
                            break;
                        }
                        default:
                            // Any other ordinal goes to noWhenBranchMatched and returns null,
                            // without resetting the selection.
                            Errors.noWhenBranchMatched();
                            return null;
                    }
                    homeFragment.getViewModel().selectedCheckup.setValue(none);
                }
                return unit;
            }
        }
    }
}
