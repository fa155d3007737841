/*
 * Streams a lung-sound audio clip chosen from a spinner and shows a short description of it. A
 * spinner selection stores the clip's URL, expected size in KB and length in seconds, writes the
 * description and enables the stream button. The stream button resets the static
 * StreamingMediaPlayer.fail counter and calls startStreamingAudio, which interrupts any earlier
 * streamer and builds a new one bound to the text, buttons and progress bar. The play button then
 * pauses or resumes that streamer's MediaPlayer. eula.showStreamer runs on create while the
 * "eula_alert7.accepted" flag is not true, and again from the options menu. onDestroy interrupts a
 * streamer that is still playing.
 */
package com.cysario.fyi;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class ANC_Lung_Sounds extends BaseActivity {

    private Button streamButton;
    private ImageButton playButton;
    
    /**
     * The same id is used when the item is added and in the switch that handles it.
     */
    private final int menu_info = 0;
    private Spinner spinner;
    String theURL;
    private StreamingMediaPlayer audioStreamer;
    private TextView textStreamed;
    private boolean isPlaying;
    /**
     * sizeKB and timeSec are set for each clip by the spinner listener and passed to
     * startStreaming along with theURL.
     */
    int sizeKB;
    private TextView mod_title;
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    int selected;
    int timeSec;
    /**
     * Static, so it is shared by all instances and rebound on each setupUI; the spinner listener
     * writes each clip's description into it.
     */
    static TextView txt;
    static int fail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anc_sounds);
        
        //Handle Navigation Drawer
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); 
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);
        setupUI();    
        // Set after setupUI; the spinner listener also overwrites it with each chosen position.
        selected = 0;
        
        SharedPreferences preferences = getSharedPreferences("eula_alert7", MODE_PRIVATE);
        // A missing key reads as false, so the notice appears until that flag is stored as true.
        if (!preferences.getBoolean("eula_alert7.accepted", false)) {
        	eula.showStreamer(this);
        }
        
    }
    
   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, menu_info, 0, "More Info..");
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case menu_info:
        	SharedPreferences preferences = getSharedPreferences("eula_alert7", MODE_PRIVATE);
            // Unlike onCreate, the menu shows the notice without checking the stored flag.
            eula.showStreamer(this);
            return true;
        }
        // Any other item id is left unhandled.
        return false;
    }
    
    @Override
    protected void onDestroy() {
    	// Only a streamer that is still playing is interrupted; a stopped or missing one is left
    	// alone.
    	if (audioStreamer != null && audioStreamer.isPlaying()) {
    		audioStreamer.interrupt();
    	}
    	super.onDestroy();
    }

    public void setupUI() {
    	
    	spinner = (Spinner) findViewById(R.id.spinner);
        mod_title = (TextView) findViewById(R.id.mod_title);
        mod_title.setText("Lung Sounds");

        //Set Spinner contents
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.lung_sounds, R.layout.spinner);  
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(selectListener);

   	 	textStreamed = (TextView) findViewById(R.id.text_kb_streamed);
   	 	
        streamButton = (Button) findViewById(R.id.button_stream);
        
        /*** Stream Button ***/
        streamButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            	// Clears the shared failure counter before each new stream so an earlier failure
            	// does not carry over; checkFail reads the same counter.
            	StreamingMediaPlayer.fail = 0;
            	Log.v("CysaRio", "Resetting fail " + StreamingMediaPlayer.fail);
                textStreamed.setText("");
                startStreamingAudio();
                // The icon switches to pause as soon as streaming is requested, before playback
                // begins.
                playButton.setImageResource(R.drawable.button_pause);
            }
        });

        /*** Play/Pause Button ***/
        playButton = (ImageButton) findViewById(R.id.button_play);
        // Starts disabled because audioStreamer is null until the first stream starts, and the
        // click handler uses it directly.
        playButton.setEnabled(false);
        playButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            	// Toggles on the MediaPlayer's own state rather than on isPlaying; isPlaying is
            	// flipped on each click but not read here.
            	if (audioStreamer.getMediaPlayer().isPlaying()) {
                    audioStreamer.getMediaPlayer().pause();
                    playButton.setImageResource(R.drawable.button_play);    
            	} else {
                    audioStreamer.getMediaPlayer().start();
                    // The progress updater is started again on every resume from pause.
                    audioStreamer.startPlayProgressUpdater();
                    playButton.setImageResource(R.drawable.button_pause);
            	}
                isPlaying = !isPlaying;
            }
        });
        
        txt = (TextView) findViewById(R.id.txt);

    }

    /**** Spinner Listener *****/
    private OnItemSelectedListener selectListener = new OnItemSelectedListener(){
    	@Override
    	public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
    		// The local selected hides the field of the same name, so the field is written through
    		// ANC_Lung_Sounds.this.
    		int selected =  spinner.getSelectedItemPosition();	
    		// Each branch sets the same four things for one clip; for example, position 2 gives
    		// 293 KB and 18 s. A position above 9 leaves the previous clip's values in place.
    		if (selected == 0){ 
	        	 theURL = "http://audio.example/files/sounds/lungs/bronchial.mp3";
	             sizeKB = 179;
	             timeSec = 11;
	             streamButton.setEnabled(true);
	             txt.setText("Short inspiratory phase and louder expiratory phase");
	             ANC_Lung_Sounds.this.selected = 0;
	         }
            if (selected == 1){ 
          		theURL = "http://audio.example/files/sounds/lungs/bronchovesicular.mp3";
          		sizeKB = 143;
          		timeSec = 9;
          		streamButton.setEnabled(true);
          	txt.setText("Inspiration and expiration are equal in duration and intensity. 'Blowing' sounds created by air moving over larger airways");          		
          		ANC_Lung_Sounds.this.selected = 1;
          	}
           if (selected == 2){ 
           	theURL = "http://audio.example/files/sounds/lungs/death_rattle.mp3";
          	sizeKB = 293;
          	timeSec = 18;
          	streamButton.setEnabled(true);
          txt.setText("Gurgling or rattle-like noise produced shortly before death by the accumulation of excessive respiratory secretions in the throat.");           	
          	ANC_Lung_Sounds.this.selected = 2;
          }
          if (selected == 3){ 
          	theURL = "http://audio.example/files/sounds/lungs/finerales_or_crackles.mp3";
      		sizeKB = 228;
      		timeSec = 14;
      		streamButton.setEnabled(true);
      	txt.setText("Short, clicking, crackling, popping, or high-pitched sounds during inhalation.");      		
      		ANC_Lung_Sounds.this.selected = 3;
      	}
          if (selected == 4){ 
          	theURL = "http://audio.example/files/sounds/lungs/mediumrails_or_crackles.mp3";
    		sizeKB = 168;
    		timeSec = 10;
    		streamButton.setEnabled(true);
    	txt.setText("Short, clicking, crackling, or popping sounds during inhalation.");    		
    		ANC_Lung_Sounds.this.selected = 4;
    	}
          if (selected == 5){ 
        	theURL = "http://audio.example/files/sounds/lungs/pleural_friction_rub01.mp3";
      		sizeKB = 208;
      		timeSec = 13;
      		streamButton.setEnabled(true);
      	txt.setText("Low-pitched squeaking or grating sounds");      		
      		ANC_Lung_Sounds.this.selected = 5;
      	}
          if (selected == 6){ 
        	theURL = "http://audio.example/files/sounds/lungs/rhonchi.mp3";
      		sizeKB = 176;
      		timeSec = 11;
      		streamButton.setEnabled(true);
      	txt.setText("Coarse rattling sound somewhat like snoring.");      		
      		ANC_Lung_Sounds.this.selected = 6;
      	}
          if (selected == 7){ 
        	theURL = "http://audio.example/files/sounds/lungs/stridor01.mp3";
      		sizeKB = 224;
      		timeSec = 14;
      		streamButton.setEnabled(true);
      	txt.setText("High-pitched harsh sound heard during inspiration");      		
      		ANC_Lung_Sounds.this.selected = 7;
      	}
          if (selected == 8){ 
        	theURL = "http://audio.example/files/sounds/lungs/vesicular.mp3";
      		sizeKB = 173;
      		timeSec = 11;
      		streamButton.setEnabled(true);
      	txt.setText("Softest of breath sounds with a swishing, 'gentle sighing' quality. Long inspiratory phase and short expiratory phase.");      		
      		ANC_Lung_Sounds.this.selected = 8;
      	}
          if (selected == 9){ 
        	theURL = "http://audio.example/files/sounds/lungs/wheeze.mp3";
      		sizeKB = 146;
      		timeSec = 9;
      		streamButton.setEnabled(true);
      	txt.setText("Creaking, whistling, high-pitched, musical squeaks");      		
      		ANC_Lung_Sounds.this.selected = 9;
      	}

    	 	
    	 	
    	}
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
   };
   
   
   /**************Function to begin media stream**************/
    private void startStreamingAudio() {
        try {
        	ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            // Release any previous StreamingMediaPlayer.             
            if (audioStreamer != null) {
                      audioStreamer.interrupt();
                    }            	
            // The new streamer receives the text, both buttons and the progress bar so it can
            // update them while streaming.
            audioStreamer = new StreamingMediaPlayer(this, textStreamed, playButton, streamButton, progressBar);
           // Disable streamButton so media can't begin again.
            streamButton.setEnabled(false);
           // Pass URL instead of file descriptor.
            audioStreamer.startStreaming(theURL, sizeKB, timeSec);
        } catch (IOException e) {
                  // Both exception types are only logged; nothing is shown to the user.
                  Log.e(getClass().getName(), "Error starting to stream audio.", e);
                  Log.v("Mini Nurse", "Error streaming Audio");
                } catch (TimeoutException e) {
                	Log.v("CysaRio", "Error: Timeout");
					e.printStackTrace();
				}
    }
    
	/**************Check for Stream Failure**************/
    private void checkFail() {

    	// Logs only when the shared failure counter is above zero; the stream button resets it to
    	// 0 before each stream.
    	if (StreamingMediaPlayer.fail > 0) {
    		Log.v("Mini Nurse", "Streaming failed [checkfail]");
    	}
    }
}
