/*
 * Binds a list of ItemDTO objects to rows of the item_model_new layout. Each row gets a random
 * light background, a banner image sized from the screen width, a favourite toggle backed by
 * SQLiteDBTransactionUtil, and a share button. Tapping the row opens ItemDetailsActivityNew. The
 * favourite icon's tag ("fill" or "fade") is the only record of its state on screen:
 * selectFavouriteButton sets it from the database, and the click handler reads and flips it.
 * getView creates a new database helper in the shared field before it calls selectFavouriteButton,
 * because that method and the listeners use the field. Any exception while binding is swallowed,
 * and the view is returned as far as it got.
 */
package com.lornerex.workwith.iplhighlights.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.activity.ItemDetailsActivityNew;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;
import com.lornerex.workwith.iplhighlights.sqlite.SQLiteDBTransactionUtil;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.List;

/**
 * Custom Adapter for Item List to be displayed on the main screen.
 */

public class CustomAdapterItemList extends BaseAdapter implements View.OnClickListener {

    Context c;
    List<ItemDTO> itemDTOList;
    LayoutInflater inflater;
    String adapterType;
    /**
     * Replaced on every getView call; selectFavouriteButton and the favourite listeners of all
     * rows use whichever instance was created last.
     */
    SQLiteDBTransactionUtil sqLiteDBTransactionUtil;
    /**
     * Read once in the constructor from Settings.Secure.ANDROID_ID and sent as the DEVICE_ID extra
     * on every row tap.
     */
    String deviceId;

    public CustomAdapterItemList(Context context, List<ItemDTO> dtoList, String type) {
        this.c = context;
        // The caller's list is held by reference, so later changes to it show up after the adapter
        // is told its data changed.
        this.itemDTOList = dtoList;
        this.adapterType = type;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (WorkwithUtil.isNullOrBlank(deviceId)) {
            deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    @Override
    public int getCount() {
        return itemDTOList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemDTOList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow list order rather than items.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {


        try {
            // Rows are recycled, so every image, tag and listener below is set again on each call;
            // otherwise a reused row would keep the previous item's state.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_model_new, viewGroup, false);
            }

            LinearLayout ll = convertView.findViewById(R.id.im_main_linear_layout);
            LinearLayout lli = convertView.findViewById(R.id.layoutIMIcon);

            ImageView iv = convertView.findViewById(R.id.imgItemBanner);
            final ImageView ivFav = convertView.findViewById(R.id.imgIMFabIcon);
            final ImageView ivShare = convertView.findViewById(R.id.imgIMShareIcon);

            WorkwithUtil workwithUtil = new WorkwithUtil();
            // Must be assigned before selectFavouriteButton runs below, since that method reads
            // this field.
            sqLiteDBTransactionUtil = new SQLiteDBTransactionUtil(c);

            final ItemDTO itemDTO = itemDTOList.get(position);
            DisplayMetrics metrics = c.getResources().getDisplayMetrics();
            float logicalDensity = metrics.density;

            int width = metrics.widthPixels;
            String IM_FAV_ICON_REQUIRED = c.getString(R.string.favouriteItemRequired);

            int percentage = 23;
            // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
            // 1080*23/100 = 248 px for the banner.
            int heightItemBody = ((width * percentage) / 100);

            percentage = 12;
            int heightShareIcon = ((width * percentage) / 100);

            int maxWidthOfLayoutFavShare = width / 2;
            int widthItemIcon = heightShareIcon * 3 /2;

            final String itemid = itemDTO.getItemId();
            final String itemName = itemDTO.getItemName();

            //Setting Background color of the item_model_new.xml : START
            GradientDrawable gd = new GradientDrawable();
            // A new random colour is picked on every bind, so a row's colour changes when it
            // scrolls out and back in.
            gd.setColor(Color.parseColor(WorkwithUtil.getRandomColorLight()));
            gd.setStroke(1, Color.BLUE);
            ll.setBackgroundDrawable(gd);
            //Setting Background color of the item_model_new.xml : END

            int px10 = (int) (10 * logicalDensity);
            // Converts 10 and 5 density-independent units to pixels with truncation: at density
            // 2.75 this gives 27 and 13 px.
            int px5 = (int) (5 * logicalDensity);
            ll.setPadding(px10, px5, px10, px5);

            percentage = 28;
            int heightLayoutFavShare = ((width * percentage) / 100);

            iv.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            iv.getLayoutParams().height = heightItemBody;

            // Sets the icon and its tag from the stored state before the click listener can read
            // the tag.
            selectFavouriteButton(ivFav, itemid);

            // The favourite and share listeners are attached only when the string resource equals
            // "Y"; otherwise the icon still shows the stored state but taps do nothing.
            if (IM_FAV_ICON_REQUIRED.equals("Y")) {
                ivFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A missing tag becomes "null" here, which is not "fade", so it takes the
                        // delete branch.
                        String imgTag = String.valueOf(ivFav.getTag());
                        if (imgTag.equals("fade")) {
                            try {
                                sqLiteDBTransactionUtil.addFavoriteItem(c.getString(R.string.app_id), itemid);
                            } catch (Exception e) {
                                Toast.makeText(c, "Unsuccessful,addFavoriteItem - ", Toast.LENGTH_SHORT).show();
                                System.out.println("Ravi DB - Exception - addFavoriteItem: " + e.getMessage());
                                e.printStackTrace();
                            }
                            // The icon and tag change whether or not the database call succeeded;
                            // the next bind re-reads the stored state through
                            // selectFavouriteButton.
                            ivFav.setImageDrawable(view.getResources().getDrawable(R.drawable.fill_myfavourite_buss));
                            ivFav.setTag("fill");
                        } else {
                            try {
                                sqLiteDBTransactionUtil.deleteFavoriteItem(c.getString(R.string.app_id), itemid);
                            } catch (Exception e) {
                                Toast.makeText(c, "Unsuccessful,deleteFavoriteItem - ", Toast.LENGTH_SHORT).show();
                                System.out.println("Ravi DB - Exception - deleteFavoriteItem: " + e.getMessage());
                                e.printStackTrace();
                            }
                            ivFav.setImageDrawable(view.getResources().getDrawable(R.drawable.fade_myfavourite_buss));
                            ivFav.setTag("fade");
                        }
                    }
                });

                ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Sends plain text through the system chooser, with the app title as
                            // subject and the share message followed by this package's store page;
                            // any failure is ignored.
                            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, c.getString(R.string.app_title));
                            String sAux = "\n" + c.getString(R.string.share_message) + "\n\n";
                            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAux + "https://play.google.com/store/apps/details?id=" + c.getPackageName() + " \n\n");
                            c.startActivity(Intent.createChooser(shareIntent, "Choose One"));
                        } catch (Exception e) {
                        }
                    }
                });
            }


            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item name is sent both as ITEM_NAME and as the action bar title of the
                    // details screen.
                    Intent intent = new Intent(c, ItemDetailsActivityNew.class);
                    intent.putExtra("ITEM_ID", itemid);
                    intent.putExtra("ITEM_NAME", itemName);
                    intent.putExtra("DEVICE_ID", deviceId);
                    intent.putExtra("ACTION_BAR_TITLE", itemName);
                    c.startActivity(intent);
                }
            });

            // The banner is loaded last, so an exception earlier in binding leaves the image
            // unloaded.
            PicassoClient.downloadImage(c, itemDTO.getGetImageUrl(), iv, adapterType);
        } catch (Exception e) {
        }

        // If inflation itself threw, this returns the null or recycled view it was given.
        return convertView;
    }

    @Override
    public void onClick(View v) {
        System.out.println("Ravi onClick CustomAdapterCategoryList Called.. ID -- " + v.getId());
    }

    /**
     * If the query throws, a toast is shown and the item is treated as not a favourite, so the
     * icon shows the "fade" state.
     */
    private void selectFavouriteButton(ImageView ivFav, String itemid) {
        boolean isFavouriteItem = false;
        try {
            isFavouriteItem = sqLiteDBTransactionUtil.isFavouriteItem(c.getString(R.string.app_id), itemid);
        } catch (Exception e) {
            Toast.makeText(c, "Unsuccessful,isFavouriteItem - ", Toast.LENGTH_SHORT).show();
            System.out.println("Ravi DB - Exception - isFavouriteItem: " + e.getMessage());
            e.printStackTrace();
        }
        if(isFavouriteItem) {
            ivFav.setImageDrawable(c.getResources().getDrawable(R.drawable.fill_myfavourite_buss));
            ivFav.setTag("fill");
        }else{
            ivFav.setImageDrawable(c.getResources().getDrawable(R.drawable.fade_myfavourite_buss));
            ivFav.setTag("fade");
        }
    }

}
