/*
 * Holds one image as five strings: a caption, three size variants and a type. Realm stores it as
 * an element inside galleries and articles, and it also crosses Android component boundaries as a
 * Parcelable. It has no primary key, so identical images can be stored more than once.
 * writeToParcel reads through the realm accessors, so a managed instance writes its stored values.
 * The Parcel constructor assigns fields directly, which yields an unmanaged copy.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.ImageDtoRealmProxyInterface;
import io.realm.RealmObject;

public class ImageDto extends RealmObject implements Parcelable, ImageDtoRealmProxyInterface {

    /**
     * None of these fields has a SerializedName, so Gson matches JSON keys with these exact names.
     */
    private String caption;
    private String thumbnail;
    private String medium;
    private String original;
    private String type;

    public ImageDto() {
    }

    /**
     * Assigns the fields directly, not through the setters, which is fine because a freshly
     * constructed instance is never managed by Realm.
     */
    public ImageDto(String caption, String thumbnail, String medium, String original, String savedThumbnail, String type) {
        this.caption = caption;
        this.thumbnail = thumbnail;
        this.original = original;
        this.medium = medium;
        this.type = type;
    }

    public String getCaption() {
        return realmGet$caption();
    }

    public void setCaption(String caption) {
        realmSet$caption(caption);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public String getMedium() {
        return realmGet$medium();
    }

    public void setMedium(String medium) {
        realmSet$medium(medium);
    }

    public String getOriginal() {
        return realmGet$original();
    }

    public void setOriginal(String original) {
        realmSet$original(original);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel order (caption, type, thumbnail, medium, original) differs from the field
     * declaration order. The Parcel constructor must follow this order and not the declarations,
     * or the strings land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$caption());
        dest.writeString(this.realmGet$type());
        dest.writeString(this.realmGet$thumbnail());
        dest.writeString(this.realmGet$medium());
        dest.writeString(this.realmGet$original());
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them.
     */
    protected ImageDto(Parcel in) {
        this.caption = in.readString();
        this.type = in.readString();
        this.thumbnail = in.readString();
        this.medium = in.readString();
        this.original = in.readString();
    }

    /**
     * GalleryParcelableDto passes this creator when rebuilding its image and video lists from a
     * Parcel.
     */
    public static final Creator<ImageDto> CREATOR = new Creator<ImageDto>() {
        @Override
        public ImageDto createFromParcel(Parcel source) {
            return new ImageDto(source);
        }

        @Override
        public ImageDto[] newArray(int size) {
            return new ImageDto[size];
        }
    };

    @Override
    public String realmGet$caption() {
        return caption;
    }

    @Override
    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String realmGet$medium() {
        return medium;
    }

    @Override
    public void realmSet$medium(String medium) {
        this.medium = medium;
    }

    @Override
    public String realmGet$original() {
        return original;
    }

    @Override
    public void realmSet$original(String original) {
        this.original = original;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
