/*
 * Stand-in for the ads SDK's banner view. No ad server is reached: loading shows a plain
 * "Ad" banner and logs it under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
        Log.i("Ads", "banner loaded");
    }
}
