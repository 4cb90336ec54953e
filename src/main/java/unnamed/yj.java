/*
 * A reflective class handle that wraps a Java class and adds no members of its own.
 */
package unnamed;

/** KClass under its obfuscated name, as e51.a returns it. */
public final class yj extends KClass {
    public yj(Class jClass) {
        super(jClass);
    }
}
