/*
 * Holds the table and column names for the three SQLite tables of favourite videos, favourite
 * items and ad timestamps. Each table has an app_id column next to its own id or type column.
 */
package com.lornerex.workwith.iplhighlights.sqlite;

public class UserContract {

    public static abstract class FavoriteVideoInfo {
        public static final String TABLE_NAME = "tbl_my_fav_video";
        public static final String VIDEO_ID = "video_id";
        public static final String APP_ID = "app_id";
    }

    public static abstract class FavoriteItemInfo {
        public static final String TABLE_NAME = "tbl_my_fav_item";
        public static final String ITEM_ID = "item_id";
        public static final String APP_ID = "app_id";
    }

    /**
     * ADD_TIMESTAMP is handled as a string on insert and update, and getAddTimestamp parses it
     * back to a long.
     */
    public static abstract class AdMobInfo {
        public static final String TABLE_NAME = "tbl_admob_info";
        public static final String ADD_TIMESTAMP = "add_timestamp";
        public static final String ADD_TYPE = "add_type";
        public static final String APP_ID = "app_id";
    }

}
