/*
 * Start screen with two image buttons: one opens MainActivity, the other opens MyVideosActivity to
 * browse saved videos. onCreate calls MyCustomGCM.register before wiring the buttons, and pressing
 * back routes through MoreApps.
 */
package com.ixvivio.hdvideo.convrt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.video.music.app.photo.video.maker.R;

public class Splash extends AppCompatActivity {

    ImageButton startButton, myFilesButton;

    /**
     * The default back handling finishes this screen. MoreApps is then started, so leaving the
     * start screen shows that screen instead of exiting.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MoreApps.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MyCustomGCM.register(Splash.this, "vmaPhVM", "Photo Video Maker (VMA)");


        // These views must exist in activity_splash, or the setOnClickListener calls below throw.
        startButton = (ImageButton) findViewById(R.id.btnStart);
        myFilesButton = (ImageButton) findViewById(R.id.btnMyfile);


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash.this, MainActivity.class));
            }
        });

        myFilesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash.this, MyVideosActivity.class));
            }
        });


    }


}
