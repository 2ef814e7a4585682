/*
 * Supplies one zoomable full-screen page per image to a ViewPager. instantiateItem inflates each
 * page, adds it to the container and returns the page view itself as the key. isViewFromObject
 * therefore compares by identity, and destroyItem removes that same view. setImagesList swaps the
 * list and calls notifyDataSetChanged so the pager recounts its pages.
 */
package com.garnotix.skodamediaservices.page.fullscreenSwipeImage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;

    private List<ImageDto> imagesList;

    private LayoutInflater mLayoutInflater;

    private RelativeLayout mainLayout;

    public ImagePagerAdapter(Context context, List<ImageDto> imagesList) {
        this.context = context;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imagesList = imagesList;
    }

    public void setMainLayout(RelativeLayout mainLayout) {
        this.mainLayout = mainLayout;
    }

    public void setImagesList(List<ImageDto> imagesList) {
        this.imagesList = imagesList;
        notifyDataSetChanged();
    }

    /**
     * Null-returning lookup for callers that may pass a position past the end, such as the scroll
     * callback; position 5 in a 5-item list gives null.
     */
    public ImageDto getImage(int position) {
        return imagesList != null && position < imagesList.size() ? imagesList.get(position) : null;
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageDto image = imagesList.get(position);
        View itemView = mLayoutInflater.inflate(R.layout.item_fullscreen_image, container, false);

        PhotoView imageView = (PhotoView) itemView.findViewById(R.id.img_fullscreen);
        if (image != null) {
            // Glide loads the original URL into the PhotoView, showing the placeholder first, then
            // a thumbnail at 5% of the target size, with no fade animation; a null image leaves
            // the page with nothing loaded.
            Glide.with(context)
                    .load(image.getOriginal())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.placeholder_v)
                    .thumbnail(0.05f)
                    .dontAnimate()
                    .into(imageView);
        }

        // The page view is added to the container here, as PagerAdapter expects of
        // instantiateItem.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
