/*
 * Shows modal explanatory and warning dialogs on a given activity, each with one Okay button, none
 * closable by a back press or an outside tap. showAlert records acceptance under ALERT6 in the
 * file "alert6". All eight methods after it except showAlert_dontcrush record the same ALERT7 key
 * in the file "alert7", so accepting any of them sets a single shared flag that cannot tell which
 * dialog was accepted. showAlert_dontcrush records nothing. Five calculation-help dialogs take
 * their text from string resources, and the rest use inline text. No method reads its flag before
 * showing.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class alert6 {

    public static final String PREFERENCES_ALERT6 = "alert6";
    public static final String ALERT6 = "alert6.accepted";

    /**
     * Pressing Okay writes ALERT6 as true; the flag is only written here and never read.
     */
    static void showAlert(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT6, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Oops!");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT6, true).commit();
            }
        });
        builder.setMessage("Units can only be used with units!");
        builder.create().show();
    }

    /**
     * Shared by every dialog below except showAlert_dontcrush, so one true value here covers all
     * of them.
     */
    public static final String PREFERENCES_ALERT7 = "alert7";
    public static final String ALERT7 = "alert7.accepted";

    /**
     * Calculation help whose text lives in the iv_volume string resource, so the wording is
     * changed in resources rather than here.
     */
    static void showAlert_iv_volume(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT7, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("How to Calculate");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT7, true).commit();
            }
        });
        // The int overload of setMessage resolves a string resource id and does not print a
        // number.
        builder.setMessage(R.string.iv_volume);
        builder.create().show();
    }
    /**
     * Shows the iv_rate string resource and writes the same ALERT7 flag as the other help dialogs.
     */
    static void showAlert_iv_drip(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT7, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("How to Calculate");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT7, true).commit();
            }
        });
        builder.setMessage(R.string.iv_rate);
        builder.create().show();
    }
    /**
     * Shows the iv_duration string resource; acceptance sets the shared ALERT7 flag.
     */
    static void showAlert_iv_duration(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT7, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("How to Calculate");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT7, true).commit();
            }
        });
        builder.setMessage(R.string.iv_duration);
        builder.create().show();
    }
    /**
     * Shows the iv_flow string resource; acceptance sets the shared ALERT7 flag.
     */
    static void showAlert_iv_flow(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT7, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("How to Calculate");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT7, true).commit();
            }
        });
        builder.setMessage(R.string.iv_flow);
        builder.create().show();
    }
    /**
     * Shows the iv_mcg string resource; acceptance sets the shared ALERT7 flag.
     */
    static void showAlert_iv_mcg(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT7, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("How to Calculate");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT7, true).commit();
            }
        });
        builder.setMessage(R.string.iv_mcg);
        builder.create().show();
    }

    /**
     * Inline-text notice under the title "Reminder"; acceptance writes the same ALERT7 flag as the
     * calculation help, so the two cannot be told apart.
     */
    static void showAlert_terms(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT7, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Reminder");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT7, true).commit();
            }
        });
        // The concatenated literals form one message; the trailing spaces inside the pieces keep
        // the words apart.
        builder.setMessage("Please keep in mind that not all facilities use the same abbreviations. " +
                "Always double check with your facility what " +
                "they are because you don't want to chart something that has no meaning.");
        builder.create().show();
    }
    /**
     * Inline-text notice about lab values; it also sets the shared ALERT7 flag.
     */
    static void showAlert_labvalues(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT7, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Lab Values");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT7, true).commit();
            }
        });
        builder.setMessage("Please keep in mind that lab values are not the same for each facility and person. " +
                "Many factors (age, gender, etc) determine the 'normal' range for lab values.");
        builder.create().show();
    }
    /**
     * Inline-text notice under the title "Medical Facts"; it also sets the shared ALERT7 flag.
     */
    static void showAlert_medfacts(final Activity a) {
        final SharedPreferences nagPrefs = a.getSharedPreferences(PREFERENCES_ALERT7, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("Medical Facts");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nagPrefs.edit().putBoolean(ALERT7, true).commit();
            }
        });
        builder.setMessage("These are facts gathered from various medical sites and submissions from users. " +
                "Please keep in mind that all the facts are for entertainment purposes, and may not be 100% true. " +
                "Enjoy!");
        builder.create().show();
    }

    /**
     * Uses no preferences file and no title, so nothing records that this dialog was seen.
     */
    static void showAlert_dontcrush(final Activity a) {
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            // An empty body still closes the dialog, because AlertDialog buttons dismiss it after
            // calling their listener.
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setMessage("The Do Not Crush List came from a handout provided by PharMerica.");
        builder.create().show();
    }
}
