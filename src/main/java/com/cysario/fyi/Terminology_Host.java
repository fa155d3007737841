/*
 * Builds a four-tab screen in which each tab (abbreviations, terms, prefixes, suffixes) hosts a
 * separate child activity through a LocalActivityManager. onCreate sets the layout and drawer
 * data, creates the manager and hands it to the TabHost, and then setupUI adds the tabs and sizes
 * their indicators from the screen metrics. The resume, pause and destroy callbacks forward the
 * host's lifecycle to the manager, so the embedded activities follow it.
 */
package com.cysario.fyi;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class Terminology_Host extends BaseActivity {
    private String navMenuTitles[];
    private TypedArray navMenuIcons;
    TabHost mTabHost;
    TabWidget tabs;
    TextView textview1;
    LocalActivityManager localActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabhost);

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

        set(navMenuTitles, navMenuIcons);

        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabs = (TabWidget) findViewById(android.R.id.tabs);

        // The manager is created and receives dispatchCreate before TabHost.setup, because tabs
        // whose content is an Intent need it to start their activities and cannot be shown without
        // it.
        localActivityManager = new LocalActivityManager(this, false);
        localActivityManager.dispatchCreate(savedInstanceState);
        mTabHost.setup(localActivityManager);

        setupUI();
    }

    public void setupUI(){
        TabHost.TabSpec firstTab = mTabHost.newTabSpec("First Tab");
        firstTab.setIndicator("Abbreviations");
        Intent intent1 = new Intent(this, Terminology_Abbreviations.class);
        firstTab.setContent(intent1);

        TabHost.TabSpec SecondTab = mTabHost.newTabSpec("Second Tab");
        SecondTab.setIndicator("Terms");
        Intent intent2 = new Intent(this, Terminology_Terminology.class);
        SecondTab.setContent(intent2);

        TabHost.TabSpec ThirdTab = mTabHost.newTabSpec("Third Tab");
        ThirdTab.setIndicator("Prefixes");
        Intent intent3 = new Intent(this, Terminology_Prefix.class);
        ThirdTab.setContent(intent3);

        TabHost.TabSpec FourthTab = mTabHost.newTabSpec("Fourth Tab");
        FourthTab.setIndicator("Suffixes");
        Intent intent4 = new Intent(this, Terminology_Suffix.class);
        FourthTab.setContent(intent4);

        // Tabs are added in this order, so child indexes 0 to 3 in the sizing below map to
        // Abbreviations, Terms, Prefixes and Suffixes; the sizing has to come after these calls,
        // or getChildAt finds no tab.
        mTabHost.addTab(firstTab);
        mTabHost.addTab(SecondTab);
        mTabHost.addTab(ThirdTab);
        mTabHost.addTab(FourthTab);

        mTabHost.setCurrentTab(0);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height is 5% of the screen and the widths are 34%, 20%, 24% and 23%, each truncated: a
        // 1080 by 1920 display gives tabs 96 high and 367, 216, 259 and 248 wide.
        int height= (int) (displayMetrics.heightPixels*.05);
        int width1 = (int) (displayMetrics.widthPixels*.34);
        int width2 = (int) (displayMetrics.widthPixels*.20);
        int width3 = (int) (displayMetrics.widthPixels*.24);
        int width4 = (int) (displayMetrics.widthPixels*.23);
        mTabHost.getTabWidget().getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams(width1, height));
        mTabHost.getTabWidget().getChildAt(1).setLayoutParams(new LinearLayout.LayoutParams(width2, height));
        mTabHost.getTabWidget().getChildAt(2).setLayoutParams(new LinearLayout.LayoutParams(width3, height));
        mTabHost.getTabWidget().getChildAt(3).setLayoutParams(new LinearLayout.LayoutParams(width4, height));

        // Keeps the soft keyboard hidden when this window is shown, even though the prefix and
        // suffix tabs contain a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes whether the host is finishing, so the manager can handle the child activities the
        // same way.
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localActivityManager.dispatchDestroy(isFinishing());
    }

}
