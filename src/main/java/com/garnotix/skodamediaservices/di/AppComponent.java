/*
 * Declares the Dagger component built from AppModule. Each inject method fills the @Inject members
 * of the object passed in from the module's bindings. Targets are the App, both notification
 * services, every page presenter, the download and read-later services and the toast receiver.
 * app() and realm() expose two bindings directly to callers. Because the component is @Singleton,
 * the module's @Singleton provisions yield one object per component, so all injected targets share
 * the same DAOs, LayoutInflater and DataPreferences.
 */
package com.garnotix.skodamediaservices.di;

import android.app.Application;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.fcm.NotificationService;
import com.garnotix.skodamediaservices.fcm.NotificationTokenService;
import com.garnotix.skodamediaservices.page.article.ArticlePresenter;
import com.garnotix.skodamediaservices.page.articleCategory.ArticleCategoryPresenter;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailPresenter;
import com.garnotix.skodamediaservices.page.boardofmanagement.BoardOfManagementPresenter;
import com.garnotix.skodamediaservices.page.boardofmanagementdetail.BoardOfManagementDetailPresenter;
import com.garnotix.skodamediaservices.page.company.DatePickerPresenter;
import com.garnotix.skodamediaservices.page.contact.ContactPresenter;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImagePresenter;
import com.garnotix.skodamediaservices.page.fullscreenvideo.FullscreenVideoPresenter;
import com.garnotix.skodamediaservices.page.gallery.GalleryPresenter;
import com.garnotix.skodamediaservices.page.gallerycategory.GalleryCategoryPresenter;
import com.garnotix.skodamediaservices.page.gallerysubcategory.GallerySubCategoryPresenter;
import com.garnotix.skodamediaservices.page.info.InfoPresenter;
import com.garnotix.skodamediaservices.page.main.MainPresenter;
import com.garnotix.skodamediaservices.page.modelDetail.ModelDetailPresenter;
import com.garnotix.skodamediaservices.page.models.ModelsPresenter;
import com.garnotix.skodamediaservices.page.readLater.ReadLaterPresenter;
import com.garnotix.skodamediaservices.page.settings.SettingsPresenter;
import com.garnotix.skodamediaservices.page.socialmedia.SocialMediaPresenter;
import com.garnotix.skodamediaservices.page.splash.SplashPresenter;
import com.garnotix.skodamediaservices.page.story.StoryPresenter;
import com.garnotix.skodamediaservices.service.DownloadImageService;
import com.garnotix.skodamediaservices.service.ReadLaterService;
import com.garnotix.skodamediaservices.service.ToastBroadcastReceiver;

import dagger.Component;

import io.realm.Realm;

import javax.inject.Singleton;

/**
 * App component for Dependancy Injection<br>
 * Contains modules and methods for inject dependencies
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * A class can be injected only if a method here takes its exact type; a new presenter or
     * service needs its own line.
     */
    void inject(App app);
    void inject(NotificationService notificationService);
    void inject(NotificationTokenService notificationTokenService);
    void inject(ArticlePresenter presenter);
    void inject(ArticleCategoryPresenter presenter);
    void inject(ArticleDetailPresenter presenter);
    void inject(BoardOfManagementPresenter boardOfManagementPresenter);
    void inject(BoardOfManagementDetailPresenter boardOfManagementDetailPresenter);
    void inject(DatePickerPresenter datePickerPresenter);
    void inject(ContactPresenter contactPresenter);
    void inject(FullscreenSwipeImagePresenter presenter);
    void inject(FullscreenVideoPresenter presenter);
    void inject(GalleryPresenter galleryPresenter);
    void inject(GalleryCategoryPresenter galleryCategoryPresenter);
    void inject(GallerySubCategoryPresenter gallerySubCategoryPresenter);
    void inject(InfoPresenter infoPresenter);
    void inject(MainPresenter mainPresenter);
    void inject(ModelDetailPresenter presenter);
    void inject(ModelsPresenter modelsPresenter);
    void inject(ReadLaterPresenter readLaterPresenter);
    void inject(SettingsPresenter settingsPresenter);
    void inject(SocialMediaPresenter presenter);
    void inject(SplashPresenter splashPresenter);
    void inject(StoryPresenter storyPresenter);
    void inject(DownloadImageService downloadImageService);
    void inject(ReadLaterService readLaterService);
    void inject(ToastBroadcastReceiver toastBroadcastReceiver);

    /**
     * Returns the Application that AppModule was built with.
     */
    Application app();
    /**
     * The Realm binding is unscoped, so each call runs Realm.getDefaultInstance() again.
     */
    Realm realm();
}
