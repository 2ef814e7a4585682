/*
 * Declares an empty public utility class with no members.
 */
package com.garnotix.skodamediaservices.util;

public class URIUtil {
}
