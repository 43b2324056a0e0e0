/*
 * Adapts a list of VideoMetaData into large video cards showing a thumbnail, view count and
 * length, title and author, plus share and favourite icons. getView inflates or reuses a card and
 * hands its views to resizeVideoModel. That method sizes them from the screen width, sets
 * random-coloured borders, syncs the favourite icon with the database and attaches the click
 * listeners. The favourite icon's tag holds its state as "fill" or "fade": selectFavouriteButton
 * sets it from the database, and each tap flips it along with an add or delete through
 * SQLiteDBTransactionUtil. Tapping a card opens PlayYouTubeActivityNew with the whole list, the
 * chosen video id, the device id and a title picked from adapterType.
 */
package com.lornerex.workwith.iplhighlights.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.activity.PlayYouTubeActivityNew;
import com.lornerex.workwith.iplhighlights.dto.ItemDTO;
import com.lornerex.workwith.iplhighlights.dto.VideoMetaData;
import com.lornerex.workwith.iplhighlights.sqlite.SQLiteDBTransactionUtil;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.List;

public class CustomAdapterFavouriteVideo extends BaseAdapter implements
		View.OnClickListener {
	List<VideoMetaData> videoMetaDataDTOList;
	String adapterType;
	Context c;
	LayoutInflater inflater;
	String deviceId;
	String fillFavIconName;
	String fadeFavIconName;
	/**
	 * Replaced with a new instance on every row bind; the click listeners read this field when
	 * tapped, so they use whichever instance the latest bind created.
	 */
	SQLiteDBTransactionUtil sqLiteDBTransactionUtil;

	public CustomAdapterFavouriteVideo(Context context,
			List<VideoMetaData> videoMetaDataDTOList, String adapterType) {
		super();
		c = context;
		this.videoMetaDataDTOList = videoMetaDataDTOList;
		this.adapterType = adapterType;
		try {
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		} catch (Exception ex) {
			// When the inflater cannot be obtained, the user only sees this toast and inflater
			// stays null, so every later getView without a recycled view shows the toast again.
			Toast.makeText(
					c,
					"Thank you for using the App!! \nVideo currently not available. Will be Uploaded soon!!",
					Toast.LENGTH_LONG).show();
		}
		// deviceId is still null at this point, so ANDROID_ID is always read.
		if (WorkwithUtil.isNullOrBlank(deviceId)) {
			deviceId = Settings.Secure.getString(context.getApplicationContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}

	@Override
	public int getCount() {
		return videoMetaDataDTOList.size();
	}

	@Override
	public Object getItem(int position) {
		return videoMetaDataDTOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflation and binding have separate handlers. If inflation fails, view stays null, the
		// binding block then throws on findViewById, a second toast appears and null is returned.
		try {
			if (view == null)
				view = inflater
						.inflate(R.layout.video_model_first, parent, false);
		} catch (Exception ex) {
			Toast.makeText(
					c,
					"Thank you for using the App!! \nVideo currently not available. Will be Uploaded soon!!",
					Toast.LENGTH_LONG).show();
		}

		try {
			System.out.println("Kavo position : " + position);
			VideoMetaData videoMetaData = videoMetaDataDTOList.get(position);
			LinearLayout linearLayoutMain = view
					.findViewById(R.id.vm_main_linear_layout);
			LinearLayout layoutVideoModelIcon = view
					.findViewById(R.id.vm_icon_linear_layout);
			LinearLayout layoutVMIcon = view
					.findViewById(R.id.layoutVMIcon);
			LinearLayout layouVMTitle = view
					.findViewById(R.id.vm_title_linear_layout);
			ImageView imageViewMainImage = view
					.findViewById(R.id.movieImageVideoModelFirst);
			TextView viewCountAndLengthTV = view
					.findViewById(R.id.tvViewLength);
			TextView tvVMTitle = view.findViewById(R.id.tvVMTitle);
			TextView tvVMAuthor = view.findViewById(R.id.tvVMAuthor);
			ImageView imgVMShareIcon = view
					.findViewById(R.id.imgVMShareIcon);
			ImageView imgVMFabVideoIcon = view
					.findViewById(R.id.imgVMFabVideoIcon);
			
			// View count and length share one TextView, on two lines.
			viewCountAndLengthTV.setText(videoMetaData.getViewCount() + "\n"
					+ videoMetaData.getVideoLength());

			tvVMTitle.setText(videoMetaData.getVideoTitle());
			tvVMAuthor.setText(videoMetaData.getAuthor());
			resizeVideoModel(linearLayoutMain,imageViewMainImage,
					layoutVideoModelIcon, viewCountAndLengthTV, imgVMShareIcon,
					imgVMFabVideoIcon, layoutVMIcon, layouVMTitle, tvVMTitle,
					tvVMAuthor, videoMetaData.getVideoId());
			PicassoClient.downloadImage(c,
					videoMetaData.getYoutubeImageURL(), imageViewMainImage, adapterType);

		} catch (Exception ex) {
			Toast.makeText(
					c,
					"Thank you for using the App!! \nVideo currently not available. Will be Uploaded soon!!",
					Toast.LENGTH_LONG).show();
		}
		return view;
	}

	@Override
	public void onClick(View arg0) {
		System.out.println("Kavo onClick CustomAdapterCategoryList Called.. ID -- "
				+ arg0.getId());
	}

	/**
	 * Does the per-row layout, the favourite lookup and all listener wiring. It runs on every
	 * bind, so every listener is replaced and a recycled card acts for its current video id. Any
	 * exception skips the remaining steps and shows the generic toast.
	 */
	void resizeVideoModel(final LinearLayout linearLayout,
			ImageView mainImageView, final LinearLayout linearLayoutIcon,
			TextView tvViewLength, ImageView imgVMShareIcon, final ImageView imgVMFavouriteIcon,
			LinearLayout layoutVMIcon, LinearLayout layouVMTitle,
			TextView tvVMTitle, TextView tvVMAuthor, final String videoId) {

		try {

			sqLiteDBTransactionUtil = new SQLiteDBTransactionUtil(c);
			
			float d = c.getResources().getDisplayMetrics().density;

			int screenWidth = c.getResources().getDisplayMetrics().widthPixels;
			System.out.println("Kavo density = "+d+" ,screenWidth = "+screenWidth);
			
			// Sizes are percentages of the screen width in pixels, multiplied before dividing to
			// keep integer precision: at 1080 pixels, mainHeight is 1080 and mainImageHeight is
			// 1080 * 73 / 100 = 788.
			int mainHeight = screenWidth * 100 / 100;
			int mainImageHeight = screenWidth * 73 / 100;
			int viewLengthLayoutWidth = screenWidth * 32 / 100;
			int layoutVideoModelIconWidth = screenWidth * 23 / 100;
			int layoutVideoModelIconPadding = viewLengthLayoutWidth * 2 / 6;
			int titleLayoutWidth = screenWidth * 68 / 100;
			int titleLayoutPadding = titleLayoutWidth / 2;
			
			//Set Border Color Drawable
			int color = Color.parseColor(WorkwithUtil.getRandomColorLight());
			GradientDrawable border = new GradientDrawable();
			border.setColor(color);
			border.setStroke(3, Color.BLACK);
			linearLayout.setBackgroundDrawable(border);
			int padding15 = (int) (15 * d);
			linearLayout.setPadding(padding15, padding15, padding15, padding15);
			
			//Set Main Image Related Stuff
			mainImageView.getLayoutParams().height = mainImageHeight;

			//Set Border Color Drawable - Icon Vm
			color = Color.parseColor(WorkwithUtil.getRandomColorVeryLight());
			border = new GradientDrawable();
			border.setColor(color);
			border.setStroke(1, Color.BLACK);
			linearLayoutIcon.setBackgroundDrawable(border);
			// The icon strip is set to the full screen width held in mainHeight.
			linearLayoutIcon.getLayoutParams().width = mainHeight;

			int padding10 = (int) (10 * d);
			int padding3 = (int) (3 * d);
			tvViewLength.setPadding(padding10, padding3, padding10, padding3);

			// padding0 is always 0, so only the left edge of layoutVMIcon gets the 40 dp inset.
			int padding0 = (int) (0 * d);
			int padding40 = (int) (40 * d);
			layoutVMIcon.setPadding(padding40, padding0, padding0, padding0);

			//Set Border Color Drawable - Title Vm
			color = Color.parseColor(WorkwithUtil.getRandomColorVeryLight());
			border = new GradientDrawable();
			border.setColor(color);
			border.setStroke(1, Color.BLACK);
			layouVMTitle.setBackgroundDrawable(border);
			
			tvVMTitle.setPadding(padding10, padding10, padding10, padding0);
			tvVMAuthor.setPadding(padding10, padding0, padding10, padding10);
			tvVMAuthor.setTextColor(Color.BLUE);

			// Must run before any tap, since the listener below chooses between add and delete by
			// reading the tag this call sets.
			selectFavouriteButton(imgVMFavouriteIcon, videoId);
			
			imgVMFavouriteIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vv) {
					// An unset tag becomes the string "null", which is not "fade", so it is
					// handled as a delete.
					String this_tag = String.valueOf(imgVMFavouriteIcon.getTag());
					
					if(this_tag.equals("fade")) {
						try {
							// Here the app id passed is the string text of R.string.app_id,
							// resolved through the context.
							sqLiteDBTransactionUtil.addFavoriteVideo(c.getString(R.string.app_id), videoId);
						} catch (Exception ex) {
							Toast.makeText(c, "Unsuccessful,addFavoriteVideo - ", Toast.LENGTH_SHORT).show();
							System.out.println("Kavo DB - Exception - addFavoriteVideo: " + ex.getMessage());
							ex.printStackTrace();
						}
						imgVMFavouriteIcon.setImageDrawable(vv.getResources().getDrawable(R.drawable.fill_myfavorite_video));
						imgVMFavouriteIcon.setTag("fill");
						
					} else {
						try {
							sqLiteDBTransactionUtil.deleteFavoriteVideo(c.getString(R.string.app_id), videoId);
						} catch (Exception ex) {
							Toast.makeText(c, "Unsuccessful,deleteFavoriteVideo - ", Toast.LENGTH_SHORT).show();
							System.out.println("Kavo DB - Exception - deleteFavoriteVideo: " + ex.getMessage());
							ex.printStackTrace();
						}
						imgVMFavouriteIcon.setImageDrawable(vv.getResources().getDrawable(R.drawable.fade_myfavourite_video));
						imgVMFavouriteIcon.setTag("fade");
					}
				}
			});			
			
			imgVMShareIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vv) {
					Intent intent = WorkwithUtil.getShareIntent(c.getString(R.string.app_title), c.getString(R.string.share_message), c.getPackageName());
					c.startActivity(Intent.createChooser(intent, "Choose One"));
				}
			});
			
			linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vv) {
					// The whole list goes to the player inside an ItemDTO, together with the
					// VIDEO_ID of the tapped card.
					ItemDTO itemDTO = new ItemDTO();
					itemDTO.setVideoMetaDataDTOList(videoMetaDataDTOList);
					
					Intent intent = new Intent(c, PlayYouTubeActivityNew.class);
					intent.putExtra("ITEM_DTO", itemDTO);
					intent.putExtra("VIDEO_ID", videoId);
					intent.putExtra("DEVICE_ID", deviceId);
					// Both IPL adapter types get the same title, and an adapterType not listed
					// here adds no ACTION_BAR_TITLE extra at all.
					if("FAV_VIDEO_ADAPTER".equals(adapterType)) {
						intent.putExtra("ACTION_BAR_TITLE", "My Favourite Videoes");
					} else if("CURR_TOPIC_VIDEO_ADAPTER".equals(adapterType)) {
						intent.putExtra("ACTION_BAR_TITLE", "Current News.");
					} else if("NORMAL_VIDEO_ADAPTER".equals(adapterType)) {
						intent.putExtra("ACTION_BAR_TITLE", "Video List.");
					} else if("ADAPTER_TYPE_IPL_PREV_HIGHLIGHT".equals(adapterType)) {
						intent.putExtra("ACTION_BAR_TITLE", "IPL Match Highlight");
					} else if("ADAPTER_TYPE_IPL_VIDEOS".equals(adapterType)) {
						intent.putExtra("ACTION_BAR_TITLE", "IPL Match Highlight");
					}
					System.out.println("Kavo Intent putted CategoryActivity 000..");
					c.startActivity(intent);
				}
			});
			
		} catch (Exception ex) {
			Toast.makeText(
					c,
					"Thank you for using the App!! \nVideo currently not available. Will be Uploaded soon!!",
					Toast.LENGTH_LONG).show();
		}


	}
	
	/**
	 * A database error shows a toast and leaves isFavouriteVideo false, so the icon falls back to
	 * the faded, not-favourite state.
	 */
	private void selectFavouriteButton(ImageView favIconBtn, String videoId) {
		
		boolean isFavouriteVideo = false;
		try {
			isFavouriteVideo = sqLiteDBTransactionUtil.isFavouriteVideo(c.getString(R.string.app_id), videoId);
		} catch (Exception ex) {
			Toast.makeText(c, "Unsuccessful,isFavouriteVideo - ", Toast.LENGTH_SHORT).show();
			System.out.println("Kavo DB - Exception - isFavouriteVideo: " + ex.getMessage());
			ex.printStackTrace();
		}
		
		if(isFavouriteVideo) {
			favIconBtn.setImageDrawable(c.getResources().getDrawable(R.drawable.fill_myfavorite_video));
			favIconBtn.setTag("fill");
		} else {
			favIconBtn.setImageDrawable(c.getResources().getDrawable(R.drawable.fade_myfavourite_video));
			favIconBtn.setTag("fade");
		}
		
	}
}
