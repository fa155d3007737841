/*
 * Computes a medication dose from three typed numbers (order, have, quantity) and three spinner
 * choices, and shows it as "Dose: " plus a unit suffix. onCreate loads the navigation drawer
 * resources for the base class and then calls setupUI, which binds the views, fills the spinners
 * from array resources and wires the calculate button. A button tap runs getit, which first sets
 * the suffix label from the quantity spinner and then calls calculate. calculate reads that label
 * back, so the two must run in that order. Bad input at either step ends in dialog_err2, and an
 * options menu item opens a fixed help dialog.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class Calc_Dosing extends BaseActivity {

	/**
	 * Only results whose request code equals this value re-enable the inputs in onActivityResult.
	 */
	static final int PICK_REQUEST = 1337;
	int num;
	private AdapterView.OnItemSelectedListener selectListener;
	private TypedArray navMenuIcons;
	private String[] navMenuTitles; 
	private TextView quant, answer;
	private EditText have, order, quantity;
	private Button calculate;
	private Spinner havespin, orderspin, quantityspin; 
	private Handler handler = new Handler();
	private Dialog dialog;
	/**
	 * menu_about_dosage is both the id added in onCreateOptionsMenu and the case matched in
	 * onOptionsItemSelected, so the two must stay equal.
	 */
	private final int menu_about_dosage = 0, menu_quit = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_calc_dosing);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); // load titles from strings.xml
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons); // loading nav drawer icons
		set( navMenuTitles,  navMenuIcons);
		// setupUI needs the layout that setContentView inflated, since each findViewById in it
		// looks up views in that layout.
		setupUI();
	}

	public void setupUI() {
		// The listener ignores selections. calculate reads each spinner's position only when the
		// button is tapped, so changing a spinner alone never updates the answer.
		selectListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, android.view.View view, int pos, long id)
			{
				;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		}; 
		calculate = (Button) findViewById(R.id.calculate);
		havespin = (Spinner) findViewById(R.id.havespin);
		orderspin = (Spinner) findViewById(R.id.orderspin);
		quantityspin = (Spinner) findViewById(R.id.quantityspin);		
		have = (EditText) findViewById(R.id.have);
		order = (EditText) findViewById(R.id.order);
		quant = (TextView) findViewById(R.id.quant);
		answer = (TextView) findViewById(R.id.answer);
		quantity = (EditText) findViewById(R.id.quantity);

		// Each spinner's item positions come from its array resource. calculate keys its branches
		// on these positions, so reordering R.array.order, R.array.have or R.array.quantity
		// changes which formula runs.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.order, R.layout.spinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		orderspin.setAdapter(adapter); 
		orderspin.setOnItemSelectedListener(selectListener);

		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
				this, R.array.have, R.layout.spinner);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		havespin.setAdapter(adapter1); 
		havespin.setOnItemSelectedListener(selectListener);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, R.array.quantity, R.layout.spinner);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		quantityspin.setAdapter(adapter2); 
		quantityspin.setOnItemSelectedListener(selectListener);

		// The calculation happens only on this tap, through getit.
		calculate.setOnClickListener(
				new View.OnClickListener(){
					public void onClick(View v){
						getit();

					}
				}
				);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a PICK_REQUEST result that came back with RESULT_OK re-enables the calculator's
		// inputs; any other code or result leaves them as they are.
		if (requestCode == PICK_REQUEST)
		{   
			if (resultCode == RESULT_OK)
			{ 	
				calculate.setEnabled(true);
				answer.setEnabled(true);
				have.setEnabled(true);
				order.setEnabled(true);
				quantity.setEnabled(true);
				havespin.setEnabled(true);
				orderspin.setEnabled(true);
				quantity.setEnabled(true);
				quant.setEnabled(true);
			}
		}
	} 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {  		
		// Group 0, order 0; the id menu_about_dosage is what onOptionsItemSelected switches on.
		menu.add(0, menu_about_dosage, 0, "How to Calculate"); 	    
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case menu_about_dosage:
			// The dialog is kept in a field so the Done listener below can dismiss it.
			// setCancelable(false) means Back does not close it, so Done is the way out.
			dialog = new Dialog(Calc_Dosing.this); 
			// The title feature must be requested before setContentView, because Android rejects
			// window feature requests after content is set.
			dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_2);
			dialog.setCancelable(false);
			TextView mTextView = (TextView) dialog.findViewById(R.id.dialog_header);
			mTextView.setText("How To Calculate");
			TextView txt = (TextView) dialog.findViewById(R.id.dialog_text);
			// The example in the help text matches the (0, 0) branch of calculate: order 6, have 3
			// and quantity 1 give 6 / 3 * 1 = 2.
			txt.setText(" 1) Do any necessary conversions\n 2) (D/A)* Q\n 3) D = Dose; A = What's Available; Q = Quantity\n\n ex: Order is 6mg and you have 3mg per TABLET\n eq: 6mg/3mg * 1 tablet = 2 tablets");
			final Button c4 = (Button) dialog.findViewById(R.id.dialog_button);
			final Button t4 = (Button) dialog.findViewById(R.id.dialog_button2);
			c4.setText("Done");
			c4.setOnClickListener(new Button.OnClickListener(){

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}

			});
			dialog.show();
			return true;
		// Returning false lets normal menu processing continue for any other item id.
		default:
			return false;
		}
	}

	/**
	 * Sets the unit suffix from the quantity spinner, then runs calculate. Position 0 gives "
	 * tab", 1 gives " cap" and 2 gives " ml"; any other position leaves quant's current text in
	 * place.
	 */
	private void getit() {
		final int quant_1 = quantityspin.getSelectedItemPosition();
		if(quant_1 == 0){
			quant.setText(" tab");
		}
		else if (quant_1 == 1){
			quant.setText(" cap");
		}
		else if (quant_1 == 2){
			quant.setText(" ml");
		}  
		// Every parse in calculate goes through new Double or Double.parseDouble, so text such as
		// "abc" or "1.2.3" throws NumberFormatException here and ends in dialog_err2.
		try {
			calculate();
		} catch (NumberFormatException e) {
			dialog_err2();
		}
	}

	/**
	 * Branches are keyed on the (order, have) position pair. Values are parsed with new Double, so
	 * non-numeric text throws NumberFormatException, which getit answers with dialog_err2. A have
	 * of 0 gives Infinity, or NaN for 0 / 0. A pair that no branch matches leaves the answer text
	 * unchanged. The single & on booleans gives the same result as && here, since the operands
	 * have no side effects.
	 */
	private void calculate() {
		// Positions are read once here, so the setSelection calls in the later branches affect the
		// next tap, not this one.
		final int h_pos = havespin.getSelectedItemPosition();
		final int o_pos = orderspin.getSelectedItemPosition();
		final int q_pos = quantityspin.getSelectedItemPosition();
		// Only fully empty fields are caught here; whitespace still reaches the parsers, and getit
		// shows the same error when they fail.
		if (have.getText().toString().equals("")||quantity.getText().toString().equals("")||order.getText().toString().equals("")){
			// getit has already set the suffix before this error appears.
			dialog_err2();
		}
		else if ((o_pos == 0)&(h_pos == 0)){
			Double dose = new Double("0");
			Double orderD = new Double(order.getText().toString());
			Double haveD = new Double(have.getText().toString());
			Double answ = new Double("0");
			dose = orderD / haveD;
			Double quantityD = new Double(quantity.getText().toString());
			answ = dose * quantityD;
			answer.setText("Dose: " + Double.toString(answ)+ quant.getText().toString());
		}
		else if ((o_pos == 0)&(h_pos == 1)){
			Double dose = new Double("0");
			Double hHave = new Double("1000");
			Double orderDose = new Double(order.getText().toString());
			Double haveDose = new Double(have.getText().toString());
			Double totaldoses = new Double(hHave * haveDose);
			Double doses = new Double("0");
			doses = orderDose / totaldoses;
			dose = doses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());
		}
		else if ((o_pos == 0)&(h_pos == 2)){
			Double dose = new Double("0");
			Double hUnit = new Double("60");
			Double orderSec = new Double(order.getText().toString());
			Double dosesPerSec = new Double(orderSec / hUnit);
			Double haveDose = new Double(have.getText().toString());
			Double totaldoses = new Double(dosesPerSec / haveDose);
			dose = totaldoses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());
		}
		else if ((o_pos == 0)&(h_pos == 3)){
			Double dose = new Double("0");
			Double orderMg = new Double(order.getText().toString());
			Double thousand = new Double("1000");
			Double orderUg = new Double(orderMg * thousand);
			Double haveDose = new Double(have.getText().toString());
			Double dosesPerSec = new Double(orderUg / haveDose);
			dose = dosesPerSec;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());
		}
		else if ((o_pos == 1)&(h_pos == 0)){
			Double dose = new Double("0");
			Double UpMg = new Double("1000");
			Double orderMg = new Double(order.getText().toString());
			Double haveDose2 = new Double(have.getText().toString());
			Double orderUg = new Double(orderMg*UpMg);
			Double doses = new Double(orderUg / haveDose2);
			dose = doses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: "  + Double.toString(dose * quantity_1) + quant.getText().toString());	
		}
		else if((o_pos == 1)&(h_pos == 1)){
			Double dose = new Double("0");
			Double orderMg = new Double(order.getText().toString());
			Double haveDose = new Double(have.getText().toString());
			Double totaldoses = new Double(orderMg / haveDose);
			dose = totaldoses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());	
		}
		else if((o_pos == 1)&(h_pos == 2)){
			Double dose = new Double("0");
			Double upMg = new Double("1000");
			Double orderMg = new Double(order.getText().toString());
			Double orderUg = new Double(orderMg*upMg);
			Double upSec = new Double("60");
			Double orderSec = new Double(orderUg/upSec);
			Double unitSec = new Double(orderSec / Double.parseDouble(have.getText().toString()));
			dose = unitSec;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString()) ;
		}
		else if((o_pos == 1)&(h_pos == 3)){
			Double dose = new Double("0");
			Double ugPerMg = new Double("1000");
			Double mgPerG   = new Double("1000");
			Double orderMg    = new Double(order.getText().toString());
			Double convertMg  = new Double(orderMg*ugPerMg);
			Double convertUg    = new Double(convertMg * mgPerG);
			Double HaveDose  = new Double(convertUg / Double.parseDouble(have.getText().toString()));
			dose = HaveDose;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: "+ Double.toString(dose * quantity_1) + quant.getText().toString());	
		}
		else if((o_pos == 2)&(h_pos == 2)){
			Double dose = new Double("0");
			Double orderSec = new Double(order.getText().toString());
			Double haveVol = new Double(have.getText().toString());
			Double totaldoses = new Double(orderSec / haveVol);
			dose = totaldoses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());	
		}
		else if((o_pos == 2)&(h_pos == 0)){
			Double dose = new Double("0");
			Double sixty = new Double("60");
			Double orderSec = new Double(order.getText().toString());
			Double orderMin = new Double(orderSec * sixty);
			Double haveMg = new Double(have.getText().toString());
			Double totaldoses = new Double(orderMin / haveMg);
			dose = totaldoses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());	
		}
		else if((o_pos == 2)&(h_pos == 1)){
			Double dose = new Double("0");
			Double sixty = new Double("60");
			Double thousand = new Double("1000");
			Double orderSec = new Double(order.getText().toString());
			Double orderMg  = new Double(orderSec * sixty);
			Double orderUg  = new Double(orderMg / thousand);
			Double haveVol = new Double(have.getText().toString());
			Double totaldoses = new Double(orderUg / haveVol);
			dose = totaldoses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());	
		}
		else if((o_pos == 2)&(h_pos == 3)){
			Double dose = new Double("0");
			Double sixty = new Double("60");
			Double thousand = new Double("1000");
			Double orderSec = new Double(order.getText().toString());
			Double orderMg  = new Double(orderSec * sixty);
			Double orderUg  = new Double(orderMg * thousand);
			Double haveVol = new Double(have.getText().toString());
			Double totaldoses = new Double(orderUg / haveVol);
			dose = totaldoses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());	
		}
		else if((o_pos == 3)&(h_pos == 3)){
			Double dose = new Double("0");
			Double orderMg = new Double(order.getText().toString());
			Double haveDose = new Double(have.getText().toString());
			Double doses = new Double(orderMg / haveDose);
			dose = doses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());
		}
		else if((o_pos == 3)&(h_pos == 0)){
			Double dose = new Double("0");
			Double orderUg = new Double(order.getText().toString());
			Double mcgPerMg = new Double("1000");
			Double orderMg = new Double(orderUg / mcgPerMg);
			Double haveDose = new Double(have.getText().toString());
			Double doses = new Double(orderMg / haveDose);
			dose = doses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());
		}
		else if((o_pos == 3)&(h_pos == 1)){
			Double dose = new Double("0");
			Double orderUg = new Double(order.getText().toString());
			Double mcgPerMg = new Double("1000");
			Double orderMg = new Double(orderUg / mcgPerMg);
			Double mgPerG = new Double("1000");
			Double orderG = new Double(orderMg / mgPerG);
			Double haveDose2 = new Double(have.getText().toString());
			Double totaldoses = new Double(orderG / haveDose2);
			dose = totaldoses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());
		}
		else if((o_pos == 3)&(h_pos == 2)){
			Double dose = new Double("0");
			Double orderUg = new Double(order.getText().toString());
			Double mcgPerMg = new Double("1000");
			Double orderMg = new Double(orderUg / mcgPerMg);
			Double sec = new Double("60");
			Double orderMin = new Double(orderMg / sec);
			Double haveDose = new Double(have.getText().toString());
			Double totaldoses = new Double(orderMin / haveDose);
			dose = totaldoses;
			Double quantity_1 = new Double(quantity.getText().toString());
			answer.setText("Dose: " + Double.toString(dose * quantity_1) + quant.getText().toString());
		}
		else if ((o_pos == 4)&(h_pos != 4)&(q_pos != 2)){
			dialog_err2();
			quantityspin.setSelection(2);
			havespin.setSelection(4);
		}
		else if ((o_pos != 4)&(h_pos == 4)&(q_pos != 2)){
			dialog_err2();
			quantityspin.setSelection(2);
			orderspin.setSelection(4);
		}
		else if ((h_pos == 4)&(o_pos == 4)&(q_pos  == 2)){
			Double dose = new Double("0");
			Double orderD = new Double(order.getText().toString());
			Double haveD = new Double(have.getText().toString());
			Double answ = new Double("0");
			dose = orderD / haveD;
			Double quantityD = new Double(quantity.getText().toString());
			answ = dose * quantityD;
			answer.setText("Dose: " + Double.toString(answ)+ quant.getText().toString());
		}
	}

	/**
	 * Builds a new error dialog on each call, held in a local that shadows the dialog field, so it
	 * does not replace a help dialog stored there. It uses the same dialog_2 layout as the help
	 * dialog, ignores Back, and closes only through its Done button.
	 */
	public void dialog_err2() {
		final Dialog dialog = new Dialog(Calc_Dosing.this); 
		dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_2);
		dialog.setCancelable(false);
		TextView mTextView = (TextView) dialog.findViewById(R.id.dialog_header);
		mTextView.setText("Error!");
		TextView text_view = (TextView) dialog.findViewById(R.id.dialog_text);
		text_view.setText("Check your values, something is not entered correctly!");
		final Button oK = (Button) dialog.findViewById(R.id.dialog_button);
		oK.setText("Done");
		oK.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
		// After show, the window is sized from the display at half the height and nine tenths of
		// the width, truncated to int, so a 1080 by 1920 pixel display gives a 972 by 960 dialog.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		int height = (int) (metrics.heightPixels*.5);
		int width = (int) (metrics.widthPixels*.9);
		dialog.getWindow().setLayout(width, height);
	}
}
