/*
 * Stores and reads ModelDto records in Realm, keyed by their internalId, and keeps per-model
 * extras: a read-later flag, a saved body and a list of saved image URIs. Each method wraps its
 * Realm work in beginTransaction/commitTransaction, using either the injected Realm or, for the
 * three-argument methods, an instance the caller passes in. getMissingArticlesId drives syncing.
 * It compares a map of id to timestamp against the stored rows, deletes stored rows missing from
 * that map through removeArticle, and returns the ids that must be fetched.
 */
package com.garnotix.skodamediaservices.db.dao;

import android.util.Log;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.domain.dto.ImageUriDto;
import com.garnotix.skodamediaservices.domain.dto.ModelDto;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelDao {
    public static final String TAG = ModelDao.class.getName();

    private App app;
    /**
     * Used by every method that gets no Realm of its own; a Realm instance may only be used on the
     * thread that opened it, so callers on other threads pass their own.
     */
    private Realm realm;

    public ModelDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    /**
     * Inserts each value, or overwrites it by primary key, in one transaction; the map keys are
     * ignored.
     */
    public void updateModels(Map<String, ModelDto> models) {
        realm.beginTransaction();
        for (Map.Entry<String, ModelDto> entry : models.entrySet()) {
            realm.copyToRealmOrUpdate(entry.getValue());
        }
        realm.commitTransaction();
    }

    /**
     * Keys are String.valueOf(internalId), so lookups need the id in that decimal form; the
     * LinkedHashMap keeps the order of the query results.
     */
    public LinkedHashMap<String, ModelDto> getModels() {
        LinkedHashMap<String, ModelDto> result = new LinkedHashMap<>();
        realm.beginTransaction();
        RealmResults<ModelDto> realmResultList = realm.where(ModelDto.class).findAll();
        realm.commitTransaction();
        for (ModelDto model : realmResultList) {
            result.put(String.valueOf(model.getInternalId()), model);
        }
        return result;
    }

    /**
     * Returns null when no row has this internalId; a null localRealm falls back to the DAO's own
     * instance.
     */
    public ModelDto getModel(long id, Realm localRealm) {
        if (localRealm == null) localRealm = realm;

        localRealm.beginTransaction();
        ModelDto model = localRealm.where(ModelDto.class).equalTo("internalId", id).findFirst();
        localRealm.commitTransaction();

        return model;
    }

    /**
     * Deletes every ModelDto row and nothing else; ImageUriDto rows are not touched here.
     */
    public void clearDatabase() {
        realm.beginTransaction();
        final RealmResults<ModelDto> results = realm.where(ModelDto.class).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Example: stored {1: ts 10, 2: ts 20, 4: ts 5} and articles {"1": 10, "2": 25, "3": 7}. Id 2
     * has a changed timestamp and id 3 is not stored, so [2, 3] is returned; id 4 is not in
     * articles, so it is deleted.
     */
    public List<String> getMissingArticlesId(Map<String, Long> articles) {
        List<String> missingIdList = new ArrayList<>();
        List<String> resultsIdList = new ArrayList<>();
        List<String> articlesIdList = new ArrayList<>(articles.keySet());
        List<String> removeIdList = new ArrayList<>();

        realm.beginTransaction();
        final RealmResults<ModelDto> results = realm.where(ModelDto.class).findAll();
        for (ModelDto model : results) {
            // Only ids present on both sides are compared here; a differing timestamp marks the
            // stored model as outdated.
            if (articles.containsKey(String.valueOf(model.getInternalId()))) {
                if (!articles.get(String.valueOf(model.getInternalId())).equals(model.getTimestamp())) {
                    missingIdList.add(String.valueOf(model.getInternalId()));
                }
            }
        }
        realm.commitTransaction();

        // The id list is built before any deletion below, so removals cannot change which ids are
        // compared.
        if (!results.isEmpty()) {
            for (ModelDto res : results) {
                resultsIdList.add(String.valueOf(res.getInternalId()));
            }
        }


        if (!resultsIdList.isEmpty()) {
            for (String id : resultsIdList) {
                if (!articlesIdList.contains(id)) {
                    removeIdList.add(id);
                }
            }

            //for article which not in database - get new
            for (String id : articlesIdList) {
                if (!resultsIdList.contains(id)) {
                    missingIdList.add(id);
                }
            }

            // Each removal runs in its own transaction through removeArticle.
            if (!removeIdList.isEmpty()) {
                for (String id : removeIdList) {
                    removeArticle(id);
                }
            }
        } else {
            // With an empty table, every requested id counts as missing and nothing is removed.
            missingIdList.addAll(articlesIdList);
        }

        return missingIdList;
    }

    /**
     * The id must parse as a long, or Long.parseLong throws NumberFormatException; ids coming from
     * getMissingArticlesId always do, since they come from String.valueOf of a long.
     */
    public void removeArticle(String id) {
        realm.beginTransaction();
        final RealmResults<ModelDto> results = realm.where(ModelDto.class).equalTo("internalId", Long.parseLong(id)).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * The setter runs after beginTransaction because a managed Realm object can only be changed
     * inside a write transaction; copyToRealmOrUpdate then also persists a model that is not
     * managed yet.
     */
    public void setReadLater(ModelDto model, boolean readLater, Realm localRealm) {
        if (localRealm == null) localRealm = realm;

        localRealm.beginTransaction();
        model.setReadLater(readLater);
        localRealm.copyToRealmOrUpdate(model);
        localRealm.commitTransaction();
    }

    /**
     * Same pattern as setReadLater: change inside the transaction, then upsert the model by
     * primary key.
     */
    public void updateSavedBody(ModelDto model, String body, Realm localRealm) {
        if (localRealm == null) localRealm = realm;

        localRealm.beginTransaction();
        model.setSavedBody(body);
        localRealm.copyToRealmOrUpdate(model);
        localRealm.commitTransaction();
    }

    public void updateHtmlImages(ModelDto model, String uri, Realm localRealm) {
        if (localRealm == null) localRealm = realm;

        List<ImageUriDto> list = model.getHtmlSavedImages();
        if (list == null) {
            list = new ArrayList<>();
        }

        for (ImageUriDto imageUri : list) {
            Log.d(TAG, "files: updateHtmlImages: article.getHtmlSavedImages() BEFORE: " + imageUri.getLocalAddress());
        }

        localRealm.beginTransaction();
        //create ImageUriDto with the next free id
        int nextID;
        // Example: if the highest stored ImageUriDto id is 7, the new entry gets 8; with no rows,
        // max returns null and numbering starts at 1.
        Number currentIdNum = localRealm.where(ImageUriDto.class).max("id");
        if (currentIdNum == null) {
            nextID = 1;
        } else {
            nextID = currentIdNum.intValue() + 1;
        }
        // createObject with an explicit primary key has to run inside the open transaction.
        ImageUriDto imageUriDto = localRealm.createObject(ImageUriDto.class, nextID);
        imageUriDto.setLocalAddress(uri);

        list.add(imageUriDto);
        // The whole list, old entries plus the new one, is upserted and wrapped in a new RealmList
        // before it replaces the model's list.
        List<ImageUriDto> listPersistent = localRealm.copyToRealmOrUpdate(list);
        model.setHtmlSavedImages(new RealmList<ImageUriDto>(listPersistent.toArray(new ImageUriDto[listPersistent.size()])));

        localRealm.copyToRealmOrUpdate(model);

        localRealm.commitTransaction();

        for (ImageUriDto imageUri : model.getHtmlSavedImages()) {
            Log.d(TAG, "files: updateHtmlImages: article.getHtmlSavedImages(): " + imageUri.getLocalAddress());
        }
    }
}
