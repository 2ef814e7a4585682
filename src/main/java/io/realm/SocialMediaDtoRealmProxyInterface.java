/*
 * Declares paired get and set accessors for five string fields of a social media entry, each field
 * named after the dollar sign.
 */
package io.realm;

public interface SocialMediaDtoRealmProxyInterface {
    public String realmGet$cover_image();
    public void realmSet$cover_image(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$id_social();
    public void realmSet$id_social(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
