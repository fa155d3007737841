/*
 * Binds a list of task maps to list rows, each showing a task name, its date and a colored marker.
 * getView inflates a row only when it gets no recycled view. It caches the row's three TextViews
 * in a TaskListViewHolder stored as the view's tag, so later binds can skip findViewById.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Each map is one task, read through the TaskHome.KEY_TASK and TaskHome.KEY_DATE keys; the
     * size of this list is the row count.
     */
    private ArrayList<HashMap<String, String>> data;

    public TaskListAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the map, and getView passes this value to the
        // color generator.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TaskListViewHolder holder = null;

        if (convertView == null) {
            holder = new TaskListViewHolder();
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.task_list_row, parent, false);


            holder.task_image = (TextView) convertView.findViewById(R.id.task_image);
            holder.task_name = (TextView) convertView.findViewById(R.id.task_name);
            holder.task_date = (TextView) convertView.findViewById(R.id.task_date);

            convertView.setTag(holder);
        } else {
            holder = (TaskListViewHolder) convertView.getTag();
        }

        holder.task_image.setId(position);
        holder.task_name.setId(position);
        holder.task_date.setId(position);

        HashMap<String, String> task = data.get(position);

        try {

            holder.task_name.setText(task.get(TaskHome.KEY_TASK));
            holder.task_date.setText(task.get(TaskHome.KEY_DATE));

            // The key is the Integer position, so a row's marker color follows its position rather
            // than the task shown there.
            int color1 = ColorGenerator.MATERIAL.getColor(getItem(position));
            holder.task_image.setTextColor(color1);

            // The marker is an HTML character entity turned into text, then tinted with the color
            // set just above.
            holder.task_image.setText(Html.fromHtml("&#11044;"));
        } catch (Exception e) {
        }

        return convertView;
    }
}
