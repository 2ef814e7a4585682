/*
 * Stores gallery categories of every level in one Realm table and reads them all or by parent.
 * Updates add or replace without deleting, so a caller that needs an exact copy of a download
 * calls dropTable first. clearDatabase is the same as dropTable.
 */
package com.garnotix.skodamediaservices.db.dao;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * Gallery categories of every level; top-level ones have parent 0.
 */
public class GalleryCategoryDao {
    public static final String TAG = GalleryCategoryDao.class.getName();

    private App app;
    private Realm realm;

    public GalleryCategoryDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    public void dropTable() {
        realm.beginTransaction();
        realm.where(GalleryCategoryDto.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public void updateGalleryCategory(List<GalleryCategoryDto> categories) {
        realm.beginTransaction();
        // Adds or replaces by primary key; categories dropped from the server stay until dropTable
        // runs.
        realm.copyToRealmOrUpdate(categories);
        realm.commitTransaction();
    }

    public List<GalleryCategoryDto> getGalleryCategoryList() {
        realm.beginTransaction();
        List<GalleryCategoryDto> categories = new ArrayList<>(realm.where(GalleryCategoryDto.class).findAll());
        realm.commitTransaction();
        return categories;
    }

    /**
     * Passing 0 gives the top level. Passing a category's id gives its direct children only, not
     * deeper levels.
     */
    public List<GalleryCategoryDto> getGalleryCategoryByParentId(int parentId) {
        realm.beginTransaction();
        List<GalleryCategoryDto> categories = new ArrayList<>(
                realm.where(GalleryCategoryDto.class).equalTo("parent", parentId).findAll());
        realm.commitTransaction();
        return categories;
    }

    public void clearDatabase() {
        dropTable();
    }
}
