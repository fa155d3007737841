/*
 * startStreaming starts a thread that copies an HTTP response into a temp file, posting KB and
 * percent updates to the main handler. When the copy completes, play runs on the main thread,
 * prepares a MediaPlayer from that file and starts it, and startPlayProgressUpdater then reposts
 * itself every second while audio plays. interrupt sets a volatile flag that play and failed check
 * and that the copy loop checks per chunk, clears pending posts, releases the player and deletes
 * the file.
 */
package com.cysario.fyi;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeoutException;

/**
 * Fetches a sound clip into the cache directory on a background thread, then plays it with a
 * MediaPlayer. Views are only touched on the main thread.
 */
public class StreamingMediaPlayer {

	/** Set to 1 when a fetch or playback fails; the screens reset it before each stream. */
	static int fail = 0;

	private final Context context;
	private final TextView textStreamed;
	private final ImageButton playButton;
	private final Button streamButton;
	private final ProgressBar progressBar;
	/**
	 * Bound to the main looper, so every post from the fetch thread runs where views may be
	 * touched.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MediaPlayer mediaPlayer;
	private Thread fetchThread;
	/**
	 * Volatile because file is written on the fetch thread and read on the main thread, and
	 * interrupted is written on the main thread and read on the fetch thread.
	 */
	private volatile File file;
	private volatile boolean interrupted;
	private int timeSec;

	/**
	 * Kept as one instance so removeCallbacks can cancel a pending update before a new one is
	 * posted.
	 */
	private final Runnable progressUpdater = new Runnable() {
		public void run() {
			startPlayProgressUpdater();
		}
	};

	public StreamingMediaPlayer(Context context, TextView textStreamed, ImageButton playButton,
			Button streamButton, ProgressBar progressBar) {
		this.context = context;
		this.textStreamed = textStreamed;
		this.playButton = playButton;
		this.streamButton = streamButton;
		this.progressBar = progressBar;
	}

	/** Starts the fetch and returns at once; errors are reported through fail and textStreamed. */
	public void startStreaming(final String mediaUrl, final int sizeKB, int timeSec)
			throws IOException, TimeoutException {
		this.timeSec = timeSec;
		playButton.setEnabled(false);
		progressBar.setProgress(0);
		fetchThread = new Thread(new Runnable() {
			public void run() {
				try {
					// Created on the fetch thread, so file stays null until this line has run.
					file = File.createTempFile("clip", ".dat", context.getCacheDir());
					fetch(new URL(mediaUrl), sizeKB);
					// Posted rather than called, so the player and the views it touches are used
					// only on the main thread.
					handler.post(new Runnable() {
						public void run() {
							play();
						}
					});
				} catch (Exception e) {
					failed();
				}
			}
		});
		fetchThread.start();
	}

	private void fetch(URL url, final int sizeKB) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		InputStream in = null;
		OutputStream out = null;
		try {
			// Any reply other than exactly 200, including other 2xx codes, aborts before the
			// output file is opened.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException();
			in = connection.getInputStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[16384];
			int total = 0, count;
			while ((count = in.read(buffer)) != -1) {
				if (interrupted) throw new IOException();
				out.write(buffer, 0, count);
				total += count;
				// kb is captured per chunk, so each posted update shows the count at that moment;
				// for example, 8044 bytes give 7 KB by integer division.
				final int kb = total / 1024;
				handler.post(new Runnable() {
					public void run() {
						textStreamed.setText(kb + " KB streamed");
						// This is the percent of the expected size, capped at 100, with sizeKB
						// floored at 1 so a zero size cannot divide by zero; for example, 7 KB of
						// a 14 KB clip shows 50.
						progressBar.setProgress(Math.min(100, kb * 100 / Math.max(1, sizeKB)));
					}
				});
			}
		} finally {
			if (in != null) in.close();
			if (out != null) out.close();
			connection.disconnect();
		}
	}

	private void play() {
		if (interrupted) return;
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(file.getAbsolutePath());
			mediaPlayer.prepare();
		} catch (Exception e) {
			// A failed prepare releases the player at once, so getMediaPlayer then returns null.
			mediaPlayer.release();
			mediaPlayer = null;
			failed();
			return;
		}
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				progressBar.setProgress(100);
				playButton.setImageResource(R.drawable.button_play);
				streamButton.setEnabled(true);
			}
		});
		mediaPlayer.start();
		playButton.setEnabled(true);
		startPlayProgressUpdater();
	}

	private void failed() {
		// After interrupt, failures post nothing, so the views of a closed screen are left alone.
		if (interrupted) return;
		handler.post(new Runnable() {
			public void run() {
				fail = 1;
				textStreamed.setText("Unable to stream this sound. Please check your connection.");
				streamButton.setEnabled(true);
			}
		});
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	/** Shows the playback position on the progress bar, once a second while the clip plays. */
	public void startPlayProgressUpdater() {
		// Removing first keeps at most one update pending, even when a screen also calls this
		// method.
		handler.removeCallbacks(progressUpdater);
		if (mediaPlayer == null) return;
		int duration = mediaPlayer.getDuration();
		// If the player reports no duration, timeSec is used instead; for example, timeSec 30
		// gives 30000 ms, and a position of 15000 ms then shows 50.
		if (duration <= 0) duration = Math.max(1, timeSec * 1000);
		progressBar.setProgress(Math.min(100, mediaPlayer.getCurrentPosition() * 100 / duration));
		if (mediaPlayer.isPlaying()) {
			handler.postDelayed(progressUpdater, 1000);
		}
	}

	/** Stops the fetch and playback and releases the player. */
	public void interrupt() {
		interrupted = true;
		if (fetchThread != null) fetchThread.interrupt();
		handler.removeCallbacksAndMessages(null);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (file != null) file.delete();
	}
}
