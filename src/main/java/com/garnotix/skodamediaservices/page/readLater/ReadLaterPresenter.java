/*
 * Collects the articles saved for reading later from the DAO, feeds them to a shared adapter, and
 * then tells the view whether the list is empty. onCreate injects dependencies and creates the
 * adapter. Each time a view is taken, the map is rebuilt from the three article types and pushed
 * again. Removing an article starts ReadLaterService with that article's id and type, drops it
 * from the map, and refreshes the adapter and the view.
 */
package com.garnotix.skodamediaservices.page.readLater;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.domain.dto.FeaturedArticleDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.domain.dto.StoryDto;
import com.garnotix.skodamediaservices.page.article.ArticleAdapter;
import com.garnotix.skodamediaservices.service.ReadLaterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ReadLaterPresenter extends BasePresenter<IReadLaterView> {

    public static final String TAG = ReadLaterPresenter.class.getName();

    @Inject
    Application app;

    @Inject
    ArticlesDao articlesDao;

    private ArticleAdapter adapter;

    /**
     * Keyed by article id as a string, in insertion order: press releases first, then featured
     * articles, then stories.
     */
    private LinkedHashMap<String, IArticleDto> articles;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        App.getAppComponent().inject(this);
        // The adapter starts with empty maps; showData fills it.
        this.adapter = new ArticleAdapter(this.app, true, new LinkedHashMap<>(), new HashMap<>());
    }

    @Override
    protected void onTakeView(IReadLaterView iReadLaterView) {
        super.onTakeView(iReadLaterView);
        this.loadArticles();
        this.showData(this.articles);
    }

    public void removeArticle(String id) {
        // An unknown id is ignored: no service is started and nothing is refreshed.
        IArticleDto articleDto = this.articles.get(id);

        if(articleDto != null) {
            Intent intent = new Intent(this.app, ReadLaterService.class);
            // The id is sent as a long, so it must be a decimal number or parseLong throws
            // NumberFormatException.
            intent.putExtra("extra_article_id", Long.parseLong(id));
            intent.putExtra("article_type", articleDto.getArticleType());
            this.app.startService(intent);

            this.articles.remove(id);

            this.showData(this.articles);
        }
    }

    private void showData(LinkedHashMap<String, IArticleDto> articles) {

        // Obtains an id from App under which the restartable below is registered and then started.
        int uid = ((App) this.app).getUniqueID();

        this.adapter.setArticles(articles, new HashMap<>());
        // Observable.just(1) carries no data; it only lets restartableFirst deliver the empty and
        // progress update to the attached view.
        restartableFirst(uid,
                () -> Observable.just(1),
                (iReadLaterView, ignored) -> {
                    iReadLaterView.showEmpty(articles.isEmpty());
                    iReadLaterView.showProgress(false);
                },
                (iReadLaterView, throwable) -> {
                    throwable.printStackTrace();
                });
        this.start(uid);
    }


    private void loadArticles() {
        // A fresh map on each load, so removed entries never linger. If two types share an id, the
        // later putAll replaces the value but keeps the key's first position.
        this.articles = new LinkedHashMap<>();
        LinkedHashMap<String, IArticleDto> temp = this.articlesDao.getReadLaterArticles(PressReleaseDto.class);
        if(temp != null) {
            this.articles.putAll(temp);
        }
        temp = this.articlesDao.getReadLaterArticles(FeaturedArticleDto.class);
        if(temp != null) {
            this.articles.putAll(temp);
        }
        temp = this.articlesDao.getReadLaterArticles(StoryDto.class);
        if(temp != null) {
            this.articles.putAll(temp);
        }
    }

    public ArticleAdapter getAdapter() {
        return this.adapter;
    }

    public List<IArticleDto> getListArticles() {
        // A copy in map order, which the fragment indexes by list position.
        return new ArrayList<>(this.articles.values());
    }
}
