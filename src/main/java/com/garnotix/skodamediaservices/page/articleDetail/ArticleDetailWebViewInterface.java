/*
 * Bridge object handed to a WebView: page scripts can call getJson to read the JSON captured at
 * construction, and getLanguage to read the app's language, which is fetched anew on each call.
 */
package com.garnotix.skodamediaservices.page.articleDetail;

import android.webkit.JavascriptInterface;

import com.garnotix.skodamediaservices.App;

public class ArticleDetailWebViewInterface {

    private App app;
    private String json;

    ArticleDetailWebViewInterface(String json, App app) {
        this.json = json;
        this.app = app;
    }

    @JavascriptInterface()
    public String getJson() {
        return json;
    }

    @JavascriptInterface()
    public String getLanguage() {
        return app.getLanguage();
    }
}
