/*
 * Stand-in for androidx.navigation.NavController (androidx.navigation, which no registry here
 * serves). It holds the graph a NavHostFragment read from res/navigation and a back stack of
 * destinations, and shows each destination's fragment in the host's container with support-library
 * fragment transactions: the bottom entry replaces the container, every later one is also put on
 * the fragment manager's back stack, so popping a destination restores the fragment below it.
 */
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavController {
    private static final String KEY_BACK_STACK_IDS = "android-support-nav:controller:backStackIds";
    private static final String KEY_BACK_STACK_ARGS = "android-support-nav:controller:backStackArgs";
    private static final String BACK_STACK_NAME_PREFIX = "nav:";

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private final List<OnDestinationChangedListener> mListeners = new CopyOnWriteArrayList<>();
    private final ArrayList<BackStackEntry> mBackStack = new ArrayList<>();
    private NavGraph mGraph;
    private int[] mBackStackIdsToRestore;
    private Parcelable[] mBackStackArgsToRestore;
    /** Fragment back stack size last seen, and how many of its pops this controller asked for. */
    private int mFragmentManagerCount;
    private int mOwnPopsPending;

    /** Destinations are shown as fragments in containerId, managed by fragmentManager. */
    public NavController(@NonNull Context context, @NonNull FragmentManager fragmentManager, int containerId) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        mFragmentManagerCount = fragmentManager.getBackStackEntryCount();
        // A back press the fragment manager handles itself (primary navigation fragment) pops
        // fragment transactions this controller did not ask for; drop their destinations too.
        mFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                int count = mFragmentManager.getBackStackEntryCount();
                int popped = Math.max(0, mFragmentManagerCount - count);
                int own = Math.min(popped, mOwnPopsPending);
                mOwnPopsPending -= own;
                mFragmentManagerCount = count;
                if (popped > own) {
                    for (int i = popped - own; i > 0 && mBackStack.size() > 1; i--) {
                        mBackStack.remove(mBackStack.size() - 1);
                    }
                    dispatchDestinationChanged();
                }
            }
        });
    }

    /** Reads the graph and shows its start destination (or the restored back stack). */
    public void setGraph(int graphResId) {
        mGraph = NavInflater.inflate(mContext, graphResId);
        if (mBackStackIdsToRestore != null) {
            // The fragment manager restores the fragments themselves.
            for (int i = 0; i < mBackStackIdsToRestore.length; i++) {
                NavDestination node = mGraph.findNode(mBackStackIdsToRestore[i]);
                if (node == null) {
                    throw new IllegalStateException("unknown destination during restore: " + resourceName(mBackStackIdsToRestore[i]));
                }
                mBackStack.add(new BackStackEntry(node, (Bundle) mBackStackArgsToRestore[i]));
            }
            mBackStackIdsToRestore = null;
            mBackStackArgsToRestore = null;
            dispatchDestinationChanged();
        } else if (mBackStack.isEmpty()) {
            navigate(mGraph.getId());
        }
    }

    @NonNull
    public NavGraph getGraph() {
        if (mGraph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return mGraph;
    }

    @Nullable
    public NavDestination getCurrentDestination() {
        return mBackStack.isEmpty() ? null : mBackStack.get(mBackStack.size() - 1).destination;
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(@NonNull NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    /**
     * resId is an action of the current destination (or of a graph around it) or a destination of
     * the graph; a nested graph stands for its start destination.
     */
    public void navigate(int resId, @Nullable Bundle args) {
        NavDestination current = mBackStack.isEmpty() ? mGraph : getCurrentDestination();
        if (current == null) {
            throw new IllegalStateException("no current navigation node");
        }
        int destId = resId;
        NavDestination.NavAction action = current.getAction(resId);
        if (action != null) {
            destId = action.destinationId;
            if (action.popUpTo != 0) {
                popBackStackInternal(action.popUpTo, action.popUpToInclusive);
            }
            if (destId == 0) {
                dispatchDestinationChanged();
                return;
            }
        }
        NavDestination node = mGraph.findNode(destId);
        while (node instanceof NavGraph) {
            NavGraph graph = (NavGraph) node;
            node = graph.findNode(graph.getStartDestination());
            if (node == graph) {
                node = null;
            }
        }
        if (node == null) {
            throw new IllegalArgumentException("navigation destination " + resourceName(destId)
                    + " is unknown to this NavController");
        }
        Bundle merged = new Bundle(node.mDefaultArguments);
        if (args != null) {
            merged.putAll(args);
        }
        if (action != null && action.launchSingleTop && getCurrentDestination() == node) {
            mBackStack.get(mBackStack.size() - 1).args = merged;
        } else {
            show(node, merged);
        }
        dispatchDestinationChanged();
    }

    private void show(NavDestination node, Bundle args) {
        if (node.mClassName == null) {
            throw new IllegalStateException("destination " + resourceName(node.getId()) + " has no class name");
        }
        Fragment fragment = Fragment.instantiate(mContext, node.mClassName, args);
        android.support.v4.app.FragmentTransaction transaction =
                mFragmentManager.beginTransaction().replace(mContainerId, fragment);
        if (!mBackStack.isEmpty()) {
            transaction.addToBackStack(BACK_STACK_NAME_PREFIX + mBackStack.size());
        }
        mBackStack.add(new BackStackEntry(node, args));
        transaction.commitAllowingStateLoss();
        try {
            mFragmentManager.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // Called from inside a transaction of this manager: it runs when that one ends.
        }
    }

    /** Pops the current destination. */
    public boolean popBackStack() {
        NavDestination current = getCurrentDestination();
        return current != null && popBackStack(current.getId(), true);
    }

    /** Pops down to the topmost destination with this id (a graph id: to that graph's first entry). */
    public boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = popBackStackInternal(destinationId, inclusive);
        if (popped) {
            dispatchDestinationChanged();
        }
        return popped;
    }

    private boolean popBackStackInternal(int destinationId, boolean inclusive) {
        int popFrom = -1;
        for (int i = mBackStack.size() - 1; i >= 0; i--) {
            NavDestination destination = mBackStack.get(i).destination;
            if (destination.getId() == destinationId) {
                popFrom = inclusive ? i : i + 1;
                break;
            }
            if (matches(destination, destinationId)) {
                // Inside that graph: keep going down to its first entry; the graph itself stays.
                popFrom = i;
            } else if (popFrom >= 0) {
                break;
            }
        }
        if (popFrom < 0 || popFrom >= mBackStack.size()) {
            return false;
        }
        // The bottom entry has no fragment transaction of its own to pop; its fragment stays
        // until the next destination replaces it.
        int transactions = mBackStack.size() - Math.max(popFrom, 1);
        while (mBackStack.size() > popFrom) {
            mBackStack.remove(mBackStack.size() - 1);
        }
        String name = BACK_STACK_NAME_PREFIX + Math.max(popFrom, 1);
        if (transactions > 0) {
            mOwnPopsPending += transactions;
            // As in the library, the pop runs with the manager's next transactions, so the
            // fragment that asked for it keeps its view (and can still navigate) until then.
            try {
                mFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException stateSaved) {
                // After onSaveInstanceState the fragments cannot change any more.
                mOwnPopsPending -= transactions;
            }
        }
        return true;
    }

    private static boolean matches(NavDestination destination, int id) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /** Pops the current destination unless it is the only one. */
    public boolean navigateUp() {
        return mBackStack.size() > 1 && popBackStack();
    }

    public void addOnDestinationChangedListener(@NonNull OnDestinationChangedListener listener) {
        mListeners.add(listener);
        if (!mBackStack.isEmpty()) {
            BackStackEntry top = mBackStack.get(mBackStack.size() - 1);
            listener.onDestinationChanged(this, top.destination, top.args);
        }
    }

    private void dispatchDestinationChanged() {
        if (mBackStack.isEmpty()) {
            return;
        }
        BackStackEntry top = mBackStack.get(mBackStack.size() - 1);
        for (OnDestinationChangedListener listener : mListeners) {
            listener.onDestinationChanged(this, top.destination, top.args);
        }
    }

    @Nullable
    public Bundle saveState() {
        if (mGraph == null) {
            return null;
        }
        Bundle state = new Bundle();
        int[] ids = new int[mBackStack.size()];
        Parcelable[] args = new Parcelable[mBackStack.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = mBackStack.get(i).destination.getId();
            args[i] = mBackStack.get(i).args;
        }
        state.putIntArray(KEY_BACK_STACK_IDS, ids);
        state.putParcelableArray(KEY_BACK_STACK_ARGS, args);
        return state;
    }

    /** Takes a saveState() bundle before setGraph; setGraph then rebuilds that back stack. */
    public void restoreState(@Nullable Bundle navState) {
        if (navState == null) {
            return;
        }
        mBackStackIdsToRestore = navState.getIntArray(KEY_BACK_STACK_IDS);
        mBackStackArgsToRestore = navState.getParcelableArray(KEY_BACK_STACK_ARGS);
    }

    private String resourceName(int id) {
        try {
            return mContext.getResources().getResourceName(id);
        } catch (RuntimeException notFound) {
            return Integer.toString(id);
        }
    }

    public interface OnDestinationChangedListener {
        void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination,
                @Nullable Bundle arguments);
    }

    private static final class BackStackEntry {
        final NavDestination destination;
        Bundle args;

        BackStackEntry(NavDestination destination, Bundle args) {
            this.destination = destination;
            this.args = args;
        }
    }
}
