/*
 * Callbacks from DownloadFile: progress percentages during the download, then either the saved
 * file or a failure message.
 */
package com.cysario.fyi;

import java.io.File;

public interface DownloadListener {

    void onProgressUpdate(int percent);

    void onDownloadComplete(File file);

    void onDownloadFailure(String msg);
}
