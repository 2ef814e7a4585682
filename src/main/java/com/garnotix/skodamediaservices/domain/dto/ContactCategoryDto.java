/*
 * Persistable contact-category record, keyed by id and sortable by order, that Gson fills and
 * Realm stores. Public accessors cover id, title and order, while image and parent are set only
 * through the realmGet$/realmSet$ methods that a managed Realm object overrides to reach the
 * database.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.ContactCategoryDtoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContactCategoryDto extends RealmObject implements Comparable<ContactCategoryDto>,
        ContactCategoryDtoRealmProxyInterface {

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_PARENT = "parent";

    /**
     * Read from the JSON key id_category; Realm allows only one row per value.
     */
    @PrimaryKey
    @SerializedName(value = "id_category")
    private long id;

    private String title;

    @Expose
    private String image;

    @Expose
    private String parent;

    private int order;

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

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    @Override
    public int compareTo(@NonNull ContactCategoryDto contactCategoryDto) {
        // Explicit comparisons avoid the overflow a subtraction would hit, for example order
        // Integer.MAX_VALUE against -1; equal orders return 0.
        return this.getOrder() == contactCategoryDto.getOrder() ? 0 : this.getOrder() < contactCategoryDto.getOrder() ? -1 : 1;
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
    public int realmGet$order() {
        return order;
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
    public void realmSet$order(int order) {
        this.order = order;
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
