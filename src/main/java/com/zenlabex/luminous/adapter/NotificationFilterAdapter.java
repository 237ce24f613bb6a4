/*
 * Supplies a spinner of notification filter names from mProductList. The closed spinner uses the
 * notification_dropdown layout: entries after the first are marked selected, and the label's
 * compound drawables are dropped when the list has one entry. The open list uses spinner_dropdown
 * on a white background, with the first entry in black. Both paths inflate a new view on each call
 * and ignore convertView.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlabex.luminous.R;

import java.util.ArrayList;

public class NotificationFilterAdapter extends ArrayAdapter<String> {

    private ArrayList<String> mProductList;
    private Context mContext;

    public NotificationFilterAdapter(Context context, int resource, ArrayList<String> objects) {
        super(context, resource, objects);
        mProductList = objects;
        mContext = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getDropDownCustomView(position, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.spinner_dropdown, parent, false);
        // The white background and the black text for position 0 apply only to drop-down rows;
        // other rows keep the layout's text color.
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        TextView label = view.findViewById(R.id.dropdown_text);
        if (position == 0) {
            label.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        label.setText(mProductList.get(position));
        return view;
    }

    private View getDropDownCustomView(int position, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.notification_dropdown, parent, false);
        TextView label = view.findViewById(R.id.dropdown_text);
        // With a single entry, the label's compound drawables are cleared on all four sides.
        if (mProductList.size() == 1) {
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Position 0 is left unselected and every other position selected, so a state-based style
        // on the label can render the first entry differently.
        if (position == 0) {
            label.setSelected(false);
        } else {
            label.setSelected(true);
        }
        label.setText(mProductList.get(position));
        return view;
    }
}
