/*
 * Holds a target and a kind; only toString depends on kind.
 */
package unnamed;

/** Small classes merged into one, picked by kind: 9 is a named marker object. */
public final class Options {
    public final Object target;
    public final byte kind;

    public Options(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                // Kind 9 wraps the target in angle brackets: target "X" gives "<X>". Other kinds
                // use Object's class-and-hash text.
                return "<" + this.target + ">";
            default:
                return super.toString();
        }
    }
}
