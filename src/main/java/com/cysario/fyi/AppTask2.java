/*
 * Downloads the app's content files on a background thread and hands the outcome back to one of
 * two calling screens. A Payload carries a task code, the calling activity and a step count into
 * doInBackground. Task 1 fetches up to fifteen remote text files, one per step; task 2 fetches the
 * same zip archive once per step. Progress is published after every step. Each fetch is its own
 * method that streams one remote file to a fixed local path, and a failure only raises that file's
 * public static fail flag, so later steps still run. onPostExecute then reads the static
 * Payload.result and those flags to pick which activity method to call next.
 */
package com.cysario.fyi;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeoutException;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Takes one Payload in and reports progress as loose Object values: the task code, the activity
 * and the step number. It hands the same Payload back as its result, and the caller's activity
 * travels inside it so the UI-thread callbacks can reach it.
 */
public class AppTask2 extends AsyncTask<AppTask2.Payload, Object, AppTask2.Payload>
		 {

	public static final String TAG = "AppTask";
	/**
	 * Task codes are stored in Payload.taskType to pick the doInBackground and onPostExecute
	 * branch, and are sent as the first progress value to pick the onProgressUpdate branch. Codes
	 * 3 to 8 share a single progress branch.
	 */
	public static final int APPTASK_1 = 1001;	
	public static final int APPTASK_2 = 1002;
	public static final int APPTASK_3 = 1003;
	public static final int APPTASK_4 = 1004;
	public static final int APPTASK_5 = 1005;
	public static final int APPTASK_6 = 1006;
	public static final int APPTASK_7 = 1007;
	public static final int APPTASK_8 = 1008;

	// Data class used to communicate with
	// activity.

	// Simple data container class used to send and
	// receive data from the main
	// application activity and the background task.
	public static class Payload {
		/**
		 * Both branches expect data[0] to be the calling activity (forceit for task 1,
		 * downloadstream for task 2) and data[1] to be an Integer step count. Any other shape ends
		 * in a ClassCastException or an index error in doInBackground.
		 */
		public Payload(int taskType, Object[] data) {
			this.taskType = taskType;
			this.data = data;
		}

		// Input Data

		// Task type tag is used to
		// indicate the type of task to run.

		public int taskType;
		/**
		 * The result field below is static, so every Payload and every task share it.
		 * doInBackground sets it to 10 on success and to null on AppException, and onPostExecute
		 * tests it rather than anything on this instance.
		 */
		public Object[] data;

		// Output Data

		// Result Object used to capture result objects.
		public static Object result;

		// Used to capture exceptions.
		public Exception exception;
	}



	/**
	 * Nothing is prepared on the UI thread here; progress bars and status text are first touched
	 * by onProgressUpdate.
	 */
	@Override
	protected void onPreExecute() {

	}

	// Event is run on the UI thread after the background
	// task is canceled. This method won't be
	// invoked if the task completes normally.
	// Internally cancellation used for terminating
	// background tasks that run in loops. To properly
	// use cancellation you need to check the canceled state
	// variable periodically inside your background task.
	@Override
	protected void onCancelled() {

	}

	// Event is run on the UI thread after returning from post
	// background execute. Use this method
	// to clean up the UI and display results of processing
	// to the user..
	@Override
	public void onPostExecute(Payload result) {
		// data[0] is cast to the activity type that belongs to the task code, so a Payload's code
		// and activity have to agree or the cast fails here.
		switch (result.taskType) {

		case (APPTASK_1):
			forceit app = (forceit) result.data[0];

			// Non-null means doInBackground reached the end of task 1. A null comes from the
			// AppException path (a negative count), which also fills result.exception for the
			// message below.
			if (AppTask2.Payload.result != null) {
				// Any flag at 1 means at least one of the downloads failed in this run or an
				// earlier one, and that sends the user to redownloadAll. This class only ever sets
				// the flags to 1.
				if (terms_fail != 1 && definitions_fail != 1 && medfacts_facts_fail != 1
						&& medfacts_titles_fail != 1 && labs_fail != 1 && lab_value_fail != 1
						&& suffix_term_fail != 1 && suffix_def_fail != 1 && prefix_term_fail != 1
						&& prefix_def_fail != 1 && check_updates_fail != 1 && gloss_term_fail != 1
						&& gloss_def_fail != 1 && calc_question_fail != 1 && calc_answer_fail != 1) {
					// With no failures, moveOn is chosen when all thirteen listed flags are
					// nonzero or splash.downloadAll is not 1; otherwise firstrunDL runs. Example:
					// every flag 0 and splash.downloadAll 1 gives firstrunDL, while the same flags
					// with splash.downloadAll 0 give moveOn.
					if ((terms_fail != 0 && definitions_fail != 0 && medfacts_facts_fail != 0
							&& medfacts_titles_fail != 0 && labs_fail != 0 && lab_value_fail != 0
							&& suffix_term_fail != 0 && suffix_def_fail != 0 && prefix_term_fail != 0
							&& prefix_def_fail != 0 && check_updates_fail != 0 && gloss_def_fail != 0
							&& gloss_term_fail != 0) || splash.downloadAll != 1) {
						app.moveOn();
					} else {
						app.firstrunDL();
					}
				} else {
					app.redownloadAll();
				}
			} else {
				// When there is no exception the message stays empty, so the user sees just the
				// "Failure: error =" prefix.
				String msg = "";

				if (result.exception != null) {
					msg = result.exception.toString();
				}

				// taskStatus is reached through the forceit class rather than the app instance, so
				// it is a static view shared by all forceit instances.
				forceit.taskStatus.setText("Failure: error ="
						+ msg);
			}
			break;
		
		case (APPTASK_2):
			downloadstream activity = (downloadstream) result.data[0];

			// Same success test as task 1, on the same shared static result.
			if (AppTask2.Payload.result != null) {
				
				// Task 2 raises check_updates_fail when a sound1 download fails, and task 1 raises
				// the same flag when check_updates fails. Either failure skips both calls below.
				if (check_updates_fail != 1) {
					// An IOException from test is only printed, and SaveAndRead still runs after
					// it.
					try {
						activity.test();
					} catch (IOException e) {
						e.printStackTrace();
					}
					activity.SaveAndRead();
				}
				
				
			} else {
				String msg = "";

				if (result.exception != null) {
					msg = result.exception.toString();
				}

				downloadstream.taskStatus.setText("Failure: error ="
						+ msg);
			}
			break;
		}
	}

	// Used to update the progress of the
	// Background task.
	@Override
	public void onProgressUpdate(Object... value) {

		// Get the task type tag.
		int taskType = (Integer) value[0];


		
		// value holds exactly what publishProgress sent. Index 0 is the Integer task code, index 1
		// the activity, and index 2 the step number, autoboxed from the int loop index.
		switch (taskType) {
		case (APPTASK_1): {
			// The value is the loop index, not a percentage. With count 15 the bar receives 0 to
			// 14 and then a final 15 after the loop.
			int progress1 = (Integer) value[2];
			forceit activity1 = (forceit) value[1];
			activity1.progressBar.setProgress(progress1);
			// statusupdates runs after the background thread has already bumped loadprogress and
			// set any fail flag for this step, so it sees at least this step's outcome.
			activity1.statusupdates();
			break;
		}
		case (APPTASK_2): {
			downloadstream activity2 = (downloadstream) value[1];
			// Task 2 steps start at 12, so this bar moves from 12 upward rather than from 0.
			int progress2 = (Integer) value[2];
			activity2.progressBar.setProgress(progress2);
			downloadstream.taskStatus.setText("Checking for udpates..");
			
			break;
		}
		case (APPTASK_3):
		case (APPTASK_4):
		case (APPTASK_5):
		case (APPTASK_6):
		case (APPTASK_7):
		// Codes 3 to 8 share this branch: it updates a forceit activity's bar and the static
		// status text.
		case (APPTASK_8): {
			forceit activity3 = (forceit) value[1];
			int progress3 = (Integer) value[2];
			activity3.progressBar.setProgress(progress3);
			forceit.taskStatus.setText("Downloading files..");
			break;
		}

		}

	}

	// Background work is done here.
		
	@Override
	public Payload doInBackground(Payload... params) {

		// The input Payload is reused as the output, so its taskType and data come back unchanged
		// to onPostExecute.
		Payload output = params[0];

		// Only AppException is caught at this level. Each download step handles its own
		// IOException and TimeoutException, so one failed file never stops the loop.
		try {


			switch (output.taskType) {
			case (APPTASK_1):

				// loadprogress is a shared static counter that restarts for each run and rises
				// once per attempted download, whether it failed or not.
				loadprogress = 0;

				forceit activity = (forceit) output.data[0];
				int count = (Integer) output.data[1];
				int i = 0;

				// A count of 0 skips every download but still publishes 0 and reports success
				// through Payload.result.
				if (count < 0)
					throw new AppException("Invalid input");

				// Each step downloads one file; a failed download only sets its flag
				for (i = 0; i < count; i++) {
					// Step i maps to a fixed download: 0 terms, 1 definitions, 2 labs, 3
					// lab_values, 4 medfacts_title, 5 medfacts_facts, 6 prefix_term, 7 prefix_def,
					// 8 suffix_term, 9 suffix_def, 10 calc_question, 11 calc_answer, 12 gloss_def,
					// 13 gloss_term, 14 check_updates. Steps past 14 only publish progress.
					if (i == 0) {
						try {
							// The local file is opened only after the download is read, so a
							// failure here keeps any earlier copy of terms.txt on disk and just
							// raises terms_fail.
							terms();
						} catch (TimeoutException e) {
							terms_fail = 1;
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
						} catch (IOException e) {
							terms_fail = 1;
							Log.v("CysaRio", "APPTASK 1 IOException");
						}
						loadprogress++;
					} else if (i == 1) {
						try {
							definitions();
						} catch (TimeoutException e) {
							definitions_fail = 1;
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
						} catch (IOException e) {
							definitions_fail = 1;
							Log.v("CysaRio", "APPTASK 1 IOException");
						}
						loadprogress++;
					} else if (i == 2) {
						try {
							labs();
						} catch (TimeoutException e) {
							e.printStackTrace();
							labs_fail = 1;
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
						} catch (IOException e) {
							e.printStackTrace();
							labs_fail = 1;
							Log.v("CysaRio", "APPTASK 1 IOException");
						}
						loadprogress++;
					} else if (i == 3) {
						try {
							lab_values();
						} catch (TimeoutException e) {
							e.printStackTrace();
							lab_value_fail = 1;
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
						} catch (IOException e) {
							e.printStackTrace();
							lab_value_fail = 1;
							Log.v("CysaRio", "APPTASK 1 IOException");
						}
						loadprogress++;
					} else if (i == 4) {
						try {
							medfacts_title();
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
							medfacts_titles_fail = 1;
						} catch (IOException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 IOException");
							medfacts_titles_fail = 1;
						}
						loadprogress++;
					} else if (i == 5) {
						try {
							medfacts_facts();
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeOutException");
							medfacts_facts_fail = 1;
						} catch (IOException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 IOException");
							medfacts_facts_fail = 1;
						}
						loadprogress++;
					} else if (i == 6) {
						try {
							prefix_term();
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeOutException");
							prefix_term_fail = 1;
						} catch (IOException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 IOException");
							prefix_term_fail = 1;
						}
						loadprogress++;
					} else if (i == 7) {
						try {
							prefix_def();
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeOutException");
							prefix_def_fail = 1;
						} catch (IOException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 IOException");
							prefix_def_fail = 1;
						}
						loadprogress++;
					} else if (i == 8) {
						try {
							suffix_term();
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeOutException");
							suffix_term_fail = 1;
						} catch (IOException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 IOException");
							suffix_term_fail = 1;
						}
						loadprogress++;
					} else if (i == 9) {
						try {
							suffix_def();
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeOutException");
							suffix_def_fail = 1;
						} catch (IOException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 IOException");
							suffix_def_fail = 1;
						}
						loadprogress++;
					} else if (i == 10) {
						try {
							calc_question();
						} catch (IOException e) {
							Log.v("CysaRio", "APPTASK 1 IOException");
							calc_question_fail = 1;
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
							calc_question_fail = 1;
						}
						loadprogress++;
					} else if (i == 11) {
						try {
							// calc_answer fetches two files, and a failure in either one marks the
							// whole step through calc_answer_fail.
							calc_answer();
						} catch (IOException e) {
							Log.v("CysaRio", "APPTASK 1 IOException");
							calc_answer_fail = 1;
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
							calc_answer_fail = 1;
						}
						loadprogress++;
					} else if (i == 12) {
						try {
							gloss_def();
						} catch (IOException e) {
							Log.v("CysaRio", "APPTASK 1 IOException");
							gloss_def_fail = 1;
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
							gloss_def_fail = 1;
						}
						loadprogress++;
					} else if (i == 13) {
						try {
							gloss_term();
						} catch (IOException e) {
							Log.v("CysaRio", "APPTASK 1 IOException");
							gloss_term_fail = 1;
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
							gloss_term_fail = 1;
						}
						loadprogress++;
					} else if (i == 14) {
						try {
							// check_updates shares its flag with task 2's sound1 failures, so a
							// failure here also blocks task 2's follow-up in onPostExecute.
							check_updates();
						} catch (IOException e) {
							Log.v("CysaRio", "APPTASK 1 IOException");
							check_updates_fail = 1;
						} catch (TimeoutException e) {
							e.printStackTrace();
							Log.v("CysaRio", "APPTASK 1 TimeoutException");
							check_updates_fail = 1;
						}
						loadprogress++;
					}

					// Progress is published after the step's flag is set, so the UI callback can
					// already see this step's outcome.
					publishProgress(new Integer(APPTASK_1), activity, i);
				}

				// After the loop i equals count, so this last call reports the completed total,
				// for example 15 for a full run.
				publishProgress(new Integer(APPTASK_1), activity, i);
				// 10 only marks success as non-null; onPostExecute checks for null, not for this
				// value.
				AppTask2.Payload.result = 10;
				break;

			case (APPTASK_2):
				
				// Task 2 restarts loadprogress but does not advance it anywhere in this branch.
				loadprogress = 0;
				
				downloadstream activity2 = (downloadstream) output.data[0];
				int count2 = (Integer) output.data[1];
				int i2 = 0;

				if (count2 < 0)
					throw new AppException("Invalid input");

				// Steps run from 12 up to count2 - 1, each calling sound1 once. count2 of 14 gives
				// two downloads reported as 12 and 13, then 14 after the loop. A count2 of 12 or
				// less downloads nothing yet still reports success.
				for (i2 = 12; i2 < count2; i2++) {

					

					try {
						// Each pass fetches the same archive into the same file, so later passes
						// overwrite the earlier one.
						sound1();
					} catch (IOException e) {
						Log.v("CysaRio", "APPTASK 2 IOException");
						// Failures reuse check_updates_fail, which onPostExecute reads to decide
						// whether to call test and SaveAndRead.
						check_updates_fail = 1;

					} catch (TimeoutException e) {
						e.printStackTrace();
						Log.v("CysaRio", "APPTASK 2 TimeoutException");
						check_updates_fail = 1;

					}
					
			
					publishProgress(new Integer(APPTASK_2), activity2, i2);
				}

				publishProgress(new Integer(APPTASK_2), activity2, i2);
				AppTask2.Payload.result = 10;
				break;
			} // End Swtich statement

		}

		catch (AppException ape) {
			// The exception is kept on the instance for the status message, while the static
			// result is set to null to signal failure.
			output.exception = ape;
			AppTask2.Payload.result = null;
		}
		return output;
	} // End doInBackground

	protected static int progress = 0;
	protected static int progress2 = 0;
	/**
	 * One flag per download step. Each starts at 0 and is set to 1 by the catch blocks in
	 * doInBackground. This class never clears them, so a failure stays recorded for later runs in
	 * the same process.
	 */
	public static int terms_fail = 0;
	public static int definitions_fail = 0;
	public static int medfacts_titles_fail = 0;
	public static int medfacts_facts_fail = 0;
	public static int labs_fail = 0;
	public static int lab_value_fail = 0;
	public static int suffix_def_fail = 0;
	public static int suffix_term_fail = 0;
	public static int prefix_def_fail = 0;
	public static int prefix_term_fail = 0;
	public static int calc_question_fail = 0;
	public static int calc_answer_fail = 0;
	public static int gloss_term_fail = 0;
	public static int gloss_def_fail = 0;
	public static int check_updates_fail = 0;
	/**
	 * Public static count of attempted task 1 downloads in the current run, running from 0 to 15
	 * for a full run.
	 */
	public static int loadprogress = 0;
	public static int plscancel = 0;
	/**
	 * Timeouts in milliseconds, 20 seconds each, applied to every text download. A connect or read
	 * that runs longer throws SocketTimeoutException, an IOException, which the caller turns into
	 * the step's fail flag.
	 */
	int connectimeout = 20000;
	int readtimeout = 20000;
	// Downloads are read as ISO-8859-1, one char per byte, so the (byte) casts below save each
	// file exactly as it was sent.
	
	
	
	public void check_updates() throws TimeoutException, IOException {
		// Reads the whole remote file into memory, then saves it to a fixed absolute path,
		// replacing any earlier copy.
		File file = new File("/data/data/com.cysario.fyi/checkupdates.txt");
					
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/checkupdates-1.8.1.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		// getInputStream is where the connection is actually made, so network errors surface here,
		// before the local file is touched.
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		// The first line is read and dropped; the rest is saved byte by byte.
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			// For a non-empty download the loop runs twice. The first pass drains everything after
			// the first line; the second sees readLine return null and writes the same buffer
			// again. An empty download writes an empty file in a single pass.
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();

			
	}

	
	/**
	 * Same two-pass read and write as check_updates, saving definitions.txt; a failure before the
	 * write keeps the previous file.
	 */
	public void definitions() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/definitions.txt");
					
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/definitions.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();

			
	}
	
	
	/**
	 * Same pattern for terms.txt. It is step 0 of task 1, so its failure is the first flag that
	 * can be raised.
	 */
	public void terms() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/terms.txt");
					
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/terms.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();

			
	}

	
	/**
	 * Same pattern for medfacts_title.txt, whose outcome is recorded in medfacts_titles_fail.
	 */
	public void medfacts_title() throws TimeoutException, IOException	{
		File file = new File("/data/data/com.cysario.fyi/medfacts_title.txt");
					
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/medfacts_title.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();

			
	}

	/**
	 * Same pattern for medfacts_facts.txt, whose outcome is recorded in medfacts_facts_fail.
	 */
	public void medfacts_facts() throws TimeoutException, IOException	{
		File file = new File("/data/data/com.cysario.fyi/medfacts_facts.txt");
					
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/medfacts_facts.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();

			
	}

	
	/**
	 * Called as labs, but saves to lab_type.txt; a failure raises labs_fail.
	 */
	public void labs() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/lab_type.txt");

		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/lab_type.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();

	}

	/**
	 * Called as lab_values, saves to lab_value.txt, and a failure raises lab_value_fail.
	 */
	public void lab_values() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/lab_value.txt");

		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/lab_value.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();

	}

	/**
	 * Same pattern for suffix_term.txt; the buffer starts at 8192 bytes and grows as needed.
	 */
	public void suffix_term() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/suffix_term.txt");

		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/suffix_term.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();
	}

	/**
	 * Same pattern for suffix_def.txt, with its own buffer, so nothing carries over from the
	 * suffix_term step.
	 */
	public void suffix_def() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/suffix_def.txt");

		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/suffix_def.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();
	}

	/**
	 * Same pattern for prefix_term.txt, using the shared connect and read timeouts.
	 */
	public void prefix_term() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/prefix_term.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/prefix_term.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();
	}

	/**
	 * Same pattern for prefix_def.txt, using the shared connect and read timeouts.
	 */
	public void prefix_def() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/prefix_def.txt");
		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/prefix_def.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();
	}

	/**
	 * Same pattern for calc_question.txt, recorded in calc_question_fail.
	 */
	public void calc_question() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/calc_question.txt");

		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/calc_question.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();
	}

	/**
	 * Fetches two remote files and saves them under different local names: calc_answer2 becomes
	 * calc_answer.txt, and calc_solution2 becomes calc_solution.txt.
	 */
	public void calc_answer() throws TimeoutException, IOException {
		File file2 = new File("/data/data/com.cysario.fyi/calc_solution.txt");
		File file = new File("/data/data/com.cysario.fyi/calc_answer.txt");

		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		ByteArrayBuffer baf2 = new ByteArrayBuffer(8192);

		URL myURL = new URL("https://files.example/cysario/files/calc_answer2.txt");
		URL myURL2 = new URL("https://files.example/cysario/files/calc_solution2.txt");

		URLConnection ucon = myURL.openConnection();
		URLConnection ucon2 = myURL2.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		ucon2.setConnectTimeout(connectimeout);
		ucon2.setReadTimeout(readtimeout);
		// Both streams are opened before either is read, so if the second source can't be reached
		// nothing is written and the whole step fails.
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		InputStream is2 = ucon2.getInputStream();
		BufferedReader r2 = new BufferedReader(new InputStreamReader(is2, "ISO-8859-1"));

		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();

		String str2;
		do {
			str2 = r2.readLine();

			if (str2 != null) {
				int current2;
				while ((current2 = r2.read()) != -1) {
					baf2.append((byte) current2);
				}
			}
			// The second file goes through the same two-pass loop with its own buffer, so the two
			// outputs never mix.
			FileOutputStream fos2 = new FileOutputStream(file2);
			fos2.write(baf2.toByteArray());
			fos2.close();
			Log.v("Cysario ", "Saving File2");
		} while (str2 != null);
		r2.close();
	}

	/**
	 * Same pattern for gloss_def.txt, recorded in gloss_def_fail.
	 */
	public void gloss_def() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/gloss_def.txt");

		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/gloss_def.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);
				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();
	}

	/**
	 * Called as gloss_term, but saves to gloss_terms.txt; a failure raises gloss_term_fail.
	 */
	public void gloss_term() throws TimeoutException, IOException {
		File file = new File("/data/data/com.cysario.fyi/gloss_terms.txt");

		ByteArrayBuffer baf = new ByteArrayBuffer(8192);
		URL myURL = new URL("https://files.example/cysario/files/gloss_terms.txt");
		URLConnection ucon = myURL.openConnection();
		ucon.setConnectTimeout(connectimeout);
		ucon.setReadTimeout(readtimeout);
		InputStream is = ucon.getInputStream();
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
		String str;
		do {
			str = r.readLine();
			if (str != null) {
				int current;
				while ((current = r.read()) != -1) {
					baf.append((byte) current);

				}
			}
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.v("Cysario ", "Saving File");
		} while (str != null);
		r.close();



	}

	/**
	 * Fetches a zip archive byte for byte, with no charset and no line dropped, and writes it
	 * under a folder on external storage.
	 */
	public void sound1() throws TimeoutException, IOException {
		URL url = new URL(
				"https://files.example/cysario/files/sounds/lungs/test.zip");
		File fileDir = new File("/sdcard/cysario/");
		fileDir.mkdirs();
		File file = new File(fileDir, "test2.zip");

		// No timeouts are set on this connection, so it runs with the connection's default
		// timeouts rather than the 20-second fields.
		URLConnection ucon = url.openConnection();
		InputStream is = ucon.getInputStream();

		BufferedInputStream bis = new BufferedInputStream(is);
		// The buffer starts at 50 bytes and grows as bytes are appended, so the whole archive is
		// held in memory before the file is written.
		ByteArrayBuffer baf = new ByteArrayBuffer(50);
		int current = 0;
		while ((current = bis.read()) != -1) {
			baf.append((byte) current);
		}
		
		// The file is created only after the full download, so a failed read leaves any earlier
		// test2.zip in place.
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(baf.toByteArray());
		fos.close();
		bis.close();

	}





}
