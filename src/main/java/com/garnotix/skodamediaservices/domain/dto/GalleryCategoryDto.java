/*
 * Describes one gallery category, and the same object serves three roles. Gson fills it from JSON,
 * Realm stores it keyed by category id, and it travels between Android components as a Parcelable.
 * A category points to its parent by an int id. Categories sort by their order value. Parcel
 * writing goes through the realm accessors, so a managed object writes its stored values, while
 * the Parcel constructor sets the fields directly on a new unmanaged instance.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.GalleryCategoryDtoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GalleryCategoryDto extends RealmObject implements Parcelable, Comparable<GalleryCategoryDto>,
        GalleryCategoryDtoRealmProxyInterface {
    /**
     * These equal the Java field names, which Realm queries use for filtering, for example by
     * parent id.
     */
    public static String COLUMN_ID = "categoryId";
    public static String COLUMN_PARENT = "parent";

    @PrimaryKey
    @SerializedName("id_category")
    private int categoryId;

    /**
     * The parent category as a plain int id rather than a Realm link, so finding it means querying
     * on categoryId.
     */
    @SerializedName("parent")
    private int parent;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    /**
     * Has no JSON name override, so Gson fills it only from a key named order; compareTo sorts by
     * it.
     */
    private int order;

    public GalleryCategoryDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (id, parent, title, image, order) has to match the read order in the
     * Parcel constructor exactly, because a Parcel holds values by position with no names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.realmGet$categoryId());
        dest.writeInt(this.realmGet$parent());
        dest.writeString(this.realmGet$title());
        dest.writeString(this.realmGet$image());
        dest.writeInt(this.realmGet$order());
    }

    /**
     * Reads values back in the same sequence writeToParcel wrote them; swapping two reads of the
     * same type would silently mix up values.
     */
    protected GalleryCategoryDto(Parcel in) {
        this.categoryId = in.readInt();
        this.parent = in.readInt();
        this.title = in.readString();
        this.image = in.readString();
        this.order = in.readInt();
    }

    public static final Creator<GalleryCategoryDto> CREATOR = new Creator<GalleryCategoryDto>() {
        @Override
        public GalleryCategoryDto createFromParcel(Parcel source) {
            return new GalleryCategoryDto(source);
        }

        @Override
        public GalleryCategoryDto[] newArray(int size) {
            return new GalleryCategoryDto[size];
        }
    };

    public int getCategoryId() {
        return realmGet$categoryId();
    }

    public void setCategoryId(int categoryId) {
        realmSet$categoryId(categoryId);
    }

    public int getParent() {
        return realmGet$parent();
    }

    public void setParent(int parent) {
        realmSet$parent(parent);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    /**
     * Ascending by order, so a category with order 1 sorts before one with order 3, and equal
     * orders compare as 0.
     */
    @Override
    public int compareTo(@NonNull GalleryCategoryDto o) {
        return getOrder() < o.getOrder() ? -1 : getOrder() > o.getOrder() ? 1 : 0;
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int realmGet$parent() {
        return parent;
    }

    @Override
    public void realmSet$parent(int parent) {
        this.parent = parent;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }
}
