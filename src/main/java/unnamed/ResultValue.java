package unnamed;

/** Second part of a ResultPair. */
public interface ResultValue {
}
