/*
 * Three outcomes of a fetch, with ordinals 0 to 2 in declaration order.
 */
package unnamed;

public enum FetchStatus {
    SUCCESS,
    NOT_MODIFIED,
    ERROR
}
