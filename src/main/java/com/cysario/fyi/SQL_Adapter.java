/*
 * Binds a list of SQL_IDs rows to Terminology_Holder views and decides what a tap does from the
 * concrete activity passed as context. On Resources_Mini_Drugs it copies the tapped row into that
 * screen's static fields and starts Resources_Mini_Drugs_Details; elsewhere it builds a fixed-size
 * dialog that cannot be cancelled, whose body depends on whether the screen is ANC_Dont_Crush. Any
 * exception while handling a tap hides the keyboard and shows a toast instead.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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

/**
 * Shows each SQL_IDs title as a row. A tap on a drug (Resources_Mini_Drugs) opens the drug's
 * detail screen; on every other screen it shows the entry in a dialog.
 */
public class SQL_Adapter extends RecyclerView.Adapter<Terminology_Holder> {

    /**
     * This must be the hosting activity itself, because the instanceof checks below pick the tap
     * behaviour from it.
     */
    Context context;
    ArrayList<SQL_IDs> list;

    public SQL_Adapter(Context c, ArrayList<SQL_IDs> list) {
        this.context = c;
        // Keeps the caller's list itself: the screens' filters clear and refill it.
        this.list = list;
    }

    @Override
    public Terminology_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's own layout_ attributes are dropped and the LayoutManager's
        // default layout params are used instead.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.terminology_listview_item, null);
        return new Terminology_Holder(view);
    }

    @Override
    public void onBindViewHolder(Terminology_Holder holder, final int position) {
        holder.abbreviations_term.setText(list.get(position).getTitle());
        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // and it uses this bind's captured position rather than the pos it receives.
        holder.setItemClickListener(new Terminology_onClick() {
            @Override
            public void onItemClick(View v, int pos) {

                try {

                    // If the list shrank after this row was bound, the captured position can be
                    // past its end; get then throws, and the catch shows the toast.
                    SQL_IDs item = list.get(position);

                    if (context instanceof Resources_Mini_Drugs) {
                        // The title is the name the list is sorted by, text2 the other name.
                        Resources_Mini_Drugs.minidrug_class = item.getText();
                        Resources_Mini_Drugs.minidrug_use = item.getText3();
                        Resources_Mini_Drugs.minidrug_link = item.getText4();
                        // sortby decides which name the row title holds; any other value leaves
                        // both name fields as the previous tap set them, and a null sortby throws
                        // into the catch.
                        if (Resources_Mini_Drugs.sortby.equals("brand")) {
                            Resources_Mini_Drugs.minidrug_brand = item.getTitle();
                            Resources_Mini_Drugs.minidrug_generic = item.getText2();
                        } else if (Resources_Mini_Drugs.sortby.equals("generic")) {
                            Resources_Mini_Drugs.minidrug_generic = item.getTitle();
                            Resources_Mini_Drugs.minidrug_brand = item.getText2();
                        }

                        // The context is known to be an activity here, so the start needs no
                        // new-task flag.
                        context.startActivity(new Intent(context, Resources_Mini_Drugs_Details.class));
                        return;
                    }

                    final Dialog dialog = new Dialog(v.getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_2);
                    // Back presses and outside taps do nothing, so the done button is the only way
                    // to close the dialog.
                    dialog.setCancelable(false);

                    TextView header = (TextView) dialog.findViewById(R.id.dialog_header);
                    header.setText(item.getTitle());

                    TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
                    if (context instanceof ANC_Dont_Crush) {
                        text.setText("Ingredient: " + item.getText() + "\nForm: " + item.getText2()
                                + "\nComments: " + item.getText3());
                    } else {
                        text.setText(item.getText());
                    }

                    Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);
                    dialogButton.setText("done");
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                    // 90% of the screen width and half its height.
                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    // For example, a 1080 by 1920 screen gives a 972 by 960 dialog; the int cast
                    // drops any fraction.
                    int screenHeight = (int) (metrics.heightPixels * 0.5);
                    int screenWidth = (int) (metrics.widthPixels * 0.9);
                    dialog.getWindow().setLayout(screenWidth, screenHeight);

                } catch (Exception e) {
                    // Any exception above ends here: the keyboard is hidden for the tapped view's
                    // window and a long toast is shown from the application context.
                    Context c = context.getApplicationContext();
                    InputMethodManager imm =
                            (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    Toast.makeText(c, "No term found with search value", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
