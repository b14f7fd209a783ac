/*
 * Feeds an ExpandableListView from a list of SupportOption. The group count and children counts
 * come straight from the list and from each option's child list, and the two view methods reuse
 * recycled rows and set a single TextView.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.SupportOption;

import java.util.List;

/**
 * Support options as groups (the option name) with their child texts.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Read directly on every call; each option's child list must be non-null, because
     * getChildrenCount and getChild call into it.
     */
    private final List<SupportOption> options;

    public CustomExpandableListAdapter(Context context, List<SupportOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getGroupCount() {
        return options.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return options.get(groupPosition).getChildList().size();
    }

    @Override
    public SupportOption getGroup(int groupPosition) {
        return options.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return options.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: the same id may name a
        // different option after the list changes.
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
        // A null convertView means no recycled row is available; otherwise the row passed in is
        // reused and only its text is replaced.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.row_support_option_group, parent, false);
        ((TextView) convertView.findViewById(R.id.supportOptionGroupTV)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows show the raw string at that position; for (0, 1) that is the second text of
        // the first option.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.row_support_option_child, parent, false);
        ((TextView) convertView.findViewById(R.id.supportOptionChildTV)).setText(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver click events for child rows.
        return true;
    }
}
