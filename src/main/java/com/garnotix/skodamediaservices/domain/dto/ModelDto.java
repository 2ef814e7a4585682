/*
 * Holds one model entry that Gson fills from JSON and Realm stores as a row, keyed by internalId.
 * Each public getter and setter goes through a realmGet$/realmSet$ accessor from the proxy
 * interface instead of touching the field. On an unmanaged instance these accessors just read and
 * write the Java fields, while Realm's proxy subclass overrides them on a managed instance so
 * values come from and go to the database. compareTo orders entries by carousel position.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.ModelDtoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModelDto extends RealmObject implements Comparable<ModelDto>, ModelDtoRealmProxyInterface {

    /**
     * Where the JSON key and the field name differ, the plain constant carries the JSON key
     * ("internal_id") and the _DB constant carries the field name ("internalId"). Realm queries
     * match field names, so they need the _DB form.
     */
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_LINK = "link";
    public static final String COLUMN_EXCERPT = "excerpt";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_INTERNAL_ID = "internal_id";
    public static final String COLUMN_INTERNAL_ID_DB = "internalId";
    public static final String COLUMN_ARTICLE_ID = "id_article";
    public static final String COLUMN_ARTICLE_ID_DB = "idArticle";
    public static final String COLUMN_IMAGES = "images";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_DATE_OF_PUBLICATION = "date_of_publication";
    public static final String COLUMN_DATE_OF_PUBLICATION_DB = "dateOfPublication";
    public static final String COLUMN_READ_LATER = "readLater";


    /**
     * Primary key, read from JSON "internal_id". Realm refuses a second row with the same value,
     * and an insert-or-update call replaces the existing row instead.
     */
    @SerializedName("internal_id")
    @PrimaryKey
    private long internalId;

    /**
     * This is not a key, so nothing in Realm stops several rows from sharing the same article id.
     */
    @SerializedName("id_article")
    private long idArticle;

    private String title;
    private String excerpt;
    private String body;
    private String link;

    @SerializedName("link_skoda")
    private String linkSkoda;

    /**
     * Stored by Realm as links to ImageDto rows. On an unmanaged instance it stays null until
     * setImages is called.
     */
    private RealmList<ImageDto> images;
    /**
     * Boxed Long, so a value missing from the JSON stays null instead of becoming 0. The same
     * holds for dateOfPublication and parent.
     */
    private Long timestamp;

    @SerializedName("date_of_publication")
    private Long dateOfPublication;

    @SerializedName("technical_data")
    private String technicalData;
    private String savedBody;
    private boolean readLater;
    private RealmList<ImageUriDto> htmlSavedImages;
    private Long parent;
    /**
     * Read from "carousel_position". When the key is absent it defaults to 0, so compareTo groups
     * such entries together at position 0.
     */
    @SerializedName("carousel_position")
    private int carouselPosition;
    @SerializedName("gallery_id")
    private long galleryId;

    /**
     * A fixed tag that is the same for every instance; being static, it is not stored in Realm.
     */
    public static final String ARTICLE_TYPE = "type_model";


    /**
     * Like every getter here, it reads through the accessor. On a managed instance the proxy
     * serves the database value; a direct field read would see only the proxy's unset Java field.
     */
    public long getInternalId() {
        return realmGet$internalId();
    }

    public void setInternalId(long internalId) {
        realmSet$internalId(internalId);
    }

    public long getIdArticle() {
        return realmGet$idArticle();
    }

    public void setIdArticle(long idArticle) {
        realmSet$idArticle(idArticle);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getExcerpt() {
        return realmGet$excerpt();
    }

    public void setExcerpt(String excerpt) {
        realmSet$excerpt(excerpt);
    }

    public String getBody() {
        return realmGet$body();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getLinkSkoda() {
        return realmGet$linkSkoda();
    }

    public void setLinkSkoda(String linkSkoda) {
        realmSet$linkSkoda(linkSkoda);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public RealmList<ImageDto> getImages() {
        return realmGet$images();
    }

    public void setImages(RealmList<ImageDto> images) {
        realmSet$images(images);
    }

    public Long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(Long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public Long getDateOfPublication() {
        return realmGet$dateOfPublication();
    }

    public void setDateOfPublication(Long dateOfPublication) {
        realmSet$dateOfPublication(dateOfPublication);
    }

    public String getTechnicalData() {
        return realmGet$technicalData();
    }

    public void setTechnicalData(String technicalData) {
        realmSet$technicalData(technicalData);
    }

    public String getSavedBody() {
        return realmGet$savedBody();
    }

    public void setSavedBody(String savedBody) {
        realmSet$savedBody(savedBody);
    }

    public boolean isReadLater() {
        return realmGet$readLater();
    }

    public void setReadLater(boolean readLater) {
        realmSet$readLater(readLater);
    }

    public RealmList<ImageUriDto> getHtmlSavedImages() {
        return realmGet$htmlSavedImages();
    }

    public void setHtmlSavedImages(RealmList<ImageUriDto> htmlSavedImages) {
        realmSet$htmlSavedImages(htmlSavedImages);
    }

    public Long getParent() {
        return realmGet$parent();
    }

    public void setParent(Long parent) {
        realmSet$parent(parent);
    }

    /**
     * Returns the constant rather than a stored value, unlike PressReleaseDto, which persists its
     * type.
     */
    public String getArticleType() {
        return ARTICLE_TYPE;
    }

    public int getCarouselPosition() {
        return realmGet$carouselPosition();
    }

    public void setCarouselPosition(int carouselPosition) {
        realmSet$carouselPosition(carouselPosition);
    }

    public long getGalleryId() {
        return realmGet$galleryId();
    }

    public void setGalleryId(long galleryId) {
        realmSet$galleryId(galleryId);
    }

    /**
     * Sorts ascending by carousel position. Comparing instead of subtracting keeps pairs such as
     * Integer.MIN_VALUE and 1 from overflowing. Example: positions 2 and 5 give -1, 5 and 2 give
     * 1, and equal positions give 0, so a stable sort keeps ties in their existing order.
     */
    @Override
    public int compareTo(@NonNull ModelDto modelDto) {
        int thisPosition = getCarouselPosition();
        int nextPosition = modelDto.getCarouselPosition();
        return thisPosition == nextPosition ? 0 : (thisPosition < nextPosition ? -1 : 1);
    }

    /**
     * The realmGet$/realmSet$ methods below are the plain field forms that run when the object is
     * unmanaged.
     */
    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public int realmGet$carouselPosition() {
        return carouselPosition;
    }

    @Override
    public Long realmGet$dateOfPublication() {
        return dateOfPublication;
    }

    @Override
    public String realmGet$excerpt() {
        return excerpt;
    }

    @Override
    public long realmGet$galleryId() {
        return galleryId;
    }

    @Override
    public RealmList<ImageUriDto> realmGet$htmlSavedImages() {
        return htmlSavedImages;
    }

    @Override
    public long realmGet$idArticle() {
        return idArticle;
    }

    @Override
    public RealmList<ImageDto> realmGet$images() {
        return images;
    }

    @Override
    public long realmGet$internalId() {
        return internalId;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$linkSkoda() {
        return linkSkoda;
    }

    @Override
    public Long realmGet$parent() {
        return parent;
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
    public String realmGet$technicalData() {
        return technicalData;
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
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$carouselPosition(int carouselPosition) {
        this.carouselPosition = carouselPosition;
    }

    @Override
    public void realmSet$dateOfPublication(Long dateOfPublication) {
        this.dateOfPublication = dateOfPublication;
    }

    @Override
    public void realmSet$excerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    @Override
    public void realmSet$galleryId(long galleryId) {
        this.galleryId = galleryId;
    }

    @Override
    public void realmSet$htmlSavedImages(RealmList<ImageUriDto> htmlSavedImages) {
        this.htmlSavedImages = htmlSavedImages;
    }

    @Override
    public void realmSet$idArticle(long idArticle) {
        this.idArticle = idArticle;
    }

    @Override
    public void realmSet$images(RealmList<ImageDto> images) {
        this.images = images;
    }

    @Override
    public void realmSet$internalId(long internalId) {
        this.internalId = internalId;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$linkSkoda(String linkSkoda) {
        this.linkSkoda = linkSkoda;
    }

    @Override
    public void realmSet$parent(Long parent) {
        this.parent = parent;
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
    public void realmSet$technicalData(String technicalData) {
        this.technicalData = technicalData;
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
