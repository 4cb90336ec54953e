package unnamed;

/** The Disposable a SingleListener receives on subscription. */
public interface Disposer extends Disposable {
}
