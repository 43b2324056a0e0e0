/*
 * Shared string constants for the app: key names whose values mostly repeat the constant's own
 * name, ADAPTER_TYPE_* tags, server folder and lookup names, fixed titles and user messages, and a
 * few category ids. SHARE_DIRECTORY is built from EnvironmentConstants.IP_PORT when this class
 * loads. SHARE_DIRECTORY, YOUTUBE_LINK_SEPARATER and WAIT_MESSAGE are not final, so any code can
 * reassign them at runtime and every later reader sees the new value.
 */
package com.lornerex.workwith.iplhighlights.constants;

public class WorkwithConstants {
    public static final String ACTION_BAR_TITLE="ACTION_BAR_TITLE";
    public static final String IS_FAVOURITE_VIDEO ="IS_FAVOURITE_VIDEO";
    public static final String IS_CURRENT_TOPIC_VIDEO ="IS_CURRENT_TOPIC_VIDEO";
    public static final String ADAPTER_TYPE ="ADAPTER_TYPE";
    public static final String APP_ID ="APP_ID";
    public static final String DEVICE_ID ="DEVICE_ID";
    public static final String VIDEO_ID ="VIDEO_ID";
    public static final String CAT_ID ="CAT_ID";
    public static final String CAT_NAME ="CAT_NAME";
    public static final String ITEM_ID ="ITEM_ID";
    /**
     * The value is ITEM_DTO, not the constant's name, so always pass the constant rather than a
     * typed-out string.
     */
    public static final String ITEM_DTO_FOR_YOUTUBE ="ITEM_DTO";
    /**
     * Every ADAPTER_TYPE_* value in this class differs from the others, so a single equals check
     * picks one out.
     */
    public static final String ADAPTER_TYPE_NORMAL_VIDEO ="NORMAL_VIDEO_ADAPTER";
    public static final String ADAPTER_TYPE_CURR_TOPIC_VIDEO ="CURR_TOPIC_VIDEO_ADAPTER";
    public static final String ADAPTER_TYPE_FAV_VIDEO ="FAV_VIDEO_ADAPTER";
    public static final String ADAPTER_TYPE_CATEGORY ="CATEGORY_ADAPTER";
    public static final String ADAPTER_TYPE_ITEM ="ITEM_ADAPTER";
    /**
     * Here too the value differs from the name, so a literal matching the name would not equal
     * this key.
     */
    public static final String PHOTO_DIR ="PHOTP_DIR";
    public static final String ADAPTER_TYPE_SCOREBOARD ="ADAPTER_TYPE_SCOREBOARD";

    /**
     * A relative path with no leading or trailing slash; anything joining it to a host or file
     * name must add the separators.
     */
    public static final String IPL_SCOREBOARD_DIR="android/appimages/rafi/android/ipl/scoreboard";

    public static final String ADAPTER_TYPE_FAV_ITEM="FAV_ITEM_ADAPTER";
    public static final String ADAPTER_TYPE_IPL_SCHEDULE="ADAPTER_IPL_SCHEDULE";
    public static final String ADAPTER_TYPE_IPL_HIGHLIGHT="ADAPTER_TYPE_IPL_HIGHLIGHT";
    public static final String ADAPTER_TYPE_IPL_PREV_HIGHLIGHT="ADAPTER_TYPE_IPL_PREV_HIGHLIGHT";
    public static final String ADAPTER_TYPE_TEAM="ADAPTER_TYPE_TEAM";
    public static final String ADAPTER_TYPE_TODAYS_MATCH="ADAPTER_TYPE_TODAYS_MATCH";
    public static final String ADAPTER_TYPE_IPL_SCH_BY_DATE="ADAPTER_TYPE_IPL_SCH_BY_DATE";
    public static final String ADAPTER_TYPE_PLAYER="ADAPTER_TYPE_PLAYER";
    public static final String ADAPTER_TYPE_POINT_TABLE="ADAPTER_TYPE_POINT_TABLE";
    public static final String ADAPTER_TYPE_IPL_VIDEOS="ADAPTER_TYPE_IPL_VIDEOS";
    public static final String ITEM_NAME ="ITEM_NAME";
    public static final String SHARE_PREF_NAME ="IPLHighlights";
    /**
     * These embed bare uppercase words (FILENAME, GAMENO, TEAMNAME) rather than the #name# tokens
     * of ServletURLConstants, so any replacement must match that word case-sensitively;
     * DEVICE_ID_FOR_IPL_LATEST_NEWS has no such word.
     */
    public static final String DEVICE_ID_FOR_PREV_IPL_HIGHLIGHT="ipl_FILENAME_highlight";
    public static final String DEVICE_ID_FOR_IPL_HIGHLIGHT="ipl_GAMENO_2018";
    public static final String DEVICE_ID_FOR_IPL_LATEST_NEWS="ipl_2018_latest_news";
    public static final String DEVICE_ID_FOR_IPL_PLAYER="ipl_TEAMNAME_2018";

    public static final String N ="N";
    public static final String Y ="Y";
    public static String SHARE_DIRECTORY ="http://"+EnvironmentConstants.IP_PORT+"/";
    /**
     * Made only of # characters, which have no regex meaning, so it can be passed to String.split
     * unescaped.
     */
    public static String YOUTUBE_LINK_SEPARATER ="###";
    public static final String ACTION_BAR_TITLE_IPL_HIGHLIGHT="IPL Match Highlight";
    public static final String ACTION_BAR_TITLE_IPL_LATEST_NEWS="IPL T20 Latest News";
    public static final String ACTION_BAR_TITLE_POINT_TABLE="IPL Point Table";
    public static final String ACTION_BAR_TITLE_TODAYS_MATCH="Today's Match";
    public static final String ACTION_BAR_TITLE_IPL_SCHEDULE="IPL Schedule";
    public static final String ACTION_BAR_TITLE_TEAM="IPL Team Details";

    public static final String BTN_CLICK_YOUTUBE="BTN_CLICK_YOUTUBE";
    public static final String BTN_CLICK_DETAILS="BTN_CLICK_DETAILS";
    public static final String BTN_CLICK_LINK="BTN_CLICK_LINK";


    public static final String PHOTO_LIST_PREV_HIGHLIGHT_INFO_KEY="ipl_prev_highlight_img_dir";
    public static final String PHOTO_LIST_TEAM_INFO_KEY="ipl_team_img_dir";
    public static final String PHOTO_LIST_SCHEDULE_INFO_KEY="ipl_match_img_dir";
    public static final String PHOTO_LIST_POINT_TABLE_INFO_KEY="ipl_point_table_image_dir";

    public static final String CURRENT_NEWS_VIDEO_TITLE="Current News.";

    public static final String IMAGE_TAG_FILL ="fill";
    public static final String IMAGE_TAG_FADE ="fade";
    public static final String SCOREBOARD_MSG ="Click Here to see the Details Scoreboard";
    public static final String SCOREBOARD_TITLE ="Scorecard";
    /**
     * The embedded \n splits the message over two lines, so the view showing it has to allow more
     * than one line.
     */
    public static final String NO_VIDEO_PRESENT ="Thank you for using the App!! \nVideo currently not available. Will be Uploaded soon!!";
    public static String WAIT_MESSAGE ="Fetching Data..\n Please Wait..";
    public static final String FAVOUTITE_VIDEO_TITLE ="My Favourite Videoes";


    /**
     * Ids kept as strings, so comparisons against them need equals rather than ==.
     */
    public static final String ICO_ALERT_BUSINESS_CAT_ID ="9998";
    public static final String NEW_LAUNCH_BUSINESS_CAT_ID ="9999";
    public static final String FAVOUTITE_ITEM_TITLE ="My Favourite Business";
    public static final String ICO_ALERT_BUSINESS_CAT_NAME ="New ICO Launch Alert";
    public static final String NEW_LAUNCH_BUSINESS_CAT_NAME ="New Launch Business";
    public static final String INSERT_FAVOURITE_ITEM="INSERT_FAVOURITE_ITEM";
    public static final String INTENT_MAP="INTENT_MAP";
    public static final String NO_CONNECTION_MESSAGE ="You Are NOT Online! Please Check Your Internet Connectivity!";
    public static final String ONLY_INSERT="ONLY_INSERT";

    public static  final String ADD_TYPE_InterstitialAd ="ADD_TYPE_InterstitialAd";
    public static final String SHARE_PREF_KEY_InterstitialAd ="Last_InterstitialAd_Time";
}
