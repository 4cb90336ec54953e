/*
 * Wraps a Java class as a minimal class reference whose identity is that Java class.
 */
package unnamed;

/** A Kotlin class reference: its Java class. */
public class KClass {
    public final Class jClass;

    public KClass(Class jClass) { this.jClass = jClass; }

    public kotlin.reflect.KClass toKotlin() { return kotlin.jvm.JvmClassMappingKt.getKotlinClass(jClass); }

    /**
     * Class objects compare by identity, so the same name loaded by two class loaders is unequal.
     */
    @Override
    public boolean equals(Object o) { return o instanceof KClass && ((KClass) o).jClass == jClass; }

    @Override
    public int hashCode() { return jClass.hashCode(); }

    @Override
    public String toString() { return jClass.toString() + " (Kotlin reflection is not available)"; }
}
