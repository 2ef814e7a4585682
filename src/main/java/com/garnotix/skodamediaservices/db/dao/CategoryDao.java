/*
 * Stores press-release categories in Realm and returns them in a map keyed by each id as a string,
 * the form ArticlePresenter uses to look names up. Updates insert or replace by primary key and
 * never remove rows, so only clearDatabase empties the table.
 */
package com.garnotix.skodamediaservices.db.dao;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.domain.dto.CategoryDto;

import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.Realm;

/**
 * Press-release categories keyed by their id as a string.
 */
public class CategoryDao {
    public static final String TAG = CategoryDao.class.getName();

    private App app;
    private Realm realm;

    public CategoryDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    public Map<String, CategoryDto> getCategories() {
        Map<String, CategoryDto> result = new LinkedHashMap<>();
        realm.beginTransaction();
        // Map order follows the order Realm returns the rows in.
        for (CategoryDto category : realm.where(CategoryDto.class).findAll()) {
            result.put(String.valueOf(category.getId()), category);
        }
        realm.commitTransaction();
        return result;
    }

    public void updateCategory(Map<String, CategoryDto> categories) {
        // A null map leaves the table as it is.
        if (categories == null) {
            return;
        }
        realm.beginTransaction();
        for (CategoryDto category : categories.values()) {
            // Replaces rows with the same key and adds new ones; categories missing from the map
            // are kept.
            realm.copyToRealmOrUpdate(category);
        }
        realm.commitTransaction();
    }

    public void clearDatabase() {
        realm.beginTransaction();
        realm.where(CategoryDto.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }
}
