package com.lornerex.workwith.iplhighlights.constants;

public class ServletURLConstants {

    public static final String GET_ITEM_LIST_FROM_DATABASE="http://"+ EnvironmentConstants.IP_PORT +"/AppProject/workwith?appId=#appId#&dataType=ITEM&deviceId=#deviceId#&catId=#catId#";
    public static final String USER_INSTALLATION_URL ="http://"+ EnvironmentConstants.IP_PORT +"/AppProject/workwith?appId=#appId#&dataType=user_install&deviceId=#deviceId#";
    public static final String GET_FILE_LIST_FROM_FOLDER_KEY = "http://" + EnvironmentConstants.IP_PORT + "/AppProject/workwith?folder_path_key=#folderPathKey#&dataType=photo_list";
    public static final String IPL_SCHEDULE_URL = "http://" + EnvironmentConstants.IP_PORT + "/AppProject/ipl?&dataType=ipl_schedule&game_type=IPL&langId=#langId#";
    /**
     * Tokens are filled with String.replaceAll, which treats $ and \ in the replacement value
     * specially; the #...# patterns have no regex meaning and match literally.
     */
    public static final String GET_ITEM_LIST_FROM_DATABASE_FOR_ITEM_DETAILS="http://"+ EnvironmentConstants.IP_PORT +"/AppProject/workwith?appId=#appId#&deviceId=#deviceId#&dataType=item_list&itemId=" +
            "#tmpItemId#";
    public static final String GET_FAVOURITE_ITEM_LIST_FROM_DATABASE=
            "http://"+ EnvironmentConstants.IP_PORT +"/AppProject/workwith?dataType=get_fav_item_data_list";

    public static final String GET_FAVOURITE_VIDEO_LIST=
                    "http://"+ EnvironmentConstants.IP_PORT +"/AppProject/workwith?appId=#appId#&dataType=favourite_video&deviceId=#deviceId#";
    /**
     * Points at the workwithMyFavourite path, unlike the other templates here.
     */
    public static final String INSERT_FAVOURITE_ITEM_ID=
            "http://"+ EnvironmentConstants.IP_PORT +"/AppProject/workwithMyFavourite?appId=#appId#&dataType=item_insert&deviceId=#deviceId#&itemId=#itemId#";
    public static final String GET_FAV_VIDEO_META_DATA_LIST=
            "http://"+ EnvironmentConstants.IP_PORT +"/AppProject/workwith?appId=#appId#&deviceId=#deviceId#&dataType=get_fav_video_meta_data_list";
    public static final String GET_FILE_LIST_FROM_FOLDER_NAME="http://"+ EnvironmentConstants.IP_PORT +"/AppProject/workwith?folderName=#folderName#&dataType=photo_list_from_folder";

    /**
     * Equal to the dataType values sent by GET_FAVOURITE_ITEM_LIST_FROM_DATABASE and
     * GET_FAV_VIDEO_META_DATA_LIST.
     */
    public static final String FAV_ITEM_DATA_KEY="get_fav_item_data_list";
    public static final String FAV_VIDEO_META_DATA_KEY="get_fav_video_meta_data_list";
}
