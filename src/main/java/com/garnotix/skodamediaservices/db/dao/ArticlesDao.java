/*
 * Reads and writes article rows of any IArticleDto class in Realm, looked up by the "id" field.
 * updateArticles merges downloads while keeping each row's local read-later flag, saved body and
 * saved images, and the read methods return rows keyed by id string in a caller-chosen order. The
 * setters and the saved-image methods change a row and copy it back in one transaction. They
 * accept a localRealm so a caller can use its own Realm, for example on another thread, in place
 * of the injected one.
 */
package com.garnotix.skodamediaservices.db.dao;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageUriDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

/**
 * Data access for press releases, featured articles and stories in Realm, keyed by id; each method
 * runs its own transaction on the injected Realm unless a localRealm is passed. Maps are keyed by
 * the id as a string.
 */
public class ArticlesDao {
    public static final String TAG = ArticlesDao.class.getName();

    private App app;
    private Realm realm;

    public ArticlesDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    /**
     * Inserts or replaces the articles; a replaced row keeps its read-later state, saved body and
     * saved images.
     */
    public <T extends IArticleDto> void updateArticles(Map<String, T> articles) {
        // A null map is ignored without opening a transaction.
        if (articles == null) {
            return;
        }
        realm.beginTransaction();
        for (T article : articles.values()) {
            // Looks up the stored row of the same class and id before it is overwritten.
            IArticleDto stored = realm.where(article.getClass()).equalTo("id", article.getId()).findFirst();
            // When the incoming object is the stored row itself there is nothing to copy over.
            if (stored != null && stored != article) {
                article.setReadLater(stored.isReadLater());
                article.setSavedBody(stored.getSavedBody());
                article.setHtmlSavedImages(stored.getHtmlSavedImages());
            }
            // Replaces every field of the stored row, which is why the local fields were carried
            // over just above.
            realm.copyToRealmOrUpdate(article);
        }
        realm.commitTransaction();
    }

    /**
     * The stored articles among the ids, in the order of the ids.
     */
    public LinkedHashMap<String, IArticleDto> getArticles(Class<? extends IArticleDto> cls, List<String> ids) {
        LinkedHashMap<String, IArticleDto> result = new LinkedHashMap<>();
        realm.beginTransaction();
        for (String id : ids) {
            // Ids arrive as strings; a non-numeric id throws NumberFormatException out of the open
            // transaction. Missing ids are skipped, so the result can be shorter than the list.
            IArticleDto article = realm.where(cls).equalTo("id", Long.parseLong(id)).findFirst();
            if (article != null) {
                result.put(id, article);
            }
        }
        realm.commitTransaction();
        return result;
    }

    /**
     * One page (from 1) of stored articles, newest first, optionally of one category only.
     */
    public LinkedHashMap<String, IArticleDto> getArticles(Class<? extends IArticleDto> cls, int count, int page, Long categoryId) {
        realm.beginTransaction();
        // Copies the results into an ArrayList so they can be filtered and re-sorted in memory.
        List<IArticleDto> articles = new ArrayList<>(realm.where(cls).findAll());
        realm.commitTransaction();
        if (categoryId != null) {
            String id = String.valueOf(categoryId);
            // Prefixing a comma makes the match whole-id. For "12,7," the test string is ",12,7,",
            // which contains ",7," and ",12," but not ",2,". Rows with no categories string are
            // dropped whenever a category is asked for.
            articles.removeIf(article -> article.getCategoriesString() == null
                    || !("," + article.getCategoriesString()).contains("," + id + ","));
        }
        // Newest publication date first; an article with no date counts as 0, so it sorts last.
        Collections.sort(articles, (first, second) -> Long.compare(date(second), date(first)));
        LinkedHashMap<String, IArticleDto> result = new LinkedHashMap<>();
        // Page p covers indices (p-1)*count up to p*count-1. With count 20 and page 2 that is 20
        // to 39, cut short at the list's end. A page of 0 or less starts below zero and yields
        // nothing.
        for (int i = (page - 1) * count; i >= 0 && i < articles.size() && i < page * count; i++) {
            result.put(String.valueOf(articles.get(i).getId()), articles.get(i));
        }
        return result;
    }

    private static long date(IArticleDto article) {
        return article.getDateOfPublication() == null ? 0 : article.getDateOfPublication();
    }

    public IArticleDto getArticle(Class<? extends IArticleDto> cls, long id, Realm localRealm) {
        if (cls == null) {
            return null;
        }
        // Without a caller's Realm the injected one is used.
        if (localRealm == null) localRealm = realm;

        localRealm.beginTransaction();
        IArticleDto article = localRealm.where(cls).equalTo("id", id).findFirst();
        localRealm.commitTransaction();
        return article;
    }

    public IArticleDto getArticle(Class<? extends IArticleDto> cls, String id) {
        return getArticle(cls, Long.parseLong(id), null);
    }

    /**
     * Financial results are press releases.
     */
    public LinkedHashMap<String, IArticleDto> getFinancialResults(List<String> ids) {
        return getArticles(PressReleaseDto.class, ids);
    }

    public LinkedHashMap<String, IArticleDto> getReadLaterArticles(Class<? extends IArticleDto> cls) {
        LinkedHashMap<String, IArticleDto> result = new LinkedHashMap<>();
        realm.beginTransaction();
        for (IArticleDto article : realm.where(cls).equalTo("readLater", true).findAll()) {
            result.put(String.valueOf(article.getId()), article);
        }
        realm.commitTransaction();
        return result;
    }

    /**
     * The newest timestamp stored, or null when there are no rows.
     */
    public Long getLastTimestamp(Class<? extends IArticleDto> cls) {
        realm.beginTransaction();
        // Realm's max over a numeric field gives a Number, or null on an empty table.
        Number max = realm.where(cls).max("timestamp");
        realm.commitTransaction();
        return max == null ? null : max.longValue();
    }

    public void clearDatabase(Class<? extends IArticleDto> cls) {
        realm.beginTransaction();
        realm.where(cls).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public void setReadLater(Class<? extends IArticleDto> cls, IArticleDto article, boolean readLater, Realm localRealm) {
        if (localRealm == null) localRealm = realm;

        localRealm.beginTransaction();
        // Sets the flag on the object as passed, then writes it back so a detached copy is
        // persisted too.
        article.setReadLater(readLater);
        localRealm.copyToRealmOrUpdate(article);
        localRealm.commitTransaction();
    }

    public void updateSavedBody(Class<? extends IArticleDto> cls, IArticleDto article, String body, Realm localRealm) {
        if (localRealm == null) localRealm = realm;

        localRealm.beginTransaction();
        article.setSavedBody(body);
        localRealm.copyToRealmOrUpdate(article);
        localRealm.commitTransaction();
    }

    /**
     * Adds a new ImageUriDto holding the path to the article's saved images.
     */
    public void updateHtmlImages(Class<? extends IArticleDto> cls, IArticleDto article, String path, Realm localRealm) {
        if (localRealm == null) localRealm = realm;

        // An article with no saved-image list starts an empty one.
        List<ImageUriDto> list = article.getHtmlSavedImages();
        if (list == null) {
            list = new ArrayList<>();
        }

        localRealm.beginTransaction();
        // Ids are assigned by hand as the current maximum plus one. With ids up to 4 the new row
        // gets 5, and an empty table starts at 1.
        Number currentIdNum = localRealm.where(ImageUriDto.class).max("id");
        int nextID = currentIdNum == null ? 1 : currentIdNum.intValue() + 1;
        ImageUriDto imageUriDto = localRealm.createObject(ImageUriDto.class, nextID);
        imageUriDto.setLocalAddress(path);

        list.add(imageUriDto);
        // Copies the list into Realm and wraps the managed results in a new RealmList, which is
        // set on the article before the article is written back.
        List<ImageUriDto> listPersistent = localRealm.copyToRealmOrUpdate(list);
        article.setHtmlSavedImages(new RealmList<ImageUriDto>(listPersistent.toArray(new ImageUriDto[listPersistent.size()])));
        localRealm.copyToRealmOrUpdate(article);
        localRealm.commitTransaction();
    }

    /**
     * Forgets the article's saved images; the caller has deleted their files.
     */
    public void removeHtmlImages(Class<? extends IArticleDto> cls, IArticleDto article, Realm localRealm) {
        if (localRealm == null) localRealm = realm;

        localRealm.beginTransaction();
        if (article.getHtmlSavedImages() != null) {
            for (ImageUriDto imageUri : article.getHtmlSavedImages()) {
                // Deletes every stored image row with this id before the list is emptied below.
                RealmResults<ImageUriDto> rows = localRealm.where(ImageUriDto.class).equalTo("id", imageUri.getId()).findAll();
                rows.deleteAllFromRealm();
            }
        }
        article.setHtmlSavedImages(new RealmList<ImageUriDto>());
        localRealm.copyToRealmOrUpdate(article);
        localRealm.commitTransaction();
    }
}
