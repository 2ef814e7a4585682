/*
 * Declares get and set accessor pairs for a story record's fields: text and numeric values, a
 * read-later flag, and three RealmList collections of PDF links, images and image URIs.
 */
package io.realm;

import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ImageUriDto;
import com.garnotix.skodamediaservices.domain.dto.PdfLinkDto;

public interface StoryDtoRealmProxyInterface {
    /**
     * The id is a primitive long, so it can never be null, unlike the boxed Long date fields
     * below.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$excerpt();
    public void realmSet$excerpt(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    /**
     * Publication date and timestamp use boxed Long, so either can be null.
     */
    public Long realmGet$dateOfPublication();
    public void realmSet$dateOfPublication(Long value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public String realmGet$savedBody();
    public void realmSet$savedBody(String value);
    public String realmGet$articleType();
    public void realmSet$articleType(String value);
    public boolean realmGet$readLater();
    public void realmSet$readLater(boolean value);
    public RealmList<PdfLinkDto> realmGet$downloadFiles();
    public void realmSet$downloadFiles(RealmList<PdfLinkDto> value);
    public RealmList<ImageDto> realmGet$images();
    public void realmSet$images(RealmList<ImageDto> value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public RealmList<ImageUriDto> realmGet$htmlSavedImages();
    public void realmSet$htmlSavedImages(RealmList<ImageUriDto> value);
    /**
     * Categories are held as a single string, unlike the files and images, which are lists.
     */
    public String realmGet$categoriesString();
    public void realmSet$categoriesString(String value);
}
