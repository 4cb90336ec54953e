/*
 * One Random instance for the whole process, created at class load.
 */
package unnamed;

import java.util.Random;

/** Shared random source. */
public final class Limits {
    public static final Random generator = new Random();
}
