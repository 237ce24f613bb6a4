/*
 * Restyles a menu item's title by wrapping it in a SpannableString that applies a typeface loaded
 * from the app's assets, and in one variant also a fixed text color.
 */
package com.mitalio.platform.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.mitalio.platform.R;
import com.mitalio.platform.view.CustomTypeFaceSpan;

class FontUtility {

    static void applyFontToMenuItem(Context context, MenuItem mi, String typeFaceName) {

        // A fresh Typeface is created from assets on each call; nothing is cached between items.
        Typeface font = Typeface.createFromAsset(context.getAssets(), typeFaceName);
        // Null or empty titles are left unchanged, since a zero-length span has nothing to style.
        if (mi.getTitle() != null && mi.getTitle().length() > 0) {
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            mNewTitle.setSpan(new CustomTypeFaceSpan("", font), 0, mNewTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }
    }

    static void applyFontToMenuItemGroup(Context context, MenuItem mi, String typeFaceName) {

        Typeface font = Typeface.createFromAsset(context.getAssets(), typeFaceName);
        if (mi.getTitle() != null && mi.getTitle().length() > 0) {
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            mNewTitle.setSpan(new CustomTypeFaceSpan("", font), 0, mNewTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Adds the R.color.text_color_4a foreground over the whole title on top of the
            // typeface span.
            mNewTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_4a)), 0, mNewTitle.length(), 0);
            mi.setTitle(mNewTitle);
        }
    }
}
