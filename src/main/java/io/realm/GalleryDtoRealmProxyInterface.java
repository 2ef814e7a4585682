package io.realm;

import com.garnotix.skodamediaservices.domain.dto.ImageDto;

/**
 * Accessor contract for the GalleryDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface GalleryDtoRealmProxyInterface {
    /**
     * Both ids are int here, while ModelDto and BoardOfManagementDto hold galleryId as a long.
     */
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    public int realmGet$galleryId();
    public void realmSet$galleryId(int value);
    public RealmList<ImageDto> realmGet$images();
    public void realmSet$images(RealmList<ImageDto> value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
