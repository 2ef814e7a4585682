/*
 * Plays one video passed in the fragment arguments under "extra_video_object", either in an
 * embedded YouTube player or in a WebView showing a Vimeo iframe. onCreateView picks the layout by
 * whether the video's original URL contains "vimeo". onViewCreated then parses that URL into a
 * YouTube or Vimeo key, and initVideo starts the matching player. The Vimeo iframe markup is
 * stored on the presenter so onResume can load it into the WebView again. The fragment is also the
 * YouTube initialization listener: it cues the video on success and shows a toast on failure.
 */
package com.garnotix.skodamediaservices.page.fullscreenvideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.util.LayoutUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(FullscreenVideoPresenter.class)
public class FullscreenVideoFragment extends BaseFragment<FullscreenVideoPresenter> implements IFullscreenVideoView, YouTubePlayer.OnInitializedListener {

    public static final String TAG = FullscreenVideoFragment.class.getName();

    @BindView(R.id.txt_video_description)
    TextView descriptionTextView;
    /**
     * Assigned only when the Vimeo layout is inflated; onResume checks it for null before
     * reloading.
     */
    WebView vimeoWebView;

    private ImageDto videoDto;
    /**
     * initVideoKey sets at most one of these two keys per call, and initVideo picks the player
     * from them.
     */
    private String youtubeVideoKey;
    private String vimeoVideoKey;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoDto = getArguments().getParcelable("extra_video_object");
        View view;
        // A plain substring test: a null DTO or an empty URL falls through to the YouTube layout.
        if(videoDto != null && !TextUtils.isEmpty(videoDto.getOriginal()) && videoDto.getOriginal().contains("vimeo")) {
            view = inflater.inflate(R.layout.fragment_fullscreen_vimeo_video, container, false);
            vimeoWebView = (WebView) view.findViewById(R.id.vimeho_view);
        } else {
            view = inflater.inflate(R.layout.fragment_fullscreen_yt_video, container, false);
        }
        // Both layouts need a view with id txt_video_description, because the binder looks it up
        // as a required view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        videoDto = getArguments().getParcelable("extra_video_object");

        // Key parsing must run before initVideo, which chooses the player from whichever key is
        // non-empty.
        initVideoKey();

        initVideo();
    }


    private void initVideoKey() {
        URL url = null;
        try {
            url = new URL(videoDto.getOriginal());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (url != null) {
            if (url.getQuery() != null) {
                Map<String, String> urlMap = FullscreenVideoFragment.getQueryMap(url.getQuery());

                if (urlMap.containsKey("v")) {
                    youtubeVideoKey = urlMap.get("v");
                }
            } else if (url.getAuthority() != null) {
                if (url.getAuthority().equals("youtu.be")) {
                    // substring(1) drops the path's leading slash.
                    if (!TextUtils.isEmpty(url.getPath()))
                        youtubeVideoKey = url.getPath().substring(1, url.getPath().length());
                } else if (url.getAuthority().equals("vimeo.com")) {
                    String videoKey = url.getPath().substring(1, url.getPath().length());
                    if (!TextUtils.isEmpty(videoKey))
                        vimeoVideoKey = videoKey;
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initVideo() {

        // A YouTube key takes priority; the Vimeo branch runs only when no YouTube key was found.
        // Both branches pass the caption to LayoutUtils.showOrHideText for the description view.
        if (!TextUtils.isEmpty(youtubeVideoKey) && videoDto != null) {
            LayoutUtils.showOrHideText(null, videoDto.getCaption(), descriptionTextView);

            // The player is a child fragment declared in the YouTube layout and found by id.
            // initialize reports back to this fragment through onInitializationSuccess or
            // onInitializationFailure.
            YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getChildFragmentManager().findFragmentById(R.id.youtube_fragment);
            youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);

        } else if (!TextUtils.isEmpty(vimeoVideoKey)) {
            //set up webview
            vimeoWebView.setWebChromeClient(new WebChromeClient());
            vimeoWebView.setWebViewClient(new WebViewClient());
            // Enables JavaScript for the page that hosts the embedded iframe player.
            vimeoWebView.getSettings().setJavaScriptEnabled(true);
            //set body
            getPresenter().setVimeoBody("<iframe src=\"http://player.vimeo.com/video/" + TextUtils.htmlEncode(vimeoVideoKey) + "\" width=\"100%\" height=\"95%\" frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe>");
            vimeoWebView.loadData( getPresenter().getVimeoBody(), "text/html", "utf-8" );

            LayoutUtils.showOrHideText(null, videoDto.getCaption(), descriptionTextView);

        }

    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_video);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // The video is cued rather than played, so it waits for the user to start it. A restored
        // player keeps its state and is not cued again. The fullscreen button is hidden in both
        // cases.
        if (!wasRestored) {
            youTubePlayer.cueVideo(youtubeVideoKey);
        }
        youTubePlayer.setShowFullscreenButton(false);
    }


    /**
     * Splits "a=1&b=2" into {a:1, b:2}. A parameter with no value, as "a" or "a=", maps to "", a
     * repeated name keeps its last value, and values are not URL-decoded.
     */
    public static Map<String, String> getQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            // The name is the text before the first "=".
            String name = param.split("=")[0];
            // Limit -1 keeps trailing empty strings. Only pair[1] is read, so "a=b=c" maps a to
            // "b".
            String[] pair = param.split("=", -1);
            String value = pair.length > 1 ? pair[1] : "";
            map.put(name, value);
        }
        return map;
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Any initialization failure shows one long toast and makes no further attempt.
        Toast.makeText(getActivity(), getResources().getString(R.string.youtube_error), Toast.LENGTH_LONG).show();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, including the first one after onViewCreated, so the Vimeo body set
        // in initVideo is loaded a second time here. Loading about:blank first clears the previous
        // page. With the YouTube layout the WebView is null and this is skipped.
        if(vimeoWebView != null && !TextUtils.isEmpty(getPresenter().getVimeoBody())) {
            vimeoWebView.setWebChromeClient(new WebChromeClient());
            vimeoWebView.setWebViewClient(new WebViewClient());
            vimeoWebView.getSettings().setJavaScriptEnabled(true);
            vimeoWebView.loadUrl("about:blank");
            vimeoWebView.loadData( getPresenter().getVimeoBody(), "text/html", "utf-8");
        }
    }
}
