/*
 * Builds the app's object graph and injects dependencies into its presenters, services and
 * receiver. Builder collects three modules, and the private constructor wires every provider and
 * members injector once in initialize. Each inject overload then fills the injected fields of one
 * target. Providers wrapped in ScopedProvider create their object on first use and return it
 * afterwards, so the Application, API client, interactor, preferences and every DAO are shared by
 * all injected objects. Realm is the one binding left unwrapped, so app() returns one cached
 * object while realm() obtains a new value through the module factory on each call.
 */
package com.garnotix.skodamediaservices.di;

import android.app.Application;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactDao;
import com.garnotix.skodamediaservices.db.dao.GalleryCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.fcm.NotificationService;
import com.garnotix.skodamediaservices.fcm.NotificationService_MembersInjector;
import com.garnotix.skodamediaservices.fcm.NotificationTokenService;
import com.garnotix.skodamediaservices.fcm.NotificationTokenService_MembersInjector;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.SBoardApi;
import com.garnotix.skodamediaservices.page.article.ArticlePresenter;
import com.garnotix.skodamediaservices.page.article.ArticlePresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.articleCategory.ArticleCategoryPresenter;
import com.garnotix.skodamediaservices.page.articleCategory.ArticleCategoryPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailPresenter;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.boardofmanagement.BoardOfManagementPresenter;
import com.garnotix.skodamediaservices.page.boardofmanagement.BoardOfManagementPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.boardofmanagementdetail.BoardOfManagementDetailPresenter;
import com.garnotix.skodamediaservices.page.boardofmanagementdetail.BoardOfManagementDetailPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.company.DatePickerPresenter;
import com.garnotix.skodamediaservices.page.company.DatePickerPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.contact.ContactPresenter;
import com.garnotix.skodamediaservices.page.contact.ContactPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImagePresenter;
import com.garnotix.skodamediaservices.page.fullscreenSwipeImage.FullscreenSwipeImagePresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.fullscreenvideo.FullscreenVideoPresenter;
import com.garnotix.skodamediaservices.page.fullscreenvideo.FullscreenVideoPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.gallery.GalleryPresenter;
import com.garnotix.skodamediaservices.page.gallery.GalleryPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.gallerycategory.GalleryCategoryPresenter;
import com.garnotix.skodamediaservices.page.gallerycategory.GalleryCategoryPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.gallerysubcategory.GallerySubCategoryPresenter;
import com.garnotix.skodamediaservices.page.gallerysubcategory.GallerySubCategoryPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.info.InfoPresenter;
import com.garnotix.skodamediaservices.page.info.InfoPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.main.MainPresenter;
import com.garnotix.skodamediaservices.page.main.MainPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.modelDetail.ModelDetailPresenter;
import com.garnotix.skodamediaservices.page.modelDetail.ModelDetailPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.models.ModelsPresenter;
import com.garnotix.skodamediaservices.page.models.ModelsPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.readLater.ReadLaterPresenter;
import com.garnotix.skodamediaservices.page.readLater.ReadLaterPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.settings.SettingsPresenter;
import com.garnotix.skodamediaservices.page.settings.SettingsPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.socialmedia.SocialMediaPresenter;
import com.garnotix.skodamediaservices.page.socialmedia.SocialMediaPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.splash.SplashPresenter;
import com.garnotix.skodamediaservices.page.splash.SplashPresenter_MembersInjector;
import com.garnotix.skodamediaservices.page.story.StoryPresenter;
import com.garnotix.skodamediaservices.page.story.StoryPresenter_MembersInjector;
import com.garnotix.skodamediaservices.service.DownloadImageService;
import com.garnotix.skodamediaservices.service.DownloadImageService_MembersInjector;
import com.garnotix.skodamediaservices.service.ReadLaterService;
import com.garnotix.skodamediaservices.service.ReadLaterService_MembersInjector;
import com.garnotix.skodamediaservices.service.ToastBroadcastReceiver;
import com.garnotix.skodamediaservices.service.ToastBroadcastReceiver_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped, so every injector and app() see the one Application that AppModule returns on the
   * first get().
   */
  private Provider<Application> provideApplicationProvider;
  /**
   * Each MembersInjector field keeps references to the providers it needs and resolves instances
   * only when injectMembers runs, not when initialize builds it.
   */
  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private Provider<SBoardApi> provideSBoardApiProvider;
  /**
   * Built on provideSBoardApiProvider, so the single interactor wraps the single SBoardApi this
   * component holds.
   */
  private Provider<IApiInteractor> provideApiInteractorProvider;
  /**
   * The only provider here without ScopedProvider, so this component caches no Realm and each
   * get() passes through to the AppModule factory.
   */
  private Provider<Realm> provideRealmProvider;
  private Provider<CategoryDao> provideCategoryDaoProvider;
  private Provider<ModelDao> provideModelDaoProvider;
  /**
   * Scoped like the DAO providers, but built from AppModule alone without going through the Realm
   * provider.
   */
  private Provider<DataPreferences> provideDataPreferencesProvider;
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private Provider<ArticlesDao> provideArticlesDaoProvider;
  private MembersInjector<ArticlePresenter> articlePresenterMembersInjector;
  private MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector;
  private MembersInjector<ReadLaterService> readLaterServiceMembersInjector;
  private MembersInjector<DownloadImageService> downloadImageServiceMembersInjector;
  private MembersInjector<NotificationService> notificationServiceMembersInjector;
  private MembersInjector<NotificationTokenService> notificationTokenServiceMembersInjector;
  private MembersInjector<ModelsPresenter> modelsPresenterMembersInjector;
  private MembersInjector<ModelDetailPresenter> modelDetailPresenterMembersInjector;
  private MembersInjector<ReadLaterPresenter> readLaterPresenterMembersInjector;
  private MembersInjector<StoryPresenter> storyPresenterMembersInjector;
  private MembersInjector<DatePickerPresenter> datePickerPresenterMembersInjector;
  private Provider<ContactDao> provideContactDaoProvider;
  private Provider<BoardOfManagementDao> provideBoardOfManagementDaoProvider;
  private Provider<ContactCategoryDao> provideContactCategoryDaoProvider;
  private Provider<GalleryCategoryDao> provideGalleryCategoryDaoProvider;
  private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
  private MembersInjector<BoardOfManagementPresenter> boardOfManagementPresenterMembersInjector;
  private MembersInjector<BoardOfManagementDetailPresenter> boardOfManagementDetailPresenterMembersInjector;
  private MembersInjector<FullscreenSwipeImagePresenter> fullscreenSwipeImagePresenterMembersInjector;
  private MembersInjector<SocialMediaPresenter> socialMediaPresenterMembersInjector;
  private MembersInjector<ContactPresenter> contactPresenterMembersInjector;
  private MembersInjector<InfoPresenter> infoPresenterMembersInjector;
  private MembersInjector<ArticleCategoryPresenter> articleCategoryPresenterMembersInjector;
  private MembersInjector<GalleryPresenter> galleryPresenterMembersInjector;
  private MembersInjector<GalleryCategoryPresenter> galleryCategoryPresenterMembersInjector;
  private MembersInjector<GallerySubCategoryPresenter> gallerySubCategoryPresenterMembersInjector;
  private MembersInjector<FullscreenVideoPresenter> fullscreenVideoPresenterMembersInjector;
  private MembersInjector<ToastBroadcastReceiver> toastBroadcastReceiverMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked appModule and filled in the
   * two optional modules; the assert runs only when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starting point for callers: set at least appModule on the returned Builder, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider objects held in these fields at that
   * moment. A provider must therefore be assigned before any factory or injector that takes it.
   * Moving provideRealmProvider below the DAO providers, for example, would hand those factories a
   * null.
   */
  private void initialize(final Builder builder) {  
    // ScopedProvider makes the first get() call the module factory and return that same object on
    // every later get(), so one Application serves the whole component.
    this.provideApplicationProvider =
        ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(provideApplicationProvider);
    // Assigned before provideApiInteractorProvider because the interactor factory on the next
    // statement takes this provider as its argument.
    this.provideSBoardApiProvider =
        ScopedProvider.create(
            ServiceModule_ProvideSBoardApiFactory.create(builder.serviceModule));
    this.provideApiInteractorProvider =
        ScopedProvider.create(
            InteractorsModule_ProvideApiInteractorFactory.create(
                builder.interactorsModule, provideSBoardApiProvider));
    // Must precede every DAO provider below, since each DAO factory is created with this provider
    // as its Realm source.
    this.provideRealmProvider = AppModule_ProvideRealmFactory.create(builder.appModule);
    // Every DAO provider shares provideRealmProvider and is scoped. MainPresenter and
    // ArticlePresenter therefore receive the same CategoryDao instance, not two separate ones.
    this.provideCategoryDaoProvider =
        ScopedProvider.create(
            AppModule_ProvideCategoryDaoFactory.create(builder.appModule, provideRealmProvider));
    this.provideModelDaoProvider =
        ScopedProvider.create(
            AppModule_ProvideModelDaoFactory.create(builder.appModule, provideRealmProvider));
    this.provideDataPreferencesProvider =
        ScopedProvider.create(AppModule_ProvideDataPreferencesFactory.create(builder.appModule));
    // MainPresenter takes five bindings, and all of them are already assigned above. That is why
    // the interactor, two DAOs and preferences come before this injector.
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideCategoryDaoProvider,
            provideModelDaoProvider,
            provideDataPreferencesProvider);
    // Assigned after MainPresenter's injector, which does not use it, but before the first
    // injector that does.
    this.provideArticlesDaoProvider =
        ScopedProvider.create(
            AppModule_ProvideArticlesDaoFactory.create(builder.appModule, provideRealmProvider));
    // ArticlePresenter, ArticleDetailPresenter, StoryPresenter and ArticleCategoryPresenter all
    // take the same four bindings, so they share one interactor and one pair of DAOs.
    this.articlePresenterMembersInjector =
        ArticlePresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideArticlesDaoProvider,
            provideCategoryDaoProvider);
    this.articleDetailPresenterMembersInjector =
        ArticleDetailPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideArticlesDaoProvider,
            provideCategoryDaoProvider);
    // Services receive the same scoped DAOs as the presenters, so changes made through ArticlesDao
    // here go through the same DAO object the read-later presenter uses.
    this.readLaterServiceMembersInjector =
        ReadLaterService_MembersInjector.create(
            provideApplicationProvider, provideArticlesDaoProvider, provideModelDaoProvider);
    this.downloadImageServiceMembersInjector =
        DownloadImageService_MembersInjector.create(provideApplicationProvider);
    // NotificationService and NotificationTokenService both get the shared interactor and
    // DataPreferences, the same instances the info, main and settings presenters receive.
    this.notificationServiceMembersInjector =
        NotificationService_MembersInjector.create(
            provideApplicationProvider,
            provideArticlesDaoProvider,
            provideApiInteractorProvider,
            provideDataPreferencesProvider);
    this.notificationTokenServiceMembersInjector =
        NotificationTokenService_MembersInjector.create(
            provideApplicationProvider, provideApiInteractorProvider, provideDataPreferencesProvider);
    this.modelsPresenterMembersInjector =
        ModelsPresenter_MembersInjector.create(
            provideApplicationProvider, provideModelDaoProvider, provideApiInteractorProvider);
    this.modelDetailPresenterMembersInjector =
        ModelDetailPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideModelDaoProvider,
            provideArticlesDaoProvider,
            provideApiInteractorProvider);
    this.readLaterPresenterMembersInjector =
        ReadLaterPresenter_MembersInjector.create(
            provideApplicationProvider, provideArticlesDaoProvider);
    this.storyPresenterMembersInjector =
        StoryPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideArticlesDaoProvider,
            provideCategoryDaoProvider);
    this.datePickerPresenterMembersInjector =
        DatePickerPresenter_MembersInjector.create(
            provideApplicationProvider, provideApiInteractorProvider, provideArticlesDaoProvider);
    // These four DAO providers are created only at this point because none of the injectors above
    // take them. SettingsPresenter below is the first to need them.
    this.provideContactDaoProvider =
        ScopedProvider.create(
            AppModule_ProvideContactDaoFactory.create(builder.appModule, provideRealmProvider));
    this.provideBoardOfManagementDaoProvider =
        ScopedProvider.create(
            AppModule_ProvideBoardOfManagementDaoFactory.create(
                builder.appModule, provideRealmProvider));
    this.provideContactCategoryDaoProvider =
        ScopedProvider.create(
            AppModule_ProvideContactCategoryDaoFactory.create(
                builder.appModule, provideRealmProvider));
    this.provideGalleryCategoryDaoProvider =
        ScopedProvider.create(
            AppModule_ProvideGalleryCategoryDaoFactory.create(
                builder.appModule, provideRealmProvider));
    // SettingsPresenter takes the widest set: the Application, all seven DAOs and DataPreferences,
    // each the same instance handed to the other pages.
    this.settingsPresenterMembersInjector =
        SettingsPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideArticlesDaoProvider,
            provideCategoryDaoProvider,
            provideContactDaoProvider,
            provideBoardOfManagementDaoProvider,
            provideContactCategoryDaoProvider,
            provideModelDaoProvider,
            provideGalleryCategoryDaoProvider,
            provideDataPreferencesProvider);
    // Both board-of-management injectors take the same three providers, so list and detail pages
    // share one BoardOfManagementDao.
    this.boardOfManagementPresenterMembersInjector =
        BoardOfManagementPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideBoardOfManagementDaoProvider,
            provideApiInteractorProvider);
    this.boardOfManagementDetailPresenterMembersInjector =
        BoardOfManagementDetailPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideBoardOfManagementDaoProvider,
            provideApiInteractorProvider);
    // Takes only the Application provider, like the download-image, gallery, fullscreen-video and
    // toast-receiver injectors.
    this.fullscreenSwipeImagePresenterMembersInjector =
        FullscreenSwipeImagePresenter_MembersInjector.create(provideApplicationProvider);
    this.socialMediaPresenterMembersInjector =
        SocialMediaPresenter_MembersInjector.create(
            provideApplicationProvider, provideApiInteractorProvider);
    // ContactPresenter is one of the consumers of the contact and contact-category DAOs created
    // above, along with SettingsPresenter.
    this.contactPresenterMembersInjector =
        ContactPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideContactDaoProvider,
            provideContactCategoryDaoProvider);
    this.infoPresenterMembersInjector =
        InfoPresenter_MembersInjector.create(
            provideApplicationProvider, provideApiInteractorProvider, provideDataPreferencesProvider);
    this.articleCategoryPresenterMembersInjector =
        ArticleCategoryPresenter_MembersInjector.create(
            provideApplicationProvider,
            provideApiInteractorProvider,
            provideArticlesDaoProvider,
            provideCategoryDaoProvider);
    this.galleryPresenterMembersInjector =
        GalleryPresenter_MembersInjector.create(provideApplicationProvider);
    // The gallery-category DAO reaches only this presenter and SettingsPresenter; the gallery and
    // sub-category presenters take no DAO.
    this.galleryCategoryPresenterMembersInjector =
        GalleryCategoryPresenter_MembersInjector.create(
            provideApplicationProvider, provideApiInteractorProvider, provideGalleryCategoryDaoProvider);
    this.gallerySubCategoryPresenterMembersInjector =
        GallerySubCategoryPresenter_MembersInjector.create(
            provideApplicationProvider, provideApiInteractorProvider);
    this.fullscreenVideoPresenterMembersInjector =
        FullscreenVideoPresenter_MembersInjector.create(provideApplicationProvider);
    // Last assignment; after it every injector field is non-null, which the inject overloads below
    // rely on.
    this.toastBroadcastReceiverMembersInjector =
        ToastBroadcastReceiver_MembersInjector.create(provideApplicationProvider);
  }

  /**
   * Each inject overload forwards to the matching injector prepared in initialize. Call it before
   * the target reads its injected members, since only this call fills them.
   */
  @Override
  public void inject(SplashPresenter splashPresenter) {
    splashPresenterMembersInjector.injectMembers(splashPresenter);
  }

  @Override
  public void inject(MainPresenter mainPresenter) {
    mainPresenterMembersInjector.injectMembers(mainPresenter);
  }

  @Override
  public void inject(ArticlePresenter articlePresenter) {
    articlePresenterMembersInjector.injectMembers(articlePresenter);
  }

  @Override
  public void inject(ArticleDetailPresenter articleDetailPresenter) {
    articleDetailPresenterMembersInjector.injectMembers(articleDetailPresenter);
  }

  /**
   * Services go through the same path as presenters: the caller passes itself in and its members
   * are set from the shared providers.
   */
  @Override
  public void inject(ReadLaterService readLaterService) {
    readLaterServiceMembersInjector.injectMembers(readLaterService);
  }

  @Override
  public void inject(DownloadImageService downloadImageService) {
    downloadImageServiceMembersInjector.injectMembers(downloadImageService);
  }

  @Override
  public void inject(NotificationService notificationService) {
    notificationServiceMembersInjector.injectMembers(notificationService);
  }

  @Override
  public void inject(NotificationTokenService notificationTokenService) {
    notificationTokenServiceMembersInjector.injectMembers(notificationTokenService);
  }

  @Override
  public void inject(ModelsPresenter modelsPresenter) {
    modelsPresenterMembersInjector.injectMembers(modelsPresenter);
  }

  @Override
  public void inject(ModelDetailPresenter modelDetailPresenter) {
    modelDetailPresenterMembersInjector.injectMembers(modelDetailPresenter);
  }

  @Override
  public void inject(ReadLaterPresenter readLaterPresenter) {
    readLaterPresenterMembersInjector.injectMembers(readLaterPresenter);
  }

  @Override
  public void inject(StoryPresenter storyPresenter) {
    storyPresenterMembersInjector.injectMembers(storyPresenter);
  }

  @Override
  public void inject(DatePickerPresenter datePickerPresenter) {
    datePickerPresenterMembersInjector.injectMembers(datePickerPresenter);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    settingsPresenterMembersInjector.injectMembers(settingsPresenter);
  }

  @Override
  public void inject(BoardOfManagementPresenter boardOfManagementPresenter) {
    boardOfManagementPresenterMembersInjector.injectMembers(boardOfManagementPresenter);
  }

  @Override
  public void inject(BoardOfManagementDetailPresenter boardOfManagementDetailPresenter) {
    boardOfManagementDetailPresenterMembersInjector.injectMembers(boardOfManagementDetailPresenter);
  }

  @Override
  public void inject(FullscreenSwipeImagePresenter fullscreenSwipeImagePresenter) {
    fullscreenSwipeImagePresenterMembersInjector.injectMembers(fullscreenSwipeImagePresenter);
  }

  @Override
  public void inject(SocialMediaPresenter socialMediaPresenter) {
    socialMediaPresenterMembersInjector.injectMembers(socialMediaPresenter);
  }

  @Override
  public void inject(ContactPresenter contactPresenter) {
    contactPresenterMembersInjector.injectMembers(contactPresenter);
  }

  @Override
  public void inject(InfoPresenter infoPresenter) {
    infoPresenterMembersInjector.injectMembers(infoPresenter);
  }

  @Override
  public void inject(ArticleCategoryPresenter articleCategoryPresenter) {
    articleCategoryPresenterMembersInjector.injectMembers(articleCategoryPresenter);
  }

  @Override
  public void inject(GalleryPresenter galleryPresenter) {
    galleryPresenterMembersInjector.injectMembers(galleryPresenter);
  }

  @Override
  public void inject(GalleryCategoryPresenter galleryCategoryPresenter) {
    galleryCategoryPresenterMembersInjector.injectMembers(galleryCategoryPresenter);
  }

  @Override
  public void inject(GallerySubCategoryPresenter gallerySubCategoryPresenter) {
    gallerySubCategoryPresenterMembersInjector.injectMembers(gallerySubCategoryPresenter);
  }

  @Override
  public void inject(FullscreenVideoPresenter fullscreenVideoPresenter) {
    fullscreenVideoPresenterMembersInjector.injectMembers(fullscreenVideoPresenter);
  }

  /**
   * The broadcast receiver gets only the Application, resolved through the scoped provider at the
   * moment this runs.
   */
  @Override
  public void inject(ToastBroadcastReceiver toastBroadcastReceiver) {
    toastBroadcastReceiverMembersInjector.injectMembers(toastBroadcastReceiver);
  }

  /**
   * App has no members to inject, so a no-op injector is used and the call leaves app unchanged.
   */
  @Override
  public void inject(App app) {
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  /**
   * Returns the scoped Application: the first call may trigger creation, and every later call
   * returns that same object.
   */
  @Override
  public Application app() {  
    return provideApplicationProvider.get();
  }

  /**
   * Unlike app(), this is not cached here: each call goes through the Realm factory, so two calls
   * need not return the same instance.
   */
  @Override
  public Realm realm() {  
    return provideRealmProvider.get();
  }

  /**
   * Collects the three modules; only appModule has to be supplied, because the other two can be
   * created on demand.
   */
  public static final class Builder {
    private AppModule appModule;
    private ServiceModule serviceModule;
    private InteractorsModule interactorsModule;
  
    private Builder() {  
    }
  
    /**
     * Requires appModule. The other two modules fall back to instances from their no-argument
     * constructors when unset, and the component is then built from this Builder.
     */
    public AppComponent build() {  
      // Calling builder().build() without appModule throws IllegalStateException, and the message
      // is AppModule's canonical name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaulted here so the component always has a ServiceModule to pass to the SBoardApi
      // factory.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      return new DaggerAppComponent(this);
    }
  
    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException. build() can
     * then fail only on a module that was never set, and a second call keeps the last value.
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  
    /**
     * Optional; a non-null module passed here replaces the default that build() would create.
     */
    public Builder serviceModule(ServiceModule serviceModule) {  
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  
    /**
     * Optional as well; null is rejected here rather than at build().
     */
    public Builder interactorsModule(InteractorsModule interactorsModule) {  
      this.interactorsModule = Preconditions.checkNotNull(interactorsModule);
      return this;
    }
  }
}
