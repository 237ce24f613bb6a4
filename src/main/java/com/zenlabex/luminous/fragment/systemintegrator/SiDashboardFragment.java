/*
 * Shows a system-integrator dashboard: a list of products plus totals for installed and online
 * products, installed capacity and power generation. On view creation it builds its view model,
 * subscribes to the view model's event LiveData and fills a RecyclerView from the product list
 * cached in SiProductManager. requestTotalSiProducts asks the view model for all products and for
 * stats. The results come back as events: product events re-read the cached list through
 * refreshSiProductAdapter, and stats events fill the totals block. A fixed 9-second timer hides
 * the progress indicator whether or not the requests have finished.
 */
package com.zenlabex.luminous.fragment.systemintegrator;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.mitalio.platform.model.systemintegrator.SiProductModel;
import com.mitalio.platform.model.systemintegrator.SiStats;
import com.mitalio.platform.view.SpannableUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;
import com.zenlabex.luminous.adapter.systemintegrator.SiDashboardProductAdapter;
import com.zenlabex.luminous.callback.systemintegrator.SiDashboardProductClickCallback;
import com.zenlabex.luminous.databinding.FragmentSysIntDashboardBinding;
import com.zenlabex.luminous.viewmodel.SysIntDashboardViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class SiDashboardFragment extends BaseFragment<FragmentSysIntDashboardBinding, SysIntDashboardViewModel> implements  SiDashboardProductClickCallback {
    /**
     * Passed to the adapter at construction and refilled in place with clear and addAll, never
     * replaced, so the adapter is told of changes through notifyDataSetChanged.
     */
    private ArrayList<SiProductModel> mSiProductsList = new ArrayList<>();
    private SiDashboardProductAdapter mAdapter;
    private static final String TAG = "SiDashboardFragment";

    /**
     * Built during field initialisation, so it posts to the looper of the thread that creates the
     * fragment; onDestroy removes refreshDashboard from it.
     */
    private Handler mHandler = new Handler();


    /**
     * Re-requests both the product list and the stats when run.
     */
    private Runnable refreshDashboard = () -> {
        requestTotalSiProducts();
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sys_int_dashboard;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onProgressVisibility(boolean isVisible, int type) {

    }



    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // init reads getViewDataBinding(), so it runs only after super.onCreateView and before the
        // root view is returned.
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        // requireNonNull throws NullPointerException if the fragment is not attached to an
        // activity at this point.
        Application mApplication = Objects.requireNonNull(getActivity()).getApplication();
        // Must come before subscribeToLiveData and setSiProductAdapter, because both reach
        // getViewModel(); the adapter path does so through setData.
        createViewModel(new SysIntDashboardViewModel(mApplication), SysIntDashboardViewModel.class);
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        subscribeToLiveData();
        // Also fills the list from the manager's cache straight away, so cached products show
        // before any request answers.
        setSiProductAdapter();

        Context context = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        getViewDataBinding().recyclerSiProduct.setLayoutManager(linearLayoutManager);
        // The progress made visible above is hidden by the timer, not by any response event.
        hideLoder();
    }

    private void hideLoder() {
        Timer timer = new Timer();
        TimerTask hourlyTask = new TimerTask () {
            @Override
            public void run () {
                // TimerTask runs on the Timer's own background thread, so the view change is
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getViewDataBinding().progress.setVisibility(View.GONE);
                    }
                });
            }
        };

        // hide the progress once, 9 seconds from now
        timer.schedule (hourlyTask, 9000L);
    }

    /**
     * The adapter must exist before refreshSiProductAdapter runs, since that method calls
     * notifyDataSetChanged on mAdapter.
     */
    private void setSiProductAdapter() {
        mAdapter = new SiDashboardProductAdapter(getContext(), mSiProductsList, SiDashboardFragment.this);
        getViewDataBinding().recyclerSiProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().recyclerSiProduct.setAdapter(mAdapter);
        refreshSiProductAdapter();
    }

    /**
     * Every product success event funnels here, and the data comes from the manager singleton, not
     * from the event payload.
     */
    private void refreshSiProductAdapter() {
        ArrayList<SiProductModel> models = SiProductManager.getInstance().getSiProductsList();
        Log.d(TAG, "sI Product Models List :" + ((models != null) ? " not null" : "null"));
        // A null or empty list shows the empty view and leaves mSiProductsList and the counters as
        // they were.
        if (models != null && models.size() > 0) {
            mSiProductsList.clear();
            mSiProductsList.addAll(models);
            getViewDataBinding().emptyView.setVisibility(View.GONE);
            getViewDataBinding().recyclerSiProduct.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            // The counters are refreshed only when a non-empty list was loaded.
            setData();
        } else {
            getViewDataBinding().emptyView.setVisibility(View.VISIBLE);
            getViewDataBinding().recyclerSiProduct.setVisibility(View.GONE);
        }
    }

    private void setData() {
        Log.d(TAG, "Set default data to ui+ SIDashboardFragment111");
        Log.d(TAG, String.valueOf(getViewModel().getInstalledSiProductCount()));
        getViewDataBinding().txtTotalInstalledProcuctCount.setText(String.valueOf(getViewModel().getInstalledSiProductCount()));
        getViewDataBinding().txtTotalOnlineProcuctCount.setText(String.valueOf(getViewModel().getOnlineSiProductCount()));
        // The percentage goes through the battery_value format string, and the percentage suffix
        // is appended as a separate span.
        setValuesUsingSpannable2(getViewDataBinding().txtOnlineProductPercentage, String.format(getString(R.string.battery_value), getViewModel().getOnlineProductPercentage()), getString(R.string.percentage));
        getViewDataBinding().onlineProgress.setProgress(Float.valueOf(getViewModel().getOnlineProductPercentage()));


    }

    /**
     * Both pieces are coloured white and differ only in the last setSpanColor argument (1f and
     * 0.8f); the empty string between them adds no separator.
     */
    private void setValuesUsingSpannable2(TextView textView, String string1, String string2) {
        textView.setText(
                TextUtils.concat(

                        SpannableUtils.setSpanColor(string1,
                                ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white), 1f),
                        "",
                        SpannableUtils.setSpanColor(string2, ContextCompat.getColor(getContext(), R.color.white), 0.8f)
                )
        );
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Index 1 is the second menu item; this throws IndexOutOfBoundsException if the menu holds
        // fewer than two items.
        menu.getItem(1).setVisible(true);
    }

    /**
     * Refresh action: shows the progress and fetches the data again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item is consumed here by returning true; every other item goes to the
        // superclass.
        if (item.getItemId() == R.id.action_refresh) {
            getViewDataBinding().progress.setVisibility(View.VISIBLE);
            requestTotalSiProducts();
            // Each click schedules a new Timer, so the progress is hidden 9 seconds after that
            // click.
            hideLoder();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call the fragment does not receive onPrepareOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    /**
     * Fetch all SI products and the dashboard stats.
     */
    private void requestTotalSiProducts() {
        // The two requests are independent, and their results arrive as separate events.
        getViewModel().requestAllSiProducts();
        getViewModel().getSystemIntegratorStats();
    }

    /**
     * Subscribe To Live Data.
     */
    private void subscribeToLiveData() {
        // The fragment itself is the LifecycleOwner, so the observer is active between the
        // fragment's start and stop and is removed when the fragment is destroyed.
        getViewModel().getLiveDataEvent().observe(this, event ->
        {
          Log.d(TAG, "subscribed to live data");
            EventObject eventObject = event.peekContent();
            // Events that carry no EventObject are ignored.
            if (eventObject == null) return;
            int key = eventObject.getKey();
            // Every product success case re-reads the whole cached list, while product failures
            // only log, so the last list shown stays on screen.
            switch (key) {

                // online products loaded
                case EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_SUCCESS:
                    Log.d(TAG, " Get All Online Si product success");
                    refreshSiProductAdapter();
                    break;

                // online products failed
                case EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_FAIL:
                    Log.d(TAG, " Get All Online Si product fail");

                    break;

                // all products loaded
                case EventCenter.RESPONSE_GET_ALL_SI_PRODUCT_SUCCESS:
                    Log.d(TAG, "Get All Si Products Success.");
                    refreshSiProductAdapter();
                    break;

                // products failed
                case EventCenter.RESPONSE_GET_PRODUCTS_FAIL:
                    Log.d(TAG, "Get Si Products failed.");
                    break;

                // notification received
                case EventCenter.NOTIFICATION_REFRESH_DASHBOARD:
                    // Element 0 of the value array is cast to NotificationEntity; its content
                    // serves only as a null check before refetching.
                    NotificationEntity siNotification = (NotificationEntity) eventObject.getValue()[0];
                    if (siNotification != null) {
                        requestTotalSiProducts();
                    }
                    break;

                // faulty products failed
                case EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_FAIL:
                    Log.d(TAG, " Get All Faulty Si product fail");
                    break;

                // faulty products loaded
                case EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_SUCCESS:
                    Log.d(TAG, " Get All Faulty Si product success");
                    refreshSiProductAdapter();
                    break;

                // stats failed
                case EventCenter.RESPONSE_GET_SYSTEM_INTEGRATOR_STATS_ERROR:
                    // On a stats error the whole totals block is hidden, not set to placeholder
                    // values.
                    getViewDataBinding().llTotalCalculation.setVisibility(View.GONE);
                    break;


                // stats loaded
                case EventCenter.RESPONSE_GET_SYSTEM_INTEGRATOR_STATS_SUCCESS:
                    // A success event with a null payload hides the totals block, the same as an
                    // error.
                    SiStats siStats = (SiStats) eventObject.getValue()[0];
                    if (siStats != null) {
                        refreshTotalCapacityGeneration(siStats);
                        getViewDataBinding().llTotalCalculation.setVisibility(View.VISIBLE);

                    } else {
                        getViewDataBinding().llTotalCalculation.setVisibility(View.GONE);
                    }
                    break;
            }

        });
    }

    private void refreshTotalCapacityGeneration(SiStats siStats) {
        // Capacity and generation are handled independently: each falls back to the na string when
        // it is missing or its value does not parse.
        if (siStats.getTotalCapacity() == null) {
            getViewDataBinding().txtInstalledCapacity.setText(getString(R.string.na));
        } else {
            try {
                // For example, value "250" with unit "KVA" shows the number formatted by
                // decimal_pattern_1 followed by "kVA", and a unit such as "MW" passes through
                // unchanged.
                Double capacity = Double.parseDouble(siStats.getTotalCapacity().getValue());
                DecimalFormat df1 = new DecimalFormat(getString(R.string.decimal_pattern_1));
                getViewDataBinding().txtInstalledCapacity.setText(String.format("%s %s",
                        df1.format(capacity),
                        siStats.getTotalCapacity().getUnit().equals("KVA") ? "kVA" : siStats.getTotalCapacity().getUnit()));
            } catch (NumberFormatException e) {
                Log.e(TAG, "NumberFormatException");
                getViewDataBinding().txtInstalledCapacity.setText(getString(R.string.na));
            }
        }

        if (siStats.getTotalPowerGeneration() == null) {
            getViewDataBinding().txtTotalGeneration.setText(getString(R.string.na));
        } else {
            try {
                // A unit of "KVA" is replaced by "kWh", and any other unit is shown as received.
                Double generation = Double.parseDouble(siStats.getTotalPowerGeneration().getValue());
                DecimalFormat df1 = new DecimalFormat(getString(R.string.decimal_pattern_1));
                getViewDataBinding().txtTotalGeneration.setText(String.format("%s %s",
                        df1.format(generation),
                        siStats.getTotalPowerGeneration().getUnit().equals("KVA") ? "kWh" : siStats.getTotalPowerGeneration().getUnit()));
            } catch (NumberFormatException e) {
                Log.e(TAG, "NumberFormatException");
                getViewDataBinding().txtTotalGeneration.setText(getString(R.string.na));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending posts of refreshDashboard so that it cannot run after the fragment
            // is destroyed.
            mHandler.removeCallbacks(refreshDashboard);
        }
    }

    /**
     * The cast requires the host activity to be SystemIntegratorDashboardActivity; any other host
     * throws ClassCastException.
     */
    @Override
    public void onSystemIntegratorProcuctClick(SiProductModel siProductModel) {
        ((SystemIntegratorDashboardActivity) Objects.requireNonNull(getActivity())).launchTotalSiProductFragment(siProductModel.getCategory());
    }

    /**
     * Opens the same product screen with the fixed category "ALL PRODUCTS" instead of one
     * product's category.
     */
    public void onSystemIntegratorStatClick() {
        ((SystemIntegratorDashboardActivity) Objects.requireNonNull(getActivity())).launchTotalSiProductFragment("ALL PRODUCTS");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stats are requested again on every resume, but the product list is not, so it keeps its
        // cached contents.
        getViewModel().getSystemIntegratorStats();
    }


}
