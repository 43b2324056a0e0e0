package com.lornerex.workwith.iplhighlights;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.lornerex.workwith.iplhighlights.constants.EnvironmentConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * The device's part of a run: the backend stand-in from stubs/ on 127.0.0.1, pointed at by
 * EnvironmentConstants.IP_PORT before any class copies it, and an ANDROID_ID.
 */
public final class Harness {

    public static final String DEVICE_ID = "device-7e1f";
    public static final BackendStandIn BACKEND;
    public static final int PORT;

    static {
        try {
            BACKEND = new BackendStandIn(new File("stubs/backend"));
            PORT = BACKEND.start(0);
            EnvironmentConstants.IP_PORT = "127.0.0.1:" + PORT;
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Harness() {
    }

    public static void setUpDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    /** Runs the main looper until the condition holds, while background tasks and the backend work. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advances the device's clock too, so that delayed messages on other loopers run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work run for that long in real time, then runs what it posted. */
    public static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the list's adapter, as Downloader and DataParser set it. */
    public static ListView filled(ListView listView) {
        waitUntil(() -> listView.getAdapter() != null);
        return listView;
    }

    /** The next activity the app asked to start. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    public static View row(ListView listView, int position) {
        return listView.getAdapter().getView(position, null, listView);
    }
}
