/*
 * Shows the care plan resources screen with the navigation drawer; tapping the medical_disorders
 * view opens the Resources_Ncp_Disorders screen with a fade transition.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Resources_Ncp_Main extends BaseActivity{

    private String[] navMenuTitles;
    private TypedArray navMenuIcons;

    TextView medical_disorders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources_ncp_main);
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

        set(navMenuTitles, navMenuIcons);
        // The layout is set first, so setupUI can find the medical_disorders view.
        setupUI();
    }

    public void setupUI(){
        medical_disorders = (TextView)findViewById(R.id.medical_disorders);
        medical_disorders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getBaseContext(), Resources_Ncp_Disorders.class);
                startActivity(in);
                // Called right after startActivity, so the fade-in and fade-out animations replace
                // the default transition for this screen change.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
}
