package io.realm;

/**
 * Accessor contract for the CategoryDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface CategoryDtoRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * parent is a String here, unlike the int parent of GalleryCategoryDto.
     */
    public String realmGet$parent();
    public void realmSet$parent(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
