/*
 * Shows calculation help dialogs whose text comes from string resources, all built the same way
 * and all sharing a single SharedPreferences file and key. Pressing the positive button of any of
 * them writes true under ALERT3, so the stored flag cannot tell which tip was read, only that at
 * least one was acknowledged. None of the methods reads the flag before showing its dialog.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class tips{
    /**
     * One file and one key serve all six methods, unlike the per-dialog pairs used for the license
     * notices.
     */
    public static final String PREFERENCES_ALERT3 = "alert3";
    public static final String ALERT3 = "alert3.accepted";

/**
 * Not cancelable, so Back and outside taps do nothing; the way out is Okay, which sets the shared
 * flag.
 */
static void showIVRateTip(final Activity context) {
    final SharedPreferences preferencesAlert3;
    // Context.MODE_PRIVATE keeps the file to this app; a fresh editor is obtained on each click
    // rather than held.
    preferencesAlert3 = context.getSharedPreferences(PREFERENCES_ALERT3, Context.MODE_PRIVATE);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("How To Calculate:");
    builder.setCancelable(false);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            // commit() blocks the UI thread until written and its boolean result is ignored;
            // writing true when it is already true leaves the stored value unchanged.
            preferencesAlert3.edit().putBoolean(ALERT3, true).commit();
        }
    });
    builder.setMessage(R.string.iv_rate);
    builder.create().show();
}

/**
 * Identical to showIVRateTip apart from the message resource, so acknowledging this tip also marks
 * the IV rate tip as seen, and the reverse.
 */
static void showDosingTip(final Activity context) {
    final SharedPreferences preferencesAlert3;
    preferencesAlert3 = context.getSharedPreferences(PREFERENCES_ALERT3, Context.MODE_PRIVATE);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("How To Calculate:");
    builder.setCancelable(false);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesAlert3.edit().putBoolean(ALERT3, true).commit();
        }
    });
    builder.setMessage(R.string.dosing);
    builder.create().show();
}

/**
 * A change to the shared file or key has to be made in all six methods together, or they will stop
 * sharing one flag.
 */
static void showDosageTip(final Activity context) {
    final SharedPreferences preferencesAlert3;
    preferencesAlert3 = context.getSharedPreferences(PREFERENCES_ALERT3, Context.MODE_PRIVATE);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("How To Calculate:");
    builder.setCancelable(false);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesAlert3.edit().putBoolean(ALERT3, true).commit();
        }
    });
    builder.setMessage(R.string.dosage_tip);
    builder.create().show();
}

static void showBurnTip(final Activity context) {
    final SharedPreferences preferencesAlert3;
    preferencesAlert3 = context.getSharedPreferences(PREFERENCES_ALERT3, Context.MODE_PRIVATE);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("How To Calculate:");
    builder.setCancelable(false);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesAlert3.edit().putBoolean(ALERT3, true).commit();
        }
    });
    builder.setMessage(R.string.burn_tip);
    builder.create().show();
}

static void showPW(final Activity context) {
    final SharedPreferences preferencesAlert3;
    preferencesAlert3 = context.getSharedPreferences(PREFERENCES_ALERT3, Context.MODE_PRIVATE);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("How To Calculate:");
    builder.setCancelable(false);
    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesAlert3.edit().putBoolean(ALERT3, true).commit();
        }
    });
    builder.setMessage(R.string.pw_tip);
    builder.create().show();
}

/**
 * An empty title and a Back button replace the usual ones, but Back is still the positive button,
 * so closing this text also writes the shared flag.
 */
static void showLungLite(final Activity context) {
    final SharedPreferences preferencesAlert3;
    preferencesAlert3 = context.getSharedPreferences(PREFERENCES_ALERT3, Context.MODE_PRIVATE);
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("");
    builder.setCancelable(false);
    builder.setPositiveButton("Back", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            preferencesAlert3.edit().putBoolean(ALERT3, true).commit();
        }
    });
    builder.setMessage(R.string.lung_lite);
    // Shown asynchronously; the method returns before the user taps Back.
    builder.create().show();
    }
}
