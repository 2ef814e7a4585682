/*
 * Drives the main screen's drawer. On creation it pushes the stored categories to the view, asks
 * the server for fresh ones and, once they are stored, pushes them again. Alongside that it checks
 * the stylesheet timestamp and rewrites the local file when needed. It also hands out increasing
 * back-stack ids that survive a saved state. The category DAO is the shared state between the two
 * category deliveries, so the second start shows server data only after updateCategory has written
 * it.
 */
package com.garnotix.skodamediaservices.page.main;

import android.app.Application;
import android.os.Bundle;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.dto.CategoriesResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the drawer's press-release categories (stored ones first, then the server's) and the
 * stylesheet file that the detail pages wrap their bodies with.
 */
public class MainPresenter extends BasePresenter<IMainView> {

    public static final String TAG = MainPresenter.class.getName();

    private static final int SHOW_CATEGORIES = 1;

    private static final String STYLESHEET_ASSET = "stylesheet";

    private static final String STYLESHEET_TIMESTAMP_KEY = "stylesheet_timestamp";

    private static final String UNIQUE_ID_KEY = "unique_id";

    @Inject
    Application app;

    @Inject
    IApiInteractor iApiInteractor;

    @Inject
    CategoryDao categoryDao;

    @Inject
    ModelDao modelDao;

    @Inject
    DataPreferences dataPreferences;

    // Back stack tags; saved with the presenter so a restored stack never meets a repeated tag.
    private int uniqueId = 0;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        // On a fresh start the counter stays 0, so the first getUniqueID returns 1; after a
        // restore it continues from the saved value.
        if (savedState != null) {
            uniqueId = savedState.getInt(UNIQUE_ID_KEY);
        }

        // The factory reads the DAO each time the restartable starts, so every
        // start(SHOW_CATEGORIES) builds its item from the categories stored at that moment.
        restartableFirst(SHOW_CATEGORIES, () -> Observable.just(categoryDao.getCategories()),
                IMainView::showCategories);
        start(SHOW_CATEGORIES);
        // Stored categories reach the view first; this request replaces them only if it succeeds.
        loadCategories();
        loadStylesheet();
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        state.putInt(UNIQUE_ID_KEY, uniqueId);
    }

    public int getUniqueID() {
        // Pre-increment: the first call returns 1, and each later call returns one more than the
        // last.
        return ++uniqueId;
    }

    private void loadCategories() {
        // The request runs on a new thread and its result is handled on the main thread; a failure
        // is only printed, which leaves the stored categories on screen.
        iApiInteractor.getCategoriesRequest(((App) app).getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CategoriesResponse::getCategories)
                .subscribe(categories -> {
                            categoryDao.updateCategory(categories);
                            // Restarting re-reads the DAO, so the view now gets the list just
                            // written from the server.
                            start(SHOW_CATEGORIES);
                        }
                        , Throwable::printStackTrace);
    }

    /**
     * Downloads the stylesheet into styles.css when the assets list gives it a timestamp other than
     * the one of the stored file.
     */
    private void loadStylesheet() {
        File file = new File(app.getFilesDir(), "styles.css");
        // A missing asset list or a missing stylesheet entry maps to null and is filtered out, so
        // nothing is downloaded. Otherwise the download happens when styles.css doesn't exist or
        // the timestamp's text differs from the stored string; e.g. stored "100" with timestamp
        // 100 skips it, and 101 downloads.
        iApiInteractor.getAssetsRequest()
                .subscribeOn(Schedulers.newThread())
                .map(assets -> assets.getAvailableAssets() == null ? null
                        : assets.getAvailableAssets().get(STYLESHEET_ASSET))
                .filter(timestamp -> timestamp != null && (!file.exists()
                        || !String.valueOf(timestamp).equals(dataPreferences.getString(STYLESHEET_TIMESTAMP_KEY))))
                .flatMap(timestamp -> iApiInteractor.getStylesheet().map(stylesheet -> {
                    // There is no observeOn in this chain, so this write is not posted to the main
                    // thread; it overwrites the file as UTF-8.
                    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                        writer.write(stylesheet.getAsString());
                    } catch (IOException e) {
                        // The unchecked wrapper turns a write failure into onError, which only
                        // prints it; the timestamp below is then not saved, so the next start
                        // tries again.
                        throw new IllegalStateException(e);
                    }
                    // Saved only after a complete write, so the stored timestamp never gets ahead
                    // of a failed write.
                    dataPreferences.saveString(STYLESHEET_TIMESTAMP_KEY, String.valueOf(timestamp));
                    return file;
                }))
                .subscribe(written -> {
                }, Throwable::printStackTrace);
    }
}
