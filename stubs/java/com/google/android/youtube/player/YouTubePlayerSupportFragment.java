// Stand-in for the YouTube player API (no registry serves it; a player is a host program): a plain
// fragment whose player shows the id of the cued video instead of playing it.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView screen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        // Light text on the player layout's black background.
        screen.setTextColor(Color.WHITE);
        return screen;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Always succeeds at once, key unchecked; the real player may report failure.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                screen.setText("YouTube " + videoId);
            }

            @Override
            public void setShowFullscreenButton(boolean show) {
            }
        }, false);
    }
}
