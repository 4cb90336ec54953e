/*
 * Final subclass of BaseWorker that declares no members of its own.
 */
package unnamed;

public final class DefaultWorkerImpl extends BaseWorker {
}
