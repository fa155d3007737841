/*
 * Downloads one URL on a background thread into a file under the lite folder on external storage.
 * It reports progress as a percentage, then success or failure to a DownloadListener.
 * doInBackground records the target in saveTo and any failure text in msg. onPostExecute runs on
 * the main thread afterwards and reads those fields to pick which callback to fire.
 */
package com.cysario.fyi;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads a file from a URL
 *
 */
public class DownloadFile extends AsyncTask<String, Integer, Boolean> {

    /**
     * May be null; every callback checks for that.
     */
    private final DownloadListener listener;
    private String msg;
    private File saveTo;

    public DownloadFile(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        boolean flag = false;

        // Expects params[0] to be the URL and params[1] the file name; any further params are
        // ignored.
        if (params == null || params.length < 2) {
            msg = "Incomplete parameters";
            return flag;
        }

        String url_string = params[0];
        String fileName = params[1];

        File root = Environment.getExternalStorageDirectory();
        // saveTo is set before any network work, so it names the target even when the download
        // fails.
        saveTo = new File(root.getAbsolutePath() + "/lite", fileName);

        String mydownloadsdir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lite";

                File f = new File(mydownloadsdir);
                // The mkdirs result is not checked. If the folder cannot be made, opening the
                // output stream throws and the task reports a failure.
                if (!f.exists())
                    f.mkdirs();

        try {
            URL url = new URL(url_string);
            Log.d("MN", "opening connection");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Waits at most 5 seconds to connect and 10 seconds per read before throwing an
            // IOException.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.connect();

            connection.connect();
            Log.d("MN", "The response code is: " + connection.getResponseCode());

            /*
             * Determine the size of the file to download. This will be used to
             * calculate the percentage of the file downloaded at any given time.
             */
            int fileLength = connection.getContentLength();

            // download the file
            try (InputStream input = new BufferedInputStream(connection.getInputStream());
                 OutputStream output = new FileOutputStream(saveTo)) {

                byte data[] = new byte[1024];
                // total is a long, so total * 100 cannot overflow for large files.
                long total = 0;
                int count = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress, only when the size is known
                    if (fileLength > 0) {
                        // Example: 256000 of 1024000 bytes read gives 25. publishProgress runs
                        // once per chunk, so the same percentage is often sent many times.
                        int percentage = (int) (total * 100 / fileLength);
                        publishProgress(percentage);
                    }
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            }

            flag = true;
        } catch (MalformedURLException e) {
            msg = "Invalid URL";
        } catch (IOException e) {
            // Every IOException gets this same message, including a failed file write or an HTTP
            // error status that makes getInputStream throw.
            msg = "No internet connection";
        }

        return flag;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            // Only the first value is used, because publishProgress is always called with exactly
            // one.
            listener.onProgressUpdate(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the main thread after doInBackground returns.
        if (!result) {
            if (listener != null) {
                listener.onDownloadFailure(msg);
            }
        } else {
            if (listener != null) {
                listener.onDownloadComplete(saveTo);
            }
        }
    }

}
