/*
 * Shows a list of videos, either the user's favourites or a named video list, together with a
 * banner ad and a navigation drawer. onCreate takes the device id from ANDROID_ID and reads an
 * optional "INTENT_MAP" extra. When that map's "IS_FAVOURITE_VIDEO" is "N", the map supplies the
 * adapter type, toolbar title and a replacement device id, and the list URL comes from
 * getFavouriteVideoListURL. Otherwise the screen shows "My Favourite Videoes" from
 * getFavouriteVideoMetaDataListURL with the real device id and the "FAV_VIDEO_ADAPTER" key. The ad
 * request and the download start only when online. Drawer items open IPLScheduleActivity with a
 * single "Y" flag choosing its view, open store pages, or share the app.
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
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.mysql.Downloader;
import com.lornerex.workwith.iplhighlights.util.AppStatus;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.HashMap;

public class FavouriteVideoActivityNew extends AppCompatActivity implements
        View.OnClickListener {

    ListView lv;Context context;
    /**
     * workwithUtil builds the list URLs from appId and deviceId.
     */
    WorkwithUtil workwithUtil;boolean isFavouriteVideo;

    ActionBarDrawerToggle actionBarDrawerToggle;

    Toolbar toolbar;

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    /**
     * appId comes from a string resource; deviceId starts as ANDROID_ID but can be replaced by the
     * "DEVICE_ID" entry of the intent map.
     */
    String appId,deviceId;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_video_new);
        this.context=FavouriteVideoActivityNew.this;
        workwithUtil =new WorkwithUtil();
        isFavouriteVideo=false;
        lv = findViewById(R.id.lv_favourite_video);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);


        this.appId = getString(R.string.app_id);
        // ANDROID_ID is a stable hex string for the device, so the favourites URL is tied to this
        // device rather than to a login.
        this.deviceId= Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The view is looked up here, and LoadAdsTask looks it up again if it is null when the ad
        // arrives.
        mAdView = findViewById(R.id.adView);
        Intent intent = getIntent();
        // The extra is null when the caller adds no map, for example startFavouriteVideoActivity,
        // which leads to the favourites branch below.
        HashMap favouriteVideoMap = (HashMap) intent.getSerializableExtra("INTENT_MAP");

        setSupportActionBar(toolbar);
        actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close);


        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId())
                {
                    case R.id.ipl_prev_highlights:
                        startIPLPrevHIghlightActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.pointTable:
                        startPointTableActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.rating:
                        startRatingActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.share:
                        startShareActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.my_favourite_video:
                        startFavouriteVideoActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.businessList:
                        startScheduleActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.teamPlayerAuction:
                        startTeamActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.cricAppLinkEnglish:
                        startCricketLink_English_Activity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.cricAppLinkHindi:
                        startCricketLink_Hindi_Activity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.cricAppLinkBengali:
                        startCricketLink_Bengali_Activity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.footballAppLink:
                        startFootballLinkActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    default:break;
                }
                // Returning false tells NavigationView not to show the tapped item as the selected
                // one.
                return false;
            }
        });

        AppStatus appStatus = AppStatus.getInstance(this);
        if (appStatus.isOnline()) {
            // "Create" is passed through doInBackground and handed to onPostExecute unchanged.
            new LoadAdsTask().execute("Create");
            String adapterType = "FAV_VIDEO_ADAPTER";
            String userURL;
            // The null check comes first so a missing map never reaches get, and "N".equals also
            // copes with a missing key. With the map from startLatestNewsVideoActivity,
            // adapterType becomes "ADAPTER_TYPE_IPL_VIDEOS", the title "IPL T20 Latest News", and
            // the URL is built with "ipl_2018_latest_news" in place of the device id. Any other
            // value or no map falls to the else branch.
            if (null != favouriteVideoMap && "N".equals(favouriteVideoMap.get("IS_FAVOURITE_VIDEO"))) {
                adapterType = (String) favouriteVideoMap.get("ADAPTER_TYPE");
                setActionBarTitle((String) favouriteVideoMap.get("ACTION_BAR_TITLE"));
                // The field itself is overwritten, so later code in this instance also sees the
                // map's value instead of ANDROID_ID.
                deviceId = (String) favouriteVideoMap.get("DEVICE_ID");
                userURL = workwithUtil.getFavouriteVideoListURL(this.appId,deviceId);
            } else {
                setActionBarTitle("My Favourite Videoes");
                userURL = workwithUtil.getFavouriteVideoMetaDataListURL(this.appId,deviceId);
            }

            // The adapter key tells Downloader which row layout to use for the fetched data in
            // this ListView.
            new Downloader(this, userURL, lv, adapterType).execute();
        }else
        {
            Toast.makeText(this, "You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * getSupportActionBar is non-null only because setSupportActionBar(toolbar) runs earlier in
     * onCreate, so this must not be called before that.
     */
    private void setActionBarTitle(String actionBarTitle) {
        getSupportActionBar().setTitle(actionBarTitle);
    }

    @Override
    public void onClick(View v) {
        System.out.println("Alex onClick Called..");


    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarDrawerToggle.syncState();
    }

    public void startMainActivity() {
        System.out.println("Alex 9999");
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        startActivity(intent);
    }

    public void startFavouriteVideoActivity() {
        // Relaunches this screen without an "INTENT_MAP", so the new instance, placed on top of
        // this one, loads the favourites list for ANDROID_ID.
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);
        intent.putExtra("IS_CURRENT_TOPIC_VIDEO","N");
        startActivity(intent);
    }

    /**
     * HashMap is Serializable, so the whole map travels as one extra and is read back with
     * getSerializableExtra in onCreate; "IS_FAVOURITE_VIDEO" = "N" selects the map-driven branch
     * there.
     */
    public void startLatestNewsVideoActivity() {
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);
        HashMap<String, String> intentDataMap=new HashMap<>();
        intentDataMap.put("IS_FAVOURITE_VIDEO","N");
        intentDataMap.put("ACTION_BAR_TITLE","IPL T20 Latest News");
        intentDataMap.put("ADAPTER_TYPE","ADAPTER_TYPE_IPL_VIDEOS");
        intentDataMap.put("DEVICE_ID","ipl_2018_latest_news");
        intent.putExtra("INTENT_MAP",intentDataMap);
        startActivity(intent);
    }

    /**
     * Each of these launchers sends IPLScheduleActivity exactly one flag extra set to "Y" to pick
     * which list it shows.
     */
    public void startTodaysMatchActivity() {
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_TODAYS_MATCH", "Y");
        startActivity(intent);
    }

    public void startPointTableActivity() {
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_POINT_TABLE", "Y");
        startActivity(intent);
    }

    public void startTeamActivity() {
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_TEAM", "Y");
        startActivity(intent);
    }

    public void startShareActivity() {

        // The share intent is built from the app title, the share message and this package name,
        // and wrapped in a chooser titled "Choose One".
        startActivity(Intent.createChooser(WorkwithUtil.getShareIntent(getString(R.string.app_title),getString(R.string.share_message),getPackageName()), "Choose One"));
    }

    public void startIPLHIghlightActivity() {
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_IPL_HIGHLIGHT", "Y");
        startActivity(intent);
    }

    public void startIPLPrevHIghlightActivity() {
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_IPL_PREV_HIGHLIGHT", "Y");
        startActivity(intent);
    }

    public void startRatingActivity() {
        String packageName=getPackageName();
        try {
            // The market: scheme opens the store app; ActivityNotFoundException means nothing on
            // the device handles it, so the catch falls back to the same listing over https in a
            // browser.
            Intent ratingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivity(ratingIntent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
            startActivity(intent);
        }
    }

    public void startScheduleActivity(){
        System.out.println("Alex 9999");
        Intent intent=new Intent(this,IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_IPL_SCH_BY_DATE", "Y");
        startActivity(intent);
    }

    /**
     * Same store-app-then-web pattern as rating, but the fallback opens a publisher search page
     * rather than this app's own listing.
     */
    public void startFootballLinkActivity() {

        try {
            Intent playIntent = new Intent(Intent.ACTION_VIEW);
            playIntent.setData(Uri.parse("market://details?id=com.lornerex.workwith.footballworldcup"));

            startActivity(playIntent);
        } catch (ActivityNotFoundException e) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Studio"));

            startActivity(intent1);
        }
    }

    public void startCricketLink_English_Activity() {

        try {
            Intent playIntent = new Intent(Intent.ACTION_VIEW);
            playIntent.setData(Uri.parse("market://details?id=com.lornerex.cricket.worldcup2018english"));

            startActivity(playIntent);
        } catch (ActivityNotFoundException e) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Studio"));

            startActivity(intent1);
        }
    }

    public void startCricketLink_Hindi_Activity() {
        try {
            Intent playIntent = new Intent(Intent.ACTION_VIEW);
            playIntent.setData(Uri.parse("market://details?id=com.lornerex.cricket.worldcupcricket2019hindi"));

            startActivity(playIntent);
        } catch (ActivityNotFoundException e) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Studio"));

            startActivity(intent1);
        }
    }

    public void startCricketLink_Bengali_Activity() {

        try {
            Intent playIntent = new Intent(Intent.ACTION_VIEW);
            playIntent.setData(Uri.parse("market://details?id=com.lornerex.cricket.cricketworldcup2019bengali"));

            startActivity(playIntent);
        } catch (ActivityNotFoundException e) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Studio"));

            startActivity(intent1);
        }
    }

    /**
     * Builds the ad request off the main thread, then loads it into the banner on the main thread,
     * where onPostExecute runs.
     */
    private class LoadAdsTask extends AsyncTask<String, Integer, String> {

        //This will hold the ad request built in the background
        AdRequest adRequest;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            // execute must receive at least one argument, or reading params[0] throws.
            adRequest = new AdRequest.Builder().build();
            return params[0];
        }

        @Override
        protected void onPostExecute(String param) {

            // Looks the banner up again if the field is still null when the task finishes.
            if (mAdView == null) {
                mAdView = findViewById(R.id.adView);


            }
            mAdView.loadAd(adRequest);
        }

    }
}
