package com.garnotix.skodamediaservices.service;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.domain.dto.FeaturedArticleDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;
import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ImageUriDto;
import com.garnotix.skodamediaservices.domain.dto.ModelDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.domain.dto.StoryDto;
import com.garnotix.skodamediaservices.util.StorageUtils;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class ReadLaterService extends IntentService {

    private static final String TAG = ReadLaterService.class.getName();

    @Inject
    Application app;

    @Inject
    ArticlesDao articlesDao;

    @Inject
    ModelDao modelDao;

    /**
     * These fields hold the current intent's record, so the helper methods depend on
     * onHandleIntent having set them while localRealm is open.
     */
    private Class typeOfArticle;
    private Realm localRealm;
    private Long idArticle;
    private IArticleDto article;
    private ModelDto model;

    public ReadLaterService() {
	super(ReadLaterService.class.getName());
    }

    @Override
    public void onCreate() {
	super.onCreate();
	App.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
	if (intent != null) {
	    // A Realm instance is opened for each intent and kept in a field for the helper methods
	    // below; it is closed once the intent is handled.
	    localRealm = Realm.getDefaultInstance();
	    String type;
	    // A missing id extra becomes 0.
	    idArticle = intent.getLongExtra("extra_article_id", 0L);
	    type = intent.getStringExtra("article_type");
	    // Without an article_type extra, nothing is looked up and only the Realm is closed.
	    if (type != null) {
		switch (type) {
		case "type_featured":
		    typeOfArticle = FeaturedArticleDto.class;
		    break;
		case "press_release":
		    typeOfArticle = PressReleaseDto.class;
		    break;
		case "story":
		    typeOfArticle = StoryDto.class;
		    break;
		case "type_model":
		    typeOfArticle = ModelDto.class;
		    break;
		}

		// Models are only ever added, and a model already marked read-later is left unchanged;
		// articles instead toggle between saved and removed.
		if (typeOfArticle.equals(ModelDto.class)) {
		    model = modelDao.getModel(idArticle, localRealm);
		    if (model != null && !model.isReadLater()) {
			saveReadLater();
		    }
		} else {
		    article = articlesDao.getArticle(typeOfArticle, idArticle, localRealm);
		    if (article != null) {
			if (article.isReadLater()) {
			    removeReadLater();
			} else {
			    saveReadLater();
			}
		    }
		}
	    }
	    localRealm.close();
	}
    }

    public void saveReadLater() {
	String body;
	if (typeOfArticle.equals(ModelDto.class)) {
	    modelDao.setReadLater(model, true, localRealm);
	    // The srcset-free body is stored first because storeImageInHTML then rewrites image URLs
	    // inside this saved body, while the URLs themselves are taken from the original body.
	    body = StorageUtils.removeSrcset(model.getBody());
	    modelDao.updateSavedBody(model, body, localRealm);
	    storeImagesInHTML(model);
	    storeImagesInGallery(model);
	} else {
	    articlesDao.setReadLater(typeOfArticle, article, true, localRealm);
	    body = StorageUtils.removeSrcset(article.getBody());
	    articlesDao.updateSavedBody(typeOfArticle, article, body, localRealm);
	    storeImagesInHTML(article);
	    storeImagesInGallery(article);
	}
    }

    public void removeReadLater() {
	if (!typeOfArticle.equals(ModelDto.class)) {
	    articlesDao.setReadLater(typeOfArticle, article, false, localRealm);
	    // Each stored file is deleted before removeHtmlImages clears the list, because the list is
	    // the only record of their local addresses.
	    for (ImageUriDto imageUri : article.getHtmlSavedImages()) {
		removeFile(imageUri.getLocalAddress());
	    }
	    articlesDao.removeHtmlImages(typeOfArticle, article, localRealm);
	}
    }

    private void removeFile(String address) {
	if (!TextUtils.isEmpty(address)) {
	    String path = address.replace("file://", "");
	    File file = new File(path);
	    if (file.exists()) {
		file.delete();
	    }
	}
    }

    private void storeImagesInHTML(IArticleDto article) {
	// A null list from getImagesUrls means no images are stored, and the saved body keeps its
	// remote URLs.
	List<String> imgSrcs = StorageUtils.getImagesUrls(article.getBody());
	if (imgSrcs != null) {
	    for (String imgSrc : imgSrcs) {
		storeImageInHTML(imgSrc);
	    }
	}
    }

    private void storeImagesInHTML(ModelDto model) {
	List<String> imgSrcs = StorageUtils.getImagesUrls(model.getBody());
	if (imgSrcs != null) {
	    for (String imgSrc : imgSrcs) {
		storeImageInHTML(imgSrc);
	    }
	}
    }

    private void storeImageInHTML(String imgSrc) {
	Bitmap bitmap = null;
	try {
	    // Blocks the worker thread until Glide delivers the bitmap or fails; after a failure, that
	    // image is skipped and its remote URL stays in the saved body.
	    bitmap = Glide.with(app).load(imgSrc).asBitmap().into(-1, -1).get();
	} catch (InterruptedException | ExecutionException e) {
	    e.printStackTrace();
	}
	if (bitmap != null) {
	    String path = StorageUtils.saveImageToInternalStorage(app, bitmap,
		    String.valueOf(System.currentTimeMillis()));
	    if (typeOfArticle.equals(ModelDto.class)) {
		modelDao.updateHtmlImages(model, path, localRealm);
		modelDao.updateSavedBody(model, model.getSavedBody().replace(imgSrc, "file://" + path), localRealm);
	    } else {
		articlesDao.updateHtmlImages(typeOfArticle, article, path, localRealm);
		articlesDao.updateSavedBody(typeOfArticle, article,
			article.getSavedBody().replace(imgSrc, "file://" + path), localRealm);
	    }
	}
    }

    private void storeImagesInGallery(IArticleDto article) {
	// The first image is cached at its medium size and every later one as a thumbnail;
	// downloadOnly starts the download without waiting for it to finish.
	if (article != null && article.getImages() != null && !article.getImages().isEmpty()) {
	    Glide.with(app).load(article.getImages().get(0).getMedium()).downloadOnly(Target.SIZE_ORIGINAL,
		    Target.SIZE_ORIGINAL);
	    if (article.getImages().size() > 1) {
		List<ImageDto> imageSubList = article.getImages().subList(1, article.getImages().size());
		for (ImageDto imageDto : imageSubList) {
		    Glide.with(app).load(imageDto.getThumbnail()).downloadOnly(Target.SIZE_ORIGINAL,
			    Target.SIZE_ORIGINAL);
		}
	    }
	}
    }

    private void storeImagesInGallery(ModelDto model) {
	// For models, only the first image's thumbnail is cached.
	if (model != null && model.getImages() != null && !model.getImages().isEmpty()) {
	    Glide.with(app).load(model.getImages().get(0).getThumbnail()).downloadOnly(Target.SIZE_ORIGINAL,
		    Target.SIZE_ORIGINAL);
	}
    }
}
