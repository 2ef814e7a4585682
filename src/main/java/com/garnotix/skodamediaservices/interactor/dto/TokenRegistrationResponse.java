/*
 * Adds no fields or methods to BasicResponse and only gives that response its own type.
 */
package com.garnotix.skodamediaservices.interactor.dto;

public class TokenRegistrationResponse extends BasicResponse {
}
