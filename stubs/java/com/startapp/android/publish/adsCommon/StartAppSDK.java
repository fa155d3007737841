// Stand-in for the StartApp ad SDK, which is not served by any package registry here. It shows
// no ads and reaches no ad server: it only lets the app's own calls run.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {

    /** Does nothing: no ad network is set up. */
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
