/*
 * Binds image path strings whose file names encode a team and a player to rows of the
 * ipl_team_player_model layout. Each row shows the decoded names, a square image sized from the
 * screen width, and a random light background. When the adapter type is ADAPTER_TYPE_TEAM, tapping
 * a row opens IPLScheduleActivity in player mode. It passes the team name as the title and a key
 * built from that name as DEVICE_ID. Errors while binding are swallowed, leaving the row partly
 * filled.
 */
package com.lornerex.workwith.iplhighlights.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.activity.IPLScheduleActivity;
import com.lornerex.workwith.iplhighlights.constants.WorkwithConstants;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.List;

/**
 * Custom Adapter for the IPL team and player list.
 */

public class CustomAdapterTeamPlayerList extends BaseAdapter implements View.OnClickListener {

    Context c;
    List<String> photoList;
    LayoutInflater inflater;
    String adapterType;

    public CustomAdapterTeamPlayerList(Context context, List<String> res, String type) {
        this.c = context;
        this.photoList = res;
        this.adapterType = type;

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

        try {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ipl_team_player_model, viewGroup, false);
            }

            DisplayMetrics metrics = c.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;

            int percentage = 40;
            // Width and height both use 40 percent, so the image is square: 432 px on a 1080 px
            // wide screen.
            int imgWidth = ((width * percentage) / 100);

            percentage = 40;
            int imgHeight = ((width * percentage) / 100);


            percentage = 100;
            int llWidth = ((width * percentage) / 100);

            percentage = 45;
            int llHeight = ((width * percentage) / 100);

            LinearLayout ll = convertView.findViewById(R.id.ipl_team_model_linear_layout);
            // Picked again on each bind, so the colour of a recycled row changes as it scrolls.
            ll.setBackgroundColor(Color.parseColor(WorkwithUtil.getRandomColorLight()));

            TextView tvName = convertView.findViewById(R.id.tvTeamPlayer);

            ImageView iv = convertView.findViewById(R.id.imgTeamPlayer);

            iv.getLayoutParams().width = imgWidth;
            iv.getLayoutParams().height = imgHeight;

            System.out.println("Ravi position : " + position);
            final String imagePath = photoList.get(position);


            // The shared directory prefix is joined directly to the list entry to form the image
            // location.
            String playerPath = WorkwithConstants.SHARE_DIRECTORY + imagePath;

            String teamName = null;
            String playerName = null;

            // File name without directory and extension has the form team_player, with '-' for spaces
            try {
                // Example: "x/Team-One_Player-Two.png" gives "Team One" and "Player Two". Without
                // an underscore, playerName stays null and is shown as "null". Without a ".", the
                // whole file name is used.
                int extensionDot = imagePath.lastIndexOf(".");
                // With no "/", the start index is 0. If the last "." comes before the last "/",
                // substring throws and teamName stays null, so the toLowerCase call below throws
                // and ends the bind before the image and listener are set.
                teamName = imagePath.substring(imagePath.lastIndexOf("/") + 1, extensionDot < 0 ? imagePath.length() : extensionDot);
                String[] split = teamName.split("_");
                teamName = split[0];
                try {
                    // Dashes are replaced only after splitting, so they never affect where the
                    // underscore split falls; the team name is already converted before split[1]
                    // can throw.
                    teamName = teamName.replaceAll("-", " ");
                    playerName = split[1];
                    playerName = playerName.replaceAll("-", " ");
                } catch (Exception e) {

                }
            } catch (Exception e) {

            }

            tvName.setText(teamName + "\n\n" + playerName);
            String IPL_DEVICE_ID_TOGGLE = "ipl_TEAMNAME_2018";
            // The team name is lowercased and its spaces removed before it fills the placeholder,
            // so "Team One" becomes "teamone" in the key.
            IPL_DEVICE_ID_TOGGLE = IPL_DEVICE_ID_TOGGLE.replaceAll("TEAMNAME", teamName.toLowerCase().replaceAll(" ", ""));

            final String deviceIdForPlayer = IPL_DEVICE_ID_TOGGLE;
            final String adapterTypeForOnClick = adapterType;
            final String teamTitle = teamName;

            System.out.println("Ravi deviceIdForPlayer : " + IPL_DEVICE_ID_TOGGLE);

            try {
                PicassoClient.downloadImage(c, playerPath, iv, adapterType);
            } catch (Exception e) {

            }

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the team adapter type navigates; for any other type, taps on a row do
                    // nothing.
                    if ("ADAPTER_TYPE_TEAM".equals(adapterTypeForOnClick)) {
                        Intent intent = new Intent(c, IPLScheduleActivity.class);
                        intent.putExtra("ACTION_BAR_TITLE", teamTitle);
                        intent.putExtra("ADAPTER_TYPE_PLAYER", "Y");
                        intent.putExtra("DEVICE_ID", deviceIdForPlayer);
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
