/*
 * Checks app start and the by-date schedule under Robolectric. The splash screen must record an
 * install with the backend and open the schedule, and each schedule row must render its match from
 * the backend's data. With no network, the schedule must warn and load nothing. ImageListsTest
 * also uses scheduleByDate as the screen it starts from.
 */
package com.lornerex.workwith.iplhighlights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornerex.workwith.iplhighlights.activity.IPLScheduleActivity;
import com.lornerex.workwith.iplhighlights.activity.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndScheduleTest {

    @Before
    public void setUp() {
        Harness.setUpDevice();
    }

    /**
     * Builds the schedule in by-date mode, with the Y extra selecting that mode and setup()
     * running create, start and resume.
     */
    static IPLScheduleActivity scheduleByDate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_IPL_SCH_BY_DATE", "Y");
        return Robolectric.buildActivity(IPLScheduleActivity.class, intent).setup().get();
    }

    /**
     * Returns the row's text as a String, since getText gives a CharSequence.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void splashRecordsTheInstallAndOpensTheScheduleByDate() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A one-element array lets the lambda store the intent it finds, which a plain local
        // variable could not.
        Intent[] next = new Intent[1];
        Harness.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        // The install is recorded as appId:deviceId, here 1 and the Harness device id. It is
        // polled because neither the record nor finishing need be done when the next activity
        // appears.
        Harness.waitUntil(() -> Harness.BACKEND.installs().contains("1:" + Harness.DEVICE_ID) && splash.isFinishing());
        assertEquals(IPLScheduleActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Y", next[0].getStringExtra("ADAPTER_TYPE_IPL_SCH_BY_DATE"));
    }

    @Test
    public void scheduleRowsShowTheMatchesAndTheScoreboardHintOnlyWithDetails() {
        IPLScheduleActivity activity = scheduleByDate();
        ListView list = Harness.filled((ListView) activity.findViewById(R.id.lvIplSchedule));

        assertEquals("IPL Schedule", activity.getSupportActionBar().getTitle());
        // Four matches come back: row 0 was played and shows its result and scoreboard hint, and
        // row 2 is upcoming with an empty hint.
        assertEquals(4, list.getAdapter().getCount());
        View played = Harness.row(list, 0);
        // Exact formats are pinned, including the three spaces around VS.
        assertEquals("MI   VS   CSK", text(played, R.id.tvSchTeam1));
        assertEquals("Match 1   [ 07 Apr 2018 ]", text(played, R.id.tvSchMatchOrder));
        assertEquals("Time : 8:00 PM", text(played, R.id.tvSchTime));
        assertEquals("Stadium : Wankhede Stadium, Mumbai", text(played, R.id.tvSchStadium));
        assertEquals("CSK won by 1 wicket", text(played, R.id.tvSchMatchResult));
        assertEquals("Click Here to see the Details Scoreboard", text(played, R.id.tvSchScoreboard));
        ImageView logo1 = (ImageView) played.findViewById(R.id.imgSchTeamLogo1);
        ImageView logo2 = (ImageView) played.findViewById(R.id.imgSchTeamLogo2);
        // The logos load separately, so the test waits for both before reading a pixel of the
        // first one and comparing it with the expected colour.
        Harness.waitUntil(() -> logo1.getDrawable() != null && logo2.getDrawable() != null);
        assertEquals(Color.parseColor("#004BA0"), ((BitmapDrawable) logo1.getDrawable()).getBitmap().getPixel(24, 24));

        View upcoming = Harness.row(list, 2);
        assertEquals("KKR   VS   RCB", text(upcoming, R.id.tvSchTeam1));
        assertEquals("", text(upcoming, R.id.tvSchScoreboard));
    }

    @Test
    public void offlineTheScheduleSaysSoAndDownloadsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        IPLScheduleActivity activity = scheduleByDate();
        // The fixed wait gives any request time to run; the null adapter afterwards shows nothing
        // filled the list.
        Harness.pause(500);

        assertEquals("You Are NOT Online! Please Check Your Internet Connectivity!", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.lvIplSchedule)).getAdapter());
    }
}
