/*
 * Single-constant enum; Refresh is the only reason that can be reported.
 */
package unnamed;

/** Why the notices could not be refreshed. */
public enum NoticeError {
    Refresh
}
