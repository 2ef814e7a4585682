/*
 * Builds the SBoardApi client that Dagger hands out: provideSBoardApi delegates to
 * createSBoardApi, which joins Gson JSON conversion, RxJava call adapters and the OkHttp client
 * from generateClient into one Retrofit service. The base URL and body logging are read from JVM
 * system properties while the client is built, so they must be set before the first injection.
 */
package com.garnotix.skodamediaservices.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnotix.skodamediaservices.interactor.SBoardApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ServiceModule {

    public static final String TAG = ServiceModule.class.getName();

    @Provides
    @Singleton
    public SBoardApi provideSBoardApi() {
        return createSBoardApi();
    }

    private SBoardApi createSBoardApi() {
        // A default Gson maps fields by @SerializedName or the Java field name and does not
        // enforce @Expose marks.
        Gson gson = new GsonBuilder().create();

        Strategy strategy = new AnnotationStrategy();
        Persister xmlSerializer = new Persister(strategy);

        // Without the "api.base.url" property the built-in default is used; Retrofit rejects a
        // base URL that does not end in a slash, because relative endpoint paths are resolved
        // under it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://media-services.example/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(generateClient())
                .build()
                .create(SBoardApi.class);
    }

    private static OkHttpClient generateClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full request and response bodies, with the Authorization header added below, are logged
        // only when the "api.log.bodies" setting is on; by default nothing is logged.
        interceptor.setLevel(Boolean.getBoolean("api.log.bodies")
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // The logging interceptor runs as an application interceptor and sees each call once,
        // while Stetho, added as a network interceptor, sees each request actually sent, including
        // the resent one that carries the Authorization header.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .authenticator((route, response) -> {
                    // Answers authentication challenges with HTTP basic credentials
                    String credential = Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD");

                    // OkHttp calls this after a 401 response; returning a copy of the failed
                    // request with the header set makes OkHttp send it again.
                    return response.request().newBuilder()
                            .header("Authorization", credential)
                            .build();
                })
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

}
