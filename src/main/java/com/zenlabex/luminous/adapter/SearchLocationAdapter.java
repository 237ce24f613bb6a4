/*
 * Shows place search results in a RecyclerView and hands row clicks back through an
 * AdapterView-style listener. Each result is a map whose description entry is split on commas into
 * a name line and a detail line. The list is held by reference, and clear empties that same list
 * before refreshing the view.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.SearchLocationItemBinding;

import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class SearchLocationAdapter extends RecyclerView.Adapter<SearchLocationAdapter.ViewHolder> {

    public static final String TAG = SearchLocationAdapter.class.getName();

    /**
     * Rows are looked up by a key taken from the description string resource, not by a literal
     * key.
     */
    private List<HashMap<String, String>> places = null;
    private AdapterView.OnItemClickListener onItemClickListener;

    public SearchLocationAdapter(Context context, List<HashMap<String, String>> places, AdapterView.OnItemClickListener onItemClickListener) {
        this.places = places;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchLocationItemBinding binding= DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.search_location_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String placeDescription = places.get(position).get(holder.binding.placeName.getContext().getString(R.string.description));
        // Example: "Cafe, Main St, Springfield, Region" gives the name "Cafe" and the detail "Main
        // St, Springfield"; tokens after the third are not shown.
        StringTokenizer tokens = new StringTokenizer(placeDescription, ",");
        String placename = tokens.nextToken();
        holder.binding.placeName.setText(placename);

        if (tokens.hasMoreElements()) {
            // Only the street token is trimmed, so the city keeps its leading space and the
            // comma-joined detail reads naturally.
            String street = tokens.nextToken().trim();
            holder.binding.placeDetail.setText(street);

            // With a city present, the street-only text set just above is replaced by
            // "street,city".
            if (tokens.hasMoreElements()) {
                String city = tokens.nextToken();
                holder.binding.placeDetail.setText(String.format("%s,%s", street, city));
            }
        }
    }

    /**
     * Empties the list the caller passed in, not a copy, so the caller's list is also left empty.
     */
    public void clear() {
        places.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final SearchLocationItemBinding binding;
        ViewHolder(SearchLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // The listener receives a null parent, the row view, the holder's adapter position and
            // the view id; RecyclerView reports -1 for a holder whose position is pending.
            binding.getRoot().setOnClickListener(view -> onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId()));
        }
    }
}
