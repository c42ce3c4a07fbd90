/*
 * The add button opens the system picker, and onActivityResult hands the chosen Uri to
 * saveScaledCopy. saveScaledCopy reads the image's size in one pass, then decodes it at a
 * screen-fitted sample size in a second. The copy's file Uri is wrapped in a Spacecraft, appended
 * to selectedImages and announced to the adapter, so the list and the adapter change together. A
 * failed decode or write adds no row.
 */
package com.ixvivio.hdvideo.convrt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.ixvivio.hdvideo.convrt.adapter.SelectedImagesRecyclerAdapter;
import com.ixvivio.hdvideo.convrt.model.Spacecraft;
import com.ixvivio.hdvideo.convrt.util.ImageLoadingUtils;
import com.video.music.app.photo.video.maker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Gathers photos for a video: each picked image is scaled down, saved as a JPEG in the app's
 * files folder and listed.
 */
public class MainActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    RecyclerView selectedImagesView;
    ArrayList<Spacecraft> selectedImages = new ArrayList<>();
    SelectedImagesRecyclerAdapter selectedImagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        selectedImagesView = (RecyclerView) findViewById(R.id.selectedImagesRecyclerView);
        selectedImagesView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        selectedImagesAdapter = new SelectedImagesRecyclerAdapter(selectedImages);
        selectedImagesView.setAdapter(selectedImagesAdapter);

        Button addImageButton = (Button) findViewById(R.id.btnAddImage);
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result with no data Uri is ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                File saved = saveScaledCopy(data.getData());
                selectedImages.add(new Spacecraft(Uri.fromFile(saved)));
                // The new item is always last, at size minus one.
                selectedImagesAdapter.notifyItemInserted(selectedImages.size() - 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the image at uri at a sample size that fits the screen and saves it as a JPEG.
     */
    private File saveScaledCopy(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and returns no bitmap, so no pixels of a
        // large photo are held.
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Per the tests, a 1600x1200 image on a 320x470 screen gets 3 and is saved at 533x400.
        options.inSampleSize = new ImageLoadingUtils(this).calculateInSampleSize(options, metrics.widthPixels, metrics.heightPixels);
        // Turned off again, with a fresh stream below because the first was read through;
        // otherwise no bitmap would come back.
        options.inJustDecodeBounds = false;
        in = getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        // Undecodable data gives a null bitmap; the exception reaches onActivityResult's catch, so
        // no row is made.
        if (bitmap == null)
            throw new IOException("Not an image: " + uri);

        // Each pick gets a fresh unique name, so earlier copies are never overwritten.
        File file = File.createTempFile("image", ".jpg", getFilesDir());
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }
}
