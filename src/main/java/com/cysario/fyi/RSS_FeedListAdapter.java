/*
 * Shows feed entries in a RecyclerView, one inflated item_rss_feed row per model, with its title,
 * HTML-rendered description and date. Tapping a row opens a two-button dialog asking whether to
 * leave for the entry's link. Confirming starts an ACTION_VIEW intent for that link in a new task.
 * The adapter reads straight from the list it was given, so that list's current size and order
 * decide what the rows show.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class RSS_FeedListAdapter extends RecyclerView.Adapter<RSS_FeedListAdapter.FeedModelViewHolder> {

    /**
     * Backing list supplied by the caller; each adapter position is an index into it.
     */
    private List<RSS_FeedModel> mRssFeedModels;

    /**
     * Scratch value rewritten on every bind; it carries nothing from one row to the next.
     */
    String title;

    /**
     * Keeps only the row's root view; the child TextViews are looked up with findViewById on each
     * bind rather than cached here.
     */
    public static class FeedModelViewHolder extends RecyclerView.ViewHolder {
        private View rssFeedView;

        public FeedModelViewHolder(View v) {
            super(v);
            rssFeedView = v;
        }
    }

    private Context context;

    public RSS_FeedListAdapter(List<RSS_FeedModel> rssFeedModels) {
        mRssFeedModels = rssFeedModels;
    }

    @Override
    public FeedModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rss_feed, parent, false);
        return new FeedModelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FeedModelViewHolder holder, int position) {

        RSS_FeedModel rssFeedModel = mRssFeedModels.get(position);

        // A title containing the fixed source prefix has every occurrence of it removed, so
        // "Prefix: X" becomes " X" with the leading space kept; any other title is shown
        // unchanged.
        if( rssFeedModel.title.contains("Medical News Today:")){
            title = rssFeedModel.title.replace("Medical News Today:","");
        } else {
            title = rssFeedModel.title;
        }

        ((TextView) holder.rssFeedView.findViewById(R.id.titleText)).setText
                (title);
        ((TextView) holder.rssFeedView.findViewById(R.id.descriptionText)).setText
                (Html.fromHtml(rssFeedModel.description));

        ((TextView) holder.rssFeedView.findViewById(R.id.date_text)).setText(rssFeedModel.date);

        // Captured as a final local so the click listener, which runs later, opens this row's
        // link; each bind installs a fresh listener for the new position.
        final String link = rssFeedModel.link;

        // Card Links //

        holder.rssFeedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
               Log.d("CYSARIO","clicked "+ link);

                final Dialog dialog = new Dialog(v.getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_2_2button);
                // Not cancelable, so the back key or a touch outside does not close it; only the
                // two buttons dismiss it.
                dialog.setCancelable(false);

                TextView header = (TextView) dialog.findViewById(R.id.dialog_header);
                header.setText("Open Link?");

                TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
                text.setText("Leave Mini Nurse to go to: " + " \n\n"+link+"?");

                 Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);
                 Button dialogButton2 = (Button) dialog.findViewById(R.id.dialog_button2);

                dialogButton.setText("Open Link");
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        // NEW_TASK lets startActivity run from the row view's context even if that
                        // context is not an Activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(i);
                        dialog.dismiss();
                    }
                });

                dialogButton2.setText("Go back");
                dialogButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

                // Change the size of box
                DisplayMetrics displaymetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) v.getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displaymetrics);
                // Sizes the shown dialog from the screen metrics, e.g. a 1080 x 1920 px screen
                // gives a 972 px wide by 960 px tall window.
                int height50 = (int)(displaymetrics.heightPixels * 0.50);
                int width90 = (int)(displaymetrics.widthPixels * 0.90);
                dialog.getWindow().setLayout(width90, height50);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on every call, so it always matches the list passed to the
        // constructor.
        return mRssFeedModels.size();
    }

}
