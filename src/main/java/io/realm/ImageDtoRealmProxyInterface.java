package io.realm;

/**
 * Accessor contract for the ImageDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface ImageDtoRealmProxyInterface {
    /**
     * Every field is a String reference, so each can be null.
     */
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$medium();
    public void realmSet$medium(String value);
    public String realmGet$original();
    public void realmSet$original(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
