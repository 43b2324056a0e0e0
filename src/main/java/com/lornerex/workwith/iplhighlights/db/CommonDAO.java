/*
 * Fetches text responses from the servlet URLs and turns JSON strings into typed lists with Gson.
 * getOutputFromServletURL reads the body and returns it, or null when the request fails or
 * WorkwithUtil.isServletOutputBlank rejects the text; each list method parses one JSON array.
 * Callers fetch first, then hand the string to the matching parser, and a null string parses to
 * null rather than an empty list.
 */
package com.lornerex.workwith.iplhighlights.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornerex.workwith.iplhighlights.constants.ServletURLConstants;
import com.lornerex.workwith.iplhighlights.dto.CategoryDTO;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;
import com.lornerex.workwith.iplhighlights.dto.ScheduleDTO;
import com.lornerex.workwith.iplhighlights.dto.VideoMetaData;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class CommonDAO {

    /**
     * Rebuilds the body with \n after every line, since readLine drops line terminators, so \r\n
     * from the server comes back as \n.
     */
    public String getOutputFromServletURL(String thePageUrl) {
        StringBuilder theStringBuilder = new StringBuilder();
        BufferedReader theReader = null;
        URLConnection theUrl = null;
        String output = null;
        try {
            System.out.println("Rafi theUrl " + thePageUrl);
            theUrl = new URL(thePageUrl).openConnection();
            theReader = new BufferedReader(new InputStreamReader(theUrl.getInputStream()));
            System.out.println("Rafi after bufferedReader ");
            String str;
            while ((str = theReader.readLine()) != null) {
                theStringBuilder.append(str + "\n");
            }

            output = theStringBuilder.toString();
            // drop the newline appended after the last line
            if(output!=null && output.endsWith("\n")){
                System.out.println("Rafi TT output newline - output before  -- "+output);
                // endsWith just confirmed a trailing \n, so lastIndexOf finds that one and only it
                // is cut; e.g. "[1]\n" becomes "[1]" while inner newlines stay.
                output=output.substring(0,output.lastIndexOf("\n"));
                System.out.println("Rafi TT output newline - output after -- "+output);
            }
            // A blank-looking body becomes null, the same result as a failed fetch, so callers
            // cannot tell the two apart.
            if(WorkwithUtil.isServletOutputBlank(output))
                output=null;
        } catch (Exception e) {
            // Exceptions are logged, not thrown; a failure while connecting or reading leaves
            // output null.
            System.out.println("Rafi Exception in getCategoryListFromURL - " + e.toString());
        } finally {
            // theReader is still null if the URL, connection or stream failed, so only an opened
            // reader is closed.
            if (theReader != null) {
                    try {
                        theReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return output;
    }

    public List<ItemDTO> getItemList(String json) {
        System.out.println("Rafi DB output for Item List " + json);
        List<ItemDTO> resultList = new ArrayList<>();
        // The anonymous TypeToken subclass keeps List<ItemDTO> past type erasure so Gson builds
        // ItemDTO elements instead of generic maps.
        Type listType = new TypeToken<List<ItemDTO>>() {
        }.getType();
        // Gson returns null for null or empty input and throws JsonSyntaxException when the text
        // is not a matching JSON array.
        resultList = new Gson().fromJson(json, listType);
        return resultList;
    }
    public List<VideoMetaData> getFavVideoMetaDataList(String json) {
        System.out.println("Rafi DB output for Item List " + json);
        List<VideoMetaData> resultList = new ArrayList<>();
        Type listType = new TypeToken<List<VideoMetaData>>() {
        }.getType();
        resultList = new Gson().fromJson(json, listType);
        return resultList;
    }

    public List<String> getPhotoList(String json) {
        System.out.println("Rafi DB output for Item List " + json);
        List<String> resultList = new ArrayList<>();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        resultList = new Gson().fromJson(json, listType);
        return resultList;
    }

    public String getItemListFromDatabaseForItemDetails(String itemId,String deviceId,String appId) {
        // The three tokens are filled before the fetch; a null argument makes replaceAll throw
        // NullPointerException here, outside any try, so it reaches the caller.
        return getOutputFromServletURL(ServletURLConstants.GET_ITEM_LIST_FROM_DATABASE_FOR_ITEM_DETAILS.replaceAll("#appId#", appId).replaceAll("#deviceId#", deviceId).replaceAll("#tmpItemId#", itemId));
    }

    public List<CategoryDTO> getCategoryList(String json) {
        System.out.println("Rafi DB output" + json);
        List<CategoryDTO> resultList = new ArrayList<>();
        Type listType = new TypeToken<List<CategoryDTO>>() {
        }.getType();
        resultList = new Gson().fromJson(json, listType);
        return resultList;
    }

    public List<ScheduleDTO> getScheduleByDateList(String json) {
        System.out.println("Rafi DB output for Item List " + json);
        List<ScheduleDTO> resultList = new ArrayList<>();
        Type listType = new TypeToken<List<ScheduleDTO>>() {
        }.getType();
        resultList = new Gson().fromJson(json, listType);
        return resultList;
    }

}
