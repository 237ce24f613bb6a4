/*
 * Stand-in for androidx.navigation.Navigation (androidx.navigation, which no registry here
 * serves): finds the NavController of a NavHostFragment from a view inside it.
 */
package androidx.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.WeakHashMap;

public final class Navigation {
    /** Host view -> its controller (the library keeps it in a view tag). */
    private static final Map<View, NavController> sControllers = new WeakHashMap<>();

    private Navigation() {
    }

    /** The controller of the NavHostFragment whose view (or a view inside it) has this id. */
    @NonNull
    public static NavController findNavController(@NonNull Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        NavController navController = findViewNavController(view);
        if (navController == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + viewId);
        }
        return navController;
    }

    /** The controller of the closest NavHostFragment around this view. */
    @NonNull
    public static NavController findNavController(@NonNull View view) {
        NavController navController = findViewNavController(view);
        if (navController == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return navController;
    }

    public static void setViewNavController(@NonNull View view, @Nullable NavController controller) {
        synchronized (sControllers) {
            sControllers.put(view, controller);
        }
    }

    @Nullable
    private static NavController findViewNavController(View view) {
        synchronized (sControllers) {
            while (view != null) {
                NavController controller = sControllers.get(view);
                if (controller != null) {
                    return controller;
                }
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        }
        return null;
    }
}
