/*
 * Tests MyVideosActivity against the real folder it lists. emptyFolder reaches the class's folder
 * path by reflection, clears it and fills it with empty files, and open then builds a fresh
 * activity that reads it. Rows are found after LaidOut lays the list out, and clicks are checked
 * through the toasts, intents and log lines they leave.
 */
package com.ixvivio.hdvideo.convrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.video.music.app.photo.video.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MyVideosActivityTest {

    /** The folder that MyVideosActivity lists, fixed when the class first loaded; emptied here. */
    private File emptyFolder(String... names) throws Exception {
        // getDeclaredField with setAccessible reaches the field whatever its access; get(null)
        // works because it is static.
        Field field = MyVideosActivity.class.getDeclaredField("videoFolderPath");
        field.setAccessible(true);
        File folder = new File((String) field.get(null));
        File[] old = folder.listFiles();
        // listFiles gives null when the folder is absent, which the loop's guard treats as nothing
        // to clear.
        for (int i = 0; old != null && i < old.length; i++)
            old[i].delete();
        // Made again after clearing, since an earlier test may have deleted the folder itself.
        folder.mkdirs();
        for (String name : names)
            new File(folder, name).createNewFile();
        return folder;
    }

    private MyVideosActivity open() {
        return Robolectric.buildActivity(MyVideosActivity.class).setup().get();
    }

    private View row(MyVideosActivity activity, int position, int viewId) {
        return LaidOut.list(activity, R.id.foldersVideoRecyclerView).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The file's Uri as the adapter builds it. */
    private Uri fileUri(String fileName) {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoToVideoMaker/" + fileName));
    }

    @Test
    public void listsEachFileOfTheFolder() throws Exception {
        emptyFolder("a.mp4", "b.mp4");
        RecyclerView list = LaidOut.list(open(), R.id.foldersVideoRecyclerView);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.video_name)).getText().toString());
        // Compared as a set because listFiles promises no order.
        assertEquals(Set.of("a.mp4", "b.mp4"), names);

        emptyFolder();
        // A fresh activity on the emptied folder must show no rows.
        assertEquals(0, LaidOut.list(open(), R.id.foldersVideoRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void missingFolderToastsAndFinishes() throws Exception {
        // emptyFolder clears the folder first, which File.delete needs before it will remove a
        // directory.
        emptyFolder().delete();
        // isFinishing shows that finish was called during setup.
        assertTrue(open().isFinishing());
        assertEquals("File Not Exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnNameToastsAndPlaysTheFile() throws Exception {
        emptyFolder("clip.mp4");
        MyVideosActivity activity = open();
        // Clicking the name view of row 0 must both toast the file's name and start a player
        // intent for it.
        row(activity, 0, R.id.video_name).performClick();
        assertEquals("clip.mp4", ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertEquals(fileUri("clip.mp4"), view.getData());
    }

    @Test
    public void tapOnShareOffersTheFile() throws Exception {
        emptyFolder("clip.mp4");
        MyVideosActivity activity = open();
        row(activity, 0, R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(fileUri("clip.mp4"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Title", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void onlyTheFirstMyVideosOfARunAsksForAnAd() throws Exception {
        CC.showBannerAd = true; // as when the app starts
        emptyFolder();
        open();
        open();
        // Two opens in one run yield one logged ad request: the first clears CC.showBannerAd, so
        // the second skips the call.
        assertEquals(1, ShadowLog.getLogsForTag("BannerAndFullAD").size());
    }
}
