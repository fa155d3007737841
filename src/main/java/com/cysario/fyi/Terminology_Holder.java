/*
 * Looks up the row's text view once per holder, so binding only sets text, and routes row clicks
 * to a listener the adapter may replace on each bind.
 */
package com.cysario.fyi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder for terminology_listview_item, shared by the term, video and SQL_Adapter lists. A tap
 * on the row is forwarded to the listener the adapter set.
 */
public class Terminology_Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView abbreviations_term;
    Terminology_onClick itemClickListener;

    public Terminology_Holder(View itemView) {

        super(itemView);

        // The item layout's root is this TextView, and findViewById matches the view itself.
        this.abbreviations_term = (TextView) itemView.findViewById(R.id.abbreviations_term);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap before any listener is set does nothing.
        if (itemClickListener != null) {
            // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or
            // rebound, and listeners receive it as is.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setItemClickListener(Terminology_onClick ilc) {
        this.itemClickListener = ilc;
    }
}
