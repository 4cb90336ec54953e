/*
 * Keep this order, because ordinals decide which checks stop a run on error.
 */
package unnamed;

/** The connection check-up's checks; ordinals 1 (online) to 4 (account) end a run on error. */
public enum CheckupType {
    Unknown, OnlineStatus, AvailabilityStatus, CoreStatus, AccountStatus, ServiceStatus, TelecomStatus, PermissionsStatus
}
