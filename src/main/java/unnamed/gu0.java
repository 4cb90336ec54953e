package unnamed;

/** Flow read by mu0.b across its suspension. */
public interface gu0 {
}
