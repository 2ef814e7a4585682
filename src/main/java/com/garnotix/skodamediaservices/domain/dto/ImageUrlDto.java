/*
 * Stores a pair of strings, original and saving, in Realm under an int primary key. Each public
 * accessor goes through its realmGet$/realmSet$ counterpart, so reads on a managed proxy return
 * the stored values rather than the plain fields.
 */
package com.garnotix.skodamediaservices.domain.dto;

import io.realm.ImageUrlDtoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageUrlDto extends RealmObject implements ImageUrlDtoRealmProxyInterface {

    /**
     * Realm keeps at most one stored object for each id value, and a new instance starts with id
     * 0.
     */
    @PrimaryKey
    private int id;
    private String original;
    private String saving;

    public ImageUrlDto() {
    }

    /**
     * Sets only the two strings; the id stays 0 until setId is called, so instances stored without
     * an id collide on the same key.
     */
    public ImageUrlDto(String original, String saving) {
        this.original = original;
        this.saving = saving;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getOriginal() {
        return realmGet$original();
    }

    public void setOriginal(String original) {
        realmSet$original(original);
    }

    public String getSaving() {
        return realmGet$saving();
    }

    public void setSaving(String saving) {
        realmSet$saving(saving);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$original() {
        return original;
    }

    @Override
    public void realmSet$original(String original) {
        this.original = original;
    }

    @Override
    public String realmGet$saving() {
        return saving;
    }

    @Override
    public void realmSet$saving(String saving) {
        this.saving = saving;
    }
}
