/*
 * One shared Logger, built once when the class loads, under the name Photo.
 */
package unnamed;

/** Logger of the contact photo loading. */
public final class PhotoLoader {
    public static final Logger log = new Logger("Photo", (byte) 15);
}
