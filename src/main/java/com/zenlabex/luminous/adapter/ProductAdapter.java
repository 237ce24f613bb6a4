/*
 * Shows the user's products in a RecyclerView and highlights the one whose id equals
 * mCurrentSelectedProductId. The constructor reads that id from ProductManager's current product,
 * so a current product must exist before the adapter is built. Row clicks and remove-icon clicks
 * go to ProductClickCallback with the item at the holder's adapter position.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.ProductClickCallback;
import com.zenlabex.luminous.databinding.ItemProductBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.AppProductViewHolder> {
    public static final String TAG = "com.zenlabex.luminous.adapter.ProductAdapter";

    private List<Product> mProducts;

    private ProductClickCallback mCallback;

    private String mCurrentSelectedProductId;


    public ProductAdapter(Context context, ArrayList<Product> product, ProductClickCallback mCallback) {
        this.mProducts = product;
        this.mCallback = mCallback;
        mCurrentSelectedProductId = ProductManager.getInstance().getCurrentProduct().getId();
    }

    @Override
    public AppProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProductBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product, parent, false);
        return new AppProductViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(AppProductViewHolder holder, int position) {

        Product product = mProducts.get(position);

        // Matching is by id rather than by object, so a product reloaded as a new instance still
        // shows as selected.
        if (product.getId().equals(mCurrentSelectedProductId)) {
            holder.binding.getRoot().setSelected(true);
        } else {
            holder.binding.getRoot().setSelected(false);
        }
        // The incomplete label appears only when the product is incomplete and the stored user
        // type equals the system integrator role value.
        if (product.isInCompletedProduct() && AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
            holder.binding.txtIncomplete.setVisibility(View.VISIBLE);
        } else {
            holder.binding.txtIncomplete.setVisibility(View.GONE);
        }

        // The remove icon is hidden for products that belong to another user.
        if(product.isOtherUserProduct()) {
            holder.binding.imageRemove.setVisibility(View.GONE);
        } else {
            holder.binding.imageRemove.setVisibility(View.VISIBLE);
        }

        holder.binding.name.setText(product.getNameOfSystem());
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return mProducts == null ? 0 : mProducts.size();
    }

    class AppProductViewHolder extends RecyclerView.ViewHolder {
        final ItemProductBinding binding;

        AppProductViewHolder(ItemProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are set once per holder and read getAdapterPosition when clicked, so they
            // follow whichever row a recycled holder is bound to.
            binding.imageRemove.setOnClickListener(v -> mCallback.onRemoveProductClick(mProducts.get(getAdapterPosition()).getId()));
            binding.getRoot().setOnClickListener(v -> {
                // The new id is stored before the callback runs; rows show the changed highlight
                // when they are next bound.
                mCurrentSelectedProductId = mProducts.get(getAdapterPosition()).getId();
                mCallback.onSelectClick(getAdapterPosition(), mProducts.get(getAdapterPosition()));
            });
        }
    }
}
