/*
 * Wraps raw certificate bytes as a KnownSignature, adding no behaviour.
 */
package unnamed;

/** The certificate of an installed package. */
public final class SignatureBytes extends KnownSignature {
    public SignatureBytes(byte[] bytes) { super(bytes); }
}
