// Stand-in for the Twitter kit (not served by any registry): the tweet fields the app reads.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public long id;
    public String text;
}
