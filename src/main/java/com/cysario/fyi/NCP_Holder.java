/*
 * Caches one row's ncp_term text view and turns a tap anywhere on the row into a call to the
 * NCP_onClick listener the adapter sets, carrying the row's current adapter position.
 */
package com.cysario.fyi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class NCP_Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView term;
    NCP_onClick itemClickListener;

    public NCP_Holder(View itemView) {

        super(itemView);

        this.term = itemView.findViewById(R.id.ncp_term);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A tap before any listener is set is ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public void setItemClickListener(NCP_onClick ilc) {
        this.itemClickListener = ilc;
    }
}
