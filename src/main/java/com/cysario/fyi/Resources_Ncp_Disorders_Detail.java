/*
 * Shows the nursing care plans of one medical disorder, one plan at a time. setupUI copies the
 * chosen disorder's strings from static fields of Resources_Ncp_Disorders and splits each on "<>"
 * into lists whose entry i belongs to nursing diagnosis i. The field x holds the index of the
 * shown plan. loadcareplan reads entry x into the fixed info views and appends a table built by
 * splitting plan x's interventions and rationales on "%%". The arrow listeners move x within the
 * list bounds, empty tablelayout and call loadcareplan again, while loadinfo lays out every plan
 * at once.
 */
package com.cysario.fyi;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inherits set(...) from BaseActivity, which onCreate uses to hand over the navigation drawer
 * titles and icons.
 */
public class Resources_Ncp_Disorders_Detail extends BaseActivity {

    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    TextView taskstatus;
    TextView disorder_description;
    TextView leftarrow, rightarrow;
    TextView desired_outcomes_info, risk_factors_info, related_to_info;
    TextView relatedto_evidenceby;
    TableLayout tablelayout;


    String medical_disorder;
    TextView nursing_diagnosis;

    int xx;
    /**
     * Index of the plan on screen; it starts at 0 and the arrow checks keep it in
     * 0..nursingdx_size-1. It selects the entry that loadcareplan reads from every "<>" list.
     */
    int x = 0;
    int z = 0;

    String nursingdx;
    /**
     * Each list comes from one "<>"-separated string, so position i in any of them refers to the
     * same nursing diagnosis.
     */
    List<String> nursingdx_list, related_to_list, evidence_by_list, interventions_list, rationales_list, riskfactors_list, desired_outcomes_list, new_interventions_list, new_rationales_list;
    String related_to;
    String evidence_by;
    String desired_outcomes;
    String medical_disorder_description;
    String interventions;
    String rationales;
    String riskfactors;

    /**
     * Cached list sizes; nursingdx_size is the upper bound the right arrow checks x against.
     */
    int nursingdx_size, related_to_size, evidence_by_size, desired_outcomes_size, new_rationales_size, interventions_size, rationales_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupUI, because setupUI looks up its views with
        // findViewById.
        setContentView(R.layout.activity_resources_ncp_disorders_detail);

        // Titles and icons are read from resources and handed to the inherited set(...) before the
        // screen's own views are prepared.
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

        set(navMenuTitles, navMenuIcons);
        setupUI();
    }

    public void setupUI(){
        taskstatus = (TextView)findViewById(R.id.taskstatus);
        disorder_description = (TextView)findViewById(R.id.disorder_description );
        // Lets the description TextView scroll its own text, so a long description does not push
        // the rest of the screen down.
        disorder_description.setMovementMethod(new ScrollingMovementMethod() );

        tablelayout = (TableLayout)findViewById(R.id.tableLayout);

        taskstatus.setText(Resources_Ncp_Disorders.selected_disorder);

        // These static fields must be filled and non-null before this screen opens, since each one
        // is split below and split on null throws NullPointerException.
        nursingdx = Resources_Ncp_Disorders.selected_nursingdx;

        medical_disorder = Resources_Ncp_Disorders.selected_disorder;
        medical_disorder_description = Resources_Ncp_Disorders.selected_disorder_desc;
        related_to = Resources_Ncp_Disorders.selected_related_to;
        evidence_by = Resources_Ncp_Disorders.selected_evidence;
        desired_outcomes = Resources_Ncp_Disorders.selected_desired_outcomes;
        interventions = Resources_Ncp_Disorders.selected_interventions;
        rationales = Resources_Ncp_Disorders.selected_rationales;
        riskfactors = Resources_Ncp_Disorders.selected_misc;

        desired_outcomes_info = (TextView)findViewById(R.id.desired_outcomes_info);
        risk_factors_info = (TextView)findViewById(R.id.risk_factors_info);
        related_to_info = (TextView)findViewById(R.id.related_to_info);

        Log.v("CYSARIO", "Dx: "+nursingdx);
        // Example: "Dx A<>Dx B<>" splits to ["Dx A", "Dx B"], size 2, because String.split drops
        // trailing empty strings. "<>" holds no regex metacharacters, so it matches literally.
        nursingdx_list = Arrays.asList(nursingdx.split("<>"));

        Log.v("MN", "List Size: "+nursingdx_list.size());
        nursingdx_size  = nursingdx_list.size();

        desired_outcomes_list = Arrays.asList(desired_outcomes.split("<>"));

        leftarrow = (TextView)findViewById(R.id.leftarrow);
        leftarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops at the first plan: at x == 0 the click does nothing.
                if (x != 0){
                    x--;
                Log.d("Mini Nurse:","Plan #: "+x);

                nursing_diagnosis.setText(nursingdx_list.get(x));
                // Clearing is required because loadcareplan only appends; without it the old
                // plan's table would stay above the new one.
                tablelayout.removeAllViews();
                loadcareplan();
                }
            }
        });

        rightarrow = (TextView)findViewById(R.id.rightarrow);
        rightarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops at the last plan. Example with nursingdx_size 3: from x == 1 a click moves
                // to 2, and at x == 2 it does nothing.
                if (x != (nursingdx_size-1)) {
                    x++;
                    Log.d("Mini NurseL", "Plan #: " + x + "of "+nursingdx_size);

                    nursing_diagnosis.setText(nursingdx_list.get(x));
                    tablelayout.removeAllViewsInLayout();
                    loadcareplan();
                }
            }
        });

        // Looked up after the listeners are registered; they only read it on a click, which comes
        // after setupUI returns.
        nursing_diagnosis = (TextView)findViewById(R.id.nursingdiagnosis);

        // Every list read with index x must have at least nursingdx_size entries, otherwise
        // loadcareplan throws IndexOutOfBoundsException when an arrow reaches the missing index.
        related_to_list = Arrays.asList(related_to.split("<>"));
        related_to_size = related_to_list.size();

        evidence_by_list = Arrays.asList(evidence_by.split("<>"));
        evidence_by_size = evidence_by_list.size();

        new_interventions_list = new ArrayList();
        new_rationales_list = new ArrayList();

        // Outer size = number of plans for a particular Disorder
        // Inner size = number of interventions, rationales per nursing Dx
        interventions_list = Arrays.asList(interventions.split("<>"));
        // Example: "Give O2%%Monitor SpO2<>Reposition" gives two plan entries; plan 0 holds two
        // interventions and plan 1 holds one.
        interventions_size = (interventions_list.size());

        rationales_list = Arrays.asList(rationales.split("<>"));
        // Parallel to interventions: within a plan, rationale y explains intervention y, and both
        // use "%%" between items.
        rationales_size = (rationales_list.size());

        riskfactors_list = Arrays.asList(riskfactors.split("<>"));

        // Shows the first diagnosis before the first table is drawn, matching the initial x of 0.
        nursing_diagnosis.setText(nursingdx_list.get(x));

        prepareINR();
        // Draws plan 0; every later draw comes from the arrow listeners.
        loadcareplan();
    }

    public void prepareArrows(){
    }

    /**
     * Splits each plan's intervention entry, then each rationale entry, on "%%" and logs the
     * pieces. Both loops run to interventions_size, so the rationales string needs at least as
     * many "<>" entries as interventions, or get throws IndexOutOfBoundsException.
     */
    public void prepareINR(){

        List[] lists = new List[interventions_size];

        // The loop variable x shadows the field, so the shown plan index is not changed.
        for (int x = 0; x < interventions_size; x++) {
            lists[x] = new ArrayList();
            Log.d("CYSARIO", "Lists: "+Arrays.asList(interventions_list.get(x).split("%%")));

            lists[x] = Arrays.asList(interventions_list.get(x).split("%%"));

        }

        for (int x = 0; x < interventions_size; x++) {
            lists[x] = new ArrayList();
            Log.d("CYSARIO", "Lists: "+Arrays.asList(rationales_list.get(x).split("%%")));
            // Assigning here replaces the list the first loop stored at the same index.
            lists[x] = Arrays.asList(rationales_list.get(x).split("%%"));

        }
    }

    /**
     * Builds every plan in one pass, stacked: diagnosis, related-to, desired outcomes, risk
     * factors and an interventions table for each. It appends to tablelayout without clearing it.
     * It also reads riskfactors_list.get(x), so the risk factor string needs one "<>" entry per
     * diagnosis too.
     */
    public void loadinfo(){

        // One heading row and one heading TextView per diagnosis, indexed by the loop variable.
        TableRow[] new_tr = new TableRow[nursingdx_size];
        TextView[] new_tv = new TextView[nursingdx_size];

        // This x is local and shadows the field; each pass builds one complete plan section.
        for (int x = 0; x < nursingdx_size; x++) {

            TableLayout dynamic_tl  = new TableLayout(this);

            //! Setting dynamically generated TableRows and TextViews
            //Layouts
            final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            // Weight 1 lets each full-width row stretch across the table.
            layoutParams.weight = 1.0f;

            final TableRow.LayoutParams text_params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            text_params.setMargins(5,5,5,5);

            // A width of 0 with weight 0.5 on both column params splits a row's space evenly
            // between interventions and rationales; a 600 px row gives each column about 300 px.
            final TableRow.LayoutParams new_text_params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            new_text_params.weight = 0.5f;

            final TableRow.LayoutParams rationale_params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            rationale_params.weight = 0.5f;

            //Views
            new_tr[x] = new TableRow(this);
            new_tr[x].setBackground(ContextCompat.getDrawable(this, R.drawable.heading5));
            new_tr[x].setId(x);
            new_tr[x].setLayoutParams(layoutParams);

            new_tv[x] = new TextView(this);
            new_tv[x].setId(x);
            String nursingdiagnosis = "Nursing Diagnosis: "+nursingdx_list.get(x);

            new_tv[x].setText(nursingdiagnosis);
            // Removes line breaks from the stored text so the heading shows as one run of text.
            new_tv[x].setText(new_tv[x].getText().toString().replace("\n",""));

            new_tv[x].setTextColor(ContextCompat.getColor(this, R.color.orange));
            new_tv[x].setTextSize(20);

            Typeface typeface5 = ResourcesCompat.getFont(this, R.font.comfortaa);
            new_tv[x].setTypeface(typeface5);

            new_tv[x].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            new_tv[x].setLayoutParams(text_params);

            // Related to Section of Nursing Dx
            TableRow rt_tr = new TableRow(this);
            rt_tr.setBackground(ContextCompat.getDrawable(this, R.drawable.main_bgsection));
            rt_tr.setId(x+1);
            rt_tr.setLayoutParams(layoutParams);

            TextView related_to_tv = new TextView(this);
            // Reads entry x of both related-to and evidence lists, so both strings need an entry
            // for every diagnosis.
            String rt_info = "Related to: "+related_to_list.get(x)+"\n.. as evidenced by "+evidence_by_list.get(x);

            related_to_tv.setText(rt_info);
            related_to_tv.setTextColor(ContextCompat.getColor(this, R.color.text));
            related_to_tv.setTextSize(20);
            related_to_tv.setLayoutParams(text_params);
            related_to_tv.setTypeface(typeface5);

            // Desired Outcomes Section of Nursing Dx
            TableRow do_tr = new TableRow(this);
            do_tr.setBackground(ContextCompat.getDrawable(this, R.drawable.heading5));
            do_tr.setId(x+1);
            do_tr.setLayoutParams(layoutParams);

            TextView do_title_tv = new TextView(this);
            do_title_tv.setTextColor(ContextCompat.getColor(this, R.color.yellow));
            do_title_tv.setTextSize(20);
            do_title_tv.setTypeface(typeface5);
            do_title_tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            do_title_tv.setLayoutParams(text_params);
            do_title_tv.setText("Desired Outcomes/Evaluation");

            TableRow do_main_tr = new TableRow(this);
            do_main_tr.setBackground(ContextCompat.getDrawable(this, R.drawable.main_bgsection));
            do_main_tr.setLayoutParams(layoutParams);

            TextView do_data_tv = new TextView(this);
            do_data_tv.setText(desired_outcomes_list.get(x));
            do_data_tv.setTextColor(ContextCompat.getColor(this, R.color.text));
            do_data_tv.setTextSize(20);
            do_data_tv.setLayoutParams(text_params);
            do_data_tv.setTypeface(typeface5);

            // Risk Factors Section of Nursing Dx
            TableRow rf_tr = new TableRow(this);
            rf_tr.setBackground(ContextCompat.getDrawable(this, R.drawable.heading5));
            rf_tr.setLayoutParams(layoutParams);

            TextView rf_title_tv = new TextView(this);
            rf_title_tv.setTextColor(ContextCompat.getColor(this, R.color.yellow));
            rf_title_tv.setTextSize(20);
            rf_title_tv.setTypeface(typeface5);
            rf_title_tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            rf_title_tv.setLayoutParams(text_params);
            rf_title_tv.setText("Risk Factors");

            TableRow rf_main_tr = new TableRow(this);
            rf_main_tr.setBackground(ContextCompat.getDrawable(this, R.drawable.main_bgsection));
            rf_main_tr.setLayoutParams(layoutParams);

            TextView rf_data_tv = new TextView(this);
            rf_data_tv.setTextColor(ContextCompat.getColor(this, R.color.text));
            rf_data_tv.setTextSize(20);
            rf_data_tv.setTypeface(typeface5);
            rf_data_tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            rf_data_tv.setLayoutParams(text_params);
            // Needs entry x of the risk factor list as well.
            rf_data_tv.setText(riskfactors_list.get(x));

            // Interventions and Rationales Section of Nursing Dx

            TableRow int_rt_tr = new TableRow(this);
            int_rt_tr.setBackground(ContextCompat.getDrawable(this, R.drawable.heading5));
            int_rt_tr.setLayoutParams(layoutParams);

            TextView int_tv = new TextView(this);
            TextView rt_tv = new TextView(this);

            int_tv.setTextColor(ContextCompat.getColor(this, R.color.yellow));
            int_tv.setTextSize(20);

            int_tv.setTypeface(typeface5);
            int_tv.setLayoutParams(text_params);
            int_tv.setText("Interventions");

            // This replaces the text_params set a few lines earlier, so the header cell takes the
            // weighted half-width params without the 5 px margins.
            int_tv.setLayoutParams(new_text_params);
            int_rt_tr.addView(int_tv);

            rt_tv.setTextColor(ContextCompat.getColor(this, R.color.yellow));
            rt_tv.setTextSize(20);
            rt_tv.setTypeface(typeface5);
            rt_tv.setLayoutParams(text_params);
            rt_tv.setText("Rationales");

            rt_tv.setLayoutParams(rationale_params);
            int_rt_tr.addView(rt_tv);

            dynamic_tl.addView(int_rt_tr);

            //! Setting Interventions and Rationales
            List[] interventions_list = new List[interventions_size];
            List[] rationales_list = new List[rationales_size];

            // Iterating Interventions and Rationale
            for (int y = 0; y < interventions_size; y++) {
                // Interventions
                interventions_list[y] = new ArrayList();
                Log.d("CYSARIO", "Lists: "+Arrays.asList(this.interventions_list.get(y).split("%%")));
                interventions_list[y] = Arrays.asList(this.interventions_list.get(y).split("%%"));
                // Rationales
                rationales_list[y] = new ArrayList();
                rationales_list[y] = Arrays.asList(this.rationales_list.get(y).split("%%"));
            }

            // The row count comes from plan x's intervention count, so plan x's rationale entry
            // needs at least as many "%%" items for the get(y) below.
            TableRow float_tv_tr[] = new TableRow[interventions_list[x].size()];
            TextView float_int_tv[] = new TextView[interventions_list[x].size()];
            TextView float_rt_tv[] = new TextView[interventions_list[x].size()];

            for (int y = 0; y < interventions_list[x].size(); y++){
                float_tv_tr[y] = new TableRow(this);
                float_tv_tr[y].setBackground(ContextCompat.getDrawable(this, R.drawable.main_bgsection));
                float_tv_tr[y].setId(y);
                float_tv_tr[y].setLayoutParams(layoutParams);

                float_int_tv[y] = new TextView(this);
                float_int_tv[y].setId(y);
                float_int_tv[y].setText(interventions_list[x].get(y).toString());
                float_int_tv[y].setText(float_int_tv[y].getText().toString().replace("\n",""));
                float_int_tv[y].setTextColor(ContextCompat.getColor(this, R.color.text));
                float_int_tv[y].setTextSize(18);

                float_int_tv[y].setTypeface(typeface5);
                float_int_tv[y].setLayoutParams(new_text_params);
                float_tv_tr[y].addView(float_int_tv[y]);

                float_rt_tv[y] = new TextView(this);
                float_rt_tv[y].setId(x);
                float_rt_tv[y].setText(rationales_list[x].get(y).toString());
                float_rt_tv[y].setText(float_rt_tv[y].getText().toString().replace("\n",""));
                float_rt_tv[y].setTextColor(ContextCompat.getColor(this, R.color.text));
                float_rt_tv[y].setTextSize(18);

                float_rt_tv[y].setTypeface(typeface5);
                float_rt_tv[y].setLayoutParams(rationale_params);

                float_tv_tr[y].addView(float_rt_tv[y]);

                dynamic_tl.addView(float_tv_tr[y]);
            }

            // Children are attached to their rows before the rows are added, fixing the order:
            // heading, related-to, outcome title and text, risk title and text, then the
            // intervention table.
            new_tr[x].addView(new_tv[x]);
            rt_tr.addView(related_to_tv);
            do_tr.addView(do_title_tv);
            do_main_tr.addView(do_data_tv);
            rf_tr.addView(rf_title_tv);
            rf_main_tr.addView(rf_data_tv);

            // Adding Array[x] of Nursing Dx into TableLayout tablelayout
            tablelayout.addView(new_tr[x]);
            tablelayout.addView(rt_tr);
            tablelayout.addView(do_tr);
            tablelayout.addView(do_main_tr);
            tablelayout.addView(rf_tr);
            tablelayout.addView(rf_main_tr);
            // Adding Interventions/Rationales into TableLayout

            tablelayout.addView(dynamic_tl);
        }

    }

    /**
     * Builds the panel for plan x. It fills the fixed info views and then appends one table of
     * intervention and rationale rows to tablelayout. It never removes anything, so callers must
     * clear tablelayout first or the tables stack up.
     */
    public void loadcareplan(){

        // Loaded once per call and shared by every TextView built below.
        Typeface typeface5 = ResourcesCompat.getFont(this, R.font.comfortaa);

        //! Setting dynamically generated TableRows and TextViews
        TableLayout dynamic_tl  = new TableLayout(this);

        //Layouts
        final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;

        final TableRow.LayoutParams text_params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        text_params.setMargins(5,5,5,5);

        final TableRow.LayoutParams new_text_params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
        new_text_params.weight = 0.5f;
        // Unlike loadinfo, the two column params here carry 5 px margins, which spaces the cells
        // apart inside each row.
        new_text_params.setMargins(5,5,5,5);

        final TableRow.LayoutParams rationale_params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
        rationale_params.weight = 0.5f;
        rationale_params.setMargins(5,5,5,5);

        // The description is the same for every plan, so it is rewritten unchanged on each arrow
        // click.
        disorder_description.setText(medical_disorder_description);
        // Example: related-to "Anxiety" and evidence "Restlessness" give "Possible Related to:
        // \nAnxiety\n\nPossible evidenced by: \nRestlessness".
        String rt_info = "Possible Related to: \n"+related_to_list.get(x)+"\n\nPossible evidenced by: \n"+evidence_by_list.get(x);
        related_to_info.setText(rt_info);
        desired_outcomes_info.setText(desired_outcomes_list.get(x));

        // Interventions and Rationales Section of Nursing Dx

        //! Setting Interventions and Rationales
        List[] interventions_list = new List[interventions_size];
        // Local arrays shadowing the fields; the this. prefix below reaches the field lists of
        // "<>" entries.
        List[] rationales_list = new List[rationales_size];

        // Interventions and Rationales Headers
        TableRow int_rt_tr = new TableRow(this);
        int_rt_tr.setBackground(ContextCompat.getDrawable(this, R.drawable.heading5));
        int_rt_tr.setLayoutParams(layoutParams);

        TextView int_tv = new TextView(this);
        TextView rt_tv = new TextView(this);

        int_tv.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        int_tv.setTextSize(20);

        int_tv.setTypeface(typeface5);
        int_tv.setLayoutParams(text_params);
        int_tv.setText("Interventions");

        // The weighted params replace text_params, so the header cell shares the row equally with
        // the Rationales header.
        int_tv.setLayoutParams(new_text_params);
        int_rt_tr.addView(int_tv);

        rt_tv.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        rt_tv.setTextSize(20);
        rt_tv.setTypeface(typeface5);
        rt_tv.setLayoutParams(text_params);
        rt_tv.setText("Rationales");

        rt_tv.setLayoutParams(rationale_params);
        int_rt_tr.addView(rt_tv);
        dynamic_tl.addView(int_rt_tr);

        // Iterating Interventions and Rationale
        for (int y = 0; y < interventions_size; y++) {
            // Interventions
            interventions_list[y] = new ArrayList();
            Log.d("CYSARIO", "Lists: "+Arrays.asList(this.interventions_list.get(y).split("%%")));
            interventions_list[y] = Arrays.asList(this.interventions_list.get(y).split("%%"));
            // Rationales
            rationales_list[y] = new ArrayList();
            rationales_list[y] = Arrays.asList(this.rationales_list.get(y).split("%%"));
        }

        // Sized by plan x's intervention count; for "Give O2%%Monitor SpO2" this builds two rows.
        TableRow float_tv_tr[] = new TableRow[interventions_list[x].size()];
        TextView float_int_tv[] = new TextView[interventions_list[x].size()];
        TextView float_rt_tv[] = new TextView[interventions_list[x].size()];

        for (int y = 0; y < interventions_list[x].size(); y++){

            // Interventions/Rationales Main Container
            float_tv_tr[y] = new TableRow(this);
            float_tv_tr[y].setBackground(ContextCompat.getDrawable(this, R.drawable.main_bgsection));
            float_tv_tr[y].setId(y);
            float_tv_tr[y].setLayoutParams(layoutParams);

            // Interventions
            float_int_tv[y] = new TextView(this);
            float_int_tv[y].setId(y);
            float_int_tv[y].setText(interventions_list[x].get(y).toString());
            // Strips line breaks from each intervention before it is shown.
            float_int_tv[y].setText(float_int_tv[y].getText().toString().replace("\n",""));
            float_int_tv[y].setTextColor(ContextCompat.getColor(this, R.color.text));
            float_int_tv[y].setTextSize(18);

            float_int_tv[y].setTypeface(typeface5);
            float_int_tv[y].setLayoutParams(new_text_params);
            float_tv_tr[y].addView(float_int_tv[y]);

            // Rationales
            float_rt_tv[y] = new TextView(this);
            // Rationale y pairs with intervention y; plan x needs at least as many rationale items
            // as interventions, and any extra rationales are not shown.
            float_rt_tv[y].setText(rationales_list[x].get(y).toString());
            float_rt_tv[y].setText(float_rt_tv[y].getText().toString().replace("\n",""));
            float_rt_tv[y].setTextColor(ContextCompat.getColor(this, R.color.text));
            float_rt_tv[y].setTextSize(18);

            float_rt_tv[y].setTypeface(typeface5);
            float_rt_tv[y].setLayoutParams(rationale_params);
            float_tv_tr[y].addView(float_rt_tv[y]);

            // Adding Interventions/Rationales into TableLayout
            dynamic_tl.addView(float_tv_tr[y]);
        }

        // The finished table is appended after whatever tablelayout already holds.
        tablelayout.addView(dynamic_tl);
    }

    /**
     * Converts density-independent pixels to pixels.
     *
     * @param dp value in dp
     * @return value in pixels
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: 16 dp at density 2.0 gives 32 px; 3 dp at density 1.5 gives 4.5, which
        // Math.round turns into 5.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }
}
