/*
 * Runs the dashboard screen, where a side drawer and a bottom navigation bar both send clicks to
 * one onNavigationItemSelected handler. That handler swaps destinations in the NavController of
 * nav_host_fragment, shows or hides the bottom bar and sets the toolbar title. onCreate builds the
 * view model, subscribes to its events, wires both menus and fills the badge, user name and
 * version footer. onStart asks for product lists and stats each time the screen becomes visible.
 * Replies arrive as LiveData events that may chain more requests or rebroadcast through
 * DataRepository. mSelectedMenuId and mIsAlertActive carry navigation state between handlers.
 */
package com.zenlabex.luminous.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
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
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.AppExecutors;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.utils.NetworkUtils;
import com.mitalio.platform.utils.ViewUtils;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.LuminousApplication;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivitySystemIntegratorDashboardBinding;
import com.zenlabex.luminous.viewmodel.SysIntDashboardViewModel;

/**
 * Implements both menu listeners so drawer and bottom bar clicks reach the same
 * onNavigationItemSelected, told apart only by menu item id.
 */
public class SystemIntegratorDashboardActivity extends BaseActivity<ActivitySystemIntegratorDashboardBinding, SysIntDashboardViewModel>
        implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = SystemIntegratorDashboardActivity.class.getSimpleName();
    /**
     * Assigned in setNavigationDrawer during init; onBackPressed, onNavigationItemSelected and
     * launchTotalSiProductFragment dereference it, so they depend on init having run first.
     */
    private NavController mNavController;
    /**
     * Drawer item to re-check when the drawer menu is restored; 0 means the products fragment is
     * showing, and handleNavigationProductMenu skips re-checking in that case.
     */
    private int mSelectedMenuId;
    /**
     * When true, the dashboard entries route to alertFragment with the error item background
     * instead of sysIntDashboardFragment with the normal one.
     */
    private boolean mIsAlertActive = false;

    /**
     * Plain explicit intent with no extras; the activity needs no input to start.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SystemIntegratorDashboardActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_integrator_dashboard;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the binding and view model, so it runs only after the base class onCreate has
        // finished.
        init();
    }

    private void init() {
        Log.d(TAG, "Initialized Dashboard Activity");
        // The view model has to exist before subscribeToViewModel and the later getViewModel calls
        // in this method.
        createViewModel(new SysIntDashboardViewModel(getApplication()), SysIntDashboardViewModel.class);
        subscribeToViewModel();
        // Sets mNavController, which the navigation handlers need later.
        setNavigationDrawer();
        setBottomNavigation();
        // Starts on the dashboard entry, matching the item checked in setNavigationDrawer.
        mSelectedMenuId = R.id.nav_dashboard;
        getViewModel().requestNotificationSettings();
        getViewModel().refreshDeviceToken();
        // Seeds the drawer badge from the stored unread count; later updates arrive as view model
        // events.
        setNotificationsCount(NotificationManager.getInstance().getUnreadMessageCount());
        updateUserInfo();
        setVersionName();
    }

    /**
     * Reads versionName from the package manager and writes it with a leading "v" into the drawer
     * footer item, so a versionName of 2.3 shows as v2.3.
     */
    private void setVersionName() {
        PackageInfo pInfo;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            TypeFaceTextView category = getViewDataBinding().navView
                    .findViewById(R.id.footer_item);
            category.setText("v" + version);
        } catch (PackageManager.NameNotFoundException exception) {
            // If the package lookup fails the failure is only logged, and the footer keeps the
            // text it already has.
            Log.d(TAG, exception.getMessage());
        }

    }

    /**
     * Makes the toolbar the action bar, ties a drawer toggle to it and connects the drawer menu to
     * the NavController.
     */
    private void setNavigationDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //navigation menu toggle
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                getViewDataBinding().drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        getViewDataBinding().drawerLayout.addDrawerListener(toggle);
        // syncState matches the toggle indicator to the drawer's current open or closed state.
        toggle.syncState();
        // Set after syncState so the custom menu icon replaces the indicator the toggle just drew.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        mNavController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(getViewDataBinding().navView, mNavController);
        // Must follow setupWithNavController, which installs its own item listener; this call
        // replaces it so drawer clicks reach onNavigationItemSelected instead of navigating
        // automatically.
        getViewDataBinding().navView.setNavigationItemSelectedListener(this);
        getViewDataBinding().navView.getMenu().findItem(R.id.nav_dashboard).setChecked(true);
    }


    /**
     * Routes bottom bar clicks into the same handler as the drawer and applies the custom font to
     * the bottom menu items.
     */
    private void setBottomNavigation() {
        getViewDataBinding().appBar.contentMain.bottomNavView.setOnNavigationItemSelectedListener(this);
        ViewUtils.addCustomFontToNavigationViewItem(this, getViewDataBinding().appBar.contentMain.bottomNavView.getMenu());
    }

    /**
     * Writes the unread count into the action view of the notifications drawer item. It does
     * nothing if that item has no TextView action view, and clears the text for 0. For 5 it shows
     * a bold, vertically centred "5" in the accent colour.
     */
    private void setNotificationsCount(long count) {
        TextView text = (TextView) getViewDataBinding().navView.getMenu().findItem(R.id.nav_notifications).getActionView();
        if (text == null) {
            return;
        }
        if (count == 0) {
            text.setText("");
            return;
        }
        Log.d(TAG, "Notification Count is " + count);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTypeface(null, Typeface.BOLD);
        text.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        text.setText(String.valueOf(count));
    }

    /**
     * Asks the repository for the user profile, then reads the stored user and shows its name in
     * the drawer header.
     */
    private void updateUserInfo() {
        DataRepository.getInstance().getUserProfile(UserManager.getInstance().getUserId(), UserManager.getInstance().getAuthorizationToken());
        AppExecutors appExecutors = LuminousApplication.getInstance().getAppExecutors();
        // The stored user is read on the disk executor so the lookup stays off the main thread.
        appExecutors.diskIO().execute(() -> {
            UserEntity userInfo = UserManager.getInstance().getUser();
            // With no stored user the header name is left as it is.
            if (userInfo != null) {
                Log.d(TAG, "Set User Name :  " + userInfo.getName());
                // The header view is updated back on the main thread, because views may only be
                // touched there.
                appExecutors.mainThread().execute(() -> {
                    ((TextView) getViewDataBinding().navView
                            .getHeaderView(0).findViewById(R.id.user_name)).setText(userInfo.getName());
                });
            }
        });
    }

    /**
     * Handles view model events by key. Null content is dropped, and keys not listed here are
     * ignored after logging.
     */
    private void subscribeToViewModel() {
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObject = event.peekContent();
            if (eventObject == null) {
                return;
            }
            Log.d(TAG, "Event receive :  " + eventObject.getKey());
            switch (eventObject.getKey()) {

                case EventCenter.NO_INTERNET:
                    Log.d(TAG, "Internet connection not found.");
                    // The snackbar appears only if the network is still unavailable when the event
                    // is handled.
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    }
                    break;
                // An unauthorised reply ends the session and returns to the login screen.
                case EventCenter.RESPONSE_UNAUTHORISED:
                    Log.d(TAG, "Auth Token Expire ");
                    logoutFromApp();
                    break;

                case EventCenter.UPDATE_NOTIFICATION_COUNT:
                    Log.d(TAG, "Product Selection  changed");
                    // Rebroadcasts UPDATE_DEVICE so other observers of the repository refresh.
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
                    break;

                case EventCenter.CHNAGE_CURRENT_SELECT_PRODUCT:
                    Log.d(TAG, "update Notification count");
                    // value[0] must be a boxed Long, because casting an Object to long unboxes it
                    // as Long; any other type throws ClassCastException. After updating the badge,
                    // products and stats are requested again.
                    setNotificationsCount((long) eventObject.getValue()[0]);
                    getViewModel().requestAllSiProducts();
                    getViewModel().getSystemIntegratorStats();
                    break;

                case EventCenter.RESPONSE_UPDATE_PRODUCT_FAIL:
                    Log.d(TAG, "Update Product Failed ");
                    break;

                case EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS:
                    Log.d(TAG, "Update Product success ");
                    // A successful update rebroadcasts UPDATE_DEVICE so other observers refresh.
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
                    break;

                case EventCenter.RESPONSE_DELETE_PRODUCT_SUCCESS:
                    Log.d(TAG, "Delete Product success");
                    // A successful delete rebroadcasts UPDATE_DEVICE in the same way.
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_DEVICE);
                    break;

                case EventCenter.RESPONSE_DELETE_PRODUCT_FAIL:
                    Log.d(TAG, "Delete Product failed");
                    // A failed delete is the only product failure here that is shown to the user.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_SUCCESS:
                    Log.d(TAG, " Get All Online Si product success");
                    break;

                case EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_SUCCESS:
                    Log.d(TAG, " Get All Faulty Si product success");
                    break;

                case EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_FAIL:
                    Log.d(TAG, " Get All Faulty Si product fail");
                    break;

                case EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_FAIL:
                    Log.d(TAG, " Get All Online Si product fail");
                    break;

                case EventCenter.RESPONSE_GET_ALL_SI_PRODUCT_SUCCESS:
                    Log.d(TAG, "Get All Si Products Success.");
                    // Requests are chained: the online products request is sent only after the
                    // all-products request succeeds.
                    getViewModel().requestAllOnlineSiProducts();
                    break;

                case EventCenter.RESPONSE_GET_PRODUCTS_FAIL:
                    Log.d(TAG, "Get Si Products failed.");
                    break;



            }
        });
    }

    @Override
    protected void onStart() {
        // Runs on every return to the foreground, for example after coming back from
        // NotificationActivity, so lists and stats are refreshed each time.
        super.onStart();
        getViewModel().requestAllSiProducts();
        getViewModel().getSystemIntegratorStats();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up again instead of using mNavController; both refer to
        // nav_host_fragment.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Passing the drawer layout lets NavigationUI open the drawer at a top-level destination
        // and navigate up otherwise.
        return NavigationUI.navigateUp(getViewDataBinding().drawerLayout, navController);
    }

    /**
     * Back first closes an open drawer. Otherwise any destination other than the dashboard returns
     * to the dashboard, and only the dashboard itself finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "Back press");
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The check compares the destination label with the literal
            // "fragment_sys_int_dashboard", so the nav graph label has to match exactly for back
            // to finish the activity.
            if (!mNavController.getCurrentDestination().getLabel().equals("fragment_sys_int_dashboard")) {
                mNavController.navigate(R.id.sysIntDashboardFragment);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                getViewDataBinding().appBar.contentMain.bottomNavView.setSelectedItemId(R.id.bottom_nav_si_dashboard);
                // Resets the second bottom item title, which setHeaderTitle may have changed to a
                // product-specific name.
                getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle(getString(R.string.total_products));
                mSelectedMenuId = R.id.nav_dashboard;
                getViewDataBinding().appBar.toolbar.setTitle(R.string.dashboard);
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The inflated menu supplies the toolbar item that the settings branch hides through
        // getItem(0).
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each destination branch pops the current destination before navigating, so the new one
     * replaces it instead of piling onto the back stack. Every path closes the drawer and returns
     * true, so the clicked item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Toolbar toolbar = getViewDataBinding().appBar.toolbar;
        switch (id) {
            case R.id.nav_dashboard:
                Log.d(TAG, "Navigation Dashboard Click ");
                // Pops before navigating, so back from the new dashboard does not return to the
                // screen it replaced.
                mNavController.popBackStack();
                if (mIsAlertActive) {
                    getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector_error);
                    mNavController.navigate(R.id.alertFragment);
                } else {
                    getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
                    mNavController.navigate(R.id.sysIntDashboardFragment);
                }
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle(getString(R.string.total_products));
                getViewDataBinding().appBar.contentMain.bottomNavView.setSelectedItemId(R.id.bottom_nav_si_dashboard);
                item.setChecked(true);
                mSelectedMenuId = id;
                // The title comes from the view model rather than a fixed string.
                toolbar.setTitle(getViewModel().getDashboardTitle(this));
                break;

            case R.id.nav_settings:
                Log.d(TAG, "Navigation Settings Click ");
                mNavController.popBackStack();
                mNavController.navigate(R.id.settingsFragment);
                // Settings hides the first toolbar action and the bottom bar.
                getViewDataBinding().appBar.toolbar.getMenu().getItem(0).setVisible(false);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.action_settings);
                break;

            case R.id.nav_contact_us:
                Log.d(TAG, "Navigation Contact Us Click ");
                mNavController.popBackStack();
                mNavController.navigate(R.id.contactFragment);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.contact_us);
                break;

            case R.id.nav_help_support:
                Log.d(TAG, "Navigation Help Support Click ");
                mNavController.popBackStack();
                mNavController.navigate(R.id.helpSupportFragment);
                getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.GONE);
                mSelectedMenuId = id;
                toolbar.setTitle(R.string.help_support);
                break;

            case R.id.nav_notifications:
                Log.d(TAG, "Navigation Notifications Click ");
                // The badge is cleared before NotificationActivity opens, so it reads empty when
                // the user comes back.
                setNotificationsCount(0);
                startActivity(NotificationActivity.createIntent(this));
                break;

            case R.id.nav_logout:
                Log.d(TAG, "Navigation Logout Click ");
                // Logout only happens after the user confirms in a dialog.
                logoutDialog();
                break;

            case R.id.bottom_nav_si_dashboard:
                Log.d(TAG, "Bottom Navigation dashboard Click ");
                // When the listener runs, the clicked item still has its previous checked state,
                // so tapping the dashboard item that is already selected does nothing.
                if (!getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(0).isChecked()) {
                    mNavController.popBackStack();
                    if (mIsAlertActive) {
                        getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector_error);
                        mNavController.navigate(R.id.alertFragment);
                    } else {
                        getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
                        mNavController.navigate(R.id.sysIntDashboardFragment);
                    }
                    getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                    // Keeps the drawer in step by checking its dashboard entry.
                    getViewDataBinding().navView.getMenu().findItem(R.id.nav_dashboard).setChecked(true);
                    mSelectedMenuId = id;
                    getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle(getString(R.string.total_products));
                    toolbar.setTitle(getViewModel().getDashboardTitle(this));
                }
                break;

            case R.id.bottom_nav_si_total_products:
                // Skips the click when the products item is already selected.
                if (!getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).isChecked()) {
                    Log.d(TAG, "Bottom Navigation Products Click ");
                    mNavController.popBackStack();
                    mNavController.navigate(R.id.siProductsFragment);
                    getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
                    // 0 marks the products view, so handleNavigationProductMenu will not re-check
                    // any drawer item.
                    mSelectedMenuId = 0;
                    toolbar.setTitle(R.string.total_products);
                    // The category comes from the current title of the second bottom item, which
                    // setHeaderTitle sets. The first token contained in the title wins, so a title
                    // of "GTI" plus the products string broadcasts "GTI". A title containing no
                    // known token broadcasts "ALL PRODUCTS".
                    String productType = getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).getTitle().toString();
                    if (productType.contains("PCU")) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, "PCU");
                    } else if (productType.contains("PCU")) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, "PCU");
                    } else if (productType.contains("GTI")) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, "GTI");
                    } else if (productType.contains("SOLARVERTERPRO")) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, "SOLARVERTERPRO");
                    } else if (productType.contains("HYBRID")) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, "HYBRID");
                    } else if (productType.contains("REGALIAWSOLAR")) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, "REGALIAWSOLAR");
                    } else if (productType.contains("LIIONSOLARVERTER")) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, "LIIONSOLARVERTER");
                    } else {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, "ALL PRODUCTS");
                    }
                    getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
                }
                break;
            default:
                // Any id not matched above is treated as a product menu entry.
                Log.d(TAG, "Navigation Products Click ");
                handleNavigationProductMenu(item);
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed for every item, including bottom bar clicks.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the products fragment for a given category and broadcasts that category to its
     * listeners.
     */
    public void launchTotalSiProductFragment(String productType) {
        Log.d(TAG, "si product type clicked");
        mNavController.popBackStack();
        getViewDataBinding().appBar.contentMain.bottomNavView.setItemBackgroundResource(R.drawable.theme_selector);
        // Detaches the listener while selecting the products item programmatically. Otherwise the
        // products branch above would run, navigating and broadcasting a second time with a
        // category read from the old title.
        getViewDataBinding().appBar.contentMain.bottomNavView.setOnNavigationItemSelectedListener(null);
        getViewDataBinding().appBar.contentMain.bottomNavView.setSelectedItemId(R.id.bottom_nav_si_total_products);
        getViewDataBinding().appBar.contentMain.bottomNavView.setOnNavigationItemSelectedListener(this);
        // Sets the titles before navigating, so both the toolbar and the bottom item already show
        // the new category.
        setHeaderTitle(productType);
        mNavController.navigate(R.id.siProductsFragment);
        getViewDataBinding().appBar.contentMain.bottomNavView.setVisibility(View.VISIBLE);
        mSelectedMenuId = 0;
        DataRepository.getInstance().updateBroadCastEvent(EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY, productType);
    }

    /**
     * Restores the drawer to its normal state: it hides the user_devices_menu group, shows the
     * product and app groups, clears the view model's product-selection flag and resets the title
     * and footer.
     */
    private void handleNavigationProductMenu(MenuItem item) {
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.user_devices_menu, false);
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.product_group, true);
        getViewDataBinding().navView.getMenu().setGroupVisible(R.id.app_group, true);
        getViewModel().setProductNavSelect(false);
        getViewDataBinding().appBar.toolbar.setTitle(getViewModel().getDashboardTitle(this));
        getViewDataBinding().navFooter.setVisibility(View.VISIBLE);
        try {
            // findItem returns null for an id missing from the drawer menu, and setChecked then
            // throws. The catch below swallows that, leaving the drawer selection unchanged.
            if (mSelectedMenuId != 0) {
                getViewDataBinding().navView.getMenu().findItem(mSelectedMenuId).setChecked(true);
            }
        } catch (Exception ignored) {

        }
        // Clears the selected state of the select_product view in the drawer header.
        getViewDataBinding().navView.getHeaderView(0).findViewById(R.id.select_product).setSelected(false);
    }

    private void logoutDialog() {
        AlertDialog.Builder builder;
        // From API 21 the dialog uses the Material light dialog theme; older versions get the
        // default builder theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.logout_content))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    // Yes logs out, closes the dialog and shows a confirmation toast; No only
                    // closes the dialog.
                    logoutFromApp();
                    dialog.dismiss();
                    Toast.makeText(this, getResources().getString(R.string.logout_success), Toast.LENGTH_LONG).show();
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Clears the session through the application, opens the login screen and finishes this
     * activity so Back cannot return to the dashboard.
     */
    private void logoutFromApp() {
        Log.d(TAG, "Logout User");
        LuminousApplication.getInstance().logout();
        startActivity(LoginActivity.createIntent(this));
        finish();
    }

    /**
     * Compares productType case-insensitively and sets both the toolbar title and the second
     * bottom item title. A type with no branch leaves both unchanged. For PCU and GTI the text
     * keeps the caller's casing, so "gti" shows as "gti" plus the products string.
     */
    public void setHeaderTitle(String productType) {
        if (productType.equalsIgnoreCase("ALL PRODUCTS")) {
            getViewDataBinding().appBar.toolbar.setTitle(R.string.total_products);
            getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle(getString(R.string.total_products));
        } else if (productType.equalsIgnoreCase("PCU")) {
            getViewDataBinding().appBar.toolbar.setTitle(productType + " " + getString(R.string.products));
            getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle(productType + " " + getString(R.string.products));
        } else if (productType.equalsIgnoreCase("GTI")) {
            getViewDataBinding().appBar.toolbar.setTitle(productType + " " + getString(R.string.products));
            getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle(productType + " " + getString(R.string.products));
        } else if (productType.equalsIgnoreCase("SOLARVERTERPRO")) {
            getViewDataBinding().appBar.toolbar.setTitle("SOLARVERTER PRO " + getString(R.string.products));
            getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle(getString(R.string.solarverter_pro) + " " + getString(R.string.products));
        } else if (productType.equalsIgnoreCase("HYBRID")) {
            getViewDataBinding().appBar.toolbar.setTitle("HYBRID TX " + getString(R.string.products));
            getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle("HYBRID TX " + getString(R.string.products));
        } else if (productType.equalsIgnoreCase("REGALIAWSOLAR")) {
            getViewDataBinding().appBar.toolbar.setTitle("REGALIA W SOLAR " + getString(R.string.products));
            getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle("REGALIA W SOLAR " + getString(R.string.products));
        } else if (productType.equalsIgnoreCase("LIIONSOLARVERTER")) {
            getViewDataBinding().appBar.toolbar.setTitle("LI-ION SOLARVERTER " + getString(R.string.products));
            getViewDataBinding().appBar.contentMain.bottomNavView.getMenu().getItem(1).setTitle("LI-ION SOLARVERTER " + getString(R.string.products));
        }

    }
}
