/*
 * Adapts a list of CategoryDTO objects into rows, each showing the category name and an image in a
 * bordered panel. getView reuses recycled row views and, for each position, rebinds the text, a
 * random light background, density-scaled sizes, the image download and a click listener. Tapping
 * a row opens ItemActivityNew with the category id, the name and the device's ANDROID_ID, which
 * the constructor reads once and shares with every row.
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

import com.lornerex.workwith.iplhighlights.R;
import com.lornerex.workwith.iplhighlights.activity.ItemActivityNew;
import com.lornerex.workwith.iplhighlights.dto.CategoryDTO;
import com.lornerex.workwith.iplhighlights.util.WorkwithUtil;

import java.util.List;

public class CustomAdapterCategoryList extends BaseAdapter implements
		View.OnClickListener {
	List<CategoryDTO> categoryDTOList;
	Context c;
	LayoutInflater inflater;
	String adapterType;
	/**
	 * Never assigned before the constructor's null check, so that check always passes and the
	 * value comes from Settings.Secure.ANDROID_ID.
	 */
	String deviceId;

	public CustomAdapterCategoryList(Context context,
			List<CategoryDTO> categoryDTOList, String adapterType) {
		super();
		c = context;
		this.categoryDTOList = categoryDTOList;
		this.adapterType = adapterType;
		// If the inflater lookup fails, the exception is dropped and inflater stays null; getView
		// then returns the recycled view, or null for rows that have none.
		try {
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		} catch (Exception ex) {
		}
		if (WorkwithUtil.isNullOrBlank(deviceId)) {
			deviceId = Settings.Secure.getString(context.getApplicationContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}

	@Override
	public int getCount() {
		return categoryDTOList.size();
	}

	@Override
	public Object getItem(int position) {
		return categoryDTOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are only positions, so they do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Any exception during binding is swallowed, and the row is returned as far as it had been
		// filled in.
		try {
			if (view == null) {
				view = inflater.inflate(R.layout.category_model_new, parent,
						false);
			}
			TextView tvCatName = view.findViewById(R.id.tvCatName);
			ImageView imageView = view.findViewById(R.id.imgCatLogo);
			LinearLayout linearLayout = view.findViewById(R.id.cm_main_linear_layout);
			WorkwithUtil wu = new WorkwithUtil();
			
			System.out.println("Kavo position : " + position);
			
			CategoryDTO categoryDTO = categoryDTOList.get(position);
			
			tvCatName.setText(categoryDTO.getCatName());
			
			int screenWidth = c.getResources().getDisplayMetrics().widthPixels;
			float d = c.getResources().getDisplayMetrics().density;
			
			final String catId = categoryDTO.getCatId();
			final String catName = categoryDTO.getCatName();
			
			// A new random colour is drawn on every bind, so a row's background changes when it
			// scrolls out of view and back.
			int color = Color.parseColor(wu.getRandomColorLight());

			GradientDrawable border = new GradientDrawable();
			border.setColor(color);
			border.setStroke(2, Color.BLUE);
			linearLayout.setBackgroundDrawable(border);
			
			// Sizes are given in dp and converted by density: at a density of 2.0 the padding is
			// 20 by 10 pixels and the image is 200 pixels square.
			int padding10 = (int) (10 * d);
			int padding5 = (int) (5 * d);
			linearLayout.setPadding(padding10, padding5, padding10, padding5);
			
			int imageSize = (int) (100 * d);
			imageView.getLayoutParams().width = imageSize;
			imageView.getLayoutParams().height = imageSize;
			
			// A new listener replaces the old one on each bind, so a recycled view always opens
			// the category it currently shows; catId and catName are final locals so the listener
			// can capture them.
			linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vv) {						
					Intent intent = new Intent(c, ItemActivityNew.class);
					// This extra is the int resource id itself, not its string text, so the
					// receiving activity has to read it as an int.
					intent.putExtra("APP_ID", R.string.app_id);
					intent.putExtra("CAT_ID", catId);
					intent.putExtra("CAT_NAME", catName);
					intent.putExtra("DEVICE_ID", deviceId);
					c.startActivity(intent);
				}
			});			
			
			PicassoClient.downloadImage(c,categoryDTO.getGetImageUrl(),imageView, adapterType);

		} catch (Exception ex) {
		}
		return view;
	}

	@Override
	public void onClick(View arg0) {
		System.out.println("Kavo onClick CustomAdapterCategoryList Called.. ID -- "+ arg0.getId());
	}
}
