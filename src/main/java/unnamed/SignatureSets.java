/*
 * Process-wide, mutable certificate registries. Arrays compare by identity, so contains on these
 * lists finds only the same byte[] object, not an array with equal contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Certificates the signature verifier trusts; empty until registered. */
public final class SignatureSets {
    public static final List<byte[]> restrictedCertificates = new ArrayList<>();
    public static final List<byte[]> trustedCertificates = new ArrayList<>();
    public static KnownSignature[] knownSignatures = new KnownSignature[0];
}
