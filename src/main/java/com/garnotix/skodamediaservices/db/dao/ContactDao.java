/*
 * Stores contacts in Realm and returns them keyed by contact id as a string. Updates add or
 * replace contacts without removing others, and clearDatabase empties the table.
 */
package com.garnotix.skodamediaservices.db.dao;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.domain.dto.ContactDto;

import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.Realm;

/**
 * Contacts keyed by their id as a string.
 */
public class ContactDao {
    public static final String TAG = ContactDao.class.getName();

    private App app;
    private Realm realm;

    public ContactDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    public Map<String, ContactDto> getContacts() {
        Map<String, ContactDto> result = new LinkedHashMap<>();
        realm.beginTransaction();
        for (ContactDto contact : realm.where(ContactDto.class).findAll()) {
            // Keyed by getIdContact, so a lookup must use that value as a string.
            result.put(String.valueOf(contact.getIdContact()), contact);
        }
        realm.commitTransaction();
        return result;
    }

    public void updateContacts(Map<String, ContactDto> contacts) {
        realm.beginTransaction();
        // Only the values are stored; rows are matched by their own primary key and the map's keys
        // play no part.
        for (ContactDto contact : contacts.values()) {
            realm.copyToRealmOrUpdate(contact);
        }
        realm.commitTransaction();
    }

    public void clearDatabase() {
        realm.beginTransaction();
        realm.where(ContactDto.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }
}
