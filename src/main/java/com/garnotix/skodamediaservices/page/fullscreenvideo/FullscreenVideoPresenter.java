package com.garnotix.skodamediaservices.page.fullscreenvideo;

import android.os.Bundle;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;

/**
 * Keeps the Vimeo player markup of the video page; the fragment reads the video from its arguments.
 */
public class FullscreenVideoPresenter extends BasePresenter<IFullscreenVideoView> {

    /**
     * Held by the presenter rather than the view, so it outlives a rebuilt view; it is null until
     * setVimeoBody is called.
     */
    private String vimeoBody;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Fields are injected once for each presenter instance.
        App.getAppComponent().inject(this);
    }

    /**
     * The Vimeo player markup, kept so that a rebuilt view loads the same player.
     */
    public void setVimeoBody(String vimeoBody) {
        this.vimeoBody = vimeoBody;
    }

    public String getVimeoBody() {
        return vimeoBody;
    }
}
