/*
 * Persistable category record, keyed by id, that Gson fills from JSON and Realm stores; accessors
 * go through realmGet$/realmSet$ so a managed proxy can back them with the database. Only id and
 * title have public getters and setters, while image and parent are reachable only through the
 * proxy methods.
 */
package com.garnotix.skodamediaservices.domain.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.CategoryDtoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CategoryDto extends RealmObject implements CategoryDtoRealmProxyInterface {

    /**
     * Field names for Realm queries; each must match its field name exactly.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_PARENT = "parent";

    @PrimaryKey
    @SerializedName(value = "id_category")
    private long id;

    private String title;

    @Expose
    private String image;

    @Expose
    private String parent;

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$parent() {
        return parent;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$parent(String parent) {
        this.parent = parent;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

}
