/*
 * Stand-in for the ads SDK's AdListener: the callbacks an ad gives its screen.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
