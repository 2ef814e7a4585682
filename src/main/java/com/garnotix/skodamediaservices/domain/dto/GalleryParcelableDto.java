/*
 * A plain Java gallery object that Gson can fill from JSON and that can be sent between Android
 * components as a Parcelable. It is not a Realm model. It extends the fields of GalleryDto with a
 * video list and a cover image, all held as ImageDto values. writeToParcel and the Parcel
 * constructor must agree on the field order: id, title, category, images, videos, cover.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryParcelableDto implements Parcelable {

    /**
     * Equals the Java field name galleryId.
     */
    public static final String COLUMN_ID = "galleryId";

    @SerializedName("id_gallery")
    private int galleryId;

    @SerializedName("title")
    private String title;

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("images")
    private List<ImageDto> images;

    /**
     * Videos use the same ImageDto type as images, so the same creator rebuilds both lists from a
     * Parcel.
     */
    @SerializedName("videos")
    private List<ImageDto> videos;

    @SerializedName("cover_image")
    private ImageDto coverImage;

    public int getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<ImageDto> getImages() {
        return images;
    }

    public void setImages(List<ImageDto> images) {
        this.images = images;
    }

    public List<ImageDto> getVideos() {
        return videos;
    }

    public void setVideos(List<ImageDto> videos) {
        this.videos = videos;
    }

    public ImageDto getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(ImageDto coverImage) {
        this.coverImage = coverImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
     * null, so a null images or videos list survives the round trip as null rather than as an
     * empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.galleryId);
        dest.writeString(this.title);
        dest.writeInt(this.categoryId);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.videos);
        dest.writeParcelable(this.coverImage, flags);
    }

    public GalleryParcelableDto() {
    }

    /**
     * readParcelable needs ImageDto's class loader to locate ImageDto.CREATOR; a null cover image
     * written by writeParcelable comes back as null.
     */
    protected GalleryParcelableDto(Parcel in) {
        this.galleryId = in.readInt();
        this.title = in.readString();
        this.categoryId = in.readInt();
        this.images = in.createTypedArrayList(ImageDto.CREATOR);
        this.videos = in.createTypedArrayList(ImageDto.CREATOR);
        this.coverImage = in.readParcelable(ImageDto.class.getClassLoader());
    }

    public static final Creator<GalleryParcelableDto> CREATOR = new Creator<GalleryParcelableDto>() {
        @Override
        public GalleryParcelableDto createFromParcel(Parcel source) {
            return new GalleryParcelableDto(source);
        }

        @Override
        public GalleryParcelableDto[] newArray(int size) {
            return new GalleryParcelableDto[size];
        }
    };
}
