/*
 * Shows log settings as an expandable list whose groups are the strings in `log` and whose
 * children are the level names that `level` maps each group to, each with a checkbox. A group's
 * switch turns logging on or off. Its click expands or collapses the group in the shared static
 * ExpandableListView, shows or hides DiagnosticFragment's share-logs view, and stores the flag in
 * AppPreferences. Views read the same preferences on each bind. setExpandableListView must be
 * called before any group view is bound or clicked, since both paths use that static field.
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

public class LogLevelsExpandableListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    public static final String TAG = "LogLevelsExpandableListAdapter";
    Context context;
    List<String> log;

    /**
     * Maps each group title to its child level names. Every title in `log` needs an entry, because
     * getChildrenCount and getChild look it up with no null check.
     */
    Map<String, List<String>> level;
    /**
     * Starts true, as if one level were already checked. A new check is undone while this is true,
     * and only after some box is unchecked (setting it false) is the next check accepted and
     * saved.
     */
    boolean oneCheckBoxChecked = true;
    static ExpandableListView mExpandableList;

    public LogLevelsExpandableListAdapter(Context context, List<String> log, Map<String, List<String>> level) {
        this.context = context;
        this.log = log;
        this.level = level;
    }

    @Override
    public int getGroupCount() {
        return log.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return level.get(log.get(groupPosition)).size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return log.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return level.get(log.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String list_title = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_parent, null);
        }
        TypeFaceTextView title = (TypeFaceTextView) convertView
                .findViewById(R.id.txt_parent);
        title.setText(list_title);

        Switch switchenable = convertView.findViewById(R.id.switch2);
        // The group position is stored as the tag so that onClick, which all switches share, knows
        // which group to expand or collapse.
        switchenable.setTag(groupPosition);
        switchenable.setOnClickListener(this);

        // When logging is stored as enabled, the bound row shows the switch checked, replaces the
        // title with "Disable Logs", forces the group open and shows the share-logs view.
        if (AppPreferences.getInstance().isLoggingEnabled()) {
            switchenable.setChecked(AppPreferences.getInstance().isLoggingEnabled());
            ((TypeFaceTextView) convertView.findViewById(R.id.txt_parent)).setText("Disable Logs");
            mExpandableList.expandGroup((int) switchenable.getTag());
            DiagnosticFragment.getInstance().getShareLogsView().setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String expandedListText = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_child, null);
        }

        TypeFaceTextView item = convertView.findViewById(R.id.text_child);
        item.setText(expandedListText);

        CheckBox box = convertView.findViewById(R.id.checkboxLog);

        // A box is checked only when its text matches the stored level ignoring case; for example,
        // a child "debug" is checked when the preference holds "Debug".
        if (expandedListText.equalsIgnoreCase(AppPreferences.getInstance().getLogLevel())) {
            box.setChecked(true);
        } else {
            box.setChecked(false);
        }

        // Trace, with the flag starting true: checking "Error" is undone; unchecking the current
        // box sets the flag false; checking "Error" again then saves "Error" as the level and sets
        // the flag back to true.
        box.setOnClickListener(v -> {
            boolean checked = ((CheckBox) v).isChecked();
            if (checked) {
                if (oneCheckBoxChecked) {
                    box.setChecked(false);
                } else {
                    oneCheckBoxChecked = true;
                    Log.d(TAG, "Log level :" + expandedListText + " selected");
                    AppPreferences.getInstance().setLogLevel(expandedListText);
                }
            } else {
                oneCheckBoxChecked = false;
            }
        });


        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // An expanded group means logging is on. Collapsing it disables logging, hides the
        // share-logs view and resets the level to "Debug". Otherwise the group is expanded, the
        // view is shown and logging is enabled.
        if (mExpandableList.isGroupExpanded((int) v.getTag())) {
            mExpandableList.collapseGroup((int) v.getTag());
            DiagnosticFragment.getInstance().getShareLogsView().setVisibility(View.GONE);
            AppPreferences.getInstance().setLogLevel("Debug");
            AppPreferences.getInstance().setLoggingEnabled(false);

        } else {
            mExpandableList.expandGroup((int) v.getTag());
            DiagnosticFragment.getInstance().getShareLogsView().setVisibility(View.VISIBLE);
            AppPreferences.getInstance().setLoggingEnabled(true);
        }
    }

    public static void setExpandableListView(ExpandableListView pmExpandableList) {
        mExpandableList = pmExpandableList;
    }

    public ExpandableListView getExpandableList() {
        return mExpandableList;
    }
}
