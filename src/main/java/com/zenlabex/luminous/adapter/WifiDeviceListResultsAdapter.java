/*
 * Lists Wi-Fi scan results in a RecyclerView, with a connect button on each named network. A press
 * stores the network's SSID in the WifiDeviceManager singleton and then passes the full ScanResult
 * to the OnWifiDeviceResultsClickListeners callback. Rows whose SSID is empty show no name and
 * take no clicks. The list is read by reference, so the caller owns its contents.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ItemWifiDeviceBinding;
import com.zenlabex.luminous.manager.WifiDeviceManager;

import java.util.List;

public class WifiDeviceListResultsAdapter extends RecyclerView.Adapter<WifiDeviceListResultsAdapter.ZelioDeviceViewHolder> {
    private List<ScanResult> scanResultList = null;
    private OnWifiDeviceResultsClickListeners onWifiDeviceResultsClickListeners;
    /**
     * Implemented by the screen that starts the connection; it receives the ScanResult of the row
     * whose button was pressed.
     */
    public interface OnWifiDeviceResultsClickListeners {
        void onWifiConnectClicked(ScanResult scanResult);
    }

    public WifiDeviceListResultsAdapter(Context context, List<ScanResult> scanResultList, OnWifiDeviceResultsClickListeners onWifiDeviceResultsClickListeners) {
        this.onWifiDeviceResultsClickListeners = onWifiDeviceResultsClickListeners;
        this.scanResultList = scanResultList;
    }

    @Override
    public ZelioDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWifiDeviceBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_wifi_device, parent, false);
        return new ZelioDeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ZelioDeviceViewHolder holder, int position) {
        // An empty SSID is treated as a network with no visible name.
        if(!scanResultList.get(position).SSID.isEmpty()) {
            holder.binding.name.setText(scanResultList.get(position).SSID);
            holder.binding.buttonConnect.setOnClickListener(view -> {
                // The SSID is stored before the callback fires, so code reached from the callback
                // can already read it from the manager.
                WifiDeviceManager.getInstance().setSsid(scanResultList.get(position).SSID);
                onWifiDeviceResultsClickListeners.onWifiConnectClicked(scanResultList.get(position));
            });
        } else {
            // Both the text and the listener are reset because holders are reused, and a row that
            // once showed a named network would otherwise keep its name and its click action.
            holder.binding.name.setText("");
            holder.binding.buttonConnect.setOnClickListener(null);
        }
        // Forces the binding to apply its changes now rather than on the next frame, so a reused
        // row does not briefly show its old values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return scanResultList.size();
    }

    public class ZelioDeviceViewHolder extends RecyclerView.ViewHolder {
        final ItemWifiDeviceBinding binding;

        ZelioDeviceViewHolder(ItemWifiDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
