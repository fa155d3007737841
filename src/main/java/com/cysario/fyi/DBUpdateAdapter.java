/*
 * Feeds a list of updates objects to a RecyclerView, inflating one listview_updates row per item
 * and filling in its date and content text. The list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.cysario.fyi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DBUpdateAdapter extends RecyclerView.Adapter<DBUpdateHolder> {

    ArrayList<updates> updates;
    Context c;

    public DBUpdateAdapter(Context c, ArrayList<updates> updates) {
        this.updates = updates;
        this.c = c;
    }

    @Override
    public DBUpdateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflater does not apply the row root's layout width and height
        // attributes.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_updates,null);
        return new DBUpdateHolder(v);
    }

    @Override
    public void onBindViewHolder(DBUpdateHolder holder, int position) {
        holder.updates_date.setText(updates.get(position).getDate());
        holder.updates_content.setText(updates.get(position).getContent());

    }

    @Override
    public int getItemCount() {
        return updates.size();
    }
}
