/*
 * Backs the drawer ListView with a list of NavDrawerItem, inflating drawer_list_item rows and
 * reusing them through convertView. Each row's icon and title are rebound on every getView call,
 * and the item id is simply the position.
 */
package com.cysario.fyi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the navigation drawer: the item's icon, when it has one, and its title.
 */
public class NavDrawerListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept, not copied, so getCount and getView always read its current
     * contents.
     */
    private ArrayList<NavDrawerItem> navDrawerItems;

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With attachToRoot false, the ListView adds the row itself while the row still gets
            // layout params from parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }

        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);

        NavDrawerItem item = navDrawerItems.get(position);
        // Icon ids of 0 or -1 mean the icon array had no drawable at this position.
        if (item.getIcon() > 0) {
            imgIcon.setImageResource(item.getIcon());
        } else {
            // Clearing is needed because a reused row may still show the previous item's icon.
            imgIcon.setImageDrawable(null);
        }
        txtTitle.setText(item.getTitle());

        return convertView;
    }
}
