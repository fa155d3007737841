/*
 * Shows a static comparison page taken whole from its layout; onCreate sets that layout first,
 * then reads the drawer title and icon arrays and hands both to the inherited set call.
 */
package com.cysario.fyi;

import android.content.res.TypedArray;
import android.os.Bundle;

/**
 * Hypo- beside hyperglycemia, signs and first care; the text is R.string.anc_hypo_vs_hyper, set
 * in the layout.
 */
public class ANC_Hypo_Vs_Hyper extends BaseActivity {
	// nav drawer title
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_anc_hypo_vs_hyper);

		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);

		set(navMenuTitles, navMenuIcons);
	}
}
