/*
 * Tests the launcher screen: the full phrase list, a search box that filters it as the user types,
 * and a tap that opens sub_detail. startLauncher finds the launcher class through the manifest
 * instead of naming it, and search blocks until the adapter's filter result reaches the list;
 * sub_detailTest reuses both helpers.
 */
package com.calledor.pasagermany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class suballTest {

    /** Starts the manifest's launcher activity, as the host does. */
    static Activity startLauncher() throws ClassNotFoundException {
        // Returns the intent of the manifest's launcher activity; with none it is null and the
        // next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calledor.pasagermany");
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    /** Types a query and waits for the adapter's background filter to publish a new count. */
    static void search(Activity activity, String query) throws InterruptedException {
        ListView lv = activity.findViewById(R.id.listviewperso);
        // Kept so the loop below can tell when the filter has published a new result.
        int before = lv.getCount();
        ((SearchView) activity.findViewById(R.id.searchView1)).setQuery(query, false);
        // Waits at most 500 × 10 ms = 5 s and stops as soon as the count changes; a query whose
        // result has the same count as before uses the whole wait.
        for (int i = 0; i < 500 && lv.getCount() == before; i++) {
            Thread.sleep(10);
            // The filter runs on a worker thread and posts its result to the main looper, which
            // this idle delivers to the list.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startShowsAllPhrases() throws Exception {
        Activity activity = startLauncher();

        assertTrue(activity instanceof suball);
        assertEquals(101, ((ListView) activity.findViewById(R.id.listviewperso)).getCount());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void searchFiltersAsTheUserTypes() throws Exception {
        Activity activity = startLauncher();
        ListView lv = activity.findViewById(R.id.listviewperso);

        search(activity, "ฉัน");
        // 12 of the 101 phrases start with "ฉัน"; the loop checks every shown row keeps that
        // prefix.
        assertEquals(12, lv.getCount());
        for (int i = 0; i < lv.getCount(); i++) {
            assertTrue(((String) lv.getItemAtPosition(i)).startsWith("ฉัน"));
        }
        search(activity, "xyz");
        assertEquals(0, lv.getCount());
        // An empty query brings back all 101 rows.
        search(activity, "");
        assertEquals(101, lv.getCount());
    }

    @Test
    public void tapInFilteredListOpensDetailOfThatPhrase() throws Exception {
        Activity activity = startLauncher();
        ListView lv = activity.findViewById(R.id.listviewperso);
        search(activity, "ฉัน");

        // Position 11 is the last of the 12 filtered rows, so the extras checked below must come
        // from the filtered row, not row 11 of the full list.
        lv.performItemClick(null, 11, lv.getItemIdAtPosition(11));

        // The detail screen is started for a result, with request code 0.
        ShadowActivity.IntentForResult started =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        assertEquals(sub_detail.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("ฉันชอบ", started.intent.getStringExtra("url"));
        assertEquals("http://audio.example/phrases/GERFND1_0039.mp3",
                started.intent.getStringExtra("urlmp3"));
        assertEquals("Ich mag es", started.intent.getStringExtra("T1"));
    }
}
