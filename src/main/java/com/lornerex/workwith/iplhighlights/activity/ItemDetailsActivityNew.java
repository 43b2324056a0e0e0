/*
 * Shows one item's details. onCreate reads the item id, name and device id from the launching
 * intent and, when online, runs MyTask to fetch and parse the item into globalItemDTO. The first
 * present of YouTube links, about-text and referral link chooses the opening tab. Each tab method
 * rebuilds the button row through designMainActivity, highlights its own button and swaps the view
 * under the row: a Downloader-filled ListView for videos, a WebView for the HTML details, or
 * nothing for the link, which opens in another app after a confirm dialog. A navigation drawer
 * leads to the main and favourite-video screens.
 */
package com.lornerex.workwith.iplhighlights.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;
import com.lornerex.workwith.iplhighlights.db.CommonDAO;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;
import com.lornerex.workwith.iplhighlights.mysql.Downloader;
import com.lornerex.workwith.iplhighlights.util.AppStatus;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also the click listener for the tab buttons; designMainActivity registers it only on the buttons
 * it keeps.
 */
public class ItemDetailsActivityNew  extends AppCompatActivity implements View.OnClickListener {

    /**
     * The tab buttons, looked up again on each designMainActivity call and null until the first
     * one.
     */
    Button btnDetails = null;
    Button btnYoutube = null;
    Button btnWebsiteLink  = null;
    /**
     * Video list shown under the button row on the YouTube tab; a new ListView is made each time
     * that tab is rebuilt.
     */
    ListView scroll;
    /**
     * HTML view for the details tab; recreated on each rebuild of that tab and removed when the
     * YouTube or link tab takes over.
     */
    WebView webView;
    String deviceId;
    TableRow tableRow;
    String appId;
    String itemNameSelected;
    /**
     * Current tab: "BTN_CLICK_YOUTUBE", "BTN_CLICK_DETAILS" or "BTN_CLICK_LINK". It is null until
     * a tab is built, so the first call to any tab method always builds it.
     */
    String lastButtonClick;
    Context context;
    WorkwithUtil workwithUtil;
    CommonDAO commonDAO;
    /**
     * The item shown; null until MyTask's onPostExecute sets it. The tab methods and
     * designMainActivity all read it, and the buttons only get listeners from designMainActivity,
     * so no click can reach a tab method before it is set.
     */
    ItemDTO globalItemDTO;
    /**
     * Shared between MyTask, which creates, shows and dismisses it, and onDestroy, which dismisses
     * it if the screen closes while it is still showing.
     */
    private ProgressDialog dialog;
    /**
     * Container that the tab content views are added to and removed from, each laid out below
     * R.id.tableLayout.
     */
    RelativeLayout relativeLayout;
    Toolbar toolbar;
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerLayout drawerLayout;
    NavigationView navigationView;

    /**
     * Wires the toolbar and drawer, then reads ITEM_ID, ITEM_NAME and DEVICE_ID from the intent.
     * deviceId must be set before MyTask runs, because doInBackground reads it. When offline no
     * fetch starts, globalItemDTO stays null and no tab is ever built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details_new);
        context = this;
        workwithUtil = new WorkwithUtil();
        commonDAO = new CommonDAO();
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        appId = this.getString(R.string.app_id);
        tableRow = findViewById(R.id.tableRow);

        setSupportActionBar(toolbar);

        actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,
                R.string.drawer_close);

        drawerLayout.setDrawerListener(actionBarDrawerToggle);

        navigationView = findViewById(R.id.navigation_view);
        relativeLayout = findViewById(R.id.relative_layout_item_detail_new);
        // businessList sets the title and opens MainActivity; my_favourite_video opens the
        // favourite-video screen. Both mark the entry checked and close the drawer; other entries
        // do nothing.
        navigationView.setNavigationItemSelectedListener( new NavigationView.OnNavigationItemSelectedListener(){

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.businessList: {
                        setActionBarTitle();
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

                // Returning false leaves the marking of the chosen entry to the setChecked calls
                // above.
                return false;
            }
        });

        Intent intent = getIntent();
        String itemId = intent.getStringExtra("ITEM_ID");
        itemNameSelected = intent.getStringExtra("ITEM_NAME");
        deviceId = intent.getStringExtra("DEVICE_ID");
        boolean isOnline = AppStatus.getInstance(this).isOnline();
        // Connectivity is checked only at this moment; the YouTube tab checks again on its own
        // before downloading.
        if(isOnline) {
            new MyTask(this).execute(itemId);
        } else {
            Toast.makeText(this, "You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();
        }
        System.out.println("Tavi MyTask calling processForBTNYoutube..");
        // Sets the title from ITEM_NAME at once; each tab method sets it again after the item
        // loads.
        setActionBarTitle();
    }


    /**
     * Opens the favourite-item list, passing its title as CAT_NAME.
     */
    public void startFavouriteItemActivity() {
        Intent someIntent = new Intent(this, FavouriteItemActivityNew.class);
        someIntent.putExtra("CAT_NAME","My Favourite Business" );

        startActivity(someIntent);
    }

    /**
     * Sets the action bar title to the selected item's name.
     */
    private void setActionBarTitle() {
        getSupportActionBar().setTitle(itemNameSelected);
    }

    /**
     * Builds the YouTube tab. It drops the details WebView, rebuilds the buttons, gives this
     * button a random light fill with a blue border and the others white, then adds a ListView
     * under the row that Downloader fills from the favourite-video metadata URL for appId and
     * deviceId, using the NORMAL_VIDEO_ADAPTER type and the current item.
     */
    private void processForBTNYoutube() {
        if(!"BTN_CLICK_YOUTUBE".equals(lastButtonClick)) {

            if (webView != null) {
                relativeLayout.removeView(webView);
            }


            // designMainActivity resets every kept button to a plain border, so the highlight
            // below must come after it.
            designMainActivity();
            GradientDrawable gradientDrawableYoutube = new GradientDrawable();
            gradientDrawableYoutube.setColor(Color.parseColor(workwithUtil.getRandomColorLight()));
            gradientDrawableYoutube.setStroke(2, Color.BLUE);
            // Null-checked because designMainActivity may have dropped this button from tableRow.
            if (btnYoutube != null) {
                btnYoutube.setBackgroundDrawable(gradientDrawableYoutube);
            }
            setActionBarTitle();

            //Video Metadata Scrollview

            GradientDrawable gradientDrawableWhite = new GradientDrawable();
            gradientDrawableWhite.setStroke(2, Color.BLUE);
            gradientDrawableWhite.setColor(Color.WHITE);
            if (btnDetails != null) {
                btnDetails.setBackgroundDrawable(gradientDrawableWhite);
            }

            if (btnWebsiteLink != null) {
                btnWebsiteLink.setBackgroundDrawable(gradientDrawableWhite);
            }


            // Full width with wrap-content height, placed below R.id.tableLayout so the list
            // starts under the buttons.
            scroll = new ListView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tableLayout);

            scroll.setLayoutParams(layoutParams);

            relativeLayout.addView(scroll);

            // Checked again because this tab can be reopened long after onCreate. When offline the
            // list stays empty and only a toast shows.
            boolean isOnline1 = AppStatus.getInstance(this).isOnline();
            if(isOnline1) {
                Downloader downloader = new Downloader(this, workwithUtil.getFavouriteVideoMetaDataListURL(appId, deviceId), scroll,
                        "NORMAL_VIDEO_ADAPTER", globalItemDTO);
                downloader.execute();
            } else {
                Toast.makeText(this,"You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();
            }
        }
        // Set even when the guard skipped the rebuild, so the value always names the tab last
        // asked for.
        lastButtonClick = "BTN_CLICK_YOUTUBE";
    }

    /**
     * Builds the details tab. It drops the video list, rebuilds and highlights the buttons as the
     * YouTube tab does, then adds a full-size WebView under the row showing the item's about-text
     * as HTML.
     */
    private void processForBTNDetails(  ) {
        if(!"BTN_CLICK_DETAILS".equals(lastButtonClick)) {
            if(scroll != null)
                relativeLayout.removeView(scroll);

            designMainActivity();
            GradientDrawable gradientDrawable1 = new GradientDrawable();
            gradientDrawable1.setColor(Color.parseColor(workwithUtil.getRandomColorLight()));
            gradientDrawable1.setStroke(2, Color.BLUE);
            if(btnDetails != null) {
                btnDetails.setBackgroundDrawable(gradientDrawable1);
            }


            setActionBarTitle();
            GradientDrawable gradientDrawableWhite = new GradientDrawable();
            gradientDrawableWhite.setStroke(2, Color.BLUE);
            gradientDrawableWhite.setColor(Color.WHITE);
            if(btnYoutube != null)
            {
                btnYoutube.setBackgroundDrawable(gradientDrawableWhite);
            }

            if(btnWebsiteLink != null)
            {
                btnWebsiteLink.setBackgroundDrawable(gradientDrawableWhite);
            }

            // A new WebView each time; any earlier one was removed by whichever tab replaced the
            // details tab.
            webView = new WebView(context);
            webView.setScrollContainer(true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tableLayout);
            webView.setLayoutParams(layoutParams);
            relativeLayout.addView(webView);
            // Links are stripped from the HTML by removeLinksFromHtml before loading. The data is
            // UTF-8 and taken as it is, so '%', '#' and '?' in it stay text.
            webView.loadDataWithBaseURL(null, workwithUtil.removeLinksFromHtml(globalItemDTO.getAboutItem()), "text/html", "utf-8", null);
        }
        lastButtonClick = "BTN_CLICK_DETAILS";
    }

    /**
     * Builds the link tab. It rebuilds and highlights the buttons, then removes both content views
     * so only the button row is left. It is reached from the confirm dialog, or from onPostExecute
     * when only a referral link is present.
     */
    private void processForBTNWebsiteLink() {
        if(!"BTN_CLICK_LINK".equals(lastButtonClick)) {
            designMainActivity();
            GradientDrawable gradientDrawableLink = new GradientDrawable();
            gradientDrawableLink.setColor(Color.parseColor(workwithUtil.getRandomColorLight()));
            gradientDrawableLink.setStroke(2, Color.BLUE);
            btnWebsiteLink.setBackgroundDrawable(gradientDrawableLink);

            setActionBarTitle();
            GradientDrawable gradientDrawableWhite = new GradientDrawable();
            gradientDrawableWhite.setStroke(2, Color.BLUE);
            gradientDrawableWhite.setColor(Color.WHITE);
            if(btnDetails != null)
            {
                btnDetails.setBackgroundDrawable(gradientDrawableWhite);
            }

            if(btnYoutube != null)
            {
                btnYoutube.setBackgroundDrawable(gradientDrawableWhite);
            }

            if(webView != null) {
                relativeLayout.removeView(webView);
            }

            if(scroll != null) {
                relativeLayout.removeView(scroll);
            }


        }
        lastButtonClick = "BTN_CLICK_LINK";
    }

    // Shows only the buttons whose content is present, sized to share the screen width
    private void designMainActivity() {

        // Width is split by how many of the three fields are non-blank. With all three each button
        // gets a third (1080 px gives 360). With any two the kept buttons get half each (540) and
        // the third is removed from tableRow.
        int btnWidth = getResources().getDisplayMetrics().widthPixels;
        float scale = getResources().getDisplayMetrics().density;
        Map<String, Object> result = new HashMap<String, Object>();

        // Looked up on every call. A button an earlier call removed from tableRow is no longer in
        // the view tree, so its field comes back null here; that is why the tab methods null-check
        // these fields.
        btnDetails = findViewById(R.id.btnDetails);
        btnYoutube = findViewById(R.id.btnYoutube);
        btnWebsiteLink = findViewById(R.id.btnWebsiteLink);
        // One border-only drawable shared by all kept buttons; the calling tab method then
        // replaces each with its highlight or white fill.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(2, Color.BLUE);

        // The three-field case is tested first, so each two-field branch below is reached only
        // when the remaining field is blank.
        if(WorkwithUtil.isNullOrBlank(globalItemDTO.getYoutubeLinks()) == false &&
                WorkwithUtil.isNullOrBlank(globalItemDTO.getAboutItem()) == false &&
                WorkwithUtil.isNullOrBlank(globalItemDTO.getReferralLink()) == false) {
            btnDetails.setWidth(btnWidth/3);
            btnYoutube.setWidth(btnWidth/3);
            btnWebsiteLink.setWidth(btnWidth/3);

            btnDetails.setText("Details");
            btnYoutube.setText("Youtube Video");
            btnWebsiteLink.setText("Website Link");

            btnDetails.setBackgroundDrawable(gradientDrawable);
            btnYoutube.setBackgroundDrawable(gradientDrawable);
            btnWebsiteLink.setBackgroundDrawable(gradientDrawable);

            btnDetails.setOnClickListener(this);
            btnYoutube.setOnClickListener(this);
            btnWebsiteLink.setOnClickListener(this);

            System.out.println("Tavi Inin 1");
        } else if(WorkwithUtil.isNullOrBlank(globalItemDTO.getYoutubeLinks()) == false &&
                WorkwithUtil.isNullOrBlank(globalItemDTO.getAboutItem()) == false) {
            btnDetails.setWidth(btnWidth/2);
            btnYoutube.setWidth(btnWidth/2);
            tableRow.removeView(btnWebsiteLink);
            System.out.println("Tavi Inin 2");

            btnDetails.setText("Details");
            btnYoutube.setText("Youtube Video");

            btnDetails.setBackgroundDrawable(gradientDrawable);
            btnYoutube.setBackgroundDrawable(gradientDrawable);

            btnDetails.setOnClickListener(this);
            btnYoutube.setOnClickListener(this);
        } else if(WorkwithUtil.isNullOrBlank(globalItemDTO.getYoutubeLinks()) == false &&
                WorkwithUtil.isNullOrBlank(globalItemDTO.getReferralLink()) == false) {
            tableRow.removeView(btnDetails);
            btnYoutube.setWidth(btnWidth/2);
            btnWebsiteLink.setWidth(btnWidth/2);

            btnYoutube.setText("Youtube Video");
            btnWebsiteLink.setText("Website Link");

            btnYoutube.setBackgroundDrawable(gradientDrawable);
            btnWebsiteLink.setBackgroundDrawable(gradientDrawable);

            btnYoutube.setOnClickListener(this);
            btnWebsiteLink.setOnClickListener(this);
            System.out.println("Tavi Inin 3");
        } else if(WorkwithUtil.isNullOrBlank(globalItemDTO.getAboutItem()) == false &&
                WorkwithUtil.isNullOrBlank(globalItemDTO.getReferralLink()) == false) {
            btnDetails.setWidth(btnWidth/2);
            tableRow.removeView(btnYoutube);
            btnWebsiteLink.setWidth(btnWidth/2);

            btnDetails.setText("Details");
            btnWebsiteLink.setText("Website Link");

            btnDetails.setBackgroundDrawable(gradientDrawable);
            btnWebsiteLink.setBackgroundDrawable(gradientDrawable);

            btnDetails.setOnClickListener(this);
            btnWebsiteLink.setOnClickListener(this);
            System.out.println("Tavi Inin 4");
        } else {
            relativeLayout.removeAllViews();
            System.out.println("Tavi Inin 4");
        }
    }

    /**
     * Matches the clicked view by id against buttons that still exist. Details and YouTube rebuild
     * their tab directly; the link button first asks for confirmation. An exception from any
     * branch is printed instead of ending the activity.
     */
    @Override
    public void onClick(View v) {
        System.out.println("Tavi onClick Called..");
        if (btnDetails != null && v.getId() == btnDetails.getId()) {
            try {
                processForBTNDetails();
            } catch (Exception e) {
                System.out.println("Tavi Unexpected Exception for btnDetails..");
                e.printStackTrace();
            }
        }
        else if (btnYoutube != null && v.getId() == btnYoutube.getId()) {
            try {
                processForBTNYoutube();
            } catch (Exception e) {
                System.out.println("Tavi Unexpected Exception for btnYoutube..");
                e.printStackTrace();
            }
        }
        else if(btnWebsiteLink != null && v.getId() == btnWebsiteLink.getId()) {
            try {
                // Activity.showDialog builds the dialog through onCreateDialog on the first call
                // for this id and shows the same dialog on later calls.
                showDialog(btnWebsiteLink.getId());
            } catch (Exception e) {
                System.out.println("Tavi Unexpected Exception for btnWebsiteLink..");
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog that showDialog opens for the website-link tab: it shows the item's referral link
     * and, on confirm, opens that tab and the link.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids other than the link button's fall back to the base behaviour.
        if (btnWebsiteLink == null || id != btnWebsiteLink.getId()) {
            return super.onCreateDialog(id);
        }
        return new AlertDialog.Builder(this)
                .setTitle("Website Link")
                .setMessage(globalItemDTO.getReferralLink())
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Switches to the link tab, then hands the referral link to whatever app
                        // handles ACTION_VIEW for it; Cancel only closes the dialog.
                        processForBTNWebsiteLink();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(globalItemDTO.getReferralLink())));
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /**
     * Loads the item off the main thread. onPreExecute shows the wait dialog, doInBackground
     * fetches the raw result for the item id with deviceId and appId, and onPostExecute parses it
     * and opens the first available tab.
     */
    public class MyTask  extends AsyncTask<String, Void, String> {


        /**
         * Puts a new progress dialog in the activity's dialog field, so onDestroy can reach it as
         * well; each new task replaces the previous one.
         */
        public MyTask( ItemDetailsActivityNew itemDetailsActivity) {

            dialog = new ProgressDialog(itemDetailsActivity);
        }

        @Override
        protected String doInBackground(String... itemId) {
            // Only the first id passed to execute is used; onCreate passes exactly one.
            return commonDAO.getItemListFromDatabaseForItemDetails(itemId[0], deviceId, appId);
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage(WorkwithConstants.WAIT_MESSAGE);
            dialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A screen left during the fetch has closed the dialog in onDestroy and builds nothing.
            if (isDestroyed()) {
                return;
            }
            List<ItemDTO> itemDTOList = commonDAO.getItemList(result);
            // Only the first parsed item is shown. A failed fetch or no item builds no tab.
            if (itemDTOList == null || itemDTOList.isEmpty()) {
                dialog.dismiss();
                Toast.makeText(ItemDetailsActivityNew.this, "Unsuccessful,No data Retrieved", Toast.LENGTH_SHORT).show();
                return;
            }
            globalItemDTO = itemDTOList.get(0);

            // Tab order of preference is YouTube, then details, then link. When all three are
            // blank no tab is built and the button row is never set up.
            if(!WorkwithUtil.isNullOrBlank(globalItemDTO.getYoutubeLinks()) ) {
                processForBTNYoutube();
            } else if(!WorkwithUtil.isNullOrBlank(globalItemDTO.getAboutItem())) {
                processForBTNDetails();
            }
            else if(!WorkwithUtil.isNullOrBlank(globalItemDTO.getReferralLink())) {
                processForBTNWebsiteLink();
            }


            // Dismissed last so the wait message stays up while the tab is built.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Dismisses a progress dialog that is still showing before the window goes. A fetch that
     * finishes afterwards sees isDestroyed in onPostExecute and stops.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Opens the video screen with IS_CURRENT_TOPIC_VIDEO set to "N";
     * startCurrentTopicVideoActivity opens the same screen with "Y".
     */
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

    /**
     * Opens the item list for the new-launch category constant, with app id, category id, title
     * and device id as extras.
     */
    public void startNewLaunchBusinessActivity() {
        Intent someIntent = new Intent(context, ItemActivityNew.class);
        someIntent.putExtra("APP_ID",this.getString(R.string.app_id) );
        someIntent.putExtra("CAT_ID",WorkwithConstants.NEW_LAUNCH_BUSINESS_CAT_ID );
        someIntent.putExtra("CAT_NAME","New Launch Business" );
        someIntent.putExtra("DEVICE_ID",deviceId );
        startActivity(someIntent);
    }
    public void startMainActivity() {

        Intent someIntent = new Intent(this, MainActivity.class);
        startActivity(someIntent);
    }
    /**
     * Same as the new-launch method, but for the ICO-alert category constant and its title.
     */
    public void startICOAlertsBusinessActivity() {
        Intent someIntent = new Intent(context, ItemActivityNew.class);
        someIntent.putExtra("APP_ID",appId );
        someIntent.putExtra("CAT_ID",WorkwithConstants.ICO_ALERT_BUSINESS_CAT_ID );
        someIntent.putExtra("CAT_NAME","New ICO Launch Alert" );
        someIntent.putExtra("DEVICE_ID",deviceId );
        startActivity(someIntent);
    }

    /**
     * Syncs the drawer toggle's icon with the drawer state once the activity is restored; it
     * relies on actionBarDrawerToggle having been set in onCreate, which runs first.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarDrawerToggle.syncState();
    }
}
