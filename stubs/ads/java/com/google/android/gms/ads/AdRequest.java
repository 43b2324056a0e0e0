/*
 * Stand-in for the ads SDK's AdRequest, which is not served by any registry here. It carries
 * nothing: the stand-in ads are not fetched from anywhere.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
