/*
 * Shows one of several image lists, or the match schedule, in a screen with a navigation drawer.
 * It picks which one from intent extras set to "Y", then hands a URL, the ListView and an
 * adapter-type key to Downloader, which fetches the data and fills the list. Most drawer entries
 * relaunch this same activity with a different extra, so each list is a new instance on the back
 * stack. Banner and interstitial ads are requested only when AppStatus reports the device online.
 * onBackPressed spaces out interstitials using a timestamp kept in shared preferences under
 * "IPLHighlights"/"Last_InterstitialAd_Time".
 */
package com.lornerex.workwith.iplhighlights.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;
import com.lornerex.workwith.iplhighlights.mysql.Downloader;
import com.lornerex.workwith.iplhighlights.sqlite.SQLiteDBTransactionUtil;
import com.lornerex.workwith.iplhighlights.util.AppStatus;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.Date;
import java.util.HashMap;

/**
 * Activity to display IPL schedule and related image lists..
 */

public class IPLScheduleActivity extends AppCompatActivity {

    SQLiteDBTransactionUtil sqLiteDBTransactionUtil;
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    WorkwithUtil workwithUtil;
    /**
     * Set to this activity in onCreate and used as the intent source by the item-list launch
     * methods.
     */
    Context context;
    private String menuItemSelectedStr;
    /**
     * Read from the app_id string resource in onCreate and forwarded as the APP_ID extra to
     * ItemActivityNew.
     */
    String myAppId;
    /**
     * The platform ANDROID_ID of the device, forwarded as the DEVICE_ID extra when opening
     * ItemActivityNew.
     */
    String deviceId;
    private AdView mAdView; // For Google Add, Instance when App is first launched ..
    InterstitialAd interstitialAd ; // For Google Add, Appears when user clicks on Back Button ..
    /**
     * Stays null when no recognised extra is "Y"; the schedule-by-date check later in onCreate can
     * overwrite whatever the if-chain chose.
     */
    String adapterType; // Type of ListView Which Need to be loaded ..

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipl_schedule);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ListView lv = findViewById(R.id.lvIplSchedule);

        Toolbar toolbar1 = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar1);

        // The toggle ties the drawer to the toolbar's navigation icon; it only shows the right
        // state after syncState runs in onPostCreate.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar1, R.string.drawer_open, R.string.drawer_close);
        context = this;
        workwithUtil = new WorkwithUtil();

        // Registering the toggle as drawer listener lets it animate the icon as the drawer slides.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        navigationView = findViewById(R.id.navigation_view);

        myAppId = getString(R.string.app_id);
        deviceId= Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        this.sqLiteDBTransactionUtil = new SQLiteDBTransactionUtil(this);

        // Loading Banner Ads ..
        if (AppStatus.getInstance(this).isOnline()) {
            // The view is looked up only on the online path; LoadAdsTask looks it up again if this
            // assignment never ran.
            mAdView = findViewById(R.id.adView);
            // The "Create" argument is returned unchanged from doInBackground, but onPostExecute
            // does not use its value.
            new LoadAdsTask().execute("Create");
        }

        // Creating Interstitial Object So that it will appears when User click back button..
        interstitialAd = new InterstitialAd(this);

        // The interstitial object exists in every case so onBackPressed can refer to it, but its
        // unit id and first load happen only when online. A failure here is caught and only
        // printed, so the ad stays unloaded.
        if (AppStatus.getInstance(this).isOnline()) {
        try{
            interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            System.out.println("Zed Ad - InterstitialAd - Loaded ...");
        }catch (Exception e){
            System.out.println("Zed Ad - Problem while loading InterstitialAd...");
        }

        }


        // Getting Information From the Intent (i.e. Who started this activity) ..
        Intent intent = getIntent();
        // Each flag counts only if it equals "Y" exactly; a missing extra is null, and
        // "Y".equals(null) is false, so absent flags are simply skipped.
        String todaysMatch = intent.getStringExtra("ADAPTER_TYPE_TODAYS_MATCH");
        String pointTable = intent.getStringExtra("ADAPTER_TYPE_POINT_TABLE");
        String iplHighlight = intent.getStringExtra("ADAPTER_TYPE_IPL_HIGHLIGHT");
        String team = intent.getStringExtra("ADAPTER_TYPE_TEAM");
        String player = intent.getStringExtra("ADAPTER_TYPE_PLAYER");
        // Used only as the toolbar title in the player case.
        String actionBarTitle = intent.getStringExtra("ACTION_BAR_TITLE");
        // In the player case this value names the photo directory passed to getPhotoListURL, not a
        // device id.
        String deviceIdExtra =  intent.getStringExtra("DEVICE_ID");
        String prevHighlight = intent.getStringExtra("ADAPTER_TYPE_IPL_PREV_HIGHLIGHT");
        String schByDate = intent.getStringExtra("ADAPTER_TYPE_IPL_SCH_BY_DATE");
        String scoreboard = intent.getStringExtra("ADAPTER_TYPE_SCOREBOARD");
        // Read under the key "PHOTP_DIR", so callers must use that exact spelling; only the
        // scoreboard case uses it.
        String photoDir = intent.getStringExtra("PHOTP_DIR");

        // Each case starts the target screen, marks the item checked and closes the drawer.
        // Returning false tells NavigationView not to select the item itself; the cases call
        // setChecked(true) directly instead.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.businessList:
                        // The businessList entry reopens this activity in schedule-by-date mode
                        // rather than reloading the current list.
                        startScheduleActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.ipl_prev_highlights:
                        startIPLPrevHIghlightActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.my_favourite_video:
                        startFavouriteVideoActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.footballAppLink:
                        startFootballLinkActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.rating:
                        startRatingActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.share:
                        startShareActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.pointTable:
                        callPointTableActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.teamPlayerAuction:
                        startTeamActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.cricAppLinkEnglish:
                        startCricketLink_English_Activity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.cricAppLinkHindi:
                        startCricketLink_Hindi_Activity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.cricAppLinkBengali:
                        startCricketLink_Bengali_Activity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                }

                return false;

            }
        });
        // The first "Y" flag wins, in this order: today's match, point table, scoreboard, team,
        // player, highlight, previous highlight. For example, with both team and player set to "Y"
        // the team list loads. With no flag set, the final else loads the match image directory
        // and leaves adapterType null.
        String imageListUrlStr = "";
        if("Y".equals(todaysMatch)){
            this.adapterType = "ADAPTER_TYPE_TODAYS_MATCH";
            getSupportActionBar().setTitle("Today's Match");
            imageListUrlStr = workwithUtil.getPhotoListURL("ipl_match_img_dir");

        }else if("Y".equals(pointTable)){
            this.adapterType = "ADAPTER_TYPE_POINT_TABLE";
            getSupportActionBar().setTitle("IPL Point Table");
            imageListUrlStr = workwithUtil.getPhotoListURL("ipl_point_table_image_dir");

        }else if("Y".equals(scoreboard)){
            this.adapterType = "ADAPTER_TYPE_POINT_TABLE"; // Same adapter type as the point table ..
            getSupportActionBar().setTitle("Scorecard");
            imageListUrlStr = workwithUtil.getPhotoListFromFolderURL(photoDir);

        }else if("Y".equals(team)){
            this.adapterType = "ADAPTER_TYPE_TEAM";
            getSupportActionBar().setTitle("IPL Team Details");
            imageListUrlStr = workwithUtil.getPhotoListURL("ipl_team_img_dir");

        }else if("Y".equals(player)){
            this.adapterType = "ADAPTER_TYPE_PLAYER";
            getSupportActionBar().setTitle(actionBarTitle);
            imageListUrlStr = workwithUtil.getPhotoListURL(deviceIdExtra);

        }else if("Y".equals(iplHighlight)){
            this.adapterType = "ADAPTER_TYPE_IPL_HIGHLIGHT";
            getSupportActionBar().setTitle("IPL Schedule");
            imageListUrlStr = workwithUtil.getPhotoListURL("ipl_match_img_dir");

        }else if("Y".equals(prevHighlight)){
            this.adapterType = "ADAPTER_TYPE_IPL_PREV_HIGHLIGHT";
            getSupportActionBar().setTitle("IPL Match Highlight");
            imageListUrlStr = workwithUtil.getPhotoListURL("ipl_prev_highlight_img_dir");

        }else{
            getSupportActionBar().setTitle("IPL Schedule");
            imageListUrlStr = workwithUtil.getPhotoListURL("ipl_match_img_dir");
        }
        // The schedule-by-date flag is checked after the chain and only when online. It replaces
        // the adapter type, title and URL that the chain chose, building the URL from the lang_id
        // resource.
        if (AppStatus.getInstance(this).isOnline()) {
            if("Y".equals(schByDate)){
                this.adapterType = "ADAPTER_TYPE_IPL_SCH_BY_DATE";
                getSupportActionBar().setTitle("IPL Schedule");
                imageListUrlStr = workwithUtil.getIPLScheduleURL(getString(R.string.lang_id));
                // Both branches hand Downloader this activity, the chosen URL, the ListView to
                // fill and the adapter key that decides how rows are shown.
                new Downloader(this, imageListUrlStr, lv, this.adapterType).execute();
            }else{
                new Downloader(this, imageListUrlStr, lv, this.adapterType).execute();
            }
        }else{
            // Offline, nothing is downloaded and the list stays empty; the title set above
            // remains.
            Toast.makeText(this, "You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();
        }

        System.out.println("Zed in main");

        // The listener is attached after the load was requested, and its close handler only calls
        // the superclass.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });


    }
    /**
     * This screen keeps no extra of its own here; the new instance reads
     * ADAPTER_TYPE_IPL_SCH_BY_DATE and, when online, loads the schedule URL.
     */
    public void startScheduleActivity(){
        System.out.println("Zed 9999");
        Intent intent = new Intent(this, IPLScheduleActivity.class); // The extra tells this activity which adapter type to use ..
        intent.putExtra("ADAPTER_TYPE_IPL_SCH_BY_DATE", "Y");
        startActivity(intent);
    }
    /**
     * The favourites screen is told by IS_CURRENT_TOPIC_VIDEO = "N" which video list to show.
     */
    public void startFavouriteVideoActivity(){
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);
        intent.putExtra("IS_CURRENT_TOPIC_VIDEO", "N");
        startActivity(intent);
    }

    /**
     * Unlike the other launchers, this one packs its extras into a HashMap stored under
     * INTENT_MAP, so the receiver must read that single serializable map. The DEVICE_ID entry
     * holds a fixed list name, not a device id.
     */
    public void startLatestNewsVideoActivity(){
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);

        HashMap<String, String> intentData = new HashMap<String, String>();
        intentData.put("IS_FAVOURITE_VIDEO", "N");
        intentData.put("ACTION_BAR_TITLE", "IPL T20 Latest News");
        intentData.put("ADAPTER_TYPE", "ADAPTER_TYPE_IPL_VIDEOS");
        intentData.put("DEVICE_ID", "ipl_2018_latest_news");
        intent.putExtra("INTENT_MAP", intentData);

        startActivity(intent);
    }

    /**
     * Opens the favourite-items screen, which gets only a fixed title in CAT_NAME.
     */
    public void startFavouriteItemActivity(){
        Intent intent = new Intent(this, FavouriteItemActivityNew.class);
        intent.putExtra("CAT_NAME", "My Favourite Business");
        startActivity(intent);
    }

    /**
     * Opens ItemActivityNew for the category id held in WorkwithConstants, passing the app id and
     * device id that onCreate stored.
     */
    public void startNewLaunchBusinessActivity(){
        Intent itemIntent = new Intent(this.context, ItemActivityNew.class);
        itemIntent.putExtra("APP_ID", myAppId);
        itemIntent.putExtra("CAT_ID", WorkwithConstants.NEW_LAUNCH_BUSINESS_CAT_ID);
        itemIntent.putExtra("CAT_NAME", "New Launch Business");
        itemIntent.putExtra("DEVICE_ID", deviceId);
        startActivity(itemIntent);
    }

    public void startICOAlertsBusinessActivity(){
        Intent itemIntent = new Intent(this.context, ItemActivityNew.class);
        itemIntent.putExtra("APP_ID", myAppId);
        itemIntent.putExtra("CAT_ID", WorkwithConstants.ICO_ALERT_BUSINESS_CAT_ID);
        itemIntent.putExtra("CAT_NAME", "New ICO Launch Alert");
        itemIntent.putExtra("DEVICE_ID", deviceId);
        startActivity(itemIntent);
    }

    /**
     * Like the other self-launchers, this works only because onCreate checks for exactly this
     * extra key with the value "Y".
     */
    public void callTodaysMatchActivity(){
        Intent intent = new Intent(this, IPLScheduleActivity.class); // The extra tells this activity which adapter type to use ..
        intent.putExtra("ADAPTER_TYPE_TODAYS_MATCH", "Y");
        startActivity(intent);
    }

    public void callPointTableActivity(){
        Intent intent = new Intent(this, IPLScheduleActivity.class); // The extra tells this activity which adapter type to use ..
        intent.putExtra("ADAPTER_TYPE_POINT_TABLE", "Y");
        startActivity(intent);
    }

    public void startTeamActivity(){
        Intent intent = new Intent(this, IPLScheduleActivity.class); // The extra tells this activity which adapter type to use ..
        intent.putExtra("ADAPTER_TYPE_TEAM", "Y");
        startActivity(intent);
    }

    /**
     * Builds the share intent from the app title, share message and package name, and wraps it in
     * a chooser so the user picks the app that sends it.
     */
    public void startShareActivity(){
        Intent intent1 = WorkwithUtil.getShareIntent(getString(R.string.app_title), getString(R.string.share_message), getPackageName());
        startActivity (Intent.createChooser (intent1,"Choose One"));
    }

    public void startIPLHIghlightActivity(){
        Intent intent = new Intent(this, IPLScheduleActivity.class); // The extra tells this activity which adapter type to use ..
        intent.putExtra("ADAPTER_TYPE_IPL_HIGHLIGHT", "Y");
        startActivity(intent);
    }

    public void startIPLPrevHIghlightActivity(){
        Intent intent = new Intent(this, IPLScheduleActivity.class); // The extra tells this activity which adapter type to use ..
        intent.putExtra("ADAPTER_TYPE_IPL_PREV_HIGHLIGHT", "Y");
        startActivity(intent);
    }


    /**
     * Tries the store app's scheme first. If no activity can handle it, startActivity throws
     * ActivityNotFoundException and the same package id is opened as a web page instead.
     */
    public void startRatingActivity(){
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

        }
    }

    /**
     * Same two-step pattern as startRatingActivity, but it targets a fixed other package. The
     * fallback opens a publisher search page rather than that app's page.
     */
    public void startFootballLinkActivity(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lornerex.workwith.footballworldcup"));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio"));
            startActivity(intent);
        }
    }

    /**
     * Same fallback pattern as startFootballLinkActivity, for the English cricket app.
     */
    public void startCricketLink_English_Activity(){

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lornerex.cricket.worldcup2018english"));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio"));
            startActivity(intent);
        }
    }
    /**
     * Same fallback pattern, for the Hindi cricket app.
     */
    public void startCricketLink_Hindi_Activity(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lornerex.cricket.worldcupcricket2019hindi"));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio"));
            startActivity(intent);
        }
    }
    /**
     * Same fallback pattern, for the Bengali cricket app.
     */
    public void startCricketLink_Bengali_Activity(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lornerex.cricket.cricketworldcup2019bengali"));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio"));
            startActivity(intent);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after the activity's state is restored, so the drawer icon matches whether the
        // drawer was left open or closed.
        actionBarDrawerToggle.syncState();


    }
    //Actions when back button pressed - shows the interstitial ad at most once per wait interval ..
    @Override
    public void onBackPressed() {

        // Offline, no ad logic runs and the back press goes straight to the superclass.
        if (AppStatus.getInstance(this).isOnline()) {

            try {
                // The stored value is the time of the last shown ad, in milliseconds since the
                // epoch, written as a decimal string.
                String lastTimeInMiliStr = workwithUtil.getFromSharedPreferences(getApplicationContext(), "IPLHighlights", "Last_InterstitialAd_Time");
                // A blank value means no timestamp has been stored yet, so there is no interval to
                // wait for.
                if(WorkwithUtil.isNullOrBlank(lastTimeInMiliStr)){
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        System.out.println("Zed Ad - InterstitialAd shown 000...");
                        // Store Current System Time in MiliSecond ..
                        workwithUtil.storeValueInSharePref(getApplicationContext(), "IPLHighlights", "Last_InterstitialAd_Time", ""+(new Date().getTime()));
                    }else{
                        // Only the loaded branch above stores a time, so while the value stays
                        // blank every back press returns to this first-time branch.
                        interstitialAd.show();
                        System.out.println("Zed Ad - InterstitialAd shown 111...");
                    }

                }else{
                    // A stored value that is not a number throws NumberFormatException here, which
                    // the catch below absorbs.
                    long lastTimeInMiliSecInLong = Long.parseLong(lastTimeInMiliStr);
                    // The addWaitTime resource is in minutes and is converted to milliseconds. For
                    // example, 5 gives 5 × 1000 × 60 = 300000 ms.
                    long addWaitInterval = (Long.valueOf(getString(R.string.addWaitTime))) * 1000 * 60;
                    // The gap must be strictly greater than the interval, and the stored time is
                    // refreshed only when an ad is shown in this branch.
                    if(((new Date().getTime()) - lastTimeInMiliSecInLong) > addWaitInterval){
                        // Worked example: last ad at 1000000, interval 300000. At 1300000 the gap
                        // equals the interval, so no ad; at 1300001 the ad shows if loaded and the
                        // timestamp moves forward.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                            // Store Current System Time in MiliSecond ..
                            workwithUtil.storeValueInSharePref(getApplicationContext(), "IPLHighlights", "Last_InterstitialAd_Time", ""+(new Date().getTime()));
                        }else{
                            interstitialAd.show();
                        }
                    }
                }
            }catch (Exception e){
                // Any exception from reading, parsing or showing is swallowed, so back navigation
                // still takes place.
                System.out.println("Zed Ad - InterstitialAd Exception 444...");
            }
        }
        // Runs in every case, so the activity finishes even when an ad was just shown over it.
        super.onBackPressed();
    }

    // Code to load Google Ad When activity is loaded
    private class LoadAdsTask extends AsyncTask<String, Integer, String> {
        AdRequest adRequest;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            adRequest = new AdRequest.Builder().build();
            return strings[0];
        }
        @Override
        protected void onPostExecute(String actionName) {
            // The view may still be unset if the lookup in onCreate was skipped, so it is fetched
            // here before use.
            if(mAdView == null) {
                mAdView = findViewById(R.id.adView);
            }
            mAdView.loadAd(adRequest);
        }
    }

}
