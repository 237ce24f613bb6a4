/*
 * Stand-in for androidx.navigation.ui.NavigationUI (androidx.navigation, which no registry here
 * serves), for the support library's NavigationView and DrawerLayout.
 */
package androidx.navigation.ui;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public final class NavigationUI {
    private NavigationUI() {
    }

    /** On the graph's start destination opens the drawer; elsewhere navigates up. */
    public static boolean navigateUp(@Nullable DrawerLayout drawerLayout, @NonNull NavController navController) {
        NavDestination current = navController.getCurrentDestination();
        if (drawerLayout != null && current != null
                && current.getId() == findStartDestination(navController.getGraph()).getId()) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return navController.navigateUp();
    }

    /**
     * A selected menu item navigates to the destination with the item's id (back to the start
     * destination first) and closes the drawer around the view; the item of the current
     * destination is kept checked.
     */
    public static void setupWithNavController(@NonNull final NavigationView navigationView,
            @NonNull final NavController navController) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                boolean handled = onNavDestinationSelected(item, navController);
                ViewParent parent = navigationView.getParent();
                if (handled && parent instanceof DrawerLayout) {
                    ((DrawerLayout) parent).closeDrawer(navigationView);
                }
                return handled;
            }
        });
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination,
                    @Nullable Bundle arguments) {
                Menu menu = navigationView.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    item.setChecked(matchDestination(destination, item.getItemId()));
                }
            }
        });
    }

    private static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        if (navController.getGraph().findNode(item.getItemId()) == null) {
            return false;
        }
        NavDestination current = navController.getCurrentDestination();
        // Selecting the item of the current destination changes nothing here, while the library
        // navigates again with launchSingleTop; the library also pops to the start destination
        // through NavOptions instead of a separate popBackStack.
        if (current != null && current.getId() == item.getItemId()) {
            return true;
        }
        navController.popBackStack(findStartDestination(navController.getGraph()).getId(), false);
        navController.navigate(item.getItemId());
        return true;
    }

    private static boolean matchDestination(NavDestination destination, int id) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == id) {
                return true;
            }
        }
        return false;
    }

    private static NavDestination findStartDestination(NavGraph graph) {
        NavDestination node = graph;
        while (node instanceof NavGraph) {
            NavDestination start = ((NavGraph) node).findNode(((NavGraph) node).getStartDestination());
            if (start == null || start == node) {
                break;
            }
            node = start;
        }
        return node;
    }
}
