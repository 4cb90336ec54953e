/*
 * Implementors receive the current value together with the value the animation ends at.
 */
package unnamed;

/** Receives animated progress. */
public interface ProgressTarget {
    void applyProgress(float value, float endValue);
}
