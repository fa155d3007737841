/*
 * Starts a DownloadFile task with this activity as its DownloadListener and reacts to its three
 * callbacks. Progress updates the bar and label; completion opens Home and finishes, so back does
 * not return here; failure leaves the message on screen.
 */
package com.cysario.fyi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

/**
 * Start screen. It downloads the reference database, lite.db, to external storage, where
 * DBHelper copies it from, then opens Home. On a failure it shows the message and stays.
 */
public class splash extends AppCompatActivity implements DownloadListener {

    ProgressBar progress;
    TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progress = (ProgressBar) findViewById(R.id.splash_progress);
        status = (TextView) findViewById(R.id.splash_status);

        // The second argument names the file to write; nothing here retries after a failure.
        new DownloadFile(this).execute("https://files.example/cysario/files/lite.db", "lite.db");
    }

    @Override
    public void onProgressUpdate(int percent) {
        progress.setProgress(percent);
        status.setText("Loading... " + percent + "%");
    }

    @Override
    public void onDownloadComplete(File file) {
        startActivity(new Intent(this, Home.class));
        finish();
    }

    @Override
    public void onDownloadFailure(String msg) {
        status.setText(msg);
    }
}
