/*
 * Sets out the contract for article DTOs: Realm-backed accessors for content, media lists, timing,
 * saved copies and categories. Extending RealmModel marks implementing classes as Realm models.
 * Extending Comparable lets articles of different implementing types be sorted in one list;
 * FeaturedArticleDto, for example, orders them by carousel position.
 */
package com.garnotix.skodamediaservices.domain.dto;

import com.google.gson.JsonElement;

import io.realm.RealmList;
import io.realm.RealmModel;

public interface IArticleDto extends RealmModel, Comparable<IArticleDto> {

    int getCarouselPosition();

    void setCarouselPosition(int position);

    RealmList<PdfLinkDto> getDownloadFiles();

    void setDownloadFiles(RealmList<PdfLinkDto> downloadFiles);

    long getId();

    void setId(long id);

    String getTitle();

    void setTitle(String title);

    String getBody();

    void setBody(String body);

    String getExcerpt();

    void setExcerpt(String excerpt);

    String getLink();

    void setLink(String link);

    /**
     * Both time values are boxed Long, so an implementation may return null.
     */
    Long getTimestamp();

    void setTimestamp(Long timestamp);

    Long getDateOfPublication();

    void setDateOfPublication(Long dateOfPublication);

    RealmList<ImageDto> getImages();

    void setImages(RealmList<ImageDto> images);

    String getSavedBody();

    void setSavedBody(String savedBody);

    boolean isReadLater();

    void setReadLater(boolean readLater);

    RealmList<ImageUriDto> getHtmlSavedImages();

    void setHtmlSavedImages(RealmList<ImageUriDto> htmlSavedImages);

    /**
     * FeaturedArticleDto keeps this value out of Realm storage, so only getCategoriesString
     * survives a save and reload there.
     */
    JsonElement getCategoriesJson();

    void setCategoriesJson(JsonElement categoriesJson);

    String getCategoriesString();

    void setCategoriesString(String categoriesString);

    /**
     * Has no setter in this interface, so callers can read an article's type but not change it
     * through this contract.
     */
    String getArticleType();
}
