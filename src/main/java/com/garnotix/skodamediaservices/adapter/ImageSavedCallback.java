/*
 * Declares one callback that receives an image path and an image URL.
 */
package com.garnotix.skodamediaservices.adapter;

public interface ImageSavedCallback {

    void imageSaved(String imagePath, String imageUrl);

}
