/*
 * Shows an item list for the category named by the CAT_ID and CAT_NAME extras. onCreate reads
 * them, sets the toolbar title to the name and, if the device is online, gives Downloader a URL
 * built from the app id resource, the category id and ANDROID_ID, together with the ListView and
 * the "ITEM_ADAPTER" key. A drawer wired through ActionBarDrawerToggle offers two entries. The
 * other public methods build intents for further screens, including new instances of this activity
 * for fixed category ids from WorkwithConstants.
 */
package com.lornerex.workwith.iplhighlights.activity;

import android.content.Context;
import android.content.Intent;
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

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;
import com.lornerex.workwith.iplhighlights.mysql.Downloader;
import com.lornerex.workwith.iplhighlights.util.AppStatus;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

/**
 * Activity to display Item List Page..
 */

public class ItemActivityNew extends AppCompatActivity implements View.OnClickListener{

    public static final int CAT_ID_INIT = 101;
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ListView lv;
    Toolbar toolbar;
    WorkwithUtil workwithUtil;
    /**
     * catNameSelected is a field, not a local, so the drawer listener can reuse it as the toolbar
     * title.
     */
    String deviceId, appId, catNameSelected;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_new);

        lv = findViewById(R.id.lvItem);

        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);

        // The toggle links the drawer to the toolbar icon; syncState in onPostCreate sets its
        // starting state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        context = this;
        workwithUtil = new WorkwithUtil();
        // Getting selected category from the intent
        // Getting selected appId and catId
        Intent intent = getIntent();
        System.out.println("Zed Before CatNameSelected ItemActivityNew..");
        // Null when the caller sent no CAT_ID, and passed on unchanged into the item-list URL.
        String catIdSelected = intent.getStringExtra("CAT_ID");
        catNameSelected = intent.getStringExtra("CAT_NAME");
        // The device id always comes from the platform setting here; any DEVICE_ID or APP_ID
        // extras the callers attach are not read.
        deviceId= Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        appId = getString(R.string.app_id);
        System.out.println("Zed After CatNameSelected ItemActivityNew.. appIdSelected : " + appId + ", catIdSelected : " + catIdSelected + ", deviceId : " + deviceId);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()){
                    case R.id.businessList:
                        // Resets the title to the current category just before MainActivity is
                        // started over this screen.
                        getSupportActionBar().setTitle(catNameSelected);
                        startMainActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.my_favourite_video:
                        startFavouriteVideoActivity();
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                }
                // Returning false leaves selection to the explicit setChecked(true) calls in each
                // case.
                return false;
            }
        });

        System.out.println("Zed in main");
        // Setting Category Name in ToolBar, this will be category of Item list ..
        getSupportActionBar().setTitle(catNameSelected);

        // Checking Network Connectivity before downloading content from server
        if (AppStatus.getInstance(this).isOnline()) {
            // Calling Download Content from server to device
            new Downloader(this, workwithUtil.getURLForItemList(appId, catIdSelected, deviceId), lv, "ITEM_ADAPTER").execute();
        }else{
            // Offline, the list stays empty, but the title already shows the category name.
            Toast.makeText(this, "You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();
        }
    }

    public void startFavouriteItemActivity(){
        Intent intent = new Intent(this, FavouriteItemActivityNew.class);
        intent.putExtra("CAT_NAME", "My Favourite Business");
        startActivity(intent);
    }
    // Handles click events of views registered with this listener
    public void onClick(View v) {
        // Only logs the clicked view's id; no view in this file registers this activity as its
        // listener.
        System.out.println("Zed onClick Called.. ID -- " + v.getId());
    }

    public void startMainActivity(){
        Intent i2 = new Intent(this, MainActivity.class);
        startActivity(i2);
    }


    /**
     * Takes the app id straight from the resource rather than the appId field, so it works the
     * same before onCreate has run.
     */
    public void startNewLaunchBusinessActivity(){
        Intent itemIntent = new Intent(this.context, ItemActivityNew.class);
        itemIntent.putExtra("APP_ID", getString(R.string.app_id));
        itemIntent.putExtra("CAT_ID", WorkwithConstants.NEW_LAUNCH_BUSINESS_CAT_ID);
        itemIntent.putExtra("CAT_NAME", "New Launch Business");
        itemIntent.putExtra("DEVICE_ID", deviceId);
        startActivity(itemIntent);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the drawer icon in line with the restored open or closed state.
        actionBarDrawerToggle.syncState();
    }

    public void startFavouriteVideoActivity(){
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);
        intent.putExtra("IS_CURRENT_TOPIC_VIDEO", "N");
        startActivity(intent);


    }


    /**
     * Opens the same screen as startFavouriteVideoActivity, with IS_CURRENT_TOPIC_VIDEO set to "Y"
     * instead of "N" to select the other list.
     */
    public void startCurrentTopicVideoActivity(){
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);
        intent.putExtra("IS_CURRENT_TOPIC_VIDEO", "Y");
        startActivity(intent);


    }

    /**
     * Reuses the appId and deviceId fields set in onCreate, so it needs onCreate to have run
     * first.
     */
    public void startICOAlertsBusinessActivity(){
        Intent itemIntent = new Intent(this.context, ItemActivityNew.class);
        itemIntent.putExtra("APP_ID", appId);
        itemIntent.putExtra("CAT_ID", WorkwithConstants.ICO_ALERT_BUSINESS_CAT_ID);
        itemIntent.putExtra("CAT_NAME", "New ICO Launch Alert");
        itemIntent.putExtra("DEVICE_ID", deviceId);
        startActivity(itemIntent);
    }
}
