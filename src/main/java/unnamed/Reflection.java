/*
 * All three methods do the same thing: each call wraps the class in a new KClass that is never
 * reused.
 */
package unnamed;

/** Kotlin class references of Java classes. */
public final class Reflection {
    public static KClass getOrCreateKotlinClass(Class jClass) { return new KClass(jClass); }

    public static KClass kotlinClass(Class jClass) { return new KClass(jClass); }

    public static KClass kotlinClassOf(Class jClass) { return new KClass(jClass); }
}
