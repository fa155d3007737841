/*
 * Feeds a RecyclerView from a list of prefix or suffix entries, showing each entry's term as the
 * row text and, on a tap, a modal dialog with the term as header and the definition as body. The
 * list is kept by reference, so when the owning activity refills it during a search the adapter
 * sees the change in place. Dialog sizing uses the window service of the supplied context. A
 * failure while building the dialog hides the keyboard and shows a toast.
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

public class Terminology_PrefixSuffix_Adapter extends RecyclerView.Adapter<Terminology_PrefixSuffix_Holder>{

    public static String def;
    public static String term;
    Context context;
    ArrayList<Terminology_PrefixSuffix_IDs> defs;

    public Terminology_PrefixSuffix_Adapter(Context context, ArrayList<Terminology_PrefixSuffix_IDs> defs){
        this.context = context;
        this.defs = defs;
    }

    @Override
    public Terminology_PrefixSuffix_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.terminology_listview_item, null);
        return (new Terminology_PrefixSuffix_Holder(view));
    }

    @Override
    public void onBindViewHolder(final Terminology_PrefixSuffix_Holder holder, final int position) {
        holder.abbreviations_term.setText(defs.get(position).getTerm());
        // When clicked, the handler looks up defs with the position captured at bind time; after a
        // filter has shortened the list, that index can be past its end, and the catch then shows
        // the toast.
        holder.setItemClickListener(new Terminology_onClick() {
            @Override
            public void onItemClick(View v, int pos) {
                try{
                    Log.d("CYSARIO", "TERM: " + defs.get(position).getDef());
                    final Dialog dialog = new Dialog(v.getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_2);
                    // Back presses are ignored, so only the done button closes the dialog.
                    dialog.setCancelable(false);
                    ((TextView)dialog.findViewById(R.id.dialog_header)).setText(defs.get(position).getTerm());
                    ((TextView) dialog.findViewById(R.id.dialog_text)).setText(defs.get(position).getDef());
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

                    // Sized to 50% of the screen height and 90% of its width, each truncated: a
                    // 720 by 1280 display gives a dialog 648 wide and 640 high.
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
        return defs.size();
    }


}
