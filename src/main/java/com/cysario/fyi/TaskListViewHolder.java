/*
 * Caches one task row's views so TaskListAdapter can rebind a recycled row without looking them up
 * again.
 */
package com.cysario.fyi;

import android.widget.LinearLayout;
import android.widget.TextView;

class TaskListViewHolder {
    TextView task_image, task_name, task_date;
    LinearLayout linear;
}
