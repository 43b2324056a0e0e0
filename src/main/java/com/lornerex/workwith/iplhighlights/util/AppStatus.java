package com.lornerex.workwith.iplhighlights.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, checked by every screen before it downloads.
 */
public class AppStatus {

	private static AppStatus instance = new AppStatus();
	Context context;

	public static AppStatus getInstance(Context context) {
		instance.context = context.getApplicationContext();
		return instance;
	}

	public boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
}
