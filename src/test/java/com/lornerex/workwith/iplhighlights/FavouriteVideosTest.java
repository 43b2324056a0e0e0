/*
 * Checks the favourite-video screen opened from the schedule drawer, the player a card opens, and
 * the store of favourite video ids behind both. Ids are seeded through SQLiteDBTransactionUtil for
 * app "1". The screen posts them to the backend, lists the returned cards, and each card's icon
 * toggles the stored favourite. The static helpers split, favouriteState and assertSharesTheApp
 * are also imported by the business and drawer tests.
 */
package com.lornerex.workwith.iplhighlights;

import static com.lornerex.workwith.iplhighlights.Harness.filled;
import static com.lornerex.workwith.iplhighlights.Harness.nextStarted;
import static com.lornerex.workwith.iplhighlights.Harness.row;
import static com.lornerex.workwith.iplhighlights.Harness.start;
import static com.lornerex.workwith.iplhighlights.ImageListsTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornerex.workwith.iplhighlights.activity.FavouriteVideoActivityNew;
import com.lornerex.workwith.iplhighlights.activity.IPLScheduleActivity;
import com.lornerex.workwith.iplhighlights.activity.PlayYouTubeActivityNew;
import com.lornerex.workwith.iplhighlights.sqlite.SQLiteDBTransactionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouriteVideosTest {

    SQLiteDBTransactionUtil db;

    @Before
    public void setUp() {
        // ANDROID_ID must be set before a screen starts, as the video request sends it as
        // deviceId.
        Harness.setUpDevice();
        db = new SQLiteDBTransactionUtil(RuntimeEnvironment.getApplication());
    }

    FavouriteVideoActivityNew openFavourites() {
        // Follows the user's path: the schedule screen, its drawer entry, then the recorded intent
        // started by hand.
        IPLScheduleActivity schedule = StartAndScheduleTest.scheduleByDate();
        ((NavigationView) schedule.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.my_favourite_video, 0);
        return start(FavouriteVideoActivityNew.class, nextStarted());
    }

    /**
     * Comma-joined lists come back in no fixed order, so they are compared as sets. For example
     * "a,b" gives {a, b}, and an empty string gives a set holding one empty string.
     */
    static HashSet<String> split(String list) {
        return new HashSet<>(Arrays.asList(list.split(",")));
    }

    /** The favourite icon's state and picture agree, and the picture is that state's drawable. */
    static String favouriteState(View row, int iconId) {
        // Both the tag and the drawable's resource id are checked, so a repaint without a tag
        // change, or a tag change without a repaint, fails.
        ImageView icon = (ImageView) row.findViewById(iconId);
        int drawable = shadowOf(icon.getDrawable()).getCreatedFromResId();
        String state = (String) icon.getTag();
        assertEquals(state.equals("fill"), drawable == R.drawable.fill_myfavorite_video);
        assertEquals(state.equals("fade"), drawable == R.drawable.fade_myfavourite_video);
        return state;
    }

    /** The chooser shares the app: its title, the share message and its store page. */
    static void assertSharesTheApp(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual share intent is wrapped inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(RuntimeEnvironment.getApplication().getString(R.string.share_message)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.lornerex.workwith.iplhighlights"));
    }

    @Test
    public void favouriteVideosAreFetchedForTheStoredIdsAndToggle() throws Exception {
        db.addFavoriteVideo("1", "hl101");
        db.addFavoriteVideo("1", "news02");
        FavouriteVideoActivityNew favourites = openFavourites();
        ListView cards = filled((ListView) favourites.findViewById(R.id.lv_favourite_video));

        assertEquals("My Favourite Videoes", favourites.getSupportActionBar().getTitle());
        List<Object> ids = items(cards.getAdapter());
        assertEquals(new HashSet<>(Arrays.asList("hl101", "news02")), new HashSet<>(ids));
        String body = Harness.BACKEND.lastPostBody();
        // Video ids are quoted one by one, as 'hl101','news02', and may come in either order.
        String prefix = "favourite_video_request=appId=1&deviceId=" + Harness.DEVICE_ID + "&dataType=";
        assertTrue(body, body.startsWith(prefix));
        assertEquals(new HashSet<>(Arrays.asList("'hl101'", "'news02'")), split(body.substring(prefix.length())));

        // Card positions follow the order the backend returns, so the row is found by its id
        // rather than assumed.
        int card = ids.indexOf("hl101");
        View row = row(cards, card);
        assertEquals("fill", favouriteState(row, R.id.imgVMFabVideoIcon));
        row.findViewById(R.id.imgVMFabVideoIcon).performClick();
        assertEquals("fade", favouriteState(row, R.id.imgVMFabVideoIcon));
        assertFalse(db.isFavouriteVideo("1", "hl101"));
        // A newly built view for the same position must show the stored state, not just the old
        // view's.
        assertEquals("fade", favouriteState(row(cards, card), R.id.imgVMFabVideoIcon));
        row.findViewById(R.id.imgVMFabVideoIcon).performClick();
        assertTrue(db.isFavouriteVideo("1", "hl101"));
        assertEquals("fill", favouriteState(row(cards, card), R.id.imgVMFabVideoIcon));

        row.findViewById(R.id.imgVMShareIcon).performClick();
        assertSharesTheApp(nextStarted());
    }

    @Test
    public void noFavouritesShowAnEmptyList() {
        ListView cards = filled((ListView) openFavourites().findViewById(R.id.lv_favourite_video));
        assertEquals(0, cards.getAdapter().getCount());
        // With nothing stored the request is still sent, with dataType set to two quotes around
        // nothing. The empty result raises no toast.
        assertTrue(Harness.BACKEND.lastPostBody().endsWith("&dataType=''"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingACardPlaysItAndTheRowsBelowCueTheirVideo() throws Exception {
        db.addFavoriteVideo("1", "news01");
        db.addFavoriteVideo("1", "news02");
        ListView cards = filled((ListView) openFavourites().findViewById(R.id.lv_favourite_video));
        List<Object> ids = items(cards.getAdapter());
        // A card tap records an intent for the player, which is started by hand. The player
        // fragment's view is read as a TextView reporting the cued id.
        row(cards, ids.indexOf("news02")).performClick();

        PlayYouTubeActivityNew player = start(PlayYouTubeActivityNew.class, nextStarted());
        TextView screen = (TextView) player.getSupportFragmentManager().findFragmentById(R.id.youtubeplayer_fragment).getView();
        assertEquals("My Favourite Videoes", player.getSupportActionBar().getTitle());
        assertEquals("Cued: news02", screen.getText().toString());

        ListView rows = (ListView) player.findViewById(R.id.lvYoutubePlay);
        assertEquals(2, rows.getAdapter().getCount());
        String longTitle = "Captains meet ahead of the opening game of the new season at the stadium";
        // Titles in the rows below are cut to their first 49 characters plus "....", as this title
        // is longer than that.
        assertEquals(longTitle.substring(0, 49) + "....", ((TextView) row(rows, ids.indexOf("news02")).findViewById(R.id.tvVMTitle2nd)).getText().toString());

        View other = row(rows, ids.indexOf("news01"));
        // Tapping another row cues its video in the same player without starting a new screen, and
        // the title view shows that video's full title.
        other.performClick();
        assertEquals("Cued: news01", screen.getText().toString());
        assertEquals("Auction round-up: every buy of the day", ((TextView) player.findViewById(R.id.vidtitle)).getText().toString());

        assertEquals("fill", favouriteState(other, R.id.imgVMFabVideoIcon2nd));
        // The rows below have their own favourite and share icons, which toggle the same store and
        // share the app the same way.
        other.findViewById(R.id.imgVMFabVideoIcon2nd).performClick();
        assertEquals("fade", favouriteState(other, R.id.imgVMFabVideoIcon2nd));
        assertFalse(db.isFavouriteVideo("1", "news01"));
        other.findViewById(R.id.imgVMShareIcon2nd).performClick();
        assertSharesTheApp(nextStarted());
    }

    @Test
    public void favouriteVideoIdsAreStoredPerAppAndListedOnceEach() throws Exception {
        // An app with no favourites gives an empty string. Ids are kept per app, so "c" stored
        // under app "2" is not a favourite of app "1".
        assertEquals("", db.getAllFavoriteVideoListCommaSeparate("1"));
        db.addFavoriteVideo("1", "a");
        assertEquals("a", db.getAllFavoriteVideoListCommaSeparate("1"));
        db.addFavoriteVideo("1", "b");
        db.addFavoriteVideo("1", "a");
        db.addFavoriteVideo("2", "c");
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), split(db.getAllFavoriteVideoListCommaSeparate("1")));
        assertFalse(db.isFavouriteVideo("1", "c"));

        db.deleteFavoriteVideo("1", "a");
        assertFalse(db.isFavouriteVideo("1", "a"));
        assertTrue(db.isFavouriteVideo("1", "b"));
        assertEquals("b", db.getAllFavoriteVideoListCommaSeparate("1"));

        // Lookup and delete must match the id exactly. Under a SQL LIKE pattern, "_" would match
        // "X" and the difference in case would be ignored.
        db.addFavoriteVideo("1", "abXc");
        assertFalse(db.isFavouriteVideo("1", "Ab_c"));
        db.deleteFavoriteVideo("1", "Ab_c");
        assertTrue(db.isFavouriteVideo("1", "abXc"));
    }
}
