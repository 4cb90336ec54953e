/*
 * Both constructors do nothing, so the two build identical objects.
 */
package unnamed;

/** Companion object of the constant holders; the int argument is the unused constructor marker. */
public final class Companion {
    public Companion() {
    }

    public Companion(int marker) {
    }
}
