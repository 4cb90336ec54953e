package unnamed;

/** Makes the items that BoundItem binds to their parameters. */
public interface ItemFactory {
}
