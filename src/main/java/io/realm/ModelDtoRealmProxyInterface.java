/*
 * Accessor contract for a model record's proxy: text content, two RealmList links to image URIs
 * and images, and several ids. The article id, internal id and gallery id are primitive longs,
 * while parent, publication date and timestamp are boxed Longs that can hold null.
 */
package io.realm;

import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ImageUriDto;

/**
 * Accessor contract for the ModelDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface ModelDtoRealmProxyInterface {
    public String realmGet$body();
    public void realmSet$body(String value);
    public int realmGet$carouselPosition();
    public void realmSet$carouselPosition(int value);
    public Long realmGet$dateOfPublication();
    public void realmSet$dateOfPublication(Long value);
    public String realmGet$excerpt();
    public void realmSet$excerpt(String value);
    public long realmGet$galleryId();
    public void realmSet$galleryId(long value);
    /**
     * Held as a RealmList of stored DTOs, like images below.
     */
    public RealmList<ImageUriDto> realmGet$htmlSavedImages();
    public void realmSet$htmlSavedImages(RealmList<ImageUriDto> value);
    public long realmGet$idArticle();
    public void realmSet$idArticle(long value);
    public RealmList<ImageDto> realmGet$images();
    public void realmSet$images(RealmList<ImageDto> value);
    public long realmGet$internalId();
    public void realmSet$internalId(long value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$linkSkoda();
    public void realmSet$linkSkoda(String value);
    /**
     * Boxed, so a model can have no parent value.
     */
    public Long realmGet$parent();
    public void realmSet$parent(Long value);
    public boolean realmGet$readLater();
    public void realmSet$readLater(boolean value);
    public String realmGet$savedBody();
    public void realmSet$savedBody(String value);
    public String realmGet$technicalData();
    public void realmSet$technicalData(String value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
