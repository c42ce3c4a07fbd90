/*
 * Starts Splash the way the launcher would and checks where each of its actions leads. The two
 * buttons open MainActivity and MyVideosActivity, back finishes and opens MoreApps, and creation
 * logs a registration.
 */
package com.ixvivio.hdvideo.convrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.video.music.app.photo.video.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts the activity that the launcher intent names. */
    private Splash launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher activity is anything but Splash.
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, launcher).setup().get();
    }

    private String nextStarted(Splash splash) {
        // Needs an intent naming its component; an implicit one would give a null component here.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensSplashWithButtonsAndRegisters() {
        Splash splash = launch();
        // isShown requires the view and all its parents to be visible, not just present in the
        // layout.
        assertTrue(splash.findViewById(R.id.btnStart).isShown());
        assertTrue(splash.findViewById(R.id.btnMyfile).isShown());
        // Only the first log line under the MyCustomGCM tag is checked, with the exact code and
        // name passed.
        assertEquals("register vmaPhVM Photo Video Maker (VMA)", ShadowLog.getLogsForTag("MyCustomGCM").get(0).msg);
    }

    @Test
    public void startOpensMainActivity() {
        Splash splash = launch();
        splash.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void myFilesOpensMyVideos() {
        Splash splash = launch();
        splash.findViewById(R.id.btnMyfile).performClick();
        assertEquals(MyVideosActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void backFinishesAndOpensMoreApps() {
        Splash splash = launch();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        assertEquals(MoreApps.class.getName(), nextStarted(splash));
    }
}
