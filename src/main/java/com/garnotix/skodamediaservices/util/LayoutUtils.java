package com.garnotix.skodamediaservices.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class LayoutUtils {

    /**
     * Shows the text, and its label when one is given; an empty text hides both.
     */
    public static void showOrHideText(View label, String text, TextView textView) {
        // TextUtils.isEmpty treats null like an empty string, so a null text also hides both
        // views.
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        textView.setText(text);
        textView.setVisibility(visibility);
        if (label != null) {
            label.setVisibility(visibility);
        }
    }
}
