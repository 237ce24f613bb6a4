/*
 * Shows product subcategories in a RecyclerView as a single choice. Each row gets an image chosen
 * by the category id and a label chosen by its name, and tapping a row selects it. lastSelectedPos
 * holds the chosen position, with -1 meaning none, and decides on each bind which row shows its
 * select container. Callers read the choice through getSelectedProductCategory and
 * getSelectedProductType, which return "0" while nothing is selected.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.model.device.SubCategory;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ProductCategoryItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ViewHolder> {
    public static final String TAG = "com.zenlabex.luminous.adapter.ProductCategoryAdapter";
    /**
     * Starts at -1, so no row shows the select container until one is tapped.
     */
    private int lastSelectedPos = -1;
    private List<SubCategory> categoryList;
    private Context mContext;


    public ProductCategoryAdapter(Context context, ArrayList<SubCategory> productCategory) {
        categoryList = productCategory;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ProductCategoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_category_item, parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SubCategory category = categoryList.get(position);

        // Only the row at lastSelectedPos shows its select container. Every other bound row hides
        // it, which also clears the marker on recycled views.
        holder.binding.selectContainer.setVisibility(position == lastSelectedPos ? View.VISIBLE : View.GONE);
        // The position is captured when the row is bound and is refreshed only when the row is
        // bound again.
        holder.binding.getRoot().setOnClickListener(v -> handleCategorySelection(position));
        setCategoryPhoto(holder.binding.categoryImage, category.getId());

        // Known names are mapped to display labels, ignoring case. Any other name is shown as it
        // is, except GENERAL, for which the label is cleared.
        if (category.getName().equalsIgnoreCase("SOLARVERTERPRO")) {
            holder.binding.name.setText("SOLARVERTER PRO");
        } else if (category.getName().equalsIgnoreCase("HYBRID")) {
            holder.binding.name.setText("HYBRID TX");
        } else if (category.getName().equalsIgnoreCase("REGALIAWSOLAR")) {
            holder.binding.name.setText("REGALIA W SOLAR");
        } else if (category.getName().equalsIgnoreCase("ZELIO")) {
            holder.binding.name.setText("ZELIO BLE");
        }else if (category.getName().equalsIgnoreCase("ZELIOWIFIV2")) {
            holder.binding.name.setText("ZELIO WIFI V2");
        } else if (category.getName().equalsIgnoreCase("LIIONSOLARVERTER")) {
            holder.binding.name.setText("LI-ION SOLARVERTER");
        } else if (category.getName().equalsIgnoreCase("LITHIUMVERTER")) {
            holder.binding.name.setText("LITHIUM VERTER");
        } else if (!category.getName().equalsIgnoreCase("GENERAL")) {
            holder.binding.name.setText(category.getName());
        } else {
            holder.binding.name.setText("");
        }
        holder.binding.executePendingBindings();
    }

    /**
     * Select only one category at a time
     *
     * @param pos position that need to be selected
     */
    private void handleCategorySelection(int pos) {

        // The old row is rebound first to hide its marker, then the new row to show it. Example:
        // with row 2 selected, tapping row 5 rebinds row 2 (container gone) and row 5 (container
        // visible). Tapping row 5 again rebinds it twice, and it stays selected.
        notifyItemChanged(lastSelectedPos);

        lastSelectedPos = pos;

        notifyItemChanged(lastSelectedPos);
    }

    /**
     * To set the category image
     *
     * @param categoryImage the category image view
     * @param categoryId    id of the category
     */
    private void setCategoryPhoto(ImageView categoryImage, String categoryId) {
        // Ids "1" to "13" each pick a drawable, and some ids share one (3 and 5, 6 and 7, 9 and
        // 11). Any other id leaves the view's current drawable in place, which on a recycled row
        // is the image of the category it showed before.
        switch (categoryId) {
            case "1":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gti_product_image));
                break;
            case "2":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.pcu_product_image));
                break;
            case "3":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.regalia_w_product_image));
                break;
            case "4":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.regalia_f_product_image_2));
                break;
            case "5":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.regalia_w_product_image));
                break;
            case "6":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zelio_i_prodct_image));
                break;
            case "7":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zelio_i_prodct_image));
                break;
            case "8":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icruze_product_image));
                break;
            case "9":
            case "11":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.solarverter_product_image));
                break;
            case "10":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.hybrid_product_image));
                break;
            case "12":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.lithium_verter_product_image));
                break;
            case "13":
                categoryImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.optimus_product));
                break;
            default:
                break;


        }
    }

    /**
     * Returns -1 while nothing has been selected.
     */
    public int getLastSelectedPos() {
        return lastSelectedPos;
    }

    public String getSelectedProductCategory() {
        // Before any tap this returns "0". After row 1 is tapped, it returns the id of the
        // category at position 1.
        return lastSelectedPos != -1 ? categoryList.get(lastSelectedPos).getId() : "0";
    }

    public String getSelectedProductType() {
        // Uses the same -1 guard as getSelectedProductCategory but reports the category's type.
        return lastSelectedPos != -1 ? categoryList.get(lastSelectedPos).getType() : "0";
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }


    /**
     * Keeps the inflated binding so onBindViewHolder can set the image, label and select container
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ProductCategoryItemBinding binding;

        ViewHolder(ProductCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
