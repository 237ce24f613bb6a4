/*
 * Backs a diagnostics expandable list in which each group row has a switch that turns logging on
 * or off and each child row is a log level with a checkbox. Groups come from the log list, and
 * each group's children come from the level map keyed by the group text. Switch clicks reach
 * onClick, which expands or collapses the group in the static mExpandableList, shows or hides the
 * DiagnosticFragment share-logs view and writes the logging flag to AppPreferences. Checking a
 * child box stores that level. setExpandableListView must be called before any group view is built
 * or switch clicked, since both use the static list view.
 */
package com.zenlabex.luminous.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Switch;

import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.navigation.DiagnosticFragment;

import java.util.List;
import java.util.Map;

/**
 * This adapter is used to populate the data in expandable list view
 */
public class ExpndableListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    public static final String TAG = ExpndableListAdapter.class.getSimpleName();

    /**
     * Lists to hold the parent and child items
     */
    List<String> log;
    /**
     * Maps each group label to its child labels; lookups use the group string, so every entry in
     * log needs a key here.
     */
    Map<String, List<String>> level;

    /**
     * Reference to hold the parent list of the expandable list view
     */
    static ExpandableListView mExpandableList;

    Context context;

    /**
     * Flag to indicate one of the checkbox is checked
     */
    boolean oneCheckBoxChecked = true;

    /**
     * Constructor to set the context and the parent and child items
     */
    public ExpndableListAdapter(Context context, List<String> log, Map<String, List<String>> level) {
        this.context = context;
        this.log = log;
        this.level = level;
    }

    @Override
    public int getGroupCount() {
        return log.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return level.get(log.get(i)).size();
    }

    @Override
    public Object getGroup(int i) {
        return log.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return level.get(log.get(i)).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group and child ids are plain positions, which is why hasStableIds reports false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        String group = (String) getGroup(i);

        // A recycled row is reused when given; otherwise list_parent is inflated.
        if (view == null) {
            LayoutInflater childInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            view = childInflater.inflate(R.layout.list_parent, null);
        }

        TypeFaceTextView parentTextView = view.findViewById(R.id.txt_parent);
        parentTextView.setText(group);
        Switch switchButton = view.findViewById(R.id.switch2);
        // The tag carries the group position so onClick knows which group to expand or collapse.
        switchButton.setTag(i);
        switchButton.setOnClickListener(this);

        // Only the enabled case is applied here: the switch is checked, the label set above is
        // replaced with "Disable Logs", the group is expanded and the share view is shown on every
        // bind.
        if(AppPreferences.getInstance().isLoggingEnabled()){
            switchButton.setChecked(AppPreferences.getInstance().isLoggingEnabled());
            parentTextView.setText("Disable Logs");

            // expand the expandable list view
            mExpandableList.expandGroup((int) switchButton.getTag());

            DiagnosticFragment.getInstance().getShareLogsView().setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        String child = (String) getChild(i, i1);

        if (view == null) {
            LayoutInflater childInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            view = childInflater.inflate(R.layout.list_child, null);
        }

        TypeFaceTextView textChild = view.findViewById(R.id.text_child);
        textChild.setText(child);

        CheckBox checkBox = view.findViewById(R.id.checkboxLog);
        // The comparison ignores case, so the stored level "debug" checks the "Debug" row.
        if (child.equalsIgnoreCase(AppPreferences.getInstance().getLogLevel())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // While oneCheckBoxChecked is true, a new check is undone; unchecking a box clears the
        // flag, and the next check then stores that level and sets the flag again. Changing level
        // therefore takes unchecking the current box first.
        checkBox.setOnClickListener(view1 -> {
            if (((CheckBox) view1).isChecked()) {
                if (oneCheckBoxChecked) {
                    checkBox.setChecked(false);
                } else {
                    oneCheckBoxChecked = true;
                    Log.d(TAG, "Log level :" + child + " selected");
                    AppPreferences.getInstance().setLogLevel(child);
                }
            } else {
                oneCheckBoxChecked = false;
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Callback to handle log switch change click
     */
    @Override
    public void onClick(View v) {
        // The group's expansion state, not the switch's checked state, decides whether logging is
        // turned off or on.
        if (mExpandableList.isGroupExpanded((int) v.getTag())) {
            // collapse the expandable list view
            mExpandableList.collapseGroup((int) v.getTag());
            DiagnosticFragment.getInstance().getShareLogsView().setVisibility(View.GONE);

            // enable/disable the logging
            AppPreferences.getInstance().setLogLevel("Debug");
            AppPreferences.getInstance().setLoggingEnabled(false);

        } else {
            // expand the expandable list view
            mExpandableList.expandGroup((int) v.getTag());
            DiagnosticFragment.getInstance().getShareLogsView().setVisibility(View.VISIBLE);
            // enable/disable the logging
            AppPreferences.getInstance().setLoggingEnabled(true);
        }
    }

    /**
     * Method to set expandable list view
     */
    public static void setExpandableListView(ExpandableListView expandableList) {
        // Must run before the adapter builds group views or receives clicks, since both read this
        // static field.
        mExpandableList = expandableList;
    }

    public ExpandableListView getExpandableList() {
        return mExpandableList;
    }
}
