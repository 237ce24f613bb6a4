/*
 * Stand-in for androidx.navigation.fragment.NavHostFragment (androidx.navigation, which no
 * registry here serves), built on the support library's Fragment. Placed in a layout as
 * <fragment android:name="androidx.navigation.fragment.NavHostFragment" android:id="..."
 * app:navGraph="@navigation/x" app:defaultNavHost="true"/>, it reads the graph, shows the start
 * destination in its own container and keeps the back stack in its child fragment manager.
 */
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class NavHostFragment extends Fragment {
    private static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";
    private static final String KEY_DEFAULT_NAV_HOST = "android-support-nav:fragment:defaultHost";
    private static final String KEY_CONTAINER_ID = "android-support-nav:fragment:containerId";
    private static final String KEY_NAV_CONTROLLER_STATE = "android-support-nav:fragment:navControllerState";

    private int mGraphId;
    private boolean mDefaultNavHost;
    private int mContainerId;
    private NavController mNavController;

    /** Reads app:navGraph and app:defaultNavHost; attributes are matched by name only. */
    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("navGraph".equals(name)) {
                mGraphId = attrs.getAttributeResourceValue(i, 0);
            } else if ("defaultNavHost".equals(name)) {
                mDefaultNavHost = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle navState = null;
        if (savedInstanceState != null) {
            // A restored fragment is created before its layout is inflated again.
            mGraphId = savedInstanceState.getInt(KEY_GRAPH_ID, mGraphId);
            mDefaultNavHost = savedInstanceState.getBoolean(KEY_DEFAULT_NAV_HOST, mDefaultNavHost);
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID);
            navState = savedInstanceState.getBundle(KEY_NAV_CONTROLLER_STATE);
        }
        if (mContainerId == 0) {
            // The fragment manager gives this fragment's view the fragment's id, so the container
            // is that view itself.
            mContainerId = getId() != 0 ? getId() : View.generateViewId();
        }
        mNavController = new NavController(requireContext(), getChildFragmentManager(), mContainerId);
        mNavController.restoreState(navState);
        if (mDefaultNavHost) {
            // The activity's back press then pops this host's back stack first.
            requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commitAllowingStateLoss();
        }
        if (mGraphId != 0) {
            mNavController.setGraph(mGraphId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(mContainerId);
        Navigation.setViewNavController(frameLayout, mNavController);
        return frameLayout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_GRAPH_ID, mGraphId);
        outState.putBoolean(KEY_DEFAULT_NAV_HOST, mDefaultNavHost);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
        Bundle navState = mNavController.saveState();
        if (navState != null) {
            outState.putBundle(KEY_NAV_CONTROLLER_STATE, navState);
        }
    }
}
