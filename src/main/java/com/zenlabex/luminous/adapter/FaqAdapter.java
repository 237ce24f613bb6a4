/*
 * Shows a list of FAQ strings, each row pairing its text with the single image resource given to
 * the constructor. Rows are inflated from item_faq through data binding and filled in on bind.
 */
package com.zenlabex.luminous.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ItemFaqBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to create and bind the FAQ details
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    public static final String TAG = FaqAdapter.class.getName();

    /**
     * Drawable resource id applied to every row alike.
     */
    private int mFaqImageId;
    private List<String> mFaqs;

    /**
     * The list is stored by reference, not copied.
     */
    public FaqAdapter(int faqImage, ArrayList<String> faqs) {
        mFaqImageId = faqImage;
        mFaqs = faqs;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFaqBinding faqBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_faq, parent, false);

        return new FaqViewHolder(faqBinding);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        holder.binding.faqImage.setImageResource(mFaqImageId);
        holder.binding.faqText.setText(mFaqs.get(position));

        // Applies the binding at once so the row is measured with its new image and text.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mFaqs == null ? 0 : mFaqs.size();
    }

    /**
     * View holder to hold and inflate each of the FAQ item view and bind data
     */
    static class FaqViewHolder extends RecyclerView.ViewHolder {

        final ItemFaqBinding binding;

        FaqViewHolder(ItemFaqBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
