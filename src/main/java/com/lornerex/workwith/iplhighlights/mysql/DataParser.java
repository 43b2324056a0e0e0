/*
 * Parses a JSON string off the UI thread and shows the result in a ListView. The adapterType
 * string picks one of five parse routines in doInBackground, each of which asks CommonDAO to turn
 * jsonData into one list field and returns 1 on success or 0 on failure; onPostExecute then uses
 * the same string to pick the adapter built from that field. A progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute.
 */
package com.lornerex.workwith.iplhighlights.mysql;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.lornerex.workwith.iplhighlights.db.CommonDAO;
import com.lornerex.workwith.iplhighlights.dto.CategoryDTO;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;
import com.lornerex.workwith.iplhighlights.dto.ScheduleDTO;
import com.lornerex.workwith.iplhighlights.dto.VideoMetaData;
import com.lornerex.workwith.iplhighlights.ui.CustomAdapterCategoryList;
import com.lornerex.workwith.iplhighlights.ui.CustomAdapterFavouriteVideo;
import com.lornerex.workwith.iplhighlights.ui.CustomAdapterItemList;
import com.lornerex.workwith.iplhighlights.ui.CustomAdapterPhotoList;
import com.lornerex.workwith.iplhighlights.ui.CustomAdapterSchByDate;
import com.lornerex.workwith.iplhighlights.ui.CustomAdapterTeamPlayerList;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataParser extends AsyncTask<Void, Void, Integer> {

	Context c;
	ListView lv;
	String jsonData;
	String adapterType;
	ProgressDialog pd;
	/**
	 * These lists start empty and are replaced by CommonDAO's results; only the list matching
	 * adapterType is filled, and scheduleDTOList stays null unless the schedule parse runs.
	 */
	List<CategoryDTO> categoryDTOList = new ArrayList<CategoryDTO>();
	List<ItemDTO>  itemDTOList = new ArrayList<ItemDTO>();
	List<String>  photoList = new ArrayList<String>();
	List<VideoMetaData>  videoMetaDataDTOList = new ArrayList<VideoMetaData>();
	List<ScheduleDTO>  scheduleDTOList;
	
	/**
	 * No work starts here; the caller must call execute, and adapterType is matched by exact,
	 * case-sensitive comparison.
	 */
	public DataParser(Context c, String jsonData, ListView lv, String adapterType) {
		this.c = c;
		this.jsonData = jsonData;
		this.lv = lv;
		this.adapterType = adapterType;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		pd = new ProgressDialog(c);
		pd.setTitle("Parse");
		pd.setMessage("Parsing...Please wait");
		pd.show();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// Stays 0 when adapterType matches no branch or an exception escapes a parse routine, and
		// onPostExecute then shows the failure toast.
		int result = 0;
		try {
			if("CATEGORY_ADAPTER".equals(adapterType)){
				result = parseDataForCategoryList();
			} else if("ITEM_ADAPTER".equals(adapterType) || 
					"FAV_ITEM_ADAPTER".equals(adapterType)){
				result = parseDataForItemList();
			} else if("FAV_VIDEO_ADAPTER".equals(adapterType) || 
					"NORMAL_VIDEO_ADAPTER".equals(adapterType) || 
					"CURR_TOPIC_VIDEO_ADAPTER".equals(adapterType) ||
					"ADAPTER_TYPE_IPL_VIDEOS".equals(adapterType) ){
				result = parseDataForFavouriteVideo();
			} else if("ADAPTER_IPL_SCHEDULE".equals(adapterType) ||
					"ADAPTER_TYPE_TODAYS_MATCH".equals(adapterType) ||
					"ADAPTER_TYPE_IPL_HIGHLIGHT".equals(adapterType) ||
					"ADAPTER_TYPE_TEAM".equals(adapterType) ||
					"ADAPTER_TYPE_PLAYER".equals(adapterType) ||
					"ADAPTER_TYPE_IPL_PREV_HIGHLIGHT".equals(adapterType) ||
					"ADAPTER_TYPE_POINT_TABLE".equals(adapterType)){
				// Team and player types are parsed into the same photo list as schedule, highlight
				// and points-table types; they differ only in the adapter chosen afterwards.
				result = parseDataForPhotoList();
			} else if("ADAPTER_TYPE_IPL_SCH_BY_DATE".equals(adapterType)){
				result = parseDataForScheduleByDate();
			}
			
		} catch (Exception e) {
			
		}
		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// Dismissed first so the dialog closes on both the failure and success paths.
		pd.dismiss();
		// Any exception while building or setting an adapter is swallowed, leaving the ListView as
		// it was.
		try{
		if (result == 0)
			Toast.makeText(c, "Unable To Parse", Toast.LENGTH_SHORT).show();

		else {

			// These branch conditions must stay in step with doInBackground, since each adapter
			// reads the list field filled by the matching parse routine.
			if("CATEGORY_ADAPTER".equals(adapterType)){
				CustomAdapterCategoryList customAdapterCategoryList = new CustomAdapterCategoryList(c, categoryDTOList, adapterType);
				lv.setAdapter(customAdapterCategoryList);
			} else if("ITEM_ADAPTER".equals(adapterType) || 
					"FAV_ITEM_ADAPTER".equals(adapterType)){
				CustomAdapterItemList customAdapterItemList = new CustomAdapterItemList(c, itemDTOList, adapterType);
				lv.setAdapter(customAdapterItemList);
			} else if("FAV_VIDEO_ADAPTER".equals(adapterType) || 
					"NORMAL_VIDEO_ADAPTER".equals(adapterType) ||
					"CURR_TOPIC_VIDEO_ADAPTER".equals(adapterType) || 
					"ADAPTER_TYPE_IPL_VIDEOS".equals(adapterType)){
				CustomAdapterFavouriteVideo customAdapterFavouriteVideo = new CustomAdapterFavouriteVideo(c, videoMetaDataDTOList, adapterType);
				lv.setAdapter(customAdapterFavouriteVideo);
			} else if("ADAPTER_IPL_SCHEDULE".equals(adapterType) ||
					"ADAPTER_TYPE_TODAYS_MATCH".equals(adapterType) ||
					"ADAPTER_TYPE_IPL_HIGHLIGHT".equals(adapterType) ||
					"ADAPTER_TYPE_IPL_PREV_HIGHLIGHT".equals(adapterType) ||
					"ADAPTER_TYPE_POINT_TABLE".equals(adapterType)){
				
				List<String> tempPhotoList = new ArrayList<String>();
				// Keeps only non-null paths whose text contains the string WorkwithUtil returns
				// for today or for tomorrow; the other types in this branch use every path
				// unfiltered.
				if("ADAPTER_TYPE_TODAYS_MATCH".equals(adapterType)){
					String today = WorkwithUtil.getToday();
					String tomorrow = WorkwithUtil.getTomorrow();
						
					for(String photoPath : photoList){
						if(photoPath != null){
							if(photoPath.contains(today) || photoPath.contains(tomorrow)){
								tempPhotoList.add(photoPath);
							}
						}
					}
				} else {
					// This is the same list object, so the sort below reorders photoList itself.
					tempPhotoList = photoList;
				}
				
				// Natural String order, so paths sort character by character.
				Collections.sort(tempPhotoList);
				
				CustomAdapterPhotoList customAdapterPhotoList = new CustomAdapterPhotoList(c, tempPhotoList, adapterType);
				lv.setAdapter(customAdapterPhotoList);
			} else if("ADAPTER_TYPE_TEAM".equals(adapterType) || 
					"ADAPTER_TYPE_PLAYER".equals(adapterType)){
				
				Collections.sort(photoList);
				CustomAdapterTeamPlayerList customAdapterTeamPlayerList = new CustomAdapterTeamPlayerList(c, photoList, adapterType);
				lv.setAdapter(customAdapterTeamPlayerList);
			} else if("ADAPTER_TYPE_IPL_SCH_BY_DATE".equals(adapterType)){
				CustomAdapterSchByDate customAdapterSchByDate = new CustomAdapterSchByDate(c, scheduleDTOList, adapterType);
				lv.setAdapter(customAdapterSchByDate);
			}
		}
	
		} catch(Exception e){
			
		}
	}

	/**
	 * Each parse routine has the same shape: a fresh CommonDAO converts jsonData into one list
	 * field, 1 is returned on success and 0 if the call throws, in which case the field keeps its
	 * earlier value.
	 */
	private int parseDataForCategoryList() {
		int result = 0;
		try {
			CommonDAO commonDAO = new CommonDAO();
			categoryDTOList = commonDAO.getCategoryList(jsonData);
			result = 1;
		} catch (Exception e) {
			e.printStackTrace();
			result = 0;
		}
		return result;
	}
	
	private int parseDataForItemList() {
		int result = 0;
		try {
			CommonDAO commonDAO = new CommonDAO();
			itemDTOList = commonDAO.getItemList(jsonData);
			result = 1;
		} catch (Exception e) {
			e.printStackTrace();
			result = 0;
		}
		return result;
	}
	
	private int parseDataForFavouriteVideo() {
		int result = 0;
		try {
			CommonDAO commonDAO = new CommonDAO();
			videoMetaDataDTOList = commonDAO.getFavVideoMetaDataList(jsonData);
			result = 1;
		} catch (Exception e) {
			e.printStackTrace();
			result = 0;
		}
		return result;
	}
	
	private int parseDataForPhotoList() {
		int result = 0;
		try {
			CommonDAO commonDAO = new CommonDAO();
			photoList = commonDAO.getPhotoList(jsonData);
			result = 1;
		} catch (Exception e) {
			e.printStackTrace();
			result = 0;
		}
		return result;
	}
	/**
	 * Unlike the other routines this writes scheduleDTOList, which has no initial list, so a
	 * failure here leaves it null; onPostExecute only reads it when the result is 1.
	 */
	private int parseDataForScheduleByDate() {
		int result = 0;
		try {
			CommonDAO commonDAO = new CommonDAO();
			scheduleDTOList = commonDAO.getScheduleByDateList(jsonData);
			result = 1;
		} catch (Exception e) {
			e.printStackTrace();
			result = 0;
		}
		return result;
	}
	
}
