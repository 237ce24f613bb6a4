/*
 * Lists Wi-Fi scan results by SSID in a RecyclerView, each row with a button labelled from
 * R.string.select. Tapping the button passes that row's ScanResult to the
 * OnRegaliaResultsClickListeners given to the constructor. The list is used as given, so changes
 * to it show only after a notify call.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ItemRegaliaDevicesBinding;

import java.util.List;

public class RegaliaDeviceListAdapter extends RecyclerView.Adapter<RegaliaDeviceListAdapter.ZelioDeviceViewHolder> {
    private OnRegaliaResultsClickListeners onRegaliaResultsClickListeners;
    private List<ScanResult> scanResultList;

    public RegaliaDeviceListAdapter(Context context,
                                    List<ScanResult> scanResultList,
                                    OnRegaliaResultsClickListeners onRegaliaResultsClickListeners) {
        this.onRegaliaResultsClickListeners = onRegaliaResultsClickListeners;
        this.scanResultList = scanResultList;
    }

    @Override
    public ZelioDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRegaliaDevicesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_regalia_devices, parent, false);
        return new ZelioDeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ZelioDeviceViewHolder holder, int position) {

        holder.binding.name.setText(scanResultList.get(position).SSID);
        holder.binding.buttonConnect.setText(R.string.select);
        // The position is captured at bind time, so the listener reports the result that sat at
        // this position when the row was bound.
        holder.binding.buttonConnect.setOnClickListener(view -> onRegaliaResultsClickListeners.onRegaliaDeviceSelected(scanResultList.get(position)));
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // scanResultList must be non-null, because its size is read without a check.
        return scanResultList.size();
    }

    /**
     * Implemented by the caller to receive the scan result whose select button was tapped.
     */
    public interface OnRegaliaResultsClickListeners {
        void onRegaliaDeviceSelected(ScanResult scanResult);
    }

    public class ZelioDeviceViewHolder extends RecyclerView.ViewHolder {
        final ItemRegaliaDevicesBinding binding;

        ZelioDeviceViewHolder(ItemRegaliaDevicesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
