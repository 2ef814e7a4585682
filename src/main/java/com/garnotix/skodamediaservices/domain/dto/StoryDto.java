/*
 * Holds one story article both as an item parsed from the API's JSON by Gson and as a row stored
 * by Realm, keyed by the server's internal_id. Where the JSON keys differ from the field names,
 * @SerializedName maps them. Categories arrive as a raw JsonElement that Realm does not store, so
 * NotificationService turns them into categoriesString before the DAO saves the list. The COLUMN_
 * constants name fields for queries. compareTo orders articles by publication date.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class StoryDto extends RealmObject implements IArticleDto {

    /**
     * Constants ending in _DB are Realm field names, while the JSON uses other keys; for example
     * the id is read from the JSON key internal_id.
     */
    public static final String COLUMN_ID_DB = "id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_EXCERPT = "excerpt";
    public static final String COLUMN_LINK = "link";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_DATE_OF_PUBLICATION_DB = "dateOfPublication";
    /**
     * This is the JSON key spelling of the publication date; COLUMN_DATE_OF_PUBLICATION_DB above
     * is the stored field name.
     */
    public static final String COLUMN_DATE_OF_PUBLICATION = "date_of_publication";
    public static final String COLUMN_CATEGORIES = "categories";
    public static final String COLUMN_CATEGORIES_STRING = "categoriesString";
    public static final String COLUMN_READ_LATER = "readLater";
    public static final String COLUMN_FEATURED = "featured";
    public static final String COLUMN_IMAGES = "images";
    /**
     * The same value as the articleType default below and as the "story" case that
     * NotificationService switches on.
     */
    public static final String ARTICLE_TYPE = "story";

    /**
     * Realm keeps this id unique among stored stories; Gson fills it from the JSON key
     * internal_id.
     */
    @PrimaryKey
    @SerializedName("internal_id")
    private long id;

    private String title;
    private String body;
    private String savedBody;
    private boolean readLater;
    private String excerpt;
    private String link;
    /**
     * A boxed Long, so it stays null when the JSON omits the key.
     */
    private Long timestamp;
    @SerializedName("date_of_publication")
    private Long dateOfPublication;
    private RealmList<ImageDto> images;
    @SerializedName("download_files")
    private RealmList<PdfLinkDto> downloadFiles;
    private RealmList<ImageUriDto> htmlSavedImages;

    @SerializedName("categories")
    @Ignore
    private JsonElement categoriesJson;

    /**
     * The persisted form of the categories, filled from categoriesJson before saving.
     */
    private String categoriesString;
    /**
     * Starts as "story" and has no setter in this class, so stored stories carry this type unless
     * the JSON sets it.
     */
    private String articleType = "story";

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String getExcerpt() {
        return excerpt;
    }

    @Override
    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Long getDateOfPublication() {
        return dateOfPublication;
    }

    @Override
    public void setDateOfPublication(Long dateOfPublication) {
        this.dateOfPublication = dateOfPublication;
    }

    @Override
    public RealmList<ImageDto> getImages() {
        return images;
    }

    @Override
    public void setImages(RealmList<ImageDto> images) {
        this.images = images;
    }

    @Override
    public String getSavedBody() {
        return savedBody;
    }

    @Override
    public void setSavedBody(String savedBody) {
        this.savedBody = savedBody;
    }

    @Override
    public boolean isReadLater() {
        return readLater;
    }

    @Override
    public void setReadLater(boolean readLater) {
        this.readLater = readLater;
    }

    @Override
    public RealmList<ImageUriDto> getHtmlSavedImages() {
        return htmlSavedImages;
    }

    @Override
    public void setHtmlSavedImages(RealmList<ImageUriDto> htmlSavedImages) {
        this.htmlSavedImages = htmlSavedImages;
    }

    @Override
    public JsonElement getCategoriesJson() {
        return categoriesJson;
    }

    @Override
    public void setCategoriesJson(JsonElement categoriesJson) {
        this.categoriesJson = categoriesJson;
    }

    @Override
    public String getCategoriesString() {
        return categoriesString;
    }

    @Override
    public void setCategoriesString(String categoriesString) {
        this.categoriesString = categoriesString;
    }

    @Override
    public String getArticleType() {
        return articleType;
    }

    /**
     * Stories keep no carousel position: the getter always reports 0 and the setter discards its
     * argument.
     */
    @Override
    public int getCarouselPosition() {
        return 0;
    }

    @Override
    public void setCarouselPosition(int position) {

    }

    @Override
    public RealmList<PdfLinkDto> getDownloadFiles() {
        return downloadFiles;
    }

    @Override
    public void setDownloadFiles(RealmList<PdfLinkDto> downloadFiles) {
        this.downloadFiles = downloadFiles;
    }

    /**
     * Returns 0 for equal dates, -1 when this date is earlier and 1 when it is later; for example,
     * 1000 against 2000 gives -1. The tie test uses equals rather than ==, because == on two boxed
     * Longs compares references. Both dates must be non-null: a null on either side throws
     * NullPointerException, either from the equals call or from unboxing in the < test.
     */
    @Override
    public int compareTo(@NonNull IArticleDto o) {
        return this.getDateOfPublication().equals(o.getDateOfPublication()) ? 0 : this.getDateOfPublication() < o.getDateOfPublication() ? -1 : 1;
    }
}
