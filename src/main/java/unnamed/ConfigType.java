/*
 * TYPE_7 is a single shared instance with no fields.
 */
package unnamed;

/** A configuration kind; TYPE_7 is the shared default. */
public final class ConfigType {
    public static final ConfigType TYPE_7 = new ConfigType();
}
