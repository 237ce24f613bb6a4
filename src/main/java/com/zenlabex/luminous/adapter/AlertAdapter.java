/*
 * Shows the name of each alert detail as a row in a RecyclerView, inflating item_alert through
 * data binding. The list given to the constructor is kept as it is and read on every bind, so
 * changes to it appear only after the caller notifies the adapter.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.model.faq.AlertDetail;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ItemAlertBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to create and bind the Alert details
 */
public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> {

    public static final String TAG = AlertAdapter.class.getName();

    private List<AlertDetail> mAlertList;

    /**
     * The context is not kept; the list is stored by reference, not copied.
     */
    public AlertAdapter(Context context, ArrayList<AlertDetail> alertLists) {
        mAlertList = alertLists;
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAlertBinding alertBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_alert, parent, false);

        return new AlertViewHolder(alertBinding);
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        holder.binding.alertText.setText(mAlertList.get(position).getName());

        // Forces the binding to apply now, so the row is measured with its new text straight away.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mAlertList == null ? 0 : mAlertList.size();
    }

    /**
     * View holder to hold and inflate each of the Alert item view and bind data
     */
    static class AlertViewHolder extends RecyclerView.ViewHolder {

        final ItemAlertBinding binding;

        AlertViewHolder(ItemAlertBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
