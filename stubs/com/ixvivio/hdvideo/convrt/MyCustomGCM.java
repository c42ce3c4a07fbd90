// Stand-in for the push-message registration service: it registers nowhere and only logs
// the code and name it was given.
package com.ixvivio.hdvideo.convrt;

import android.content.Context;
import android.util.Log;

public class MyCustomGCM {

    public static void register(Context context, String code, String name) {
        Log.i("MyCustomGCM", "register " + code + " " + name);
    }
}
