package com.ixvivio.hdvideo.convrt;

/**
 * State shared by the app's screens for one run.
 */
public class CC {

    /**
     * True when the app starts; the first My Videos screen clears it when it asks for an ad.
     */
    public static boolean showBannerAd = true;
}
