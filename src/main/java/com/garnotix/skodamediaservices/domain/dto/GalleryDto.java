/*
 * Stores one gallery in Realm, keyed by gallery id, and Gson fills it from the keys id_gallery,
 * title, category_id and images. Public accessors go through the realmGet$/realmSet$ methods so
 * that Realm's managed proxy can supply stored values. Unlike GalleryParcelableDto, it holds no
 * videos or cover image and cannot be put into a Parcel.
 */
package com.garnotix.skodamediaservices.domain.dto;

import com.google.gson.annotations.SerializedName;

import io.realm.GalleryDtoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GalleryDto extends RealmObject implements GalleryDtoRealmProxyInterface {
    /**
     * Equals the Java field name of the primary key, which is the form Realm queries use.
     */
    public static final String COLUMN_ID = "galleryId";

    @PrimaryKey
    @SerializedName("id_gallery")
    private int galleryId;

    @SerializedName("title")
    private String title;

    /**
     * The owning category as a plain int rather than a Realm relation, so finding the category
     * means querying GalleryCategoryDto on this value.
     */
    @SerializedName("category_id")
    private int categoryId;

    /**
     * A RealmList so the images are stored with the gallery; the raw-typed accessors below exist
     * to satisfy the proxy interface.
     */
    @SerializedName("images")
    private RealmList<ImageDto> images;

    public int getGalleryId() {
        return realmGet$galleryId();
    }

    public void setGalleryId(int galleryId) {
        realmSet$galleryId(galleryId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getCategoryId() {
        return realmGet$categoryId();
    }

    public void setCategoryId(int categoryId) {
        realmSet$categoryId(categoryId);
    }

    public RealmList<ImageDto> getImages() {
        return realmGet$images();
    }

    public void setImages(RealmList<ImageDto> images) {
        realmSet$images(images);
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int realmGet$galleryId() {
        return galleryId;
    }

    @Override
    public void realmSet$galleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    @Override
    public RealmList realmGet$images() {
        return images;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
