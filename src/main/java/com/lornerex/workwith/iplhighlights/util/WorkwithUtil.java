/*
 * Static and instance helpers shared across the app. They pick random colors from fixed palettes,
 * treat blank strings and blank servlet replies as empty, and build a share intent. They also
 * strip anchor tags from HTML, fill #name# placeholders in ServletURLConstants templates, format
 * today and tomorrow as day strings, and read and write strings in SharedPreferences. The public
 * color arrays are the only state the helpers share. The share, HTML and preference helpers
 * swallow exceptions and return null or the unchanged input.
 */
package com.lornerex.workwith.iplhighlights.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lornerex.workwith.iplhighlights.constants.ServletURLConstants;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class WorkwithUtil {

	//light color array
	public static String[] colorArr = {"#FBCEB1","#7FFFD4","#E9D66B","#89CFF0","#A1CAF1",
		"#FFD12A","#F5F5DC","#FAF0BE","#08E8DE","#D19FE8",
		"#F0DC82","#DEB887","#A3C1AD","#ACE1AF","#F7E7CE",
		"#DFFF00","#FFB7C5","#E4D00A","#FBCCE7","#00FF6F",
		"#9BDDFF","#FBEC5D","#F0E130", "#EDC9AF", "#FC8EAC",
		"#F7E98E","#FFDF00","#B2EC5D", "#CCCCFF","#FFF0F5",
		"#FFDB58","#77DD77", "#F49AC2","#FFD1DC","#FFE5B4",
		"#D1E231","#F0EAD6", "#FFC0CB","#E4D96F","#FAD6A5",
		"#EEE600","#30D5C8","#F3E5AB"
	} ;

	/**
	 * Must equal colorArr's length because it bounds nextInt; a larger value would index past the
	 * end, and a smaller one would never pick the last colors.
	 */
	public static final int NO_OF_COLOR = 43;

	//dark color array
	public static String[] colorArrDeep = {"#E32636", "#BD33A4", "#00CC99", "#6495ED", "#A40000", "#8B008B","#9400D3","#FF1C00","#B22222","#FC8EAC","#00A86B","#B57EDC", "#FF00FF", "#FF6961", "#30D5C8",
		"#8F00FF"} ;
	/**
	 * Same rule as NO_OF_COLOR: colorArrDeep has 16 entries.
	 */
	public static final int NO_OF_COLOR_DEEP = 16;
	//dark for title bar
	public static String[] colorArrTitleBar = {"#0000FF", "#79443B","#C32148","#8A3324","#702963","#2A52BE","#A40000", "#B22222", "#836953", "#01796F", "#69359C", "#65000B", "#008080"} ;
	public static final int NO_OF_COLOR_TITLEBAR = 13;

	public static String[] colorArrVeryLight = {"#F5F5DC","#FAF0BE","#FFC1CC","#FFF8DC","#FFFFF0","#FFF0F5", "#FFF5EE", "#F5F5F5"} ;
	public static final int NO_OF_COLOR_VERY_LIGHT = 8;

	// Tries up to 10 times to pick a color not already in the list; the picked color is added to it
	public static String getRandomColor(List<String> colorList) {
		String color = colorArr[new Random().nextInt(NO_OF_COLOR)];

		for (int i = 0; i< 10; i++ ) {
			if(colorList.contains(color)){
				color =  colorArr[new Random().nextInt(NO_OF_COLOR)] ;
			}else{
				colorList.add(color);
				break;
			}
		}
		// If all ten draws collide, the last draw is returned without being added, so a duplicate
		// can still come back. colorList must be mutable and non-null because contains and add are
		// called on it.
		return color;
	}

	public static String getRandomColorDeep() {
		return colorArrDeep[new Random().nextInt(NO_OF_COLOR_DEEP)];
	}

	/**
	 * Unlike its neighbours this is an instance method, so callers need a WorkwithUtil object.
	 */
	public String getRandomColorTitleBar() {
		return colorArrTitleBar[new Random().nextInt(NO_OF_COLOR_TITLEBAR)];
	}

	public static String getRandomColorLight() {
		return colorArr[new Random().nextInt(NO_OF_COLOR)];
	}

	public static String getRandomColorVeryLight() {
		return colorArrVeryLight[new Random().nextInt(NO_OF_COLOR_VERY_LIGHT)];
	}

	public static boolean isNullOrBlank(String param) {
		return param == null || param.trim().equals("");
	}
	public static boolean isServletOutputBlank(String param) {
		// After trimming, the literal texts [] and null also count as blank, so an empty JSON
		// array or a JSON null body means no data.
		return param == null || param.trim().equals("") || param.trim().equals("[]") || param.trim().equals("null");
	}

	public static Intent getShareIntent(String subject, String text, String appId) {
		Intent shareIntent = null;
	    try {
	        shareIntent = new Intent(Intent.ACTION_SEND);
	        shareIntent.setType("text/plain");
	        
	           // The subject goes into EXTRA_SUBJECT. The body is the text padded with blank lines
	           // and followed by a Play Store link built from appId.
	           String shareBody = subject;

	            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
	            shareBody = "\n" + text + "\n\n";
	            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id="+appId+ " \n\n");
	    } catch (Exception e) {
	    }
	    	// Can be null if the Intent could not be created, because the exception is swallowed.
	    	return shareIntent;
	}

	// Replaces up to 10 <a ...>...</a> links with their inner text
	public static String removeLinksFromHtml(String html) {
		if(!isNullOrBlank(html)) {
			String subStringForLink = html;
			try {
				// Each pass finds the first <a, the > that closes it and the first /a>, and keeps
				// only the link text between them, padded with spaces. The -1 drops the < of </a>.
				// For example, x <a href=u>text</a> y becomes x, two spaces, text, two spaces, y.
				for( int i = 0; i < 10 ; i++ ) {
					if(subStringForLink.indexOf("<a") == -1) {
						break;
					}else{
						int firstLinkIndex = subStringForLink.indexOf("<a");
						int startIndexOfLink = subStringForLink.indexOf(">",firstLinkIndex);
						subStringForLink = subStringForLink.substring(0, firstLinkIndex) + " " + subStringForLink.substring(startIndexOfLink+1, subStringForLink.indexOf("/a>")-1) + " " + subStringForLink.substring(subStringForLink.indexOf("/a>")+3);
					}

				}
				// Collapses the doubled spaces left by the padding, so the example ends as x text
				// y. On any exception the input is returned unchanged, because html is reassigned
				// only here.
				html = subStringForLink.replaceAll("  ", " ");
			}catch(Exception e){
				
			}
		}
		return html;
	}


	public String getURLForItemList(String appId, String catId, String deviceToken) {
		// replaceAll treats the replacement as a pattern in which $ and backslash are special, so
		// a value containing them is not inserted literally.
		String url = ServletURLConstants.GET_ITEM_LIST_FROM_DATABASE.replaceAll("#appId#", appId);
		url = url.replaceAll("#deviceId#",deviceToken);
		return url.replaceAll("#catId#", catId);
	}

	public String getInsertFavouriteItemIdURL(String appId, String deviceId,String itemId) {
		String url = ServletURLConstants.INSERT_FAVOURITE_ITEM_ID.replaceAll("#appId#", appId);
		url = url.replaceAll("#deviceId#",deviceId);
		return url.replaceAll("#itemId#", itemId);
	}

	public String getFavouriteVideoMetaDataListURL(String appId, String deviceId) {
		String url = ServletURLConstants.GET_FAV_VIDEO_META_DATA_LIST.replaceAll("#appId#", appId);
		return url.replaceAll("#deviceId#",deviceId);
	}

	public String getFavouriteVideoListURL(String appId, String deviceId) {
		String url = ServletURLConstants.GET_FAVOURITE_VIDEO_LIST.replaceAll("#appId#", appId);
		return url.replaceAll("#deviceId#", deviceId);
	}

	/**
	 * Stores the same videoLinks string as both the YouTube links and the favourite list, and
	 * marks the item as a video.
	 */
	public ItemDTO getFavouriteVideoListInItem(String videoLinks) {
		ItemDTO item = new ItemDTO();
		item.setYoutubeLinks(videoLinks);
		item.setVideoIs(true);
		item.setFavouriteVideoList(videoLinks);
		return item;
	}


	public String getPhotoListURL(String folderPathKey) {
		return ServletURLConstants.GET_FILE_LIST_FROM_FOLDER_KEY.replaceAll("#folderPathKey#", folderPathKey);
	}

	public String getPhotoListFromFolderURL(String folderName) {
		return ServletURLConstants.GET_FILE_LIST_FROM_FOLDER_NAME.replaceAll("#folderName#", folderName);
	}
	public String getIPLScheduleURL(String langId){
		return ServletURLConstants.IPL_SCHEDULE_URL.replaceAll("#langId#", langId);
	}
	public static String getToday(){
		// Gives a two-digit day, a two-digit month and a four-digit year with no separators, in
		// the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
		Date d = new Date();
		return sdf.format(d);
	}
	public static String getTomorrow(){
		Date d = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// Adding to DAY_OF_YEAR lets Calendar roll over the ends of months and years, so the last
		// day of December gives the first of January of the next year.
		c.add(Calendar.DAY_OF_YEAR, 1);
		d = c.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

		return sdf.format(d);
	}

	public static String getUserInstallURL(String appId, String deviceId) {
		String url = ServletURLConstants.USER_INSTALLATION_URL.replaceAll("#appId#", appId);
		return url.replaceAll("#deviceId#", deviceId);
	}

	public String getFromSharedPreferences(Context context, String file, String str) {
		String result = null;
		try {
			// Returns null when the key is missing or reading fails, so a stored empty string stays
			// distinct.
			SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
			if(prefs.contains(str)) {
				result = prefs.getString(str, "");
			}
		} catch(Exception e) {
			
		}
		return result;
	}

	public void storeValueInSharePref(Context context, String file, String key, String value) {
		try {
			SharedPreferences pref = context.getSharedPreferences(file, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(key, value);
			// commit writes synchronously on the calling thread. Its boolean result and any
			// exception are ignored, so a failed write goes unnoticed by the caller.
			editor.commit();
		} catch(Exception e) {
			
		}
	}
}
