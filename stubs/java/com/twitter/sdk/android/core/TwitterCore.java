// Stand-in for the Twitter kit (not served by any registry): hands out one API client.
package com.twitter.sdk.android.core;

public class TwitterCore {

    private static TwitterCore instance;

    private final TwitterApiClient apiClient = new TwitterApiClient();

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }
}
