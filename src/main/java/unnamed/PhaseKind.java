/*
 * Each constant carries a fixed label string, and entries is built from values(), which lists
 * constants in declaration order, so labels run from 0 for Default up to 4 for FullHd.
 */
package unnamed;

/** Video size presets; label is the number the media page stores as selectedResolution. */
public enum PhaseKind {
    Default("0"), Cif("1"), Vga("2"), Hd("3"), FullHd("4");

    public static final ResolutionValues entries = new ResolutionValues(values());
    public final String label;

    PhaseKind(String label) { this.label = label; }
}
