/*
 * Shows the current product's details, photos, live charging stats and, for the product's owner,
 * its list of guest users on one screen. It works from the product cached in ProductManager, then
 * redraws when view-model events report a fresh product, a product update, BLE stats or guest-user
 * results. Guest removal is a three-step exchange: a dissociate click stores the selected guest
 * and confirms through a dialog. The view model is then asked to remove the guest, and the success
 * or fail event clears that selection. A delayed dashboard refresh is scheduled on each BLE stats
 * event and cancelled when the view is destroyed.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.AnalyticsManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.device.Image;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.invitation.GuestUser;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.GlideUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddGuestUserActivity;
import com.zenlabex.luminous.activity.SystemSettingActivity;
import com.zenlabex.luminous.activity.ViewImageActivity;
import com.zenlabex.luminous.adapter.GuestUsersAdapter;
import com.zenlabex.luminous.callback.GuestUserViewClickListener;
import com.zenlabex.luminous.databinding.FragmentSystemInformationBinding;
import com.zenlabex.luminous.viewmodel.analytics.SystemInformationViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class SystemInformationFragment extends BaseFragment<FragmentSystemInformationBinding, SystemInformationViewModel> implements GuestUserViewClickListener {

    private static final String TAG = SystemInformationFragment.class.getSimpleName();
    private Handler mHandler = new Handler();
    private int deviceId = 0;
    /**
     * Held as a single Runnable instance so that onDestroyView can remove exactly the callbacks
     * that were posted for it.
     */
    private Runnable refreshDashboard = this::refreshDashboardData;
    /**
     * Tracks whether the divider is already attached to the guest list; it is reset per view
     * because each new view brings a fresh RecyclerView without decorations.
     */
    private boolean mFlagDecoration = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // A recreated view has a new RecyclerView, so the divider must be added again on the next
        // guest list.
        mFlagDecoration = false;
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {
        // The view model must be created before any getViewModel() call below.
        createViewModel(new SystemInformationViewModel(Objects.requireNonNull(getActivity()).getApplication()), SystemInformationViewModel.class);
        getViewDataBinding().setHandler(this);
        // Asks for fresh product data, which arrives later as RESPONSE_GET_PRODUCT_SUCCESS.
        // Meanwhile the cached product is drawn straight away so the screen is not blank.
        getViewModel().getProductInfo();
        updateProductInformation(ProductManager.getInstance().getCurrentProduct());
        subscribeToLiveData();
        // GTI products hide both charging-setting rows. These rows are only hidden here, never
        // shown again.
        if (ProductManager.getInstance().currentProductIsGti()) {
            getViewDataBinding().llChargingCurrentSetting.setVisibility(View.GONE);
            getViewDataBinding().llChargingProfile.setVisibility(View.GONE);
        }
    }

    private void updateProductInformation(Product product) {
        // A null product leaves every view as it was. Null text fields are shown as empty strings
        // rather than passed to setText.
        if (product != null) {
            getViewDataBinding().setProduct(product);
            // Reloads the photo strip on every product update; addImage clears the old thumbnails
            // first.
            addImage(getViewModel().getProductImages(product));
            updateStats(product);
            // The system name row appears only for GTI products, and the rating row is hidden for
            // Zelio products.
            getViewDataBinding().txtNameOfSystem.setVisibility(product.isGTIProduct() ? View.VISIBLE : View.GONE);
            getViewDataBinding().txtNameOfSystem.setText(product.getNameOfSystemForUI(this.getActivity()));
            getViewDataBinding().ratingLayout.setVisibility(product.isZelioProduct() ? View.GONE : View.VISIBLE);
            getViewDataBinding().txtchargingProfile.setText(product.getChargingProfile() == null ? "" : product.getChargingProfile());
            getViewDataBinding().chargingCurrentSetting.setText(product.getChargingCurrentSetting() == null ? "" : product.getChargingCurrentSetting());
            getViewDataBinding().batteryVoltage.setText(product.getBatteryVoltageWithUnit() == null ? "" : product.getBatteryVoltageWithUnit());
            getViewDataBinding().pvVoltage.setText(product.getPvVoltageWithUnit() == null ? "" : product.getPvVoltageWithUnit());
            getViewDataBinding().solarSetting.setText(product.getSolarSetting() != null ? product.getSolarSetting() : "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Assumes the menu has at least three items, reached by position rather than by id.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Item 1 is always hidden. Item 0 starts visible but is then decided by ownership when a
        // product exists.
        menu.getItem(0).setVisible(true);
        menu.getItem(1).setVisible(false);
        Product currentProduct = ProductManager.getInstance().getCurrentProduct();
        if (currentProduct != null) {
            // Item 2 needs both an incomplete product and a logged-in user whose stored type
            // equals the system-integrator role value.
            menu.getItem(2).setVisible(currentProduct.isInCompletedProduct() && AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue()));
            // Ownership compares the product's user id with the logged-in user id, ignoring case.
            // Only owners see the connected-user card and trigger a guest-list fetch, so the fetch
            // repeats each time the menu is prepared.
            if (currentProduct.getUserId() != null && currentProduct.getUserId().equalsIgnoreCase(UserManager.getInstance().getUserId())) {
                menu.getItem(0).setVisible(true);
                getViewModel().getGuestUsersByProductId();
                getViewDataBinding().cvConnectedUser.setVisibility(View.VISIBLE);
            } else {
                menu.getItem(0).setVisible(false);
                getViewDataBinding().cvConnectedUser.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.current_product_empty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without current stats the method returns early, leaving the charging row's visibility
     * unchanged.
     */
    private void updateStats(Product product) {
        Stats mCurrentStats = AnalyticsManager.getInstance().getCurrentStats();
        if (mCurrentStats == null) return;
        if (mCurrentStats.getChargingCurrent() == null) {
            getViewDataBinding().llChargingSetting.setVisibility(View.GONE);
        } else {
            getViewDataBinding().llChargingSetting.setVisibility(View.VISIBLE);
            // The label reads "load current" only for a Zelio product with mains off. For example,
            // Zelio with mains on, or any other product, shows "current charging".
            getViewDataBinding().chargingCurrentTxt.setText(getString(product.isZelioProduct() && !mCurrentStats.isMainsOn() ? R.string.load_current : R.string.current_charging));
            getViewDataBinding().chargingCurrent.setText(mCurrentStats.getCurrentChargingForUI());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The settings and incomplete actions both open the same settings screen.
        if (item.getItemId() == R.id.action_settings || item.getItemId() == R.id.action_incomplete) {
            // The product must exist and have an id; otherwise a toast is shown and the event is
            // reported as not handled.
            if (ProductManager.getInstance().getCurrentProduct() != null && ProductManager.getInstance().getCurrentProduct().getId() != null) {
                startActivity(SystemSettingActivity.createIntent(getContext()));
                return true;
            } else {
                Toast.makeText(getActivity(), getString(R.string.current_product_empty), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_information;
    }


    @Override
    public void onResume() {

        // Photos are reloaded on every resume, for example after returning from another screen.
        addImage(getViewModel().getProductImages(ProductManager.getInstance().getCurrentProduct()));
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending dashboard refresh from running against a view that no longer exists.
        mHandler.removeCallbacks(refreshDashboard);
    }

    private void addImage(ArrayList<Image> productImages) {
        // Clearing first keeps repeated calls from stacking duplicate thumbnails.
        getViewDataBinding().imageLayout.removeAllViews();
        if (productImages != null) {
            for (int i = 0; i < productImages.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.phot_view, null, false);
                ImageView imageView = view.findViewById(R.id.image);
                // The URL and tag are copied into effectively final locals so that each click
                // listener opens its own image.
                String url = productImages.get(i).getUrl();
                int tag = productImages.get(i).getTag();
                view.setOnClickListener(v -> startActivity(ViewImageActivity.createIntent(getActivity(), url, getViewModel().getPhotoTag(getActivity(), tag))));
                GlideUtils.loadImage(getActivity(), imageView, url, R.drawable.defaultimg);
                getViewDataBinding().imageLayout.addView(view);
            }
        }
    }

    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(), event -> {
            // Events with no content are ignored. The event key then picks the screen update to
            // run.
            EventObject eventObject = (EventObject) ((LiveDataEvent) Objects.requireNonNull(event)).peekContent();
            if (eventObject == null) {
                return;
            }
            switch (eventObject.getKey()) {
                case EventCenter.RESPONSE_GET_GUEST_USERS_SUCCESS:
                    // The first value is cast to the guest list without checking its type.
                    ArrayList<GuestUser> connectedUserList = (ArrayList<GuestUser>) eventObject.getValue()[0];
                    setConnectedUsersAdapter(connectedUserList);
                    break;
                case EventCenter.RESPONSE_GET_PRODUCT_SUCCESS:
                    Product product = (Product) eventObject.getValue()[0];
                    updateProductInformation(product);
                    break;
                case EventCenter.UPDATE_DEVICE:
                case EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS:
                    updateProductInformation(ProductManager.getInstance().getCurrentProduct());
                    break;
                case EventCenter.DEVICE_BLE_STATS_RECIVE:
                    updateProductInformation(ProductManager.getInstance().getCurrentProduct());
                    // Each stats event posts another refresh, delayed by twice
                    // Constants.TIME_DELAY_1000_MILLISEC, using the deviceId field.
                    mHandler.postDelayed(refreshDashboard, Constants.TIME_DELAY_1000_MILLISEC * 2L);
                    break;
                case EventCenter.RESPONSE_REMOVE_GUEST_USER_SUCCESS:
                    RecyclerView.Adapter adapter = getViewDataBinding().rvConnectedUser.getAdapter();
                    ((GuestUsersAdapter) Objects.requireNonNull(adapter)).removeUser(getViewModel().getSelectedGuestUser());
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    getViewModel().setSelectedGuestUser(null);
                    // When the last guest is removed, the list gives way to the empty view.
                    if (((GuestUsersAdapter) getViewDataBinding().rvConnectedUser.getAdapter()).getGustUserCount() == 0) {
                        showEmptyGuestUserView(true);
                    } else {
                        showEmptyGuestUserView(false);
                    }
                    break;
                // On failure the list is left untouched; the spinner and the stored selection are
                // cleared, and a snackbar is shown.
                case EventCenter.RESPONSE_REMOVE_GUEST_USER_FAIL:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    getViewModel().setSelectedGuestUser(null);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.unable_to_dissociate_user), Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.RESPONSE_GET_GUEST_USERS_FAIL:
                    // A failed fetch is treated like an empty list, so the empty view is shown.
                    setConnectedUsersAdapter(null);
                    break;
            }
        });
    }

    public void onAddUserClick(View view) {
        startActivity(AddGuestUserActivity.createIntent(getActivity()));
    }

    private void setConnectedUsersAdapter(ArrayList<GuestUser> connectedUserList) {
        // A null or empty list shows the empty view and keeps any previous adapter.
        if (connectedUserList != null && connectedUserList.size() > 0) {
            showEmptyGuestUserView(false);
            getViewDataBinding().rvConnectedUser.setLayoutManager(new LinearLayoutManager(getContext()));
            // Every non-empty result replaces the adapter with a new one built on the given list.
            getViewDataBinding().rvConnectedUser.setAdapter(new GuestUsersAdapter(connectedUserList, this));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getViewDataBinding().rvConnectedUser.getContext(), DividerItemDecoration.VERTICAL);
            // The divider is added only once per view, because adding one on every refresh would
            // draw stacked lines.
            if (!mFlagDecoration) {
                getViewDataBinding().rvConnectedUser.addItemDecoration(dividerItemDecoration);
                mFlagDecoration = true;
            }
        } else {
            showEmptyGuestUserView(true);
        }
    }

    /**
     * Exactly one of the empty view and the guest list is visible at a time.
     */
    private void showEmptyGuestUserView(boolean visibility) {
        getViewDataBinding().emptyView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        getViewDataBinding().rvConnectedUser.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDissociateClick(GuestUser data) {
        // The guest is stored before the dialog is shown, so that the remove-success handler knows
        // which row to drop.
        getViewModel().setSelectedGuestUser(data);
        AlertDialog.Builder builder;
        // On Lollipop and later the dialog uses the light Material dialog theme; older versions
        // use the default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle("")
                .setMessage(getString(R.string.dissociate_user))
                .setPositiveButton(getString(R.string.dissociate), (dialog, which) -> {
                    dialog.dismiss();
                    // The spinner stays up until a remove success or fail event hides it.
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    getViewModel().deAssociateGuestUser();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    // Cancelling clears the stored guest, so a later event cannot act on it.
                    getViewModel().setSelectedGuestUser(null);
                    dialog.dismiss();

                })
                .show();
    }

    private void refreshDashboardData() {
        getViewModel().refreshDashboardData(getContext(), deviceId);
    }
}
