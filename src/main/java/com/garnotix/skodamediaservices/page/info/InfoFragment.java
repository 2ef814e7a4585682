/*
 * Fragment that shows the info page under InfoPresenter. It inflates and binds its layout, then
 * starts with the progress bar visible and the empty placeholder hidden. Through IInfoView the
 * presenter either loads an HTML body into the WebView or switches to the empty state. Each resume
 * asks the presenter to replay an existing body, and the share button sends the presenter's link
 * through a chooser.
 */
package com.garnotix.skodamediaservices.page.info;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(InfoPresenter.class)
public class InfoFragment extends BaseFragment<InfoPresenter> implements IInfoView {
    public static final String TAG = InfoFragment.class.getName();
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(android.R.id.progress)
    ProgressBar progressView;
    @BindView(android.R.id.empty)
    FrameLayout emptyView;
    @BindView(R.id.web_view)
    WebView webView;


    public InfoFragment() {
        super(R.string.nav_info);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_info, container, false);

        // Binding must happen here, because onViewCreated and the view callbacks read emptyView,
        // progressView and webView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        // This runs before hiding emptyView, so the placeholder content is ready but stays
        // invisible until showEmpty(true).
        setEmptyResId(R.layout.view_empty_list);
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInfo(String info) {
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Loading a blank page first clears the previous document before the new body replaces it.
        webView.loadUrl("about:blank");
        // The body is a full HTML page built by the presenter and is decoded as UTF-8 with empty
        // base and history URLs.
        webView.loadDataWithBaseURL("", info, "text/html", "UTF-8", "");
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // Both branches hide the progress bar, so any call ends the loading state; true shows the
        // placeholder and false shows the WebView.
        if (isEmpty) {
            webView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Each resume replays the presenter's last body, so returning to the screen redraws it;
        // before the first body arrives the progress stays.
        super.onResume();
        if (getPresenter().getBody() != null) {
            getPresenter().showData();
        }
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_info);
    }

    @OnClick(R.id.btn_share)
    void clickOnShare() {
        // Plain-text send intent whose text is the presenter's language-specific URL.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
        i.putExtra(Intent.EXTRA_TEXT, getPresenter().getLink());
        startActivity(Intent.createChooser(i, "Share URL"));
    }

    /**
     * Clearing the container first keeps repeated calls from stacking layouts; the inflate call
     * attaches the new layout to emptyView.
     */
    public void setEmptyResId(@LayoutRes int layoutResId) {
        emptyView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, emptyView);
    }
}
