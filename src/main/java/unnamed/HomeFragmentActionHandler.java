package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;

import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;

/**
 * Kind 0 handles a CompletionState and any other kind handles a HomeAction; both paths return
 * Unit.
 */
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
                        : HomeFragmentSwitchMaps.$SwitchMap$unnamed$CompletionState[checkupState.ordinal()]) == 2) {
                    // Removing before posting leaves a single pending update, so repeated states
                    // within 100 ms lead to one run.
                    homeFragment.getHandler().removeCallbacks(update);
                    homeFragment.getHandler().postDelayed(update, 100L);
                    // The flag is cleared before the request, so a pending checkup is requested
                    // only once.
                    if (homeFragment.checkupPending) {
                        homeFragment.checkupPending = false;
                        homeFragment.getViewModel().requestCheckup("home:need", CheckupType.Unknown);
                    }
                }
                return unit;
            default: {
                PermissionLauncher notificationLauncher = homeFragment.notificationPermissionLauncher;
                Logger logger = homeFragment.logger;
                HomeAction action = (HomeAction) obj;
                HomeAction none = HomeAction.None;
                // None is ignored entirely and does not reset pendingAction.
                if (action != none) {
                    Logger.debug(logger, "doAction: " + action);
                    // Branches follow HomeAction ordinals, so reordering its constants changes
                    // which branch runs. Case 0 does nothing but still resets pendingAction.
                    switch (action.ordinal()) {
                        case 0:
                            break;
                        case 1: {
                            Intent intent = new Intent(homeFragment.requireContext(), LoginActivity.class);
                            homeFragment.loginLauncher.launch(intent);
                            break;
                        }
                        case 2: {
                            // reading the field makes sure AppInfo is initialized
                            String appTag = AppInfo.tag;
                            Core.getInstance().restartService();
                            // Cases 2, 3, 5 and 6 each post ActionRecheck 1000 ms later with their
                            // own byte, 0 to 3.
                            homeFragment.getHandler().postDelayed(new ActionRecheck(homeFragment, action, (byte) 0), 1000L);
                            break;
                        }
                        case 3: {
                            // The asked flag is set before reconnecting, so it stays set even if
                            // reconnect throws.
                            homeFragment.getSettings().serviceAsked.set(true);
                            String appTag = AppInfo.tag;
                            Core.getInstance().getConnection().reconnect();
                            homeFragment.getHandler().postDelayed(new ActionRecheck(homeFragment, action, (byte) 1), 1000L);
                            break;
                        }
                        case 4:
                            // The request time is recorded even below API 33, where no prompt is
                            // shown. Case 9 does the same.
                            homeFragment.notificationRequestTime = System.currentTimeMillis();
                            if (Build.VERSION.SDK_INT >= 33) {
                                notificationLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            }
                            break;
                        case 5: {
                            homeFragment.getSettings().backgroundAsked.set(true);
                            homeFragment.getHandler().postDelayed(new ActionRecheck(homeFragment, action, (byte) 2), 1000L);
                            break;
                        }
                        case 6: {
                            homeFragment.getSettings().setupAsked.set(true);
                            String appTag = AppInfo.tag;
                            if (Core.getInstance().needsSetup()) {
                                homeFragment.requestSetup();
                            }
                            homeFragment.getHandler().postDelayed(new ActionRecheck(homeFragment, action, (byte) 3), 1000L);
                            break;
                        }
                        case 7: {
                            homeFragment.callPermissionRequestTime = System.currentTimeMillis();
                            PermissionLauncher callLauncher = homeFragment.callPermissionsLauncher;
                            // Four base permissions; API 30 and up adds READ_PHONE_NUMBERS and API
                            // 29 and up adds USE_FULL_SCREEN_INTENT, so API 30 asks for six.
                            ArrayList list = Lists.arrayListOf(new String[]{"android.permission.READ_PHONE_STATE",
                                    "android.permission.MANAGE_OWN_CALLS",
                                    "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.VIBRATE"});
                            int sdk = Build.VERSION.SDK_INT;
                            if (sdk >= 30) {
                                list.add("android.permission.READ_PHONE_NUMBERS");
                            }
                            if (sdk >= 29) {
                                list.add("android.permission.USE_FULL_SCREEN_INTENT");
                            }
                            callLauncher.launch((String[]) list.toArray(new String[0]));
                            break;
                        }
                        case 8:
                            homeFragment.requestSetup();
                            break;
                        case 9:
                            homeFragment.notificationRequestTime = System.currentTimeMillis();
                            if (Build.VERSION.SDK_INT >= 33) {
                                notificationLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            }
                            break;
                        case 10:
                            // Below API 34 this action does nothing but still clears
                            // pendingAction.
                            if (Build.VERSION.SDK_INT >= 34) {
                                Intent intent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT");
                                String appTag = AppInfo.tag;
                                String appPackage = AppInfo.appPackage;
                                // appPackage must be set before this action runs; a null throws
                                // UninitializedPropertyAccessException.
                                if (appPackage == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appPackage");
                                    throw null;
                                }
                                intent.setData(Uri.fromParts("package", appPackage, null));
                                homeFragment.startActivity(intent);
                            }
                            break;
                        case 11: {
                            // Without a host activity only a warning is logged, and pendingAction
                            // is still reset.
                            HostActivity activity = homeFragment.getHostActivity();
                            if (activity != null) {
                                String appTag = AppInfo.tag;
                                Core.getInstance().openSettings(activity);
                                break;
                            }
                            Logger.warn(logger, "  x: activity not available");
                            break;
                        }
                        case 12: {
                            HostActivity activity = homeFragment.getHostActivity();
                            if (activity != null) {
                                String appTag = AppInfo.tag;
                                Core.getInstance().openPermissions(activity);
                                break;
                            }
                            Logger.warn(logger, "  x: activity not available");
                            break;
                        }
                        default:
                            // Any ordinal not listed above lands here and never reaches the
                            // pendingAction reset.
                            Errors.noWhenBranchMatched();
                            return null;
                    }
                    // Every handled action resets pendingAction to None, including those that did
                    // nothing on the current API level.
                    homeFragment.getViewModel().pendingAction.setValue(none);
                }
                return unit;
            }
        }
    }
}
