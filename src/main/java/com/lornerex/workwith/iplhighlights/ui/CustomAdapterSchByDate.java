/*
 * Binds ScheduleDTO entries to rows of the ipl_schedule_model_new layout, showing the teams, match
 * number and date, time, stadium, result text and details. Team logos are loaded with Picasso from
 * resource ids that IPLHelper looks up by team name. Three GradientDrawables style the row: a
 * random very light fill, a random deep fill on the match-order box, and a plain border on the
 * result box. When a match has non-blank details, the row shows a scoreboard prompt, and tapping
 * it opens IPLScheduleActivity in scoreboard mode with a directory built from the match order.
 * Otherwise the tap does nothing.
 */
package com.lornerex.workwith.iplhighlights.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.activity.IPLScheduleActivity;
import com.lornerex.workwith.iplhighlights.dto.ScheduleDTO;
import com.lornerex.workwith.iplhighlights.util.IPLHelper;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Custom Adapter for the IPL match schedule list.
 */

public class CustomAdapterSchByDate extends BaseAdapter implements View.OnClickListener {

    Context c;
    List<ScheduleDTO> scheduleDTOList;
    LayoutInflater inflater;
    String adapterType;

    public CustomAdapterSchByDate(Context context, List<ScheduleDTO> res, String type) {
        this.c = context;
        this.scheduleDTOList = res;
        this.adapterType = type;

        // If this fails, inflater stays null; getView then skips inflation and returns the view it
        // was given, or null.
        try {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        return scheduleDTOList.size();
    }

    @Override
    public Object getItem(int i) {
        return scheduleDTOList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        try {
            // With no recycled view and no inflater, convertView stays null, the first
            // findViewById throws, and the outer catch returns null.
            if (convertView == null && inflater != null) {
                convertView = inflater.inflate(R.layout.ipl_schedule_model_new, viewGroup, false);
            }

            ScheduleDTO scheduleDTO = scheduleDTOList.get(position);
            TextView tvSchTeam1 = convertView.findViewById(R.id.tvSchTeam1);
            TextView tvSchMatchOrder = convertView.findViewById(R.id.tvSchMatchOrder);
            TextView tvSchTime = convertView.findViewById(R.id.tvSchTime);
            TextView tvSchStadium = convertView.findViewById(R.id.tvSchStadium);
            TextView tvSchMatchResult = convertView.findViewById(R.id.tvSchMatchResult);
            TextView tvSchMatchDetail = convertView.findViewById(R.id.tvSchMatchDetail);
            TextView tvSchScoreboard = convertView.findViewById(R.id.tvSchScoreboard);

            ImageView imgSchTeamLogo1 = convertView.findViewById(R.id.imgSchTeamLogo1);
            ImageView imgSchTeamLogo2 = convertView.findViewById(R.id.imgSchTeamLogo2);

            tvSchMatchResult.setTextColor(Color.BLUE);
            tvSchScoreboard.setTextColor(Color.RED);

            // Values are joined by string concatenation, so a missing team or date shows as
            // "null".
            tvSchTeam1.setText(scheduleDTO.getTeam1() + "   VS   " + scheduleDTO.getTeam2());
            tvSchMatchOrder.setText(scheduleDTO.getMatchNo() + "   [ " + scheduleDTO.getMatchDate() + " ]");
            tvSchTime.setText("Time : " + scheduleDTO.getMatchTime());
            tvSchStadium.setText("Stadium : " + scheduleDTO.getStadium());
            // The result line takes its text from getOwnBy.
            tvSchMatchResult.setText(scheduleDTO.getOwnBy());

            tvSchMatchDetail.setText(scheduleDTO.getDetails());

            LinearLayout ll = convertView.findViewById(R.id.ipl_schedule_model_linear_layout_new);
            LinearLayout llSchMatchOrder = convertView.findViewById(R.id.layoutIPLSchMatchOrder);
            LinearLayout lliResult = convertView.findViewById(R.id.layoutMatchResult);

            WorkwithUtil workwithUtil = new WorkwithUtil();
            System.out.println("Ravi position : " + position);

            //Setting Background color of the ipl_schedule_model_new.xml : START
            GradientDrawable gd = new GradientDrawable();
            // A new random shade is picked on each bind, so recycled rows change colour as they
            // scroll.
            gd.setColor(Color.parseColor(WorkwithUtil.getRandomColorVeryLight()));
            gd.setStroke(2, Color.BLUE);
            ll.setBackgroundDrawable(gd);
            //Setting Background color of the ipl_schedule_model_new.xml : END

            //Setting Background color of the match order layout : START
            GradientDrawable gdLeft = new GradientDrawable();
            gdLeft.setColor(Color.parseColor(WorkwithUtil.getRandomColorDeep()));
            gdLeft.setStroke(2, Color.BLUE);
            llSchMatchOrder.setBackgroundDrawable(gdLeft);
            //Setting Background color of the match order layout : END

            //Setting border of the match result layout : START
            GradientDrawable gdResult = new GradientDrawable();
            // No fill colour is set, so only the one-pixel blue border is drawn around the result.
            gdResult.setStroke(1, Color.BLUE);
            lliResult.setBackgroundDrawable(gdResult);
            //Setting border of the match result layout : END

            try {
                // Each logo load has its own try block, so a failed lookup for one team still lets
                // the other logo and the rest of the row bind.
                Picasso.with(c)
                        .load(IPLHelper.getResourceIdCountryLogoByCountryName(scheduleDTO.getTeam1()))
                        .into(imgSchTeamLogo1);
            } catch (Exception e) {

            }
            try {
                Picasso.with(c)
                        .load(IPLHelper.getResourceIdCountryLogoByCountryName(scheduleDTO.getTeam2()))
                        .into(imgSchTeamLogo2);
            } catch (Exception e) {

            }

            // Computed for every row and captured as a final value; the listener is created again
            // on each bind, so a recycled row never keeps the previous match's flag.
            final boolean isDetailsNull = WorkwithUtil.isNullOrBlank(scheduleDTO.getDetails());
            // The match order is appended to a fixed relative path and sent under the extra key
            // "PHOTP_DIR", which the receiving screen must use exactly as spelled.
            final String scoreBoardDir = "android/appimages/ravi/android/ipl/scoreboard/" + scheduleDTO.getMatchOrder();

            if (!isDetailsNull) {
                tvSchScoreboard.setText("Click Here to see the Details Scoreboard");
            } else {
                // Cleared explicitly so that a recycled row that once showed the prompt does not
                // keep it.
                tvSchScoreboard.setText("");
            }

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isDetailsNull) {
                        Intent intent = new Intent(c, IPLScheduleActivity.class);
                        intent.putExtra("ADAPTER_TYPE_SCOREBOARD", "Y");
                        intent.putExtra("PHOTP_DIR", scoreBoardDir);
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
        System.out.println("Ravi onClick CustomAdapterCategoryList Called.. ID -- " + v.getId());
    }
}
