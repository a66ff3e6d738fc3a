/*
 * Plays the app's bundled jeevanmangalvideo raw resource in the VideoArea view as soon as the
 * screen is created.
 */
package com.garrotec.LICleader1;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_video_activity);

        VideoView videoView = findViewById(R.id.VideoArea);
        // An android.resource URI built from the package name and the raw resource id lets
        // VideoView play the packaged file.
        String videoPath  = "android.resource://" + getPackageName() + "/" + R.raw.jeevanmangalvideo;
        Uri uri = Uri.parse(videoPath);
        videoView.setVideoURI(uri);
        videoView.start();
    }
}
