package io.realm;

/**
 * Accessor contract for the ContactCategoryDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface ContactCategoryDtoRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * order is a primitive int, so it always holds a number and never null.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$parent();
    public void realmSet$parent(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
