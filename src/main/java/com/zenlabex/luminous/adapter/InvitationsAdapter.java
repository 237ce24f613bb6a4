/*
 * Shows invitations with their description, time, date and an expired label, and passes taps on
 * invitations that have not expired to the InvitationsClickCallback given to the constructor. The
 * context is not kept, and the list is held by reference and read on every bind and tap. Rows are
 * inflated from item_invitation through data binding.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.model.invitation.Invitations;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.callback.InvitationsClickCallback;
import com.zenlabex.luminous.databinding.ItemInvitationBinding;

import java.util.List;

/**
 * This adapter is used to populate the data in recycler view
 */
public class InvitationsAdapter extends RecyclerView.Adapter<InvitationsAdapter.InvitationViewHolder> {

    private List<Invitations> mInvitationList;
    private InvitationsClickCallback mCallback;

    public InvitationsAdapter(Context context, List<Invitations> invitations, InvitationsClickCallback callback) {
        mInvitationList = invitations;
        mCallback = callback;
    }

    @Override
    public InvitationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInvitationBinding invitationBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_invitation, parent, false);
        return new InvitationViewHolder(invitationBinding);
    }

    @Override
    public void onBindViewHolder(InvitationViewHolder holder, int position) {
        holder.binding.txtDescription.setText(mInvitationList.get(position).getDescription());
        holder.binding.txtTime.setText(mInvitationList.get(position).getTime());
        holder.binding.txtDate.setText(mInvitationList.get(position).getDate());
        // The expired label takes up no space on rows that have not expired, because GONE removes
        // it from the layout.
        holder.binding.txtInvitationExpired.setVisibility(mInvitationList.get(position).isExpiredInvitation()
                ? View.VISIBLE : View.GONE);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly.
        return mInvitationList.size();
    }

    class InvitationViewHolder extends RecyclerView.ViewHolder {

        final ItemInvitationBinding binding;

        InvitationViewHolder(ItemInvitationBinding itemInvitationBinding) {
            super(itemInvitationBinding.getRoot());
            this.binding = itemInvitationBinding;
            // Taps on expired invitations do nothing, which matches the label shown on those rows;
            // taps on a holder with no adapter position are ignored too.
            binding.invationView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && !mInvitationList.get(position).isExpiredInvitation())
                    mCallback.onInvitationClick(mInvitationList.get(position));
            });

        }

    }


}
