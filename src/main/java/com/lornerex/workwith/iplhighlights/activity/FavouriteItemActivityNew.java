/*
 * Shows a list of favourite items, fetched from the server, under a toolbar with a navigation
 * drawer. onCreate first reads the category name and device id from the launching intent and wires
 * the drawer toggle to the toolbar. It then starts a Downloader for the list only when AppStatus
 * reports the device online; otherwise it shows a toast and the list stays empty. Drawer items
 * open the favourite-video screen or the schedule screen, and onPostCreate syncs the toggle icon
 * with the drawer state.
 */
package com.lornerex.workwith.iplhighlights.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.lornerex.workwith.iplhighlights.constants.ServletURLConstants;
import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;
import com.lornerex.workwith.iplhighlights.mysql.Downloader;
import com.lornerex.workwith.iplhighlights.util.AppStatus;

public class FavouriteItemActivityNew extends AppCompatActivity implements
        View.OnClickListener {

    ListView lv;
    Context context;
    public static final int CAT_ID_INIT =101;
    ActionBarDrawerToggle actionBarDrawerToggle;

    Toolbar toolbar;

    DrawerLayout drawerLayout;
    NavigationView navigationView;

    /**
     * catNameSelected comes from the "CAT_NAME" extra and becomes the toolbar title, deviceId from
     * "DEVICE_ID", and appId from a string resource; either extra is null when the caller leaves
     * it out.
     */
    String catNameSelected,appId,deviceId;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_new);
        lv = findViewById(R.id.lvItem);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);

        setSupportActionBar(toolbar);
        // The toggle is built after setSupportActionBar so its drawer icon attaches to the toolbar
        // now acting as the action bar; it only reacts to drawer events once registered as the
        // drawer listener below.
        actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close);

        this.context = FavouriteItemActivityNew.this;

        Intent intent = getIntent();
        catNameSelected = intent.getStringExtra("CAT_NAME");
        deviceId = intent.getStringExtra("DEVICE_ID");
        appId = getString(R.string.app_id);

        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId())
                {
                    case R.id.my_favourite_video:
                        startFavouriteVideoActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.businessList:

                        // The title is reset to the category name before leaving, so it shows the
                        // category again when the user comes back.
                        getSupportActionBar().setTitle(catNameSelected);
                        startScheduleActivity();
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

        getSupportActionBar().setTitle(catNameSelected);
        AppStatus appStatus = AppStatus.getInstance(this);
        if (appStatus.isOnline()) {
            // The list URL is a fixed constant, and the "FAV_ITEM_ADAPTER" key travels with the
            // ListView so the downloaded rows are bound to this screen's list; when offline
            // nothing is requested.
            new Downloader(this, ServletURLConstants.GET_FAVOURITE_ITEM_LIST_FROM_DATABASE, lv, "FAV_ITEM_ADAPTER").execute();
        }else
        {
            Toast.makeText(this, "You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();
        }

    }

    public void startScheduleActivity(){
        System.out.println("Alex 9999");
        Intent intent=new Intent(this,IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_IPL_SCH_BY_DATE", "Y");
        startActivity(intent);
    }

    /**
     * Opens ItemActivityNew for the new-launch category, passing this screen's appId and deviceId
     * along with a fixed category id and display name.
     */
    public void startNewLaunchBusinessActivity() {
        Intent intent = new Intent(context, ItemActivityNew.class);
        intent.putExtra("APP_ID",appId);
        intent.putExtra("CAT_ID", WorkwithConstants.NEW_LAUNCH_BUSINESS_CAT_ID);
        intent.putExtra("CAT_NAME", "New Launch Business");
        intent.putExtra("DEVICE_ID",deviceId);
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after onCreate and any state restore makes the drawer indicator match whether
        // the drawer is open or closed.
        actionBarDrawerToggle.syncState();
    }

    public void startFavouriteVideoActivity() {
        // No "INTENT_MAP" extra is added, so FavouriteVideoActivityNew takes its own
        // favourite-list branch and uses this device's id.
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);
        intent.putExtra("IS_CURRENT_TOPIC_VIDEO","N");
        startActivity(intent);
    }
}
