package unnamed;

/** Lock held by mu0.b across its suspension. */
public interface ze0 {
}
