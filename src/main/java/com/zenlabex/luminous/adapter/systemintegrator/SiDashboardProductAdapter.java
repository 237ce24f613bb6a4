/*
 * Renders one dashboard card per system-integrator product category, with installed, online and
 * fault counts, two coloured percentages and a three-part progress bar. Binding derives the fault
 * count as installed minus online and turns both counts into percentages of the installed total.
 * Those percentages feed the progress bar and the two spannable percentage labels. On each bind
 * the SiDashboardProductClickCallback is told whether the row has online units, and a tap on the
 * card passes the product model to the same callback.
 */
package com.zenlabex.luminous.adapter.systemintegrator;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.model.systemintegrator.SiProductModel;
import com.mitalio.platform.view.SpannableUtils;
import com.mitalio.platform.view.progressbar.ProgressItem;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.systemintegrator.SiDashboardProductClickCallback;
import com.zenlabex.luminous.databinding.SiDashboardProductItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SiDashboardProductAdapter extends RecyclerView.Adapter<SiDashboardProductAdapter.SiProductViewHolder> {

    public static final String TAG = SiDashboardProductAdapter.class.getName();

    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<SiProductModel> siProductsList;
    private Context mContext;
    private SiDashboardProductClickCallback mListener;

    public SiDashboardProductAdapter(Context cntx, ArrayList<SiProductModel> siProductsList, SiDashboardProductClickCallback mListener) {
        this.siProductsList = siProductsList;
        this.mContext = cntx;
        this.mListener = mListener;
    }

    @Override
    public SiProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SiDashboardProductItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.si_dashboard_product_item, parent, false);
        return new SiProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SiProductViewHolder holder, int position) {
        SiProductModel siProducts = siProductsList.get(position);
        // Four known category codes get a spaced display label, matched case-insensitively; any
        // other category is shown exactly as received.
        if(siProducts.getCategory().equalsIgnoreCase("HYBRID")){
            holder.binding.txtProductCategory.setText("HYBRID TX");
        }else if (siProducts.getCategory().equalsIgnoreCase("SOLARVERTERPRO")){
            holder.binding.txtProductCategory.setText("SOLARVERTER PRO");
        }else if (siProducts.getCategory().equalsIgnoreCase("REGALIAWSOLAR")){
            holder.binding.txtProductCategory.setText("REGALIA W SOLAR");
        }else if (siProducts.getCategory().equalsIgnoreCase("LIIONSOLARVERTER")){
            holder.binding.txtProductCategory.setText("LI-ION SOLARVERTER");
        }else{
            holder.binding.txtProductCategory.setText(siProducts.getCategory());
        }

        holder.binding.txtInstalledCount.setText(String.valueOf(siProducts.getInstalledCount()));
        if (siProducts.getOnlineCount() > 0) {
            holder.binding.txtOnlineCount.setText(String.valueOf(siProducts.getOnlineCount()));
            holder.binding.liOnline.setVisibility(View.VISIBLE);
            // Called on every bind, once for each row bound, with the row's online count in both
            // branches.
            mListener.onProgressVisibility(true,siProducts.getOnlineCount());
        } else {
            holder.binding.liOnline.setVisibility(View.GONE);
            mListener.onProgressVisibility(false,siProducts.getOnlineCount());
        }

        // Example: 10 installed and 7 online give 3 faults. If online exceeds installed the result
        // is negative, so the fault row stays hidden.
        int faultCount = siProducts.getInstalledCount() - siProducts.getOnlineCount();

        if (faultCount > 0) {
            holder.binding.txtFaultCount.setText(String.valueOf(faultCount));
            holder.binding.liFault.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liFault.setVisibility(View.GONE);
        }

        // The cast before dividing forces float division: 7 of 10 gives 70.0 rather than integer
        // 0, and the 3 faults give 30.0.
        float onlinePercentage = (float) ((float) siProducts.getOnlineCount() / siProducts.getInstalledCount() * 100.0);
        float faultPercentage = (float) ((float) faultCount / siProducts.getInstalledCount() * 100.0);

        //init progress bar
        initDataToProgressBar(holder,onlinePercentage,faultPercentage);

        // Locale.US fixes the decimal point as a period with two places, so 70.0 becomes "70.00"
        // whatever the device locale, before it is placed into the battery_value format.
        setOnlineValuesUsingSpannable(holder.binding.txtOnlinePercent,
                String.format(mContext.getString(R.string.battery_value), String.format(Locale.US, "%.2f", onlinePercentage)),
                mContext.getString(R.string.percentage));

        setFaultyValuesUsingSpannable(holder.binding.txtFaultPercent,
                String.format(mContext.getString(R.string.battery_value), String.format(Locale.US, "%.2f", faultPercentage)),
                mContext.getString(R.string.percentage));

        //On Product click
        holder.binding.productContainer.setOnClickListener(view -> {
            // The model captured at bind time is what the callback receives.
            mListener.onSystemIntegratorProcuctClick(siProducts);
        });

    }

    //init data to progress bar
    private void initDataToProgressBar(SiProductViewHolder holder,float onlinePercentage,float faultPercentage) {

        // Segments are added in the order online, fault, remainder, each carrying a colour
        // resource id rather than a resolved colour.
        ArrayList<ProgressItem> mProgressItemList = new ArrayList<>();
        ProgressItem mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = onlinePercentage;
        mProgressItem.color = R.color.color_light_green;
        mProgressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = faultPercentage;
        mProgressItem.color = R.color.red;
        mProgressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        // The remainder fills the bar to 100; with faults defined as installed minus online, 70
        // and 30 leave 0.
        mProgressItem.progressItemPercentage = 100 - (onlinePercentage + faultPercentage);
        mProgressItem.color = R.color.colorPrimaryDark;
        mProgressItemList.add(mProgressItem);

        // invalidate makes the bar redraw with the new segments, because a reused holder would
        // otherwise keep the previous row's drawing.
        holder.binding.progressBar.initData(mProgressItemList);
        holder.binding.progressBar.invalidate();
    }

    /**
     * The value is drawn at full size and the unit at 0.8 scale, both in light green, and they are
     * joined with no separator.
     */
    private void setOnlineValuesUsingSpannable(
            TextView textView, String value, String unit) {
        textView.setText(TextUtils.concat(
                SpannableUtils.setSpanColor(value, ContextCompat.getColor(mContext, R.color.color_light_green), 1.0f),
                "",
                SpannableUtils.setSpanColor(unit, ContextCompat.getColor(mContext, R.color.color_light_green), 0.8f)
        ));
    }

    /**
     * Same pattern as the online label but in red, with a single space between value and unit.
     */
    private void setFaultyValuesUsingSpannable(
            TextView textView, String value, String unit) {
        textView.setText(TextUtils.concat(
                SpannableUtils.setSpanColor(value, ContextCompat.getColor(mContext, R.color.red), 1.0f),
                " ",
                SpannableUtils.setSpanColor(unit, ContextCompat.getColor(mContext, R.color.red), 0.8f)
        ));
    }

    @Override
    public int getItemCount() {
        if (siProductsList == null) {
            return 0;
        }
        return siProductsList.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it only holds the inflated binding.
     */
    static class SiProductViewHolder extends RecyclerView.ViewHolder {
        final SiDashboardProductItemBinding binding;

        SiProductViewHolder(SiDashboardProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
