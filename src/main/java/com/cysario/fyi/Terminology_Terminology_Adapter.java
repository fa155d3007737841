/*
 * Binds glossary entries to list rows, each row showing only its term, and opens a dialog with the
 * term and its definition when a row is clicked. The adapter keeps the activity's own list
 * reference, so the row count and contents follow whatever the activity last put into that list.
 * Each bind installs a fresh click handler through the holder. The dialog is sized to 90% of the
 * screen width and half its height. If building the dialog throws, the handler hides the keyboard
 * and shows a toast.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Terminology_Terminology_Adapter extends RecyclerView.Adapter<Terminology_Terminology_Holder> {

    Context context;
    ArrayList<Terminology_Terminology_IDs> glossary;
    public static String abbreviations_term;
    public static String abbreviations_def;

    public Terminology_Terminology_Adapter(Context c, ArrayList<Terminology_Terminology_IDs> tIDs){
        this.context = c;
        // Stores the caller's list without copying it, so changes made to it elsewhere appear at
        // the next bind or count.
        this.glossary = tIDs;
    }


    @Override
    public Terminology_Terminology_Holder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.terminology_listview_item, null);

        //Creating our Custom holder
        return new Terminology_Terminology_Holder(view);
    }

    @Override
    public void onBindViewHolder(Terminology_Terminology_Holder holder, final int position) {
        holder.abbreviations_term.setText(glossary.get(position).getGlossary_term());
        // The handler captures this bind's position rather than clickedPosition, so the dialog
        // reads whichever entry is at that index when the click happens.
        holder.setItemClickListener(new Terminology_onClick() {
            @Override
            public void onItemClick(final View v, int clickedPosition) {

                try {

                    Log.d("CYSARIO", "TERM: " + glossary.get(position).getGlossary_def() );
                    final Dialog dialog = new Dialog(v.getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_2);
                    // Not cancelable, so back presses and outside taps do not close it; only the
                    // done button dismisses it.
                    dialog.setCancelable(false);

                    //Adding our Text
                    TextView header = (TextView) dialog.findViewById(R.id.dialog_header);
                    header.setText(glossary.get(position).getGlossary_term());

                    TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
                    text.setText(glossary.get(position).getGlossary_def());


                    //Adding our Button
                    Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);
                    dialogButton.setText("done");

                    //adding listener to our button
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                    //SCREEN SIZE
                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    // For example, on a 1080×1920 screen the dialog becomes 972 pixels wide and
                    // 960 pixels tall.
                    int dialogHeight = (int) (metrics.heightPixels * 0.5);
                    int dialogWidth = (int) (metrics.widthPixels * 0.9);

                    //SET DIALOG TO NEW HEIGHT
                    dialog.getWindow().setLayout(dialogWidth, dialogHeight);


                } catch (Exception e) {
                    Context c = context.getApplicationContext();
                    InputMethodManager imm =
                            (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard through the clicked view's window token before the
                    // toast is shown.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    Toast.makeText(c.getApplicationContext(), "No term found with search value", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size.
        return glossary.size();
    }

}
