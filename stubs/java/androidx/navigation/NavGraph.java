/*
 * Stand-in for androidx.navigation.NavGraph (androidx.navigation, which no registry here serves):
 * a <navigation> element, a destination holding other destinations and a start destination.
 */
package androidx.navigation;

import android.util.SparseArray;

import androidx.annotation.Nullable;

public class NavGraph extends NavDestination {
    int mStartDestId;
    private final SparseArray<NavDestination> mNodes = new SparseArray<>();

    NavGraph(@Nullable NavGraph parent) {
        super(parent);
    }

    public int getStartDestination() {
        return mStartDestId;
    }

    void addDestination(NavDestination node) {
        mNodes.put(node.getId(), node);
    }

    /** The destination with this id here or in a nested graph; this graph itself for its own id. */
    @Nullable
    public NavDestination findNode(int resId) {
        if (resId == getId()) {
            return this;
        }
        NavDestination node = mNodes.get(resId);
        for (int i = 0; node == null && i < mNodes.size(); i++) {
            if (mNodes.valueAt(i) instanceof NavGraph) {
                node = ((NavGraph) mNodes.valueAt(i)).findNode(resId);
            }
        }
        return node;
    }
}
