/*
 * Stores a single local address string in Realm under an int primary key. FeaturedArticleDto holds
 * a list of these as its locally saved images. The public accessors go through the realm accessors
 * so that a managed proxy can supply stored values.
 */
package com.garnotix.skodamediaservices.domain.dto;

import io.realm.ImageUriDtoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageUriDto extends RealmObject implements ImageUriDtoRealmProxyInterface {

    /**
     * Equals the Java name of the primary key field.
     */
    public static final String COLUMN_ID = "id";

    @PrimaryKey
    private int id;
    private String localAddress;

    public ImageUriDto() {
    }

    /**
     * Leaves id at 0; since id is the primary key, instances saved without setId share the key 0.
     */
    public ImageUriDto(String localAddress) {
        this.localAddress = localAddress;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getLocalAddress() {
        return realmGet$localAddress();
    }

    public void setLocalAddress(String localAddress) {
        realmSet$localAddress(localAddress);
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
    public String realmGet$localAddress() {
        return localAddress;
    }

    @Override
    public void realmSet$localAddress(String localAddress) {
        this.localAddress = localAddress;
    }
}
