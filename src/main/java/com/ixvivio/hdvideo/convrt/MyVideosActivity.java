/*
 * Lists the files in the PhotoToVideoMaker folder on external storage as a vertical RecyclerView.
 * onCreate may first start an interstitial ad load, then calls loadVideoFiles to fill fileNames.
 * That call must come before the adapter is built, because the adapter takes that array. If no
 * list can be read, the screen shows a toast and closes.
 */
package com.ixvivio.hdvideo.convrt;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.ixvivio.hdvideo.convrt.adapter.FoldersAudioRecyclerAdapter;
import com.video.music.app.photo.video.maker.R;

import java.io.File;

public class MyVideosActivity extends AppCompatActivity {
    RecyclerView videoFoldersView;
    String fileNames[] = null;
    private final static String videoFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoToVideoMaker/";

    /**
     * Leaves fileNames null when the path is not a directory, and File.list can also return null
     * on an I/O error. An existing but empty folder gives an empty array, so an empty list is
     * shown.
     */
    public void loadVideoFiles() {
        File file = new File(videoFolderPath);
        if (file.isDirectory())
            fileNames = file.list();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_videos);

        // The flag is cleared before the load, so later onCreate calls skip the ad until the flag
        // is set to true again.
        if (CC.showBannerAd==true){
            CC.showBannerAd=false;
            BannerAndFullAD.loadInterstitialAd(getApplicationContext());
        }

        loadVideoFiles();

        videoFoldersView = (RecyclerView) findViewById(R.id.foldersVideoRecyclerView);
        if (fileNames != null) {
            videoFoldersView.setHasFixedSize(true);
            videoFoldersView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            FoldersAudioRecyclerAdapter foldersAudioRecyclerAdapter = new FoldersAudioRecyclerAdapter(fileNames);
            videoFoldersView.setAdapter(foldersAudioRecyclerAdapter);
        } else {
            Toast.makeText(MyVideosActivity.this, "File Not Exist", Toast.LENGTH_SHORT).show();
            finish();
        }

    }
}
