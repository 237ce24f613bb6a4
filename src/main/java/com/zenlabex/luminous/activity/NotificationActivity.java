/*
 * Shows the user's notification history in a searchable list and keeps it in step with incoming
 * notification events. onCreate installs an empty adapter, shows the progress bar and disables the
 * search controls, then enqueues a Retrofit request whose response is copied into
 * NotificationEntity objects that replace the adapter. In parallel, stored notifications are
 * loaded on the disk executor, after which view-model event subscriptions are registered on the
 * main thread; those events append live notifications and toggle the empty view and controls. All
 * stored notifications are marked read in the background, and tapping an item routes by user role
 * to the dashboard or the invitations screen.
 */
package com.zenlabex.luminous.activity;

import android.app.NotificationManager;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.user.NotificationHistoryListResponseItem;
import com.mitalio.platform.model.user.Notifications;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.NotificationAdapter;
import com.zenlabex.luminous.callback.NotificationClickListener;
import com.zenlabex.luminous.databinding.ActivityNotificationBinding;
import com.zenlabex.luminous.popupmenus.FilterPopupMenu;
import com.zenlabex.luminous.popupmenus.listeners.FilterPopupMenuClicklistener;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.utils.RetrofitClient;
import com.zenlabex.luminous.viewmodel.DashboardViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity<ActivityNotificationBinding, BaseViewModel> implements NotificationClickListener {
    public static final String TAG = "NotificationActivity";

    /**
     * Activity-scoped view model; its list LiveData is observed in subscribeToViewModel.
     */
    private DashboardViewModel dashboardViewModel;
    /**
     * Written on the disk-executor thread in getAllNotification and only read on the main thread
     * after that task posts subscribeToViewModel.
     */
    private LiveData<List<NotificationEntity>> mBroadcastEvent;
    /**
     * Reassigned whenever the network response arrives, so the search listener, filter menu and
     * event handlers always act on the most recent adapter.
     */
    private NotificationAdapter mAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base view model must exist before subscribeToViewModel calls getViewModel, which
        // runs later on the main thread.
        createViewModel(new BaseViewModel(getApplication()), BaseViewModel.class);
        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.notification));
        // The sort and filter icons are hidden, so only the search view stays usable on this
        // screen.
        getViewDataBinding().searchLayout.imgShort.setVisibility(View.GONE);
        getViewDataBinding().searchLayout.imgFilter.setVisibility(View.GONE);
        // Tapping anywhere on the collapsed search view expands it, not only its icon.
        getViewDataBinding().searchLayout.searchView.setOnClickListener(v ->
                getViewDataBinding().searchLayout.searchView.setIconified(false));

        // An empty adapter is installed up front so that search filtering and live events have a
        // target before the network list arrives.
        mAdapter = new NotificationAdapter(this, new ArrayList<>(), this);
        getViewDataBinding().notificationRv.setAdapter(mAdapter);
        // The progress bar stays visible until the request succeeds or fails, and the controls
        // stay disabled until data or an empty-update event arrives.
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        setViewsEnable(false);
        getNotificationApi();
        setFilterAndSortingMenu();
        getAllNotification();
        setSupportActionBar(getViewDataBinding().toolbar);
        updateNotifications();
    }

    /**
     * Loads stored notifications on the disk executor so the database is not queried on the main
     * thread. Subscriptions start, on the main thread as observe requires, only if the DAO returned
     * a LiveData.
     */
    private void getAllNotification() {
        Runnable runnable = () -> {
            // The DAO call runs here on the disk thread, and observe is deferred to the main
            // thread by posting subscribeToViewModel.
            mBroadcastEvent = BaseApplication.getInstance().getDatabase().notificationsDao().loadNotifications();
            Log.d(TAG, "Fetch Notifications from database");
                if (mBroadcastEvent != null) {
                    BaseApplication.getInstance().getAppExecutors().mainThread().execute(this::subscribeToViewModel);
                }
        };
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(runnable);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void subscribeToViewModel() {
        // This observer only logs, so the list it receives is not shown on this screen.
        dashboardViewModel.arrayListMutableLiveData.observe(this, new Observer<ArrayList<Notifications>>() {
            @Override
            public void onChanged(ArrayList<Notifications> notificationsResponseModel) {
                Log.d("dashboardViewModel", "onChange");
            }
        });
        mBroadcastEvent.observe(this, notificationEntities -> notificationEntities.size());
        // The content is read without checking whether another observer already handled it, and
        // events with null content are ignored.
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject object = event.peekContent();
            if (object == null)
                return;
            Log.d(TAG, "Event receive " + object.getKey());
            switch (object.getKey()) {
                case EventCenter.NOTIFICATION:
                    Log.d(TAG, "Receive notification");
                    // The first element of the event's value array is cast to a
                    // NotificationEntity; it is appended to the adapter and unlocks the search
                    // controls.
                    NotificationEntity notification = (NotificationEntity) object.getValue()[0];
                    if (notification != null && mAdapter != null) {
                        mAdapter.addNotification(notification);
                        setViewsEnable(true);
                    }
                    break;
                case EventCenter.RESPONSE_GET_NOTIFICATION_SUCCESS:
                    getViewDataBinding().emptyView.setVisibility(View.GONE);
                    // Only the empty view is affected here; the entity is logged and not added to
                    // the list.
                    NotificationEntity notificationEntity = (NotificationEntity) object.getValue()[0];
                    Log.d("notificationEntity1", notificationEntity.getTitle());
                    break;

                // An empty result still re-enables the controls, so the user is not left with
                // disabled search after a load that found nothing.
                case EventCenter.NOTIFICATION_EMPTY_UPDATE:
                    getViewDataBinding().emptyView.setVisibility(View.VISIBLE);
                    setViewsEnable(true);
                    break;

                case EventCenter.NOTIFICATION_DATA_UPDATE:
                    getViewDataBinding().emptyView.setVisibility(View.GONE);
                    setViewsEnable(true);
                    break;
            }
        });
    }

    private void setNotificationAdapter(List<NotificationEntity> list) {
        // Only a non-empty list hides the empty view and enables the controls; a null or empty
        // list still replaces the adapter but leaves both as they were.
        if (list != null && list.size() > 0) {
            getViewDataBinding().emptyView.setVisibility(View.GONE);
            setViewsEnable(true);
        }
        Log.d(TAG,"set notification adapter");
        mAdapter = new NotificationAdapter(this, list, this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getViewDataBinding().notificationRv.getContext()
                , DividerItemDecoration.VERTICAL);
        getViewDataBinding().notificationRv.addItemDecoration(itemDecoration);
        getViewDataBinding().notificationRv.setAdapter(mAdapter);

    }

    /**
     * Marks stored notifications read in the database, then broadcasts UPDATE_NOTIFICATION_COUNT
     * with 0L so that the broadcast follows the database write.
     */
    private void updateNotifications() {
        final Runnable runnable = () -> {
            BaseApplication.getInstance().getDatabase().notificationsDao().updateNotifications();
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_NOTIFICATION_COUNT, 0L);
            Log.d(TAG,"Update Notification read into database");
        };
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(runnable);

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Opening this screen clears all of the app's notifications from the status bar; any
            // failure is only logged.
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancelAll();
        } catch (Exception e) {
            Log.e("", "onResume Notification" + e);
        }


        // The listener is reattached on every resume and always filters whichever adapter mAdapter
        // currently points to.
        getViewDataBinding().searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to the SearchView itself, because
                // filtering already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mAdapter != null)
                    mAdapter.getFilter().filter(newText);
                return false;
            }
        });


    }

    /**
     * Enables or disables the search button, the search view's clickability and the filter icon
     * together, so they never get out of step.
     */
    private void setViewsEnable(boolean enable) {
        if (enable) {
            getViewDataBinding().searchLayout.searchView.findViewById(R.id.search_button).setEnabled(true);
            getViewDataBinding().searchLayout.searchView.setClickable(true);
            getViewDataBinding().searchLayout.imgFilter.setEnabled(true);
        } else {
            getViewDataBinding().searchLayout.searchView.findViewById(R.id.search_button).setEnabled(false);
            getViewDataBinding().searchLayout.searchView.setClickable(false);
            getViewDataBinding().searchLayout.imgFilter.setEnabled(false);
        }

    }

    /**
     * Swaps the filter icon drawable between its active and normal states.
     */
    private void setFilterSelected(boolean enable) {
        if (enable) {
            getViewDataBinding().searchLayout.imgFilter.setImageResource(R.drawable.filter_active);
        } else {
            getViewDataBinding().searchLayout.imgFilter.setImageResource(R.drawable.filter);

        }
    }

    private void setFilterAndSortingMenu() {
        getViewDataBinding().searchLayout.imgFilter.setOnClickListener(v -> {
            // The icon shows as active while the popup is open and is reset on any selection or on
            // dismiss.
            setFilterSelected(true);
            FilterPopupMenu popupMenu = new FilterPopupMenu(this, v, new FilterPopupMenuClicklistener() {
                @Override
                public void onFilterMenuItemClick(int position) {
                    // Positions 0 to 3 map to fixed filter strings passed to the adapter's filter;
                    // any other position does nothing.
                    switch (position) {
                        case 0:
                            mAdapter.getFilter().filter("ALL PRODUCTS");
                            setFilterSelected(false);
                            break;
                        case 1:
                            mAdapter.getFilter().filter("PCU");
                            setFilterSelected(false);
                            break;
                        case 2:
                            mAdapter.getFilter().filter("GTI");
                            setFilterSelected(false);
                            break;
                        case 3:
                            mAdapter.getFilter().filter("SOLARVERTERPRO");
                            setFilterSelected(false);
                            break;
                    }
                }

                @Override
                public void onFilterMenuDismiss() {
                    setFilterSelected(false);
                }
            });
            popupMenu.show();
        });
    }

    @Override
    public void onNotificationClicked(NotificationEntity notificationEntity) {
        // System integrators resolve the product through SiProductManager; every other role uses
        // ProductManager, unless the message contains "invite".
        if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
            Product product = SiProductManager.getInstance().getCurrentSelectedSiProduct(notificationEntity.getProductId());
            // A product id with no matching product shows the not-associated dialog instead of
            // navigating.
            if (product == null) {
                DialogUtils.productNotAssociatedDialog(this).show();
            } else {
                SiProductManager.getInstance().setCurrentlySelectedProduct(product);
                startActivity(DashboardActivity.createIntent(this));
            }
        } else {
            // Invitation messages open the invitations screen and finish this one, so back does
            // not return here.
            if (notificationEntity.getMessage() !=null && notificationEntity.getMessage().contains("invite")) {
                startActivity(InvitationsActivity.createIntent(this));
                finish();
            } else {
                Product product = ProductManager.getInstance().getConsumerProductById(notificationEntity.getProductId());
                if (product == null) {
                    DialogUtils.productNotAssociatedDialog(this).show();
                } else {
                    ProductManager.getInstance().setCurrentViewProduct(product);
                    startActivity(DashboardActivity.createIntent(this));
                    // The OPEN_NOTIFICATION_SCREEN broadcast is sent only on the consumer path,
                    // after the dashboard has been started.
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.OPEN_NOTIFICATION_SCREEN);
                }
            }
        }
    }

    private void getNotificationApi() {

        // The user id is passed both as the first and the third argument, with the authorization
        // token in between.
        RetrofitClient.getInstance().getMyApi().getNotificationHistoryWithResponseBody(
                UserManager.getInstance().getUserId(),
                UserManager.getInstance().getAuthorizationToken(), UserManager.getInstance().getUserId()).enqueue(new Callback<ArrayList<NotificationHistoryListResponseItem>>() {
            @Override
            public void onResponse(Call<ArrayList<NotificationHistoryListResponseItem>> call, Response<ArrayList<NotificationHistoryListResponseItem>> response) {
                Log.d("NewRes", response.body() != null ? response.body().toString() : "null");

                // The progress bar is hidden even when the body is null, in which case the empty
                // initial adapter stays in place.
                getViewDataBinding().progress.setVisibility(View.GONE);
                if (response.body() != null) {
                    Log.d(TAG + "Response", new Gson().toJson(response.body()));

                    ArrayList<NotificationEntity> notificationEntityArrayList = new ArrayList<>();
                    NotificationEntity notification;

                    // Each response item's data object supplies title, product id, blocking flag,
                    // state, timestamp and body; the body becomes the entity's message.
                    for (int i = 0; i < response.body().size(); i++) {
                        notification = new NotificationEntity();
                        notification.setTitle(response.body().get(i).getData().getTitle());
                        notification.setProductId(response.body().get(i).getData().getProductId());
                        notification.setBlocking(response.body().get(i).getData().isBlocking());
                        notification.setState(response.body().get(i).getData().getState());
                        notification.setDateMilliSec(response.body().get(i).getData().getTimestamp());
                        notification.setMessage(response.body().get(i).getData().getBody());
                        notificationEntityArrayList.add(notification);
                    }
                    setNotificationAdapter(notificationEntityArrayList);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<NotificationHistoryListResponseItem>> call, Throwable t) {
                t.getStackTrace();

                Log.d(TAG,Arrays.toString(t.getStackTrace()));
                // On failure only the progress bar is hidden; the controls stay disabled unless a
                // later event enables them.
                getViewDataBinding().progress.setVisibility(View.GONE);
            }
        });
    }

}
