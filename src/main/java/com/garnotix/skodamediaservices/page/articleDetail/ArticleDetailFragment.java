/*
 * Shows one article or story: header texts, a main image, the HTML body in a WebView, a
 * four-column gallery of images and PDF files, and a list of related articles. onCreate passes the
 * launch arguments to the presenter, and the presenter sends data back through showDetail,
 * showRelatedContentLayout, showEmpty and showProgress. The views are bound in onCreateView, and
 * both lists are set up in onViewCreated. onResume asks the presenter to reshow its data on every
 * return. Taps on related articles, gallery items, the main image and the share button open
 * another fragment in MainActivity or an external app.
 */
package com.garnotix.skodamediaservices.page.articleDetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.HitBuilders;
import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.PdfLinkDto;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImageFragment;
import com.garnotix.skodamediaservices.page.fullscreenvideo.FullscreenVideoFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.ConvertUtils;
import com.garnotix.skodamediaservices.util.LayoutUtils;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecoration;
import com.garnotix.skodamediaservices.util.recyclerview.DividerItemDecorationBetweenAdjacent;
import com.garnotix.skodamediaservices.util.recyclerview.RecyclerViewHelper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/*
 * Fragment displaying the details of an article or story.
 */
@RequiresPresenter(ArticleDetailPresenter.class)
public class ArticleDetailFragment extends BaseFragment<ArticleDetailPresenter> implements IArticleDetailView, RecyclerViewHelper.RecyclerViewHelperInterface {

    final public static String TAG = ArticleDetailFragment.class.getName();

    /**
     * The view fields are filled when onCreateView binds the layout and are null before then.
     */
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.img_image)
    ImageView imgImage;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(android.R.id.list)
    RecyclerView relatedContent;
    @BindView(R.id.btn_read_later_top)
    TextView btnReadLaterTop;
    @BindView(R.id.btn_read_later_bottom)
    TextView btnReadLaterBottom;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_excerpt)
    TextView txtExcerpt;
    @BindView(R.id.txt_type)
    TextView txtCategory;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.recycler_gallery)
    RecyclerView galleryRecyclerView;
    @BindView(R.id.txt_gallery_image_amount)
    TextView galleryImageAmountTextView;
    @BindView(R.id.related_content_layout)
    RelativeLayout relatedContentLayout;

    //The GalleryAdapter
    private GalleryAdapter galleryAdapter;

    /**
     * Created in initRecyclerView. showProgress checks it for null, while showEmpty uses it
     * directly.
     */
    protected RecyclerViewHelper recyclerViewHelper;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Gives the presenter the launch arguments before any view exists. For a related-article
        // tap these are the id, type and screenName keys set in initRecyclerView.
        getPresenter().onFragmentCreated(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        //Inflating the layout
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);

        //Binding the views
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        // The related-content list is set up before the gallery. Both depend on the views bound in
        // onCreateView.
        initRecyclerView(view);
        initGalleryRecyclerView();
    }

    /**
     * Recycler view that depicts related content articles.
     */
    private void initRecyclerView(View rootView) {

        // Setting the divider
        relatedContent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.recycler_view_divider));
        // Setting the nested scrolling to enable scrolling together with parent scroll view
        relatedContent.setNestedScrollingEnabled(false);
        // Attaching recycler view helper to recycler view
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        // The helper gets the root view before its empty layout and click listener are configured.
        recyclerViewHelper.onViewCreated(rootView);
        // Empty view initialization
        recyclerViewHelper.setEmptyResId(R.layout.view_empty_list);
        // Set click listener
        recyclerViewHelper.setOnItemClickListener((recyclerView, position, v) -> {
            // The position indexes the presenter's related-article list, so that list must be in
            // the same order as the adapter's rows. A null entry makes the tap do nothing.
            IArticleDto article = getPresenter().getRelatedContentArticlesList().get(position);

            if (article != null) {
                // The new fragment gets the same keys that trackPage reads. For example, a story
                // titled "Launch" is later tracked as "Story/Launch".
                Bundle bundle = new Bundle();
                bundle.putLong("extra_article_id", article.getId());
                bundle.putString("article_type", article.getArticleType());
                bundle.putString("screenName", article.getTitle());

                ((MainActivity)getActivity()).replaceFragmentWithTag(ArticleDetailFragment.class.getName(), bundle, false);
            }
        });
        // The empty view starts hidden until the presenter reports that there is nothing to show.
        showEmpty(false);
    }

    private void initGalleryRecyclerView(){

        //setting the GalleryAdapter and its listeners
        galleryAdapter = new GalleryAdapter(getActivity(), false, new GalleryAdapter.OnClickListener() {
            @Override
            public void clickOnImageItem(List<ImageDto> imageList, int positionInList, ImageDto video, boolean isVideoItem){

                // Image and video taps share one path, and isVideoItem decides which fullscreen
                // fragment opens.
                redirectToFullscreenImageActivity(imageList, positionInList, video, isVideoItem);
            }

            @Override
            public void clickOnFileItem(PdfLinkDto pdfLinkDto) {

                // Only entries whose type is exactly "pdf" and whose link is not empty are opened;
                // other file types do nothing.
                if (pdfLinkDto != null
                        && pdfLinkDto.getType() != null
                        && pdfLinkDto.getType().equals("pdf")
                        && !TextUtils.isEmpty(pdfLinkDto.getLink())
                        ) {
                    // Spaces are escaped for the parse; a link that still does not parse, or that
                    // no app can open, leaves the screen as it is.
                    try {
                        // For example, "a b.pdf" becomes "a%20b.pdf". toASCIIString also
                        // percent-encodes any non-ASCII characters before Uri.parse.
                        Uri uri = Uri.parse(URI.create(pdfLinkDto.getLink().replace(" ", "%20")).toASCIIString());
                        if (uri != null) {
                            // ACTION_VIEW leaves the choice of PDF viewer to the system. With no
                            // viewer installed, startActivity throws ActivityNotFoundException,
                            // which is caught below.
                            Intent pdfIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(pdfIntent);
                        }
                    } catch (IllegalArgumentException | ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //setting a four-column grid layout
        galleryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        //setting the layout to not scrollable
        galleryRecyclerView.setNestedScrollingEnabled(false);
        //setting the adapter to the recycler view
        galleryRecyclerView.setAdapter(galleryAdapter);
        //adding item decoration-s to show lines between items
        galleryRecyclerView.addItemDecoration(
                new DividerItemDecorationBetweenAdjacent(
                        getActivity(),
                        R.drawable.recycler_view_divider
                )
        );
    }

    /**
     * Builds the arguments for the fullscreen fragment and swaps that fragment in. The screen name
     * joins the kind, the title and either "Video/" plus the caption or "Images". For example, a
     * story titled "Launch" gives "Story/Launch/Images". video must be non-null when isVideoItem
     * is true, because its caption is read.
     */
    private void redirectToFullscreenImageActivity(List<ImageDto> imageList, int positionInList, ImageDto video, boolean isVideoItem){
        //creating a copy of the image item list
        ArrayList<ImageDto> list = new ArrayList<>(getPresenter().getImages());
        //creating a bundle for the fullscreen fragment with the necessary data
        Bundle imageBundle = new Bundle();

        if (isVideoItem){
            imageBundle.putString("screenName", (getPresenter().getArticle().getArticleType().equals("story") ? "Story" : "Article") + "/" + getPresenter().getArticle().getTitle() + "/Video/" +  video.getCaption());
            imageBundle.putParcelable("extra_video_object", video);
        }
        else{
            imageBundle.putString("screenName", (getPresenter().getArticle().getArticleType().equals("story") ? "Story" : "Article") + "/" + getPresenter().getArticle().getTitle() + "/Images");
            imageBundle.putInt("extra_image_position", positionInList);
            imageBundle.putParcelableArrayList("extra_images_object", list);
        }

        ((MainActivity)getActivity()).replaceFragment(isVideoItem ? FullscreenVideoFragment.class.getName() : FullscreenSwipeImageFragment.class.getName(), imageBundle, false);
    }

    /**
     * Fills every part of the screen from one article. It covers the header texts, the styled body
     * in the WebView, the main image, the read-later buttons and the gallery with its item count.
     */
    @Override
    public void showDetail(IArticleDto article) {

        // The category is upper-cased only when it is not empty; otherwise null goes to
        // showOrHideText.
        LayoutUtils.showOrHideText(null, !TextUtils.isEmpty(getPresenter().getCategoryName()) ? getPresenter().getCategoryName().toUpperCase() : null, txtCategory);
        LayoutUtils.showOrHideText(null, ConvertUtils.getFormattedDateString(article.getDateOfPublication()), txtDate);
        LayoutUtils.showOrHideText(null, article.getTitle(), txtTitle);
        LayoutUtils.showOrHideText(null, article.getExcerpt(), txtExcerpt);

        ArticleDetailPresenter.ExtractedJsonResult result;
        // Stories pass true to addStyles. Read-later articles style getSavedBody, and all others
        // style getBody.
        if (article.getArticleType().equals("story")) {
            if (article.isReadLater()) {
                result = getPresenter().addStyles(article.getSavedBody(), true);
            } else {
                result = getPresenter().addStyles(article.getBody(), true);
            }
        } else {
            if (article.isReadLater()) {
                result = getPresenter().addStyles(article.getSavedBody());
            } else {
                result = getPresenter().addStyles(article.getBody());
            }
        }

        // Remote WebView debugging is turned on only for debuggable builds on KitKat or later,
        // where the API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // The blank page is loaded first, then the bridge is added, then the body. An object added
        // with addJavascriptInterface is only visible to pages loaded after that call.
        webView.loadUrl("about:blank");
        // Expose the extracted JSON to the page's JavaScript
        if (result.extractedJson != null) {
            // The bridge is added only when the presenter extracted JSON, and page scripts reach
            // it under the name android.
            webView.addJavascriptInterface(new ArticleDetailWebViewInterface(result.extractedJson, (App)getActivity().getApplication()), "android");
        }
        // Adding body content
        webView.loadDataWithBaseURL("", result.newBody, "text/html", "UTF-8", "");



        ImageDto mainImage = getPresenter().getMainImage();
        // With no main image, no Glide request is made. Otherwise a 20 percent thumbnail is shown
        // while the original loads, and both are cached on disk.
        if(mainImage != null) {
            // Loading image
            Glide.with(getActivity())
                    .load(mainImage.getOriginal())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.2f)
                    .dontAnimate()
                    .placeholder(R.drawable.placeholder_v)
                    .into(imgImage);
        }

        // The button look follows the article's own read-later flag every time details are shown.
        showReadLaterBtn(article.isReadLater());

        // Both lists start empty, so a null or empty list from the article ends up as an empty
        // list.
        List<ImageDto> imageDtos = new ArrayList<>();
        List<PdfLinkDto> pdfLinkDtos = new ArrayList<>();

        //adding the images if they are sent from the server
        if (article.getImages() != null && !article.getImages().isEmpty()){
            imageDtos = new ArrayList<>(article.getImages());
        }

        //adding the download files (pdfs) if they are sent from the server
        if (article.getDownloadFiles() != null && !article.getDownloadFiles().isEmpty()){
            pdfLinkDtos = new ArrayList<>(article.getDownloadFiles());
        }

        //if there are no images nor files in the data source clear the gallery
        if (imageDtos.isEmpty() && pdfLinkDtos.isEmpty()){
            galleryAdapter.setData(new ArrayList<>(), null, null);
            galleryImageAmountTextView.setText(getResources().getString(R.string.gallery_item_amount, 0));
        }
        else{ //else, show the items
            //setting the data we got from the server
            galleryAdapter.setData(imageDtos, null, pdfLinkDtos);
            // The count adds both kinds. For example, 5 images and 2 PDFs show 7.
            galleryImageAmountTextView.setText(getResources().getString(R.string.gallery_item_amount, imageDtos.size() + pdfLinkDtos.size()));
        }
    }

    @Override
    public void showRelatedContentLayout(boolean deStories) {

        // true hides the whole related-content section, and false shows it.
        relatedContentLayout.setVisibility(deStories ? View.GONE : View.VISIBLE);
    }

    /**
     * Both buttons always get the same state. A saved article gets the trash icon, the delete text
     * and the remove colour; otherwise the eye icon, the read-later text and the accent colour are
     * used.
     */
    public void showReadLaterBtn(boolean isReadLater) {

        if (isReadLater) {
            //creating the remove drawable
            Drawable drawable = ContextCompat.getDrawable(getActivity(),R.drawable.ic_trash);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set here. If the drawable is null, the buttons show no icon.
            if (drawable != null){
                //setting the bounds and color of the drawable
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // SRC_IN paints the colour only where the icon is opaque, so the icon keeps its
                // shape. The one drawable instance is shared by both buttons.
                drawable.setColorFilter(ContextCompat.getColor(getActivity(),R.color.remove_read_later_button), PorterDuff.Mode.SRC_IN);
            }
            //setting the text
            btnReadLaterTop.setText(getString(R.string.btn_delete));
            btnReadLaterBottom.setText(getString(R.string.btn_delete));
            //setting the drawable
            btnReadLaterTop.setCompoundDrawables(drawable, null, null, null);
            btnReadLaterTop.setTextColor(ContextCompat.getColor(getActivity(),R.color.remove_read_later_button));
            //setting the drawable
            btnReadLaterBottom.setCompoundDrawables(drawable, null, null, null);
            btnReadLaterBottom.setTextColor(ContextCompat.getColor(getActivity(),R.color.remove_read_later_button));
        } else {
            //creating the read later drawable
            Drawable drawable = ContextCompat.getDrawable(getActivity(),R.drawable.ic_eye);
            // Same bounds and tint steps as the delete branch, using the accent colour.
            if (drawable != null){
                //setting the bounds and color of the drawable
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.setColorFilter(ContextCompat.getColor(getActivity(),R.color.colorAccentLightButton), PorterDuff.Mode.SRC_IN);
            }
            //setting the text
            btnReadLaterTop.setText(getString(R.string.btn_read_later));
            btnReadLaterBottom.setText(getString(R.string.btn_read_later));
            //setting the drawable
            btnReadLaterTop.setCompoundDrawables(drawable, null, null, null);
            btnReadLaterTop.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorAccentLightButton));
            //setting the drawable
            btnReadLaterBottom.setCompoundDrawables(drawable, null, null, null);
            btnReadLaterBottom.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorAccentLightButton));
        }
    }

    @Override
    public void showEmpty(boolean show) {

        // Relies on initRecyclerView having created the helper; its first call comes from there.
        recyclerViewHelper.showEmpty(show);
    }

    @Override
    public void showProgress(boolean show) {

        // Before initRecyclerView has run, the helper is null and the call does nothing.
        if (recyclerViewHelper != null) {
            recyclerViewHelper.showProgress(show);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The presenter reshows its data on every resume, not only after creation.
        getPresenter().reshowData();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {

        // Related articles are listed vertically, and a new layout manager is made on each call.
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {

        // The adapter is owned by the presenter, which keeps the related-article list that the
        // click handler indexes.
        return getPresenter().getAdapter();
    }


    @OnClick({R.id.btn_read_later_top, R.id.btn_read_later_bottom})
    public void onClickReadLater() {

        // After saveReadLater, the buttons are drawn for the opposite of isReadLater: true gives
        // the read-later look and false the delete look.
        getPresenter().saveReadLater();
        showReadLaterBtn(!getPresenter().getArticle().isReadLater());
    }

    @OnClick({R.id.btn_share_top, R.id.btn_share_bottom})
    public void onClickShare() {

        // Only the article link is shared, as plain text through the system chooser.
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing URL");
        i.putExtra(android.content.Intent.EXTRA_TEXT, getPresenter().getArticle().getLink());
        startActivity(Intent.createChooser(i, "Share URL"));
    }

    @OnClick(R.id.img_image)
    public void onClickImage() {

        // Opens the swipe gallery at the first image, and only when the presenter has an image
        // list.
        List<ImageDto> images = getPresenter().getImages();
        if(images != null) {
            redirectToFullscreenImageActivity(getPresenter().getImages(), 0, null, false);
        }
    }

    @Override
    public String getToolbarTitle() {

        // Stories get the stories title. Any other type, an empty type or no article yet gets the
        // press releases title.
        return getPresenter().getArticle() != null && !TextUtils.isEmpty(getPresenter().getArticle().getArticleType()) && getPresenter().getArticle().getArticleType().equals("story") ? getResources().getString(R.string.nav_stories) : getResources().getString(R.string.nav_press_releases);
    }

    @Override
    protected void trackPage(){
        // The page name comes from the launch arguments. For example, type "story" with screenName
        // "Launch" gives "Story/Launch"; featured and press-release types both use "Article/".
        Bundle arguments = getArguments();
        String articleType = arguments.getString("article_type");
        String pageName = "";

        // No tracking when no article type was passed
        if(articleType != null) {
            switch (articleType) {
                case "type_featured":
                    pageName = "Article/" + arguments.getString("screenName");
                    break;
                case "press_release":
                    pageName = "Article/" + arguments.getString("screenName");
                    break;
                case "story":
                    pageName = "Story/" + arguments.getString("screenName");
                    break;
                default:
                    break;
            }
            // A type outside the three cases still sends a hit, with an empty screen name.
            mTracker.setScreenName(pageName);
            // The hit carries the app's language in custom dimension 3.
            mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(3, ((App)getActivity().getApplication()).getLanguage()).build());
            Log.i("GA", pageName);
        }
    }
}
