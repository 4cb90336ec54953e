/*
 * Extends ViewModelLazy with five view fields; one constructor forwards the lazy arguments, the
 * other only stores views.
 */
package unnamed;

import android.view.View;

/** A lazily made view model (see ViewModelLazy); also the login form binding: root and views a to e. */
public final class am0 extends ViewModelLazy {
    public View a;
    public View b;
    public View c;
    public View d;
    public View e;

    public am0(Object viewModelClass, Object storeProducer, Object factoryProducer, Object extrasProducer) {
        super(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public am0(View root, View a, View b, View c, View d, View e) {
        // root is inherited; this constructor runs ViewModelLazy's no-argument constructor.
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
