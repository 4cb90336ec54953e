/*
 * Implements kotlin's Lazy for view models and also serves as a view binding: each constructor
 * fills one group of fields and leaves the rest null. getValue builds the view model on its first
 * call from the three producers, then returns the cached instance, and isInitialized reports
 * whether that has happened. The binding constructors only store their views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import kotlin.Lazy;

/**
 * A view model made on first use from its class and the producers of its store, factory and creation extras.
 * Also the view binding of the cards list and of the full screen notice.
 */
public class ViewModelLazy implements Lazy {
    public Object viewModelClass;
    public Object storeProducer;
    public Object factoryProducer;
    public Object extrasProducer;
    /**
     * Set by the first successful getValue and never cleared.
     */
    private ViewModel cached;

    public View root;
    public View recyclerView;
    public View swipeRefresh;
    public View refreshLayout;
    public View textView;
    public View progressIndicator;
    public View bodyView;
    public View actionButton;
    public View iconView;
    public View titleView;

    public ViewModelLazy(Object viewModelClass, Object storeProducer, Object factoryProducer, Object extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    public ViewModelLazy(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textView, CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        // The swipe layout is kept under both names, so either field gives the same view.
        this.refreshLayout = swipeRefresh;
        this.textView = textView;
        this.progressIndicator = progressIndicator;
    }

    public ViewModelLazy(FrameLayout root, TextView bodyView, Button actionButton, ImageView iconView, TextView titleView) {
        this.root = root;
        this.bodyView = bodyView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    protected ViewModelLazy() { }

    @Override
    public Object getValue() {
        if (cached == null) {
            // If a producer throws, cached stays null, so the next call starts again from the
            // store.
            ViewModelStore store = (ViewModelStore) LazyValue.produce(storeProducer);
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) LazyValue.produce(factoryProducer);
            CreationExtras extras = (CreationExtras) LazyValue.produce(extrasProducer);
            // ViewModelProvider returns the store's existing model of that class or makes one with
            // the factory and extras, so lazies that share a store share the model.
            cached = new ViewModelProvider(store, factory, extras).get(javaClass(viewModelClass));
        }
        return cached;
    }

    @Override
    public boolean isInitialized() { return cached != null; }

    static Class javaClass(Object kotlinClass) {
        // Accepts the local KClass type, a Kotlin KClass or a plain Class; anything else throws
        // ClassCastException.
        if (kotlinClass instanceof KClass) return ((KClass) kotlinClass).jClass;
        if (kotlinClass instanceof kotlin.reflect.KClass) return kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass) kotlinClass);
        return (Class) kotlinClass;
    }
}
