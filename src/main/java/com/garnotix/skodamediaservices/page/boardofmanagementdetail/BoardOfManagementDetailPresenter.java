/*
 * Supplies the detail view with its data. setManagerId must be called before a view is attached,
 * because onTakeView loads the record from the DAO by that id, caches it, shows it, and then
 * starts the gallery request with the record's gallery id. The request runs on a new thread and
 * delivers on the main thread. It maps the response to its gallery's image list, stores that list
 * and passes it to bindGalleryItems; errors are only printed. addStyles wraps HTML content in a
 * page using a stylesheet read from the app's files directory.
 */
package com.garnotix.skodamediaservices.page.boardofmanagementdetail;

import android.app.Application;
import android.os.Bundle;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;
import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardOfManagementDetailPresenter extends BasePresenter<IBoardOfManagementDetailView > {
    public static final String TAG = BoardOfManagementDetailPresenter.class.getName();

    /**
     * The same id ties the restartableFirst registration to the start call in onTakeView.
     */
    private static final int LOAD_GALLERY = 5;

    private long managerId;
    private long galleryId;
    private BoardOfManagementDto boardOfManagementDto;
    private List<ImageDto> images;
    @Inject
    Application app;
    @Inject
    BoardOfManagementDao boardOfManagementDao;
    @Inject
    IApiInteractor iApiInteractor;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);

        // The factory reads galleryId and the language only when the request starts, which is why
        // onTakeView sets galleryId before calling start.
        restartableFirst(LOAD_GALLERY,
                ()-> iApiInteractor.getGalleryByIdRequest(galleryId, ((App) app).getLanguage())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(response -> response.getGallery())
                    .map(gallery -> gallery.getImages())
                , (IBoardOfManagementDetailView view, List<ImageDto> imageDtos) -> {
                    // The list is stored for getImages and then pushed to the view.
                    this.images = imageDtos;
                    view.bindGalleryItems(imageDtos);
                    }
                , (IBoardOfManagementDetailView view, Throwable throwable) -> {
                    throwable.printStackTrace();
                });

    }

    @Override
    protected void onTakeView(IBoardOfManagementDetailView boardOfManagementDetailFragment) {
        super.onTakeView(boardOfManagementDetailFragment);

        // The record is loaded only on the first attach; later attaches reuse it, so changing
        // managerId afterwards has no effect.
        if (boardOfManagementDto == null) {
            boardOfManagementDto = boardOfManagementDao.getManagerById(managerId);
        }

        boardOfManagementDetailFragment.showManager(boardOfManagementDto);

        // Each attach sets the gallery id and restarts the gallery request for it.
        galleryId = (int) boardOfManagementDto.getGalleryId();
        start(LOAD_GALLERY);
    }

    public void setManagerId(long managerId) {
        this.managerId = managerId;
    }

    public BoardOfManagementDto getBoardOfManagementDto() {
        return boardOfManagementDto;
    }

    public String addStyles(String body) {
        String res = null;
        final String css = getStyles();
        // If either part is null the result is null. Otherwise a body such as <p>Hi</p> becomes a
        // doctype page with the CSS in a style tag and the body inside a div with id "stories" and
        // class "wrapper", within a body of class "single".
        if (css !=null && body != null) {
            res = "<!doctype html> " +
                    "<html> " +
                    "<head> " +
                    "<style type=\"text/css\"> " +
                         css +
                    " </style> " + "</head> " +
                    "<body class=\"single\"><div id= \"stories\" class=\"wrapper\">" +
                        body +
                    " </div> </body> " +
                    "</html>";
        }
        return res;
    }

    // Reads the stylesheet stored in the app's files directory, or null if it is missing
    private String getStyles() {
        File myPath = new File(app.getApplicationContext().getFilesDir().getAbsolutePath(), "styles.css");
        String css = null;
        if (myPath.exists()) {
            try (BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(myPath)))) {

                StringBuilder buffer = new StringBuilder();
                String line;

                // readLine drops line terminators, so the stylesheet's lines are joined with no
                // separator between them.
                while ((line = input.readLine()) != null) {
                    buffer.append(line);
                }
                css = buffer.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return css;
    }

    public List<ImageDto> getImages() {
        // An empty list is reported as null, so callers need only a null check.
        return (images == null || images.isEmpty()) ? null: images;
    }
}
