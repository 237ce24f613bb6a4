/*
 * Stand-in for androidx.navigation.NavDestination (androidx.navigation, which no registry here
 * serves): one node of a navigation graph read from res/navigation, with its id, label, fragment
 * class name, actions and default arguments.
 */
package androidx.navigation;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

public class NavDestination {
    private final NavGraph mParent;
    int mId;
    CharSequence mLabel;
    String mClassName;
    final Bundle mDefaultArguments = new Bundle();
    private final SparseArray<NavAction> mActions = new SparseArray<>();

    NavDestination(@Nullable NavGraph parent) {
        mParent = parent;
    }

    public int getId() {
        return mId;
    }

    @Nullable
    public CharSequence getLabel() {
        return mLabel;
    }

    @Nullable
    public NavGraph getParent() {
        return mParent;
    }

    void putAction(int actionId, NavAction action) {
        mActions.put(actionId, action);
    }

    /** The action with this id on this destination or, failing that, on an enclosing graph. */
    @Nullable
    NavAction getAction(int actionId) {
        NavAction action = mActions.get(actionId);
        if (action == null && mParent != null) {
            return mParent.getAction(actionId);
        }
        return action;
    }

    /** An <action>: where it leads and what it pops first. */
    static final class NavAction {
        int destinationId;
        int popUpTo;
        boolean popUpToInclusive;
        boolean launchSingleTop;
    }
}
