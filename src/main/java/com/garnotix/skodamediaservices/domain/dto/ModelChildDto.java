/*
 * Parcelable copy of a model's id, title and images for the models list. It can be passed between
 * screens in a Bundle or Intent.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A model as an entry of the models list: what the row shows and the id that opens its detail.
 */
public class ModelChildDto implements Parcelable {

    private long internalId;

    private String title;

    private List<ImageDto> images;

    public ModelChildDto(ModelDto model) {
        internalId = model.getInternalId();
        title = model.getTitle();
        // Takes its own copy of the image list; a model with no images gets an empty list, never
        // null.
        images = model.getImages() == null ? new ArrayList<>() : new ArrayList<>(model.getImages());
    }

    /**
     * Fields are read in the order writeToParcel writes them: long, string, typed list. Changing
     * one side without the other corrupts the data.
     */
    protected ModelChildDto(Parcel in) {
        internalId = in.readLong();
        title = in.readString();
        images = in.createTypedArrayList(ImageDto.CREATOR);
    }

    public long getInternalId() {
        return internalId;
    }

    public String getTitle() {
        return title;
    }

    public List<ImageDto> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(internalId);
        dest.writeString(title);
        dest.writeTypedList(images);
    }

    public static final Creator<ModelChildDto> CREATOR = new Creator<ModelChildDto>() {
        @Override
        public ModelChildDto createFromParcel(Parcel source) {
            return new ModelChildDto(source);
        }

        @Override
        public ModelChildDto[] newArray(int size) {
            return new ModelChildDto[size];
        }
    };
}
