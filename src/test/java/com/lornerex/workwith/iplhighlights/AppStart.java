/*
 * Runs one JUnit pass over its own test so the app can be watched from a terminal. main hands the
 * class to JUnitCore, which honours the Robolectric runner, and the test renders the first
 * schedule screen as plain text. The test depends on the splash screen starting the schedule
 * screen by itself. Harness.nextStarted waits for that intent, and Harness.filled waits until the
 * downloaded rows have an adapter.
 */
package com.lornerex.workwith.iplhighlights;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lornerex.workwith.iplhighlights.activity.IPLScheduleActivity;
import com.lornerex.workwith.iplhighlights.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: launches SplashScreenActivity under Robolectric against the backend
 * stand-in, follows it into the schedule screen and prints that screen's title and rows.
 * Run it with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
        // Each failure's stack trace goes to stderr, and an unsuccessful result becomes exit
        // status 1, so scripts can tell a failed run apart.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Harness.setUpDevice();
        // setup drives the splash screen through create, start and resume. Robolectric only
        // records the intent it starts, so the next line builds the schedule screen from that
        // intent by hand.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        IPLScheduleActivity schedule = Harness.start(IPLScheduleActivity.class, Harness.nextStarted());
        ListView list = Harness.filled((ListView) schedule.findViewById(R.id.lvIplSchedule));

        StringBuilder screen = new StringBuilder("\n=== " + schedule.getSupportActionBar().getTitle() + " ===\n");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = Harness.row(list, i);
            for (int id : new int[] {R.id.tvSchMatchOrder, R.id.tvSchTeam1, R.id.tvSchTime, R.id.tvSchStadium,
                    R.id.tvSchMatchResult, R.id.tvSchMatchDetail, R.id.tvSchScoreboard}) {
                CharSequence text = ((TextView) row.findViewById(id)).getText();
                // Empty views are skipped, so each match prints only the lines it fills, and a
                // blank line separates matches.
                if (text.length() > 0) {
                    screen.append("  ").append(text).append('\n');
                }
            }
            screen.append('\n');
        }
        System.out.println(screen);
    }
}
