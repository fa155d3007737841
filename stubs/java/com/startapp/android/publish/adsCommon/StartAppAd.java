// Stand-in for the StartApp ad SDK, which is not served by any package registry here. It shows
// no ads and reaches no ad server: it only lets the app's own calls run.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    /** Shows no exit ad; the caller goes on with its own back handling. */
    public static void onBackPressed(Context context) {
    }
}
