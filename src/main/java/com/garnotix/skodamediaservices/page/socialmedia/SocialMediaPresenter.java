/*
 * Loads the social media list through the API interactor and feeds it into the adapter that the
 * fragment displays. onCreate builds the adapter and registers two restartable tasks. onTakeView
 * starts the download when nothing is held yet; otherwise it refills the adapter and starts the
 * task that only ends the refresh state. socialMediaList is the presenter's own copy, reused for
 * each view it takes.
 */
package com.garnotix.skodamediaservices.page.socialmedia;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.domain.dto.SocialMediaDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialMediaPresenter extends BasePresenter<ISocialMediaView> {
    public static final String TAG = SocialMediaPresenter.class.getName();

    @Inject
    Application app;

    @Inject
    IApiInteractor iApiInteractor;

    private SocialMediaAdapter adapter;
    private List<SocialMediaDto> socialMediaList;

    /**
     * Restartable ids passed to restartableFirst and start; each one names a separate task in this
     * presenter.
     */
    private static final int DOWNLOAD_DATA_FROM_API = 18;
    private static final int STOP_REFRESHING = 19;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection must come before the next line, which passes the injected app as the adapter's
        // context.
        App.getAppComponent().inject(this);

        adapter = new SocialMediaAdapter(app, new ArrayList<>());
        socialMediaList = new ArrayList<>();

        restartableFirst(DOWNLOAD_DATA_FROM_API,
                () -> {
                    // The request runs on a new thread, is observed on the main thread where the
                    // adapter and view callbacks run, and is reduced to the response's social
                    // list.
                    String acceptLanguage =((App)app).getLanguage();
                    return iApiInteractor.getSocialMediaRequest(acceptLanguage)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(socialMediaResponse -> socialMediaResponse.getSocial());
                },
                (v, socialMediaDtos) -> {
                    // A null list is ignored, leaving the previous list and the refresh state
                    // unchanged.
                    if (socialMediaDtos != null) {
                        socialMediaList = socialMediaDtos;
                        adapter.setSocialMediaDtos(socialMediaList);
                        v.stopRefreshing(false);
                    }
                },
                (v, error) -> {
                    error.printStackTrace();
                    v.stopRefreshing(true);
                }
        );


        restartableFirst(STOP_REFRESHING,
                () -> {
                    // Emits one constant value so that stopRefreshing(false) reaches the view.
                    return Observable
                            .just(STOP_REFRESHING);
                },
                (v, ignored) -> {
                    v.stopRefreshing(false);
                }
        );
    }

    @Override
    protected void onTakeView(ISocialMediaView view) {
        super.onTakeView(view);

        // With an empty list of size 0, as after an empty API reply, each new view triggers
        // another download; a filled list is reused without a request.
        if (socialMediaList.size() <= 0)
            loadSocialMediaFromApi();
        else {
            adapter.setSocialMediaDtos(socialMediaList);
            start(STOP_REFRESHING);
        }
    }

    public void loadSocialMediaFromApi() {
        start(DOWNLOAD_DATA_FROM_API);
    }


    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

}
