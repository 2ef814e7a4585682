/*
 * Accessor contract for a press release proxy. It has the same accessors as the featured article
 * contract except carouselPosition, so the two differ only in the carousel position. Dates and
 * timestamp are boxed Longs that may be null, and id is a primitive long.
 */
package io.realm;

import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ImageUriDto;
import com.garnotix.skodamediaservices.domain.dto.PdfLinkDto;

/**
 * Accessor contract for the PressReleaseDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface PressReleaseDtoRealmProxyInterface {
    public String realmGet$articleType();
    public void realmSet$articleType(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    /**
     * Categories are kept as a single String, not a list.
     */
    public String realmGet$categoriesString();
    public void realmSet$categoriesString(String value);
    public Long realmGet$dateOfPublication();
    public void realmSet$dateOfPublication(Long value);
    /**
     * One of three RealmList links, next to the saved-page image URIs and the images.
     */
    public RealmList<PdfLinkDto> realmGet$downloadFiles();
    public void realmSet$downloadFiles(RealmList<PdfLinkDto> value);
    public String realmGet$excerpt();
    public void realmSet$excerpt(String value);
    public RealmList<ImageUriDto> realmGet$htmlSavedImages();
    public void realmSet$htmlSavedImages(RealmList<ImageUriDto> value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public RealmList<ImageDto> realmGet$images();
    public void realmSet$images(RealmList<ImageDto> value);
    public String realmGet$link();
    public void realmSet$link(String value);
    /**
     * Primitive boolean, so the flag is always true or false and never null.
     */
    public boolean realmGet$readLater();
    public void realmSet$readLater(boolean value);
    public String realmGet$savedBody();
    public void realmSet$savedBody(String value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
