/*
 * Holds the main screen's views with their concrete types, so callers need no casts: the drawer
 * layout, a constraint-layout root, the toolbar, the bottom navigation and the navigation view.
 * All are set once in the constructor and never change.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/** View binding of the main screen: drawer, content root, toolbar, bottom navigation, drawer menu. */
public final class MainBinding {
    public final DrawerLayout drawer;
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final BottomNavigationView bottom;
    public final NavigationView navigation;

    public MainBinding(DrawerLayout drawer, ConstraintLayout root, Toolbar toolbar, BottomNavigationView bottom, NavigationView navigation) {
        this.drawer = drawer;
        this.root = root;
        this.toolbar = toolbar;
        this.bottom = bottom;
        this.navigation = navigation;
    }
}
