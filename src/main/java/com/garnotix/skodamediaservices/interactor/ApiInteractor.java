/*
 * Implements the app-facing API by forwarding every call to one SBoardApi and returning its
 * Observable unchanged, with no threading, caching or error handling added. Callers such as the
 * token service pick schedulers and handle errors when they subscribe. Most methods pass arguments
 * straight through in the same order, but a few target a differently named call or reorder
 * parameters, so this class must follow any change to either interface.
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

import rx.Observable;

public class ApiInteractor implements IApiInteractor {

  public static final String TAG = ApiInteractor.class.getName();

  /**
   * Sole dependency, set once in the constructor and shared by all calls.
   */
  private final SBoardApi sBoardApi;

  /**
   * No null check here, so a null api only fails when the first request method is called.
   */
  public ApiInteractor(SBoardApi sBoardApi) {
    this.sBoardApi = sBoardApi;
  }

  /**
   * Get categories request
   */

  @Override public rx.Observable<CategoriesResponse> getCategoriesRequest(String lang) {
    // lang is forwarded as given, and the same holds for every single-language lookup below.
    return sBoardApi.getCategoriesRequest(lang);
  }

  /**
   * Get contact categories request
   */

  @Override public rx.Observable<ContactCategoriesResponse> getContactCategoriesRequest(String lang) {
    return sBoardApi.getContactCategoriesRequest(lang);
  }

  /**
   * Get press releases request
   */

  @Override public rx.Observable<PressReleasesResponse> getPressReleasesRequest(Boolean details, Boolean featured, String lang, Long category,
      Integer count, Integer page, Long timestamp, String orderby, JSONArray articleId) {
    // All nine filters go through in declaration order, and null values are passed on untouched.
    // The ID array ends up as the internal_id query.
    return sBoardApi.getPressReleasesRequest(details, featured, lang, category, count, page, timestamp, orderby, articleId);
  }

  /**
   * Same endpoint as the full press release list, minus the details, featured, timestamp and ID
   * filters, decoded into an ID-typed response.
   */
  @Override public rx.Observable<PressReleasesIdResponse> getPressReleasesIdRequest(String lang, Long category, Integer count, Integer page,
      String orderby) {
    return sBoardApi.getPressReleasesIdRequest(lang, category, count, page, orderby);
  }

  /**
   * Get article request
   */

  @Override public rx.Observable<ArticleResponse> getArticleRequest(Integer articleId) {
    // The integer becomes the last path segment of the article URL.
    return sBoardApi.getArticleRequest(articleId);
  }

  /**
   * Get related article content request
   */

  @Override public rx.Observable<ArticleRelatedContentResponse> getArticleRelatedContentRequest(String link, Long id, String lang) {
    // link picks the resource path segment, so one method serves related content for different
    // resource types.
    return sBoardApi.getArticleRelatedContentRequest(link, id, lang);
  }

  /**
   * Get stories request
   */

  @Override public rx.Observable<StoriesResponse> getStoriesRequest(Boolean details, String lang, Integer count, Integer page, String orderby,
      Long timestamp, JSONArray articleId) {
    // orderby comes before timestamp here, matching the SBoardApi declaration.
    return sBoardApi.getStoriesRequest(details, lang, count, page, orderby, timestamp, articleId);
  }

  /**
   * Get must know list request
   */

  @Override public rx.Observable<FeaturedResponse> getFeaturedRequest(Boolean details, String lang, Long timestamp, JSONArray articleId,
      Boolean meta) {
    // meta is forwarded last, matching the API declaration.
    return sBoardApi.getFeaturedRequest(details, lang, timestamp, articleId, meta);
  }

  @Override public rx.Observable<FeaturedIdResponse> getFeaturedIdRequest(String lang) {
    return sBoardApi.getFeaturedIdRequest(lang);
  }

  /**
   * Get models request
   */

  @Override public rx.Observable<ModelsResponse> getModelsRequest(Boolean details, String lang, JSONArray modelsId, Boolean meta) {
    // The argument order differs: this method takes modelsId before meta, while the API takes meta
    // before modelsId. The call swaps them so each value lands in its own slot, and that swap must
    // be kept if either signature changes.
    return sBoardApi.getModelsRequest(details, lang, meta, modelsId);
  }

  @Override public rx.Observable<ModelsIdResponse> getModelsIdRequest(String lang) {
    return sBoardApi.getModelsIdRequest(lang);
  }

  /**
   * Get contacts request
   */

  @Override public rx.Observable<ContactsResponse> getContactsRequest(String lang) {
    return sBoardApi.getContactsRequest(lang);
  }

  /**
   * Get assets list request
   */

  @Override public Observable<ListAssetsResponse> getAssetsRequest() {
    // Takes no language, unlike most lookups.
    return sBoardApi.getAssetsRequest();
  }

  /**
   * Get styleSheet request
   */

  @Override public rx.Observable<JsonElement> getStylesheet() {
    // Forwards to a differently named API method. The result is a raw JSON tree with no DTO
    // mapping.
    return sBoardApi.getStylesheetRequest();
  }

  /**
   * Get company info request
   */

  @Override public rx.Observable<InfoResponse> getInfoRequest(String lang) {
    return sBoardApi.getInfoRequest(lang);
  }

  /**
   * Get board of management request
   */

  @Override public Observable<BoardOfManagementResponse> getBoardOfManagementRequest(String lang) {
    return sBoardApi.getBoardOfManagementRequest(lang);
  }

  /**
   * Get social media request
   */

  @Override public Observable<SocialMediaResponse> getSocialMediaRequest(String lang) {
    return sBoardApi.getSocialMediaRequest(lang);
  }

  /**
   * Get gallery category request
   */

  @Override public Observable<GalleryCategoryResponse> getGalleryCategoryRequest(String lang) {
    return sBoardApi.getGalleryCategoryRequest(lang);
  }

  /**
   * Get annual reports request
   */

  @Override public Observable<AnnualReportResponse> getAnnualReportsRequest(String lang) {
    return sBoardApi.getAnnualReportsRequest(lang);
  }

  /**
   * Get gallery request
   */

  @Override public Observable<GalleryResponse> getGalleryRequest(int id, String lang) {
    // id is the gallery category as a primitive int, so it cannot be null.
    return sBoardApi.getGalleryRequest(id, lang);
  }

  /**
   * Get gallery by id request
   */

  @Override public Observable<GalleryDetailResponse> getGalleryByIdRequest(long id, String lang) {
    // Forwards to the gallery detail call, where the long id becomes a path segment.
    return sBoardApi.getGalleryDetailRequest(id, lang);
  }

  /**
   * Set notification token request
   */

  @Override public Observable<TokenRegistrationResponse> setToken(String token, String lang) {
    // Both values go through unchanged. The API puts the token in the URL path and lang in the
    // form body.
    return sBoardApi.setToken(token, lang);
  }

  /**
   * Get financial report request
   */

  @Override public Observable<FinancialReportResponse> getFinancialReportRequest() {
    return sBoardApi.getFinancialReportRequest();
  }

  /**
   * Get delivery request
   */

  @Override public Observable<DeliveryResponseDto> getDeliveryRequest() {
    // Like the financial report call, this one takes no parameters.
    return sBoardApi.getDeliveryRequest();
  }
}
