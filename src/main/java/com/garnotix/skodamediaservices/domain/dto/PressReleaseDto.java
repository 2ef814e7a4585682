/*
 * Represents one press release that Gson fills and Realm stores, and exposes it through the
 * IArticleDto interface shared with other article kinds. Persisted fields go through
 * realmGet$/realmSet$ accessors so that managed instances read the database. categoriesJson is the
 * exception and stays a plain Java field. compareTo orders releases by publication date, and the
 * carousel methods are fixed stubs for this type.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import io.realm.PressReleaseDtoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class PressReleaseDto extends RealmObject implements IArticleDto, PressReleaseDtoRealmProxyInterface {

    public static final String ARTICLE_TYPE = "press_release";

    /**
     * Where the JSON key and the field name differ, the plain constant is the JSON key
     * ("date_of_publication") and the _DB constant is the field name ("dateOfPublication") used by
     * Realm queries. COLUMN_CATEGORIES_STRING names the persisted text form of the categories.
     */
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_ID_DB = "id";
    public static final String COLUMN_LINK = "link";
    public static final String COLUMN_EXCERPT = "excerpt";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_IMAGES = "images";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_FEATURED = "featured";
    public static final String COLUMN_DATE_OF_PUBLICATION = "date_of_publication";
    public static final String COLUMN_DATE_OF_PUBLICATION_DB = "dateOfPublication";
    public static final String COLUMN_CATEGORIES = "categories";
    public static final String COLUMN_CATEGORIES_STRING = "categoriesString";
    public static final String COLUMN_READ_LATER = "readLater";

    /**
     * Primary key, filled from JSON "internal_id" even though the field is named id, so Realm
     * queries must use COLUMN_ID_DB. An insert-or-update with an existing id replaces that row.
     */
    @SerializedName("internal_id")
    @PrimaryKey
    private long id;

    /**
     * Read from "download_files" and stored by Realm as links to PdfLinkDto rows.
     */
    @SerializedName("download_files")
    private RealmList<PdfLinkDto> downloadFiles;
    private String title;
    private String excerpt;
    private String body;
    private String link;
    private RealmList<ImageDto> images;
    private Long timestamp;

    /**
     * Boxed and null when absent. compareTo unboxes it, so it must be set on any release that gets
     * sorted.
     */
    @SerializedName("date_of_publication")
    private Long dateOfPublication;

    private String savedBody;
    private boolean readLater;
    private RealmList<ImageUriDto> htmlSavedImages;

    @SerializedName("categories")
    @Ignore
    private JsonElement categoriesJson;

    private String categoriesString;
    /**
     * Set by the field initializer, so an instance built through the no-argument constructor, as
     * Gson does when one exists, starts as "press_release". The value is persisted with the row.
     */
    private String articleType = ARTICLE_TYPE;

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String getBody() {
        return realmGet$body();
    }

    @Override
    public void setBody(String body) {
        realmSet$body(body);
    }

    @Override
    public String getExcerpt() {
        return realmGet$excerpt();
    }

    @Override
    public void setExcerpt(String excerpt) {
        realmSet$excerpt(excerpt);
    }

    @Override
    public String getLink() {
        return realmGet$link();
    }

    @Override
    public void setLink(String link) {
        realmSet$link(link);
    }

    @Override
    public Long getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public void setTimestamp(Long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public Long getDateOfPublication() {
        return realmGet$dateOfPublication();
    }

    @Override
    public void setDateOfPublication(Long dateOfPublication) {
        realmSet$dateOfPublication(dateOfPublication);
    }

    @Override
    public RealmList<ImageDto> getImages() {
        return realmGet$images();
    }

    @Override
    public void setImages(RealmList<ImageDto> images) {
        realmSet$images(images);
    }

    @Override
    public String getSavedBody() {
        return realmGet$savedBody();
    }

    @Override
    public void setSavedBody(String savedBody) {
        realmSet$savedBody(savedBody);
    }

    @Override
    public boolean isReadLater() {
        return realmGet$readLater();
    }

    @Override
    public void setReadLater(boolean readLater) {
        realmSet$readLater(readLater);
    }

    @Override
    public RealmList<ImageUriDto> getHtmlSavedImages() {
        return realmGet$htmlSavedImages();
    }

    @Override
    public void setHtmlSavedImages(RealmList<ImageUriDto> htmlSavedImages) {
        realmSet$htmlSavedImages(htmlSavedImages);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Reads the field directly because Realm provides no accessor for an ignored field.
     */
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
        return realmGet$categoriesString();
    }

    @Override
    public void setCategoriesString(String categoriesString) {
        realmSet$categoriesString(categoriesString);
    }

    /**
     * Returns the stored type. Only realmSet$articleType can change it; IArticleDto exposes no
     * setter here.
     */
    @Override
    public String getArticleType() {
        return realmGet$articleType();
    }

    //Used in model
    @Override
    public int getCarouselPosition() {
        // Press releases have no carousel slot, so this getter always returns 0 and
        // setCarouselPosition discards its argument.
        return 0;
    }

    @Override
    public void setCarouselPosition(int carouselPosition) {

    }

    @Override
    public RealmList<PdfLinkDto> getDownloadFiles() {
        return realmGet$downloadFiles();
    }

    @Override
    public void setDownloadFiles(RealmList<PdfLinkDto> downloadFiles) {
        realmSet$downloadFiles(downloadFiles);
    }

    /**
     * Sorts ascending by publication date and accepts any IArticleDto, so releases can be ordered
     * together with other article kinds. equals compares the Long values, because == on two boxed
     * Longs compares references. The < then unboxes both, so both dates must be non-null or a
     * NullPointerException is thrown. Example: 1000 vs 2000 gives -1, 2000 vs 1000 gives 1, and
     * equal dates give 0.
     */
    @Override
    public int compareTo(@NonNull IArticleDto article) {
        return getDateOfPublication().equals(article.getDateOfPublication()) ? 0 : (getDateOfPublication() < article.getDateOfPublication() ? -1 : 1);
    }

    /**
     * The realmGet$/realmSet$ methods below are the plain field forms used on unmanaged instances.
     */
    @Override
    public String realmGet$articleType() {
        return articleType;
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$categoriesString() {
        return categoriesString;
    }

    @Override
    public Long realmGet$dateOfPublication() {
        return dateOfPublication;
    }

    @Override
    public RealmList<PdfLinkDto> realmGet$downloadFiles() {
        return downloadFiles;
    }

    @Override
    public String realmGet$excerpt() {
        return excerpt;
    }

    @Override
    public RealmList<ImageUriDto> realmGet$htmlSavedImages() {
        return htmlSavedImages;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public RealmList<ImageDto> realmGet$images() {
        return images;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public boolean realmGet$readLater() {
        return readLater;
    }

    @Override
    public String realmGet$savedBody() {
        return savedBody;
    }

    @Override
    public Long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$articleType(String articleType) {
        this.articleType = articleType;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$categoriesString(String categoriesString) {
        this.categoriesString = categoriesString;
    }

    @Override
    public void realmSet$dateOfPublication(Long dateOfPublication) {
        this.dateOfPublication = dateOfPublication;
    }

    @Override
    public void realmSet$downloadFiles(RealmList<PdfLinkDto> downloadFiles) {
        this.downloadFiles = downloadFiles;
    }

    @Override
    public void realmSet$excerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    @Override
    public void realmSet$htmlSavedImages(RealmList<ImageUriDto> htmlSavedImages) {
        this.htmlSavedImages = htmlSavedImages;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$images(RealmList<ImageDto> images) {
        this.images = images;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$readLater(boolean readLater) {
        this.readLater = readLater;
    }

    @Override
    public void realmSet$savedBody(String savedBody) {
        this.savedBody = savedBody;
    }

    @Override
    public void realmSet$timestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
