package com.lornerex.workwith.iplhighlights;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.lornerex.workwith.iplhighlights.constants.EnvironmentConstants;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * The device's part of a run: the backend stand-in from stubs/ on 127.0.0.1, pointed at by
 * EnvironmentConstants.IP_PORT before any class copies it, and an ANDROID_ID.
 */
public final class Harness {

    public static final String DEVICE_ID = "device-7e1f";
    public static final BackendStandIn BACKEND;

    static {
        try {
            BACKEND = new BackendStandIn(new File("stubs/backend"));
            EnvironmentConstants.IP_PORT = "127.0.0.1:" + BACKEND.start(0);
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
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list's adapter, as Downloader and DataParser set it. */
    public static ListView filled(ListView listView) {
        waitUntil(() -> listView.getAdapter() != null);
        return listView;
    }

    public static View row(ListView listView, int position) {
        return listView.getAdapter().getView(position, null, listView);
    }
}
