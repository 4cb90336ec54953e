/*
 * Five states in a fixed order; reordering them shifts the ordinals other code matches.
 */
package unnamed;

/** The backend's state as the last status call saw it; ServerStatusCallback matches ordinals 2 (Online) and 4 (Inconsistency). */
public enum ConnectionState {
    Unknown, Checking, Online, Error, Inconsistency
}
