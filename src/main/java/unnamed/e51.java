/*
 * Each call wraps the class in a new yj; nothing is cached.
 */
package unnamed;

/** Kotlin class references of Java classes (see Reflection). */
public final class e51 {
    public static yj a(Class jClass) { return new yj(jClass); }
}
