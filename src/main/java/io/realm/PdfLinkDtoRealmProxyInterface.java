package io.realm;

/**
 * Accessor contract for the PdfLinkDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface PdfLinkDtoRealmProxyInterface {
    /**
     * All three fields are Strings and can be null.
     */
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
