/*
 * Fetches the info text for the app's current language and wraps it with a locally stored
 * stylesheet into a complete HTML page for the view. onCreate injects dependencies, reads
 * styles.css from the app's files directory, and registers the SHOW_INFO_DATA restartable that
 * pushes the page to the view. The first view attachment starts the network request, and later
 * attachments only replay the page. A successful response is cached in preferences, and a failed
 * one falls back to that cache. getBody returns null unless both stylesheet and info are set,
 * which the view then shows as empty.
 */
package com.garnotix.skodamediaservices.page.info;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoPresenter extends BasePresenter<IInfoView> {
    public static final String TAG = InfoPresenter.class.getName();
    /**
     * Restartable id, used by both the success path and showData; it only needs to be unique among
     * this presenter's restartables.
     */
    private static final int SHOW_INFO_DATA = 42;
    @Inject
    Application app;
    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    DataPreferences dataPreferences;

    private String styleSheet, info;
    /**
     * The presenter outlives view recreation, so this flag limits the network load to the first
     * onTakeView; later attachments replay the stored page.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must come first, because loadStyles reads app.
        App.getAppComponent().inject(this);
        loadStyles();

        // Each start emits a single value, and the callback rebuilds the body from the current
        // fields and hands it to the attached view.
        restartableFirst(SHOW_INFO_DATA,
                () -> Observable.just(true),
                (iInfoView, aBoolean) -> {
                    iInfoView.showInfo(getBody());
                    // TextUtils.isEmpty is true for null, so a missing stylesheet or missing info
                    // ends in the empty state.
                    iInfoView.showEmpty(  android.text.TextUtils.isEmpty(getBody()));
                },
                (iInfoView, throwable) -> {
                    // Errors are only printed, so the view keeps whatever it showed before.
                    throwable.printStackTrace();
                });
    }

    @Override
    protected void onTakeView(IInfoView iInfoView) {
        Log.d("TEST " + TAG, "onTakeView: ");
        super.onTakeView(iInfoView);
        if (!dataLoaded) {
            dataLoaded = true;
            // The language is read once at first attach, so a later language change does not
            // reload in this presenter.
            loadInfo(((App) app).getLanguage());
        } else {
            showData();
        }
    }

    private void loadStyles() {
        File myPath = new File(app.getApplicationContext().getFilesDir().getAbsolutePath(), "styles.css");
        String css = null;
        // Without the file, styleSheet stays null, and getBody returns null even after info
        // arrives.
        if (myPath.exists()) {
            try (BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(myPath)))) {
                String line;
                StringBuilder buffer = new StringBuilder();
                // readLine strips line terminators, so the lines are joined with no separator.
                while ((line = input.readLine()) != null) {
                    buffer.append(line);
                }
                css = buffer.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (css != null) {
            styleSheet = css;
        }
    }

    public String getBody() {
        String body = null;
        if (styleSheet != null && info != null) {
            // For example, styleSheet "p{}" and info "<p>Hi</p>" give a page with p{} inside the
            // style tag and <p>Hi</p> inside the stories wrapper div.
            body = "<!doctype html> <html> <head> <style type=\"text/css\"> "
                    + styleSheet +
                    " </style> </head> <body class=\"single\"><div id= \"stories\" class=\"wrapper\"><br/> " +
                    info + " </div> </body> </html>";
        }

        return body;
    }

    private void loadInfo(String lang) {
        // Kept with the presenter, so a destroyed presenter no longer receives the result.
        add(iApiInteractor.getInfoRequest(lang)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.getContent())
                .subscribe(content -> {
                            // A null or empty response changes nothing and starts nothing, so the
                            // view keeps its progress bar.
                            if (content != null && !TextUtils.isEmpty(content)) {
                                info = content;
                                // This is stored under the same key loadSavedData reads back when
                                // a later request fails.
                                dataPreferences.saveString("info", content);
                                start(SHOW_INFO_DATA);
                            }
                        },
                        throwable -> {
                            // fall back to the last cached content
                            loadSavedData();
                            // The page is shown even when the cache is empty; info then stays null
                            // and the view gets the empty state.
                            showData();
                            throwable.printStackTrace();
                        }
                ));
    }

    private void printLongLog(String TAG, String content) {
        int maxLogSize = 1000;
        if (content != null) {
            // Chunks are 1000 characters. Length 2500 gives [0,1000), [1000,2000) and [2000,2500).
            // Length 2000 runs i up to 2 and logs a final empty chunk.
            for (int i = 0; i <= content.length() / maxLogSize; i++) {
                int start = i * maxLogSize;
                int end = (i + 1) * maxLogSize;
                end = end > content.length() ? content.length() : end;
                Log.d(TAG, content.substring(start, end));
            }
        }
    }

    private void loadSavedData() {
        // A blank saved value leaves any in-memory info untouched.
        if (!android.text.TextUtils.isEmpty(dataPreferences.getString("info")))
            info = dataPreferences.getString("info");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("TEST " + TAG, "onDestroy: ");
    }

    public void showData() {
        start(SHOW_INFO_DATA);
    }

    public String getLink() {
        // The URL is built on each call, so it follows the current language.
        return "https://newsroom.example/public/?lang=" + ((App) app).getLanguage();
    }
}
