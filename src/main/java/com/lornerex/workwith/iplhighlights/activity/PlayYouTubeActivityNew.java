/*
 * Plays one YouTube video at the top of the screen and lists related videos beneath it, with a
 * navigation drawer that opens other screens or store pages. onCreate reads the launching intent,
 * starts asynchronous player initialization and fills the list from the passed ItemDTO.
 * onInitializationSuccess then cues whatever globalVideoId holds at that moment. Tapping a list
 * row updates the title view and globalVideoId, and cues that video on the stored player once it
 * exists. The inner adapter sizes each row from the screen width and keeps a per-video favourite
 * flag in SQLite, mirrored in the icon's tag.
 */
package com.lornerex.workwith.iplhighlights.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;
import com.lornerex.workwith.iplhighlights.dto.VideoMetaData;
import com.lornerex.workwith.iplhighlights.sqlite.SQLiteDBTransactionUtil;
import com.lornerex.workwith.iplhighlights.ui.PicassoClient;
import com.lornerex.workwith.iplhighlights.util.AppStatus;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Passed as the OnInitializedListener to the fragment's initialize call, so the two initialization
 * callbacks below run on this activity.
 */
public class PlayYouTubeActivityNew extends AppCompatActivity implements YouTubePlayer.OnInitializedListener{

    Context context;
    DrawerLayout drawerLayout;
    ListView lv;
    Toolbar toolbar;
    ActionBarDrawerToggle actionBarDrawerToggle;
    NavigationView navigationView;

    /**
     * Player fragment found in the layout; it also serves as the player Provider.
     */
    YouTubePlayerSupportFragment frag;
    ItemDTO itemDTOForYoutube;
    /**
     * Null until onInitializationSuccess stores the player; list clicks check it before cueing.
     */
    YouTubePlayer youTubePlayer;
    /**
     * Video to cue. It starts as the VIDEO_ID extra, each list click overwrites it, and
     * onInitializationSuccess reads it, so the latest choice wins if initialization finishes after
     * a tap.
     */
    public String globalVideoId;

    WorkwithUtil workwithUtil;
    public String deviceId;

    public String appId;

    TextView textViewVideoTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_new);

        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        textViewVideoTitle = findViewById(R.id.vidtitle);


        setSupportActionBar(toolbar);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

        context = this;
        workwithUtil = new WorkwithUtil();

        lv = findViewById(R.id.lvYoutubePlay);
        Intent intent = getIntent();

        // The adapter below takes its rows from this object's video list.
        itemDTOForYoutube = (ItemDTO) intent.getSerializableExtra("ITEM_DTO");

        globalVideoId = intent.getStringExtra("VIDEO_ID");

        appId = getString(R.string.app_id);
        deviceId = intent.getStringExtra("DEVICE_ID");

        String actionBarTitle = intent.getStringExtra("ACTION_BAR_TITLE");


        // Looked up by id in the support fragment manager, so the layout must declare a
        // YouTubePlayerSupportFragment with this id for the cast to succeed.
        frag = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtubeplayer_fragment);

        try {
            // initialize returns at once and the outcome arrives later through
            // onInitializationSuccess or onInitializationFailure on this activity; the catch only
            // covers exceptions thrown during the call itself.
            frag.initialize("YOUR_YOUTUBE_API_KEY", this);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Unable to Initialize Youtube Player.", Toast.LENGTH_LONG).show();
        }

        // The toggle must receive the drawer's open, close and slide events to animate the toolbar
        // icon and keep it in step with the drawer.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);

        navigationView = findViewById(R.id.navigation_view);

        // Relies on setSupportActionBar above having made the toolbar the action bar.
        getSupportActionBar().setTitle(actionBarTitle);


        // When offline, the list gets no adapter and stays empty, while the player is still
        // initialized above.
        if (AppStatus.getInstance(this).isOnline()) {

            CustomAdapterPlayVideo customAdapterPlayVideo = new CustomAdapterPlayVideo(this, itemDTOForYoutube.getVideoMetaDataDTOList());
            lv.setAdapter(customAdapterPlayVideo);

        } else {
            Toast.makeText(this, "You Are NOT Online! Please Check Your Internet Connectivity!", Toast.LENGTH_LONG).show();

        }



        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each case launches its screen or store page, marks the item checked and closes
                // the drawer; an unlisted id matches no case and does nothing.
                switch (item.getItemId()) {

                    case R.id.ipl_prev_highlights:
                        startIPLPrevHIghlightActivity();// Call the function where the action needs to be taken
                        item.setChecked(true); // To highlight the selected menu item
                        drawerLayout.closeDrawers(); // Close the drawer after selection
                        break;

                    case R.id.businessList:
                        startScheduleActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.pointTable:
                        startPointTableActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.teamPlayerAuction:
                        startTeamActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.my_favourite_video:
                        startFavouriteVideoActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.share:
                        startShareActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.rating:
                        startRatingActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.footballAppLink:
                        startFootballLinkActivity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.cricAppLinkHindi:
                        startCricketLink_Hindi_Activity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.cricAppLinkEnglish:
                        startCricketLink_English_Activity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.cricAppLinkBengali:
                        startCricketLink_Bengali_Activity();
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                }
                // Returning false tells NavigationView not to show the item as selected by itself;
                // the setChecked(true) calls above do that explicitly.
                return false;
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restoration, so the drawer icon matches whether the drawer came back
        // open or closed.
        actionBarDrawerToggle.syncState();
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(getApplicationContext(), "onInitializationFailure()", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

        this.youTubePlayer = youTubePlayer;
        // A restored player already holds its previous video and position, so it is cued only on a
        // fresh start; cueVideo prepares the video without starting playback.
        if (!wasRestored) {
            youTubePlayer.cueVideo(globalVideoId);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        // The support fragment implements YouTubePlayer.Provider, so it is returned directly.
        return frag;
    }


    // Method To Start The Main Activity
    public void startMainActivity()
    {
        System.out.println("Zeno 9999");
        // Start Activity
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        startActivity(intent);
    }

    // Method To Start The FavouriteVideoActivity Activity
    public void startFavouriteVideoActivity()
    {
        // Start Activity
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);
        // Unlike startLatestNewsVideoActivity, this sends one plain extra rather than an
        // INTENT_MAP.
        intent.putExtra("IS_CURRENT_TOPIC_VIDEO","N");
        startActivity(intent);
    }

    // Method To Start The FavouriteVideoActivity Activity - Latest News
    public void startLatestNewsVideoActivity()
    {
        // Start Activity
        Intent intent = new Intent(this, FavouriteVideoActivityNew.class);
        // All four settings travel in one serializable HashMap under the INTENT_MAP key, so they
        // arrive as a single extra rather than four.
        HashMap<String, String> intentMap = new HashMap<>();

        intentMap.put("IS_FAVOURITE_VIDEO","N");
        intentMap.put("ACTION_BAR_TITLE","IPL T20 Latest News");
        intentMap.put("ADAPTER_TYPE","ADAPTER_TYPE_IPL_VIDEOS");
        intentMap.put("DEVICE_ID","ipl_2018_latest_news");

        intent.putExtra("INTENT_MAP", intentMap);
        startActivity(intent);
    }

    // Method To Start The IPLScheduleActivity Activity - Today's Match
    public void startTodaysMatchActivity()
    {
        // Start Activity
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        // Each IPLScheduleActivity launcher in this class sets at most one mode flag to Y and
        // differs from the others only in its key; startMainActivity sets none.
        intent.putExtra("ADAPTER_TYPE_TODAYS_MATCH","Y");
        startActivity(intent);
    }

    // Method To Start The IPLScheduleActivity Activity - PointTable
    public void startPointTableActivity()
    {
        // Start Activity
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_POINT_TABLE","Y");
        startActivity(intent);
    }

    // Method To Start The IPLScheduleActivity Activity - TEAM
    public void startTeamActivity()
    {
        // Start Activity
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_TEAM","Y");
        startActivity(intent);
    }

    // Method To Open The Share Chooser
    public void startShareActivity()
    {
        // Builds the share intent from the app title, share message and package name; the chooser
        // lets the user pick the target app each time.
        Intent sendIntent = WorkwithUtil.getShareIntent(getString(R.string.app_title), getString(R.string.share_message), getPackageName());
        startActivity(Intent.createChooser(sendIntent, "Choose One"));
    }

    // Method To Start The IPLScheduleActivity Activity - IPL Highlight
    public void startIPLHIghlightActivity()
    {
        // Start Activity
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_IPL_HIGHLIGHT","Y");
        startActivity(intent);
    }

    // Method To Start The IPLScheduleActivity Activity - IPL Previous Highlight
    public void startIPLPrevHIghlightActivity()
    {
        // Start Activity
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        intent.putExtra("ADAPTER_TYPE_IPL_PREV_HIGHLIGHT","Y");
        startActivity(intent);
    }

    // Method To Open The App's Store Page For Rating
    public void startRatingActivity()
    {
        String packageName = getPackageName();
        try {
            // The market scheme is handled by an installed store app. If none resolves,
            // startActivity throws ActivityNotFoundException and the web store page is opened
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // Method To Start The IPLScheduleActivity Activity
    public void startScheduleActivity()
    {
        System.out.println("Zeno 9999");
        // Start Activity
        Intent intent = new Intent(this, IPLScheduleActivity.class);
        // This is the same by-date flag that the splash screen sends.
        intent.putExtra("ADAPTER_TYPE_IPL_SCH_BY_DATE","Y");
        startActivity(intent);
    }


    public void startFootballLinkActivity()
    {
        try
        {
            // Same two-step pattern as startRatingActivity: a store-app link first, then a browser
            // search page when no store app can handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lornerex.workwith.footballworldcup"));

            startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Studio"));
            startActivity(intent);
        }
    }

    public void startCricketLink_English_Activity()
    {
        try
        {
            // The three cricket launchers repeat this pattern, each with its own store package id.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lornerex.cricket.worldcup2018english"));

            startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Studio"));
            startActivity(intent);
        }
    }

    public void startCricketLink_Hindi_Activity()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lornerex.cricket.worldcupcricket2019hindi"));

            startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Studio"));
            startActivity(intent);
        }
    }

    public void startCricketLink_Bengali_Activity()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.lornerex.cricket.cricketworldcup2019bengali"));

            startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Studio"));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    /**
     * As an inner class, it reads and writes the activity's globalVideoId, youTubePlayer and
     * textViewVideoTitle directly from its row click handlers.
     */
    public class CustomAdapterPlayVideo extends BaseAdapter implements View.OnClickListener {
        Context c;
        List<VideoMetaData> videoMetaDataDTOList;

        LayoutInflater inflater;
        /**
         * Created anew in each resizeVideoModel call and shared by that row's favourite lookup and
         * click handler.
         */
        SQLiteDBTransactionUtil sqLiteDBTransactionUtil;

        /**
         * Shadows the activity's deviceId field; it starts null and is filled in the constructor.
         */
        String deviceId;

        /**
         * The activity passes itself as c, so c supplies the inflater, resources and the context
         * used to start the share chooser.
         */
        public CustomAdapterPlayVideo(Context c, List<VideoMetaData> videoMetaDataDTOList) {
            this.c = c;
            this.videoMetaDataDTOList = videoMetaDataDTOList;
            this.inflater = (LayoutInflater) c.getSystemService(LAYOUT_INFLATER_SERVICE);

            // At construction this field still holds its default null, so the ANDROID_ID lookup
            // runs whenever the helper treats null as blank.
            if (WorkwithUtil.isNullOrBlank(deviceId)) {
                deviceId = Settings.Secure.getString(c.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        @Override
        public int getCount() {
            return this.videoMetaDataDTOList.size();
        }

        @Override
        public Object getItem(int i) {
            return this.videoMetaDataDTOList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so rows have no identity beyond list order.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A recycled row is reused as is; every text, size, image and listener is set again
            // below for the new position.
            if (view == null) {
                view = inflater.inflate(R.layout.video_model_second, parent, false);
            }
            final VideoMetaData videoMetaDataDTO = videoMetaDataDTOList.get(position);

            //LinearLayout
            LinearLayout vm_main_linear_layout = view.findViewById(R.id.vm_main_linear_layout2nd);
            LinearLayout vm_icon_linear_layout = view.findViewById(R.id.vm_icon_linear_layout2nd);
            LinearLayout layoutVMIcon = view.findViewById(R.id.layoutVMIcon2nd);
            LinearLayout vm_title_linear_layout = view.findViewById(R.id.vm_title_linear_layout2nd);

            //ImageView and TextView
            ImageView imgView = view.findViewById(R.id.movieImageVideoModelSecond);
            TextView tvViewLength = view.findViewById(R.id.tvViewLength2nd);
            TextView tvVMTitle = view.findViewById(R.id.tvVMTitle2nd);
            TextView tvVMAuthor = view.findViewById(R.id.tvVMAuthor2nd);

            ImageView imgVMShareIcon = view.findViewById(R.id.imgVMShareIcon2nd);
            ImageView iconFavourite = view.findViewById(R.id.imgVMFabVideoIcon2nd);

            tvViewLength.setText(videoMetaDataDTO.getViewCount() + "\n" + videoMetaDataDTO.getVideoLength());
            // Titles over 50 characters are cut to their first 49 characters plus four dots. A
            // 60-character title shows as 53 characters, while one of exactly 50 is shown whole.
            if (videoMetaDataDTO != null && videoMetaDataDTO.getVideoTitle().length() > 50) {
                tvVMTitle.setText(videoMetaDataDTO.getVideoTitle().substring(0, 49) + "....");
            } else {
                tvVMTitle.setText(videoMetaDataDTO.getVideoTitle());
            }

            tvVMAuthor.setText(videoMetaDataDTO.getAuthor());

            // Runs after the texts are set; it applies sizes and colours, reads the favourite
            // state and attaches the row's click handlers.
            resizeVideoModel(vm_main_linear_layout, imgView, vm_icon_linear_layout, tvViewLength,imgVMShareIcon,iconFavourite,layoutVMIcon, vm_title_linear_layout, tvVMTitle, tvVMAuthor, videoMetaDataDTO);
            // Called on every bind, so a recycled row's image view is pointed at this row's
            // thumbnail.
            PicassoClient.downloadImage(c,videoMetaDataDTO.getYoutubeImageURL(), imgView,"FAV_VIDEO_ADAPTER");

            return view;
        }

        void resizeVideoModel(LinearLayout vm_main_linear_layout, ImageView imgView, LinearLayout vm_icon_linear_layout,
                              TextView tvViewLength,
                              ImageView imgVMShareIcon,
                              ImageView iconFavourite, LinearLayout layoutVMIcon,
                              LinearLayout vm_title_linear_layout, TextView tvVMTitle,
                              TextView tvVMAuthor, VideoMetaData videoMetaDataDTO)
        {
            // Final so the anonymous listeners below can capture this row's id and title.
            final String videoId = videoMetaDataDTO.getVideoId();
            final String globalVideoTitle = videoMetaDataDTO.getVideoTitle();

            // Must be assigned before selectFavouriteButton runs, because that method reads this
            // field.
            sqLiteDBTransactionUtil = new SQLiteDBTransactionUtil(c);


            float density = c.getResources().getDisplayMetrics().density;
            int screenWidth = c.getResources().getDisplayMetrics().widthPixels;

            System.out.println("Zeno density = " + density + " ,screenWidth = " + screenWidth);


            // All sizes come from the screen width in pixels, multiplied before dividing so
            // integer division keeps the fraction. On a 1080 px screen the image becomes
            // 1080*32/100 = 345 px wide and 1080*23/100 = 248 px high, whereas 1080*(32/100) would
            // give 0.
            int totalWidthVM = screenWidth * 100 / 100;
            int totalWidthVM_VL_TL = screenWidth * 73 / 100;
            // For Image - 32%
            int totalWidthMovieImageVideoModel = screenWidth * 32 / 100;
            int totalHeightMovieImageVideoModel = screenWidth * 23 / 100;

            int totalWidthVMIconForShareAndFav = (totalWidthMovieImageVideoModel * 2) /6;

            // For viewLength and Play Icon
            int totalWidthVMIcon = (screenWidth * 68) / 100;
            int totalWidthVMIconEach = totalWidthVMIcon / 2;

            //-----------------------------------------------------
            GradientDrawable vmMainLinearLayout = new GradientDrawable();
            vmMainLinearLayout.setColor(Color.parseColor(WorkwithUtil.getRandomColorVeryLight()));
            // A 3 px black border around the whole row, drawn by a GradientDrawable that replaces
            // the layout's background.
            vmMainLinearLayout.setStroke(3, Color.BLACK);
            vm_main_linear_layout.setBackgroundDrawable(vmMainLinearLayout);

            // Image View
            imgView.getLayoutParams().height = totalHeightMovieImageVideoModel;
            imgView.getLayoutParams().width = totalWidthMovieImageVideoModel;

            //-----------------------------------------------------
            //Rectangular Box for vm_icon_linear_layout
            GradientDrawable vmIconLinearLayout = new GradientDrawable();
            vmIconLinearLayout.setStroke(1, Color.BLACK);
            vm_icon_linear_layout.setBackgroundDrawable(vmIconLinearLayout);
            // The icon strip spans the full screen width, for example 1080 px.
            vm_icon_linear_layout.getLayoutParams().width = totalWidthVM; // 100%

            //For TextView viewlength
            int tvViewLengthPaddingLR = (int)(10 * density);
            int tvViewLengthPaddingTB = (int)(3 * density);
            tvViewLength.setPadding(tvViewLengthPaddingLR, tvViewLengthPaddingTB,
                    tvViewLengthPaddingLR, tvViewLengthPaddingTB);


            //For LinearLayout layoutVMIcon
            int layoutVMIconPading = 0;
            // Zero stays zero after scaling, so only the left side gets padding: 40 dp, or 80 px
            // at density 2.0.
            layoutVMIconPading = (int)(layoutVMIconPading * density);
            int layoutVMIconPadingLeft = (int)(40 * density);
            layoutVMIcon.setPadding(layoutVMIconPadingLeft, layoutVMIconPading,
                    layoutVMIconPading, layoutVMIconPading);

            //For Title
            GradientDrawable vmTitleLinearLayout = new GradientDrawable();
            vmTitleLinearLayout.setStroke(1, Color.BLACK);
            vm_title_linear_layout.setBackgroundDrawable(vmTitleLinearLayout);

            //For TextView Title and Author
            int tvVMTitlePadding = (int)(10 * density);
            // The title has no bottom padding and the author no top padding, so the two lines sit
            // together while each keeps 10 dp on its outer sides.
            int tvVMAuthorPaddingTB = 0;
            tvVMTitle.setPadding(tvVMTitlePadding, tvVMTitlePadding,
                    tvVMTitlePadding, tvVMAuthorPaddingTB);

            int tvVMAuthorPadding = (int)(10 * density);
            tvVMAuthor.setPadding(tvVMAuthorPadding, tvVMAuthorPaddingTB,
                    tvVMAuthorPadding, tvVMAuthorPadding);
            tvVMAuthor.setTextColor(Color.BLUE);
            //-----------------------------------------------------

            //Favourite Icon handling
            selectFavouriteButton(iconFavourite, videoId);

            iconFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the only record of the current state here. A value of fade means
                    // the video is not yet a favourite, so a click adds it; any other value
                    // removes it, including a missing tag, which String.valueOf turns into the
                    // text null.
                    if (String.valueOf(iconFavourite.getTag()).equals("fade")) {

                        try {
                            // Keyed by the app id string resource together with the video id.
                            sqLiteDBTransactionUtil.addFavoriteVideo(c.getString(R.string.app_id), videoId);
                        } catch (Exception e) {
                            Toast.makeText(c, "Unsuccessful,addFavoriteVideo - ", Toast.LENGTH_SHORT).show();
                            System.out.println("Zeno DB - Exception - addFavoriteVideo: " + e.getMessage());
                            e.printStackTrace();
                        }

                        iconFavourite.setImageDrawable(v.getResources().getDrawable(R.drawable.fill_myfavorite_video));

                        iconFavourite.setTag("fill");
                    } else {
                        try {
                            sqLiteDBTransactionUtil.deleteFavoriteVideo(c.getString(R.string.app_id), videoId);
                        } catch (Exception e) {
                            Toast.makeText(c, "Unsuccessful,deleteFavoriteVideo - ", Toast.LENGTH_SHORT).show();
                            System.out.println("Zeno DB - Exception - deleteFavoriteVideo: " + e.getMessage());
                            e.printStackTrace();
                        }

                        iconFavourite.setImageDrawable(v.getResources().getDrawable(R.drawable.fade_myfavourite_video));

                        iconFavourite.setTag("fade");
                    }
                }
            });


            imgVMShareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same share intent as the drawer's share option, started from the adapter's
                    // context.
                    Intent sendIntent = WorkwithUtil.getShareIntent(c.getString(R.string.app_title), c.getString(R.string.share_message), c.getPackageName());
                    c.startActivity(Intent.createChooser(sendIntent, "Choose One"));
                }
            });



            vm_main_linear_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.out.println("Zeno PlayYouTube onClick before..");

                    // Updates the heading at once, even before a player exists to show the video.
                    textViewVideoTitle.setText(globalVideoTitle);

                    // Stored first so that, if initialization completes later,
                    // onInitializationSuccess cues this video rather than the one from the intent.
                    globalVideoId = videoId;
                    // Until the player is initialized there is nothing to cue into.
                    if (youTubePlayer != null) {
                        youTubePlayer.cueVideo(videoId);
                    }

                    System.out.println("Zeno PlayYouTube onClick after..");
                }
            });
        }

        /**
         * Sets the starting icon for a row; if the lookup throws, the flag stays false and the row
         * shows as not a favourite.
         */
        private void selectFavouriteButton(ImageView iconFavourite, String videoId) {

            boolean isFavouriteVideo = false;
            try {
                isFavouriteVideo = sqLiteDBTransactionUtil.isFavouriteVideo(c.getString(R.string.app_id), videoId);
            } catch (Exception e) {
                Toast.makeText(c, "Unsuccessful,isFavouriteVideo - ", Toast.LENGTH_SHORT).show();
                System.out.println("Zeno DB - Exception - isFavouriteVideo: " + e.getMessage());
                e.printStackTrace();
            }

            if (isFavouriteVideo) {
                iconFavourite.setImageDrawable(c.getResources().getDrawable(R.drawable.fill_myfavorite_video));
                iconFavourite.setTag("fill");
            } else {
                iconFavourite.setImageDrawable(c.getResources().getDrawable(R.drawable.fade_myfavourite_video));
                iconFavourite.setTag("fade");
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
