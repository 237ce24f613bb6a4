/*
 * Lists scanned Bluetooth devices by name, each with a connect button that marks one device as
 * selected. The selection is tracked as the device's uuidHash in mHashSelected, where -1 means no
 * device yet. Tapping a button stores the new hash through setHashSelected, which sends
 * preassociation events to ZelioBLEManager. The tap then broadcasts SELECT_ZELIO_DEVICE through
 * DataRepository and redraws all rows, so only the matching button shows as selected.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.bluetooth.ScanDevice;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ItemZelioDeviceBinding;

import java.util.List;
import com.mitalio.platform.livedata.EventCenter;

/**
 * This adapter is used to populate the data in recycler view
 */
public class BLEResultsAdapter extends RecyclerView.Adapter<BLEResultsAdapter.ZelioDeviceViewHolder> {

    /**
     * Caller's list, held by reference and read directly by bind, tap and count.
     */
    private List<ScanDevice> scanResultList = null;

    /**
     * Reference to holds the hashcode of the device selected
     */
    private int mHashSelected = -1;

    public BLEResultsAdapter(Context mCurrentCaller, List<ScanDevice> scanResults) {
        this.scanResultList = scanResults;
    }

    @Override
    public ZelioDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemZelioDeviceBinding itemZelioDeviceBinding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.item_zelio_device, parent, false);

        return new ZelioDeviceViewHolder(itemZelioDeviceBinding);
    }

    @Override
    public void onBindViewHolder(ZelioDeviceViewHolder holder, int position) {
        holder.binding.name.setText(scanResultList.get(position).getName());
        // The button is selected only on the row whose hash equals the stored one.
        holder.binding.buttonConnect.setSelected(mHashSelected == scanResultList.get(position).uuidHash);
        holder.binding.executePendingBindings();
    }

    /**
     * A hash of 0 still becomes the selection, but no preassociation event is sent for it. For any
     * other hash, an event with false is sent for the previous selection before one with true.
     */
    private void setHashSelected(int mHashSelected) {
        if(this.mHashSelected !=0 && this.mHashSelected != -1){
            ZelioBLEManager.getInstance().sendPreassociationEvent(this.mHashSelected, false);
        }

        this.mHashSelected = mHashSelected;

        // Selecting hash 42 after 17 sends false for 17 and then true for 42; tapping 42 again
        // sends false and then true for 42 itself.
        if(this.mHashSelected !=0){
            ZelioBLEManager.getInstance().sendPreassociationEvent(this.mHashSelected, true);
        }
    }

    @Override
    public int getItemCount() {
        return scanResultList.size();
    }

    class ZelioDeviceViewHolder extends RecyclerView.ViewHolder {

        final ItemZelioDeviceBinding binding;

         ZelioDeviceViewHolder(ItemZelioDeviceBinding itemDeviceBinding) {
            super(itemDeviceBinding.getRoot());
            this.binding = itemDeviceBinding;

            binding.buttonConnect.setOnClickListener(v -> {
               // Ignores a tap while the holder has no adapter position, which would otherwise
               // index the list with -1.
               if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                   return;
               }
               setHashSelected(scanResultList.get(getAdapterPosition()).uuidHash);
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.SELECT_ZELIO_DEVICE);
                // Every row is redrawn, so the previously selected button is cleared as well as
                // the new one marked.
                notifyDataSetChanged();
            });

        }

     }
}
