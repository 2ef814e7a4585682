/*
 * Starts system activities for mail, dialing and web pages from any context; each method builds
 * one implicit intent and starts it right away.
 */
package com.garnotix.skodamediaservices.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    public static void intentSendMail(Context context, String email, String chooserTitle) {
        // A mailto URI with the address as its scheme-specific part targets mail apps; the chooser
        // lets the user pick one under the given title.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public static void intentDial(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    /**
     * The URL is parsed as given, so it needs its scheme for a browser to handle it.
     */
    public static void intentSendUrlToBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void intentShowUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
