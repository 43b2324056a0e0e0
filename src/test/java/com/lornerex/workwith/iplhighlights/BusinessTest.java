/*
 * Checks the business catalogue: category tiles, the items of a category, an item's tabbed details
 * and the stored favourite items, plus two text helpers from WorkwithUtil. Each test sets
 * ANDROID_ID and opens its own SQLiteDBTransactionUtil, which seeds favourites and checks what the
 * screens wrote. Screens are started from hand-built intents or from the intent a previous screen
 * recorded. For the details screen, detailsOf builds the intent, details starts the screen and
 * waits for content, and panel and tabs read what was built below and in the tab row.
 */
package com.lornerex.workwith.iplhighlights;

import static com.lornerex.workwith.iplhighlights.FavouriteVideosTest.assertSharesTheApp;
import static com.lornerex.workwith.iplhighlights.FavouriteVideosTest.split;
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

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornerex.workwith.iplhighlights.activity.FavouriteItemActivityNew;
import com.lornerex.workwith.iplhighlights.activity.ItemActivityNew;
import com.lornerex.workwith.iplhighlights.activity.ItemDetailsActivityNew;
import com.lornerex.workwith.iplhighlights.activity.MainActivity;
import com.lornerex.workwith.iplhighlights.dto.CategoryDTO;
import com.lornerex.workwith.iplhighlights.sqlite.SQLiteDBTransactionUtil;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Tests depend on an empty favourites store at start, as favouriteItemIdsAreListedOnceEach asserts
 * for app "1".
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    SQLiteDBTransactionUtil db;

    @Before
    public void setUp() {
        // ANDROID_ID is set before any screen starts, because the video request carries it as
        // deviceId, as the expected post bodies show.
        Harness.setUpDevice();
        db = new SQLiteDBTransactionUtil(RuntimeEnvironment.getApplication());
    }

    /**
     * Carries only ITEM_ID and DEVICE_ID. ITEM_NAME, which the items list also sends, is left out.
     */
    static Intent detailsOf(String itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailsActivityNew.class);
        intent.putExtra("ITEM_ID", itemId);
        intent.putExtra("DEVICE_ID", Harness.DEVICE_ID);
        return intent;
    }

    static ItemDetailsActivityNew details(String itemId) {
        ItemDetailsActivityNew details = start(ItemDetailsActivityNew.class, detailsOf(itemId));
        // Returns only once the fetched item has put some view below the tabs. Item "999" never
        // does, so its test starts the screen directly instead of calling this.
        Harness.waitUntil(() -> panel(details, View.class) != null);
        return details;
    }

    /** The view of that kind shown below the tabs, or null. */
    static <T extends View> T panel(ItemDetailsActivityNew details, Class<T> kind) {
        // The container holds the tab table as well as the shown content, so the table's id is
        // skipped. The first child of the requested kind is returned.
        ViewGroup below = (ViewGroup) details.findViewById(R.id.relative_layout_item_detail_new);
        for (int i = 0; i < below.getChildCount(); i++) {
            View child = below.getChildAt(i);
            if (child.getId() != R.id.tableLayout && kind.isInstance(child)) {
                return kind.cast(child);
            }
        }
        return null;
    }

    /**
     * Ids are kept in layout order, so tests can assert both which tabs exist and their order.
     */
    static List<Integer> tabs(ItemDetailsActivityNew details) {
        ViewGroup row = (ViewGroup) details.findViewById(R.id.tableRow);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            ids.add(row.getChildAt(i).getId());
        }
        return ids;
    }

    @Test
    public void categoryTilesOpenTheirItems() {
        // A fresh MainActivity downloads the category list, and filled waits until that list has
        // an adapter.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ListView tiles = filled((ListView) main.findViewById(R.id.lvCategory));

        // The backend returns three categories. The expected image URL contains Harness.PORT, so
        // it only matches when image URLs point at the port Harness picked.
        assertEquals(3, tiles.getAdapter().getCount());
        View tile = row(tiles, 0);
        assertEquals("Cricket Gear", ((TextView) tile.findViewById(R.id.tvCatName)).getText().toString());
        assertEquals("http://127.0.0.1:" + Harness.PORT + "/business/category/cricket-gear.png", ((CategoryDTO) tiles.getAdapter().getItem(0)).getGetImageUrl());

        // A tile tap passes the category's id "1" and name on to the items screen.
        tile.performClick();
        Intent intent = nextStarted();
        assertEquals(ItemActivityNew.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("CAT_ID"));
        assertEquals("Cricket Gear", intent.getStringExtra("CAT_NAME"));
    }

    @Test
    public void itemsOfACategoryToggleFavouriteShareAndOpenDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemActivityNew.class);
        intent.putExtra("CAT_ID", "1");
        intent.putExtra("CAT_NAME", "Cricket Gear");
        ItemActivityNew screen = start(ItemActivityNew.class, intent);
        ListView list = filled((ListView) screen.findViewById(R.id.lvItem));
        assertEquals("Cricket Gear", screen.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("101", "102"), items(list.getAdapter()));

        View row = row(list, 0);
        ImageView favourite = (ImageView) row.findViewById(R.id.imgIMFabIcon);
        // The tag mirrors the icon: "fade" means not a favourite and "fill" means a favourite.
        // Each tap flips the tag, the drawable and the stored row together.
        assertEquals("fade", favourite.getTag());
        favourite.performClick();
        assertEquals("fill", favourite.getTag());
        assertEquals(R.drawable.fill_myfavourite_buss, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        assertTrue(db.isFavouriteItem("1", "101"));
        // A newly built row reads the stored state, so the toggle must persist, not only repaint
        // the old view.
        assertEquals("fill", row(list, 0).findViewById(R.id.imgIMFabIcon).getTag());
        favourite.performClick();
        assertEquals(R.drawable.fade_myfavourite_buss, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        assertFalse(db.isFavouriteItem("1", "101"));

        row.findViewById(R.id.imgIMShareIcon).performClick();
        assertSharesTheApp(nextStarted());

        // A row tap passes both the item's id and its name to the details screen.
        row.performClick();
        Intent opened = nextStarted();
        assertEquals(ItemDetailsActivityNew.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("ITEM_ID"));
        assertEquals("Willow Bat Makers", opened.getStringExtra("ITEM_NAME"));
    }

    @Test
    public void itemDetailsShowVideosDetailsAndTheWebsiteLink() {
        ItemDetailsActivityNew details = details("101");
        // Item "101" has videos, details and a link, so all three tabs appear in this order.
        assertEquals(Arrays.asList(R.id.btnDetails, R.id.btnYoutube, R.id.btnWebsiteLink), tabs(details));
        ListView videos = filled(panel(details, ListView.class));
        assertEquals(Arrays.asList("biz101", "biz102"), items(videos.getAdapter()));
        // Listing the videos posts their ids, each quoted and comma-joined as 'biz101','biz102',
        // with appId 1 and the device id.
        assertEquals("favourite_video_request=appId=1&deviceId=" + Harness.DEVICE_ID + "&dataType='biz101','biz102'", Harness.BACKEND.lastPostBody());

        // The details tab replaces the video list in the same container. Anchors are removed from
        // the HTML before it loads, so the link text stays and no "<a" does.
        details.findViewById(R.id.btnDetails).performClick();
        String html = shadowOf(panel(details, WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("100% English willow, grade #1. See our workshop and the shop"));
        assertFalse(html.contains("<a"));
        assertNull(panel(details, ListView.class));

        // The website tab shows the URL in a dialog first, and only the positive button fires the
        // ACTION_VIEW intent. The details web view is gone afterwards.
        details.findViewById(R.id.btnWebsiteLink).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("http://willow-bats.example", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://willow-bats.example", link.getDataString());
        assertNull(panel(details, WebView.class));
    }

    @Test
    public void onlyTheTabsWithContentAreShown() {
        // Tabs are built only for the parts an item has. "102" has no link, "201" has no details
        // and "202" has no videos; without a video tab, the details panel is shown first.
        ItemDetailsActivityNew videosAndDetails = details("102");
        assertEquals(Arrays.asList(R.id.btnDetails, R.id.btnYoutube), tabs(videosAndDetails));
        ItemDetailsActivityNew videosAndLink = details("201");
        assertEquals(Arrays.asList(R.id.btnYoutube, R.id.btnWebsiteLink), tabs(videosAndLink));
        ItemDetailsActivityNew detailsAndLink = details("202");
        assertEquals(Arrays.asList(R.id.btnDetails, R.id.btnWebsiteLink), tabs(detailsAndLink));
        assertTrue(shadowOf(panel(detailsAndLink, WebView.class)).getLastLoadDataWithBaseURL().data.contains("Summer camps for juniors, book a place now."));
    }

    @Test
    public void anItemThatIsNotFoundClosesTheWaitAndBuildsNoTab() {
        // Started directly because details() would wait forever here. Item "999" returns no data,
        // so the wait dialog closes, a toast reports the failure and nothing is added below the
        // tabs.
        ItemDetailsActivityNew details = start(ItemDetailsActivityNew.class, detailsOf("999"));
        Dialog wait = ShadowDialog.getLatestDialog();
        Harness.waitUntil(() -> !wait.isShowing());
        assertEquals("Unsuccessful,No data Retrieved", ShadowToast.getTextOfLatestToast());
        assertNull(panel(details, View.class));
    }

    @Test
    public void leavingWhileTheItemLoadsClosesTheWaitAndDropsTheItem() {
        // Background tasks are queued instead of run, so the screen can be destroyed while its
        // fetch is still pending.
        List<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ActivityController<ItemDetailsActivityNew> screen = Robolectric.buildActivity(ItemDetailsActivityNew.class, detailsOf("101")).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Destroying the screen must close the wait dialog before any result has arrived.
        screen.pause().stop().destroy();
        assertFalse(wait.isShowing());

        // Running the held fetch and then what it posted must add nothing to the destroyed screen.
        fetches.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(panel(screen.get(), View.class));
    }

    @Test
    public void favouriteItemsAreFetchedForTheStoredIds() throws Exception {
        db.addFavoriteItem("1", "101");
        db.addFavoriteItem("1", "202");
        // The favourites screen is opened by calling startFavouriteItemActivity directly instead
        // of through a menu. The intent it records is then started by hand.
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).startFavouriteItemActivity();
        FavouriteItemActivityNew favourites = start(FavouriteItemActivityNew.class, nextStarted());

        assertEquals("My Favourite Business", favourites.getSupportActionBar().getTitle());
        ListView list = filled((ListView) favourites.findViewById(R.id.lvItem));
        assertEquals(new HashSet<>(Arrays.asList("101", "202")), new HashSet<>(items(list.getAdapter())));
        // Item ids travel unquoted, unlike video ids, and in no fixed order, so they are compared
        // as a set.
        String prefix = "favourite_item_request=dataType=";
        assertTrue(Harness.BACKEND.lastPostBody().startsWith(prefix));
        assertEquals(new HashSet<>(Arrays.asList("101", "202")), split(Harness.BACKEND.lastPostBody().substring(prefix.length())));
    }

    @Test
    public void linksAreStrippedFromHtml() {
        // Each anchor gives way to its inner text. As the second case shows, a space can be left
        // before the character that followed the closing tag. An anchor with no closing tag is
        // kept, and null comes back as null.
        assertEquals("x Go z", WorkwithUtil.removeLinksFromHtml("x <a href=y>Go</a> z"));
        assertEquals("See this and that .", WorkwithUtil.removeLinksFromHtml("See <a href='a'>this</a> and <a href='b'>that</a>."));
        assertEquals("x <a href=y>Go", WorkwithUtil.removeLinksFromHtml("x <a href=y>Go"));
        assertNull(WorkwithUtil.removeLinksFromHtml(null));
    }

    @Test
    public void blankServletOutputs() {
        // Blank covers null, whitespace only, an empty JSON array with or without spaces, and the
        // text "null". An array holding even an empty object is not blank.
        for (String blank : new String[] {null, "", "  ", "[]", " [] ", "null"}) {
            assertTrue(blank, WorkwithUtil.isServletOutputBlank(blank));
        }
        assertFalse(WorkwithUtil.isServletOutputBlank("[{}]"));
    }

    @Test
    public void favouriteItemIdsAreListedOnceEach() throws Exception {
        // No favourites gives an empty string, not null. Adding an id twice still lists it once,
        // and a delete removes only that id.
        assertEquals("", db.getAllFavoriteItemListCommaSeparate("1"));
        db.addFavoriteItem("1", "7");
        assertEquals("7", db.getAllFavoriteItemListCommaSeparate("1"));
        db.addFavoriteItem("1", "8");
        db.addFavoriteItem("1", "7");
        assertEquals(new HashSet<>(Arrays.asList("7", "8")), split(db.getAllFavoriteItemListCommaSeparate("1")));
        db.deleteFavoriteItem("1", "7");
        assertFalse(db.isFavouriteItem("1", "7"));
        assertTrue(db.isFavouriteItem("1", "8"));
    }
}
