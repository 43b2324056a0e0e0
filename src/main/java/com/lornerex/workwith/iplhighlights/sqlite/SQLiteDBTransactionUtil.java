/*
 * Wraps UserDBHelper calls for favourite videos, favourite items and ad timestamps: each public
 * method opens the database, delegates one operation to the helper and closes the database in
 * finally. A new UserDBHelper is built on every call and kept in the shared fields together with
 * the database it opened, so an instance keeps no open connection between calls. Most methods log
 * and rethrow failures, while insertAdMobInfo and updateAdMobInfo log and swallow them. The two
 * list methods collect ids into a HashSet and join them with commas, the form Downloader turns
 * into its request.
 */
package com.lornerex.workwith.iplhighlights.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.HashSet;

public class SQLiteDBTransactionUtil {


    Context context;
    /**
     * Reassigned by every method, so each finally block closes the database the current call
     * stored here.
     */
    UserDBHelper userDBHelper;
    SQLiteDatabase sqLiteDatabase;

    public SQLiteDBTransactionUtil(Context context) {
        this.context = context;
    }

    /**
     * Uses a writable database and closes it even when the insert throws; the exception is then
     * passed on to the caller.
     */
    public void addFavoriteVideo(String appId,String videoId) throws Exception {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getWritableDatabase();

            userDBHelper.insertIntoFavoriteVideoInfo(
                    appId,videoId , sqLiteDatabase);

            System.out.println("Kiran DB - One row Added.. for videoId : " + videoId);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * Returns the distinct video ids saved for appId as one comma-separated string, or an empty
     * string when none are saved.
     */
    public String getAllFavoriteVideoListCommaSeparate(String appId) throws Exception {

        String videoListCommaSeparated = "";
        Cursor cursor = null;
        HashSet<String> videoIdHashSet =null;

        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase = userDBHelper.getReadableDatabase();

            cursor = userDBHelper.getAllFavoriteVideoList( appId, sqLiteDatabase);
            // The set drops duplicate ids, and its iteration order, not the row order, decides the
            // order of the result.
            videoIdHashSet = new HashSet<String>();

            // A null cursor or one with no rows leaves the set empty, which gives an empty result.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex(UserContract.FavoriteVideoInfo.VIDEO_ID);
                    System.out.println("Kiran DB - Column Index of VIDEO_ID :"+ columnIndex);
                    videoIdHashSet.add(cursor.getString(columnIndex));
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            System.out.println("Kiran DB - Exception in getAllFavoriteVideoListCommaSeparate :"+ e.getMessage());
            e.printStackTrace();
            throw e;
        }finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }

        // Joining runs after the finally block, so the cursor and database are already closed. A
        // set of one id gives just that id; with more, each id is appended after a comma, e.g.
        // {a,b} builds ",a,b".
        for(String videoId : videoIdHashSet){
            if(1 == videoIdHashSet.size()){
                videoListCommaSeparated = videoId;
            }else {
                videoListCommaSeparated = videoListCommaSeparated + "," + videoId;
            }
        }

        // Removes the leading comma left by the join, e.g. ",a,b" becomes "a,b".
        if(videoListCommaSeparated!= null && videoListCommaSeparated.startsWith(",")){
            videoListCommaSeparated = videoListCommaSeparated.substring(1).trim();
        }

        System.out.println("Kiran DB - favourite videoListCommaSeparated : " + videoListCommaSeparated);
        return videoListCommaSeparated;
    }

    /**
     * Same open, delegate and close pattern as addFavoriteVideo, on a writable database.
     */
    public void deleteFavoriteVideo(String appId,String videoId) throws Exception {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getWritableDatabase();
            userDBHelper.deleteFavoriteVideo(appId,videoId, sqLiteDatabase);

            System.out.println("Kiran DB - One row Deleted.. for videoId : " + videoId);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * The result is returned from inside try, and finally still closes the readable database
     * before the caller gets it.
     */
    public boolean isFavouriteVideo(String appId,String videoId) throws Exception {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getReadableDatabase();

            boolean isFavVideo = userDBHelper.isFavoriteVideo(appId,videoId , sqLiteDatabase);
            System.out.println("Kiran DB - isFavVideo : for isFavVideo ["+ isFavVideo+"] " + isFavVideo);
            return isFavVideo;
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }

    public void addFavoriteItem(String appId,String itemId) throws Exception {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getWritableDatabase();

            userDBHelper.insertIntoFavoriteItemInfo(
                    appId,itemId , sqLiteDatabase);

            System.out.println("Kiran DB - One row Added.. for itemId : " + itemId);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * Item version of getAllFavoriteVideoListCommaSeparate: it reads the ITEM_ID column and joins
     * the ids the same way, e.g. a single id 7 gives "7" and no rows give "".
     */
    public String getAllFavoriteItemListCommaSeparate(String appId) throws Exception {

        String itemListCommaSeparated = "";
        Cursor cursor = null;
        HashSet<String> itemIdHashSet =null;

        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase = userDBHelper.getReadableDatabase();

            cursor = userDBHelper.getAllFavoriteItemList( appId, sqLiteDatabase);
            itemIdHashSet = new HashSet<String>();

            // A null cursor throws here, and the exception is logged and rethrown by the catch
            // below.
            if (cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex(UserContract.FavoriteItemInfo.ITEM_ID);
                    System.out.println("Kiran DB - Column Index of VIDEO_ID :"+ columnIndex);
                    itemIdHashSet.add(cursor.getString(columnIndex));
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            System.out.println("Kiran DB - Exception in getAllFavoriteItemListCommaSeparate :"+ e.getMessage());
            e.printStackTrace();
            throw e;
        }finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }

        for(String videoId : itemIdHashSet){
            if(1 == itemIdHashSet.size()){
                itemListCommaSeparated = videoId;
            }else {
                itemListCommaSeparated = itemListCommaSeparated + "," + videoId;
            }
        }

        if(itemListCommaSeparated!= null && itemListCommaSeparated.startsWith(",")){
            itemListCommaSeparated = itemListCommaSeparated.substring(1).trim();
        }

        System.out.println("Kiran DB - favourite itemListCommaSeparated : " + itemListCommaSeparated);
        return itemListCommaSeparated;
    }

    public void deleteFavoriteItem(String appId,String itemId) throws Exception {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getWritableDatabase();
            userDBHelper.deleteFavoriteItem(appId,itemId, sqLiteDatabase);

            System.out.println("Kiran DB - One row Deleted.. for itemId : " + itemId);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }

    public boolean isFavouriteItem(String appId,String itemId) throws Exception {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getReadableDatabase();

            boolean isFavItem = userDBHelper.isFavoriteItem(appId,itemId , sqLiteDatabase);
            System.out.println("Kiran DB - isFavVideo : for isFavItem ["+ isFavItem+"] " + isFavItem);
            return isFavItem;
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * Returns the stored timestamp for appId and addtype as a long, or 0 when
     * WorkwithUtil.isNullOrBlank reports the stored text as null or blank. Text that does not
     * parse, e.g. "abc", raises NumberFormatException, which is rethrown to the caller.
     */
    public long getAddTimestamp(String appId, String addtype) throws Exception {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getReadableDatabase();

            String strLastTimeAddViewed = userDBHelper.getAddTimestamp(appId,addtype , sqLiteDatabase);
            long lastTimeAddViewed = 0;
            if(!WorkwithUtil.isNullOrBlank(strLastTimeAddViewed)){
                try {
                    lastTimeAddViewed = Long.parseLong(strLastTimeAddViewed);
                }catch (Exception e){
                    throw e;
                }
            }

            return lastTimeAddViewed;
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * Unlike the favourite methods, failures are only printed and not rethrown, so the caller
     * cannot tell whether the row was written.
     */
    public void insertAdMobInfo(String appId,String addType,String addTimestamp) {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getWritableDatabase();

            userDBHelper.insertAdMobInfo(appId,addType, addTimestamp, sqLiteDatabase);
            System.out.println("Kiran DB - One row Added.. insertAdMobInfo : ");
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }
    /**
     * Update counterpart of insertAdMobInfo; it also prints failures without rethrowing them.
     */
    public void updateAdMobInfo(String appId,String addType,String addTimestamp) {
        try{
            userDBHelper = new UserDBHelper(context);
            sqLiteDatabase =  userDBHelper.getWritableDatabase();

            userDBHelper.updateAdMobInfo(appId,addType, addTimestamp, sqLiteDatabase);
            System.out.println("Kiran DB - One row Added.. insertAdMobInfo : ");
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(sqLiteDatabase != null){
                sqLiteDatabase.close();
            }
        }
    }
}
