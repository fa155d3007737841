package com.cysario.fyi;

import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists every task. A row tap opens it for editing; the button adds a new one.
 */
public class TaskHome extends BaseActivity {

    // Keys of each row's map, read by TaskListAdapter.
    static String KEY_TASK = "task";
    static String KEY_DATE = "date";
    static String KEY_ID = "id";

    private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    ListView task_list;
    Button add_task;
    TaskDBHelper mydb;
    /**
     * Filled by loadTasks and read by the row listener, so a row's position is the same index
     * here.
     */
    ArrayList<HashMap<String, String>> taskList = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_home);

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);

        mydb = new TaskDBHelper(this);

        task_list = (ListView) findViewById(R.id.task_list);
        task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // The adapter's getItem returns the position, so the id comes from this list.
                Intent i = new Intent(TaskHome.this, Task_Add_Task.class);
                i.putExtra("isUpdate", true);
                // The id was read with getString from column 0, so it travels as a String extra.
                i.putExtra("id", taskList.get(position).get(KEY_ID));
                startActivity(i);
            }
        });

        add_task = (Button) findViewById(R.id.add_task);
        add_task.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(TaskHome.this, Task_Add_Task.class));
            }
        });
    }

    /**
     * Reloads here, since Task_Add_Task just finishes after a change.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first start, since onResume follows onCreate.
        loadTasks();
    }

    public void loadTasks() {
        // Cleared first so that returning to the screen does not append the same rows again.
        taskList.clear();
        // There is no ORDER BY, so rows appear in the order SQLite returns them, not sorted by
        // date.
        Cursor c = mydb.getReadableDatabase().rawQuery("SELECT * FROM todo", null);
        while (c.moveToNext()) {
            HashMap<String, String> task = new HashMap<String, String>();
            task.put(KEY_ID, c.getString(0));
            task.put(KEY_TASK, c.getString(1));
            task.put(KEY_DATE, Task_Function.Epoch2DateString(c.getString(2), "MM/dd/yyyy"));
            taskList.add(task);
        }
        c.close();
        // A new adapter is built on each load rather than refreshing the old one.
        task_list.setAdapter(new TaskListAdapter(this, taskList));
    }

    @Override
    protected void onDestroy() {
        // Closes the helper's database before the activity is torn down.
        mydb.close();
        super.onDestroy();
    }
}
