/*
 * Keep this order, because the screens switch on ordinals and reordering changes which remedy
 * runs.
 */
package unnamed;

/** What a check-up row's button asks the screen to do; CheckupFragment and HomeFragment switch on the ordinal. */
public enum CheckupAction {
    None, Login, RestartCore, Reconnect, NotificationPermission, Recheck, TelecomSetup, CallPermissions,
    PhoneAccount, NotificationPermission2, FullScreenIntent, CheckPermissions, RequestPermissions
}
