/*
 * Adds no members to BaseWorker.
 */
package unnamed;

public final class DefaultScope extends BaseWorker {
}
