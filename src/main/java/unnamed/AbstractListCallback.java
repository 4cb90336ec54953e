package unnamed;

/** Base of the callbacks that follow a list. */
public abstract class AbstractListCallback {
}
