/*
 * Stand-in for the YouTube player API's reason for a failed initialisation.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
