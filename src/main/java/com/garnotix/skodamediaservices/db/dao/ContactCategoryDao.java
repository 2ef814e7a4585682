/*
 * Stores contact categories in Realm and returns them keyed by id as a string. updateCategory
 * inserts or replaces the given ones and keeps any others, while clearDatabase removes them all.
 */
package com.garnotix.skodamediaservices.db.dao;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.domain.dto.ContactCategoryDto;

import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.Realm;

/**
 * Contact categories keyed by their id as a string.
 */
public class ContactCategoryDao {
    public static final String TAG = ContactCategoryDao.class.getName();

    private App app;
    private Realm realm;

    public ContactCategoryDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    public Map<String, ContactCategoryDto> getCategories() {
        Map<String, ContactCategoryDto> result = new LinkedHashMap<>();
        realm.beginTransaction();
        // Keys are built with String.valueOf, so id 7 is stored under "7".
        for (ContactCategoryDto category : realm.where(ContactCategoryDto.class).findAll()) {
            result.put(String.valueOf(category.getId()), category);
        }
        realm.commitTransaction();
        return result;
    }

    public void updateCategory(Map<String, ContactCategoryDto> categories) {
        realm.beginTransaction();
        // The map's keys are not read; each row is matched by its own primary key.
        for (ContactCategoryDto category : categories.values()) {
            realm.copyToRealmOrUpdate(category);
        }
        realm.commitTransaction();
    }

    public void clearDatabase() {
        realm.beginTransaction();
        realm.where(ContactCategoryDto.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }
}
