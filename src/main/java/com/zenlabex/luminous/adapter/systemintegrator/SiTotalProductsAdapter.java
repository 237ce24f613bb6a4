/*
 * Shows a system integrator's products in a RecyclerView, keeping a full list and a shown list
 * that start as the same object. A Filter replaces the shown list with products whose category or
 * city contains the query, and binding, sorting and removal all work on that shown list. Row taps,
 * the popup menu's edit and dissociate choices, the product count and the empty-view state are
 * reported to the TotalProductItemClickCallback given to the constructor. Each row's popup
 * listener captures its position at bind time, so removing a row rebinds the rows after it to keep
 * those positions current.
 */
package com.zenlabex.luminous.adapter.systemintegrator;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.systemintegrator.TotalProductItemClickCallback;
import com.zenlabex.luminous.databinding.TotalProductsItemViewBinding;
import com.zenlabex.luminous.popupmenus.ModifyProductPopupMenu;
import com.zenlabex.luminous.popupmenus.comparators.ProductInstalledCapacityComparator;
import com.zenlabex.luminous.popupmenus.comparators.ProductInstalledDateComparator;
import com.zenlabex.luminous.popupmenus.listeners.ModifyProductPopupMenuClicklistener;
import com.zenlabex.luminous.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This adapter is used to render total list of products registered with Si
 */
public class SiTotalProductsAdapter extends RecyclerView.Adapter<SiTotalProductsAdapter.SiTotalProductsViewHolder>
        implements ModifyProductPopupMenuClicklistener, Filterable {

    public static final String TAG = SiTotalProductsAdapter.class.getName();
    /**
     * Full set of products given to the constructor; filtering always reads from it, and only
     * removeProductFromList changes it.
     */
    private ArrayList<Product> mSiProductsList;
    /**
     * List the rows show; it is the same object as mSiProductsList until a non-empty query
     * produces a new list, and an empty query makes them the same object again.
     */
    private ArrayList<Product> mSiProductsFiltered;
    private Context mContext;
    private TotalProductItemClickCallback mListener;

    public SiTotalProductsAdapter(Context context, ArrayList<Product> siProductsLis,
                                  TotalProductItemClickCallback listener) {
        this.mSiProductsList = siProductsLis;
        this.mSiProductsFiltered = siProductsLis;
        this.mContext = context;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public SiTotalProductsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TotalProductsItemViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.total_products_item_view, parent, false);
        return new SiTotalProductsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SiTotalProductsViewHolder holder, int position) {
        // Each listener below captures this product, and the popup listener also captures this
        // position, so a row keeps these values until it is bound again.
        final Product siProduct = mSiProductsFiltered.get(position);
        holder.binding.txtCategory.setText(siProduct.getNameOfSystem());
        holder.binding.txtInstalledDate.setText(siProduct.getCommissioningDate());
        holder.binding.txtInstalledCapacity.setText(siProduct.getInverterCapacity());
        holder.binding.txtInstalledLocation.setText(siProduct.getAddress().getCity());
        holder.binding.imgOptionMenu.setOnClickListener(latest -> {
            mListener.onOptionMenuEditProductClicked(latest.getContext(), siProduct);
        });
        holder.binding.productContainer.setOnClickListener(latest -> {
            mListener.onSiTotalProcuctClick(latest.getContext(), siProduct);
        });

        // The status indicator of the product relies on isOnline() only.
        if (siProduct.isOnline()) {
            holder.binding.imgProductStatus.setImageResource(R.drawable.indicator_online);
        }else{
            holder.binding.imgProductStatus.setImageResource(R.drawable.indicator_faults);
        }

        // This replaces the listener set on the same icon above, so a tap opens the popup menu,
        // which reports the chosen item back to onMenuItemClick along with this row's position.
        holder.binding.imgOptionMenu.setOnClickListener(v-> {
            ModifyProductPopupMenu modifyProductPopupMenu = new ModifyProductPopupMenu(mContext, siProduct,position, holder.binding.imgOptionMenu, this);
            modifyProductPopupMenu.show();
        });
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as zero rows.
        return mSiProductsFiltered == null ? 0 : mSiProductsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                Log.d(TAG, "Search query : " + query);
                ArrayList<Product> filtered;
                // An empty query returns the full list itself rather than a copy, so after
                // publishing, the shown and full lists are one object again.
                if (query.isEmpty()) {
                    filtered = mSiProductsList;
                } else {
                    ArrayList<Product> filteredList = new ArrayList<>();
                    for (Product siProduct : mSiProductsList) {
                        // Matching is a case-insensitive substring test on the product category or
                        // the address city, not on the system name shown in the row; for example,
                        // the query "PUN" keeps a product whose city is "Pune".
                        if (siProduct.getProductCategory().toLowerCase().contains(query.toLowerCase())
                                || siProduct.getAddress().getCity().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(siProduct);
                        }
                    }
                    filtered = filteredList;
                }

                // The result is returned in FilterResults, and publishResults stores it in
                // mSiProductsFiltered on the main thread.
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A filter that threw returns no values, and the list shown stays as it was.
                if (results.values != null)
                    mSiProductsFiltered = (ArrayList<Product>) results.values;
                if (mSiProductsFiltered == null) {
                    mListener.setProductCount(0);
                    mListener.showEmptyDataView(true);
                } else {
                    mListener.setProductCount(mSiProductsFiltered.size());
                    mListener.showEmptyDataView(false);
                }
                // The empty view is set again here from the size, and this call is the one that
                // stands after the branch above.
                if (mSiProductsFiltered.size() == 0) {
                    mListener.showEmptyDataView(true);
                } else {
                    mListener.showEmptyDataView(false);
                }
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public void onModifyMenuDismiss() {
    }

    @Override
    public void onMenuItemClick(int menuId, Product product, int postion) {
        if (menuId == 0) {
            mListener.onOptionMenuEditProductClicked(mContext, product);
        } else if (menuId == 1) {
            Dialog dialog = DialogUtils.diAssociateDeviceDialog(mContext);
            dialog.show();
            dialog.findViewById(R.id.txtCancle).setOnClickListener((view) -> {
                dialog.dismiss();
            });
            // The dissociate callback runs only after OK, and it receives the position captured
            // when the row was bound.
            dialog.findViewById(R.id.txtOk).setOnClickListener((view) -> {
                dialog.dismiss();
                mListener.onOptionMenuDeAssociateProductClicked(mContext, product, postion);
            });
        }
    }

    /**
     * Keeps the row's data binding so onBindViewHolder can reach its views directly.
     */
    static class SiTotalProductsViewHolder extends RecyclerView.ViewHolder {
        final TotalProductsItemViewBinding binding;

        SiTotalProductsViewHolder(TotalProductsItemViewBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * Removes the row from the shown list and, when a filter has made that a separate list,
     * removes the same product from the full list as well, so it does not come back when the query
     * is cleared.
     */
    public void removeProductFromList(int position) {
        Product removed = mSiProductsFiltered.remove(position);
        // This is a reference check: when both fields point at one list, the product has already
        // left both.
        if (mSiProductsFiltered != mSiProductsList) {
            mSiProductsList.remove(removed);
        }
        notifyItemRemoved(position);
        // Rows from position onward are rebound so the positions their popup listeners captured
        // move down by one; for example, after index 2 of 5 is removed, the old rows 3 and 4 are
        // rebound as 2 and 3.
        notifyItemRangeChanged(position, mSiProductsFiltered.size());
        // The empty view appears once the last shown row is removed.
        mListener.showEmptyDataView(mSiProductsFiltered.size() == 0);
   }

    /**
     * This method will sort the list of products based on Systems "date of Installed","Installed Capacity","Online/Offline"
     *
     * @param sortType 0 - "Date of Installed"
     *                 1 - "Installed Capacity"
     *                 2 - "Online"
     *                 3 - "Offline"
     */
    public void doShortingBasedOnType(int sortType) {

        // An empty shown list is left alone, and the adapter is not notified.
        if (mSiProductsFiltered.size() == 0) {
            return;
        }
        // Sorting happens in place on the shown list, so with no filter active it also reorders
        // the full list, while a sorted filtered copy is replaced by a freshly built one the next
        // time the filter runs.
        switch (sortType) {
            case 0:
                Collections.sort(mSiProductsFiltered, new ProductInstalledDateComparator(true));
                break;
            case 1:
                Collections.sort(mSiProductsFiltered, new ProductInstalledCapacityComparator(true));
                break;
            case 2:
                // Grid-on products come first; Collections.sort is stable, so products with the
                // same state keep their current order.
                Collections.sort(mSiProductsFiltered, (productOne, productTwo) ->
                        Boolean.compare(productTwo.isGridOn(), productOne.isGridOn()));
                break;
            case 3:
                // This is the reverse of the case above: grid-off products come first.
                Collections.sort(mSiProductsFiltered, (productOne, productTwo) ->
                        Boolean.compare(productOne.isGridOn(), productTwo.isGridOn()));
                break;
        }
        // The adapter is notified for any sortType, including values with no case, which leave the
        // order unchanged.
        notifyDataSetChanged();
    }

}
