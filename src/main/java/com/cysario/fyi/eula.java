/*
 * Shows one-time notice and agreement dialogs on top of a given Activity, each tied to its own
 * SharedPreferences file and boolean key. Every method follows the same path: it opens its
 * preferences file, builds an AlertDialog with a message and buttons, and shows it. The positive
 * button writes true under the matching key. None of the methods reads that flag back, so deciding
 * whether a dialog should appear again is left to the caller. The license dialog alone offers a
 * refusal, which closes the calling Activity instead of recording anything.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Static helpers that all need a live Activity, because the dialog is attached to it and showAlert
 * may finish it.
 */
class eula {
    /**
     * Constants come in pairs: a preferences file name and the boolean key stored inside that
     * file, so each dialog's flag lives in a separate file holding a single entry.
     */
    public static final String PREFERENCES_EULA = "eulaA_alert";
    public static final String ALERT_EULA = "eula_alertA.accepted";
    /**
     * Pair 2 backs showInjection, 3 showPregnancyWheel, 7 showStreamer, 8 showSkills, 9 mmse, 10
     * dontcrush_list and 11 nclex. Renaming a string here means a previously saved acceptance is
     * no longer found under the new file or key.
     */
    public static final String PREFERENCES_EULA2 = "eula_alert2";
    public static final String ALERT_EULA2 = "eula_alert2.accepted";
    public static final String PREFERENCES_EULA3 = "eula_alert3";
    public static final String ALERT_EULA3 = "eula_alert3.accepted";
    public static final String PREFERENCES_EULA4 = "eula_alert4";
    public static final String ALERT_EULA4 = "eula_alert4.accepted";
    public static final String PREFERENCES_EULA5 = "eula_alert5";
    public static final String ALERT_EULA5 = "eula_alert5.accepted";
    public static final String PREFERENCES_EULA6 = "eula_alert6";
    public static final String ALERT_EULA6 = "eula_alert6.accepted";
    public static final String PREFERENCES_EULA7 = "eula_alert7";
    public static final String ALERT_EULA7 = "eula_alert7.accepted";
    public static final String PREFERENCES_EULA8 = "eula_alert8";
    public static final String ALERT_EULA8 = "eula_alert8.accepted";
    public static final String PREFERENCES_EULA9 = "eula_alert9";
    public static final String ALERT_EULA9 = "eula_alert9.accepted";
    public static final String PREFERENCES_EULA10 = "eula_alert10";
    public static final String ALERT_EULA10 = "eula_alert10.accepted";
    public static final String PREFERENCES_EULA11 = "eula_alert11";
    public static final String ALERT_EULA11 = "eula_alert11.accepted";

/**
 * Returns as soon as the dialog is shown, so the caller keeps running before the user has chosen
 * either button.
 */
static void showAlert(final Activity context) {
    final SharedPreferences preferencesEula;
    // Mode 0 is Context.MODE_PRIVATE, so the file is visible to this app alone.
    preferencesEula = context.getSharedPreferences(PREFERENCES_EULA, 0);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("End User License Agreement");
    // Not cancelable: Back and touches outside the dialog are ignored, forcing a choice between
    // agreeing and disagreeing.
    builder.setCancelable(false);
        builder.setPositiveButton("I Agree", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            // commit() writes synchronously on the UI thread and its success result is discarded;
            // nothing in this class sets the flag back to false.
            preferencesEula.edit().putBoolean(ALERT_EULA, true).commit();
        }
    });
    builder.setNegativeButton("I Disagree", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            // Disagreeing finishes the Activity without writing any flag, so the agreement still
            // reads as unaccepted the next time it is checked.
            context.finish();
        }
    });
    // The text comes from a string resource rather than a literal, unlike the other dialogs here.
    builder.setMessage(R.string.eula);
    builder.create().show();
}

/**
 * Cancelable, so dismissing with Back or an outside tap closes the dialog without setting
 * ALERT_EULA2; pressing Okay is what records it.
 */
static void showInjection(final Activity context) {
    final SharedPreferences preferencesEula2;
    preferencesEula2 = context.getSharedPreferences(PREFERENCES_EULA2, 0);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("!READ FIRST!");
    builder.setCancelable(true);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesEula2.edit().putBoolean(ALERT_EULA2, true).commit();
        }
    });
    builder.setMessage("If you're unsure on how to give an IM injection, please refer to a nurse or instructor on how to do the procedure. By clicking Okay, you understand that the creators of this application can not be held responsible for any harm done to people while using this application.");
    builder.create().show();
}

/**
 * Same pattern as showInjection, recording into file 3 under key 3 when Okay is pressed; a cancel
 * leaves the flag unset.
 */
static void showPregnancyWheel(final Activity context) {
    final SharedPreferences preferencesEula3;
    preferencesEula3 = context.getSharedPreferences(PREFERENCES_EULA3, 0);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("!READ FIRST!");
    builder.setCancelable(true);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesEula3.edit().putBoolean(ALERT_EULA3, true).commit();
        }
    });
    builder.setMessage("By clicking Okay, you agree that this calculator is an educational tool to GUESS the estimated delivery date and the gestational age of a developing baby.");
    builder.create().show();
}

/**
 * Uses pair 7, not pair 4, so the numbering of the constants does not follow the order of the
 * methods.
 */
static void showStreamer(final Activity context) {
    final SharedPreferences preferencesEula7;
    preferencesEula7 = context.getSharedPreferences(PREFERENCES_EULA7, 0);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("Info");
    builder.setCancelable(true);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesEula7.edit().putBoolean(ALERT_EULA7, true).commit();
        }
    });
    builder.setMessage("To get the best sound quality, please plug in head phones, ear phones, or speakers to listen to the sounds. It's hard for the phone to pick up all the little details.");
    builder.create().show();
}

/**
 * Unlike showStreamer it cannot be dismissed except through I Agree, and that button records pair
 * 8 every time it is pressed.
 */
static void showSkills(final Activity context) {
    final SharedPreferences preferencesEula8;
    preferencesEula8 = context.getSharedPreferences(PREFERENCES_EULA8, 0);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("Info");
    builder.setCancelable(false);
        builder.setPositiveButton("I Agree", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesEula8.edit().putBoolean(ALERT_EULA8, true).commit();
        }
    });
    builder.setMessage("There is no one correct way to perform a skill as long as you do it safely and according to your facility's policies. However, the skills presented do not substitute the teaching methods provided by nursing institutions and textbooks. The YouTube videos are to be used as a visual example of the skill. The content of the YouTube videos belong to their respected owners. For more great videos, do a YouTube search: ExampleChannel");
    builder.create().show();
}

/**
 * No title is set, so the dialog shows just the message and the Continue button; because it is not
 * cancelable, Continue is the way out and it sets ALERT_EULA10.
 */
static void dontcrush_list(final Activity context) {
    final SharedPreferences preferencesEula10;
    preferencesEula10 = context.getSharedPreferences(PREFERENCES_EULA10, 0);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setCancelable(false);
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesEula10.edit().putBoolean(ALERT_EULA10, true).commit();
        }
    });
    builder.setMessage("By clicking on 'Continue' you agree that you are aware the list presented may be out of date. If you're unsure about crushing a medication, please check with a pharmacist or a current drug book.");
    builder.create().show();
}

/**
 * Untitled and cancelable; it records into pair 9, while dontcrush_list, declared above it, uses
 * pair 10.
 */
static void mmse(final Activity context) {
    final SharedPreferences preferencesEula9;
    preferencesEula9 = context.getSharedPreferences(PREFERENCES_EULA9, 0);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setCancelable(true);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesEula9.edit().putBoolean(ALERT_EULA9, true).commit();
        }
    });
    builder.setMessage("Folstein MF, Folstein SE, McHugh PR: \u201cMini-mental state: A practical method for grading the cognitive state of patients for the clinician.\u201d J Psychiatr Res 1975;12:189-198.");
    builder.create().show();

}

/**
 * Untitled and cancelable; pressing I Understand stores ALERT_EULA11 in file 11, while Back or an
 * outside tap leaves it unset.
 */
static void nclex(final Activity context) {
    final SharedPreferences preferencesEula11;
    preferencesEula11 = context.getSharedPreferences(PREFERENCES_EULA11, 0);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setCancelable(true);
        builder.setPositiveButton("I Understand", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesEula11.edit().putBoolean(ALERT_EULA11, true).commit();
        }
    });
    builder.setMessage("Disclaimer:\n\nThe creators of Mini Nurse do not claim ownership of the questions being presented. They belong to their respected owners. Push your Menu button to view more information on where the questions were gathered from.\n\nGetting the questions right does not gaurantee a passing score on board exams and this application should not replace other study material.");
    builder.create().show();

}
}
