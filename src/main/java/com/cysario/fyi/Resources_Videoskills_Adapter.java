/*
 * Shows each video entry's name in a list row. When a row is tapped, its link is opened as a
 * YouTube video id, first in the YouTube app through its URI scheme and, if nothing handles that,
 * through the web address in a browser.
 */
package com.cysario.fyi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class Resources_Videoskills_Adapter extends RecyclerView.Adapter<Resources_Videoskills_Holder> {
    public static String abbreviations_term, abbreviations_def;
    ArrayList<Resources_Videoskills_IDs> videolist;
    Context context;

    public Resources_Videoskills_Adapter(Context context, ArrayList<Resources_Videoskills_IDs> videolist) {
        this.context = context;
        // The list is kept by reference, so changes the activity makes to videolist show through
        // getItemCount and binding.
        this.videolist = videolist;
    }

    @Override
    public Resources_Videoskills_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.terminology_listview_item, null);
        Resources_Videoskills_Holder holder = new Resources_Videoskills_Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Resources_Videoskills_Holder holder, final int position) {
        holder.abbreviations_term.setText(videolist.get(position).getVideo_name());

        //Create onclick listeners----------------------------------------------------------------
        holder.setItemClickListener(new Terminology_onClick() {
            @Override
            public void onItemClick(View v, int pos) {
                // The listener uses the position captured at bind time, not the pos it is passed.
                watchYoutubeVideo(context,""+videolist.get(position).getVideo_link());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videolist.size();
    }

    public static void watchYoutubeVideo(Context context, String id){
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + id));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }
}
