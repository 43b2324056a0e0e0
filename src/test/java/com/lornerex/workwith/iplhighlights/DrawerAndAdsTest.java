/*
 * Checks the schedule screen's navigation drawer, its banner and interstitial ads, and the stored
 * ad timestamps. Every screen comes from StartAndScheduleTest.scheduleByDate. Drawer entries are
 * chosen through pick, which also proves the drawer closes after each choice. Whether an ad loaded
 * or showed is read from log lines under the tag "Ads". The interstitial rule is driven through
 * the "Last_InterstitialAd_Time" preference, which the screen reads and rewrites.
 */
package com.lornerex.workwith.iplhighlights;

import static com.lornerex.workwith.iplhighlights.Harness.filled;
import static com.lornerex.workwith.iplhighlights.Harness.nextStarted;
import static com.lornerex.workwith.iplhighlights.Harness.start;
import static com.lornerex.workwith.iplhighlights.FavouriteVideosTest.assertSharesTheApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lornerex.workwith.iplhighlights.activity.FavouriteVideoActivityNew;
import com.lornerex.workwith.iplhighlights.activity.IPLScheduleActivity;
import com.lornerex.workwith.iplhighlights.sqlite.SQLiteDBTransactionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndAdsTest {

    /**
     * The app's own package, which both its market link and its web store link end with.
     */
    static final String PACKAGE = "com.lornerex.workwith.iplhighlights";
    Application app;

    @Before
    public void setUp() {
        Harness.setUpDevice();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Log lines accumulate across a whole test, so callers compare counts taken before and after
     * an action.
     */
    static long adsLogged(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }

    /** Picks a drawer entry with the drawer open, checks the drawer closed, and returns what it started. */
    static Intent pick(IPLScheduleActivity screen, int entry) {
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once. The entry is then chosen
        // through the menu's identifier action, as a tap on it would do.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) screen.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(entry, 0);
        Intent started = nextStarted();
        // Robolectric draws no frames: run the drawer's slide as each drawn frame would.
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll moves the drawer one step. Up to 100 frames of 16 ms, 1.6 s in all,
            // are allowed before the closed check fails.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return started;
    }

    @Test
    public void drawerSharesRatesAndLinksTheOtherApps() {
        // One schedule screen serves all six picks, because each pick reopens the drawer itself.
        IPLScheduleActivity schedule = StartAndScheduleTest.scheduleByDate();

        assertSharesTheApp(pick(schedule, R.id.share));

        // Store links use the market scheme followed by the target app's package.
        assertEquals("market://details?id=" + PACKAGE, pick(schedule, R.id.rating).getDataString());
        assertEquals("market://details?id=com.lornerex.workwith.footballworldcup", pick(schedule, R.id.footballAppLink).getDataString());
        assertEquals("market://details?id=com.lornerex.cricket.worldcup2018english", pick(schedule, R.id.cricAppLinkEnglish).getDataString());
        assertEquals("market://details?id=com.lornerex.cricket.worldcupcricket2019hindi", pick(schedule, R.id.cricAppLinkHindi).getDataString());
        assertEquals("market://details?id=com.lornerex.cricket.cricketworldcup2019bengali", pick(schedule, R.id.cricAppLinkBengali).getDataString());
    }

    @Test
    public void ratingFallsBackToTheWebStoreWhenNothingHandlesMarketLinks() {
        // With checkActivities on, starting an intent that nothing resolves fails. Only the web
        // page is registered, so the market link fails and rating falls back to this page.
        String page = "https://play.google.com/store/apps/details?id=" + PACKAGE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(app).checkActivities(true);

        IPLScheduleActivity schedule = StartAndScheduleTest.scheduleByDate();
        schedule.startRatingActivity();
        assertEquals(page, nextStarted().getDataString());
    }

    @Test
    public void bannersLoadOnTheScheduleAndVideoScreens() {
        IPLScheduleActivity schedule = StartAndScheduleTest.scheduleByDate();
        filled((ListView) schedule.findViewById(R.id.lvIplSchedule));
        // The banner view reads "Ad" once loaded. Each of the two screens logs one load, so the
        // count is exactly 2.
        assertEquals("Ad", ((TextView) schedule.findViewById(R.id.adView)).getText().toString());

        FavouriteVideoActivityNew videos = start(FavouriteVideoActivityNew.class, new Intent(app, FavouriteVideoActivityNew.class));
        filled((ListView) videos.findViewById(R.id.lv_favourite_video));
        assertEquals("Ad", ((TextView) videos.findViewById(R.id.adView)).getText().toString());
        assertEquals(2, adsLogged("banner loaded"));
    }

    /** Presses Back on a new schedule screen with that time stored; tells whether the interstitial showed. */
    boolean backShowsInterstitial(Long lastShown) {
        // The preferences file "IPLHighlights" holds the last interstitial time as a string of
        // epoch milliseconds.
        SharedPreferences preferences = app.getSharedPreferences("IPLHighlights", 0);
        // null leaves the key absent, as on a first run.
        if (lastShown != null) {
            preferences.edit().putString("Last_InterstitialAd_Time", "" + lastShown).commit();
        }
        IPLScheduleActivity schedule = StartAndScheduleTest.scheduleByDate();
        long before = adsLogged("interstitial shown");
        // Taken before Back, so any time stored when the ad shows is at least this value.
        long pressed = System.currentTimeMillis();
        schedule.onBackPressed();
        assertTrue(schedule.isFinishing());

        boolean shown = adsLogged("interstitial shown") > before;
        long stored = Long.parseLong(preferences.getString("Last_InterstitialAd_Time", null));
        // The stored time is renewed exactly when the ad shows. If the ad did not show, the seeded
        // older time stays, and a value below pressed proves that.
        assertEquals(shown, stored >= pressed);
        return shown;
    }

    @Test
    public void backShowsTheInterstitialAtMostOncePerWaitTime() {
        long minute = 60 * 1000;
        // addWaitTime is read in minutes. With 30, for example, the wait would be 1,800,000 ms.
        long wait = Long.parseLong(app.getString(R.string.addWaitTime)) * minute;
        // The three cases in order: nothing stored shows the ad, a time one minute short of the
        // wait does not, and a time one minute past it does.
        assertTrue(backShowsInterstitial(null));
        assertFalse(backShowsInterstitial(System.currentTimeMillis() - wait + minute));
        assertTrue(backShowsInterstitial(System.currentTimeMillis() - wait - minute));
    }

    @Test
    public void adTimestampsAreStoredPerAppAndType() throws Exception {
        // Timestamps are keyed by app id and ad type, and a pair never stored reads as 0. After
        // update, the new value is what is read back.
        SQLiteDBTransactionUtil db = new SQLiteDBTransactionUtil(app);
        String type = "ADD_TYPE_InterstitialAd";
        assertEquals(0, db.getAddTimestamp("1", type));
        db.insertAdMobInfo("1", type, "1000");
        assertEquals(1000, db.getAddTimestamp("1", type));
        db.updateAdMobInfo("1", type, "2000");
        assertEquals(2000, db.getAddTimestamp("1", type));
        assertEquals(0, db.getAddTimestamp("2", type));
        assertEquals(0, db.getAddTimestamp("1", "other"));
    }
}
