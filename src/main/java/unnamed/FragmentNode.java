/*
 * createView inflates layoutId into container without attaching it, so the caller adds the view; a
 * layoutId of 0 yields null. childManager is final and is created with the node.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment: its view, its content layout and the manager of its child fragments. */
public class FragmentNode {
    public View view;
    public int layoutId;
    public final FragmentStackManager childManager = new FragmentStackManager();

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    public final FragmentStackManager getChildManager() {
        return childManager;
    }
}
