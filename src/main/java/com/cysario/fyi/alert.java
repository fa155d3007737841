/*
 * Shows modal alert dialogs with a single Okay button on a given activity. None of them can be
 * closed by a back press or an outside tap. Pressing Okay writes a true "accepted" flag into a
 * private SharedPreferences file: showAlert uses the file "alert" with the key ALERT, while
 * showBurnAlert and showAlert2 share the file "alert2" and the key ALERT2. None of these methods
 * reads its flag back before showing its dialog.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class alert {

    public static final String PREFERENCES_ALERT = "alert";
    public static final String PREFERENCES_ALERT2 = "alert2";
    public static final String ALERT = "alert.accepted";
    public static final String ALERT2 = "alert2.accepted";

    static void showAlert(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Ooops!");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // commit() writes synchronously and returns only after the value is stored.
                nagPrefs.edit().putBoolean(ALERT, true).commit();
            }
        });
        builder.setMessage("Check your values, something is not entered correctly!");
        builder.create().show();
    }

    static void showBurnAlert(final Activity a) {
        // Same file and key as showAlert2, so accepting either dialog sets one shared flag.
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT2, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Reminder!");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT2, true).commit();
            }
        });
        builder.setMessage("If you change between adult and child, press the Calculate button to re-calculate");
        builder.create().show();
    }
    static void showAlert2(final Activity a) {
        // Accepting this dialog also sets the flag that showBurnAlert writes, because they share a
        // file and a key.
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT2, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Before you continue..");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT2, true).commit();
            }
        });
        builder.setMessage("Please set the dosage to Units before continuing.");
        builder.create().show();
    }
}
