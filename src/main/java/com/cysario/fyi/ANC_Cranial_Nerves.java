/*
 * Displays a static reference page whose text sits in its layout, then reads the drawer titles and
 * icons from resources and passes them to BaseActivity's set once the content view is in place.
 */
package com.cysario.fyi;

import android.content.res.TypedArray;
import android.os.Bundle;

/**
 * The twelve cranial nerves; the text is R.string.anc_cranial_nerves, set in the layout.
 */
public class ANC_Cranial_Nerves extends BaseActivity {
	// nav drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_anc_cranial_nerves);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);

		set(navMenuTitles, navMenuIcons);
	}
}
