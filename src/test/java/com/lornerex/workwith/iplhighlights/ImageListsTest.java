/*
 * Drives the app's image and video lists under Robolectric against the local backend in
 * Harness.BACKEND. Each test starts from the by-date schedule built in setUp and triggers a row
 * click, a drawer item or an activity method. It then takes the intent that was started, starts
 * that activity itself and compares the adapter's items with the files and videos the backend
 * serves. The items helper reduces any adapter to comparable values, and videoListKey checks that
 * an intent is bound for the video screen before its key is read. Two tests change the backend's
 * files or stop it, and undo that in finally blocks so later tests see the same data and port.
 */
package com.lornerex.workwith.iplhighlights;

import static com.lornerex.workwith.iplhighlights.Harness.filled;
import static com.lornerex.workwith.iplhighlights.Harness.nextStarted;
import static com.lornerex.workwith.iplhighlights.Harness.row;
import static com.lornerex.workwith.iplhighlights.Harness.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lornerex.workwith.iplhighlights.activity.FavouriteVideoActivityNew;
import com.lornerex.workwith.iplhighlights.activity.IPLScheduleActivity;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;
import com.lornerex.workwith.iplhighlights.dto.VideoMetaData;
import com.lornerex.workwith.iplhighlights.mysql.DataParser;
import com.lornerex.workwith.iplhighlights.ui.CustomAdapterPhotoList;
import com.lornerex.workwith.iplhighlights.ui.CustomAdapterTeamPlayerList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageListsTest {

    /**
     * Prefix of every image path asserted here; the today's-match test writes under
     * stubs/backend/files/ plus this prefix to reach the same folder on disk.
     */
    static final String IPL = "android/appimages/ravi/android/ipl/";

    /**
     * Schedule screen started fresh for each test; the drawer and row-click tests act on it.
     */
    IPLScheduleActivity schedule;

    @Before
    public void setUp() {
        Harness.setUpDevice();
        schedule = StartAndScheduleTest.scheduleByDate();
        // The list goes through Harness.filled here so the tests below can read and click its rows
        // directly.
        filled((ListView) schedule.findViewById(R.id.lvIplSchedule));
    }

    /**
     * Turns an adapter into a list that Arrays.asList can equal. VideoMetaData becomes its
     * videoId, ItemDTO becomes its itemId, and anything else, such as the plain path strings of
     * image lists, is kept as is. An empty adapter gives an empty list.
     */
    static List<Object> items(ListAdapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            items.add(item instanceof VideoMetaData ? ((VideoMetaData) item).getVideoId()
                    : item instanceof ItemDTO ? ((ItemDTO) item).getItemId() : item);
        }
        return items;
    }

    /**
     * Starts the image screen with the given intent, as Android would on launch, and returns its
     * list after passing it through filled.
     */
    static ListView imageList(Intent intent) {
        return filled((ListView) start(IPLScheduleActivity.class, intent).findViewById(R.id.lvIplSchedule));
    }

    /**
     * Same as imageList, but for the video screen and its favourite-video list.
     */
    static ListView videoCards(Intent intent) {
        return filled((ListView) start(FavouriteVideoActivityNew.class, intent).findViewById(R.id.lv_favourite_video));
    }

    /**
     * Asserts that the intent opens FavouriteVideoActivityNew in IPL-videos mode, then returns the
     * DEVICE_ID from its INTENT_MAP extra, which names the video list that screen shows. A missing
     * INTENT_MAP leaves map null, so the test fails with a NullPointerException rather than an
     * assertion.
     */
    static String videoListKey(Intent intent) {
        assertEquals(FavouriteVideoActivityNew.class.getName(), intent.getComponent().getClassName());
        HashMap<?, ?> map = (HashMap<?, ?>) intent.getSerializableExtra("INTENT_MAP");
        assertEquals("ADAPTER_TYPE_IPL_VIDEOS", map.get("ADAPTER_TYPE"));
        return (String) map.get("DEVICE_ID");
    }

    /**
     * Invokes a drawer menu item's action by id without opening the drawer; flags 0 asks for no
     * extra behaviour.
     */
    void drawer(int itemId) {
        ((NavigationView) schedule.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    @Test
    public void aRowWithDetailsOpensItsScoreboardImages() {
        ListView matches = (ListView) schedule.findViewById(R.id.lvIplSchedule);
        // Row 2 is an upcoming match whose scoreboard hint is empty in StartAndScheduleTest, so
        // clicking it must start no activity.
        row(matches, 2).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Row 0 has details, so its click opens the image screen in scoreboard mode with that
        // match's folder.
        row(matches, 0).performClick();
        Intent intent = nextStarted();
        assertEquals("Y", intent.getStringExtra("ADAPTER_TYPE_SCOREBOARD"));
        assertEquals(IPL + "scoreboard/1", intent.getStringExtra("PHOTP_DIR"));
        ListView board = imageList(intent);
        // Files come back in name order, so 1st-innings precedes 2nd-innings.
        assertEquals(Arrays.asList(IPL + "scoreboard/1/1st-innings.png", IPL + "scoreboard/1/2nd-innings.png"), items(board.getAdapter()));
    }

    @Test
    public void todaysMatchListsOnlyTodayAndTomorrowSorted() throws Exception {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("ddMMyyyy");
        // Relative to the working directory, this is the match folder the backend lists, so files
        // created here show up in the today's-match answer.
        File folder = new File("stubs/backend/files/" + IPL + "match");
        File tomorrow = new File(folder, "60_AA-vs-BB_" + LocalDate.now().plusDays(1).format(format) + ".png");
        File today = new File(folder, "70_CC-vs-DD_" + LocalDate.now().format(format) + ".png");
        // The prefixes 60, 70 and 80 fix the sort order: tomorrow's 60_ file sorts before today's
        // 70_ file, which is why the expected list has tomorrow first. The day-after file checks
        // that only today and tomorrow pass the filter; the folder's other match files carry other
        // dates and drop out as well.
        File later = new File(folder, "80_EE-vs-FF_" + LocalDate.now().plusDays(2).format(format) + ".png");
        try {
            for (File file : new File[] {tomorrow, today, later}) {
                file.createNewFile();
            }
            schedule.callTodaysMatchActivity();
            ListView list = imageList(nextStarted());
            assertEquals(Arrays.asList(IPL + "match/" + tomorrow.getName(), IPL + "match/" + today.getName()), items(list.getAdapter()));
        } finally {
            for (File file : new File[] {tomorrow, today, later}) {
                file.delete();
            }
        }
    }

    @Test
    public void pointTableFromTheDrawer() {
        // The point tables come back in name order, week1 before week2.
        drawer(R.id.pointTable);
        ListView list = imageList(nextStarted());
        assertEquals(Arrays.asList(IPL + "pointtable/point-table-week1.png", IPL + "pointtable/point-table-week2.png"), items(list.getAdapter()));
    }

    @Test
    public void teamsAreNamedFromTheirFilesAndOpenTheirPlayers() {
        drawer(R.id.teamPlayerAuction);
        ListView teams = imageList(nextStarted());
        assertEquals(3, teams.getAdapter().getCount());
        // The first row's text is checked whole, with the team name and its player separated by a
        // blank line.
        assertEquals("Chennai Super Kings\n\nMS Dhoni", ((TextView) row(teams, 0).findViewById(R.id.tvTeamPlayer)).getText().toString());

        row(teams, 0).performClick();
        Intent intent = nextStarted();
        // The chosen team gives the lower-case key ipl_chennaisuperkings_2018 with spaces dropped;
        // the players screen is titled with the plain team name and lists that team's player
        // folder.
        assertEquals("ipl_chennaisuperkings_2018", intent.getStringExtra("DEVICE_ID"));
        IPLScheduleActivity players = start(IPLScheduleActivity.class, intent);
        assertEquals("Chennai Super Kings", players.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList(IPL + "player/chennaisuperkings/Chennai-Super-Kings_MS-Dhoni.png", IPL + "player/chennaisuperkings/Chennai-Super-Kings_Suresh-Raina.png"),
                items(filled((ListView) players.findViewById(R.id.lvIplSchedule)).getAdapter()));
    }

    @Test
    public void aMatchHighlightImageOpensItsVideoList() {
        // Calls the activity's highlight launcher directly rather than going through a UI control;
        // the first image is the match file that sorts first by name.
        schedule.startIPLHIghlightActivity();
        ListView images = imageList(nextStarted());
        assertEquals(IPL + "match/1_MI-vs-CSK_07042018.png", images.getAdapter().getItem(0));

        row(images, 0).performClick();
        Intent intent = nextStarted();
        // The leading number of 1_MI-vs-CSK_07042018.png gives the key ipl_1_2018, whose list
        // holds hl101 and hl102.
        assertEquals("ipl_1_2018", videoListKey(intent));
        assertEquals(Arrays.asList("hl101", "hl102"), items(videoCards(intent).getAdapter()));
    }

    @Test
    public void aPreviousHighlightImageOpensItsVideoList() {
        drawer(R.id.ipl_prev_highlights);
        ListView images = imageList(nextStarted());
        assertEquals(IPL + "prevhighlight/2016-final.png", images.getAdapter().getItem(0));

        row(images, 0).performClick();
        Intent intent = nextStarted();
        // For a previous highlight, the key keeps the name without its extension and ends in
        // _highlight, so 2016-final.png gives ipl_2016-final_highlight.
        assertEquals("ipl_2016-final_highlight", videoListKey(intent));
        assertEquals(Arrays.asList("prev1601"), items(videoCards(intent).getAdapter()));
    }

    @Test
    public void latestNewsVideos() {
        // Latest news goes straight to the video screen, with no image list in between.
        schedule.startLatestNewsVideoActivity();
        Intent intent = nextStarted();
        assertEquals("ipl_2018_latest_news", videoListKey(intent));
        FavouriteVideoActivityNew news = start(FavouriteVideoActivityNew.class, intent);
        assertEquals("IPL T20 Latest News", news.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("news01", "news02"), items(filled((ListView) news.findViewById(R.id.lv_favourite_video)).getAdapter()));
    }

    @Test
    public void dataParserDropsNullPathsWhenFilteringTodaysMatch() {
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy"));
        ListView list = new ListView(schedule);
        // Runs the parser directly on a JSON array of four paths. The null entry and the 2000 date
        // are dropped, and the two dated today are sorted, so m/2_ precedes m/9_. The result lands
        // on the given list under the today's-match adapter type.
        new DataParser(schedule, "[\"m/9_" + today + ".png\", null, \"m/1_01012000.png\", \"m/2_" + today + ".png\"]", list, "ADAPTER_TYPE_TODAYS_MATCH").execute();
        assertEquals(Arrays.asList("m/2_" + today + ".png", "m/9_" + today + ".png"), items(filled(list).getAdapter()));
    }

    /**
     * Builds a one-row photo adapter, clicks that row and returns the key of the video list it
     * opened, so file-name rules can be checked without any backend list.
     */
    static String keyOpenedByPhotoRow(Activity activity, String type, String path) {
        BaseAdapter adapter = new CustomAdapterPhotoList(activity, Arrays.asList(path), type);
        adapter.getView(0, null, new ListView(activity)).performClick();
        return videoListKey(nextStarted());
    }

    @Test
    public void photoRowsDeriveTheirVideoListFromTheFileName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These cases pin the rules. For current highlights the part before the underscore is
        // kept, so 12_x.jpg gives 12, while a name with no underscore stays whole with its
        // extension, so 7.png gives ipl_7.png_2018. For previous highlights the extension is
        // dropped and underscores stay, so 12_x.jpg gives ipl_12_x_highlight, and a name without
        // an extension is kept as it is.
        assertEquals("ipl_12_2018", keyOpenedByPhotoRow(activity, "ADAPTER_TYPE_IPL_HIGHLIGHT", "d/12_x.jpg"));
        assertEquals("ipl_7.png_2018", keyOpenedByPhotoRow(activity, "ADAPTER_TYPE_IPL_HIGHLIGHT", "d/7.png"));
        assertEquals("ipl_12_x_highlight", keyOpenedByPhotoRow(activity, "ADAPTER_TYPE_IPL_PREV_HIGHLIGHT", "d/12_x.jpg"));
        assertEquals("ipl_final_highlight", keyOpenedByPhotoRow(activity, "ADAPTER_TYPE_IPL_PREV_HIGHLIGHT", "d/final"));
    }

    @Test
    public void teamRowsDeriveNameAndPlayerFolderFromTheFileName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView parent = new ListView(activity);
        BaseAdapter adapter = new CustomAdapterTeamPlayerList(activity, Arrays.asList("x/Solo.png", "x/no-extension"), "ADAPTER_TYPE_TEAM");

        // Solo.png gives the title Solo and the lower-cased key ipl_solo_2018; the second row
        // checks that a name with no extension loses its hyphen, giving ipl_noextension_2018.
        adapter.getView(0, null, parent).performClick();
        Intent intent = nextStarted();
        assertEquals("ipl_solo_2018", intent.getStringExtra("DEVICE_ID"));
        assertEquals("Solo", intent.getStringExtra("ACTION_BAR_TITLE"));

        adapter.getView(1, null, parent).performClick();
        assertEquals("ipl_noextension_2018", nextStarted().getStringExtra("DEVICE_ID"));
    }

    @Test
    public void anEmptyAnswerGivesAnEmptyList() {
        Intent intent = new Intent(schedule, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_PLAYER", "Y");
        intent.putExtra("DEVICE_ID", "ipl_nosuchteam_2018");
        // The team key matches no data, so the answer is empty and the list must show zero rows
        // rather than fail.
        assertEquals(0, imageList(intent).getAdapter().getCount());
    }

    @Test
    public void anUnreachableBackendSaysNoDataWasRetrieved() throws Exception {
        // Stops the shared backend so the point-table request fails; the finally block restarts it
        // on Harness.PORT so later tests can reach it again.
        Harness.BACKEND.stop();
        try {
            schedule.callPointTableActivity();
            start(IPLScheduleActivity.class, nextStarted());
            // Polls because the toast appears only after the failed request, not while the screen
            // starts.
            Harness.waitUntil(() -> "Unsuccessful,No data Retrieved".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Harness.BACKEND.start(Harness.PORT);
        }
    }
}
