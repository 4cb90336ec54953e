/*
 * A Runnable that makes sure the core exists, passing a fixed label and false; kind plays no part.
 */
package unnamed;

/** Makes sure the core exists before the Huawei push is handled. */
public final class EmptyTask implements Runnable {
    public final byte kind;

    public EmptyTask(byte kind) { this.kind = kind; }

    @Override
    public void run() { CoreHelper.ensureCoreExists("huawei push", false); }
}
