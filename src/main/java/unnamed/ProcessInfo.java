/*
 * Small mutable holder whose kind byte decides toString. Kind 0, set by the two-int constructor,
 * prints uid and pid; kind 1 and other kinds use the default text.
 */
package unnamed;

import android.view.View;

public final class ProcessInfo {
    public final byte kind;
    public int uid;
    public int pid;

    public ProcessInfo(byte b) {
        this.kind = b;
    }

    public ProcessInfo(int uid, int pid) {
        this.kind = 0;
        this.uid = uid;
        this.pid = pid;
    }

    /**
     * Copies the item view's left and top coordinates into uid and pid.
     */
    public void updateFromView(BaseViewHolder baseViewHolder) {
        View view = baseViewHolder.itemView;
        this.uid = view.getLeft();
        this.pid = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "uid = " + this.uid + ", pid = " + this.pid;
            default:
                return super.toString();
        }
    }

    public ProcessInfo(int uid) {
        this.kind = 1;
        this.uid = uid;
    }
}
