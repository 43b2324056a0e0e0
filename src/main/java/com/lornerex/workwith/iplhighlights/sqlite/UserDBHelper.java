/*
 * Creates and manages a local SQLite database of three tables keyed by app id: favourite video
 * ids, favourite item ids, and ad records holding a type and a text timestamp. Callers open the
 * database themselves and pass the SQLiteDatabase into each method, so this helper owns the schema
 * but not the connection's lifetime. Favourites follow an insert, membership check, delete and
 * list cycle. Ad records follow an insert once, then read and update cycle keyed by app id and
 * type. Methods that return a Cursor leave it open for the caller to close.
 */
package com.lornerex.workwith.iplhighlights.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDBHelper extends SQLiteOpenHelper {
	/**
	 * None of the three tables declares a primary key or unique constraint, so inserting the same
	 * pair twice stores two rows; the membership checks still report true and the deletes remove
	 * every copy.
	 */
	private static final String CREATE_QUERY_VIDEO = "CREATE TABLE "
			+ UserContract.FavoriteVideoInfo.TABLE_NAME + " (app_id TEXT, video_id TEXT);";

	private static final String CREATE_QUERY_ITEM = "CREATE TABLE "
			+ UserContract.FavoriteItemInfo.TABLE_NAME + " (app_id TEXT, item_id TEXT);";
	
	private static final String CREATE_QUERY_ADMOB = "CREATE TABLE "
			+ UserContract.AdMobInfo.TABLE_NAME + " (app_id TEXT, add_type TEXT, add_timestamp TEXT);";

	/**
	 * Constructing the helper neither opens nor creates the database file; SQLiteOpenHelper does
	 * that on the first getReadableDatabase or getWritableDatabase call, which runs onCreate for a
	 * new file or onUpgrade when the stored version is below DATABASE_VERSION.
	 */
	public UserDBHelper(Context context) {
		super(context, SQLConstants.DATABASE_NAME, null,
				SQLConstants.DATABASE_VERSION);
		System.out.println("Kavo DB - " + SQLConstants.DATABASE_NAME
				+ " Database Created in UserDBHelper..");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_QUERY_VIDEO);
		db.execSQL(CREATE_QUERY_ITEM);
		db.execSQL(CREATE_QUERY_ADMOB);
		System.out.println("Kavo DB - onCreate - Table Created for Fav Video..");
	}

	/**
	 * Any version increase discards every stored favourite and ad record in the three named
	 * tables, then rebuilds the empty schema through onCreate; the old and new version numbers are
	 * not consulted.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop the old tables so that onCreate can recreate them
		db.execSQL("DROP TABLE IF EXISTS tbl_my_fav_video");
		db.execSQL("DROP TABLE IF EXISTS tbl_my_fav_item");
		db.execSQL("DROP TABLE IF EXISTS tbl_admob_info");
		onCreate(db);
		System.out.println("Kavo DB - onUpgrade - Table Created for Fav Video..");
	}

	/*****************************************************************/
	/*****************************************************************/
	/****************** Methods For Video Fav Info *******************/
	/*****************************************************************/
	/*****************************************************************/

	public void insertIntoFavoriteVideoInfo(String appId, String videoId,
			SQLiteDatabase db) throws Exception {
		// SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing, and
		// that return value is not read here.
		ContentValues contentvalues = new ContentValues();
		contentvalues.put(UserContract.FavoriteVideoInfo.APP_ID, appId);
		contentvalues.put(UserContract.FavoriteVideoInfo.VIDEO_ID, videoId);
		db.insert(UserContract.FavoriteVideoInfo.TABLE_NAME, null, contentvalues);
	}

	/**
	 * Returns true when at least one row matches, so duplicate rows still give true; query errors
	 * are logged and rethrown to the caller. Because the app id is compared with LIKE, SQLite
	 * matches it without regard to ASCII case and treats % and _ in it as wildcards.
	 */
	public boolean isFavoriteVideo(String appId, String videoId,
			SQLiteDatabase db) throws Exception {
		boolean isFavVideo = false;
		try {
			// The video id must match exactly, letter case included.
			Cursor cursor = db.query(UserContract.FavoriteVideoInfo.TABLE_NAME,
					new String[] { UserContract.FavoriteVideoInfo.VIDEO_ID },
					UserContract.FavoriteVideoInfo.VIDEO_ID + " = ? AND " + UserContract.FavoriteVideoInfo.APP_ID + " LIKE ?",
					new String[] { videoId, appId }, null, null, null);
			if (cursor.getCount() > 0) {
				isFavVideo = true;
			}
			System.out.println("Kavo DB - Data receive COUNT : "
					+ cursor.getCount());
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		return isFavVideo;
	}

	/**
	 * Removes every row with this video id and a matching app id, so duplicates all go at once;
	 * the logged count is 0 when nothing matched, which is not treated as an error. Failures are
	 * logged and rethrown.
	 */
	public void deleteFavoriteVideo(String appId, String videoId, SQLiteDatabase db) throws Exception {
		try {
			int i = db.delete(UserContract.FavoriteVideoInfo.TABLE_NAME,
					UserContract.FavoriteVideoInfo.VIDEO_ID + " = ? AND " + UserContract.FavoriteVideoInfo.APP_ID + " LIKE ?", new String[] { videoId, appId });
			System.out.println("Kavo DB - Data deleted i : " + i);
		} catch (Exception ex) {
			System.out.println("Kavo DB - Data Delete Exception " + ex.getMessage());
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * Returns an open cursor over the video_id column for the app, one row per stored favourite
	 * with duplicates included, which the caller must close. If the query throws, the exception is
	 * only logged and null is returned despite the throws clause.
	 */
	public Cursor getAllFavoriteVideoList(String appId, SQLiteDatabase db) throws Exception {
		Cursor cursor = null;
		try {
			cursor = db.query(UserContract.FavoriteVideoInfo.TABLE_NAME,
					new String[] { UserContract.FavoriteVideoInfo.VIDEO_ID },
					UserContract.FavoriteVideoInfo.APP_ID + " LIKE ?",
					new String[] { appId }, null, null, null);
			System.out.println("Kavo DB - Data receive AllFavoriteVideoList COUNT : "
					+ cursor.getCount());
		} catch (Exception ex) {
			System.out.println("Kavo DB - Data receive Exception " + ex.getMessage());
			ex.printStackTrace();
		}
		return cursor;
	}

	/*****************************************************************/
	/*****************************************************************/
	/****************** Methods For Item/News Fav Info ***************/
	/*****************************************************************/
	/*****************************************************************/

	public void insertIntoFavoriteItemInfo(String appId, String itemId,
			SQLiteDatabase db) throws Exception {
		// Exceptions here are logged and rethrown, but a -1 failure result from insert is not an
		// exception and passes without notice.
		ContentValues contentvalues = new ContentValues();
		try {
			contentvalues.put(UserContract.FavoriteItemInfo.APP_ID, appId);
			contentvalues.put(UserContract.FavoriteItemInfo.ITEM_ID, itemId);
			db.insert(UserContract.FavoriteItemInfo.TABLE_NAME, null, contentvalues);
		} catch (Exception ex) {
			System.out.println("Kavo DB - Exception : Unable to insert Item -- " + ex.getMessage());
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * Unlike the video check, this filters on item id alone through LIKE, so appId is ignored: an
	 * item stored under any app id counts, ASCII case is ignored, and % or _ in the id act as
	 * wildcards. Query errors are swallowed and yield false.
	 */
	public boolean isFavoriteItem(String appId, String itemId, SQLiteDatabase db) throws Exception {
		boolean isFavVideo = false;
		try {
			Cursor cursor = db.query(UserContract.FavoriteItemInfo.TABLE_NAME,
					new String[] { UserContract.FavoriteItemInfo.ITEM_ID },
					UserContract.FavoriteItemInfo.ITEM_ID + " LIKE ?",
					new String[] { itemId }, null, null, null);
			if (cursor.getCount() > 0) {
				isFavVideo = true;
			}
			System.out.println("Kavo DB - Data receive COUNT : "
					+ cursor.getCount());
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return isFavVideo;
	}

	/**
	 * Also matches on item id alone, so it deletes that item's rows under every app id; failures
	 * are logged and rethrown.
	 */
	public void deleteFavoriteItem(String appId, String itemId, SQLiteDatabase db) throws Exception {
		try {
			int i = db.delete(UserContract.FavoriteItemInfo.TABLE_NAME,
					UserContract.FavoriteItemInfo.ITEM_ID + " LIKE ?", new String[] { itemId });
			System.out.println("Kavo DB - Data deleted i : " + i);
		} catch (Exception ex) {
			System.out.println("Kavo DB - Data Delete Exception " + ex.getMessage());
			throw ex;
		}
	}

	/**
	 * Lists item ids for the given app, and the caller must close the returned cursor; a failing
	 * query is logged and returns null.
	 */
	public Cursor getAllFavoriteItemList(String appId, SQLiteDatabase db) throws Exception {
		Cursor cursor = null;
		try {
			cursor = db.query(UserContract.FavoriteItemInfo.TABLE_NAME,
					new String[] { UserContract.FavoriteItemInfo.ITEM_ID },
					UserContract.FavoriteItemInfo.APP_ID + " LIKE ?", new String[] { appId }, null, null, null);
			System.out.println("Kavo DB - Data receive AllFavoriteVideoList COUNT : "
					+ cursor.getCount());
		} catch (Exception ex) {
			System.out.println("Kavo DB - Data receive Exception " + ex.getMessage());
			ex.printStackTrace();
		}
		return cursor;
	}
	
	/*****************************************************************/
	/*****************************************************************/
	/***************** Methods For AdMob Related Info ****************/
	/*****************************************************************/
	/*****************************************************************/
	
	public void insertAdMobInfo(String appId, String addType, String addTimestamp,
			SQLiteDatabase db) throws Exception {
		// Every call adds a new row, even when one already exists for this app id and type.
		ContentValues contentvalues = new ContentValues();
		contentvalues.put(UserContract.AdMobInfo.APP_ID, appId);
		contentvalues.put(UserContract.AdMobInfo.ADD_TYPE, addType);
		contentvalues.put(UserContract.AdMobInfo.ADD_TIMESTAMP, addTimestamp);
		db.insert(UserContract.AdMobInfo.TABLE_NAME, null, contentvalues);
	}
	
	/**
	 * Reads the timestamp of the first row with exactly this app id and type, or null when no row
	 * matches or the query fails. With no ORDER BY, SQLite decides which of several duplicate rows
	 * comes first. The cursor is closed in finally on every path.
	 */
	public String getAddTimestamp(String appId, String addType, SQLiteDatabase db) throws Exception {
		Cursor cursor = null;
		String addTimestamp = null;
		try {
			cursor = db.query(UserContract.AdMobInfo.TABLE_NAME,
					new String[] { UserContract.AdMobInfo.ADD_TIMESTAMP },
					UserContract.AdMobInfo.APP_ID + " = ? AND " + UserContract.AdMobInfo.ADD_TYPE + " = ?",
					new String[] { appId, addType }, null, null, null);
			// moveToFirst is false on an empty result, leaving addTimestamp null as the sign that
			// no record exists yet.
			if(cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(UserContract.AdMobInfo.ADD_TIMESTAMP);
				addTimestamp = cursor.getString(columnIndex);
			}
			System.out.println("Kavo DB - Data receive addTimestamp : "+addTimestamp);
		} catch (Exception ex) {
			System.out.println("Kavo DB - Data receive Exception " + ex.getMessage());
			ex.printStackTrace();
		} finally {
			if(cursor != null)
				cursor.close();
		}
		return addTimestamp;
	}
	
	/**
	 * Binds the new timestamp, then the app id and the type, in the order of the three
	 * placeholders. When no row matches, nothing changes and no row is created, so a first record
	 * must come from insertAdMobInfo; when duplicates exist, all of them are updated.
	 */
	public void updateAdMobInfo(String appId, String addType, String addTimestamp,
			SQLiteDatabase db) throws Exception {
		ContentValues contentvalues = new ContentValues();
		contentvalues.put(UserContract.AdMobInfo.APP_ID, appId);
		contentvalues.put(UserContract.AdMobInfo.ADD_TYPE, addType);
		contentvalues.put(UserContract.AdMobInfo.ADD_TIMESTAMP, addTimestamp);
		db.execSQL("UPDATE tbl_admob_info set add_timestamp = ? WHERE app_id = ? AND add_type = ?",
				new Object[] { addTimestamp, appId, addType });
	}

}
