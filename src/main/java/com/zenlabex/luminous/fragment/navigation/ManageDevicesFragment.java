/*
 * Shows the user's own products and products shared by other users in one RecyclerView. From there
 * the user can pick the current product, remove a product after confirmation, or open
 * AddProductActivity. setProductAdapter is the single rebuild point. It runs on creation, on
 * resume, after a selection, and on product add, get and delete success events from
 * ProductViewModel. The data is always re-read from the ProductManager singleton rather than from
 * event payloads. Selecting or deleting a product broadcasts CHNAGE_CURRENT_SELECT_PRODUCT through
 * DataRepository.
 */
package com.zenlabex.luminous.fragment.navigation;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddProductActivity;
import com.zenlabex.luminous.adapter.ProductAdapter;
import com.zenlabex.luminous.callback.ProductClickCallback;
import com.zenlabex.luminous.databinding.FragmentManageDevicesBinding;
import com.zenlabex.luminous.viewmodel.device.ProductViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class ManageDevicesFragment extends BaseFragment<FragmentManageDevicesBinding, ProductViewModel>implements ProductClickCallback {

    public static final String TAG = "ManageDevicesFragment";

    /**
     * Per-instance guard so the divider is added to productRv only once, even though
     * setProductAdapter runs many times; addItemDecoration appends, so repeated calls would stack
     * dividers.
     */
    private boolean flagDecoration = false;


    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return (R.layout.fragment_manage_devices);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();

        return getViewDataBinding().getRoot();
    }

    private void init() {

        Objects.requireNonNull(getActivity());
        Application application = getActivity().getApplication();
        createViewModel(new ProductViewModel(application), ProductViewModel.class);
        // Passes this fragment to the binding as its handler.
        getViewDataBinding().setHandler(this);

        // The first drawing uses whatever ProductManager already holds; subscribeToViewModel then
        // redraws on later responses.
        setProductAdapter();
        subscribeToViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opts the fragment into options-menu callbacks; no menu method is overridden here.
        setHasOptionsMenu(true);


    }

    private void setProductAdapter() {

        // Both lists come from ProductManager, and either may be null or empty.
        ArrayList<Product> productArrayList = ProductManager.getInstance().getProducts();
        ArrayList<Product> otherUserProducts = ProductManager.getInstance().getGuestUserProducts();

        // Example: two own products and a null guest list give a two-item adapter; if both are
        // null or empty, emptyView is shown and productRv is hidden.
        if ((productArrayList != null && productArrayList.size() > 0) || (otherUserProducts != null && otherUserProducts.size() > 0)) {
            ArrayList<Product> adapterList = new ArrayList<>();

            if (productArrayList != null && productArrayList.size() > 0) {
                adapterList.addAll(productArrayList);
            }
            if (otherUserProducts != null && otherUserProducts.size() > 0) {
                // setOtherUserProduct(true) is called on each object returned in the guest list
                // before it is added.
                for (Product product : otherUserProducts
                ) {
                    product.setOtherUserProduct(true);
                }

                // Own products always come first, so an adapter index below the own-product count
                // equals that product's index in getProducts.
                adapterList.addAll(otherUserProducts);
            }

            getViewDataBinding().emptyView.setVisibility(View.GONE);
            getViewDataBinding().productRv.setVisibility(View.VISIBLE);
            // A new ProductAdapter replaces the old one on every call, with this fragment as its
            // ProductClickCallback.
            getViewDataBinding().productRv.setAdapter( new ProductAdapter(getContext(), adapterList, this));

            //Add the divider decoration only once.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getViewDataBinding().productRv.getContext(), DividerItemDecoration.VERTICAL);
            if (!flagDecoration) {
                getViewDataBinding().productRv.addItemDecoration(dividerItemDecoration);
                flagDecoration = true;
            }
        } else {
            getViewDataBinding().emptyView.setVisibility(View.VISIBLE);
            getViewDataBinding().productRv.setVisibility(View.GONE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list each time the fragment resumes, for example after AddProductActivity
        // closes.
        setProductAdapter();
    }

    @Override
    public void onSelectClick(int index, Product product) {
        // Ownership is decided by comparing the product's user id with the signed-in user's id,
        // ignoring case.
        if (product.getUserId().equalsIgnoreCase(UserManager.getInstance().getUserId())) {
            // For an owned product the adapter index is used directly; because own products come
            // first, index 1 selects the second item of getProducts.
            ProductManager.getInstance().setCurrentProduct(index);
        } else {
            // A guest product is passed as the object itself; its adapter index would be offset by
            // the own-product count.
            ProductManager.getInstance().setCurrentOtherUserProduct(product);
        }
        // Redraws the list so the new selection shows, then broadcasts the change.
        setProductAdapter();
        DataRepository.getInstance().updateBroadCastEvent(EventCenter.CHNAGE_CURRENT_SELECT_PRODUCT);
    }

    @Override
    public void onRemoveProductClick(String productId) {
        removeProductDialog(productId);
    }

    private void subscribeToViewModel() {
        getViewModel().getLiveDataEvent().observe(this, event -> {
            // Reads the content with peekContent; null content is ignored.
            EventObject eventObject = Objects.requireNonNull(event).peekContent();
            if (eventObject == null) {
                return;
            }

            // No event here carries a list; success cases re-read ProductManager through
            // setProductAdapter.
            switch (eventObject.getKey()) {

                case EventCenter.RESPONSE_ADD_PRODUCT_SUCCESS:
                    setProductAdapter();
                    break;
                case EventCenter.RESPONSE_GET_GUEST_USER_PRODUCTS_FAIL:
                    Log.d(TAG, "Get Products failed.");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.RESPONSE_GET_GUEST_USER_PRODUCTS_SUCCESS:
                    Log.d(TAG, "Get Guest User Products Success.");
                    setProductAdapter();
                    break;
                // Hides the spinner shown by the remove dialog, redraws the list and sends the
                // same broadcast as onSelectClick.
                case EventCenter.RESPONSE_DELETE_PRODUCT_SUCCESS:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    setProductAdapter();
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.CHNAGE_CURRENT_SELECT_PRODUCT);

                    break;
                case EventCenter.RESPONSE_GET_PRODUCTS_SUCCESS:
                    setProductAdapter();
                    break;

                case EventCenter.RESPONSE_GET_PRODUCTS_FAIL:
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;

                // A failed delete also hides the spinner, so it does not stay visible after a
                // response.
                case EventCenter.RESPONSE_DELETE_PRODUCT_FAIL:
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_ADD_PRODUCT_FAIL:
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;
            }

        });

    }

    /**
     * Public and takes a View, so it can serve as a click handler; it opens AddProductActivity.
     */
    public void onAddProductClick(View view) {
        startActivity(AddProductActivity.createIntent(getActivity()));
    }

    /**
     * This method is used to show a dialog when user taps on remove product option.
     */
    private void removeProductDialog(String productId) {
        AlertDialog.Builder builder;
        // API 21 and later use the Material light dialog theme; older devices get the default
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.remove_product_content))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    dialog.dismiss();
                    // The spinner stays visible until a delete success or delete fail event hides
                    // it.
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    getViewModel().requestForDeleteProduct(productId);
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss())
                .show();
    }

}
