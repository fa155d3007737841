/*
 * Supplies the toolbar, the navigation drawer and the drawer navigation shared by the app's
 * screens. onCreate installs the drawer layout and toolbar; a subclass then sets its own layout
 * and calls set() with title and icon arrays, which fills the drawer list and builds the drawer
 * toggle. A tap on a drawer row goes to displayView, which maps the row position to a fixed
 * activity. The home button, Back and configuration changes are routed through the drawer and its
 * toggle.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity  {

	
	private NavDrawerListAdapter adapter;
    /**
     * Set from getTitle() when set() runs and shown while the drawer is open; mTitle starts equal
     * to it but follows setTitle and is shown when the drawer closes.
     */
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    ActionBar actionBar;
    static String SQLView = "";
    private ArrayList<NavDrawerItem> navDrawerItems;
	static int totaltasks;

	protected RelativeLayout _activityLayout;   
    protected RelativeLayout _completeLayout;
    private Menu menuObject;
    Toolbar toolbar;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The subclasses shown install their own layout after this, so the views that set() looks
		// up come from their layout.
		setContentView(R.layout.drawer);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
       

	}

	/**
	 * Must run in the subclass's onCreate after its setContentView: it finds toolbar,
	 * drawer_layout and left_drawer in the current layout, and onPostCreate later calls syncState
	 * on the toggle created here.
	 */
	public void set(String[] navMenuTitles,TypedArray navMenuIcons){

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		mTitle = mDrawerTitle = getTitle();        
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        
        navDrawerItems = new ArrayList<NavDrawerItem>();
         
        // adding nav drawer items to array

        if (navMenuIcons == null){
        	// With no icon array, each row is built from its title alone.
        	for (int i=0;i<navMenuTitles.length;i++){
        		navDrawerItems.add(new NavDrawerItem(navMenuTitles[i]));
        	}
        }
        else{
        	for (int i=0;i<navMenuTitles.length;i++){
        		// Pairs title i with icon i; an entry that holds no resource yields -1.
        		navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], navMenuIcons.getResourceId(i, -1)));
        	}
        }
        
        // setting the nav drawer list item click listener
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
         
        // setting the nav drawer list ArrayAdapter
        adapter = new NavDrawerListAdapter(BaseActivity.this, navDrawerItems);
        mDrawerList.setAdapter(adapter);
        
        // Shows the home affordance in the toolbar; presses on it arrive in onOptionsItemSelected
        // as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
       
    	// A first toggle is built and synced here. The field is then reassigned below to a toggle
    	// bound to this method's toolbar, and only that second toggle is registered with the
    	// drawer and reached by later syncState calls.
    	setupDrawerToggle();
    	mDrawerToggle.syncState(); 
         
        // enabling action bar app icon and behaving it as toggle button
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                toolbar, R.string.navigation_drawer_open,
                R.string.app_name) {
            public void onDrawerClosed(View view) {
                
                // On close the toolbar shows mTitle again: after setTitle("Lab"), the bar shows
                // the title taken in set() while the drawer is open and Lab once it closes.
                getSupportActionBar().setTitle(mTitle);
                // calling onPrepareOptionsMenu()
                supportInvalidateOptionsMenu();
                mDrawerToggle.syncState();
            }
 
            public void onDrawerOpened(View drawerView) {
               
                getSupportActionBar().setTitle(mDrawerTitle);
                // calling onPrepareOptionsMenu()
                supportInvalidateOptionsMenu();
                mDrawerToggle.syncState();
            }
        }; 
        // Registers the second toggle so that drawer slides and open and close events reach it and
        // the callbacks above.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerList.setDivider(null);
		
		
    }
	
	/**
	 * Slide menu item click listener
	 * */
	private class SlideMenuClickListener implements
	            ListView.OnItemClickListener {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position,
	                long id) {
	            // display view for selected nav drawer item
	            displayView(position);
	        }
	    }
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
	    super.onPostCreate(savedInstanceState);
	    // Relies on set() having run during onCreate; before that, mDrawerToggle is null.
	    mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    mDrawerToggle.onConfigurationChanged(newConfig);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
    }

	
	/*
	 * Called when invalidateOptionsMenu() is triggered
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    return super.onPrepareOptionsMenu(menu);
	}
	
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // toggle nav drawer on selecting action bar app icon/title
	        if (item.getItemId() == android.R.id.home) {
	        	// Home opens or closes the left_drawer list, and the item still goes on to super
	        	// afterwards.
	        	if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
	        		mDrawerLayout.closeDrawer(mDrawerList);
	        	} else {
	        		mDrawerLayout.openDrawer(mDrawerList);
	        	}
	        }
	        return super.onOptionsItemSelected(item);
	    }
	 
	 /**
	     * Starts the activity for the selected nav drawer list item
	     * */
	    private void displayView(int position) {
	    	
	    	// Row positions map to activities in this order, so reordering the nav_drawer_items
	    	// titles needs the same change here: 0 Home, 1 TaskHome, 2 Terminology_Host, 3
	    	// RSS_Main, 4 Calc_Main, 5 ANC_Main, 6 Resources_Main. Any other position only updates
	    	// the selection. Each case closes the drawer and starts its activity with
	    	// NO_ANIMATION, and all but case 5 then apply the fade.
	    	DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);  
	    	
	    	switch (position){
	    	case 0:
	    		
	    		Intent home = new Intent(BaseActivity.this, Home.class);
	    		home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    		drawer.closeDrawer(Gravity.START);
	    		startActivity(home);
	    		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	    		break;
	    	case 1:
	    		
	    		Intent tasks = new Intent(BaseActivity.this, TaskHome.class);
	    		tasks.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    		drawer.closeDrawer(Gravity.START);
	    		startActivity(tasks);
	    		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	    		
	    		break;
	    	case 2:
	    		
	    		Intent terminology = new Intent(BaseActivity.this, Terminology_Host.class);
	    		terminology.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    		drawer.closeDrawer(Gravity.START);
	    		startActivity(terminology);
	    		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	    		break;
	    	case 3:
	    		
	    		Intent news = new Intent(BaseActivity.this, RSS_Main.class);
	    		news.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    		drawer.closeDrawer(Gravity.START);
	    		startActivity(news);
	    		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	    		break;
	    	case 4:
	    		
	    		
				Intent calculators = new Intent(BaseActivity.this, Calc_Main.class);
				calculators.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				drawer.closeDrawer(Gravity.START);
				startActivity(calculators);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	    		break;
	    	case 5:
	    		
	    		
	    		Intent assessment = new Intent(BaseActivity.this, ANC_Main.class);
	    		assessment.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    		drawer.closeDrawer(Gravity.START);
	    		startActivity(assessment);
	    		break;
	    	case 6:
	    		
	    		
	    		Intent resources = new Intent(BaseActivity.this, Resources_Main.class);
	    		resources.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    		drawer.closeDrawer(Gravity.START);
	    		startActivity(resources);
	    		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	    		break;
	    		
	    	}
	    	// update selected item
	        mDrawerList.setItemChecked(position, true);
	        mDrawerList.setSelection(position);
	    }
	    
	    @Override
	    public void setTitle(CharSequence title) {
	        // Stored so that the drawer-close callback can put this title back.
	        mTitle = title;
	        super.setTitle(title);
	        getSupportActionBar().setTitle(mTitle);
	    }
	    
	
	void setupDrawerToggle() {
	    // Uses the toolbar field and app_name for both descriptions; set() replaces this toggle
	    // with its own right after calling here.
	    mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
	    mDrawerToggle.syncState();
	}
	
	protected void overridePendingTransitionExit() {
		overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
	}
	
	@Override
	public void onBackPressed() {
		
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		// Back first closes an open drawer and stays on this screen; only with the drawer closed
		// does the activity go back normally, playing the slide animation from
		// overridePendingTransitionExit.
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
		} else {
			super.onBackPressed();
	
			overridePendingTransitionExit();
		}
	}

}
