/*
 * Drives MainActivity on Robolectric: pickImage clicks the add button, checks the picker intent
 * and answers it with a file Uri to a freshly written PNG, so the real onActivityResult and
 * saveScaledCopy run. The tests then check the saved JPEG, the list row and the row's delete
 * button, and check ImageLoadingUtils' sample sizes on hand-made bounds.
 */
package com.ixvivio.hdvideo.convrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.ixvivio.hdvideo.convrt.util.ImageLoadingUtils;
import com.video.music.app.photo.video.maker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    /** Opens MainActivity, taps its button and hands back a new 1600x1200 image as the pick. */
    private MainActivity pickImage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File picked = gallery.newFile("picked.png");
        // An all-black image larger than the test screen both ways, so the copy must be scaled
        // down.
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", picked);
        activity.findViewById(R.id.btnAddImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Delivering RESULT_OK with the file Uri runs onActivityResult as if the user had chosen
        // that file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return activity;
    }

    private File savedCopy(MainActivity activity) {
        File[] saved = activity.getFilesDir().listFiles();
        // The files folder must hold exactly one file, the copy made by the pick.
        assertEquals(1, saved.length);
        return saved[0];
    }

    private RecyclerView tapDeleteOnFirstRow(MainActivity activity) {
        RecyclerView list = LaidOut.list(activity, R.id.selectedImagesRecyclerView);
        // Position 0 exists only after LaidOut has laid the list out; without that the view holder
        // would be null.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_delete).performClick();
        return list;
    }

    @Test
    public void pickedImageIsSavedScaledDownAndListed() throws Exception {
        MainActivity activity = pickImage();
        File saved = savedCopy(activity);
        assertTrue(saved.getName().endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the saved JPEG's dimensions: 1600/3 and 1200/3 round down to 533 and 400.
        BitmapFactory.decodeFile(saved.getPath(), options);
        // Robolectric's screen is 320x470, for which 1600x1200 samples at 3.
        assertEquals(533, options.outWidth);
        assertEquals(400, options.outHeight);
        assertEquals(1, LaidOut.list(activity, R.id.selectedImagesRecyclerView).getAdapter().getItemCount());
        // The row's Uri must be the file Uri of the copy, not of the picked PNG.
        assertEquals(Uri.fromFile(saved), activity.selectedImages.get(0).getImage());
    }

    @Test
    public void deleteRemovesTheCopyAndTheRow() throws Exception {
        MainActivity activity = pickImage();
        File saved = savedCopy(activity);
        RecyclerView list = tapDeleteOnFirstRow(activity);
        assertFalse(saved.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteOfAGoneCopyKeepsTheRow() throws Exception {
        MainActivity activity = pickImage();
        // The copy is removed first; the test expects a delete that finds no file to leave the row
        // in place.
        savedCopy(activity).delete();
        RecyclerView list = tapDeleteOnFirstRow(activity);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void imageLoadingUtilsLoadsTheIconAndSamples() {
        ImageLoadingUtils utils = new ImageLoadingUtils(RuntimeEnvironment.getApplication());
        assertNotNull(utils.launcherIcon);
        // 4000/800 and 3000/600 are both 5; a 640x480 image already fits 800x600 and keeps full
        // size at 1.
        assertEquals(5, utils.calculateInSampleSize(bounds(4000, 3000), 800, 600));
        assertEquals(1, utils.calculateInSampleSize(bounds(640, 480), 800, 600));
        // The height ratio rounds to 0 here; the cap loop raises it to 1.
        assertEquals(1, utils.calculateInSampleSize(bounds(1000, 100), 800, 600));
    }

    /**
     * Sets only outWidth and outHeight, as MainActivity's bounds-only pass would leave them.
     */
    private BitmapFactory.Options bounds(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return options;
    }
}
