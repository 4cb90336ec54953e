/*
 * Final ViewModelLazy subclass that forwards its four producers to the parent unchanged.
 */
package unnamed;

/** A lazily made view model (see ViewModelLazy). */
public final class LazyViewModel extends ViewModelLazy {
    public LazyViewModel(Object viewModelClass, Object storeProducer, Object factoryProducer, Object extrasProducer) {
        super(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
