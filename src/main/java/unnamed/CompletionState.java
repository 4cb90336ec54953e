/*
 * Three status values, in ordinal order None, InProgress, AllCompleted.
 */
package unnamed;

public enum CompletionState {
    None,
    InProgress,
    AllCompleted
}
