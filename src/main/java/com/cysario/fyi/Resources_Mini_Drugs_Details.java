/*
 * Shows the details of one drug whose values are read from static fields of Resources_Mini_Drugs,
 * so those fields must be filled before this activity starts. onCreate builds the navigation
 * drawer through set, then setupUI fills the text views and wires the link button. The button
 * opens a two-button confirmation dialog, and its confirm button opens minidrug_link with an
 * ACTION_VIEW intent.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Resources_Mini_Drugs_Details extends BaseActivity {
	/**
	 * Set in setupUI, not in onCreate directly; taskstatus is reused here as a second name label.
	 */
	TextView minidrugs_brand, minidrugs_class, minidrugs_use, taskstatus;
	Button linkbutton;

	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resources_mini_drugs_detail);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources()
				.obtainTypedArray(R.array.nav_drawer_icons);
		set(navMenuTitles, navMenuIcons);

		setupUI();

	}

	public void setupUI() {
		taskstatus = (TextView) findViewById(R.id.taskstatus);
		minidrugs_brand = (TextView) findViewById(R.id.minidrugs_brand);
		linkbutton = (Button) findViewById(R.id.linkbutton);

		// For "brand", minidrugs_brand shows the brand and taskstatus the generic name; for
		// "generic" the two swap, so minidrugs_brand always holds the name matching the sort key.
		// Any other value leaves both views with their layout text.
		if (Resources_Mini_Drugs.sortby.equals("brand")) {
			taskstatus.setText(Resources_Mini_Drugs.minidrug_generic);
			minidrugs_brand.setText(Resources_Mini_Drugs.minidrug_brand);
		} else if (Resources_Mini_Drugs.sortby.equals("generic")) {
			taskstatus.setText(Resources_Mini_Drugs.minidrug_brand);
			minidrugs_brand.setText(Resources_Mini_Drugs.minidrug_generic);
		}

		minidrugs_class = (TextView) findViewById(R.id.minidrugs_class);
		minidrugs_class.setText(Resources_Mini_Drugs.minidrug_class);
		minidrugs_use = (TextView) findViewById(R.id.minidrugs_use);
		minidrugs_use.setText(Resources_Mini_Drugs.minidrug_use);

		linkbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// A new dialog is built on every click, so none of its state carries over between
				// clicks.
				final Dialog dialog = new Dialog(Resources_Mini_Drugs_Details.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_2_2button);
				// Back and outside touches are ignored, so only the two buttons below can dismiss
				// the dialog.
				dialog.setCancelable(false);

				TextView header = (TextView) dialog.findViewById(R.id.dialog_header);
				header.setText("Mini Nurse Drug Info Link");

				TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
				text.setText("Continue to go to webite?");

				Button dialogButton = (Button) dialog.findViewById(R.id.dialog_button);
				dialogButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View buttonView) {
						// startActivity throws ActivityNotFoundException if no installed app
						// handles the parsed URI.
						Intent viewdrugLink = new Intent(Intent.ACTION_VIEW, Uri.parse(Resources_Mini_Drugs.minidrug_link));
						startActivity(viewdrugLink);
						dialog.dismiss();

					}
				});

				Button dialogButton2 = (Button) dialog.findViewById(R.id.dialog_button2);
				dialogButton2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View buttonView) {
						dialog.dismiss();

					}
				});

				// The size is set after show(); for a 1080x1920 screen the code below gives width
				// (int)(1080*0.90)=972 and height (int)(1920*0.5)=960.
				dialog.show();
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);

				int height = (int) (metrics.heightPixels * 0.5); //50% of total device height
				int width = (int) (metrics.widthPixels * 0.90); //90% of device width

				dialog.getWindow().setLayout(width, height);
			}
		});

	}

}
