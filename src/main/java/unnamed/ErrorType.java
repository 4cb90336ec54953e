/*
 * Two constants; their declaration order fixes ordinals 0 and 1.
 */
package unnamed;

public enum ErrorType {
    OMICRON_EARLY_FEATURE_ACCESS,
    DEVICE_ID_ERROR
}
