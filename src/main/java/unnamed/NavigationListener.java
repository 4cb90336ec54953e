/*
 * Single-method listener given the source and target NavigationView and an animate flag.
 */
package unnamed;

import com.google.android.material.navigation.NavigationView;

/** Told when navigation moves from one navigation view to another. */
public interface NavigationListener {
    void onNavigate(NavigationView from, NavigationView to, boolean animate);
}
