/*
 * Menu screen whose TextViews each open a resource screen with a fade transition. Some click
 * handlers first write the static task, flag and review strings, and the drugs handler writes
 * SQLView. Those static fields hold the last written value across instances until another click
 * changes them. The care-plans entry gets a listener but is then made invisible.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Resources_Main extends BaseActivity {

    TextView review_abbreviations;
    TextView review_terminology;
    TextView review_medcalc;
    TextView drugs;
    TextView mnemonics;
    TextView videoskills;
    TextView careplans;
    TextView review_abbreviations_def;

    /**
     * Static, so these values outlive this activity and keep whatever the last click wrote until
     * another click overwrites them.
     */
    static String task;
    static String flag;
    static String review;

    private TypedArray navMenuIcons;

    private String[] navMenuTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources_main);

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);
        // Runs after setContentView so that findViewById can find the layout's views.
        setupUI();

    }

    public void setupUI() {

        // Button [Video skills] To take you to next page.
        videoskills = (TextView) findViewById(R.id.videoskills);
        videoskills.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent i = new Intent(getBaseContext(), Resources_Videoskills.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                // Written after startActivity, which only queues the launch, so flag is already
                // set when the new screen's onCreate runs on this thread.
                flag = "";

            }
        });

        // Button linear [Review: Abbreviations] To take you to next page.
        review_abbreviations = (TextView) findViewById(R.id.review_abbreviations);
        review_abbreviations.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // review names the topic and task holds the heading text; both, plus the cleared
                // flag, are set before the review screen is started.
                review = "abbreviations";
                task = "Review: Abbreviations";
                flag = "";
                Intent i = new Intent(getBaseContext(), Resources_Review.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });

        // Button linear [Review: Terminology] To take you to next page.
        review_terminology = (TextView) findViewById(R.id.review_terminology);
        review_terminology.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Same three values as the abbreviations entry but for terminology; the order of
                // the assignments does not matter because all finish before startActivity.
                review = "terminology";
                flag = "";
                task = "Review: Terminology";
                Intent i = new Intent(getBaseContext(), Resources_Review.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });


        // Button linear [Mnemonics] To take you to next page.
        mnemonics = (TextView) findViewById(R.id.mnemonics);
        mnemonics.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent i = new Intent(getBaseContext(), Resources_Mnemonics.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                // Like the video-skills entry, set after startActivity but still before the queued
                // launch creates the new screen.
                flag = "mnemonics";


            }
        });

        // Button linear [Care Plans] To take you to next page.
        careplans = (TextView) findViewById(R.id.careplans);
        careplans.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent i = new Intent(getBaseContext(), Resources_Ncp_Main.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


            }
        });

        // Care plans stay hidden.
        careplans.setVisibility(View.INVISIBLE);

        // Button linear [Review: Medcalc] To take you to next page.
        review_medcalc = (TextView) findViewById(R.id.review_medcalc);
        // Writes none of the static fields, so task, review and flag keep their earlier values.
        review_medcalc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getBaseContext(), Resources_Review_Medcalc.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });

        // Button [Drugs] To take you to next page.
        drugs = (TextView) findViewById(R.id.drugs);
        drugs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Set SQL dB before we start
                SQLView = "mini drugs";

                // SQLView is assigned before startActivity, so the value is in place when the drug
                // list screen is created.
                Intent i = new Intent(getBaseContext(), Resources_Mini_Drugs.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });



    }
}
