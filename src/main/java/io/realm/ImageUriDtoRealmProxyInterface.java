package io.realm;

/**
 * Accessor contract for the ImageUriDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface ImageUriDtoRealmProxyInterface {
    /**
     * id is a primitive int and always has a value; localAddress can be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$localAddress();
    public void realmSet$localAddress(String value);
}
