/*
 * Persistable contact record, keyed by idContact and sortable by order, which Gson fills from JSON
 * and Realm stores. Each public accessor goes through its realmGet$/realmSet$ pair so a
 * Realm-managed proxy can serve stored values, while on an unmanaged object the pair just touches
 * the field. The category link is a plain id number, categoryId, not a Realm relation.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.ContactDtoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContactDto extends RealmObject implements Comparable<ContactDto>, ContactDtoRealmProxyInterface {

    /**
     * JSON key id_contact; Realm keeps one row per value.
     */
    @PrimaryKey
    @SerializedName("id_contact")
    private long idContact;

    private String name;

    private String position;

    private String image;

    private String phone;

    private String email;

    /**
     * A boxed Long, so a contact without a category can hold null instead of 0; Realm stores it as
     * a nullable column.
     */
    @SerializedName("category_id")
    private Long categoryId;

    /**
     * Sort key for compareTo; when the JSON lacks it, it stays 0.
     */
    private int order;

    public long getIdContact() {
        return realmGet$idContact();
    }

    public void setIdContact(long idContact) {
        realmSet$idContact(idContact);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * Can return null, and unboxing that into a long throws NullPointerException.
     */
    public Long getCategoryId() {
        return realmGet$categoryId();
    }

    public void setCategoryId(Long categoryId) {
        realmSet$categoryId(categoryId);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    @Override
    public int compareTo(@NonNull ContactDto contactDto) {
        // Sorts ascending by order without subtraction, so no overflow: for orders 2 and 5 it
        // returns -1, and ties give 0.
        return this.getOrder() == contactDto.getOrder() ? 0 : this.getOrder() < contactDto.getOrder() ? -1 : 1;
    }

    @Override
    public Long realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public long realmGet$idContact() {
        return idContact;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    /**
     * Accepts null, matching the nullable column.
     */
    @Override
    public void realmSet$categoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$idContact(long idContact) {
        this.idContact = idContact;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

}
