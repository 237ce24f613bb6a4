/*
 * Lists notifications in a RecyclerView and filters them by a search string. It keeps two lists:
 * mNotificationList holds every notification and mNotificationFilterList holds the ones shown, and
 * both point to the same list until a filter publishes a new one. performFiltering builds the
 * shown list and broadcasts through DataRepository whether it has items; publishResults swaps that
 * list in; addNotification puts new items at the top of both. Reads and writes of the full list
 * are synchronized on that list, since Filter runs performFiltering on a worker thread.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.database.entitiy.NotificationEntity;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.user.Notifications;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.NotificationClickListener;
import com.zenlabex.luminous.databinding.ItemNotificationBinding;

import java.util.ArrayList;
import java.util.List;
import com.mitalio.platform.livedata.EventCenter;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> implements Filterable {

    public static final String TAG = "com.zenlabex.luminous.adapter.NotificationAdapter";
    private List<NotificationEntity> mNotificationList;

    private List<NotificationEntity> mNotificationFilterList;

    private NotificationClickListener mListener;
    /**
     * Set only by the second constructor, which leaves the other two lists and the listener unset,
     * so getItemCount reports zero for an adapter built that way.
     */
    private List<Notifications> notificationList;

    public NotificationAdapter(Context mContext, List<NotificationEntity> mNotificationList, NotificationClickListener mListener) {
        this.mNotificationList = mNotificationList;
        this.mNotificationFilterList = mNotificationList;
        this.mListener = mListener;
    }


    public NotificationAdapter(Context context, List<Notifications> notifications) {
        this.notificationList = notifications;
    }


    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        NotificationEntity mNotification = mNotificationFilterList.get(position);
        // Unread notifications mark the row root as selected, so the layout can style them apart
        // from read ones.
        holder.binding.getRoot().setSelected(!mNotification.isRead());


        holder.binding.tvDate.setText(DateFormatter.getDateFromSecs(mNotification.getDateMilliSec(), holder.binding.tvDate.getContext().getString(R.string.dd_mmm_yyy)));
        holder.binding.tvTime.setText(DateFormatter.getDateFromSecs(mNotification.getDateMilliSec(), holder.binding.tvTime.getContext().getString(R.string.hh_mm_a)));
        holder.binding.description.setText(mNotification.getMessage());

        // The click hands the bound entity to the listener given to the first constructor.
        holder.binding.rootView.setOnClickListener(v -> mListener.onNotificationClicked(mNotification));

        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mNotificationFilterList == null ? 0 : mNotificationFilterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching ignores case by lowering both the query and each field; for example,
                // "LOW" becomes "low" and matches the message "Battery low".
                String charString = constraint.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();

                // An empty query restores the full list and broadcasts a data update, even when
                // that list itself is empty.
                if (charString.isEmpty()) {
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.NOTIFICATION_DATA_UPDATE);
                    filterResults.values = mNotificationList;
                } else {
                    List<NotificationEntity> filteredList = new ArrayList<>();

                    synchronized (mNotificationList) {
                        for (NotificationEntity mNotification : mNotificationList) {
                            String message = mNotification.getMessage();
                            // An entry is kept when either its message or its title contains the
                            // query.
                            if (message.toLowerCase().contains(charString) || mNotification.getTitle().toLowerCase().contains(charString)) {
                                filteredList.add(mNotification);
                            }
                        }
                    }
                    // The event sent tells listeners whether anything matched; for example, a
                    // query with no matches sends NOTIFICATION_EMPTY_UPDATE instead of a data
                    // update.
                    if (filteredList.size() > 0) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.NOTIFICATION_DATA_UPDATE);
                    } else {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.NOTIFICATION_EMPTY_UPDATE);
                    }
                    // The new shown list is returned in FilterResults and swapped in by
                    // publishResults on the UI thread, followed by a full refresh.
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mNotificationFilterList = (List<NotificationEntity>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void addNotification(NotificationEntity mNotification) {
        // Inserted at the top of both lists so that position 0 matches notifyItemInserted(0); once
        // when no filter is applied, as both fields then hold the same list.
        if (mNotificationFilterList != mNotificationList) mNotificationFilterList.add(0, mNotification);
        synchronized (mNotificationList) {
            mNotificationList.add(0, mNotification);
        }
        notifyItemInserted(0);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final ItemNotificationBinding binding;

        private NotificationViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
