/*
 * Shows a menu of clinical calculators and a unit-conversion dialog. onCreate loads the navigation
 * drawer arrays, passes them to the inherited set method, and then wires the menu rows in setupUI.
 * Most rows start another calculator activity with a fade transition, while the conversions row
 * calls showConversion. That dialog is kept in a static field and built once for each owning
 * activity; its radio buttons pick a category, reload the unit spinner and relabel up to eight
 * result rows. Pressing calculate runs conversion_work, which calls the four category methods in
 * turn, and only the method whose radio is checked writes results.
 */
package com.cysario.fyi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Menu activity. Each screen it opens is a separate activity except the converter, which lives in
 * a dialog owned by this activity. For that reason all conversion code reads and writes views
 * through the static conversion field with conversion.findViewById, never through this activity's
 * own layout.
 */
public class Calc_Main extends BaseActivity {
	
	/**
	 * Held in a static field and rebuilt whenever a new Calc_Main opens it (a dialog cannot outlive
	 * its window). Its listeners, title and first category are set only when it is built. The chosen
	 * category, the typed value and the shown results survive a dismiss within one Calc_Main.
	 */
	static Dialog conversion;
	
    /**
     * Menu rows found in setupUI. Each one is used only to attach its click listener, so none of
     * them is read after setupUI returns.
     */
    private TextView burns, dosing, dosing_weight, edd, conversions, bmi, ivinfusion, ivrates, ivmcgkg, ivrates_volume;
    
	// nav drawer title
    private String[] navMenuTitles;
 
    // nav drawer content
    private TypedArray navMenuIcons;
    
    /**
     * Shared by all four setspinner methods. Both callbacks are empty, so picking a spinner entry
     * changes no shown result on its own. New values appear only when calculate is pressed and the
     * category methods read getSelectedItemPosition.
     */
    private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
    	
    	@Override
    	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    	}
    	
    	@Override
    	public void onNothingSelected(AdapterView<?> parent) {
    	}
    };
    
	/**
	 * The order here matters. super.onCreate runs first, then the layout is set, then the drawer
	 * is configured, and only then are the menu rows looked up, because setupUI finds them in the
	 * layout set just before.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The menu rows found in setupUI come from this layout; calling setupUI before this line
		// would make findViewById return null and the next setOnClickListener would fail.
		setContentView(R.layout.activity_calc_main);
		
		// Titles and icons come from two parallel resource arrays and are handed together to set,
		// which is inherited from BaseActivity rather than defined here.
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

		set( navMenuTitles, navMenuIcons );
		
		// Runs last so that every row it looks up already exists in the content view.
		setupUI();
	}
	
	
	/**
	 * Binds each menu row to its action. Every listener except the conversions one follows one
	 * pattern: build an explicit Intent to a calculator class, start it, then call
	 * overridePendingTransition with the fade animations. That call has to come right after
	 * startActivity for the fade to apply to that start. Adding a row means adding its view id to
	 * the layout and one more block of this shape.
	 */
	public void setupUI() {
		
		
		// This lookup must come after setContentView in onCreate. An id missing from the layout
		// would give null here and fail on the listener call below.
		burns = (TextView)findViewById(R.id.burns);
		burns.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The explicit Intent names only the target class. Its context comes from
				// getBaseContext(), and the local variable shadows the burns field inside this
				// listener.
				Intent burns = new Intent(getBaseContext(), Calc_Burns.class);
				startActivity(burns);
				// Calc_Main.this is needed because a bare this inside the anonymous listener would
				// be the listener, which has no overridePendingTransition.
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
		// Same start-and-fade pattern as the burns row, targeting Calc_Dosing_Weight.
		dosing_weight = (TextView)findViewById(R.id.dosing_weight);
		dosing_weight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent dosing_weight = new Intent(getBaseContext(), Calc_Dosing_Weight.class);
				startActivity(dosing_weight);
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
		// Same pattern, targeting Calc_Dosing; this row and dosing_weight are separate views with
		// separate ids.
		dosing = (TextView)findViewById(R.id.dosing);
		dosing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent dosing = new Intent(getBaseContext(), Calc_Dosing.class);
				startActivity(dosing);
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});		
		
		// Unlike the other rows, this one starts no activity. The converter is a dialog shown over
		// this screen, built or reused by showConversion.
		conversions = (TextView)findViewById(R.id.conversions);
		conversions.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				showConversion();
				
			}
		});	
		
		// Same pattern, targeting Calc_Edd.
		edd = (TextView)findViewById(R.id.edd);
		edd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent edd = new Intent(getBaseContext(), Calc_Edd.class);
				startActivity(edd);
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
		// Same pattern, targeting Calc_Bmi.
		bmi = (TextView)findViewById(R.id.bmi);
		bmi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent bmi = new Intent(getBaseContext(), Calc_Bmi.class);
				startActivity(bmi);
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
		// Same pattern, targeting Calc_IV_Infusiontimes.
		ivinfusion = (TextView)findViewById(R.id.ivinfusion);
		ivinfusion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent ivinfusion = new Intent(getBaseContext(), Calc_IV_Infusiontimes.class);
				startActivity(ivinfusion);
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
		// Same pattern, targeting Calc_IV_Rates.
		ivrates = (TextView)findViewById(R.id.ivrates);
		ivrates.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent ivrates = new Intent(getBaseContext(), Calc_IV_Rates.class);
				startActivity(ivrates);
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
		// The field name differs from the id: this is the ivrates_mcgkg row, and its listener
		// opens Calc_IV_mcgkg.
		ivmcgkg = (TextView)findViewById(R.id.ivrates_mcgkg);
		ivmcgkg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent ivinfuse_mcgkg = new Intent(getBaseContext(), Calc_IV_mcgkg.class);
				startActivity(ivinfuse_mcgkg);
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
		// The field name differs from the id: ivrates_volume is bound to the ivrates_infusion row,
		// whose listener opens Calc_IV_Volume.
		ivrates_volume = (TextView)findViewById(R.id.ivrates_infusion);
		ivrates_volume.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent ivinfuse_infusion = new Intent(getBaseContext(), Calc_IV_Volume.class);
				startActivity(ivinfuse_infusion);
				Calc_Main.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
		
	}
	
	
	/**
	 * Builds the dialog only when the static field is empty or belongs to a different Calc_Main.
	 * Repeated taps within one activity therefore reuse the same views. The build has to start
	 * with setContentView, because every later findViewById on the dialog, including those in
	 * conversion_variables and the setspinner methods, returns views from that layout. Showing and
	 * sizing happen on every call, whether the dialog was just built or reused.
	 */
	protected void showConversion() {
		
		// The || short-circuits, so getOwnerActivity is never called on a null field. A recreated
		// activity, for example after a rotation, is a different object, fails the identity test
		// and gets a new dialog tied to its own window.
		if (conversion == null || conversion.getOwnerActivity() != this) {
		
			conversion = new Dialog(this);
			// Records this activity so the test above recognises the dialog as its own on later
			// calls.
			conversion.setOwnerActivity(this);
			conversion.setContentView(R.layout.content_conversions);
			// Cancelable lets the device back key close the dialog as well as the back button
			// wired below. In both cases the instance stays in the static field for reuse.
			conversion.setCancelable(true);
			conversion.setTitle("Mini Nurse" + "  -  " + "Conversions");
			// The dismiss listener is empty, so closing the dialog clears nothing. The next
			// showConversion finds the same instance with its previous state.
			conversion.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface arg0) {
					
				}
			});
			
			((RadioButton)conversion.findViewById(R.id.radioLength)).setChecked(true);
			// setChecked on the Length radio does not run that radio's OnClickListener, which
			// conversion_variables attaches only later anyway. The Length setup is therefore
			// repeated here by hand: adapter, five visible rows and their labels. Keep this copy
			// and the Length listener in step when changing the Length rows.
			setspinner_length();
			((TextView)conversion.findViewById(R.id.opt01)).setVisibility(View.VISIBLE);
			((TextView)conversion.findViewById(R.id.opt02)).setVisibility(View.VISIBLE);
			((TextView)conversion.findViewById(R.id.opt03)).setVisibility(View.VISIBLE);
			((TextView)conversion.findViewById(R.id.opt04)).setVisibility(View.VISIBLE);
			((TextView)conversion.findViewById(R.id.opt05)).setVisibility(View.VISIBLE);
			((TextView)conversion.findViewById(R.id.opt06)).setVisibility(View.INVISIBLE);
			((TextView)conversion.findViewById(R.id.opt07)).setVisibility(View.INVISIBLE);
			((TextView)conversion.findViewById(R.id.opt08)).setVisibility(View.INVISIBLE);
			((TextView)conversion.findViewById(R.id.opt01)).setText("mm:");
			((TextView)conversion.findViewById(R.id.opt02)).setText("cm:");
			((TextView)conversion.findViewById(R.id.opt03)).setText("m:");
			((TextView)conversion.findViewById(R.id.opt04)).setText("in:");
			((TextView)conversion.findViewById(R.id.opt05)).setText("ft:");
			
			// Attached after the first Length setup. From here on, clicks on the four category
			// radios switch the adapter and the rows.
			conversion_variables();
			
			((Button)conversion.findViewById(R.id.calculate)).setOnClickListener(new View.OnClickListener() {
				
				// Each press recomputes from the current field text, spinner position and checked
				// radio. No value is cached between presses.
				@Override
				public void onClick(View arg0) {
					
					try {
						// Text that new Double cannot parse, such as "abc" or "1.2.3", throws from
						// the first parse in the checked category's branch. That parse comes
						// before any row is written, so no result row changes and the alert below
						// appears instead.
						conversion_work();
					} catch (NumberFormatException e) {
						// Catches only NumberFormatException. Any other exception from the
						// conversion methods is not handled here.
						alert.showAlert(Calc_Main.this);
					}
					
				}
			});
			
			((Button)conversion.findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Dismiss hides the dialog but leaves it in the static field, so the next tap
					// on conversions shows it again with the same category, value and results.
					conversion.dismiss();
					
				}
			});
			
		}
		
		// set view size and show
		conversion.show();
		// Sizing runs after show() on every call and reads the display metrics at that moment, so
		// the dialog follows the screen size current when it is shown.
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

		// Example: on a 1080 by 1920 pixel display the dialog is 0.9 × 1080 = 972 pixels wide and
		// 0.6 × 1920 = 1152 pixels high. The int casts drop any fractional pixel.
		int xheight = (int) (metrics.heightPixels * 0.6);
		int xwidth = (int) (metrics.widthPixels * 0.9);
		// Sets the dialog window to these absolute pixel sizes, replacing the window size from the
		// layout.
		conversion.getWindow().setLayout(xwidth, xheight); 
	}
	
	
	/**
	 * Installs one click listener per category radio. Each listener swaps in that category's
	 * spinner adapter, shows as many result rows as the category has units (Length 5, Mass 6,
	 * Volume 8, Temperature 2), hides the rest, and writes bare unit labels into the visible rows,
	 * which also wipes earlier results in them. Hidden rows keep their old text but use INVISIBLE
	 * rather than GONE, so they still take their space and the dialog layout does not reflow.
	 */
	public void conversion_variables() {
		
		((RadioButton)conversion.findViewById(R.id.radioLength)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// isChecked is true after any click on a radio button. Clicking the already
				// checked Length radio therefore reruns this block as well, reloading the adapter
				// and clearing the shown results.
				if (((RadioButton)conversion.findViewById(R.id.radioLength)).isChecked()) {
					// The labels set below only name the rows. A calculation rewrites each row as
					// label plus value, for example "cm: 1.0" for 10 mm.
					setspinner_length();
					((TextView)conversion.findViewById(R.id.opt01)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt02)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt03)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt04)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt05)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt06)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt07)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt08)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt01)).setText("mm:");
					((TextView)conversion.findViewById(R.id.opt02)).setText("cm:");
					((TextView)conversion.findViewById(R.id.opt03)).setText("m:");
					((TextView)conversion.findViewById(R.id.opt04)).setText("in:");
					((TextView)conversion.findViewById(R.id.opt05)).setText("ft:");
				}
				
			}
		});
		
		((RadioButton)conversion.findViewById(R.id.radioMass)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The rows run g, kg, mcg, mg, oz, lb from opt01 to opt06. This order must match
				// the rows that conversion_mass writes for every spinner position.
				if (((RadioButton)conversion.findViewById(R.id.radioMass)).isChecked()) {
					setspinner_mass();
					((TextView)conversion.findViewById(R.id.opt01)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt02)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt03)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt04)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt05)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt06)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt07)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt08)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt01)).setText("g: ");
					((TextView)conversion.findViewById(R.id.opt02)).setText("kg :");
					((TextView)conversion.findViewById(R.id.opt03)).setText("mcg :");
					((TextView)conversion.findViewById(R.id.opt04)).setText("mg :");
					((TextView)conversion.findViewById(R.id.opt05)).setText("oz :");
					((TextView)conversion.findViewById(R.id.opt06)).setText("lb:");
				}

			}
		});
		
		((RadioButton)conversion.findViewById(R.id.radioVolume)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				if (((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
					// Volume is the only category that uses all eight rows, so nothing is hidden
					// here.
					setspinner_volume();
					((TextView)conversion.findViewById(R.id.opt01)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt02)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt03)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt04)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt05)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt06)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt07)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt08)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt01)).setText("mL: ");
					((TextView)conversion.findViewById(R.id.opt02)).setText("L :");
					((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz :");
					((TextView)conversion.findViewById(R.id.opt04)).setText("cup :");
					((TextView)conversion.findViewById(R.id.opt05)).setText("pt :");
					((TextView)conversion.findViewById(R.id.opt06)).setText("qt:");
					((TextView)conversion.findViewById(R.id.opt07)).setText("tsp:");
					((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp:");
				}

			}
		});

		((RadioButton)conversion.findViewById(R.id.radioTemp)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				if (((RadioButton)conversion.findViewById(R.id.radioTemp)).isChecked()) {
					// Only two rows are shown. After a calculation, conversion_temp puts the
					// Celsius figure in opt01 and the Fahrenheit figure in opt02, whichever
					// direction was chosen.
					setspinner_temp();
					((TextView)conversion.findViewById(R.id.opt01)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt02)).setVisibility(View.VISIBLE);
					((TextView)conversion.findViewById(R.id.opt03)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt04)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt05)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt06)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt07)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt08)).setVisibility(View.INVISIBLE);
					((TextView)conversion.findViewById(R.id.opt01)).setText("F\u00b0: ");
					((TextView)conversion.findViewById(R.id.opt02)).setText("C\u00b0:");
				}

			}
		});
		
	}
	
	
	/**
	 * The four setspinner methods differ only in the string array they load. Each call builds a
	 * new adapter and sets it on the single convert_spin spinner. Replacing the adapter puts the
	 * selection back on the first entry, so switching category always starts from that category's
	 * first unit. The listener set here is the shared no-op one.
	 */
	public void setspinner_length() {
        
		// createFromResource builds an adapter over the array's strings. The index the user picks
		// is what conversion_length compares against 0 to 4, so the array's order must match those
		// branches.
		ArrayAdapter<CharSequence> spinner = ArrayAdapter.createFromResource(this, R.array.convert_length, android.R.layout.simple_spinner_item);
		// This layout draws the open dropdown list; simple_spinner_item above draws the closed
		// spinner.
		spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) conversion.findViewById(R.id.convert_spin)).setAdapter(spinner);
        ((Spinner) conversion.findViewById(R.id.convert_spin)).setOnItemSelectedListener(selectListener);
		
		}
	
	
	/**
	 * Temperature has two entries used by conversion_temp: index 0 is read as Fahrenheit input and
	 * index 1 as Celsius input.
	 */
	public void setspinner_temp() {
        
		ArrayAdapter<CharSequence> spinner = ArrayAdapter.createFromResource(this, R.array.convert_temp, android.R.layout.simple_spinner_item);
		spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) conversion.findViewById(R.id.convert_spin)).setAdapter(spinner);
        ((Spinner) conversion.findViewById(R.id.convert_spin)).setOnItemSelectedListener(selectListener);
		
		}
	
	
	/**
	 * Indexes 0 to 5 of this array drive the six branches in conversion_mass, which read the input
	 * as g, kg, mcg, mg, oz and lb in that order.
	 */
	public void setspinner_mass() {
        
		ArrayAdapter<CharSequence> spinner = ArrayAdapter.createFromResource(this, R.array.convert_mass, android.R.layout.simple_spinner_item);
		spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) conversion.findViewById(R.id.convert_spin)).setAdapter(spinner);
        ((Spinner) conversion.findViewById(R.id.convert_spin)).setOnItemSelectedListener(selectListener);
		
		}
	
	
	/**
	 * Indexes 0 to 7 drive the eight branches in conversion_volume, read as mL, L, fl oz, cup, pt,
	 * qt, tsp and tbsp.
	 */
	public void setspinner_volume() {
        
		ArrayAdapter<CharSequence> spinner = ArrayAdapter.createFromResource(this, R.array.convert_volume, android.R.layout.simple_spinner_item);
		spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) conversion.findViewById(R.id.convert_spin)).setAdapter(spinner);
        ((Spinner) conversion.findViewById(R.id.convert_spin)).setOnItemSelectedListener(selectListener);
		
		}
	
	
	/**
	 * Runs every category method in a fixed order instead of choosing by the checked radio. Each
	 * method tests its own radio in every branch, so at most one of them writes rows. Each method
	 * tests for an empty value before any radio test, so an empty field makes all four call
	 * alert.showAlert in turn. A parse failure in the active method throws straight out of here to
	 * the calculate listener, and the methods after it do not run.
	 */
	public void conversion_work() {
		
		// With Length checked, the three calls after this one only repeat the spinner and
		// empty-text reads and match none of their branches.
		conversion_length();
		conversion_mass();
		conversion_volume();
		conversion_temp();
		
	}
	
	
	/**
	 * Each branch re-reads and re-parses the value field for every target unit and writes label
	 * plus value times factor into the fixed row for that unit: opt01 mm, opt02 cm, opt03 m, opt04
	 * in, opt05 ft. Example with Length checked, position 4 and value 3: the in row shows 36.0,
	 * the ft row 3.0, and the mm row about 914.4.
	 */
	public void conversion_length() {
		 
		// Read before the empty test. The index means a length unit only while the length array is
		// the spinner's adapter, and the radio test in every branch ensures that is the case.
		int spinnerPosition = ((Spinner) conversion.findViewById(R.id.convert_spin)).getSelectedItemPosition();
	
		// Only the empty string is screened here. Any other text goes straight to new Double in
		// the matching branch, which throws NumberFormatException for text it cannot parse, such
		// as "." or "-"; the calculate listener catches it and shows the same alert.
		if (((EditText)conversion.findViewById(R.id.value)).getText().toString().equals("")) {
			
			getSharedPreferences("alert", MODE_PRIVATE); 
			// Passes this activity to alert.showAlert, the same call the calculate listener makes
			// when text cannot be parsed.
			alert.showAlert(Calc_Main.this);
			
		} else {
			
			// The single & evaluates both operands, so the radio lookup runs even when the
			// position does not match; with two booleans the result is the same as &&. Because the
			// branches are else if, at most one position runs, and a position outside 0 to 4
			// leaves every row unchanged.
			if (spinnerPosition == 0 & ((RadioButton)conversion.findViewById(R.id.radioLength)).isChecked()) {
				
				// mm to mm
				Double mm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				// The source unit's own row is recomputed from the parsed number rather than
				// copied from the text. new Double ignores surrounding whitespace and accepts
				// exponents, so " 5" shows as 5.0 and "1e1" as 10.0.
				Double rate_mm = new Double("1");
				// This row divides by its factor while every other row multiplies. With a factor
				// of 1 both give the input back, so 7 shows as "mm: 7.0".
				double mm_x = (mm / rate_mm);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mm: " + Double.toString(mm_x));
				
				// mm to cm
				Double mm_cm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_cm = new Double("0.10000");
				// Example: 10 mm times 0.1 gives "cm: 1.0".
				double mm_cm_x = (mm_cm * rate_cm);
				((TextView)conversion.findViewById(R.id.opt02)).setText("cm: " + Double.toString(mm_cm_x));
				
				// mm to m
				Double mm_m = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_m = new Double("0.0010000");
				double mm_m_x = (mm_m * rate_m);
				((TextView)conversion.findViewById(R.id.opt03)).setText("m: " + Double.toString(mm_m_x));
				
				// mm to in
				Double mm_in = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_in = new Double("0.039370");				
				// Results carry only the factor's precision: 25.4 mm times 0.039370 gives about
				// 0.999998 in, not 1.0.
				double mm_in_x = (mm_in * rate_in);
				((TextView)conversion.findViewById(R.id.opt04)).setText("in: " + Double.toString(mm_in_x));
				
				// mm to ft
				Double mm_ft = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_ft = new Double("0.0032808");	
				// Example: 1000 mm times 0.0032808 gives about 3.2808 ft.
				double mm_ft_x = (mm_ft * rate_ft);
				((TextView)conversion.findViewById(R.id.opt05)).setText("ft: " + Double.toString(mm_ft_x));				
				
			} else if (spinnerPosition == 1 & ((RadioButton)conversion.findViewById(R.id.radioLength)).isChecked()) {
				
				// cm to mm
				Double cm_mm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cm_rate_mm = new Double("10");					
				// Example: 2.5 cm gives "mm: 25.0".
				double cm_x = (cm_mm * cm_rate_mm);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mm: " + Double.toString(cm_x));
				
				// cm to cm
				Double cm_cm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cm_rate_cm = new Double("1");					
				double cm_cm_x = (cm_cm * cm_rate_cm);
				((TextView)conversion.findViewById(R.id.opt02)).setText("cm: " + Double.toString(cm_cm_x));				
				
				// cm to m
				Double cm_m = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cm_rate_m = new Double("0.01");					
				double cm_m_x = (cm_m * cm_rate_m);
				((TextView)conversion.findViewById(R.id.opt03)).setText("m: " + Double.toString(cm_m_x));
				
				// cm to in
				Double cm_in = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cm_rate_inches = new Double("0.39370");		
				// Example: 100 cm gives about 39.37 in. Double.toString prints whatever digits the
				// binary result holds, so long tails of digits can appear.
				double cm_in_x = (cm_in * cm_rate_inches);
				((TextView)conversion.findViewById(R.id.opt04)).setText("in: " + Double.toString(cm_in_x));
				
				// cm to ft
				Double cm_ft = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cm_rate_feet = new Double("0.032808");		
				double cm_ft_x = (cm_ft * cm_rate_feet);
				((TextView)conversion.findViewById(R.id.opt05)).setText("ft: " + Double.toString(cm_ft_x));				
		
			} else if (spinnerPosition == 2 & ((RadioButton)conversion.findViewById(R.id.radioLength)).isChecked()) {
				
				// m to mm
				Double m_to_mm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double m_rate_mm = new Double("1000");
				// Example: 2 m gives mm 2000.0 and cm 200.0, and 1.5 m gives ft of about 4.9212.
				double m_x = (m_to_mm * m_rate_mm);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mm: " + Double.toString(m_x));				
				
				// m to cm
				Double m_to_cm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double m_rate_cm = new Double("100");
				double m_cm_x = (m_to_cm * m_rate_cm);
				((TextView)conversion.findViewById(R.id.opt02)).setText("cm: " + Double.toString(m_cm_x));		
				
				// m to m
				Double m_to_m = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double m_rate_m = new Double("1");
				double m_m_x = (m_to_m * m_rate_m);
				((TextView)conversion.findViewById(R.id.opt03)).setText("m: " + Double.toString(m_m_x));		
				
				// m to in
				Double m_to_in = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double m_rate_in = new Double("39.37");		
				double m_in_x = (m_to_in * m_rate_in);
				((TextView)conversion.findViewById(R.id.opt04)).setText("in: " + Double.toString(m_in_x));
				
				// m to ft
				Double m_to_ft = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double m_rate_ft = new Double("3.2808");		
				double m_ft_x = (m_to_ft * m_rate_ft);
				((TextView)conversion.findViewById(R.id.opt05)).setText("ft: " + Double.toString(m_ft_x));	
				
			} else if (spinnerPosition == 3 & ((RadioButton)conversion.findViewById(R.id.radioLength)).isChecked()) {
				
				// in to mm
				Double in_to_mm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double in_rate_mm = new Double("25.4");
				// Example: 2 in gives about 50.8 mm and 5.08 cm, subject to binary rounding in the
				// printed digits.
				double in_x = (in_to_mm * in_rate_mm);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mm: " + Double.toString(in_x));				
				
				// in to cm
				Double in_to_cm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double in_rate_cm = new Double("2.54");
				double in_cm_x = (in_to_cm * in_rate_cm);
				((TextView)conversion.findViewById(R.id.opt02)).setText("cm: " + Double.toString(in_cm_x));		
				
				// in to m
				Double in_to_m = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double in_rate_m = new Double("0.0254");
				double in_m_x = (in_to_m * in_rate_m);
				((TextView)conversion.findViewById(R.id.opt03)).setText("m: " + Double.toString(in_m_x));		
				
				// in to in
				Double in_to_in = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double in_rate_in = new Double("1");		
				double in_in_x = (in_to_in * in_rate_in);
				((TextView)conversion.findViewById(R.id.opt04)).setText("in: " + Double.toString(in_in_x));
				
				// in to ft
				Double in_to_ft = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double in_rate_ft = new Double("0.083333");		
				// This factor is a six-digit decimal for one twelfth, so 12 in gives about
				// 0.999996 ft.
				double in_ft_x = (in_to_ft * in_rate_ft);
				((TextView)conversion.findViewById(R.id.opt05)).setText("ft: " + Double.toString(in_ft_x));	
				
			} else if (spinnerPosition == 4 & ((RadioButton)conversion.findViewById(R.id.radioLength)).isChecked()) {
				
				// ft to mm
				Double ft_to_mm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double ft_rate_mm = new Double("304.8");
				// No range check exists anywhere in the conversions: a negative value such as -2
				// ft passes straight through and gives about -609.6 mm.
				double ft_x = (ft_to_mm * ft_rate_mm);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mm: " + Double.toString(ft_x));				
				
				// ft to cm
				Double ft_to_cm = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double ft_rate_cm = new Double("30.48");
				double ft_cm_x = (ft_to_cm * ft_rate_cm);
				((TextView)conversion.findViewById(R.id.opt02)).setText("cm: " + Double.toString(ft_cm_x));		
				
				// ft to m
				Double ft_to_m = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double ft_rate_m = new Double("0.3048");
				double ft_m_x = (ft_to_m * ft_rate_m);
				((TextView)conversion.findViewById(R.id.opt03)).setText("m: " + Double.toString(ft_m_x));		
				
				// ft to in
				Double ft_to_in = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double ft_rate_in = new Double("12");		
				double ft_in_x = (ft_to_in * ft_rate_in);
				((TextView)conversion.findViewById(R.id.opt04)).setText("in: " + Double.toString(ft_in_x));
				
				// ft to ft
				Double ft_to_ft = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double ft_rate_ft = new Double("1");		
				double ft_ft_x = (ft_to_ft * ft_rate_ft);
				((TextView)conversion.findViewById(R.id.opt05)).setText("ft: " + Double.toString(ft_ft_x));					
				
			}
			
		}
		
	}
	
	
	/**
	 * Same shape as conversion_length, with six rows: opt01 g, opt02 kg, opt03 mcg, opt04 mg,
	 * opt05 oz, opt06 lb. Here the position tests are separate if statements rather than else if,
	 * but the spinner has one position at a time, so at most one branch still runs.
	 * Double.toString switches to exponent form below 10^-3 and from 10^7 up, so 1 kg shows mcg as
	 * "1.0E9".
	 */
	public void conversion_mass() {
		
		int spinnerPosition = ((Spinner) conversion.findViewById(R.id.convert_spin)).getSelectedItemPosition();
	
		// An empty field shows the alert here too, even when Mass is not checked, because this
		// test comes before any radio test.
		if (((EditText)conversion.findViewById(R.id.value)).getText().toString().equals("")) {
			
			getSharedPreferences("alert", MODE_PRIVATE); 
			alert.showAlert(Calc_Main.this);
			
		} else {
		
			// Example: 500 g gives kg 0.5, mg 500000.0 and mcg 5.0E8; the mcg value is printed in
			// exponent form because it passes 10^7.
			if (spinnerPosition == 0 & ((RadioButton)conversion.findViewById(R.id.radioMass)).isChecked()) {
				
				// g to g
				Double grams_to_grams = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_g = new Double("1");
				double grams_x = (grams_to_grams * rate_g);
				((TextView)conversion.findViewById(R.id.opt01)).setText("g: " + Double.toString(grams_x));			
				
				// g to kg
				Double grams_to_kg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_kg = new Double("0.001");
				double grams_kg_x = (grams_to_kg * rate_kg);
				((TextView)conversion.findViewById(R.id.opt02)).setText("kg: " + Double.toString(grams_kg_x));		
				
				// g to mcg
				Double grams_to_mcg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mcg = new Double("1000000");
				double grams_mcg_x = (grams_to_mcg * rate_mcg);
				((TextView)conversion.findViewById(R.id.opt03)).setText("mcg: " + Double.toString(grams_mcg_x));
				
				// g to mg
				Double grams_to_mg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mg = new Double("1000");
				double grams_mg_x = (grams_to_mg * rate_mg);
				((TextView)conversion.findViewById(R.id.opt04)).setText("mg: " + Double.toString(grams_mg_x));
				
				// g to oz
				Double grams_to_oz = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_oz = new Double("0.035274");
				double grams_oz_x = (grams_to_oz * rate_oz);
				((TextView)conversion.findViewById(R.id.opt05)).setText("oz: " + Double.toString(grams_oz_x));

				// g to lb
				Double grams_to_lb = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_lb = new Double("0.0022046");
				double grams_lb_x = (grams_to_lb * rate_lb);
				((TextView)conversion.findViewById(R.id.opt06)).setText("lb: " + Double.toString(grams_lb_x));		
			}
			
			// Example: 2 kg gives g 2000.0, mcg 2.0E9 and lb of about 4.4092.
			if (spinnerPosition == 1 & ((RadioButton)conversion.findViewById(R.id.radioMass)).isChecked()) {
				
				// kg to g
				Double kg_to_g = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_g = new Double("1000");
				double kg_g_x = (kg_to_g * rate_g);
				((TextView)conversion.findViewById(R.id.opt01)).setText("g: " + Double.toString(kg_g_x));			
				
				// kg to kg
				Double kg_to_kg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_kg = new Double("1.0");
				double kg_kg_x = (kg_to_kg * rate_kg);
				((TextView)conversion.findViewById(R.id.opt02)).setText("kg: " + Double.toString(kg_kg_x));		
				
				// kg to mcg
				Double kg_to_mcg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mcg = new Double("1000000000");
				double kg_mcg_x = (kg_to_mcg * rate_mcg);
				((TextView)conversion.findViewById(R.id.opt03)).setText("mcg: " + Double.toString(kg_mcg_x));
				
				// kg to mg
				Double kg_to_mg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mg = new Double("1000000");
				double kg_mg_x = (kg_to_mg * rate_mg);
				((TextView)conversion.findViewById(R.id.opt04)).setText("mg: " + Double.toString(kg_mg_x));
				
				// kg to oz
				Double kg_to_oz = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_oz = new Double("35.274");
				double kg_oz_x = (kg_to_oz * rate_oz);
				((TextView)conversion.findViewById(R.id.opt05)).setText("oz: " + Double.toString(kg_oz_x));

				// kg to lb
				Double kg_to_lb = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_lb = new Double("2.2046");
				double kg_lb_x = (kg_to_lb * rate_lb);
				((TextView)conversion.findViewById(R.id.opt06)).setText("lb: " + Double.toString(kg_lb_x));						
				
			}
			
			// Every factor in this branch except the identity is below one, so small inputs print
			// in exponent form. For example, 250 mcg gives g of about 2.5E-4 and mg of about 0.25.
			if (spinnerPosition == 2 & ((RadioButton)conversion.findViewById(R.id.radioMass)).isChecked()) {
				
				// mcg to g
				Double mcg_to_g = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_g = new Double("0.000001");
				double mcg_g_x = (mcg_to_g * rate_g);
				((TextView)conversion.findViewById(R.id.opt01)).setText("g: " + Double.toString(mcg_g_x));			
				
				// mcg to kg
				Double mcg_to_kg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_kg = new Double("0.000000001");
				double mcg_kg_x = (mcg_to_kg * rate_kg);
				((TextView)conversion.findViewById(R.id.opt02)).setText("kg: " + Double.toString(mcg_kg_x));		
				
				// mcg to mcg
				Double mcg_to_mcg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mcg = new Double("1");
				double mcg_mcg_x = (mcg_to_mcg * rate_mcg);
				((TextView)conversion.findViewById(R.id.opt03)).setText("mcg: " + Double.toString(mcg_mcg_x));
				
				// mcg to mg
				Double mcg_to_mg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mg = new Double("0.001");
				double mcg_mg_x = (mcg_to_mg * rate_mg);
				((TextView)conversion.findViewById(R.id.opt04)).setText("mg: " + Double.toString(mcg_mg_x));
				
				// mcg to oz
				Double mcg_to_oz = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_oz = new Double("0.000000035274");
				double mcg_oz_x = (mcg_to_oz * rate_oz);
				((TextView)conversion.findViewById(R.id.opt05)).setText("oz: " + Double.toString(mcg_oz_x));

				// mcg to lb
				Double mcg_to_lb = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_lb = new Double("0.0000000022046");
				double mcg_lb_x = (mcg_to_lb * rate_lb);
				((TextView)conversion.findViewById(R.id.opt06)).setText("lb: " + Double.toString(mcg_lb_x));						
				
			}
			
			// Example: 5 mg gives mcg 5000.0 and g of about 0.005. With the 0.000035274 factor, 1
			// mg prints oz as 3.5274E-5.
			if (spinnerPosition == 3 & ((RadioButton)conversion.findViewById(R.id.radioMass)).isChecked()) {
				
				// mg to g
				Double mg_to_g = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_g = new Double("0.001");
				double mg_g_x = (mg_to_g * rate_g);
				((TextView)conversion.findViewById(R.id.opt01)).setText("g: " + Double.toString(mg_g_x));			
				
				// mg to kg
				Double mg_to_kg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_kg = new Double("0.000001");
				double mg_kg_x = (mg_to_kg * rate_kg);
				((TextView)conversion.findViewById(R.id.opt02)).setText("kg: " + Double.toString(mg_kg_x));		
				
				// mg to mcg
				Double mg_to_mcg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mcg = new Double("1000");
				double mg_mcg_x = (mg_to_mcg * rate_mcg);
				((TextView)conversion.findViewById(R.id.opt03)).setText("mcg: " + Double.toString(mg_mcg_x));
				
				// mg to mg
				Double mg_to_mg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mg = new Double("1");
				double mg_mg_x = (mg_to_mg * rate_mg);
				((TextView)conversion.findViewById(R.id.opt04)).setText("mg: " + Double.toString(mg_mg_x));
				
				// mg to oz
				Double mg_to_oz = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_oz = new Double("0.000035274");
				double mg_oz_x = (mg_to_oz * rate_oz);
				((TextView)conversion.findViewById(R.id.opt05)).setText("oz: " + Double.toString(mg_oz_x));

				// mg to lb
				Double mg_to_lb = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_lb = new Double("0.0000022046");
				double mg_lb_x = (mg_to_lb * rate_lb);
				((TextView)conversion.findViewById(R.id.opt06)).setText("lb: " + Double.toString(mg_lb_x));							
				
			}
			
			// Example: 16 oz gives lb 1.0, since 0.0625 is exact in binary, and g of about 453.6.
			if (spinnerPosition == 4 & ((RadioButton)conversion.findViewById(R.id.radioMass)).isChecked()) {
				
				// oz to g
				Double oz_to_g = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_g = new Double("28.35");
				double oz_g_x = (oz_to_g * rate_g);
				((TextView)conversion.findViewById(R.id.opt01)).setText("g: " + Double.toString(oz_g_x));			
				
				// oz to kg
				Double oz_to_kg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_kg = new Double("0.02835");
				double oz_kg_x = (oz_to_kg * rate_kg);
				((TextView)conversion.findViewById(R.id.opt02)).setText("kg: " + Double.toString(oz_kg_x));		
				
				// oz to mcg
				Double oz_to_mcg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mcg = new Double("28350000");
				double oz_mcg_x = (oz_to_mcg * rate_mcg);
				((TextView)conversion.findViewById(R.id.opt03)).setText("mcg: " + Double.toString(oz_mcg_x));
				
				// oz to mg
				Double oz_to_mg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mg = new Double("28350");
				double oz_mg_x = (oz_to_mg * rate_mg);
				((TextView)conversion.findViewById(R.id.opt04)).setText("mg: " + Double.toString(oz_mg_x));
				
				// oz to oz
				Double oz_to_oz = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_oz = new Double("1");
				double oz_oz_x = (oz_to_oz * rate_oz);
				((TextView)conversion.findViewById(R.id.opt05)).setText("oz: " + Double.toString(oz_oz_x));

				// oz to lb
				Double oz_to_lb = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_lb = new Double("0.0625");
				double oz_lb_x = (oz_to_lb * rate_lb);
				((TextView)conversion.findViewById(R.id.opt06)).setText("lb: " + Double.toString(oz_lb_x));				
				
			}
			
			// Example: 1 lb gives oz 16.0, g 453.59 and mcg 4.5359E8. Multiplying by 1 leaves each
			// factor's double unchanged, so the printed digits match the factor exactly.
			if (spinnerPosition == 5 & ((RadioButton)conversion.findViewById(R.id.radioMass)).isChecked()) {
				
				// lb to g
				Double lb_to_g = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_g = new Double("453.59");
				double lb_g_x = (lb_to_g * rate_g);
				((TextView)conversion.findViewById(R.id.opt01)).setText("g: " + Double.toString(lb_g_x));			
				
				// lb to kg
				Double lb_to_kg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_kg = new Double("0.45359");
				double lb_kg_x = (lb_to_kg * rate_kg);
				((TextView)conversion.findViewById(R.id.opt02)).setText("kg: " + Double.toString(lb_kg_x));		
				
				// lb to mcg
				Double lb_to_mcg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mcg = new Double("453590000");
				double lb_mcg_x = (lb_to_mcg * rate_mcg);
				((TextView)conversion.findViewById(R.id.opt03)).setText("mcg: " + Double.toString(lb_mcg_x));
				
				// lb to mg
				Double lb_to_mg = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_mg = new Double("453590");
				double lb_mg_x = (lb_to_mg * rate_mg);
				((TextView)conversion.findViewById(R.id.opt04)).setText("mg: " + Double.toString(lb_mg_x));
				
				// lb to oz
				Double lb_to_oz = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_oz = new Double("16");
				double lb_oz_x = (lb_to_oz * rate_oz);
				((TextView)conversion.findViewById(R.id.opt05)).setText("oz: " + Double.toString(lb_oz_x));

				// lb to lb
				Double lb_to_lb = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double rate_lb = new Double("1");
				double lb_lb_x = (lb_to_lb * rate_lb);
				((TextView)conversion.findViewById(R.id.opt06)).setText("lb: " + Double.toString(lb_lb_x));					
				
			}
			
		}
		
	}
	
	
	/**
	 * Same pattern over eight rows: opt01 mL, opt02 L, opt03 fl oz, opt04 cup, opt05 pt, opt06 qt,
	 * opt07 tsp, opt08 tbsp, with positions 0 to 7 read as those units. As in conversion_mass, the
	 * branches are separate if statements. Each one writes all eight rows, so no result from
	 * another position survives a calculation.
	 */
	public void conversion_volume() {
		 
		int spinnerPosition = ((Spinner) conversion.findViewById(R.id.convert_spin)).getSelectedItemPosition();
	
		// The empty test runs whatever category is checked, which is why an empty field raises the
		// alert from all four methods.
		if (((EditText)conversion.findViewById(R.id.value)).getText().toString().equals("")) {
			
			getSharedPreferences("alert", MODE_PRIVATE); 
			alert.showAlert(Calc_Main.this);
			
		} else {
	
			// Example: 1000 mL gives L 1.0 and fl oz of about 33.814.
			if (spinnerPosition == 0 & ((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
				
				// mL to mL
				Double mL_to_mL = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mL_rate_mL = new Double("1");
				double mL_x = (mL_to_mL * mL_rate_mL);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mL: " + Double.toString(mL_x));
				
				// mL to L
				Double mL_to_L = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mL_rate_L = new Double("0.001");
				double L_x = (mL_to_L * mL_rate_L);
				((TextView)conversion.findViewById(R.id.opt02)).setText("L: " + Double.toString(L_x));						
				
				// mL to fl oz
				Double mL_to_flOZ = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mL_rate_flOZ = new Double("0.033814");
				double flOZ_x = (mL_to_flOZ * mL_rate_flOZ);
				((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz: " + Double.toString(flOZ_x));						
								
				// mL to cup
				Double mL_to_cup = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mL_rate_cup = new Double("0.0042268");
				double mL_cup_x = (mL_to_cup * mL_rate_cup);
				((TextView)conversion.findViewById(R.id.opt04)).setText("cup: " + Double.toString(mL_cup_x));					
				
				// mL to pint
				Double mL_to_pint = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mL_rate_pint = new Double("0.0021134");
				double L_pint_x = (mL_to_pint * mL_rate_pint);
				((TextView)conversion.findViewById(R.id.opt05)).setText("pt: " + Double.toString(L_pint_x));	
				
				// mL to quart
				Double mL_to_quart = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mL_rate_quart = new Double("0.0010567");
				double mL_quart_x = (mL_to_quart * mL_rate_quart);
				((TextView)conversion.findViewById(R.id.opt06)).setText("qt: " + Double.toString(mL_quart_x));					
				
				// mL to tsp
				Double mL_to_tsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mL_rate_tsp = new Double("0.20288");
				double L_tsp_x = (mL_to_tsp * mL_rate_tsp);
				((TextView)conversion.findViewById(R.id.opt07)).setText("tsp: " + Double.toString(L_tsp_x));	
				
				// mL to tbsp
				Double mL_to_tbsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mL_rate_tbsp = new Double("0.067628");
				double L_tbsp_x = (mL_to_tbsp * mL_rate_tbsp);
				((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp: " + Double.toString(L_tbsp_x));						
				
			}

			// Example: 0.5 L gives mL 500.0 and cup of about 2.1134.
			if (spinnerPosition == 1 & ((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
				
				// L to mL
				Double L_to_mL = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double L_rate_mL = new Double("1000");
				double L_mL_x = (L_to_mL * L_rate_mL);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mL: " + Double.toString(L_mL_x));
				
				// L to L
				Double L_to_L = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double L_rate_L = new Double("1");
				double L_L_x = (L_to_L * L_rate_L);
				((TextView)conversion.findViewById(R.id.opt02)).setText("L: " + Double.toString(L_L_x));						
				
				// L to fl oz
				Double L_to_flOZ = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double L_rate_flOZ = new Double("33.814");
				double L_flOZ_x = (L_to_flOZ * L_rate_flOZ);
				((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz: " + Double.toString(L_flOZ_x));				
								
				// L to cup
				Double L_to_cup = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double L_rate_cup = new Double("4.2268");
				double L_cup_x = (L_to_cup * L_rate_cup);
				((TextView)conversion.findViewById(R.id.opt04)).setText("cup: " + Double.toString(L_cup_x));					
				
				// L to pint
				Double L_to_pint = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double L_rate_pint = new Double("2.1134");
				double L_pint_x = (L_to_pint * L_rate_pint);
				((TextView)conversion.findViewById(R.id.opt05)).setText("pt: " + Double.toString(L_pint_x));	
				
				// L to quart
				Double L_to_quart = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double L_rate_quart = new Double("1.0567");
				double L_quart_x = (L_to_quart * L_rate_quart);
				((TextView)conversion.findViewById(R.id.opt06)).setText("qt: " + Double.toString(L_quart_x));					
				
				// L to tsp
				Double L_to_tsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double L_rate_tsp = new Double("202.88");
				double L_tsp_x = (L_to_tsp * L_rate_tsp);
				((TextView)conversion.findViewById(R.id.opt07)).setText("tsp: " + Double.toString(L_tsp_x));	
				
				// L to tbsp
				Double L_to_tbsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double L_rate_tbsp = new Double("67.628");
				double L_tbsp_x = (L_to_tbsp * L_rate_tbsp);
				((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp: " + Double.toString(L_tbsp_x));						
				
			}
			
			// The ratios in this branch are whole numbers or binary fractions, so 8 fl oz gives
			// cup 1.0, pt 0.5, qt 0.25, tsp 48.0 and tbsp 16.0 with no rounding tail.
			if (spinnerPosition == 2 & ((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
				
				// fl oz to mL
				Double flOZ_to_mL = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double flOZ_rate_mL = new Double("29.574");
				double flOZ_mL_x = (flOZ_to_mL * flOZ_rate_mL);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mL: " + Double.toString(flOZ_mL_x));
				
				// fl oz to L
				Double flOZ_to_L = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double flOZ_rate_L = new Double("0.029574");
				double flOZ_L_x = (flOZ_to_L * flOZ_rate_L);
				((TextView)conversion.findViewById(R.id.opt02)).setText("L: " + Double.toString(flOZ_L_x));						
				
				// fl oz to fl oz
				Double flOZ_to_flOZ = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double flOZ_rate_flOZ = new Double("1");
				double flOZ_flOZ_x = (flOZ_to_flOZ * flOZ_rate_flOZ);
				((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz: " + Double.toString(flOZ_flOZ_x));				
								
				// fl oz to cup
				Double flOZ_to_cup = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double flOZ_rate_cup = new Double("0.125");
				double flOZ_cup_x = (flOZ_to_cup * flOZ_rate_cup);
				((TextView)conversion.findViewById(R.id.opt04)).setText("cup: " + Double.toString(flOZ_cup_x));					
				
				// fl oz to pint
				Double flOZ_to_pint = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double flOZ_rate_pint = new Double("0.0625");
				double flOZ_pint_x = (flOZ_to_pint * flOZ_rate_pint);
				((TextView)conversion.findViewById(R.id.opt05)).setText("pt: " + Double.toString(flOZ_pint_x));	
				
				// fl oz to quart
				Double flOZ_to_quart = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double flOZ_rate_quart = new Double("0.03125");
				double flOZ_quart_x = (flOZ_to_quart * flOZ_rate_quart);
				((TextView)conversion.findViewById(R.id.opt06)).setText("qt: " + Double.toString(flOZ_quart_x));					
				
				// fl oz to tsp
				Double flOZ_to_tsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double flOZ_rate_tsp = new Double("6");
				double flOZ_tsp_x = (flOZ_to_tsp * flOZ_rate_tsp);
				((TextView)conversion.findViewById(R.id.opt07)).setText("tsp: " + Double.toString(flOZ_tsp_x));	
				
				// fl oz to tbsp
				Double flOZ_to_tbsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double flOZ_rate_tbsp = new Double("2");
				double flOZ_tbsp_x = (flOZ_to_tbsp * flOZ_rate_tbsp);
				((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp: " + Double.toString(flOZ_tbsp_x));						
				
			}
			
			// Example: 2 cup gives fl oz 16.0, pt 1.0, tsp 96.0 and mL of about 473.18.
			if (spinnerPosition == 3 & ((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
				
				// cup to mL
				Double cup_to_mL = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cup_rate_mL = new Double("236.59");
				double cup_mL_x = (cup_to_mL * cup_rate_mL);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mL: " + Double.toString(cup_mL_x));
				
				// cup to L
				Double cup_to_L = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cup_rate_L = new Double("0.23659");
				double cup_L_x = (cup_to_L * cup_rate_L);
				((TextView)conversion.findViewById(R.id.opt02)).setText("L: " + Double.toString(cup_L_x));						
				
				// cup to fl oz
				Double cup_to_flOZ = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cup_rate_flOZ = new Double("8");
				double cup_flOZ_x = (cup_to_flOZ * cup_rate_flOZ);
				((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz: " + Double.toString(cup_flOZ_x));				
								
				// cup to cup
				Double cup_to_cup = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cup_rate_cup = new Double("1");
				double cup_cup_x = (cup_to_cup * cup_rate_cup);
				((TextView)conversion.findViewById(R.id.opt04)).setText("cup: " + Double.toString(cup_cup_x));					
				
				// cup to pint
				Double cup_to_pint = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cup_rate_pint = new Double("0.5");
				double cup_pint_x = (cup_to_pint * cup_rate_pint);
				((TextView)conversion.findViewById(R.id.opt05)).setText("pt: " + Double.toString(cup_pint_x));	
				
				// cup to quart
				Double cup_to_quart = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cup_rate_quart = new Double("0.25");
				double cup_quart_x = (cup_to_quart * cup_rate_quart);
				((TextView)conversion.findViewById(R.id.opt06)).setText("qt: " + Double.toString(cup_quart_x));					
				
				// cup to tsp
				Double cup_to_tsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cup_rate_tsp = new Double("48");
				double cup_tsp_x = (cup_to_tsp * cup_rate_tsp);
				((TextView)conversion.findViewById(R.id.opt07)).setText("tsp: " + Double.toString(cup_tsp_x));	
				
				// cup to tbsp
				Double cup_to_tbsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double cup_rate_tbsp = new Double("16");
				double cup_tbsp_x = (cup_to_tbsp * cup_rate_tbsp);
				((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp: " + Double.toString(cup_tbsp_x));						
				
			}
			
			// Example: 1 pt gives cup 2.0, qt 0.5, tbsp 32.0 and fl oz 16.0.
			if (spinnerPosition == 4 & ((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
				
				// pt to mL
				Double pt_to_mL = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double pt_rate_mL = new Double("473.18");
				double pt_mL_x = (pt_to_mL * pt_rate_mL);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mL: " + Double.toString(pt_mL_x));
				
				// pt to L
				Double pt_to_L = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double pt_rate_L = new Double("0.47318");
				double pt_L_x = (pt_to_L * pt_rate_L);
				((TextView)conversion.findViewById(R.id.opt02)).setText("L: " + Double.toString(pt_L_x));						
				
				// pt to fl oz
				Double pt_to_flOZ = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double pt_rate_flOZ = new Double("16");
				double pt_flOZ_x = (pt_to_flOZ * pt_rate_flOZ);
				((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz: " + Double.toString(pt_flOZ_x));				
								
				// pt to cup
				Double pt_to_cup = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double pt_rate_cup = new Double("2");
				double pt_cup_x = (pt_to_cup * pt_rate_cup);
				((TextView)conversion.findViewById(R.id.opt04)).setText("cup: " + Double.toString(pt_cup_x));					
				
				// pt to pint
				Double pt_to_pint = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double pt_rate_pint = new Double("1");
				double pt_pint_x = (pt_to_pint * pt_rate_pint);
				((TextView)conversion.findViewById(R.id.opt05)).setText("pt: " + Double.toString(pt_pint_x));	
				
				// pt to quart
				Double pt_to_quart = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double pt_rate_quart = new Double("0.5");
				double pt_quart_x = (pt_to_quart * pt_rate_quart);
				((TextView)conversion.findViewById(R.id.opt06)).setText("qt: " + Double.toString(pt_quart_x));					
				
				// pt to tsp
				Double pt_to_tsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double pt_rate_tsp = new Double("96");
				double pt_tsp_x = (pt_to_tsp * pt_rate_tsp);
				((TextView)conversion.findViewById(R.id.opt07)).setText("tsp: " + Double.toString(pt_tsp_x));	
				
				// pt to tbsp
				Double pt_to_tbsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double pt_rate_tbsp = new Double("32");
				double pt_tbsp_x = (pt_to_tbsp * pt_rate_tbsp);
				((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp: " + Double.toString(pt_tbsp_x));						
				
			}
			
			// Example: 0.25 qt gives cup 1.0, fl oz 8.0 and tsp 48.0, since 0.25 is exact in
			// binary.
			if (spinnerPosition == 5 & ((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
				
				// quart to mL
				Double quart_to_mL = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double quart_rate_mL = new Double("946.35");
				double quart_mL_x = (quart_to_mL * quart_rate_mL);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mL: " + Double.toString(quart_mL_x));
				
				// quart to L
				Double quart_to_L = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double quart_rate_L = new Double("0.94635");
				double quart_L_x = (quart_to_L * quart_rate_L);
				((TextView)conversion.findViewById(R.id.opt02)).setText("L: " + Double.toString(quart_L_x));						
				
				// quart to fl oz
				Double quart_to_flOZ = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double quart_rate_flOZ = new Double("32");
				double quart_flOZ_x = (quart_to_flOZ * quart_rate_flOZ);
				((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz: " + Double.toString(quart_flOZ_x));				
								
				// quart to cup
				Double quart_to_cup = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double quart_rate_cup = new Double("4");
				double quart_cup_x = (quart_to_cup * quart_rate_cup);
				((TextView)conversion.findViewById(R.id.opt04)).setText("cup: " + Double.toString(quart_cup_x));					
				
				// quart to pint
				Double quart_to_pint = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double quart_rate_pint = new Double("2");
				double quart_pint_x = (quart_to_pint * quart_rate_pint);
				((TextView)conversion.findViewById(R.id.opt05)).setText("pt: " + Double.toString(quart_pint_x));	
				
				// quart to quart
				Double quart_to_quart = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double quart_rate_quart = new Double("1");
				double quart_quart_x = (quart_to_quart * quart_rate_quart);
				((TextView)conversion.findViewById(R.id.opt06)).setText("qt: " + Double.toString(quart_quart_x));					
				
				// quart to tsp
				Double quart_to_tsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double quart_rate_tsp = new Double("192");
				double quart_tsp_x = (quart_to_tsp * quart_rate_tsp);
				((TextView)conversion.findViewById(R.id.opt07)).setText("tsp: " + Double.toString(quart_tsp_x));	
				
				// quart to tbsp
				Double quart_to_tbsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double quart_rate_tbsp = new Double("64");
				double quart_tbsp_x = (quart_to_tbsp * quart_rate_tbsp);
				((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp: " + Double.toString(quart_tbsp_x));						
				
			}
			
			// The factors below one in this branch are short decimals, so the results are slightly
			// off round values: 3 tsp times 0.33333 gives about 0.99999 tbsp, and 6 tsp times
			// 0.16667 gives about 1.00002 fl oz.
			if (spinnerPosition == 6 & ((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
				
				// tsp to mL
				Double tsp_to_mL = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tsp_rate_mL = new Double("4.9289");
				double tsp_mL_x = (tsp_to_mL * tsp_rate_mL);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mL: " + Double.toString(tsp_mL_x));
				
				// tsp to L
				Double tsp_to_L = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tsp_rate_L = new Double("0.0049289");
				double tsp_L_x = (tsp_to_L * tsp_rate_L);
				((TextView)conversion.findViewById(R.id.opt02)).setText("L: " + Double.toString(tsp_L_x));						
				
				// tsp to fl oz
				Double tsp_to_flOZ = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tsp_rate_flOZ = new Double("0.16667");
				double tsp_flOZ_x = (tsp_to_flOZ * tsp_rate_flOZ);
				((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz: " + Double.toString(tsp_flOZ_x));				
								
				// tsp to cup
				Double tsp_to_cup = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tsp_rate_cup = new Double("0.020833");
				double tsp_cup_x = (tsp_to_cup * tsp_rate_cup);
				((TextView)conversion.findViewById(R.id.opt04)).setText("cup: " + Double.toString(tsp_cup_x));					
				
				// tsp to pint
				Double tsp_to_pint = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tsp_rate_pint = new Double("0.010417");
				double tsp_pint_x = (tsp_to_pint * tsp_rate_pint);
				((TextView)conversion.findViewById(R.id.opt05)).setText("pt: " + Double.toString(tsp_pint_x));	
				
				// tsp to quart
				Double tsp_to_quart = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tsp_rate_quart = new Double("0.0052083");
				double tsp_quart_x = (tsp_to_quart * tsp_rate_quart);
				((TextView)conversion.findViewById(R.id.opt06)).setText("qt: " + Double.toString(tsp_quart_x));					
				
				// tsp to tsp
				Double tsp_to_tsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tsp_rate_tsp = new Double("1");
				double L_tsp_x = (tsp_to_tsp * tsp_rate_tsp);
				((TextView)conversion.findViewById(R.id.opt07)).setText("tsp: " + Double.toString(L_tsp_x));	
				
				// tsp to tbsp
				Double tsp_to_tbsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tsp_rate_tbsp = new Double("0.33333");
				double tsp_tbsp_x = (tsp_to_tbsp * tsp_rate_tbsp);
				((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp: " + Double.toString(tsp_tbsp_x));						
				
			}
			
			// Example: 2 tbsp gives tsp 6.0, fl oz 1.0 and cup 0.125.
			if (spinnerPosition == 7 & ((RadioButton)conversion.findViewById(R.id.radioVolume)).isChecked()) {
				
				// tbsp to mL
				Double tbsp_to_mL = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tbsp_rate_mL = new Double("14.787");
				double tbsp_mL_x = (tbsp_to_mL * tbsp_rate_mL);
				((TextView)conversion.findViewById(R.id.opt01)).setText("mL: " + Double.toString(tbsp_mL_x));
				
				// tbsp to L
				Double tbsp_to_L = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tbsp_rate_L = new Double("0.014787");
				double tbsp_L_x = (tbsp_to_L * tbsp_rate_L);
				((TextView)conversion.findViewById(R.id.opt02)).setText("L: " + Double.toString(tbsp_L_x));						
				
				// tbsp to fl oz
				Double tbsp_to_flOZ = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tbsp_rate_flOZ = new Double("0.5");
				double tbsp_flOZ_x = (tbsp_to_flOZ * tbsp_rate_flOZ);
				((TextView)conversion.findViewById(R.id.opt03)).setText("fl oz: " + Double.toString(tbsp_flOZ_x));				
								
				// tbsp to cup
				Double tbsp_to_cup = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tbsp_rate_cup = new Double("0.0625");
				double tbsp_cup_x = (tbsp_to_cup * tbsp_rate_cup);
				((TextView)conversion.findViewById(R.id.opt04)).setText("cup: " + Double.toString(tbsp_cup_x));					
				
				// tbsp to pint
				Double tbsp_to_pint = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tbsp_rate_pint = new Double("0.03125");
				double tbsp_pint_x = (tbsp_to_pint * tbsp_rate_pint);
				((TextView)conversion.findViewById(R.id.opt05)).setText("pt: " + Double.toString(tbsp_pint_x));	
				
				// tbsp to quart
				Double tbsp_to_quart = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tbsp_rate_quart = new Double("0.015625");
				double tbsp_quart_x = (tbsp_to_quart * tbsp_rate_quart);
				((TextView)conversion.findViewById(R.id.opt06)).setText("qt: " + Double.toString(tbsp_quart_x));					
				
				// tbsp to tsp
				Double tbsp_to_tsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tbsp_rate_tsp = new Double("3");
				double tbsp_tsp_x = (tbsp_to_tsp * tbsp_rate_tsp);
				((TextView)conversion.findViewById(R.id.opt07)).setText("tsp: " + Double.toString(tbsp_tsp_x));	
				
				// tbsp to tbsp
				Double tbsp_to_tbsp = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double tbsp_rate_tbsp = new Double("1");
				double tbsp_tbsp_x = (tbsp_to_tbsp * tbsp_rate_tbsp);
				((TextView)conversion.findViewById(R.id.opt08)).setText("tbsp: " + Double.toString(tbsp_tbsp_x));						
				
			}
		
		}
		
	}
	
	
	/**
	 * Temperature uses formulas instead of a single factor, because the two scales differ by an
	 * offset as well as a ratio. Celsius to Fahrenheit is C × 9/5 + 32, and Fahrenheit to Celsius
	 * is (F − 32) × 5/9. Each branch writes the computed value into one row and echoes the typed
	 * text, unparsed a second time, into the other.
	 */
	public void conversion_temp() {
		
		// Only positions 0 and 1 are used; any other index matches no branch and leaves both rows
		// unchanged.
		int spinnerPosition = ((Spinner) conversion.findViewById(R.id.convert_spin)).getSelectedItemPosition();
	
		if (((EditText)conversion.findViewById(R.id.value)).getText().toString().equals("")) {
			
			getSharedPreferences("alert", MODE_PRIVATE); 
			// The same empty-field alert as the other three methods, so this is the fourth time it
			// fires for one press with an empty field.
			alert.showAlert(Calc_Main.this);
			
		} else {
		
			// Position 1 reads the value as Celsius. Example: 100 gives 100 × 1.8 + 32, shown as
			// "F°: 212.0", while opt01 shows "C°: 100" exactly as typed.
			if (spinnerPosition == 1 & ((RadioButton)conversion.findViewById(R.id.radioTemp)).isChecked()) {
				
				// 9 and 5 are unboxed and divided as doubles, giving 1.8. Integer division would
				// give 1 and change every result.
				Double farenheit_x = new Double("9") / new Double("5");
				// Parsing happens after the ratio is computed, so unparseable text throws here,
				// before either row is written.
				Double temp_farenheit = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString());
				Double mult = new Double(farenheit_x) * new Double(temp_farenheit);				
				// The offset is added after scaling; adding it first would compute (C + 32) × 1.8
				// instead.
				mult = mult + new Double("32");
				((TextView)conversion.findViewById(R.id.opt02)).setText("F\u00b0: " + Double.toString(mult));
				((TextView)conversion.findViewById(R.id.opt01)).setText("C\u00b0: " + ((EditText)conversion.findViewById(R.id.value)).getText().toString());		
				
			}			
			
			// Position 0 reads the value as Fahrenheit. Example: 32 gives (32 − 32) × 5/9, shown
			// as "C°: 0.0", and opt02 echoes "F°: 32".
			if (spinnerPosition == 0 & ((RadioButton)conversion.findViewById(R.id.radioTemp)).isChecked()) {

				Double celsius_x = new Double("5") / new Double("9");
				// The offset is subtracted before scaling, the reverse of the Celsius branch, as
				// the inverse formula requires.
				Double temp_celsius = new Double(((EditText)conversion.findViewById(R.id.value)).getText().toString()) - new Double("32");
				// 5/9 has no exact binary form, so some inputs print with a rounding tail in their
				// last digits.
				Double mult = new Double(temp_celsius) * new Double(celsius_x);
				((TextView)conversion.findViewById(R.id.opt01)).setText("C\u00b0: " + Double.toString(mult));
				((TextView)conversion.findViewById(R.id.opt02)).setText("F\u00b0: " + ((EditText)conversion.findViewById(R.id.value)).getText().toString());
				
			}
		
		}
		
	}

}
