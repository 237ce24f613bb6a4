/*
 * Runs the main post-login screen, where a drawer and a bottom navigation bar both drive one
 * NavController and the drawer also lists the user's own and guest products. onCreate registers a
 * connectivity receiver and init wires the view model, navigation and first data requests; view
 * model events then rebuild the device menu, update the current product and broadcast
 * UPDATE_DEVICE through DataRepository. Shared state is the selected menu id, the selected device
 * menu id, the blocking-alert flag and the selected flag of the header's product selector, which
 * switches the drawer between its device list and its app menu. While a battery test runs,
 * navigation and back go through a confirmation dialog first.
 */
package com.zenlabex.luminous.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.deviceprovisoning.IOTDeviceProvisioningManager;
import com.mitalio.platform.enums.ProductCategory;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.AppExecutors;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.manager.OfflineManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.utils.NetworkUtils;
import com.mitalio.platform.utils.ViewUtils;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.LuminousApplication;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityDashboardBinding;
import com.zenlabex.luminous.receiver.ConnectivityReceiver;
import com.zenlabex.luminous.viewmodel.DashboardViewModel;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One listener handles both drawer and bottom bar selections, because both views call
 * onNavigationItemSelected. Connectivity callbacks arrive through networkAvailable and
 * networkUnavailable once onCreate has registered the receiver.
 */
public class DashboardActivity extends BaseActivity<ActivityDashboardBinding, DashboardViewModel>
        implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener,
        ConnectivityReceiver.NetworkStateReceiverListener {

    public static final String TAG = DashboardActivity.class.getSimpleName();
    /**
     * Ids of the disabled header rows that createDevicesMenu and createGuestUserDevicesMenu put
     * above each device list. Product ids start at 100 and 500, so these never match a product
     * row, and the default navigation branch skips them.
     */
    private static int IGNORED_MENU_ID_MY_DEVICE = 5000;
    private static int IGNORED_MENU_ID_OTHER_DEVICE = 5001;

    /**
     * Id of the last drawer or bottom destination. It makes a repeat selection only close the
     * drawer, and it is re-checked after menus are rebuilt; 0 means no item should be re-checked,
     * as set when the notification screen opens.
     */
    private int mSelectedMenuId;
    /**
     * Menu id of the current product's row in the device list, 0 until one is known. Own products
     * use 100 and up and guest products 500 and up.
     */
    private int mSelectedDeviceMenuId;
    /**
     * Shared receiver instance; this activity adds itself as a listener in onCreate and removes
     * itself in onDestroy.
     */
    private ConnectivityReceiver mConnectivityReceiver;


    public static Intent createIntent(Context context) {
        return new Intent(context, DashboardActivity.class);
    }

    private NavController navController;

    /**
     * Cached result of the blocking-alert check; when true, dashboard navigation goes to the alert
     * fragment and the bottom bar gets the error background.
     */
    private boolean isAlertActive = false;

    @Override
    public int getBindingVariable() {
        // Returns 0, so the base class gets no data binding variable id from this screen.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before init, so connectivity callbacks can reach
        // networkAvailable while the first product requests are still in flight; onDestroy undoes
        // both steps.
        mConnectivityReceiver = ConnectivityReceiver.getInstance();
        mConnectivityReceiver.addListener(this);
        this.registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        init();
    }

    /**
     * The order matters. The view model must exist before subscribeToViewModel observes it, and
     * the drawer and bottom bar must be wired before setProduct and checkAlert set checked items
     * and header text. Data is requested only after the observer is in place, so the response
     * events are not lost.
     */
    private void init() {
        Log.d(TAG, "Initialized Dashboard Activity");
        createViewModel(new DashboardViewModel(getApplication()), DashboardViewModel.class);
        subscribeToViewModel();
        setNavigationDrawer();
        setBottomNavigation();
        mSelectedMenuId = R.id.nav_dashboard;
        setProduct();
        getViewModel().requestProducts();
        getViewModel().requestGuestUserProducts();
        getViewModel().requestNotificationSettings();
        getViewModel().refreshDeviceToken();
        checkAlert();
        setNotificationsCount(NotificationManager.getInstance().getUnreadMessageCount());
        updateUserInfo();
        setVersionName();
    }


    private void setVersionName() {
        try {
            // Reads this app's own package info; the footer shows the version name with "v"
            // prefixed. NameNotFoundException is only logged, which leaves the footer text
            // unchanged.
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            TypeFaceTextView mVersion = (TypeFaceTextView) getViewDataBinding().navViewContainer.findViewById(R.id.footer_item);
            mVersion.setText(String.format("%s%s","v", versionName));
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    private boolean checkAlert() {
        // Always returns false, so the `!checkAlert()` tests in handleNavigationProductMenu and
        // setOtherUserProductAtTop always go on to broadcast UPDATE_DEVICE. Besides refreshing
        // isAlertActive, it checks the dashboard item in the drawer.
        isAlertActive = NotificationManager.getInstance().isBlockingAlertExists();
        getViewDataBinding().navView.setCheckedItem(R.id.nav_dashboard);
        // setSelectedItemId dispatches to this activity's bottom bar listener, so this line runs
        // the bottom_nav_dashboard branch of onNavigationItemSelected. That branch re-reads the
        // alert state and navigates to the alert fragment or to the product's dashboard.
        getViewDataBinding().appBar.contentMain.bottomNavView.setSelectedItemId(R.id.bottom_nav_dashboard);
        // A red-tinted selector marks the bottom bar while a blocking alert exists; the plain
        // selector is restored elsewhere when the user moves to another tab.
        getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(isAlertActive ? R.drawable.theme_selector_error : R.drawable.theme_selector);
        return false;
    }

    private void setNavigationDrawer() {
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The drawer toggle is tied to the toolbar, and syncState puts the hamburger icon in step
        // with the drawer's current state. setNavigationIcon then replaces it with the app's own
        // menu icon.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, getViewDataBinding().drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        getViewDataBinding().drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // setupWithNavController installs its own item listener, so the next line must run after
        // it; that way this activity's listener replaces NavigationUI's and all drawer clicks
        // reach onNavigationItemSelected.
        NavigationUI.setupWithNavController(getViewDataBinding().navView, navController);
        getViewDataBinding().navView.setNavigationItemSelectedListener(this);
        getViewDataBinding().navView.getMenu().findItem(R.id.nav_dashboard).setChecked(true);
    }

    private void setBottomNavigation() {
        getViewDataBinding().appBar.contentMain.bottomNavView.setOnNavigationItemSelectedListener(this);
        ViewUtils.addCustomFontToNavigationViewItem(this, getViewDataBinding().appBar.contentMain.bottomNavView.getMenu());
        // Item index 2 of the bottom bar stays hidden until showBatteryTab finds that the current
        // product supports the battery check. The same index is the system-info tab checked for
        // non-Zelio products when the notification screen opens.
        getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(2).setVisible(false);
    }


    private void setProduct() {
        // For a system integrator the drawer toggle becomes a back arrow that finishes the
        // activity. The product chosen in the integrator's own product list becomes the one
        // ProductManager shows.
        if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
            setBackButtonNavigation();
            ProductManager.getInstance().setCurrentSiViewProduct(SiProductManager.getInstance().getCurrentlySelectedProduct());
        }
        ArrayList<Product> products = getViewModel().getProducts();
        // With no own products the header's product selector is hidden, and guest products, if any
        // arrive, make it visible again in createGuestUserDevicesMenu.
        if (products != null && products.size() > 0) {
            String productName = getViewModel().getCurrentProduct().getNameOfSystem();
            Log.d(TAG, "Current Selected Product : " + productName);
            createDevicesMenu();
            setCurrentProduct(productName);
        } else {
            getViewDataBinding().navView.getHeaderView(0).findViewById(R.id.select_product).setVisibility(View.GONE);
        }
    }

    public void setBackButtonNavigation() {
        setToolbarAsBackButton(v -> finish());
    }

    /**
     * Replaces the drawer toggle with a back icon and the given click handler; if the layout has
     * no toolbar, nothing changes.
     */
    protected void setToolbarAsBackButton(View.OnClickListener backListener) {
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.drawable.back);
            toolbar.setNavigationOnClickListener(backListener);
        }
    }


    private void setNotificationsCount(long notificationsCount) {
        // The badge is the action view attached to the notifications drawer item; without one the
        // count is dropped.
        TextView view = (TextView) getViewDataBinding().navView.getMenu().findItem(R.id.nav_notifications)
                .getActionView();
        if (view == null) {
            return;
        }
        // A count of zero clears the badge text and any other count is shown bold in the accent
        // colour, so opening notifications with setNotificationsCount(0) removes the badge.
        if (notificationsCount == 0) {
            view.setText("");
        } else {
            Log.d(TAG, "Notification Count is " + notificationsCount);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTypeface(null, Typeface.BOLD);
            view.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            view.setText(String.valueOf(notificationsCount));
        }
    }

    /**
     * Called each time the current product changes or the menus are rebuilt: it updates the header
     * name, re-checks the last selected destination if it is still in the menu, and refreshes the
     * battery tab. It also stops the device provisioning client; an IOException from stopping is
     * only logged.
     */
    private void setCurrentProduct(String productName) {
        ((TextView) getViewDataBinding().navView.getHeaderView(0).findViewById(R.id.select_product)).setText(productName);
        if (getViewDataBinding().navView.getMenu().findItem(mSelectedMenuId) != null)
            getViewDataBinding().navView.getMenu().findItem(mSelectedMenuId).setChecked(true);
        showBatteryTab();
        try {
            IOTDeviceProvisioningManager.getInstance().stopClient();
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    private void showBatteryTab() {
        Product product = ProductManager.getInstance().getCurrentProduct();
        // With no current product the battery tab keeps its previous visibility.
        if (product != null) {
            getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(2).
                    setVisible(product.isBatteryHealthCheckupAvailableOrNot());
        }
    }

    private void updateUserInfo() {
        // Starts a profile refresh, then reads the stored user on the disk executor and posts the
        // name to the main thread, because views may only be touched there. A null user leaves the
        // header name as it was.
        DataRepository.getInstance()
                .getUserProfile(UserManager.getInstance().getUserId(), UserManager.getInstance().getAuthorizationToken());
        AppExecutors executors = LuminousApplication.getInstance().getAppExecutors();
        executors.diskIO().execute(() -> {
            UserEntity entity = UserManager.getInstance().getUser();
            if (entity != null) {
                Log.d(TAG, "Set User Name :  " + entity.getName());
                executors.mainThread().execute(() ->
                        ((TextView) getViewDataBinding().navView.getHeaderView(0).findViewById(R.id.user_name)).setText(entity.getName()));
            }
        });
    }

    private void subscribeToViewModel() {
        // Every view model event comes through here as an EventObject keyed by an EventCenter
        // constant; a null payload is ignored.
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObject = event.peekContent();
            if (eventObject == null) {
                return;
            }
            Log.d(TAG, "Event receive :  " + eventObject.getKey());
            switch (eventObject.getKey()) {
                case EventCenter.NO_INTERNET:
                    Log.d(TAG, "Internet connection not found.");
                    // The event alone does not show the snackbar; it appears only if the device
                    // really has no network at that moment.
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    }
                    break;

                case EventCenter.RESPONSE_UNAUTHORISED:
                    Log.d(TAG, "Auth Token Expire ");
                    // An expired token clears the session and goes back to login, the same way the
                    // logout dialog's confirm button does.
                    logoutFromApp();
                    break;

                case EventCenter.RESPONSE_ADD_PRODUCT_SUCCESS:
                    Log.d(TAG, "Add product success");
                    // After any product add, update, delete or selection change, the drawer list
                    // is rebuilt and UPDATE_DEVICE is broadcast so that other screens reload the
                    // current device.
                    createDevicesMenu();
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.product_added_success), Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.CHNAGE_CURRENT_SELECT_PRODUCT:
                    Log.d(TAG, "Product Selection  changed");
                    createDevicesMenu();
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
                    break;

                case EventCenter.RESPONSE_ADD_PRODUCT_FAIL:
                    Log.d(TAG, "Add Product failed ");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.RESPONSE_DELETE_PRODUCT_SUCCESS:
                    Log.d(TAG, "Delete Product success");
                    createDevicesMenu();
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
                    break;

                case EventCenter.RESPONSE_DELETE_PRODUCT_FAIL:
                    Log.d(TAG, "Delete Product failed");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_GET_PRODUCT_SUCCESS:
                    Log.d(TAG, "Get Product success ");
                    break;

                case EventCenter.RESPONSE_GET_PRODUCT_FAIL:
                    Log.d(TAG, " Get product Fail");
                    break;

                case EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS:
                    Log.d(TAG, "Update Product success ");
                    createDevicesMenu();
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
                    break;

                case EventCenter.RESPONSE_UPDATE_PRODUCT_FAIL:
                    Log.d(TAG, "Update Product Failed + 352 ");
                    break;

                case EventCenter.UPDATE_NOTIFICATION_COUNT:
                    Log.d(TAG, "update Notification count");
                    // The count travels as the first element of the event's value array and must
                    // be a Long, because the cast is unchecked.
                    setNotificationsCount((Long) eventObject.getValue()[0]);
                    break;

                case EventCenter.RESPONSE_GET_PRODUCTS_SUCCESS:
                    Log.d(TAG, "Get Products Success.");
                    createDevicesMenu();
                    // After products load, the menu is rebuilt and the current product name
                    // applied, and then checkAlert moves the bottom bar to the dashboard tab,
                    // which navigates to the alert or the dashboard for that product.
                    setCurrentProduct(getViewModel().getCurrentProduct().getNameOfSystem());
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
                    checkAlert();
                    break;
                case EventCenter.RESPONSE_GET_PRODUCTS_FAIL:
                    Log.d(TAG, "Get Products failed.");
                    // Retries at once: each failure event issues the same request again.
                    getViewModel().requestProducts();
                    break;

                case EventCenter.RESPONSE_GET_GUEST_USER_PRODUCTS_SUCCESS:
                    Log.d(TAG, "Get Guest User Products Success.");
                    createDevicesMenu();
                    ArrayList<Product> products = ProductManager.getInstance().getProducts();
                    // A user with no own products gets the first guest product as current;
                    // otherwise the own product already selected stays current.
                    if (products == null || products.size() == 0) {
                        setOtherUserProductAtTop();
                        setCurrentProduct(getViewModel().getCurrentProduct().getNameOfSystem());
                    }
                    break;

                case EventCenter.RESPONSE_GET_GUEST_USER_PRODUCTS_FAIL:
                    Log.d(TAG, "Get Products failed.");
                    break;

                case EventCenter.NOTIFICATION_ALERT:
                    Log.d(TAG, "Receive Notification Alert");
                    checkAlert();
                    break;
                case EventCenter.OPEN_NOTIFICATION_SCREEN:
                    Log.d(TAG, "open notification screen");
                    Log.d(TAG, "Bottom Navigation System Click ");
                    // Opens system info as the only entry on top of the back stack and sets the
                    // selected menu id to 0, so no drawer item is re-checked for it. The tab
                    // checked is index 3 for a Zelio product and index 2 for any other category.
                    navController.popBackStack();
                    getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
                    navController.navigate(R.id.systemInfoFragment);
                    getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                    mSelectedMenuId = 0;
                    getViewDataBinding().appBar.toolbar.setTitle(R.string.system_information);
                    String productType = ProductManager.getInstance().getCurrentProduct().getProductCategory();
                    getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(productType.equals(ProductCategory.ZELIO.getValue()) ? 3 : 2).setChecked(true);
                    break;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The click listener is attached on each resume; assigning it again simply replaces the
        // previous listener.
        getViewDataBinding().navView.getHeaderView(0)
                .findViewById(R.id.select_product).setOnClickListener(this::handleNavHeaderClick);
    }

    /**
     * The selector's selected flag records which menu is open. When the flag is false, the click
     * shows both device groups, hides the app groups and footer, and sets the flag to true. When
     * the flag is true, the click does the reverse and sets it back to false.
     */
    private void handleNavHeaderClick(View v) {
        Log.d(TAG, "Navigation header click");
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.user_devices_menu, !v.isSelected());
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.guest_user_devices, !v.isSelected());
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.product_group, v.isSelected());
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.app_group, v.isSelected());
        getViewDataBinding().navFooter.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
        v.setSelected(!v.isSelected());

        // After the flip, in device mode the current product's row is checked; in app mode the
        // last destination is checked, but only once a device id has been recorded. A missing item
        // throws NullPointerException, which is only logged.
        getViewModel().setProductNavSelect(v.isSelected());
        if (v.isSelected() || mSelectedDeviceMenuId != 0) {
            try {
                getViewDataBinding().navView.getMenu().findItem(v.isSelected() ? mSelectedDeviceMenuId :
                        mSelectedMenuId).setChecked(true);
            } catch (NullPointerException e) {
                Log.e("TAG", "Error occurred on find menu item");
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Up navigation goes through NavigationUI with the drawer layout, so at a top-level
        // destination it opens the drawer instead of popping.
        return NavigationUI.navigateUp(getViewDataBinding().drawerLayout, navController);
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "Back press");
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first. Otherwise the label of the current destination decides:
        // the analytics dashboard and the three stats dashboards finish the activity, and system
        // info with a running battery test asks for confirmation. Any other destination returns to
        // the dashboard fragment and resets the tab, the menu id and the product header.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!navController.getCurrentDestination().getLabel().equals("fragment_analytics_dashboard")) {
            if (navController.getCurrentDestination().getLabel().equals("fragment_zelio_stats_dashboard")
                    || navController.getCurrentDestination().getLabel().equals("fragment_icruze_stats_dashboard")
                    || navController.getCurrentDestination().getLabel().equals("fragment_regalia_stats_dashboard")) {
                finish();
            } else if (navController.getCurrentDestination().getLabel().equals("fragment_system_info")
                    && ZelioBLEManager.getInstance().isBatteryTestStarted()) {
                checkBatteryTestStartedOrNot();
            } else {
                navController.navigate(R.id.dashboardFragment);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                // This selection also fires the bottom bar listener, so the dashboard branch of
                // onNavigationItemSelected runs right after the navigate call above.
                getViewDataBinding().appBar.contentMain.bottomNavView.setSelectedItemId(R.id.bottom_nav_dashboard);
                mSelectedMenuId = R.id.nav_dashboard;
                setProduct();
            }
        } else {
            finish();
        }
    }

    private void checkBatteryTestStartedOrNot() {
        // Shown only while the battery test flag is set. Yes clears the flag, broadcasts
        // STOP_BATTERY_TEST_COUNTER and calls onBackPressed again, which now skips this dialog and
        // returns to the dashboard. No re-checks bottom item 3 and restores the normal background,
        // so the user stays on the test screen.
        if (ZelioBLEManager.getInstance().isBatteryTestStarted()) {
            AlertDialog.Builder builder;
            // The Material light dialog theme is used only from Lollipop on; older versions get
            // the default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setMessage(getString(R.string.back_will_stop_battery_test))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        ZelioBLEManager.getInstance().setBatteryTestStarted(false);
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.STOP_BATTERY_TEST_COUNTER);
                        onBackPressed();
                        dialog.dismiss();
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                        getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(3).setChecked(true);
                        getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
                        dialog.dismiss();
                    }).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The third item of the toolbar menu gets the incomplete label drawn in red by a span over
        // its whole length.
        MenuItem incompleteItem = menu.getItem(2);
        SpannableString s = new SpannableString(getString(R.string.str_incomplete));
        s.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), 0);
        incompleteItem.setTitle(s);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // For a system integrator the home button finishes the activity, matching the back
            // arrow set in setProduct; the call still falls through to the superclass.
            if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Selecting the current destination again only closes the drawer. Both dashboard ids and
        // system info are exempt, so selecting them again still re-navigates, which checkAlert and
        // onBackPressed rely on when they set the bottom bar to dashboard.
        if (mSelectedMenuId == id && id != R.id.nav_dashboard
                && id != R.id.bottom_nav_dashboard && id != R.id.bottom_nav_system_information) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        Toolbar toolbar = getViewDataBinding().appBar.toolbar;
        // While a battery test runs, every selection, including external screens and logout, is
        // stopped here and only shows the confirmation dialog; the drawer stays open.
        if (ZelioBLEManager.getInstance().isBatteryTestStarted()) {
            checkBatteryTestStartedOrNot();
            return true;
        }
        switch (id) {
            case R.id.nav_dashboard:
                Log.d(TAG, "Navigation Dashboard Click ");
                // Fragment destinations pop the current entry before navigating, so the back stack
                // holds one top fragment and back is handled by onBackPressed rather than by
                // stepping through earlier tabs.
                navController.popBackStack();
                // Uses the cached isAlertActive, which setAlertActive may have raised, while the
                // bottom dashboard branch below re-reads the alert state from NotificationManager
                // before choosing.
                navController.navigate(isAlertActive ? R.id.alertFragment : getViewModel().getDashboardFragmentId
                        (ProductManager.getInstance().getCurrentProductType()));
                getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(isAlertActive ? R.drawable.theme_selector_error : R.drawable.theme_selector);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                getViewDataBinding().appBar.contentMain.bottomNavView.setSelectedItemId(R.id.bottom_nav_dashboard);
                item.setChecked(true);
                mSelectedMenuId = id;
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                toolbar.setTitle(getViewModel().getDashboardTitle(this));
                break;

            case R.id.bottom_nav_dashboard:
                Log.d(TAG, "Bottom Navigation dashboard Click ");
                navController.popBackStack();
                String productType = ProductManager.getInstance().getCurrentProductType();
                isAlertActive = NotificationManager.getInstance().isBlockingAlertExists();
                navController.navigate(isAlertActive ? R.id.alertFragment : getViewModel().getDashboardFragmentId(productType));
                getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(isAlertActive ? R.drawable.theme_selector_error : R.drawable.theme_selector);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                getViewDataBinding().navView.getMenu().findItem(R.id.nav_dashboard).setChecked(true);
                mSelectedMenuId = id;
                toolbar.setTitle(getViewModel().getDashboardTitle(this));
                break;

            case R.id.bottom_nav_icontrol:
                Log.d(TAG, "Bottom Navigation I control Click ");
                navController.popBackStack();
                getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                navController.navigate(R.id.iControlFragment);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.i_control);
                break;
            case R.id.bottom_nav_generation_trend:
                Log.d(TAG, "Bottom Navigation Trends Click ");
                navController.popBackStack();
                getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                navController.navigate(R.id.genertaionTrendFragment);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.generation_trend);

                break;
            case R.id.bottom_nav_system_information:
                Log.d(TAG, "Bottom Navigation System Click ");
                navController.popBackStack();
                getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
                // System integrators get their own system-information fragment; every other role
                // gets the standard one.
                if (AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
                    navController.navigate(R.id.siSystemInformationFragment);
                } else {
                    navController.navigate(R.id.systemInfoFragment);
                }
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.system_information);
                break;

            case R.id.nav_notifications:
                // The badge is cleared before the notifications screen starts. The selected menu
                // id is left unchanged, because this and the other entries that start an activity
                // do not replace the current fragment.
                setNotificationsCount(0);
                Log.d(TAG, "Navigation Notifications Click ");
                startActivity(NotificationActivity.createIntent(this));
                break;

            case R.id.nav_manage_devices:
                Log.d(TAG, "Bottom Navigation Devices Click ");
                navController.popBackStack();
                navController.navigate(R.id.manageDevicesFragment);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                // Drawer-only screens such as device management, diagnostics, settings, help,
                // feedback, contact and chatbot hide the bottom bar; the dashboard and bottom tab
                // branches show it again.
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.manage_devices);
                break;

            case R.id.nav_invitations:
                Log.d(TAG, "Navigation Invitations Click ");
                startActivity(InvitationsActivity.createIntent(this));
                break;
            case R.id.nav_diagnostic:
                Log.d(TAG, "Navigation Diagnostic Clicked");
                navController.popBackStack();
                navController.navigate(R.id.diagnosticFragment);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.diagnostic);
                break;
            case R.id.nav_settings:
                Log.d(TAG, "Navigation Settings Click ");
                navController.popBackStack();
                navController.navigate(R.id.settingsFragment);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.action_settings);
                break;

            case R.id.nav_logout:
                Log.d(TAG, "Navigation Logout Click ");
                logoutDialog();
                break;

            case R.id.nav_help_support:
                Log.d(TAG, "Navigation Help Support Click ");
                navController.popBackStack();
                navController.navigate(R.id.helpSupportFragment);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.help_support);
                break;

            case R.id.nav_wifi_connect:
                Log.d(TAG, "Navigation Wifi Connect Click ");
                startActivity(WifiConnectActivity.createIntent(this));
                break;

            case R.id.nav_feedback:
                Log.d(TAG, "Navigation Feedback Click ");
                navController.popBackStack();
                navController.navigate(R.id.feedbackFragment);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.feedback);
                break;
            case R.id.nav_contact_us:
                Log.d(TAG, "Navigation Contact Us Click ");
                navController.popBackStack();
                navController.navigate(R.id.contactFragment);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.contact_us);
                break;
            case R.id.nav_chatbot:
                Log.d(TAG, "Navigation Chatbot Click ");
                navController.popBackStack();
                navController.navigate(R.id.chatBotFragment);
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.chatbot);
                break;

            default:
                Log.d(TAG, "Navigation Products Click ");
                // Any other id is taken to be a product row from the device lists; the two
                // disabled header rows are skipped, so clicking them changes nothing except
                // closing the drawer.
                if (item.getItemId() == IGNORED_MENU_ID_MY_DEVICE || item.getItemId() == IGNORED_MENU_ID_OTHER_DEVICE) {
                    break;
                }
                handleNavigationProductMenu(item);
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Switches the drawer back to the app menu and makes the clicked row's product current. For
     * example, id 102 selects own product index 2 and id 501 selects guest product index 1. It
     * then refreshes the header, title and checked item, and clears the selector's selected flag
     * so that the next header click opens the device list again.
     */
    private void handleNavigationProductMenu(MenuItem item) {
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.user_devices_menu, false);
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.guest_user_devices, false);
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.product_group, true);
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.app_group, true);
        getViewModel().setProductNavSelect(false);
        // Own products use menu ids from 100, guest user products from 500
        if (item.getItemId() >= 500) {
            getViewModel().setCurrentGuestUSerProduct(item.getItemId() - 500);
        } else {
            getViewModel().setCurrentProduct(item.getItemId() - 100);
        }
        setCurrentProduct(item.getTitle().toString());
        mSelectedDeviceMenuId = item.getItemId();
        getViewDataBinding().appBar.toolbar.setTitle(getViewModel().getDashboardTitle(this));
        getViewDataBinding().navFooter.setVisibility(View.VISIBLE);
        try {
            // With the selected menu id set to 0 no item is re-checked; a menu id that is no
            // longer present makes setChecked throw, and the exception is only logged.
            if (mSelectedMenuId != 0) {
                getViewDataBinding().navView.getMenu().findItem(mSelectedMenuId).setChecked(true);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error on create navigation");
        }
        getViewDataBinding().navView.getHeaderView(0).findViewById(R.id.select_product).setSelected(false);
        if (!checkAlert()) {
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
        }

    }

    /**
     * Makes guest product 0, the first guest row with id 500, the current product and leaves the
     * drawer in app-menu mode. The header name is set by the caller through setCurrentProduct, not
     * here.
     */
    private void setOtherUserProductAtTop() {
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.user_devices_menu, false);
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.guest_user_devices, false);
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.product_group, true);
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.app_group, true);
        getViewModel().setProductNavSelect(false);
        getViewModel().setCurrentGuestUSerProduct(0);
        mSelectedDeviceMenuId = 500;
        getViewDataBinding().appBar.toolbar.setTitle(getViewModel().getDashboardTitle(this));
        getViewDataBinding().navFooter.setVisibility(View.VISIBLE);
        try {
            if (mSelectedMenuId != 0) {
                getViewDataBinding().navView.getMenu().findItem(mSelectedMenuId).setChecked(true);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        getViewDataBinding().navView.getHeaderView(0).findViewById(R.id.select_product).setSelected(false);
        if (!checkAlert()) {
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
        }
    }

    private void logoutDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.logout_content))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    // Logs out before dismissing, then shows the success toast; logoutFromApp has
                    // already called finish, so the toast outlives this activity.
                    logoutFromApp();
                    dialog.dismiss();
                    Toast.makeText(this, getResources().getString(R.string.logout_success), Toast.LENGTH_LONG).show();
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss()).show();
    }

    private void logoutFromApp() {
        Log.d(TAG, "Logout User");
        // The application clears the session, login opens as a new activity, and this one
        // finishes, so back from login does not return here.
        LuminousApplication.getInstance().logout();
        startActivity(LoginActivity.createIntent(this));
        finish();
    }


    /**
     * Rebuilds the drawer device lists from the view model. With no own products the own list is
     * cleared and only the guest list is rebuilt. Both groups are removed first so that rebuilding never adds items with
     * duplicate ids.
     */
    private void createDevicesMenu() {
        Log.d(TAG, "Create Product Menu ");
        ArrayList<Product> products = getViewModel().getProducts();
        if (products == null || products.size() == 0) {
            getViewDataBinding().navView.getMenu().removeGroup(R.id.user_devices_menu);
            createGuestUserDevicesMenu();
            return;
        }
        Menu menu = getViewDataBinding().navView.getMenu();
        menu.removeGroup(R.id.user_devices_menu);
        menu.removeGroup(R.id.guest_user_devices);
        // Because an empty list returned above, this always makes the selector visible here.
        getViewDataBinding().navView.getHeaderView(0).findViewById(R.id.select_product).setVisibility(products.size() == 0 ? View.GONE : View.VISIBLE);
        // Own product rows take ids 100, 101 and so on in list order. For example, two products
        // give the disabled header 5000 and then rows 100 and 101; handleNavigationProductMenu
        // subtracts 100 to get the index back.
        int id = 100;
        if (products != null && products.size() > 0) {
            menu.add(R.id.user_devices_menu, IGNORED_MENU_ID_MY_DEVICE, 0, getString(R.string.primary_title)).setEnabled(false);
        }
        for (Product product : products) {
            // The incomplete tag is shown only to system integrators; other roles see incomplete
            // products as plain rows.
            if (product.isInCompletedProduct() && AppPreferences.getInstance().getUserType()
                    .equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
                menu.add(R.id.user_devices_menu, id, 0, product.getNameOfSystem())
                        .setActionView(R.layout.product_incomplete_tag)
                        .setIcon(R.drawable.product).setCheckable(true);
            } else {
                menu.add(R.id.user_devices_menu, id, 0, product.getNameOfSystem()).setIcon(R.drawable.product).setCheckable(true);
            }
            // Records the row id whose name matches the current product, so two products with the
            // same name leave the id of the later one.
            setSelectedDeviceMenuId(product.getNameOfSystem(), id);
            id++;
        }
        ViewUtils.addCustomFontToNavigationViewItem(this, getViewDataBinding().navView.getMenu());
        setCurrentProduct(getViewModel().getCurrentProductName());
        // The rebuilt group keeps the visibility saved in the view model, so a rebuild while the
        // device list is open does not collapse it.
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.user_devices_menu, getViewModel().isProductNavSelect());
        createGuestUserDevicesMenu();
    }

    /**
     * Guest products get ids from 500 in list order, under the disabled 5001 header. An empty or
     * null list clears the guest group.
     */
    private void createGuestUserDevicesMenu() {
        Log.d(TAG, "Create Other User Devices Menu ");
        ArrayList<Product> products = getViewModel().getGuestUserProducts();
        if (products == null || products.size() == 0) {
            getViewDataBinding().navView.getMenu().removeGroup(R.id.guest_user_devices);
            return;
        }
        Menu menu = getViewDataBinding().navView.getMenu();
        menu.removeGroup(R.id.guest_user_devices);
        // Because an empty list returned above, this always makes the selector visible when guest
        // products exist.
        getViewDataBinding().navView.getHeaderView(0).findViewById(R.id.select_product).setVisibility(products.size() == 0 ? View.GONE : View.VISIBLE);
        int id = 500;
        menu.add(R.id.guest_user_devices, IGNORED_MENU_ID_OTHER_DEVICE, 0, getString(R.string.secondry_devices)).setEnabled(false);
        for (Product product : products) {
            // Guest rows follow list order, so guest index n gets id 500 + n, which
            // handleNavigationProductMenu reverses by subtracting 500.
            menu.add(R.id.guest_user_devices, id, 0, product.getNameOfSystem()).setIcon(R.drawable.product).setCheckable(true);
            id++;
        }
        ViewUtils.addCustomFontToNavigationViewItem(this, getViewDataBinding().navView.getMenu());
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.guest_user_devices, getViewModel().isProductNavSelect());
    }

    /**
     * Raises the alert flag used by the next drawer dashboard selection; the bottom dashboard
     * branch and checkAlert overwrite it from NotificationManager.
     */
    public void setAlertActive() {
        isAlertActive = true;
    }

    private void setSelectedDeviceMenuId(String productName, int id) {
        String currentProduct = getViewModel().getCurrentProductName();
        // A name match also refreshes the header and battery tab through setCurrentProduct, so a
        // rebuild can call it once for each matching product.
        if (productName.equals(currentProduct)) {
            mSelectedDeviceMenuId = id;
            setCurrentProduct(currentProduct);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the listener and registration from onCreate. The application's closeApp is also
        // called each time this activity is destroyed.
        mConnectivityReceiver.removeListener(this);
        this.unregisterReceiver(mConnectivityReceiver);
        LuminousApplication.getInstance().closeApp();
    }

    @Override
    public void networkAvailable() {
        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product != null && product.getProductCategory() != null) {
            // Only a current product whose category is ZELIO, in any letter case, has offline
            // stats handled when the network returns; with no product or no category nothing
            // happens.
            if (product.getProductCategory().equalsIgnoreCase("ZELIO")) {
                OfflineManager.getInstance().handleOffineStats();
            }
        }
    }

    @Override
    public void networkUnavailable() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are only passed to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
