/*
 * Lists guest users by name, each row with a dissociate action. Taps go to the
 * GuestUserViewClickListener given to the constructor, carrying the tapped user. removeUser drops
 * a user from the list and redraws. The list is held by reference, so removals here also change
 * the caller's list.
 */
package com.zenlabex.luminous.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.model.invitation.GuestUser;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.GuestUserViewClickListener;
import com.zenlabex.luminous.databinding.ItemConnectedUserBinding;

import java.util.List;

/**
 * This adapter is used to populate the data in recycler view
 */
public class GuestUsersAdapter extends RecyclerView.Adapter<GuestUsersAdapter.GuestUserViewHolder> {

    private List<GuestUser> mConnectedUserList;

    /**
     * Receives the dissociate taps.
     */
    private GuestUserViewClickListener mCallback;

    public GuestUsersAdapter(List<GuestUser> userList, GuestUserViewClickListener cameraOfflineClickCallback) {
        this.mConnectedUserList = userList;
        this.mCallback = cameraOfflineClickCallback;
    }

    @Override
    public GuestUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConnectedUserBinding cameraOfflineBinding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.item_connected_user, parent, false);

        return new GuestUserViewHolder(cameraOfflineBinding);
    }

    @Override
    public void onBindViewHolder(GuestUserViewHolder holder, int position) {
        holder.binding.txtUserName.setText(mConnectedUserList.get(position).getName());
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // This count reads the list without a null check, unlike getGustUserCount, which returns 0
        // for a null list.
        return mConnectedUserList.size();
    }

    class GuestUserViewHolder extends RecyclerView.ViewHolder {

        final ItemConnectedUserBinding binding;

        GuestUserViewHolder(ItemConnectedUserBinding itemConnectedUserBinding) {
            super(itemConnectedUserBinding.getRoot());
            this.binding = itemConnectedUserBinding;
            binding.txtDissociate.setOnClickListener(view -> {
                // The position is looked up at tap time, so it reflects any removals since the row
                // was bound.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mCallback.onDissociateClick(mConnectedUserList.get(position));
                }
            });
        }

    }
    public void removeUser(GuestUser guestUser) {
        // Removal matches by the user's equals; when nothing matches, the list is unchanged but
        // the redraw still runs.
        mConnectedUserList.remove(guestUser);
        notifyDataSetChanged();
    }

    public int getGustUserCount() {
        if (mConnectedUserList != null)
            return mConnectedUserList.size();
        else
            return 0;
    }
}
