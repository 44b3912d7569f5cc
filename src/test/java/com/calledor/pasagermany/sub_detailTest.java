/*
 * Drives sub_detail with the intent the launcher's list really sends, then checks its texts and
 * its MediaPlayer under Robolectric's ShadowMediaPlayer. That shadow needs every source registered
 * before setDataSource. One test registers a playable clip, the other an IOException, so both the
 * playing path and the offline path run without a network.
 */
package com.calledor.pasagermany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class sub_detailTest {
    /**
     * Must equal the urlmp3 extra that row 5 sends, or the registered media info or exception
     * would not match the player's source.
     */
    static final String GUTEN_MORGEN = "http://audio.example/phrases/GERFND1_0011.mp3";

    /** Taps "สวัสดีตอนเช้า" in the launcher screen and returns the intent it starts. */
    static Intent tapGoodMorning() throws Exception {
        Activity list = suballTest.startLauncher();
        ListView lv = list.findViewById(R.id.listviewperso);
        // A null view still runs the list's item click listener with position 5 and that row's id.
        lv.performItemClick(null, 5, lv.getItemIdAtPosition(5));
        // The shadow only records the intent and starts nothing, so each test builds sub_detail
        // from it itself.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void showsTextsAndPlaysAudioOfTappedPhrase() throws Exception {
        // Duration 1000 ms with a preparation delay of 0, so prepareAsync completes on the next
        // pass of the main looper.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(GUTEN_MORGEN), new MediaInfo(1000, 0));
        ActivityController<sub_detail> controller =
                Robolectric.buildActivity(sub_detail.class, tapGoodMorning()).setup();
        sub_detail detail = controller.get();
        // Runs the posted prepared callback, so player.start has run before isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("สวัสดีตอนเช้า", ((TextView) detail.findViewById(R.id.textViewThai)).getText().toString());
        assertEquals("Guten Morgen", ((TextView) detail.findViewById(R.id.textViewGerman)).getText().toString());
        assertEquals(DataSource.toDataSource(GUTEN_MORGEN), shadowOf(detail.mp).getDataSource());
        assertTrue(detail.mp.isPlaying());

        controller.destroy();
        // destroy runs onDestroy, whose release moves the shadow player to END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(detail.mp).getState());
    }

    @Test
    public void unreachableAudioLeavesTextsOnScreen() throws Exception {
        // setDataSource now throws this IOException, which onCreate catches.
        ShadowMediaPlayer.addException(DataSource.toDataSource(GUTEN_MORGEN), new IOException("offline"));
        sub_detail detail = Robolectric.buildActivity(sub_detail.class, tapGoodMorning()).setup().get();

        assertEquals("Guten Morgen", ((TextView) detail.findViewById(R.id.textViewGerman)).getText().toString());
        // The player was never prepared, so it is not playing.
        assertFalse(detail.mp.isPlaying());
    }
}
