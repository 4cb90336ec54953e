/*
 * A Logger subclass that can also hold views, a builder and key, and an action-mode callback. The
 * two action-mode methods forward to delegate when it is set, and otherwise to listener.
 */
package unnamed;

import android.view.Menu;
import android.view.View;
import androidx.appcompat.view.ActionMode;

/** App logger; also a two-view binding (root, content) and a named API descriptor (name, builder, key). */
public class Logger3 extends AppLogger {
    public View root;
    public View content;
    public View faqList;
    public Object builder;
    public Object key;
    public Object listener;
    public Object delegate;
    public Object choreographer;

    public Logger3(String tag, byte kind) { super(tag, kind); }

    public Logger3(View root, View content, byte kind) {
        super(null, kind);
        this.root = root;
        this.content = content;
        // faqList is the same view as content.
        this.faqList = content;
    }

    public Logger3(String name, Object builder, Object key) {
        // The name becomes the tag, and kind is 0.
        super(name, (byte) 0);
        this.builder = builder;
        this.key = key;
    }

    public void onDestroyActionMode(Object mode) {
        // delegate takes precedence even when it is not a callback; in that case nothing runs,
        // even if listener is one.
        Object callback = delegate != null ? delegate : listener;
        if (callback instanceof ActionMode.Callback) ((ActionMode.Callback) callback).onDestroyActionMode((ActionMode) mode);
    }

    public void onDestroyMode(Object mode) { onDestroyActionMode(mode); }

    public boolean onPrepareActionMode(Object mode, Object menu) {
        Object callback = delegate != null ? delegate : listener;
        // Returns false when no callback applies. mode must be an ActionMode and menu a Menu, or
        // the casts throw.
        return callback instanceof ActionMode.Callback && ((ActionMode.Callback) callback).onPrepareActionMode((ActionMode) mode, (Menu) menu);
    }

    public boolean onPrepareMode(Object mode, Object menu) { return onPrepareActionMode(mode, menu); }
}
