/*
 * Loads the board-of-management contact list for a view and feeds it to a RecyclerView adapter,
 * trying the API first and the local database on failure. Attaching a view, or calling
 * loadBoardOfManagementFromApi, starts the download restartable. On success the list is written to
 * the DAO, kept in managersList and given to the adapter, and the view stops refreshing. On error
 * the DAO's list takes its place and a second restartable stops the refresh, using managersList,
 * the state both paths share.
 */
package com.garnotix.skodamediaservices.page.boardofmanagement;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;
import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardOfManagementPresenter extends BasePresenter<IBoardOfManagementView> {
    public static final String TAG = BoardOfManagementPresenter.class.getName();

    /**
     * Ids under which the two restartables are registered in onCreate and later run by start().
     */
    private static final int DOWNLOAD_DATA_FROM_API = 18;
    private static final int STOP_REFRESHING = 19;

    @Inject
    BoardOfManagementDao boardOfManagementDao;
    @Inject
    Application app;
    @Inject
    IApiInteractor iApiInteractor;

    private BoardOfManagementAdapter adapter;
    /**
     * Stays null until the first API or database load completes.
     */
    private List<BoardOfManagementDto> managersList;

    public List<BoardOfManagementDto> getManagersList() {
        return managersList;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        // Must run before the adapter is built, because the adapter uses the injected app.
        App.getAppComponent().inject(this);

        adapter = new BoardOfManagementAdapter(app, new ArrayList<>(), true);

        // Requests contacts in the app's current language off the main thread and delivers only
        // the response's contact list to the main thread.
        restartableFirst(DOWNLOAD_DATA_FROM_API,
                () -> iApiInteractor.getBoardOfManagementRequest(((App) app).getLanguage())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> response.getContacts()),
                (view, boardOfManagements) -> {
                    // A null contact list only stops the refresh indicator, with the empty state.
                    if (boardOfManagements != null) {
                        // The list is cached before it is shown, so a later failed request can
                        // fall back on it.
                        boardOfManagementDao.updateBoardOfManagement(boardOfManagements);

                        managersList = boardOfManagements;
                        adapter.setBoardOfManagementDtos(managersList);

                        view.stopRefreshing(managersList.isEmpty());
                    } else {
                        view.stopRefreshing(true);
                    }
                },
                (view, throwable) -> {
                    throwable.printStackTrace();
                    // The list read from the database then ends the refresh through
                    // STOP_REFRESHING.
                    loadBoardOfManagementFromDb();
                }
        );

        // Used after the database fallback; an empty cache shows the empty state.
        restartableFirst(STOP_REFRESHING, () -> Observable.just(STOP_REFRESHING),
                (view, responseCode) -> view.stopRefreshing(managersList.isEmpty()));
    }

    @Override
    protected void onTakeView(IBoardOfManagementView iBoardOfManagementView) {
        super.onTakeView(iBoardOfManagementView);

        // Every view attach starts a fresh download.
        loadBoardOfManagementFromApi();
    }

    private void loadBoardOfManagementFromDb() {
        managersList = boardOfManagementDao.getManagerList();
        if (!managersList.isEmpty()) {
            // Uses BoardOfManagementDto's natural ordering.
            Collections.sort(managersList);

            adapter.setBoardOfManagementDtos(managersList);
        }

        // Runs even when the cache is empty, so the view still stops refreshing and shows the
        // empty state.
        start(STOP_REFRESHING);
    }

    public void loadBoardOfManagementFromApi() {
        start(DOWNLOAD_DATA_FROM_API);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }


}
