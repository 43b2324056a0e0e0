/*
 * Binds a list of image path strings to rows of the ipl_schedule_model layout and loads each image
 * from WorkwithConstants.SHARE_DIRECTORY plus the path. The row's width is set to the full screen
 * width. Row and image heights are fixed only for the two highlight adapter types and the
 * today's-match type. For highlight types, the file name is turned into a key that is passed as
 * DEVICE_ID inside a HashMap extra when the row tap opens FavouriteVideoActivityNew. Exceptions
 * are swallowed at each step, so a bad path yields a partly bound row instead of a crash.
 */
package com.lornerex.workwith.iplhighlights.ui;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.activity.FavouriteVideoActivityNew;
import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;

import java.util.HashMap;
import java.util.List;

/**
 * Custom Adapter for the photo list of IPL highlights and schedules.
 */

public class CustomAdapterPhotoList extends BaseAdapter implements View.OnClickListener {

    Context c;
    List<String> photoList;
    LayoutInflater inflater;
    String adapterType;

    public CustomAdapterPhotoList(Context context, List<String> photoList, String adapterType) {
        this.c = context;
        this.photoList = photoList;
        this.adapterType = adapterType;

        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object getItem(int i) {
        return photoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // If inflation fails, convertView stays null; findViewById below then throws, the outer
        // catch absorbs it, and null is returned.
        if (convertView == null) {
            try {
                convertView = inflater.inflate(R.layout.ipl_schedule_model, viewGroup, false);
            } catch (Exception e) {

            }
        }

        try {
            DisplayMetrics metrics = c.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;


            int percentage = 90;
            int imgWidth = ((width * percentage) / 100);

            percentage = 61;
            // For a 1080 px wide screen, the image height is 1080*61/100 = 658 px and the row
            // height below is 1080*68/100 = 734 px, which leaves room around the image.
            int imgHeight = ((width * percentage) / 100);

            percentage = 100;
            int llWidth = ((width * percentage) / 100);

            percentage = 68;
            int llHeight = ((width * percentage) / 100);

            LinearLayout ll = convertView.findViewById(R.id.ipl_schedule_model_linear_layout);

            ll.getLayoutParams().width = llWidth;

            ImageView iv = convertView.findViewById(R.id.imgSchedule);

            // Other adapter types keep the heights defined in the layout.
            if ("ADAPTER_TYPE_IPL_PREV_HIGHLIGHT".equals(adapterType) || "ADAPTER_TYPE_IPL_HIGHLIGHT".equals(adapterType) || "ADAPTER_TYPE_TODAYS_MATCH".equals(adapterType)) {
                ll.getLayoutParams().height = llHeight;
                iv.getLayoutParams().height = imgHeight;
            }

            System.out.println("Ravi position : " + position);
            final String imagePath = photoList.get(position);


            // The full image location is the shared directory prefix joined directly to the list
            // entry, with no separator added.
            String photoDir = WorkwithConstants.SHARE_DIRECTORY + imagePath;

            String fileNameHighlight = null;
            String fileNameHighlightPrev = null;


            // File name without directory; the previous-highlight key uses it without extension,
            // the highlight key uses the part before the first underscore
            try {
                // Example: "a/b/12_x.jpg" gives "12_x" as the previous-highlight name and "12" as
                // the highlight name. With no ".", the inner substring throws, the
                // previous-highlight name becomes the whole file name, and the split is skipped,
                // so the highlight name keeps any underscores.
                fileNameHighlight = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                try {
                    fileNameHighlightPrev = fileNameHighlight.substring(0, fileNameHighlight.lastIndexOf("."));
                    try {
                        fileNameHighlight = fileNameHighlight.split("_")[0];
                    } catch (Exception e) {

                    }
                } catch (Exception e) {
                    fileNameHighlightPrev = fileNameHighlight;
                }
            } catch (Exception e) {

            }

            String IPL_DEVICE_ID_TOGGLE = "ipl_GAMENO_2018";
            // The file-name part replaces the GAMENO placeholder through a regular expression
            // replacement. If the name is null, this throws and the outer catch ends the bind
            // before the image and listener are set.
            IPL_DEVICE_ID_TOGGLE = IPL_DEVICE_ID_TOGGLE.replaceAll("GAMENO", fileNameHighlight);

            String IPL_DEVICE_ID_TOGGLE_PREV = "ipl_FILENAME_highlight";
            // With "12_x" as the name, this yields "ipl_12_x_highlight".
            IPL_DEVICE_ID_TOGGLE_PREV = IPL_DEVICE_ID_TOGGLE_PREV.replaceAll("FILENAME", fileNameHighlightPrev);

            // The anonymous listener below captures these values, so they are copied into final
            // locals.
            final String adapterTypeForOnClick = adapterType;


            System.out.println("Ravi deviceIdForHighlight : " + IPL_DEVICE_ID_TOGGLE);

            try {
                PicassoClient.downloadImage(c, photoDir, iv, adapterType);
            } catch (Exception e) {

            }
            final String deviceIdForHighlight = IPL_DEVICE_ID_TOGGLE;
            final String deviceIdForPrevHighlight = IPL_DEVICE_ID_TOGGLE_PREV;
            // Only the two highlight types open the video screen. Both send the same map except
            // for DEVICE_ID, and any other type ignores taps.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("ADAPTER_TYPE_IPL_HIGHLIGHT".equals(adapterTypeForOnClick)) {
                        Intent intent = new Intent(c, FavouriteVideoActivityNew.class);
                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("IS_FAVOURITE_VIDEO", "N");
                        stringStringHashMap.put("ACTION_BAR_TITLE", "IPL Match Highlight");
                        stringStringHashMap.put("ADAPTER_TYPE", "ADAPTER_TYPE_IPL_VIDEOS");
                        stringStringHashMap.put("DEVICE_ID", deviceIdForHighlight);
                        intent.putExtra("INTENT_MAP", stringStringHashMap);
                        c.startActivity(intent);
                    } else if("ADAPTER_TYPE_IPL_PREV_HIGHLIGHT".equals(adapterTypeForOnClick)){
                        Intent intent = new Intent(c, FavouriteVideoActivityNew.class);
                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("IS_FAVOURITE_VIDEO", "N");
                        stringStringHashMap.put("ACTION_BAR_TITLE", "IPL Match Highlight");
                        stringStringHashMap.put("ADAPTER_TYPE", "ADAPTER_TYPE_IPL_VIDEOS");
                        stringStringHashMap.put("DEVICE_ID", deviceIdForPrevHighlight);
                        intent.putExtra("INTENT_MAP", stringStringHashMap);
                        c.startActivity(intent);
                    }
                }
            });

        } catch (Exception e) {

        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
    }
}
