// Stand-in for the ad service: it shows no ad and only logs each request.
package com.ixvivio.hdvideo.convrt;

import android.content.Context;
import android.util.Log;

public class BannerAndFullAD {

    public static void loadInterstitialAd(Context context) {
        Log.i("BannerAndFullAD", "interstitial ad requested");
    }
}
