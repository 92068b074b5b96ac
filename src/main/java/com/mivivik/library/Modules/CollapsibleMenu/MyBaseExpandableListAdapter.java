/*
 * Adapts a CollapsibleMenuModule to ExpandableListView: groups are the module's headers and
 * children are each header's menu elements. getGroup and getChild return null for a position that
 * checkRange rejects. The view methods then return a row with nothing bound and no click handler.
 * Each call inflates a fresh row, wraps it in MyHolder to find its views, sets the element's
 * title, and attaches the element's action through ActionBank if it has one.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.base.ItemViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
    CollapsibleMenuModule module;
    Context mContext;
    LayoutInflater inflater;

    public MyBaseExpandableListAdapter(Context context, CollapsibleMenuModule module) {
        super();
        this.module = module;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // Read live from the module's list on each call rather than copied at construction.
        return module.elements.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        HeaderElement h = getGroup(groupPosition);
        // Yields 0 for a group position that getGroup cannot resolve, instead of throwing.
        return h != null ? h.elements.size() : 0;
    }

    @Override
    public HeaderElement getGroup(int groupPosition) {
        // For example, position 2 with only two headers fails the range check and returns null.
        return Util.checkRange(groupPosition, module.elements) ? module.elements.get(groupPosition) : null;
    }

    @Override
    public MenuElement getChild(int groupPosition, int childPosition) {
        HeaderElement h = getGroup(groupPosition);
        return (h != null && Util.checkRange(childPosition, h.elements)) ? h.elements.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so every group's first child has child id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates a new header row.
        final MyHolder h = new MyHolder(inflater.inflate(R.layout.template_collapsible_menu_1_header, parent, false));

        HeaderElement header = getGroup(groupPosition);
        if(header != null) {
            h.title.setText(header.getTitle());
            if(header.action != null) {
                // The click runs the header's action with the module and the header itself as its
                // context.
                h.view.setOnClickListener(ActionBank.wrap(header.action, module, null, header));
            }
        }

        return h.view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Like headers, each child row is inflated fresh, never recycled.
        final MyHolder h = new MyHolder(inflater.inflate(R.layout.template_collapsible_menu_1_item, parent, false));

        MenuElement child = getChild(groupPosition, childPosition);
        if(child != null) {
            h.title.setText(child.getTitle());
            if(child.action != null) {
                // The child's own element, not its header, is passed as the action's context.
                h.view.setOnClickListener(ActionBank.wrap(child.action, module, null, child));
            }
        }

        return h.view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children never report as selectable; clicks on them come only from listeners set in
        // getChildView.
        return false;
    }

    /**
     * Finds the title and image views in a freshly inflated row by their ids.
     */
    private class MyHolder extends ItemViewHolder {
        TextView title;
        ImageView image;

        public MyHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.l_title);
            image = (ImageView) view.findViewById(R.id.l_image);
        }
    }
}
