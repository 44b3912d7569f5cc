/*
 * Fills three text views from the starting intent's extras in onCreate, then streams the phrase's
 * audio through the one MediaPlayer kept in the field mp. onDestroy later releases that same
 * player, so mp must be set before anything else can end the activity.
 */
package com.calledor.pasagermany;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;

/**
 * Shows the phrase tapped in suball: the extras "url" (the Thai text), "T1" (the German text)
 * and "T2", and plays the phrase's audio from the URL in "urlmp3".
 */
public class sub_detail extends Activity {
    TextView tvThai;
    TextView tvGerman;
    TextView tvT2;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_detail);

        Intent intent = getIntent();
        tvThai = findViewById(R.id.textViewThai);
        tvGerman = findViewById(R.id.textViewGerman);
        tvT2 = findViewById(R.id.textViewT2);
        // A missing extra gives null, which TextView shows as empty text.
        tvThai.setText(intent.getStringExtra("url"));
        tvGerman.setText(intent.getStringExtra("T1"));
        tvT2.setText(intent.getStringExtra("T2"));

        // The audio is streamed: prepare it off the main thread and play once it is ready.
        String urlmp3 = intent.getStringExtra("urlmp3");
        mp = new MediaPlayer();
        // The listener is set before prepareAsync, so start runs only after preparation finishes
        // and the ready callback cannot be missed.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        try {
            mp.setDataSource(urlmp3);
            mp.prepareAsync();
        } catch (IOException e) {
            // The texts stay on screen without the audio.
            Log.w("sub_detail", "cannot play " + urlmp3, e);
        }
    }

    @Override
    protected void onDestroy() {
        // mp is always created in onCreate, so it is released here even if setDataSource failed
        // and the player never played.
        mp.release();
        super.onDestroy();
    }
}
