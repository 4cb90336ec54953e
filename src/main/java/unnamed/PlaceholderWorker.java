/*
 * Declares no members of its own, so it behaves as BaseWorker does.
 */
package unnamed;

public final class PlaceholderWorker extends BaseWorker {

}
