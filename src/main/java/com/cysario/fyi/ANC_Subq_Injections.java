/*
 * Presents a static injection guide from its layout: onCreate runs the base setup, inflates the
 * page, then passes the shared drawer title and icon arrays to BaseActivity's set to build the
 * drawer.
 */
package com.cysario.fyi;

import android.content.res.TypedArray;
import android.os.Bundle;

/**
 * SubQ injection sites and steps; the text is R.string.anc_subq_injections, set in the layout.
 */
public class ANC_Subq_Injections extends BaseActivity {
	// nav drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_anc_subq_injections);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);

		set(navMenuTitles, navMenuIcons);
	}
}
