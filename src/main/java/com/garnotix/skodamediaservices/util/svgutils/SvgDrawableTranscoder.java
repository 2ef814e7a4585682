/*
 * Second stage after the SVG decoder: it records the decoded SVG into a Picture and wraps that in
 * a PictureDrawable an ImageView can show.
 */
package com.garnotix.skodamediaservices.util.svgutils;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Renders a decoded SVG into a drawable.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode) {
        // The SVG is rendered here, and the drawable replays the recorded picture each time it
        // draws.
        return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
    }

    @Override
    public String getId() {
        return "";
    }
}
