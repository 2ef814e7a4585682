/*
 * Holds one social media channel entry, made of an id, title, icon, cover image and URL, all as
 * strings, which Gson reads and Realm stores. The public getters and setters go through the
 * realmGet$/realmSet$ accessors, so managed instances read and write the database instead of the
 * Java fields.
 */
package com.garnotix.skodamediaservices.domain.dto;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.SocialMediaDtoRealmProxyInterface;

public class SocialMediaDto extends RealmObject implements SocialMediaDtoRealmProxyInterface {


    @SerializedName("id_social")
    private String id_social;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("cover_image")
    private String cover_image;
    @SerializedName("url")
    private String url;

    public String getId_social() {
        return realmGet$id_social();
    }

    public void setId_social(String id_social) {
        realmSet$id_social(id_social);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getCover_image() {
        return realmGet$cover_image();
    }

    public void setCover_image(String cover_image) {
        realmSet$cover_image(cover_image);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    @Override
    public String realmGet$cover_image() {
        return cover_image;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$id_social() {
        return id_social;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$cover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id_social(String id_social) {
        this.id_social = id_social;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

}
