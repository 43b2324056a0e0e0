/*
 * Opens the app's home screen. It sets up the toolbar and navigation drawer, reads the device's
 * ANDROID_ID and, when the network is reachable, has Downloader load the category list from the
 * server into the lvCategory ListView. The drawer's two handled entries reopen this screen or open
 * the favourite-video screen. The other start methods build intents with extras for the video,
 * favourite-item and item-list screens.
 */
package com.lornerex.workwith.iplhighlights.activity;

import android.app.ProgressDialog;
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
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Toast;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.constants.EnvironmentConstants;
import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;
import com.lornerex.workwith.iplhighlights.db.CommonDAO;
import com.lornerex.workwith.iplhighlights.mysql.Downloader;
import com.lornerex.workwith.iplhighlights.util.AppStatus;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

public class MainActivity extends AppCompatActivity {

    private ProgressDialog dialog;
    Context context;
    WorkwithUtil workwithUtil;
    /**
     * App id from the app_id string resource, forwarded as APP_ID to the item-list screens.
     */
    String myAppId;
    CommonDAO commonDAO;
    /**
     * This device's ANDROID_ID, forwarded as DEVICE_ID to the item-list screens.
     */
    String deviceId;
    WebView webView;
    Toolbar toolbar;
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    /**
     * Category request over plain HTTP to the host in EnvironmentConstants.IP_PORT, with appId=1
     * and dataType=CATEGORY fixed in the query.
     */
    static final String urlAddress = "http://" + EnvironmentConstants.IP_PORT
            + "/AppProject/workwith?appId=1&dataType=CATEGORY";

    /**
     * Sets up the toolbar and drawer, reads the device id, then starts the category download. The
     * drawer toggle must exist before onPostCreate syncs it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        ListView categoryList = findViewById(R.id.lvCategory);
        // A local variable, used both as the action bar and by the drawer toggle.
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open,
                R.string.drawer_close);
        context = this;
        workwithUtil = new WorkwithUtil();
        commonDAO = new CommonDAO();
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        navigationView = findViewById(R.id.navigation_view);
        myAppId = this.getString(R.string.app_id);
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
        System.out.println("Tavi Device Id -- "+deviceId);
        // businessList opens MainActivity again and my_favourite_video opens the favourite-video
        // screen. Both mark the entry checked and close the drawer, and returning false leaves the
        // marking to setChecked.
        navigationView.setNavigationItemSelectedListener( new NavigationView.OnNavigationItemSelectedListener(){

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.businessList: {
                        startMainActivity();
                        item.setChecked(true);

                        drawerLayout.closeDrawers();
                        break;
                    }

                    case R.id.my_favourite_video: {
                        startFavouriteVideoActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    }
                }

                return false;
            }
        });


        System.out.println("Tavi in main");
        // When offline no download starts, and the category list stays empty with only a toast.
        boolean isOnline = AppStatus.getInstance(this).isOnline();
        if(isOnline) {
            // Downloader fetches urlAddress in the background and fills categoryList using the
            // CATEGORY_ADAPTER type.
            Downloader downloader = new Downloader(this, urlAddress, categoryList, "CATEGORY_ADAPTER");
            downloader.execute();
        } else {
            Toast.makeText(this,"You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Starts another MainActivity from this one, which runs onCreate and the category download
     * again.
     */
    public void startMainActivity() {

        System.out.println("Tavi 9999");
        Intent someIntent = new Intent(this, MainActivity.class);
        startActivity(someIntent);
    }
    public void startFavouriteVideoActivity() {
        Intent someIntent = new Intent(this, FavouriteVideoActivityNew.class);
        someIntent.putExtra("IS_CURRENT_TOPIC_VIDEO", "N");
        startActivity(someIntent);
    }

    public void startCurrentTopicVideoActivity() {
        Intent someIntent = new Intent(this, FavouriteVideoActivityNew.class);
        someIntent.putExtra("IS_CURRENT_TOPIC_VIDEO", "Y");
        startActivity(someIntent);
    }
    public void startFavouriteItemActivity() {
        Intent someIntent = new Intent(this, FavouriteItemActivityNew.class);
        someIntent.putExtra("CAT_NAME","My Favourite Business" );

        startActivity(someIntent);
    }

    /**
     * Opens the item list for the new-launch category, with app id, category id, title and device
     * id as extras; startICOAlertsBusinessActivity does the same for the ICO-alert category.
     */
    public void startNewLaunchBusinessActivity() {
        Intent someIntent = new Intent(context, ItemActivityNew.class);
        someIntent.putExtra("APP_ID",myAppId );
        someIntent.putExtra("CAT_ID",WorkwithConstants.NEW_LAUNCH_BUSINESS_CAT_ID );
        someIntent.putExtra("CAT_NAME","New Launch Business" );
        someIntent.putExtra("DEVICE_ID",deviceId );
        startActivity(someIntent);
    }
    public void startICOAlertsBusinessActivity() {
        Intent someIntent = new Intent(context, ItemActivityNew.class);
        someIntent.putExtra("APP_ID",myAppId );
        someIntent.putExtra("CAT_ID",WorkwithConstants.ICO_ALERT_BUSINESS_CAT_ID );
        someIntent.putExtra("CAT_NAME","New ICO Launch Alert" );
        someIntent.putExtra("DEVICE_ID",deviceId );
        startActivity(someIntent);
    }

    /**
     * Syncs the drawer icon with the drawer state after restore, using the toggle created in
     * onCreate.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarDrawerToggle.syncState();
    }
}
