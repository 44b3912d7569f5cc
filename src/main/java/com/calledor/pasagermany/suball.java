/*
 * Shows a searchable list of Thai phrases and opens sub_detail for the tapped one, passing its
 * Thai text, German translation and audio link. onCreate builds three parallel arrays: Thai
 * display text, audio URLs and German text, where one index names the same phrase in all three. It
 * binds the Thai array to a ListView through an ArrayAdapter and wires a SearchView so each change
 * of the query filters that adapter. A tap looks the shown Thai string up in the full Thai array
 * to recover its index, because filtering shifts positions, then reads the other two arrays at
 * that index and starts the detail screen. A banner ad is requested last.
 */
package com.calledor.pasagermany;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

/**
 * Activity behind the phrase list screen; all wiring happens in onCreate, and the click listener
 * reads the two array fields set there, so they must be assigned before any tap can arrive.
 */
public class suball extends Activity {
    /**
     * Search box from the layout; its text drives the adapter filter.
     */
    SearchView sv;
    /**
     * List showing the Thai phrases, possibly narrowed by the current filter.
     */
    ListView lv;
    /**
     * Rebuilt on every tap, so it only ever holds the extras of the most recent phrase opened.
     */
    Intent myIntent;
    /**
     * Audio URL per phrase, indexed exactly like the Thai lines array; set in onCreate from
     * urlaudio.
     */
    private String[] audioUrls;
    /**
     * German text per phrase, indexed exactly like the Thai lines array; set in onCreate from
     * translations.
     */
    private String[] germanPhrases;

    /**
     * Runs once per creation of the activity and performs all setup: arrays, list binding, search
     * filtering, tap handling and the ad request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any other Activity work here, as the platform requires for onCreate
        // overrides.
        super.onCreate(savedInstanceState);
        // Inflates the layout first, so the findViewById calls below can find the search view,
        // list and ad view.
        setContentView(R.layout.suball);

        // Thai display strings, which are also the text the filter matches against. The position
        // of each entry is the key into urlaudio and translations, so adding, removing or
        // reordering one entry means doing the same at the same index in both other arrays, or
        // taps open the wrong audio and German text. Because the tap handler finds the index with
        // indexOf, two identical strings here would both resolve to the first one.
        String lines[] ={
                "อยู่ที่ไหน?",
                "อะไร?",
                "เมื่อไหร่?",
                "นิดหน่อย",
                "ยินดีต้อนรับ!",
                "สวัสดีตอนเช้า",
                "ราตรีสวัสดิ์",
                "บาย!",
                "แล้วพบกันใหม่",
                "ขอบคุณมากครับ, ค่ะ",
                "ไม่เป็นไร",
                "ฉันรักคุณ",
                "ยินดีด้วย!",
                "คุณแนะนำอะไร?",
                "ฉันขอถ่ายรูปได้ไหม?",
                "นั่นคืออะไร?",
                "คุณมาจากที่ไหน?",
                "ฉันมาจาก",
                "คุณสบายดีไหม?",
                "ท่านเป็นอย่างไรบ้าง",
                "ฉันสบายดี",
                "คุณชื่ออะไร?",
                "ฉันชื่อ",
                "ยินดีที่ได้รู้จัก",
                "ที่นี่",
                "ที่นั่น",
                "น่าสนใจ",
                "เป็นไปได้",
                "ถูกต้อง",
                "มหัศจรรย์",
                "ที่ชื่นชอบ",
                "มีชื่อเสียง",
                "ยอดมาก!",
                "ยุ่ง",
                "พร้อม",
                "ทีหลัง",
                "ตอนนี้",
                "ฉัน (ประธาน)",
                "คุณ (กันเอง) (ประธาน)",
                "เพื่อน",
                "ไม่มีอะไร",
                "มากกว่า",
                "บางที",
                "แน่นอน",
                "ฉันเข้าใจ",
                "ฉันไม่เข้าใจ",
                "กรุณาพูดอีกที",
                "คุณพูดภาษาอังกฤษได้หรือเปล่า?",
                "ฉันพูดภาษาเยอรมันได้นิดหน่อย",
                " พูดเป็นภาษาเยอรมันว่าอะไร",
                "แปลว่าอะไร?",
                "ฉันใช้อินเทอร์เน็ตที่นี่ได้ไหม?",
                "ช่วยแนะนำร้านอาหารแถวๆนี้หน่อย?",
                "ช่วยด้วย!",
                "ตำรวจ",
                "หมอ",
                "ฉันหลงทาง",
                "ทางไหน?",
                "เอทีเอ็ม",
                "วันนี้",
                "คืนนี้",
                "ซ้าย",
                "ขวา",
                "การจอง",
                "ปิดทำการ",
                "ฟุตบอล",
                "เบียร์",
                "น้ำ",
                "ขาเข้า",
                "มีความสุข",
                "ถนน",
                "คุณมีหรือเปล่า?",
                "ลดราคาหน่อยได้ไหม?",
                "สำคัญ",
                "จำนวนเท่าไหร่",
                "ฟิชเชอร์ ฟริทซ์กำลังตกปลาสด ปลาสดก็กำลังตกนักตกปลาฟริทซ์",
                "สวัสดี",
                "โหล! (ฮัลโหล)",
                "ขอบคุณ",
                "ขอโทษ (ขออภัย)",
                "ครับ, ค่ะ, ด้วยความยินดี",
                "ชนแก้ว!",
                "ลาก่อน",
                "ราคาเท่าไหร่?",
                "เก็บเงินด้วยครับ, ค่ะ",
                "ห้องน้ำอยู่ที่ไหน?",
                "ประเทศเยอรมนี",
                "ภาษาเยอรมัน",
                "ใช่",
                "ไม่ใช่",
                "หนึ่ง",
                "สอง",
                "สาม",
                "อันนี้",
                "อันนั้น",
                "ดีมาก",
                "สวย",
                "อร่อย",
                "ฉันชอบ",
                "เยี่ยม",
                "ขอโทษ (เรียกความสนใจ)"
        };




        // Array of URLs to the MP3 files stored on the server
        String urlaudio[] = {"http://audio.example/phrases/GERFND1_0007.mp3",
                "http://audio.example/phrases/GERFND1_1043.mp3",
                "http://audio.example/phrases/GERFND1_1044.mp3",
                "http://audio.example/phrases/GERFND1_0871.mp3",
                "http://audio.example/phrases/GERFND1_1112.mp3",
                "http://audio.example/phrases/GERFND1_0011.mp3",
                "http://audio.example/phrases/GERFND1_0014.mp3",
                "http://audio.example/phrases/GERFND1_0050.mp3",
                "http://audio.example/phrases/GERFND1_0054.mp3",
                "http://audio.example/phrases/GERFND1_1108.mp3",
                "http://audio.example/phrases/GERFND1_0037.mp3",
                "http://audio.example/phrases/GERFND1_1083.mp3",
                "http://audio.example/phrases/GERFND1_1066.mp3",
                "http://audio.example/phrases/GERFND1_0042.mp3",
                "http://audio.example/phrases/GERFND1_0045.mp3",
                "http://audio.example/phrases/GERFND1_1131.mp3",
                "http://audio.example/phrases/GERFND1_0048.mp3",
                "http://audio.example/phrases/GERFND1_0049.mp3",
                "http://audio.example/phrases/GERFND1_0015.mp3",
                "http://audio.example/phrases/GERFND1_0052.mp3",
                "http://audio.example/phrases/GERFND1_0016.mp3",
                "http://audio.example/phrases/GERFND1_0056.mp3",
                "http://audio.example/phrases/GERFND1_0057.mp3",
                "http://audio.example/phrases/GERFND1_0017.mp3",
                "http://audio.example/phrases/GERFND1_0034.mp3",
                "http://audio.example/phrases/GERFND1_0035.mp3",
                "http://audio.example/phrases/GERFND1_0148.mp3",
                "http://audio.example/phrases/GERFND1_0177.mp3",
                "http://audio.example/phrases/GERFND1_0105.mp3",
                "http://audio.example/phrases/GERFND1_0216.mp3",
                "http://audio.example/phrases/GERFND1_0127.mp3",
                "http://audio.example/phrases/GERFND1_0123.mp3",
                "http://audio.example/phrases/GERFND1_1059.mp3",
                "http://audio.example/phrases/GERFND1_0093.mp3",
                "http://audio.example/phrases/GERFND1_0184.mp3",
                "http://audio.example/phrases/GERFND1_0032.mp3",
                "http://audio.example/phrases/GERFND1_0033.mp3",
                "http://audio.example/phrases/GERFND1_0726.mp3",
                "http://audio.example/phrases/GERFND1_0727.mp3",
                "http://audio.example/phrases/GERFND1_0275.mp3",
                "http://audio.example/phrases/GERFND1_0907.mp3",
                "http://audio.example/phrases/GERFND1_0902.mp3",
                "http://audio.example/phrases/GERFND1_0901.mp3",
                "http://audio.example/phrases/GERFND1_0163.mp3",
                "http://audio.example/phrases/GERFND1_0018.mp3",
                "http://audio.example/phrases/GERFND1_0019.mp3",
                "http://audio.example/phrases/GERFND1_0021.mp3",
                "http://audio.example/phrases/GERFND1_0010.mp3",
                "http://audio.example/phrases/GERFND1_1077.mp3",
                "http://audio.example/phrases/GERFND1_1073.mp3",
                "http://audio.example/phrases/GERFND1_0022.mp3",
                "http://audio.example/phrases/GERFND1_0046.mp3",
                "http://audio.example/phrases/GERFND1_1132.mp3",
                "http://audio.example/phrases/GERFND1_0038.mp3",
                "http://audio.example/phrases/GERFND1_1152.mp3",
                "http://audio.example/phrases/GERFND1_1139.mp3",
                "http://audio.example/phrases/GERFND1_0799.mp3",
                "http://audio.example/phrases/GERFND1_0784.mp3",
                "http://audio.example/phrases/GERFND1_0370.mp3",
                "http://audio.example/phrases/GERFND1_0806.mp3",
                "http://audio.example/phrases/GERFND1_0808.mp3",
                "http://audio.example/phrases/GERFND1_0780.mp3",
                "http://audio.example/phrases/GERFND1_0781.mp3",
                "http://audio.example/phrases/GERFND1_0509.mp3",
                "http://audio.example/phrases/GERFND1_0099.mp3",
                "http://audio.example/phrases/GERFND1_0429.mp3",
                "http://audio.example/phrases/GERFND1_0940.mp3",
                "http://audio.example/phrases/GERFND1_0030.mp3",
                "http://audio.example/phrases/GERFND1_0367.mp3",
                "http://audio.example/phrases/GERFND1_0138.mp3",
                "http://audio.example/phrases/GERFND1_0354.mp3",
                "http://audio.example/phrases/GERFND1_1172.mp3",
                "http://audio.example/phrases/GERFND1_1177.mp3",
                "http://audio.example/phrases/GERFND1_0145.mp3",
                "http://audio.example/phrases/GERFND1_1049.mp3",
                "http://audio.example/phrases/GERFND1_1282.mp3",
                "http://audio.example/phrases/GERFND1_0001.mp3",
                "http://audio.example/phrases/GERFND1_0051.mp3",
                "http://audio.example/phrases/GERFND1_0003.mp3",
                "http://audio.example/phrases/GERFND1_0006.mp3",
                "http://audio.example/phrases/GERFND1_0004.mp3",
                "http://audio.example/phrases/GERFND1_0044.mp3",
                "http://audio.example/phrases/GERFND1_0002.mp3",
                "http://audio.example/phrases/GERFND1_0009.mp3",
                "http://audio.example/phrases/GERFND1_0047.mp3",
                "http://audio.example/phrases/GERFND1_0008.mp3",
                "http://audio.example/phrases/GERFND1_0062.mp3",
                "http://audio.example/phrases/GERFND1_0078.mp3",
                "http://audio.example/phrases/GERFND1_0023.mp3",
                "http://audio.example/phrases/GERFND1_0024.mp3",
                "http://audio.example/phrases/GERFND1_0026.mp3",
                "http://audio.example/phrases/GERFND1_0027.mp3",
                "http://audio.example/phrases/GERFND1_0746.mp3",
                "http://audio.example/phrases/GERFND1_0028.mp3",
                "http://audio.example/phrases/GERFND1_0029.mp3",
                "http://audio.example/phrases/GERFND1_0213.mp3",
                "http://audio.example/phrases/GERFND1_0088.mp3",
                "http://audio.example/phrases/GERFND1_0031.mp3",
                "http://audio.example/phrases/GERFND1_0039.mp3",
                "http://audio.example/phrases/GERFND1_0041.mp3",
                "http://audio.example/phrases/GERFND1_0005.mp3"};
        // German translations, one per Thai line at the same index; for example index 11 is
        // "ฉันรักคุณ" in lines and "Ich liebe Dich" here.
        String translations[] = {
                "Wo ist ?",
                "Was?",
                "Wann?",
                "Ein bisschen",
                "Willkommen!",
                "Guten Morgen",
                "Gute Nacht",
                "Tschüss!",
                "Bis später",
                "Vielen Dank",
                "Kein Problem",
                "Ich liebe Dich",
                "Glückwunsch!",
                "Was empfehlen Sie?",
                "Kann ich ein Foto machen?",
                "Was ist das?",
                "Woher kommen Sie?",
                "Ich bin aus ",
                "Wie gehts?",
                "Wie geht es Ihnen?",
                "Mir geht es gut",
                "Wie heißen Sie?",
                "Mein Name ist ",
                "Schön, Sie zu treffen",
                "Hier",
                "Dort",
                "Interessant",
                "Möglich",
                "Richtig",
                "Wunderbar",
                "Der Lieblings",
                "Berühmt",
                "Großartig!",
                "Beschäftigt",
                "Fertig",
                "Später",
                "Jetzt",
                "Ich",
                "Du",
                "Freund/in",
                "Nichts",
                "Mehr",
                "Vielleicht",
                "Natürlich",
                "Ich verstehe",
                "Ich verstehe nicht",
                "Wiederholen Sie bitte",
                "Sprechen Sie Englisch?",
                "Ich spreche ein bisschen Deutsch",
                "Wie sagt man . in Deutsch?",
                "Was bedeutet ?",
                "Gibt es hier einen Internetanschluss?",
                "Können Sie ein gutes Restaurant in der Nähe empfehlen?",
                "Hilfe!",
                "Polizei",
                "Arzt / Ärztin",
                "Ich habe mich verlaufen",
                "Wohin?",
                "Geldautomat",
                "Heute",
                "Heute Abend",
                "Links",
                "Rechts",
                "Reservierung",
                "Geschlossen",
                "Fußball",
                "Bier",
                "Wasser",
                "Ankunft",
                "Glücklich",
                "Straße",
                "Gibt es hier ?",
                "Bekomme ich einen Rabatt?",
                "Wichtig",
                "Wie viele?",
                "Fischers Fritze fischt frische Fische, frische Fische fischt Fischers Fritze",
                "Hallo", "Hi!" , "Danke", "Entschuldigung", "Bitte" ,
                "Prost!", "Auf Wiedersehen" ,
                "Wie viel kostet es?" ,
                "Die Rechnung bitte",
                "Wo ist das Badezimmer?",
                "Deutschland",
                "Deutsch",
                "Ja",
                "Nein",
                "Eins",
                "Zwei",
                "Drei",
                "Dies",
                "Das",
                "Sehr gut",
                "Schön",
                "Lecker" ,
                "Ich mag es",
                "Das ist gut",
                "Entschuldigen Sie"
        };
        // These are one-element arrays so the anonymous click listener can write into them. A
        // captured local must be effectively final, but its elements can still change.
        // selectedT2[0] is never written here, so T2 always carries its initial value.
        String selectedAudioUrl[] = { "" };
        // Filled with the tapped item's Thai text before it is sent as the "url" extra.
        String selectedThai[] = { "" };
        // Sent as the "T2" extra without ever being changed.
        String selectedT2[] = { "" };
        // Filled with translations[index] on each tap.
        String selectedGerman[] = { "" };
        // Stored in fields so the anonymous listener reaches them through the activity instance
        // rather than as captured locals.
        audioUrls = urlaudio;
        germanPhrases = translations;
        // Both lookups depend on setContentView above; with a different layout missing these ids
        // they return null and the next calls on them fail.
        sv = findViewById(R.id.searchView1);
        lv = findViewById(R.id.listviewperso);
        // The adapter is built over lines and renders each string with the platform's one-line
        // list item. Filtering changes only which items the adapter exposes; lines itself keeps
        // its full order, which the tap handler relies on.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, lines);
        lv.setAdapter(adapter);
        // Only text changes filter the list; submitting adds nothing on top of that.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling instead
                // of consuming it.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // ArrayAdapter's filter runs asynchronously and keeps items whose text, or any
                // space-separated word of it, starts with the query, ignoring case, in their
                // original order. For example "ฉัน" keeps "ฉันรักคุณ" (index 11), then
                // "ฉันขอถ่ายรูปได้ไหม?" (index 14), then "ฉันมาจาก" (index 17), and so on. An
                // empty query brings back the full list.
                adapter.getFilter().filter(newText);

                // False lets the SearchView carry on with its default behaviour, such as showing
                // suggestions.
                return false;
            }
        });
        // Handles taps on the visible list, which may be a filtered subset, so position alone
        // cannot index the phrase arrays.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Returns the string at the visible position of the current filtered list, not the
                // entry of lines at that position.
                Object item = lv.getItemAtPosition(position);
                // The list may be filtered, so map the item back to its index in the full arrays
                int index = Arrays.asList(lines).indexOf(item.toString());
                // indexOf gives -1 only if the shown text is not found in lines. In that case the
                // visible position is used instead, which matches only when the list is
                // unfiltered. Continuing the example above, tapping the first row after typing
                // "ฉัน" finds index 11, not 0.
                if (index < 0) {
                    index = position;
                }
                // Reads the arrays at the recovered index, so urlaudio and translations need an
                // entry at every index that lines has, or this throws
                // ArrayIndexOutOfBoundsException.
                selectedAudioUrl[0] = audioUrls[index];
                selectedGerman[0] = germanPhrases[index];
                // Uses the shown string itself, which equals lines[index] whenever indexOf
                // succeeded.
                selectedThai[0] = item.toString();
                // The extras are read by sub_detail under these keys. "url" carries the Thai
                // display text, not a link. "urlmp3" carries the audio URL, "T1" the German phrase
                // and "T2" the value of selectedT2[0].
                myIntent = new Intent(getApplicationContext(),sub_detail.class);
                // Each extra is read from its one-element holder, which was filled just above in
                // this same tap.
                myIntent.putExtra("url", selectedThai[0]);
                myIntent.putExtra("urlmp3", selectedAudioUrl[0]);
                myIntent.putExtra("T1", selectedGerman[0]);
                myIntent.putExtra("T2", selectedT2[0]);
                // Opens the detail screen with request code 0 on top of this activity.
                startActivityForResult(myIntent,0);
            }
        });

        // Banner ad (AdMob)

        AdRequest adRequest = new AdRequest.Builder().build();

        // The AdView comes from the suball layout, so this lookup also depends on setContentView.
        AdView adView = this.findViewById(R.id.adView);
        // Loading is asynchronous; setup finishes without waiting for the ad, and the list works
        // whether or not an ad arrives.
        adView.loadAd(adRequest);

    }
}
