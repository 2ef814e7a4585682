/*
 * Stores one downloadable file link as a Realm object made of a type, a link and a caption. The
 * getters and setters go through the realmGet$/realmSet$ accessors so that managed instances read
 * database values.
 */
package com.garnotix.skodamediaservices.domain.dto;

import io.realm.PdfLinkDtoRealmProxyInterface;
import io.realm.RealmObject;

public class PdfLinkDto extends RealmObject implements PdfLinkDtoRealmProxyInterface {

    public static final String COLUMN_ID_DB = "id";

    private String type;
    private String link;
    private String caption;

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public String getCaption() {
        return realmGet$caption();
    }

    public void setCaption(String caption) {
        realmSet$caption(caption);
    }

    @Override
    public String realmGet$caption() {
        return caption;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

}
