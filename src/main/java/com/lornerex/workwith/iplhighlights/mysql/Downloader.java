/*
 * Fetches list data on a background thread and hands it to DataParser for the given ListView. The
 * adapterType string picks the path: the favourite video and favourite item types read ids from
 * the local SQLite favourites and send them as a POST body, NORMAL_VIDEO_ADAPTER takes its links
 * from the ItemDTO, and every other type does a plain GET of urlAddress. onPreExecute shows a
 * progress dialog, doInBackground returns the response text or null, and onPostExecute dismisses
 * the dialog and then either reports failure or starts the parser. ONLY_INSERT skips both showing
 * the dialog and parsing.
 */
package com.lornerex.workwith.iplhighlights.mysql;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Toast;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;
import com.lornerex.workwith.iplhighlights.sqlite.SQLiteDBTransactionUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class Downloader extends AsyncTask<Void,Void,String> {
    Context context;
    String urlAddress;
    ListView listView;
    /**
     * Created in onPreExecute on the UI thread and dismissed in onPostExecute, so it exists before
     * any result arrives.
     */
    ProgressDialog progressDialog;
    /**
     * Compared by exact string in all three lifecycle methods: it picks the request path, and it
     * decides whether the dialog is shown and whether the parser runs.
     */
    String adapterType;
    /**
     * Set only by the five-argument constructor and read only on the NORMAL_VIDEO_ADAPTER path;
     * with the four-argument constructor it stays null.
     */
    ItemDTO itemDTO;

    public Downloader(Context context, String urlAddress, ListView listView, String adapterType)
    {
        this.context = context;
        this.urlAddress = urlAddress;
        this.listView = listView;
        this.adapterType = adapterType;
    }
    public Downloader(Context context, String urlAddress, ListView listView, String adapterType,ItemDTO itemDTO)
    {
        this.context = context;
        this.urlAddress = urlAddress;
        this.listView = listView;
        this.adapterType = adapterType;
        this.itemDTO = itemDTO;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Retrieve");
        progressDialog.setMessage("Retrieving...Please wait");

        // For ONLY_INSERT the dialog is built but never shown, so the later dismiss acts on a
        // dialog that was never on screen.
        if(!"ONLY_INSERT".equals(adapterType)){
            progressDialog.show();
        }

    }
    @Override
    protected String doInBackground(Void... voids) {
        // Stays null on any failure, and onPostExecute turns a null into the "No data Retrieved"
        // toast.
        String result = null;
        try{
            if("FAV_VIDEO_ADAPTER".equals(adapterType)){
                try{
                    String responseVideoListStr = new SQLiteDBTransactionUtil(context).getAllFavoriteVideoListCommaSeparate(context.getString(R.string.app_id));
                    // Quotes each id into an SQL-style list, e.g. a,b becomes 'a','b'; an empty
                    // favourites list gives ''.
                    String sqlQueryData = "'"+ responseVideoListStr.replaceAll(",","','") +"'";

                    // The placeholder get_fav_video_meta_data_list in the configured URL is
                    // replaced by the quoted list, and downloadDataForPost cuts the POST body out
                    // of this string.
                    String urlAddress1 = this.urlAddress.replaceAll("get_fav_video_meta_data_list",sqlQueryData);
                    result = downloadDataForPost(urlAddress1,adapterType);
                }catch (Exception e) {
                    // doInBackground runs on a worker thread, so the toast is shown from the main one.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Unsuccessful," + "SQLiteDBTransactionUtil.getAllFavoriteVideoListCommaSeparate - ", Toast.LENGTH_SHORT).show();
                        }
                    });
                    System.out.println("Kiran DB - Exception - getAllFavoriteVideoListCommaSeparate: " + e.getMessage());
                    e.printStackTrace();
                }
            }else if("NORMAL_VIDEO_ADAPTER".equals(adapterType)){
                    String responseVideoListStr = itemDTO.getYoutubeLinks();
                    // Same quoting as the favourites path, but it splits on
                    // WorkwithConstants.YOUTUBE_LINK_SEPARATER, which replaceAll reads as a
                    // regular expression.
                    String sqlQueryData = "'"+ responseVideoListStr.replaceAll(WorkwithConstants.YOUTUBE_LINK_SEPARATER,"','") +"'";

                    String urlAddress1 = this.urlAddress.replaceAll("get_fav_video_meta_data_list",sqlQueryData);
                    try{
                        result = downloadDataForPost(urlAddress1,adapterType);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
            } else if("FAV_ITEM_ADAPTER".equals(adapterType)){
                try{
                    String responseItemListStr = new SQLiteDBTransactionUtil(context).getAllFavoriteItemListCommaSeparate(context.getString(R.string.app_id));
                    // Item ids go in without quotes, unlike on the video paths, e.g. 3,7 stays
                    // 3,7.
                    String sqlQueryData = responseItemListStr;

                    String urlAddress1 = this.urlAddress.replaceAll("get_fav_item_data_list",sqlQueryData);
                    result = downloadDataForPost(urlAddress1,adapterType);
                }catch (Exception e) {
                    // doInBackground runs on a worker thread, so the toast is shown from the main one.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Unsuccessful," + "SQLiteDBTransactionUtil.getAllFavoriteVideoListCommaSeparate - ", Toast.LENGTH_SHORT).show();
                        }
                    });
                    System.out.println("Kiran DB - Exception - getAllFavoriteVideoListCommaSeparate: " + e.getMessage());
                    e.printStackTrace();
                }
            }else {
                // Every other adapter type, ONLY_INSERT included, does a plain GET of urlAddress.
                result = downloadData();
            }
        }catch (Exception e) {
        }
        // Exceptions that reach the outer catch, such as one from a null itemDTO on the
        // NORMAL_VIDEO_ADAPTER path, are dropped, so result stays null.
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Null covers both a failed request and a connection that could not be made; an empty
        // response is not null and still goes to the parser.
        if (s == null)
            Toast.makeText(context, "Unsuccessful,No data Retrieved", Toast.LENGTH_SHORT).show();
        else {
            if("ONLY_INSERT".equals(adapterType)){
                //No call for parser
            }else {
                // Parsing and filling listView happen in a second task, started here from the UI
                // thread.
                DataParser dataParser = new DataParser(context, s, listView,adapterType);
                dataParser.execute();
            }
        }
    }

    /**
     * Opens urlAddress through Connector.connect and returns the body as text, or null if no
     * connection is made or reading throws an IOException.
     */
    private String downloadData()
    {
        HttpURLConnection connection = Connector.connect(urlAddress);
        if (connection == null)
            return null;

        InputStream is = null;
        BufferedReader bufferedReader = null;
        try
        {
            is = new BufferedInputStream(connection.getInputStream());
            bufferedReader = new BufferedReader(new InputStreamReader(is));

            StringBuffer sb = new StringBuffer();

            String line = null;
            while ((line = bufferedReader.readLine()) != null)
            {
                // readLine strips line endings, so each line gets '\n' back and the final one is
                // removed below; e.g. the lines x and y give x\ny.
                sb.append(line + "\n");
            }

            String result = sb.toString();
            if (result != null && result.endsWith("\n")) {
                result = result.substring(0,result.lastIndexOf("\n"));
            }

            return result;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Resources are closed in reverse order of opening, and each close has its own catch
            // so that one failure does not skip the others.
            if (bufferedReader != null)
            {
                try
                {
                    bufferedReader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (connection != null)
            {
                try
                {
                    connection.disconnect();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after an IOException; the finally block has already closed everything.
        return null;
    }

    /**
     * Builds a form-style POST body from the placeholder-filled URL: it keeps the text from the
     * first "dataType" (items) or "appId" (videos) onward and adds the favourite_item_request= or
     * favourite_video_request= prefix. The body is posted to the unmodified urlAddress field. If
     * the marker is missing, substring(-1) throws and the caller's catch handles it.
     */
    private String downloadDataForPost(String  relatedCommaSeparatedDataList, String adapterType) throws Exception {
        Connector post = new Connector();

        if ("FAV_ITEM_ADAPTER".equals(adapterType)) {
            relatedCommaSeparatedDataList = relatedCommaSeparatedDataList.substring(relatedCommaSeparatedDataList.indexOf("dataType"));
            relatedCommaSeparatedDataList = "favourite_item_request=" + relatedCommaSeparatedDataList;
        } else if ("FAV_VIDEO_ADAPTER".equals(adapterType) || "NORMAL_VIDEO_ADAPTER".equals(adapterType)) {
            relatedCommaSeparatedDataList = relatedCommaSeparatedDataList.substring(relatedCommaSeparatedDataList.indexOf("appId"));
            relatedCommaSeparatedDataList = "favourite_video_request=" + relatedCommaSeparatedDataList;
        }

        return post.processPost(urlAddress, relatedCommaSeparatedDataList);
    }
}
