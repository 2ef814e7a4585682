/*
 * Stores board-of-management members in Realm and reads them back as plain lists or by id. Each
 * method runs one transaction on the injected Realm. An update swaps the whole table for the
 * downloaded list.
 */
package com.garnotix.skodamediaservices.db.dao;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * Members of the board of management, keyed by id.
 */
public class BoardOfManagementDao {
    public static final String TAG = BoardOfManagementDao.class.getName();

    private App app;
    private Realm realm;

    public BoardOfManagementDao(App app, Realm realm) {
        this.app = app;
        this.realm = realm;
    }

    /**
     * Replaces the stored list with the downloaded one.
     */
    public void updateBoardOfManagement(List<BoardOfManagementDto> managers) {
        // Delete and insert share one transaction, so members missing from the new list are gone
        // and no reader sees the table half replaced.
        realm.beginTransaction();
        realm.where(BoardOfManagementDto.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(managers);
        realm.commitTransaction();
    }

    public List<BoardOfManagementDto> getManagerList() {
        realm.beginTransaction();
        // The ArrayList copy fixes which rows are listed; its elements are still Realm objects
        // tied to this Realm.
        List<BoardOfManagementDto> managers = new ArrayList<>(realm.where(BoardOfManagementDto.class).findAll());
        realm.commitTransaction();
        return managers;
    }

    public BoardOfManagementDto getManagerById(long id) {
        realm.beginTransaction();
        // Returns null when no member has this id.
        BoardOfManagementDto manager = realm.where(BoardOfManagementDto.class).equalTo("id", id).findFirst();
        realm.commitTransaction();
        return manager;
    }

    public void clearDatabase() {
        realm.beginTransaction();
        realm.where(BoardOfManagementDto.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }
}
