package io.realm;

/**
 * Accessor contract for the ImageUrlDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface ImageUrlDtoRealmProxyInterface {
    /**
     * id is a primitive int; original and saving are Strings and can be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$original();
    public void realmSet$original(String value);
    public String realmGet$saving();
    public void realmSet$saving(String value);
}
