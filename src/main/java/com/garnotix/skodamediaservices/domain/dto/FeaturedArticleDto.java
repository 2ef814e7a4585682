/*
 * Holds one featured article as a Realm-stored record that Gson can also fill straight from JSON.
 * The article has text fields, nullable time values, lists of images, PDF links and locally saved
 * images, and a carousel position that sets its sort order. Each public getter and setter passes
 * through a matching realmGet$/realmSet$ method, and those read or write the plain fields. Routing
 * access this way lets the proxy Realm generates for managed objects supply stored values instead.
 * The raw categories JSON is kept out of storage; only categoriesString is persisted, and
 * something outside this class has to fill it in.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import io.realm.FeaturedArticleDtoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Implementing IArticleDto lets featured articles be handled and sorted through the same contract
 * as other article types, and FeaturedArticleDtoRealmProxyInterface declares the
 * realmGet$/realmSet$ pairs defined further down.
 */
public class FeaturedArticleDto extends RealmObject implements IArticleDto, FeaturedArticleDtoRealmProxyInterface {

    /**
     * Starting value of articleType, so getArticleType returns it on every newly constructed
     * instance unless realmSet$articleType replaces it.
     */
    public static final String ARTICLE_TYPE = "type_featured";

    /**
     * Some of these strings match JSON keys named in the SerializedName annotations
     * (date_of_publication, categories), and others match Java field names (dateOfPublication,
     * readLater, categoriesString, id), which is what Realm queries use. Several, such as title,
     * images and body, match both.
     */
    public static final String COLUMN_IMAGES = "images";
    public static final String COLUMN_EXCERPT = "excerpt";
    public static final String COLUMN_ID_ARTICLE = "id_article";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_DATE_OF_PUBLICATION = "date_of_publication";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_LINK = "link";
    public static final String COLUMN_FEATURED = "featured";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_CATEGORIES = "categories";
    public static final String COLUMN_DATE_OF_PUBLICATION_DB = "dateOfPublication";
    public static final String COLUMN_READ_LATER = "readLater";
    public static final String COLUMN_CATEGORIES_STRING = "categoriesString";
    public static final String COLUMN_ID_DB = "id";

    /**
     * Gson fills this from the JSON key internal_id, and as the primary key it lets Realm keep at
     * most one stored article per id value.
     */
    @SerializedName("internal_id")
    @PrimaryKey
    private long id;

    /**
     * compareTo sorts by this value, so articles sort by ascending carousel position.
     */
    @SerializedName("carousel_position")
    private int carouselPosition;

    @SerializedName("download_files")
    private RealmList<PdfLinkDto> downloadFiles;
    /**
     * Fields without SerializedName are matched by Gson under their Java names, so a JSON key of
     * "title" fills title.
     */
    private String title;
    private String body;
    private String excerpt;
    private String link;
    /**
     * Boxed Long so a missing value stays null rather than 0; callers that unbox it to long must
     * check for null first.
     */
    private Long timestamp;
    @SerializedName("date_of_publication")
    private Long dateOfPublication;

    /**
     * These three fields also carry no SerializedName. Gson therefore fills them only when the
     * JSON has keys with the same Java names.
     */
    private String savedBody;
    private boolean readLater;

    private RealmList<ImageUriDto> htmlSavedImages;

    private RealmList<ImageDto> images;

    /**
     * Gson fills this from the categories key, but Ignore keeps it out of Realm storage, so the
     * value exists only on the instance Gson produced.
     */
    @SerializedName("categories")
    @Ignore
    private JsonElement categoriesJson;
    private String categoriesString;
    /**
     * articleType has no public setter in this class, so outside code normally reads it without
     * changing it.
     */
    private String articleType = ARTICLE_TYPE;

    /**
     * Going through realmGet$ rather than the field matters: on a managed object the generated
     * proxy overrides realmGet$ to read the database, and the plain field would be stale.
     */
    @Override
    public int getCarouselPosition() {
        return realmGet$carouselPosition();
    }

    @Override
    public void setCarouselPosition(int carouselPosition) {
        realmSet$carouselPosition(carouselPosition);
    }

    @Override
    public RealmList<PdfLinkDto> getDownloadFiles() {
        return realmGet$downloadFiles();
    }

    @Override
    public void setDownloadFiles(RealmList<PdfLinkDto> downloadFiles) {
        realmSet$downloadFiles(downloadFiles);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void setId(long idArticle) {
        realmSet$id(idArticle);
    }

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


    /**
     * Reads the field directly because an ignored field has no realm accessor; an article loaded
     * back from Realm does not get this value restored.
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

    @Override
    public String getArticleType() {
        return realmGet$articleType();
    }

    /**
     * Comparing instead of subtracting keeps the sign right even for extreme values: MIN_VALUE
     * against 1 gives -1, where subtraction would overflow to a positive number. Positions 2 and 5
     * give -1, 5 and 2 give 1, and equal positions give 0.
     */
    @Override
    public int compareTo(@NonNull IArticleDto o) {
        return getCarouselPosition() < o.getCarouselPosition() ? -1 : getCarouselPosition() > o.getCarouselPosition() ? 1 : 0;
    }

    /**
     * The realmGet$/realmSet$ pairs from here down only read or write the backing fields; they are
     * the points that the generated proxy overrides for managed objects.
     */
    @Override
    public String realmGet$articleType() {
        return articleType;
    }

    @Override
    public void realmSet$articleType(String articleType) {
        this.articleType = articleType;
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public int realmGet$carouselPosition() {
        return carouselPosition;
    }

    @Override
    public void realmSet$carouselPosition(int carouselPosition) {
        this.carouselPosition = carouselPosition;
    }

    @Override
    public String realmGet$categoriesString() {
        return categoriesString;
    }

    @Override
    public void realmSet$categoriesString(String categoriesString) {
        this.categoriesString = categoriesString;
    }

    @Override
    public Long realmGet$dateOfPublication() {
        return dateOfPublication;
    }

    @Override
    public void realmSet$dateOfPublication(Long dateOfPublication) {
        this.dateOfPublication = dateOfPublication;
    }

    /**
     * The proxy interface declares these list accessors with a raw RealmList, which is why they
     * lack the element type that the public getters carry.
     */
    @Override
    public RealmList realmGet$downloadFiles() {
        return downloadFiles;
    }

    @Override
    public void realmSet$downloadFiles(RealmList downloadFiles) {
        this.downloadFiles = downloadFiles;
    }

    @Override
    public String realmGet$excerpt() {
        return excerpt;
    }

    @Override
    public void realmSet$excerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    @Override
    public RealmList realmGet$htmlSavedImages() {
        return htmlSavedImages;
    }

    @Override
    public void realmSet$htmlSavedImages(RealmList htmlSavedImages) {
        this.htmlSavedImages = htmlSavedImages;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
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
    public String realmGet$link() {
        return link;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public boolean realmGet$readLater() {
        return readLater;
    }

    @Override
    public void realmSet$readLater(boolean readLater) {
        this.readLater = readLater;
    }

    @Override
    public String realmGet$savedBody() {
        return savedBody;
    }

    @Override
    public void realmSet$savedBody(String savedBody) {
        this.savedBody = savedBody;
    }

    @Override
    public Long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(Long timestamp) {
        this.timestamp = timestamp;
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
