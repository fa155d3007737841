/*
 * Feeds a RecyclerView from a list of abbreviation entries: each row shows an entry's term, and
 * tapping the row opens a modal dialog with that term as header and its definition as body. The
 * adapter keeps the caller's list by reference, so changes the owner makes to it show up on the
 * next bind or click. Dialog sizing uses the window service of the context passed in. Any failure
 * while building the dialog instead hides the keyboard and shows a toast.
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

public class Terminology_Abbreviations_Adapter extends RecyclerView.Adapter<Terminology_Abbreviations_Holder>{

    public static String abbreviations_term;
    public static String abbreviations_def;
    /**
     * Used for the window service when sizing the dialog and, through its application context, for
     * the keyboard and toast in the failure path.
     */
    Context context;
    ArrayList<Terminology_Abbreviations_IDs> abbreviations;

    public Terminology_Abbreviations_Adapter(Context context, ArrayList<Terminology_Abbreviations_IDs> abbreviations){
        this.context = context;
        this.abbreviations = abbreviations;
    }

    @Override
    public Terminology_Abbreviations_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.terminology_listview_item, null);
        return (new Terminology_Abbreviations_Holder(view));
    }

    @Override
    public void onBindViewHolder(final Terminology_Abbreviations_Holder holder, final int position) {
        // The row label comes from getAbbreviations_term, and so does the dialog header. The dialog
        // body shows getAbbreviations_def.
        holder.abbreviations_term.setText(abbreviations.get(position).getAbbreviations_term());
        // The handler reads the list with the position captured at bind time, not with pos, and
        // does so when clicked; if the list has shrunk since binding, get throws and the catch
        // below shows the toast instead of a dialog.
        holder.setItemClickListener(new Terminology_onClick() {
            @Override
            public void onItemClick(View v, int pos) {
                try{
                    Log.d("CYSARIO", "TERM: " + abbreviations.get(position).getAbbreviations_def());
                    final Dialog dialog = new Dialog(v.getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_2);
                    // Back presses are ignored, so the done button is the only way this dialog is
                    // dismissed.
                    dialog.setCancelable(false);
                    ((TextView) dialog.findViewById(R.id.dialog_header)).setText(abbreviations.get(position).getAbbreviations_term());
                    ((TextView) dialog.findViewById(R.id.dialog_text)).setText(abbreviations.get(position).getAbbreviations_def());
                    final Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);
                    dialogButton.setText("done");
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(displayMetrics);

                    // Half the screen height and nine tenths of its width, each truncated: a 1080
                    // by 1920 display gives a dialog 972 wide and 960 high.
                    int dialogHeight = (int) (displayMetrics.heightPixels * 0.50);
                    int dialogWidth = (int) (displayMetrics.widthPixels * 0.90);

                    dialog.getWindow().setLayout(dialogWidth, dialogHeight);
                }catch(Exception e){
                    Context appContext = context.getApplicationContext();
                    InputMethodManager imm = (InputMethodManager)appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    Toast.makeText(appContext.getApplicationContext(), "No term found with search value", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return abbreviations.size();
    }

}
