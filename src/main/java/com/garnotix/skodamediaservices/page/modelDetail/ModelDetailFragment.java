/*
 * Shows one model's details and passes user actions on to other screens. The presenter receives
 * the fragment arguments in onCreate and later calls back through IModelDetailView to fill the
 * title, excerpt, header image, HTML body and gallery. Two RecyclerViews are set up after the
 * views are bound: a vertical related-articles list driven by RecyclerViewHelper with the
 * presenter's adapter, and a four-column gallery grid. Taps open an article detail, a fullscreen
 * image swiper or a video player, or an external URL, by reading the model and lists held by the
 * presenter.
 */
package com.garnotix.skodamediaservices.page.modelDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ModelDto;
import com.garnotix.skodamediaservices.domain.dto.PdfLinkDto;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.articleDetail.GalleryAdapter;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImageFragment;
import com.garnotix.skodamediaservices.page.fullscreenvideo.FullscreenVideoFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.IntentUtils;
import com.garnotix.skodamediaservices.util.LayoutUtils;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecoration;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenAdjacent;
import com.garnotix.skodamediaservices.util.recyclerview.ItemClickSupport;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ModelDetailPresenter.class)
public class ModelDetailFragment extends BaseFragment<ModelDetailPresenter> implements IModelDetailView, RecyclerViewHelper.RecyclerViewHelperInterface {
    /**
     * Fully qualified class name, usable as a tag string for this fragment.
     */
    public final static String TAG = ModelDetailFragment.class.getName();

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.img_image)
    ImageView imgImage;
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.txt_excerpt)
    TextView tvExcerpt;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(android.R.id.list)
    RecyclerView relatedContent;
    @BindView(R.id.txt_gallery_image_amount)
    TextView txtGalleryImageAmount;
    @BindView(R.id.recycler_gallery)
    RecyclerView galleryRecyclerView;

    /**
     * Set in initRecyclerView; showEmpty relies on it being non-null, while showProgress tolerates
     * being called before it exists.
     */
    protected RecyclerViewHelper recyclerViewHelper;
    /**
     * Created in initGalleryRecyclerView and filled later by bindGalleryItems.
     */
    private GalleryAdapter galleryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the presenter can start loading from the arguments while
        // the layout is still being inflated.
        getPresenter().onCreated(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_model_detail, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        ButterKnife.bind(this, view);

        // Initialise RecyclerView for Related content (articles)
        initRecyclerView(view);

        initGalleryRecyclerView();
    }

    /**
     * Initialize RecyclerView
     */
    private void initRecyclerView(final View view) {
        relatedContent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.recycler_view_divider));
        relatedContent.setNestedScrollingEnabled(false);
        // attach takes this fragment as RecyclerViewHelperInterface, which is how getLayoutManager
        // and getAdapter below supply the list's layout and data.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        recyclerViewHelper.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(final RecyclerView parent, final int position, final View v) {
                // The clicked position indexes the presenter's related-articles list, so it must
                // stay in step with what the adapter shows.
                IArticleDto article = getPresenter().getRelatedContentArticlesList().get(position);
                if (article != null) {
                    // The article id, type and title travel in the bundle under these keys for
                    // ArticleDetailFragment to read.
                    Bundle bundle = new Bundle();
                    bundle.putLong("extra_article_id", article.getId());
                    bundle.putString("article_type", article.getArticleType());
                    bundle.putString("screenName", article.getTitle());
                    ((MainActivity) getActivity()).replaceFragmentWithTag(ArticleDetailFragment.class.getName(), bundle, false);
                }
            }
        });

        // Starts with the empty view hidden so nothing shows "empty" before the presenter has
        // reported a result.
        showEmpty(false);
    }

    /**
     * Initialize RecyclerView for Gallery
     */
    private void initGalleryRecyclerView() {
        // The second GalleryAdapter argument is passed as false; file items are not handled on
        // this screen, so their clicks do nothing.
        galleryAdapter = new GalleryAdapter(getActivity(), false, new GalleryAdapter.OnClickListener() {
            @Override
            public void clickOnImageItem(List<ImageDto> images, int position, ImageDto videoDto, boolean isVideo) {
                redirectToFullscreenImageActivity(images, position, videoDto, isVideo);
            }

            @Override
            public void clickOnFileItem(PdfLinkDto pdfLinkDto) {

            }
        });

        // Four columns per row, so for example ten images fill three rows, the last with two
        // items.
        galleryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        galleryRecyclerView.setNestedScrollingEnabled(false);
        galleryRecyclerView.setAdapter(galleryAdapter);
        galleryRecyclerView.addItemDecoration(new DividerItemDecorationBetweenAdjacent(getActivity(), R.drawable.recycler_view_divider));
    }

    private void redirectToFullscreenImageActivity(List<ImageDto> images, int pos, ImageDto video, boolean isVideo) {
        // Copied into an ArrayList because Bundle.putParcelableArrayList only accepts that type.
        ArrayList<ImageDto> arrayList = new ArrayList<>(images);

        Bundle bundle = new Bundle();

        // For a video only the single item is passed; for images the whole list and the tapped
        // position are passed so the swiper can open at that image.
        if (isVideo) {
            // With model title "A" and caption "Intro" the screen name becomes
            // "Model/A/Video/Intro"; the image branch gives "Model/A/Images".
            bundle.putString("screenName", "Model/" + getPresenter().getModel().getTitle() + "/Video/" + video.getCaption());
            bundle.putParcelable("extra_video_object", video);
        } else {
            bundle.putString("screenName", "Model/" + getPresenter().getModel().getTitle() + "/Images");
            bundle.putInt("extra_image_position", pos);
            bundle.putParcelableArrayList("extra_images_object", arrayList);
        }
        ((MainActivity) getActivity()).replaceFragment(isVideo ? FullscreenVideoFragment.class.getName() : FullscreenSwipeImageFragment.class.getName(), bundle, false);
    }

    /**
     * Bind the data in the layout
     */
    public void showDetailData(final ModelDto data) {
        // A null model leaves the screen as it was.
        if (data != null) {
            //Title
            if (!TextUtils.isEmpty(data.getTitle())) {
                tvTitle.setText(data.getTitle());
            }

            //Content/Excerpt
            LayoutUtils.showOrHideText(null, data.getExcerpt(), tvExcerpt);

            //Image
            String imageUrl = null;

            // The header image comes from the presenter rather than from data, and stays null when
            // the presenter has none.
            ImageDto image = getPresenter().getMainImage();

            if (image != null) {
                imageUrl = image.getOriginal();
            }

            Glide.with(getActivity())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(R.drawable.placeholder_v)
                    .into(imgImage);

            String articleBody;

            // Models marked read-later use the saved body instead of the live body; either way the
            // presenter adds styling before display.
            if (data.isReadLater()) {
                articleBody = getPresenter().addStyles(data.getSavedBody());
            } else {
                articleBody = getPresenter().addStyles(data.getBody());
            }

            webView.getSettings().setJavaScriptEnabled(true);
            // The HTML is loaded as inline data with an empty base URL, so the page has no origin
            // of its own.
            webView.loadDataWithBaseURL("", articleBody, "text/html", "UTF-8", "");
        }
    }

    /**
     * Show/Hide Empty View
     */
    @Override
    public void showEmpty(final boolean show) {
        recyclerViewHelper.showEmpty(show);
    }

    /**
     * Show/Hide Progress Bar
     */
    @Override
    public void showProgress(final boolean show) {
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showProgress(show);
        }
    }


    @Override
    public void bindGalleryItems(List<ImageDto> galleryImages) {

        // A null or empty list leaves the adapter and the count label untouched.
        if (galleryImages != null && galleryImages.size() > 0) {

            //Top images
            txtGalleryImageAmount.setVisibility(View.VISIBLE);
            galleryAdapter.setData(galleryImages, null, null);
            // The count is formatted into the gallery_item_amount string, for example five images
            // yield that string with 5 filled in.
            txtGalleryImageAmount.setText(getResources().getString(R.string.gallery_item_amount, galleryImages.size()));
        }
    }


    @OnClick(R.id.btn_primary)
    public void onClickPrimary() {
        // Does nothing until the presenter holds a model and the model has a non-empty
        // technical-data URL.
        if (getPresenter().getModel() != null) {
            if (!TextUtils.isEmpty(getPresenter().getModel().getTechnicalData()))
                IntentUtils.intentShowUrl(getActivity(), getPresenter().getModel().getTechnicalData());
        }
    }

    @OnClick(R.id.btn_secondary)
    public void onClickSecondary() {
        // Same guards as onClickPrimary, but opens the model's getLinkSkoda URL.
        if (getPresenter().getModel() != null) {
            if (!TextUtils.isEmpty(getPresenter().getModel().getLinkSkoda()))
                IntentUtils.intentShowUrl(getActivity(), getPresenter().getModel().getLinkSkoda());
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A fresh vertical, non-reversed layout manager is returned on every call.
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The related-articles adapter belongs to the presenter, which is also where the click
        // handler looks up the tapped article.
        return getPresenter().getRelatedContentAdapter();
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_models);
    }
}
