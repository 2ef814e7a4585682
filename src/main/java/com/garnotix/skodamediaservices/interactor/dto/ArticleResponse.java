package com.garnotix.skodamediaservices.interactor.dto;

/**
 * Reply of the single press-release request; the app reads nothing beyond BasicResponse from it.
 */
public class ArticleResponse extends BasicResponse {
}
