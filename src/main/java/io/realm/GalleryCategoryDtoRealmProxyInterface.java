package io.realm;

/**
 * Accessor contract for the GalleryCategoryDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface GalleryCategoryDtoRealmProxyInterface {
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    /**
     * parent is an int here, while CategoryDto and ContactCategoryDto keep parent as a String.
     */
    public int realmGet$parent();
    public void realmSet$parent(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
}
