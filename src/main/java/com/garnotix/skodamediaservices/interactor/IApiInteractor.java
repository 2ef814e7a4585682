/*
 * Declares the server calls the rest of the app uses, each returning an RxJava Observable of a
 * response type, so callers choose threads and handle errors on subscription. Most filters are
 * boxed types, so null can be passed where a value is optional. The gallery ids are primitives and
 * always need a value. ApiInteractor implements it by delegating to SBoardApi, and the token
 * service calls setToken to register for notifications.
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

/**
 * Several content types come in pairs. A full call takes details, timestamp and ID-array filters.
 * An ID call takes only language, plus paging and ordering for press releases. Keep a pair in step
 * when the server's query parameters change.
 */
public interface IApiInteractor {

  /**
   * Get categories request
   */

  Observable<CategoriesResponse> getCategoriesRequest(String lang);

  /**
   * Get contact categories request
   */

  Observable<ContactCategoriesResponse> getContactCategoriesRequest(String lang);

  /**
   * Get press releases request
   */

  Observable<PressReleasesResponse> getPressReleasesRequest(Boolean details, Boolean featured, String lang, Long category, Integer count, Integer page,
      Long timestamp, String orderby, JSONArray articleId);

  /**
   * Takes the same category, count, page and orderby as the full press release call but drops
   * details, featured, timestamp and the ID array. Results come back as PressReleasesIdResponse.
   */
  Observable<PressReleasesIdResponse> getPressReleasesIdRequest(String lang, Long category, Integer count, Integer page, String orderby);

  /**
   * Get article request
   */

  Observable<ArticleResponse> getArticleRequest(Integer articleId);

  /**
   * Get related article content request
   */

  Observable<ArticleRelatedContentResponse> getArticleRelatedContentRequest(String link, Long id, String lang);

  /**
   * Get must know list request
   */

  Observable<FeaturedResponse> getFeaturedRequest(Boolean details, String lang, Long timestamp, JSONArray articleId, Boolean meta);

  /**
   * Only language is sent, in contrast to getFeaturedRequest, which also takes details, timestamp,
   * an ID array and meta.
   */
  Observable<FeaturedIdResponse> getFeaturedIdRequest(String lang);

  /**
   * Get models request
   */

  Observable<ModelsResponse> getModelsRequest(Boolean details, String lang, JSONArray modelsId, Boolean meta);

  /**
   * ID counterpart of getModelsRequest, taking only language. getModelsRequest itself lists
   * modelsId before meta.
   */
  Observable<ModelsIdResponse> getModelsIdRequest(String lang);

  /**
   * Get contacts request
   */

  Observable<ContactsResponse> getContactsRequest(String lang);

  /**
   * Get stories request
   */

  Observable<StoriesResponse> getStoriesRequest(Boolean details, String lang, Integer count, Integer page, String orderby, Long timestamp, JSONArray articleId);

  /**
   * Get assets list request
   */

  Observable<ListAssetsResponse> getAssetsRequest();

  /**
   * Returns the stylesheet as a Gson JsonElement tree rather than a typed response, and takes no
   * language.
   */
  Observable<JsonElement> getStylesheet();

  /**
   * Get company info request
   */

  Observable<InfoResponse> getInfoRequest(String lang);

  /**
   * Get board of management request
   */

  Observable<BoardOfManagementResponse> getBoardOfManagementRequest(String lang);

  /**
   * Get social media request
   */

  Observable<SocialMediaResponse> getSocialMediaRequest(String lang);

  /**
   * Get gallery category request
   */

  Observable<GalleryCategoryResponse> getGalleryCategoryRequest(String lang);

  /**
   * Get annual reports request
   */

  Observable<AnnualReportResponse> getAnnualReportsRequest(String lang);

  /**
   * Get gallery request
   */

  Observable<GalleryResponse> getGalleryRequest(int id, String lang);

  /**
   * Get gallery by id request
   */

  Observable<GalleryDetailResponse> getGalleryByIdRequest(long id, String lang);

  /**
   * Set notification token request
   */

  Observable<TokenRegistrationResponse> setToken(String token, String lang);

  /**
   * Get financial report request
   */

  Observable<FinancialReportResponse> getFinancialReportRequest();

  /**
   * Get delivery request
   */

  Observable<DeliveryResponseDto> getDeliveryRequest();


}
