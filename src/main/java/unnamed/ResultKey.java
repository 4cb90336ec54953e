package unnamed;

/** First part of a ResultPair. */
public interface ResultKey {
}
