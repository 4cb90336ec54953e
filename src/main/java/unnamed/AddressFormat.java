/*
 * A fixed constant the call screen reads to choose how it displays an address.
 */
package unnamed;

/** How the call screen shows an address: 0 the user part alone (AddressUtils.normalize). */
public final class AddressFormat {
    public static final int mode = 0;
}
