/*
 * Shows a searchable list of FAQ question and answer rows, each with an icon that shows or hides
 * its answer. getFilter narrows the full list to rows whose question or answer contains the query,
 * ignoring case. publishResults then swaps in that list, records the query, sets the searching
 * flag and redraws every row. onBindViewHolder reads those fields: while a query is active it
 * shows every answer expanded and colours the first case-exact match of the query in the question
 * blue. Both lists start as the same list object passed to the constructor.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import com.mitalio.platform.model.faq.AboutFaq;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ItemAppFaqBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to create and bind the FAQ details
 */
public class AboutFaqAdapter extends RecyclerView.Adapter<AboutFaqAdapter.AppFaqViewHolder> implements Filterable {

    public static final String TAG = AboutFaqAdapter.class.getName();
    /**
     * Full, unfiltered list that every filter pass reads from.
     */
    private List<AboutFaq> mFaqList;
    /**
     * List currently on screen, read by getItemCount and onBindViewHolder; it is the same object
     * as mFaqList until a filter result is published.
     */
    private List<AboutFaq> mFaqsFiltered;

    /**
     * Flag to identify the state of the search bar
     */
    private boolean isSearchingEnable = false;

    /**
     * String holds the entered search string
     **/
    private String mSearchString = "";

    /**
     * The context is not kept, and both fields refer to the caller's list itself, so changes to
     * that list show up in both.
     */
    public AboutFaqAdapter(Context mContext, ArrayList<AboutFaq> faqs) {
        mFaqList = faqs;
        mFaqsFiltered = mFaqList;
    }

    @Override
    public AppFaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAppFaqBinding faqBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_app_faq, parent, false);
        return new AppFaqViewHolder(faqBinding);
    }

    @Override
    public void onBindViewHolder(AppFaqViewHolder holder, int position) {
        holder.binding.faqQuestion.setText(mFaqsFiltered.get(position).getQuestion());
        holder.binding.faqAnswer.setText(mFaqsFiltered.get(position).getAnswer());
        // Expansion comes from the searching flag, so each rebind after a filter opens every
        // answer while a query is active and closes them all once it is cleared, dropping earlier
        // taps.
        holder.expandItem(holder.binding.expandIcon, holder.binding.faqAnswer, isSearchingEnable);

        // Applies the binding now so the question text is already on the view when it is read back
        // below for the span.
        holder.binding.executePendingBindings();

        // This test is case-sensitive and checks only the question, so a row the filter kept
        // because of a match in different case, or in the answer alone, is shown without a
        // highlight.
        if (mFaqsFiltered.get(position).getQuestion().contains(mSearchString)) {

            int startPos = mFaqsFiltered.get(position).getQuestion().indexOf(mSearchString);
            // Only the first occurrence is coloured; for the question "How to reset" and the query
            // "reset", startPos is 7 and endPos is 12.
            int endPos = startPos + mSearchString.length();

            // Wraps the text already on the view so the colour span can be laid over it and the
            // result set back.
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.binding.faqQuestion
                    .getText());

            spanText.setSpan(new ForegroundColorSpan(Color.BLUE), startPos, endPos, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.faqQuestion.setText(spanText);
        }
    }

    @Override
    public Filter getFilter() {
        // The filtered list is carried in the returned results and stored into the adapter fields
        // by publishResults on the UI thread. The constraint must be non-null.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                Log.d(TAG,"Search query : "+charString);
                List<AboutFaq> filtered;
                // An empty query yields the full list object itself, not a copy, which restores
                // the unfiltered view.
                if (charString.isEmpty()) {
                    filtered = mFaqList;
                } else {
                    List<AboutFaq> filteredList = new ArrayList<>();
                    // Both sides are lowercased, so the query "WiFi" keeps a row whose question is
                    // "Connect to wifi".
                    for (AboutFaq row : mFaqList) {

                        // match the query against the question or the answer, ignoring case
                        if (row.getQuestion().toLowerCase().contains(charString.toLowerCase())
                                || row.getAnswer().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The query is stored here, on the UI thread, so the binds triggered below
                // highlight against it.
                mSearchString = constraint.toString();
                isSearchingEnable = !mSearchString.isEmpty();
                mFaqsFiltered = (List<AboutFaq>) results.values;
                // Every row is redrawn, because any row's presence, expansion or highlight may
                // have changed.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mFaqsFiltered == null ? 0 : mFaqsFiltered.size();
    }

    /**
     * View holder to hold and inflate each of the FAQ item view and bind data
     */
    static class AppFaqViewHolder extends RecyclerView.ViewHolder {

        final ItemAppFaqBinding binding;

        AppFaqViewHolder(ItemAppFaqBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The icon's selected state doubles as the expanded flag, so each tap flips whatever
            // the last bind or tap left.
            binding.expandIcon.setOnClickListener(
                    v -> expandItem(binding.expandIcon, binding.faqAnswer, !v.isSelected()));
        }

        /**
         * Keeps the icon's selected state and the answer's visibility in step; GONE also removes
         * the answer's space from the row.
         */
        private void expandItem(View expandIcon, View answer, boolean isExpand) {
            expandIcon.setSelected(isExpand);
            answer.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        }
    }
}
