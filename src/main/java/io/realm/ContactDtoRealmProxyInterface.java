/*
 * Lists the accessor pairs a contact record's proxy implements. The category id is a boxed Long,
 * so unlike the primitive contact id and order it can be null.
 */
package io.realm;

/**
 * Accessor contract for the ContactDto proxy; one realmGet$/realmSet$ pair per field.
 */
public interface ContactDtoRealmProxyInterface {
    /**
     * Boxed, so a contact can have no category at all.
     */
    public Long realmGet$categoryId();
    public void realmSet$categoryId(Long value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public long realmGet$idContact();
    public void realmSet$idContact(long value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
}
