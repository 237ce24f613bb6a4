/*
 * Shows a system integrator's installed products in a searchable, filterable and sortable list,
 * and lets the user open a product, remove it, or unlock editing with a six-character one-time
 * code. init creates the view model, attaches the RecyclerView adapter over mSiProductsList,
 * subscribes to view-model events, loads the list and then wires the filter and sort popups.
 * mFilterString is the shared state: it decides which products SiProductManager returns, which
 * label the count shows and which filter item is checked. Editing and removal are two-step
 * exchanges: an adapter callback stores the chosen product in the view model and sends a request,
 * and the matching response event in subscribeToLiveData finishes the work.
 */
package com.zenlabex.luminous.fragment.systemintegrator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.view.SpannableUtils;
import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.SiProductDetailsActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;
import com.zenlabex.luminous.adapter.systemintegrator.SiTotalProductsAdapter;
import com.zenlabex.luminous.callback.systemintegrator.TotalProductItemClickCallback;
import com.zenlabex.luminous.databinding.FragmentTotalSiProductsBinding;
import com.zenlabex.luminous.popupmenus.FilterPopupMenu;
import com.zenlabex.luminous.popupmenus.SortingPopupMenu;
import com.zenlabex.luminous.popupmenus.comparators.ProductInstalledDateComparator;
import com.zenlabex.luminous.popupmenus.listeners.FilterPopupMenuClicklistener;
import com.zenlabex.luminous.popupmenus.listeners.SortingPopupMenuClicklistener;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.systemintegrator.TotalProductsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Implements TotalProductItemClickCallback so the adapter can report row taps, option-menu
 * actions, empty results and counts back to this fragment.
 */
public class TotalSiProductsFragment extends BaseFragment<FragmentTotalSiProductsBinding, TotalProductsViewModel> implements TotalProductItemClickCallback {

    private static final String TAG=TotalSiProductsFragment.class.getSimpleName();
    /**
     * Current product category, compared case-insensitively everywhere; "ALL PRODUCTS" means no
     * category restriction. It is changed by the filter popup or by the
     * LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY event.
     */
    private String mFilterString="ALL PRODUCTS";
    /**
     * Set to true when the user taps resend, so the next OTP success event does not open a second
     * dialog over the one already open; an edit request resets it to false.
     */
    private boolean mIsResendOTP;
    private SiTotalProductsAdapter mAdapter;
    /**
     * Handed to the adapter in setProductAdapter and afterwards only cleared and refilled, never
     * reassigned, so the reference the adapter received stays the list updated here.
     */
    private ArrayList<Product> mSiProductsList=new ArrayList<>();

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_si_products;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init reads getViewDataBinding(), so it is called only after the base onCreateView; the
        // root of that binding is returned as this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    /**
     * This method is used to initialize this fragment
     */
    private void init() {
        // requireNonNull throws NullPointerException if the fragment has no activity at this
        // point; the view model is built on the application and then registered through
        // createViewModel.
        TotalProductsViewModel viewModel = new TotalProductsViewModel(Objects.requireNonNull(getActivity()).getApplication());
        createViewModel(viewModel, TotalProductsViewModel.class);

        // Tapping the collapsed search icon expands the SearchView into its text field.
        getViewDataBinding().searchLayout.searchView.setOnClickListener(v -> getViewDataBinding().searchLayout.searchView.setIconified(false));
        // The adapter must exist before refreshTotalProductAdapter runs, because that method calls
        // mAdapter.notifyDataSetChanged().
        setProductAdapter();
        subscribeToLiveData();
        refreshTotalProductAdapter();
        setFilterAndSortingMenu();
    }

    /**
     * This method used to show product list
     */
    private void setProductAdapter() {
        // Passing this makes the fragment the adapter's click and result callback.
        mAdapter =new SiTotalProductsAdapter(getContext(),mSiProductsList,this);
        getViewDataBinding().rvSiTotalProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvSiTotalProducts.setAdapter(mAdapter);
    }

    private void refreshTotalProductAdapter(){
        // Asks SiProductManager for the products of the current category; "ALL PRODUCTS" is passed
        // through as the type string unchanged.
        ArrayList<Product> productsList = SiProductManager.getInstance().getAllProductsByType(mFilterString);
        Log.d(TAG,"The product list size is : "+(productsList!=null?"not null":"null"));
        // A non-empty result replaces the list contents and shows the list. A null or empty result
        // shows the empty view and a count of 0 but leaves mSiProductsList itself as it was.
        if (productsList != null && productsList.size() > 0) {
            mSiProductsList.clear();
            // The fetched list is sorted in place by installed date, with the comparator built
            // with true, before being copied into the adapter's list.
            Collections.sort(productsList, new ProductInstalledDateComparator(true));
            mSiProductsList.addAll(productsList);
            showNoDataEmptyView(false);
            mAdapter.notifyDataSetChanged();
            getViewDataBinding().rvSiTotalProducts.setVisibility(View.VISIBLE);
            // Only the search button and the sort icon are toggled; the filter icon stays enabled,
            // so the user can still switch away from a category with no products.
            setViewsEnableOrDisables(true);
            setProductCounts(mSiProductsList.size());
        } else {
            showNoDataEmptyView(true);
            getViewDataBinding().rvSiTotalProducts.setVisibility(View.GONE);
            setViewsEnableOrDisables(false);
            setProductCounts(0);
        }
        // The header row follows what mSiProductsList holds after the branch above, not whether
        // the fetch returned data.
        if (mSiProductsList.isEmpty())
            getViewDataBinding().liOptionHeader.setVisibility(View.GONE);
        else
            getViewDataBinding().liOptionHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the label by case-insensitive match on mFilterString; "ALL PRODUCTS" and any
     * unmatched value fall to total_products. Example: filter "gti" and count 5 give battery_value
     * formatted with "5" and the gti_products label.
     */
    public void setProductCounts(int productCount) {
        if (mFilterString.equalsIgnoreCase("PCU")) {
            setValuesUsingSpannable2(getViewDataBinding().txtTotalProductCount, String.format(getString(R.string.battery_value), String.valueOf(productCount)), getString(R.string.pcu_products));
        } else if (mFilterString.equalsIgnoreCase("GTI")) {
            setValuesUsingSpannable2(getViewDataBinding().txtTotalProductCount, String.format(getString(R.string.battery_value), String.valueOf(productCount)), getString(R.string.gti_products));
        } else if (mFilterString.equalsIgnoreCase("SOLARVERTERPRO")) {
            setValuesUsingSpannable2(getViewDataBinding().txtTotalProductCount, String.format(getString(R.string.battery_value), String.valueOf(productCount)), getString(R.string.solarverter_products));
        } else if (mFilterString.equalsIgnoreCase("HYBRID")) {
            setValuesUsingSpannable2(getViewDataBinding().txtTotalProductCount, String.format(getString(R.string.battery_value), String.valueOf(productCount)), getString(R.string.hybrid_products));
        } else if (mFilterString.equalsIgnoreCase("REGALIAWSOLAR")) {
            setValuesUsingSpannable2(getViewDataBinding().txtTotalProductCount, String.format(getString(R.string.battery_value), String.valueOf(productCount)), getString(R.string.regalia_solar_products));
        } else if (mFilterString.equalsIgnoreCase("LIIONSOLARVERTER")) {
            setValuesUsingSpannable2(getViewDataBinding().txtTotalProductCount, String.format(getString(R.string.battery_value), String.valueOf(productCount)), getString(R.string.li_ion_solarverter_products));
        } else {
            setValuesUsingSpannable2(getViewDataBinding().txtTotalProductCount, String.format(getString(R.string.battery_value), String.valueOf(productCount)), getString(R.string.total_products));
        }
    }

    /**
     * Empty view and list are always shown as opposites of each other.
     */
    public void showNoDataEmptyView(boolean visible) {
        getViewDataBinding().emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        getViewDataBinding().rvSiTotalProducts.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Both parts are coloured with colorPrimary and scaled by 1.2, then joined as label, " - ",
     * count; requireNonNull throws if the fragment is detached.
     */
    private void setValuesUsingSpannable2(TextView textView, String production, String unit) {
        Spanned spannedvalue = SpannableUtils.setSpanColor(production, ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorPrimary), 1.2f);
        CharSequence str = TextUtils.concat(SpannableUtils.setSpanColor(unit, ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorPrimary), 1.2f), " - ", spannedvalue);
        textView.setText(str);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached on every resume; each text change is handed to the adapter's
        // filter, and returning false leaves default SearchView handling in place.
        getViewDataBinding().searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Guards against a text change arriving before the adapter has been created.
                if (mAdapter != null)
                    mAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * This method enables or disables the search and sorting controls
     *
     * @param isEnable true to enable the controls, false to disable them
     */
    private void setViewsEnableOrDisables(boolean isEnable) {
        // The search button is a child view of the SearchView, so it is looked up by its id rather
        // than through the binding.
        getViewDataBinding().searchLayout.searchView.findViewById(R.id.search_button).setEnabled(isEnable);
        getViewDataBinding().searchLayout.imgShort.setEnabled(isEnable);
    }

    private void setFilterAndSortingMenu() {
        // The filter icon shows its active drawable while the popup is open and returns to normal
        // on a choice or on dismiss.
        getViewDataBinding().searchLayout.imgFilter.setOnClickListener(v -> {
            setFilterSelected(true);
            FilterPopupMenu filterPopupMenu = new FilterPopupMenu(getActivity(), v, new FilterPopupMenuClicklistener() {
                @Override
                public void onFilterMenuItemClick(int position) {
                    // Positions 0 to 6 map to categories; any other position leaves mFilterString
                    // unchanged but still reloads below.
                    switch (position) {
                        case 0:
                            mFilterString = "ALL PRODUCTS";
                            break;
                        case 1:
                            mFilterString = "PCU";
                            break;
                        case 2:
                            mFilterString = "GTI";
                            break;
                        case 3:
                            mFilterString = "SOLARVERTERPRO";
                            break;
                        case 4:
                            mFilterString = "HYBRID";
                            break;
                        case 5:
                            mFilterString = "REGALIAWSOLAR";
                            break;
                        case 6:
                            mFilterString = "LIIONSOLARVERTER";
                            break;
                    }
                    setFilterSelected(false);
                    // Reloads from SiProductManager for the new category, then applies the
                    // adapter's text filter with the category string, or with an empty string for
                    // "ALL PRODUCTS" to clear it. The cast that follows throws ClassCastException
                    // if the host activity is not SystemIntegratorDashboardActivity.
                    refreshTotalProductAdapter();
                    mAdapter.getFilter().filter(mFilterString.equalsIgnoreCase("ALL PRODUCTS") ?"":mFilterString);
                    ((SystemIntegratorDashboardActivity)getActivity()).setHeaderTitle(mFilterString);
                }

                @Override
                public void onFilterMenuDismiss() {
                    setFilterSelected(false);
                }
            });

            // Before the popup opens, the item for the current category is checked; a value
            // matching none of these strings leaves no item checked.
            if (mFilterString.equalsIgnoreCase("ALL PRODUCTS")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 0);
            } else if (mFilterString.equalsIgnoreCase("PCU")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 1);
            } else if (mFilterString.equalsIgnoreCase("GTI")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 2);
            } else if (mFilterString.equalsIgnoreCase("SOLARVERTERPRO")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 3);
            } else if (mFilterString.equalsIgnoreCase("HYBRID")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 4);
            } else if (mFilterString.equalsIgnoreCase("REGALIAWSOLAR")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 5);
            } else if (mFilterString.equalsIgnoreCase("ZELIO")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 6);
            } else if (mFilterString.equalsIgnoreCase("OPTIMUS")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 7);
            } else if (mFilterString.equalsIgnoreCase("LITHIUM VERTER")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 8);
            } else if (mFilterString.equalsIgnoreCase("ICRUZE")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 9);
            } else if (mFilterString.equalsIgnoreCase("LIIONSOLARVERTER")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 10);
            } else if (mFilterString.equalsIgnoreCase("ZELIOWIFIV2")) {
                setCheckForFilterPopupMenu(filterPopupMenu, 11);
            }
            // show is called last so the popup appears with its check mark already set.
            filterPopupMenu.show();
        });

        // The sort icon mirrors the filter icon: active drawable while its popup is open.
        getViewDataBinding().searchLayout.imgShort.setOnClickListener(v -> {
            setSortingSelected(true);
            SortingPopupMenu sortingPopupMenu = new SortingPopupMenu(getContext(), v, new SortingPopupMenuClicklistener() {
                @Override
                public void onSortingMenuItemClick(int position) {
                    // The chosen position is stored in SiProductManager and read back through
                    // getShortedBy when the popup is next built. Positions 0 to 3 go to the
                    // adapter unchanged; any other position sorts with 0.
                    SiProductManager.getInstance().setShorting(position);
                    switch (position) {
                        case 0:
                            mAdapter.doShortingBasedOnType(position);
                            break;
                        case 1:
                            mAdapter.doShortingBasedOnType(position);
                            break;
                        case 2:
                            mAdapter.doShortingBasedOnType(position);
                            break;
                        case 3:
                            mAdapter.doShortingBasedOnType(position);
                            break;
                        default:
                            mAdapter.doShortingBasedOnType(0);
                    }
                    setSortingSelected(false);
                }

                @Override
                public void onSortingMenuDismiss() {
                    setSortingSelected(false);
                }
            });

            // A stored value outside 0 to 3 leaves no sort item checked.
            if (SiProductManager.getInstance().getShortedBy() == 0) {
                setCheckForSortingPopupMenu(sortingPopupMenu, 0);
            } else if (SiProductManager.getInstance().getShortedBy() == 1) {
                setCheckForSortingPopupMenu(sortingPopupMenu, 1);
            } else if (SiProductManager.getInstance().getShortedBy() == 2) {
                setCheckForSortingPopupMenu(sortingPopupMenu, 2);
            } else if (SiProductManager.getInstance().getShortedBy() == 3) {
                setCheckForSortingPopupMenu(sortingPopupMenu, 3);
            }
            sortingPopupMenu.show();
        });
    }

    /**
     * This method is used to mark the given popup item as checked
     */
    private void setCheckForFilterPopupMenu(FilterPopupMenu filterPopupMenu, int position) {
        // The item is made checkable first, since on an Android MenuItem setChecked shows no state
        // on an item that is not checkable.
        filterPopupMenu.getPopupMenu().getMenu().getItem(position).setCheckable(true);
        filterPopupMenu.getPopupMenu().getMenu().getItem(position).setChecked(true);
    }

    /**
     * This method is used to mark the given popup item as checked
     */
    private void setCheckForSortingPopupMenu(SortingPopupMenu sortingPopupMenu, int position) {
        sortingPopupMenu.getPopupMenu().getMenu().getItem(position).setCheckable(true);
        sortingPopupMenu.getPopupMenu().getMenu().getItem(position).setChecked(true);
    }

    /**
     * Swaps the filter icon drawable between active and normal.
     */
    private void setFilterSelected(boolean isSelected) {
        getViewDataBinding().searchLayout.imgFilter.setImageResource(isSelected ? R.drawable.filter_active : R.drawable.filter);
    }

    /**
     * Swaps the sort icon drawable between active and normal.
     */
    private void setSortingSelected(boolean isSelected) {
        getViewDataBinding().searchLayout.imgShort.setImageResource(isSelected ? R.drawable.sort_active : R.drawable.sort);
    }

    private void subscribeToLiveData() {
        // Observed with the fragment as lifecycle owner; content that getContentIfNotHandled
        // returns as null ends handling early.
        getViewModel().getLiveDataEvent().observe(this, event -> {
            Log.d(TAG, "subscribed to live data");
            EventObject eventObject = (EventObject) ((LiveDataEvent) event).getContentIfNotHandled();

            if (eventObject == null) {
                return;
            }

            switch (eventObject.getKey()) {
                // The load, fetch-failure and deletion-failure results are only logged and do not
                // change the list.
                case EventCenter.RESPONSE_GET_ALL_SI_PRODUCT_SUCCESS: // all SI products loaded
                    Log.d(TAG, "Get All Si Products Success.");
                    break;
                case EventCenter.RESPONSE_GET_PRODUCTS_FAIL: // loading SI products failed
                    Log.d(TAG, "Get Si Products failed.");
                    break;
                case EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_SUCCESS: // online products loaded
                    Log.d(TAG, " Get All Online Si product success");
                    break;
                case EventCenter.RESPONSE_GET_ALL_ONLINE_SI_PRODUCT_FAIL: // loading online products failed
                    Log.d(TAG, " Get All Online Si product fail");
                    break;
                case EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_SUCCESS: // faulty products loaded
                    Log.d(TAG, " Get All Faulty Si product success");
                    break;
                case EventCenter.RESPONSE_GET_ALL_FAULTY_SI_PRODUCT_FAIL: // loading faulty products failed
                    Log.d(TAG, " Get All Faulty Si product fail");
                    break;
                case EventCenter.LAUNCH_TOTAL_FRAGMENT_WITH_PRODUCT_CATEGORY: // filter chosen elsewhere
                    // Takes the category from value[0] and applies only the adapter's text filter;
                    // unlike the filter popup, it does not call refreshTotalProductAdapter or
                    // update the header title.
                    mFilterString=(String) eventObject.getValue()[0];
                    if (mFilterString.equalsIgnoreCase("ALL PRODUCTS")) {
                        mAdapter.getFilter().filter("");
                    } else {
                        mAdapter.getFilter().filter(mFilterString);
                    }
                    break;
                case EventCenter.RESPONSE_DELETE_SI_PRODUCT_BY_INSTALLER_ID_SUCCESS: // product deleted
                   Log.d(TAG," delete Si product success");
                    // The product stored by onOptionMenuDeAssociateProductClicked is removed from
                    // SiProductManager first, so the refresh that follows no longer fetches it;
                    // the adapter row at the stored position is removed in between.
                    SiProductManager.getInstance().deleteProduct(getViewModel().getSelectedProduct());
                    mAdapter.removeProductFromList(getViewModel().getSelectedProductPosition());
                    refreshTotalProductAdapter();
                    break;
                case EventCenter.RESPONSE_DELETE_SI_PRODUCT_BY_INSTALLER_ID_FAIL: // product deletion failed
                    Log.d(TAG," delete Si product fail");
                    break;
                case EventCenter.RESPONSE_SI_PRODUCT_OTP_SUCCESS: // OTP sent
                    // A success from an edit request opens the OTP dialog; a success from a resend
                    // only hides the progress dialog, because the OTP dialog is still open.
                    showProgressBar(false);
                    //Show Popup for OTP Entry.
                    if (!mIsResendOTP) {
                        showOtpDialog();
                    }
                    break;
                case EventCenter.RESPONSE_SI_PRODUCT_OTP_FAIL: // sending OTP failed
                    Log.d(TAG," send si product otp fail");
                    showProgressBar(false);
                    // Any OTP request failure is shown as the invalid_product message.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.invalid_product), Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_SUCCESS: // OTP verified
                    showProgressBar(false);
                    // value[1] is the identifier passed with the selected product's id to the
                    // details screen.
                    String identifier = (String) eventObject.getValue()[1];
                    startActivity(SiProductDetailsActivity.createIntent(getContext(), getViewModel().getSelectedProduct().getId(),identifier));
                    Log.d(TAG," verify si product otp success");
                    break;
                case EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_FAIL: // OTP verification failed
                    showProgressBar(false);
                    Log.d(TAG," verifiy si product otp fail");
                    // A rejected code is shown as the invalid_otp message; the OTP dialog was
                    // already dismissed when Ok was accepted.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.invalid_otp), Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.NOTIFICATION_REFRESH_DASHBOARD: // server notification received
                    NotificationEntity notificationEntity = (NotificationEntity) eventObject.getValue()[0];
                    // Refreshes only when the notification's product id equals the id of
                    // ProductManager's current product; getCurrentProduct() is dereferenced
                    // without a null check.
                    if (notificationEntity != null && ProductManager.getInstance().getCurrentProduct().getId() != null) {
                        if (notificationEntity.getProductId().equals(ProductManager.getInstance().getCurrentProduct().getId())) {
                            refreshTotalProductAdapter();
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Builds and shows the OTP dialog, then wires its field, Cancel, Ok and resend views; the
     * selected product must already be stored in the view model.
     */
    public void showOtpDialog() {
        Dialog otpDialog = DialogUtils.verifySiProductOtpDialog(getContext());
        otpDialog.show();
        TypeFaceEditView edtOtp = otpDialog.findViewById(R.id.edtOtp);
        TextView textView = otpDialog.findViewById(R.id.txtOk);
        edtOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At exactly six characters the keyboard is hidden and Ok turns to the accent
                // colour; any other length turns it grey.
                if (s.length() == 6) {
                    KeyboardUtil.hideKeyboard(getActivity());
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.text_color_grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Cancel closes the dialog and any progress dialog without a request.
        otpDialog.findViewById(R.id.txtCancle).setOnClickListener(v -> {
            otpDialog.dismiss();
            showProgressBar(false);
        });
        otpDialog.findViewById(R.id.txtOk).setOnClickListener(view -> {
            // Ok acts only when the trimmed text has exactly six characters; a five-character
            // entry does nothing and the dialog stays open.
            String otp = edtOtp.getText().toString().trim();
            if (otp.length() == 6) {
                otpDialog.dismiss();
                showProgressBar(true);
                getViewModel().requestForValidateSiProductOTP(getViewModel().getSelectedProduct().getId(), otp);
            }
        });
        // Resend keeps the dialog open and asks for a new code for the same product; the flag
        // stops the success event from opening another dialog.
        otpDialog.findViewById(R.id.txtResendOTP).setOnClickListener(v -> {
            mIsResendOTP=true;
            getViewModel().requestForSiProductOTP(getViewModel().getSelectedProduct().getId(), new SiProductOtpRequest());
        });
        // After 30000 ms the resend view is made visible; the activity check skips this if the
        // fragment has been detached by then.
        new Handler().postDelayed(() -> {
            // Show the resend option after 30 seconds
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> otpDialog.findViewById(R.id.txtResendOTP).setVisibility(View.VISIBLE));
            }
        }, 30000);
    }

    /**
     * Shows or dismisses the shared progress dialog held by DialogUtils.
     */
    public void showProgressBar(boolean shouldShow) {
        if (shouldShow) {
            DialogUtils.showDialog(getActivity());
        } else {
            DialogUtils.dismiss();
        }
    }

    @Override
    public void onSiTotalProcuctClick(Context context, Product product) {
        SiProductManager.getInstance().setCurrentlySelectedProduct(product);
        startActivity(DashboardActivity.createIntent(this.getActivity()));
    }

    @Override
    public void onOptionMenuEditProductClicked(Context context, Product product) {
        showProgressBar(true);
        mIsResendOTP=false;
        getViewModel().setSelectedProduct(product);
        getViewModel().requestForSiProductOTP(product.getId(), new SiProductOtpRequest());
    }

    @Override
    public void onOptionMenuDeAssociateProductClicked(Context context, Product product,int position) {
        getViewModel().setSelectedProductPosition(position);
        getViewModel().setSelectedProduct(product);
        getViewModel().requestForDeleteSiProductByProductId(product.getId());
    }

    @Override
    public void showEmptyDataView(boolean show) {
        if(getActivity()!= null) {
            getActivity().runOnUiThread(() -> {
                TotalSiProductsFragment.this.showNoDataEmptyView(show);
            });
        }
    }

    @Override
    public void setProductCount(int count) {
        if(getActivity()!= null) {
            getActivity().runOnUiThread(() -> {
                TotalSiProductsFragment.this.setProductCounts(count);
            });
        }
    }
}
