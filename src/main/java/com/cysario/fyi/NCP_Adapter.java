/*
 * Binds a list of NCP_IDs to RecyclerView rows that show the disorder name. A tap copies every
 * field of that entry into static fields of Resources_Ncp_Disorders and starts
 * Resources_Ncp_Disorders_Detail, so the selection travels through shared static state rather than
 * Intent extras. If anything in that step throws, the soft keyboard is hidden and an error toast
 * is shown instead.
 */
package com.cysario.fyi;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.ArrayList;

public class NCP_Adapter extends RecyclerView.Adapter<NCP_Holder>
{
    /**
     * Held by reference; getItemCount and each bind read it as it is at that moment.
     */
    ArrayList<NCP_IDs> list;
    Context c;

    public NCP_Adapter(Context c, ArrayList<NCP_IDs> list)
    {
        this.c = c;
        this.list = list;
    }

    @Override
    public NCP_Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ncp_listview_item, null);

        NCP_Holder holder = new NCP_Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NCP_Holder holder, final int position)
    {
        // The listener is replaced on every bind, so a recycled holder always acts on the entry it
        // currently shows, found by the position captured at this bind.
        holder.term.setText(list.get(position).getDisorder());

        holder.setItemClickListener(new NCP_onClick()
        {
            @Override
            public void onItemClick(View v, int pos)
            {
                try
                {
                    Resources_Ncp_Disorders.selected_disorder = list.get(position).getDisorder();
                    Resources_Ncp_Disorders.selected_nursingdx = list.get(position).getNursingDx();
                    Resources_Ncp_Disorders.selected_disorder_desc = list.get(position).getDescription();
                    Resources_Ncp_Disorders.selected_related_to = list.get(position).getRelated_to();
                    Resources_Ncp_Disorders.selected_misc = list.get(position).getMisc();
                    Resources_Ncp_Disorders.selected_evidence = list.get(position).getEvidence();
                    Resources_Ncp_Disorders.selected_desired_outcomes = list.get(position).getDesired_outcome();
                    Resources_Ncp_Disorders.selected_interventions = list.get(position).getInterventions();
                    Resources_Ncp_Disorders.selected_rationales = list.get(position).getRationales();

                    Intent myIntent = new Intent(c.getApplicationContext(), Resources_Ncp_Disorders_Detail.class);
                    c.startActivity(myIntent);
                }

                catch(Exception e)
                {
                    AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //Find the currently focused view, so we can grab the correct window token from it.
                    View tmpVw = activity.getCurrentFocus();
                    //If no view currently has focus, create a new one, just so we can grab a window token from it
                    if (tmpVw == null) {
                        tmpVw = new View(activity);
                    }
                    imm.hideSoftInputFromWindow(tmpVw.getWindowToken(), 0);
                    Toast toast=Toast.makeText(activity.getApplicationContext(),"Error: Nothing Found", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }
}
