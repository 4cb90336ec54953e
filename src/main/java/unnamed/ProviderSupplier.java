/*
 * Supplies one of three values from the owner fragment's data source, chosen by the kind byte:
 * kind 0 gives the initial state, kind 1 the current state, and any other value the default
 * factory.
 */
package unnamed;

public final class ProviderSupplier implements Provider {

    public final byte kind;
    public final BaseCallFragment owner;

    public ProviderSupplier(BaseCallFragment owner2, byte kind2) {
        this.kind = kind2;
        this.owner = owner2;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        BaseFragment fragment = this.owner;
        switch (kind) {
            case 0:
                return fragment.getDataSource().getInitialState();
            case 1:
                return fragment.getDataSource().getCurrentState();
            default:
                androidx.lifecycle.ViewModelProvider.Factory state = fragment.getDataSource().getDefaultState();
                // getClass throws if the data source returned a null factory.
                state.getClass();
                return state;
        }
    }
}
