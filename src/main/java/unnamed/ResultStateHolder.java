/*
 * A ViewModel exposing one LiveData state, backed by a MutableLiveData created empty together with
 * the model.
 */
package unnamed;

public final class ResultStateHolder extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.LiveData state;

    public ResultStateHolder() {
        this.state = new androidx.lifecycle.MutableLiveData();
    }
}
