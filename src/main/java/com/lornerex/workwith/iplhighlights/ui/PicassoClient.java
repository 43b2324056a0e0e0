/*
 * Loads an image into an ImageView with Picasso and picks a fallback drawable from the adapterType
 * string the caller passes. Every branch follows the same pattern. A non-empty url is fetched with
 * the drawable shown as a placeholder. A null or empty url, or an exception while the request is
 * being built, shows the drawable on its own. An adapterType that matches no branch leaves the
 * view as it was.
 */
package com.lornerex.workwith.iplhighlights.ui;

import android.content.Context;
import android.widget.ImageView;

import com.lornerex.workwith.iplhighlights.R;
import com.squareup.picasso.Picasso;

public class PicassoClient {
	public static void downloadImage(Context c, String url, ImageView img,
			String adapterType) {
		// Calling equals on the literal means a null adapterType does not throw; null just matches
		// no branch.
		if ("CATEGORY_ADAPTER".equals(adapterType)) {
			// An empty url is never handed to Picasso; it goes to the else branch, which loads
			// only the placeholder drawable.
			if (url != null && url.length() > 0) {
				try {
					Picasso.with(c).load(url)
							.placeholder(R.drawable.thinking).into(img);
				} catch (Exception e) {
					// Only errors thrown synchronously while the request is being built end up
					// here; the view then gets the drawable by itself.
					Picasso.with(c).load(R.drawable.thinking).into(img);
				}

			} else {
				Picasso.with(c).load(R.drawable.thinking).into(img);
			}
		}else
		if ("ITEM_ADAPTER".equals(adapterType) || "FAV_ITEM_ADAPTER".equals(adapterType)) {
			if (url != null && url.length() > 0) {
				try {
					Picasso.with(c).load(url)
							.placeholder(R.drawable.business_banner).into(img);
				} catch (Exception e) {
					Picasso.with(c).load(R.drawable.business_banner).into(img);
				}

			} else {
				Picasso.with(c).load(R.drawable.business_banner).into(img);
			}
		} else
		if ("FAV_VIDEO_ADAPTER".equals(adapterType) || "NORMAL_VIDEO_ADAPTER".equals(adapterType) || "CURR_TOPIC_VIDEO_ADAPTER".equals(adapterType) || "ADAPTER_TYPE_IPL_VIDEOS".equals(adapterType)) {
			if (url != null && url.length() > 0) {
				try {
					Picasso.with(c).load(url)
							.placeholder(R.drawable.loading).into(img);
				} catch (Exception e) {
					Picasso.with(c).load(R.drawable.loading).into(img);
				}

			} else {
				Picasso.with(c).load(R.drawable.loading).into(img);
			}
		} else if("ADAPTER_IPL_SCHEDULE".equals(adapterType) || "ADAPTER_TYPE_TODAYS_MATCH".equals(adapterType) || "ADAPTER_TYPE_IPL_HIGHLIGHT".equals(adapterType) || "ADAPTER_TYPE_POINT_TABLE".equals(adapterType)){
			if (url != null && url.length() > 0) {

				try {
					Picasso.with(c).load(url)
							.placeholder(R.drawable.loading).into(img);
				} catch (Exception e) {
					Picasso.with(c).load(R.drawable.loading).into(img);
				}

			} else {
				Picasso.with(c).load(R.drawable.loading).into(img);
			}
		}else if ("ADAPTER_TYPE_TEAM".equals(adapterType)){
			if (url != null && url.length() > 0) {

				try {
					Picasso.with(c).load(url)
							.placeholder(R.drawable.team_logo).into(img);
				} catch (Exception e) {
					Picasso.with(c).load(R.drawable.team_logo).into(img);
				}

			} else {
				Picasso.with(c).load(R.drawable.team_logo).into(img);
			}
		}else if ("ADAPTER_TYPE_IPL_PREV_HIGHLIGHT".equals(adapterType)){
			if (url != null && url.length() > 0) {

				try {
					Picasso.with(c).load(url)
							.placeholder(R.drawable.loading).into(img);
				} catch (Exception e) {
					Picasso.with(c).load(R.drawable.loading).into(img);
				}

			} else {
				Picasso.with(c).load(R.drawable.loading).into(img);
			}
		}else if ("ADAPTER_TYPE_PLAYER".equals(adapterType)){
			if (url != null && url.length() > 0) {

				try {
					Picasso.with(c).load(url)
							.placeholder(R.drawable.player).into(img);
				} catch (Exception e) {
					Picasso.with(c).load(R.drawable.player).into(img);
				}

			} else {
				Picasso.with(c).load(R.drawable.player).into(img);
			}
		}
	}
}
