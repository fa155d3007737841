/*
 * Holds the date and content TextViews of one update row and registers itself as the row's click
 * listener; a click only logs the row position.
 */
package com.cysario.fyi;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class DBUpdateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView updates_date, updates_content;
    SQL_onClick itemClickListener;

    static int optionselected;

    public DBUpdateHolder (View itemView) {

        super(itemView);

        this.updates_date = itemView.findViewById(R.id.update_date);
        this.updates_content = itemView.findViewById(R.id.update_content);

        itemView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // getLayoutPosition is the row's position in the current layout.
        Log.d("MHSK", "Click: " + "" + getLayoutPosition());

    }



    public void setItemClickListener(SQL_onClick ilc) {
        this.itemClickListener = ilc;
    }
}
