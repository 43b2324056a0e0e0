/*
 * Stand-in for the YouTube player fragment. It plays nothing: it reports success to its listener
 * at once and shows the id of the video it was asked to cue.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private String cuedVideoId;
    private TextView screen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        showCuedVideo();
        return screen;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                cuedVideoId = videoId;
                showCuedVideo();
            }
        }, false);
    }

    private void showCuedVideo() {
        if (screen != null && cuedVideoId != null) {
            screen.setText("Cued: " + cuedVideoId);
        }
    }
}
