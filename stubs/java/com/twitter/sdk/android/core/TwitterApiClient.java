// Stand-in for the Twitter kit (not served by any registry): a Retrofit client of the timeline API
// at the base URL of the setting "twitter.api.url".
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.StatusesService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {

    public static final String BASE_URL_SETTING = "twitter.api.url";

    private final StatusesService statusesService = new Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING, "https://api.twitter.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StatusesService.class);

    public StatusesService getStatusesService() {
        return statusesService;
    }
}
