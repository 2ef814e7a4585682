/*
 * Declares the realmGet$/realmSet$ pairs that a proxy for a board member record implements, one
 * pair per stored field. Text fields are Strings that can be null, while the gallery id, id and
 * order are primitives that cannot hold null.
 */
package io.realm;

/**
 * Accessor contract for the BoardOfManagementDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface BoardOfManagementDtoRealmProxyInterface {
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$coverImage();
    public void realmSet$coverImage(String value);
    public String realmGet$cv();
    public void realmSet$cv(String value);
    public long realmGet$galleryId();
    public void realmSet$galleryId(long value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$position();
    public void realmSet$position(String value);
}
