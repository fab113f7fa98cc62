// Stand-in for the StartApp ad SDK, which no registry serves: it shows no splash ad.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
