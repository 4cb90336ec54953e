/*
 * Names a field for encoding; equals is not overridden, so two descriptors with the same name are
 * still unequal and comparison is by identity, as with the shared KEY and VALUE constants.
 */
package unnamed;

/** Names a field of an encoded object. */
public final class FieldDescriptor {
    public static final FieldDescriptor KEY = of("key");
    public static final FieldDescriptor VALUE = of("value");
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + "}";
    }
}
