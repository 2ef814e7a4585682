/*
 * Persistable board-member record that Gson fills from the JSON keys named in @SerializedName and
 * Realm stores with id as primary key. Each public getter and setter goes through its
 * realmGet$/realmSet$ pair instead of the field, so a Realm-managed proxy that overrides those
 * pairs reads and writes the database rather than these plain fields. compareTo orders members by
 * their order value.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.BoardOfManagementDtoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BoardOfManagementDto extends RealmObject implements Comparable<BoardOfManagementDto>,
        BoardOfManagementDtoRealmProxyInterface {

    /**
     * Column name for Realm queries on the primary key; it must stay equal to the field name id.
     */
    public static final String COLUMN_ID = "id";

    /**
     * Realm allows one row per id value; the JSON supplies it under id_board_of_management.
     */
    @PrimaryKey
    @SerializedName("id_board_of_management")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("position")
    private String position;

    @SerializedName("content")
    private String content;

    @SerializedName("image")
    private String image;

    @SerializedName("cover_image")
    private String coverImage;

    /**
     * A primitive long, so an absent gallery_id in the JSON leaves it at 0.
     */
    @SerializedName("gallery_id")
    private long galleryId;

    @SerializedName("link")
    private String link;

    @SerializedName("cv")
    private String cv;

    /**
     * Sort key read by compareTo; when the JSON lacks it, it stays 0.
     */
    @SerializedName("order")
    private int order;

    /**
     * Delegates to realmGet$id rather than reading the field, which lets a managed proxy return
     * the stored value; every getter and setter below follows the same rule.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getCoverImage() {
        return realmGet$coverImage();
    }

    public void setCoverImage(String coverImage) {
        realmSet$coverImage(coverImage);
    }

    public long getGalleryId() {
        return realmGet$galleryId();
    }

    public void setGalleryId(long galleryId) {
        realmSet$galleryId(galleryId);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public String getCv() {
        return realmGet$cv();
    }

    public void setCv(String cv) {
        realmSet$cv(cv);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    @Override
    public int compareTo(@NonNull BoardOfManagementDto boardOfManagementDto) {
        // Compares explicitly instead of subtracting, so extreme values cannot overflow: for
        // orders Integer.MIN_VALUE and 1 a subtraction would wrap to a positive number, while this
        // returns -1. Equal orders give 0, and a stable sort such as Collections.sort then leaves
        // those members in their input order.
        return this.getOrder() == boardOfManagementDto.getOrder() ? 0 : this.getOrder() < boardOfManagementDto.getOrder() ? -1 : 1;
    }

    /**
     * The realmGet$/realmSet$ methods implement the Realm proxy interface and are the only code
     * that touches the fields directly; on an unmanaged object they just read and write the
     * fields.
     */
    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$coverImage() {
        return coverImage;
    }

    @Override
    public String realmGet$cv() {
        return cv;
    }

    @Override
    public long realmGet$galleryId() {
        return galleryId;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$coverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    @Override
    public void realmSet$cv(String cv) {
        this.cv = cv;
    }

    @Override
    public void realmSet$galleryId(long galleryId) {
        this.galleryId = galleryId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    /**
     * No checks are made, so null strings are stored as given.
     */
    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

}
