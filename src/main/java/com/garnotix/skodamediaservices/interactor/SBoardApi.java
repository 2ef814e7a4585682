/*
 * Declares the server's HTTP API with Retrofit annotations. Each method names a path relative to
 * ENDPOINT_URL: @Query arguments become query-string pairs, @Path arguments replace placeholders
 * in the path, and the one POST sends a form-encoded body. Retrofit leaves null @Query values out
 * of the URL, so the boxed optional filters the interactor forwards can simply be null. Every call
 * returns an RxJava Observable of the declared response type, and the request is made when it is
 * subscribed.
 */
package com.garnotix.skodamediaservices.interactor;

import com.google.gson.JsonElement;
import com.garnotix.skodamediaservices.interactor.dto.AnnualReportResponse;
import com.garnotix.skodamediaservices.interactor.dto.ArticleRelatedContentResponse;
import com.garnotix.skodamediaservices.interactor.dto.ArticleResponse;
import com.garnotix.skodamediaservices.interactor.dto.BoardOfManagementResponse;
import com.garnotix.skodamediaservices.interactor.dto.CategoriesResponse;
import com.garnotix.skodamediaservices.interactor.dto.ContactCategoriesResponse;
import com.garnotix.skodamediaservices.interactor.dto.ContactsResponse;
import com.garnotix.skodamediaservices.interactor.dto.DeliveryResponseDto;
import com.garnotix.skodamediaservices.interactor.dto.FeaturedIdResponse;
import com.garnotix.skodamediaservices.interactor.dto.FeaturedResponse;
import com.garnotix.skodamediaservices.interactor.dto.FinancialReportResponse;
import com.garnotix.skodamediaservices.interactor.dto.GalleryCategoryResponse;
import com.garnotix.skodamediaservices.interactor.dto.GalleryDetailResponse;
import com.garnotix.skodamediaservices.interactor.dto.GalleryResponse;
import com.garnotix.skodamediaservices.interactor.dto.InfoResponse;
import com.garnotix.skodamediaservices.interactor.dto.ListAssetsResponse;
import com.garnotix.skodamediaservices.interactor.dto.ModelsIdResponse;
import com.garnotix.skodamediaservices.interactor.dto.ModelsResponse;
import com.garnotix.skodamediaservices.interactor.dto.PressReleasesIdResponse;
import com.garnotix.skodamediaservices.interactor.dto.PressReleasesResponse;
import com.garnotix.skodamediaservices.interactor.dto.SocialMediaResponse;
import com.garnotix.skodamediaservices.interactor.dto.StoriesResponse;
import com.garnotix.skodamediaservices.interactor.dto.TokenRegistrationResponse;

import org.json.JSONArray;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Three paths are declared twice: press_releases/, featured/ and models/ each have a full method
 * and an ID method that sends fewer parameters and decodes into a different response type. The
 * gallery list fixes details=true in its path, so category 4 with lang en requests
 * galleries/?details=true&id_category=4&lang=en. Token registration puts the token into the path
 * and lang into the body, so token abc with lang en posts lang=en to
 * notifications/tokens/android/abc.
 */
public interface SBoardApi {

  /**
   * Base URL for the relative paths below. Retrofit requires a base URL ending in a slash, and
   * each relative path without a leading slash is appended after api/.
   */
  String ENDPOINT_URL = "https://mediaservices.example/api/";

  /**
   * Get categories request
   */

  @GET("categories/article/")
  Observable<CategoriesResponse> getCategoriesRequest(@Query("lang") String lang);

  /**
   * Get contact categories request
   */

  @GET("categories/contact/")
  Observable<ContactCategoriesResponse> getContactCategoriesRequest(@Query("lang") String lang);

  /**
   * Get press releases request
   */

  @GET("press_releases/")
  Observable<PressReleasesResponse> getPressReleasesRequest(@Query("details") Boolean details, @Query("featured") Boolean featured,
      @Query("lang") String lang, @Query("category") Long category, @Query("count") Integer count, @Query("page") Integer page,
      @Query("timestamp") Long timestamp, @Query("orderby") String orderby, @Query("internal_id") JSONArray articleId);

  /**
   * ID variant of the press release list on the same path. With lang en, category 3, count 10,
   * page 1 and orderby null, the request is press_releases/?lang=en&category=3&count=10&page=1,
   * since the null orderby is dropped.
   */
  @GET("press_releases/")
  Observable<PressReleasesIdResponse> getPressReleasesIdRequest(@Query("lang") String lang,@Query("category") Long category, @Query("count") Integer count, @Query("page") Integer page,
      @Query("orderby") String orderby);

  /**
   * Get article request
   */

  @GET("press_releases/{id}")
  Observable<ArticleResponse> getArticleRequest(@Path("id") Integer articleId);

  /**
   * Get related article content request
   */

  @GET("{endpoint}/{id}/related")
  Observable<ArticleRelatedContentResponse> getArticleRelatedContentRequest(@Path("endpoint") String link, @Path("id") Long id,
      @Query("lang") String lang);

  /**
   * Get stories request
   */

  @GET("stories/")
  Observable<StoriesResponse> getStoriesRequest(@Query("details") Boolean details, @Query("lang") String lang, @Query("count") Integer count,
      @Query("page") Integer page, @Query("orderby") String orderby, @Query("timestamp") Long timestamp, @Query("internal_id") JSONArray idArticle);

  /**
   * Get must know list request
   */

  @GET("featured/")
  Observable<FeaturedResponse> getFeaturedRequest(@Query("details") Boolean details, @Query("lang") String lang, @Query("timestamp") Long timestamp,
      @Query("internal_id") JSONArray articleId, @Query("meta") Boolean meta);

  /**
   * ID variant of the featured list. Only lang is sent, so for English the request is
   * featured/?lang=en.
   */
  @GET("featured/")
  Observable<FeaturedIdResponse> getFeaturedIdRequest(@Query("lang") String lang);

  /**
   * Get models list request
   */

  @GET("models/")
  Observable<ModelsResponse> getModelsRequest(@Query("details") Boolean details, @Query("lang") String lang, @Query("meta") Boolean meta,
      @Query("internal_id") JSONArray modelsId);

  /**
   * ID variant of the models list, sending only lang. The full getModelsRequest above takes meta
   * before modelsId, and ApiInteractor swaps its arguments to match that order.
   */
  @GET("models/")
  Observable<ModelsIdResponse> getModelsIdRequest(@Query("lang") String lang);

  /**
   * Get contacts request
   */

  @GET("contacts/")
  Observable<ContactsResponse> getContactsRequest(@Query("lang") String lang);

  /**
   * Get assets list request
   */

  @GET("assets/")
  Observable<ListAssetsResponse> getAssetsRequest();

  /**
   * Get stylesheet files request
   */

  @GET("assets/stylesheet")
  Observable<JsonElement> getStylesheetRequest();

  /**
   * Get company info request
   */

  @GET("assets/info")
  Observable<InfoResponse> getInfoRequest(@Query("lang") String lang);

  /**
   * Get board of management request
   */

  @GET("company/board_of_management")
  Observable<BoardOfManagementResponse> getBoardOfManagementRequest(@Query("lang") String lang);

  /**
   * Get social media request
   */

  @GET("social")
  Observable<SocialMediaResponse> getSocialMediaRequest(@Query("lang") String lang);

  /**
   * Get gallery category request
   */

  @GET("categories/gallery")
  Observable<GalleryCategoryResponse> getGalleryCategoryRequest(@Query("lang") String lang);

  /**
   * Get annual reports request
   */

  @GET("company/annual_reports")
  Observable<AnnualReportResponse> getAnnualReportsRequest(@Query("lang") String lang);

  /**
   * Get gallery request
   */

  @GET("galleries/?details=true")
  Observable<GalleryResponse> getGalleryRequest(@Query("id_category") int id, @Query("lang") String lang);

  /**
   * Get gallery detail request
   */

  @GET("galleries/{galleryId}")
  Observable<GalleryDetailResponse> getGalleryDetailRequest(@Path("galleryId") long id, @Query("lang") String lang);

  /**
   * Set notification token request
   */

  @FormUrlEncoded @POST("notifications/tokens/android/{token}")
  Observable<TokenRegistrationResponse> setToken(@Path("token") String token, @Field("lang") String lang);

  /**
   * Get financial report request
   */

  @GET("company/financial_results")
  Observable<FinancialReportResponse> getFinancialReportRequest();

  /**
   * Get delivery request
   */

  @GET("company/deliveries")
  Observable<DeliveryResponseDto> getDeliveryRequest();
}
