/*
 * Feeds a list of strings to a Spinner and draws the closed spinner and its open list with two
 * different layouts. getView builds the collapsed view from year_spinner_layout and marks its text
 * unselected at position 0 and selected anywhere else. getDropDownView builds each list row from
 * spinner_dropdown and colours position 0 black. Both read the list handed to the constructor by
 * position, and both inflate a new view on every call.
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

public class RolesAdapter extends ArrayAdapter<String> {

    /**
     * Holds the constructor's list by reference, so both view builders show whatever the caller's
     * list holds at draw time.
     */
    private ArrayList<String> mYearList;
    private Context mContext;

    public RolesAdapter(Context context, int layout, ArrayList<String> data) {
        super(context, layout, data);
        this.mYearList = data;
        this.mContext = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        return getDropDownCustomView(pos, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.spinner_dropdown, parent, false);
        TextView textViewTechnicians = mySpinner.findViewById(R.id.dropdown_text);
        // Only the first row is recoloured; because every row is freshly inflated, the others keep
        // the text colour the layout defines.
        if (position == 0) {
            textViewTechnicians.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        textViewTechnicians.setText(mYearList.get(position));
        return mySpinner;
    }

    private View getDropDownCustomView(int position, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.year_spinner_layout, parent, false);
        TextView textViewTechnicians = mySpinner.findViewById(R.id.dropdown_text);
        // The collapsed view is unselected only while the first entry is chosen, so the layout's
        // state-based styling can set that entry apart from real choices.
        if (position == 0) {
            textViewTechnicians.setSelected(false);
        } else {
            textViewTechnicians.setSelected(true);
        }
        textViewTechnicians.setText(mYearList.get(position));
        return mySpinner;
    }

}
