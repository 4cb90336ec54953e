package unnamed;

/** A pair of values (first, second). */
public final class xy0 {
    public final Object first;
    public final Object second;

    public xy0(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() { return "(" + first + ", " + second + ")"; }
}
