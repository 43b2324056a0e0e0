/*
 * Shows a full-screen splash, then moves on to the schedule screen. When the device is online,
 * onCreate starts a Downloader task on the URL that WorkwithUtil.getUserInstallURL builds from the
 * app id and the device's ANDROID_ID; offline it only shows a toast. In either case a background
 * thread waits 800 ms, opens IPLScheduleActivity in by-date mode and finishes the splash.
 */
package com.lornerex.workwith.iplhighlights.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.mysql.Downloader;
import com.lornerex.workwith.iplhighlights.util.AppStatus;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

public class SplashScreenActivity extends AppCompatActivity {

    TextView tvFootball;
    String deviceId;
    String appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        appId = getString(R.string.app_id);

        tvFootball = findViewById(R.id.tvSplashScreen);

        if (AppStatus.getInstance(this).isOnline()) {

            Downloader downloader = new Downloader(this, WorkwithUtil.getUserInstallURL(appId, deviceId),
                    null, "ONLY_INSERT");
            downloader.execute();
        } else {
            Toast.makeText(this, "You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();

        }

        // Started regardless of network state, so the app moves on even when the request was
        // skipped.
        LogoLauncher logoLauncher = new LogoLauncher();
        logoLauncher.start();
    }


    private class LogoLauncher extends Thread {
        @Override
        public void run() {
            try {
                sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(getApplicationContext(), IPLScheduleActivity.class);
            intent.putExtra("ADAPTER_TYPE_IPL_SCH_BY_DATE", "Y");
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the schedule screen
            // does not return here.
            SplashScreenActivity.this.finish();
        }
    }
}
