/*
 * Streams a chosen heart-sound recording and shows a short description of it inside the shared
 * navigation-drawer activity. Choosing a spinner item sets theURL, sizeKB, timeSec and the
 * description text, and enables the stream button. Pressing that button replaces any earlier
 * StreamingMediaPlayer with a new one that gets this activity's text view, both buttons and the
 * progress bar, then starts streaming with those three values. The play button then pauses or
 * resumes the streamer's media player. The selected, paused and started fields let
 * onConfigurationChanged rebuild the views and restore the choice and button states, and onDestroy
 * interrupts a streamer that is still playing.
 */
package com.cysario.fyi;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class ANC_Heart_Sounds extends BaseActivity {
/**
 * Final with a constant initializer, so it works both as the menu item id and as the case label in
 * onOptionsItemSelected.
 */
private final int menu_info = 0;
private boolean isPlaying = false;
private ImageButton playButton;
private Button streamButton;
private TextView textStreamed;
private Spinner spinner;
private TextView mod_title;
		private String[] navMenuTitles;
		private TypedArray navMenuIcons;
        /**
         * Null until the first stream press; each later press interrupts the current streamer and
         * replaces it.
         */
        private StreamingMediaPlayer audioStreamer;
        /**
         * theURL, sizeKB and timeSec are written together by selectListener and read together by
         * startStreamingAudio. A position outside 0..13 leaves the previous clip's values in
         * place.
         */
        String theURL;
        int sizeKB;
        int timeSec;
        /**
         * paused is 1 while the play button has playback paused. onConfigurationChanged reads it to
         * restore button states.
         */
        int paused;
        /**
         * Set to 1 when streaming starts; together with paused == 1, it makes
         * onConfigurationChanged keep the stream button disabled.
         */
        int started;
        /**
         * Last spinner position, written by selectListener so that onConfigurationChanged can
         * reselect it after setupUI installs a new adapter.
         */
        int selected;
        static int fail;
 /**
  * Static, and reassigned to the current layout's view on each setupUI call; selectListener writes
  * descriptions into it.
  */
 static TextView txt;
	/**
	 * setupUI must run after setContentView because it looks up views in this layout.
	 */
	@Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_anc_sounds);  	
		//Navigation Drawer
			navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); 
			navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
			set(navMenuTitles, navMenuIcons);   
			setupUI();
			
			// Mode 0 is MODE_PRIVATE. The notice appears at start only while the stored boolean is
			// false or missing, so a first launch always shows it.
			SharedPreferences settings = getSharedPreferences("eula_alert7", 0);
		    boolean accepted = settings.getBoolean("eula_alert7.accepted", false);
		    if (!accepted)
		    	eula.showStreamer(this);
    	 // Runs after setupUI, so the stored selection starts at the first item.
    	 selected = 0;
	}
    /**
     * Interrupts the streamer only while it reports playing; a paused or never-started streamer is
     * left as it is.
     */
    @Override
    protected void onDestroy() {
        if (audioStreamer != null) {
            if (audioStreamer.isPlaying()) {
            	audioStreamer.interrupt();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {  
        menu.add(0, menu_info, 0, "More Info..");
        return true;
    }


    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// Shows the streaming notice whether or not it was accepted before.
			case menu_info: 		
				getSharedPreferences("eula_alert7", 0);
				eula.showStreamer(this);
				return true;
		}
		return false;
	}
	/**
	 * setupUI leaves the play button disabled and installs a fresh adapter, so the steps below
	 * restore the earlier selection and button states on the new views.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		setupUI();
		spinner.setSelection(selected);
		// Paused means a clip is loaded, so play must stay usable for resuming.
		if(paused == 1){
			playButton.setEnabled(true);
		}
		// Not paused: enabled while a clip is loaded, playing or not, as it was before.
		if(paused == 0){
			playButton.setEnabled(audioStreamer != null && audioStreamer.getMediaPlayer() != null);
		}
		// The non-short-circuit & evaluates both comparisons, which is harmless because neither
		// has side effects. The stream button is disabled only when a started clip is paused.
		if((paused == 1)&(started==1)) {
			streamButton.setEnabled(false);
		}
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Binds views, attaches the selection listener and both button handlers, and stores the
	 * description view in the static txt field.
	 */
	public void setupUI() {
		mod_title = (TextView) findViewById(R.id.mod_title);
		mod_title.setText("Heart Sounds");
		spinner = (Spinner) findViewById(R.id.spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
        this, R.array.heart_sounds, R.layout.spinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(selectListener);
        
		textStreamed = (TextView) findViewById(R.id.text_kb_streamed);   
        
       streamButton = (Button) findViewById(R.id.button_stream);
        streamButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// The static failure counter is reset before each attempt, so a failure from an
            	// earlier stream does not carry over; the progress text is cleared for the same
            	// reason.
            	StreamingMediaPlayer.fail = 0;
            	Log.v("CysaRio", "Resetting fail "+StreamingMediaPlayer.fail);
            	textStreamed.setText("");
            	startStreamingAudio();
            	playButton.setImageResource(R.drawable.button_pause);
            }
        });
        playButton = (ImageButton) findViewById(R.id.button_play);
        // Starts disabled because its click handler dereferences audioStreamer, which is null
        // until a stream has been started.
        playButton.setEnabled(false);
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	   // When playing, pauses and shows the play icon. Otherwise it starts the player,
            	   // restarts the progress updater and shows the pause icon, with paused tracking
            	   // which branch ran last.
            	   if (audioStreamer.getMediaPlayer().isPlaying()) {
                       audioStreamer.getMediaPlayer().pause();
                       playButton.setImageResource(R.drawable.button_play);
                       paused = 1;
                   } else {
                   	audioStreamer.getMediaPlayer().start();
                   	audioStreamer.startPlayProgressUpdater();
                       playButton.setImageResource(R.drawable.button_pause);
                       paused = 0;
                   }
            	   isPlaying = !isPlaying;
            }
        });
     
        txt = (TextView) findViewById(R.id.txt);
        
	}
	        
	        /**
	         * Reads the spinner's own selected position, which matches the position argument, and
	         * keeps a copy in selected. Each of positions 0 to 13 sets a file, its size in KB, its
	         * length in seconds and a description, and re-enables streaming.
	         */
	        private AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {     
				  public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
					  int selectedPosition;
					  selectedPosition = spinner.getSelectedItemPosition();
					  selected = selectedPosition;
					  // Worked case: position 0 gives sizeKB 190 and timeSec 12, which
					  // startStreamingAudio later passes unchanged to startStreaming.
					  if (selectedPosition == 0) {
						  theURL = "http://media.example/cysario/files/sounds/heart/aortic_insufficiency.mp3";
				            sizeKB = 190;
				            timeSec = 12;
				            streamButton.setEnabled(true);  
				            txt.setText("Also known as aortic regurgitation (AR), is the leaking of the aortic valve of the heart that causes blood to flow in the reverse direction during ventricular diastole, from the aorta into the left ventricle");
				    		}
				    	if (selectedPosition == 1) {
				    		theURL = "http://media.example/cysario/files/sounds/heart/atrial_septal_defect.mp3";
	                		sizeKB = 160;
				            timeSec = 10;
				            streamButton.setEnabled(true);
				            txt.setText("A form of congenital heart defect that enables blood flow between the left and right atria via the interatrial septum");
	                		}
				    	if (selectedPosition == 2) {
		                	theURL = "http://media.example/cysario/files/sounds/heart/benign_murmur.mp3";
		                	sizeKB = 162;
				            timeSec = 10;
				            streamButton.setEnabled(true);
				            txt.setText("Benign murmur is a heart murmur that is primarily due to physiologic conditions outside the heart, as opposed to structural defects in the heart itself.");
		                	}
				    	if (selectedPosition == 3) {
				    			theURL = "http://media.example/cysario/files/sounds/heart/mitral_regurgitation.mp3";
				        		sizeKB = 151;
				    			timeSec = 9;
				    			streamButton.setEnabled(true);
				    			txt.setText("A disorder of the heart in which the mitral valve does not close properly when the heart pumps out blood. It is the abnormal leaking of blood from the left ventricle, through the mitral valve, and into the left atrium, when the left ventricle contracts");
				        		}
				    	if (selectedPosition == 4) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/mitral_stenosis.mp3";
			        		sizeKB = 154;
			    			timeSec = 9;
			    			streamButton.setEnabled(true);
			    			txt.setText("A valvular heart disease characterized by the narrowing of the orifice of the mitral valve of the heart");
				        		}				        	
				    	
				    	if (selectedPosition == 5) {
			    			// Positions 5 and 6 use different files but the same description text.
			    			theURL = "http://media.example/cysario/files/sounds/heart/murmur_aortic_stenosis_early.mp3";
			        		sizeKB = 152;
			    			timeSec = 9;
			    			streamButton.setEnabled(true);
			    			txt.setText("A type of valvular heart disease characterized by an abnormal narrowing of the aortic valve opening");
				        		}
				    	if (selectedPosition == 6) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/murmur_aortic_stenosis_late.mp3";
			        		sizeKB = 151;
			    			timeSec = 9;
			    			streamButton.setEnabled(true);
			    			txt.setText("A type of valvular heart disease characterized by an abnormal narrowing of the aortic valve opening");
				        		}	
				    	if (selectedPosition == 7) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/normal.mp3";
			        		sizeKB = 151;
			    			timeSec = 9;
			    			streamButton.setEnabled(true);
			    			txt.setText("The first heart tone, or S1, forms the 'lubb' of 'lubb-dub' or 'lubb-dup'. The second heart tone, or S2, forms the 'dub' of 'lubb-dub' or 'lubb-dup'.");
				        		}	
				    	if (selectedPosition == 8) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/patent_ductus_areteriosus.mp3";
			        		sizeKB = 155;
			    			timeSec = 9;
			    			streamButton.setEnabled(true);
			    			txt.setText("A congenital disorder in heart wherein a neonate's ductus arteriosus fails to close after birth");
				        		}				        	
				    	if (selectedPosition == 9) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/pericardial_rub01.mp3";
			        		sizeKB = 164;
			    			timeSec = 10;
			    			streamButton.setEnabled(true);
			    			txt.setText("It resembles the sound of squeaky leather and often is described as grating, scratching, or rasping");
				        		}
				    	if (selectedPosition == 10) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/s3.mp3";
			        		sizeKB = 149;
			    			timeSec = 9;
			    			streamButton.setEnabled(true);
			    			txt.setText("Also known as the 'Kentucky' gallop as an onomatopoeic reference to the rhythm and stress of S1 followed by S2 and S3 together (S1=ken; S2=tuc; S3=ky)");
				        		}
				    	if (selectedPosition == 11) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/s4.mp3";
			        		sizeKB = 148;
			    			timeSec = 9;
			    			streamButton.setEnabled(true);
			    			txt.setText("This gallop is produced by the sound of blood being forced into a stiff/hypertrophic ventricle");
				        		}			
				    	if (selectedPosition == 12) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/split_s2.mp3";
			        		sizeKB = 160;
			    			timeSec = 10;
			    			streamButton.setEnabled(true);
			    			txt.setText("It is caused when the closure of the aortic valve and the closure of the pulmonary valve are not synchronized");
				        		}	
				    	if (selectedPosition == 13) {
			    			theURL = "http://media.example/cysario/files/sounds/heart/ventricular_septal_defect.mp3";
			        		sizeKB = 146;
			    			timeSec = 9;
			    			streamButton.setEnabled(true);
			    			txt.setText("A defect in the ventricular septum, the wall dividing the left and right ventricles of the heart");
				        		}	
				        	}
			    		
					   public void onNothingSelected(AdapterView<?> parent) {
					  }
					  
				 };
				 
	        /**
	         * Creates a new streamer for the clip chosen last and starts it with that clip's size
	         * and length.
	         */
	        private void startStreamingAudio() {
	            try {
	            	ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
	            	// Interrupting the old streamer first stops two recordings from running side
	            	// by side when the button is pressed again.
	            	if (audioStreamer != null) {
	            		audioStreamer.interrupt();
	        		}  	         	
                    // The streamer receives the text view, both buttons and the progress bar, so
                    // it can update them while the clip downloads and plays.
                    audioStreamer = new StreamingMediaPlayer(ANC_Heart_Sounds.this, textStreamed,playButton, streamButton, progressBar);               	
                 // Disabled so that repeated presses cannot start another stream while this one is
                 // starting.
                 streamButton.setEnabled(false);
                 // A new clip is not paused; onConfigurationChanged reads both flags.
                 started = 1;
                 paused = 0;
                 audioStreamer.startStreaming(theURL, sizeKB, timeSec);

	            } catch (IOException e) {
	                Log.e(getClass().getName(), "Error starting to stream audio.", e);
	                Log.v("Mini Nurse", "Error streaming Audio");
	            } catch (TimeoutException e) {
	            	Log.v("CysaRio", "Error: Timeout");
					e.printStackTrace();
	            }
	            
	        }
	        /**
	         * Writes a log entry only when the streamer's static failure counter is above zero.
	         */
	        private void checkFail(){
	        	 if (StreamingMediaPlayer.fail > 0) {
		            	Log.v("Mini Nurse", "Streaming failed [checkfail]");
		            }
	        }
	    }
