/*
 * Builds styled CharSequences by wrapping each piece of text in relative-size and foreground-color
 * spans, then joining the pieces with single spaces through TextUtils.concat, which keeps the
 * spans. Most helpers take color resource IDs and resolve them with ContextCompat, while
 * setSpanColor takes a color int that is already resolved.
 */
package com.mitalio.platform.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.mitalio.platform.R;

public class SpannableUtils {
    /**
     * The first part is drawn in the accent color at 1.5 times the view's text size and the second
     * in grey at normal size; in a 16sp view, "12" and "items" come out as a 24sp "12" followed by
     * a 16sp "items".
     */
    public static CharSequence setSpanned(Context context, String firstString, String secondString) {
        return TextUtils.concat(setSpanColor(firstString, ContextCompat.getColor(context, R.color.colorAccent), 1.5f), " ", setSpanColor(secondString, ContextCompat.getColor(context, R.color.text_color_grey), 1));
    }

    public static Spanned setSpanColor(String value, int color, float size) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();
        SpannableString mString = new SpannableString(value);
        // Both spans cover the whole string, so an empty value yields an empty, unstyled result.
        mString.setSpan(new RelativeSizeSpan(size), 0, value.length(), 0);
        mString.setSpan(new ForegroundColorSpan(color), 0, value.length(), 0);
        spanTxt.append(mString);

        return mString;
    }

    public static CharSequence setSpanned(Context context, String[] values, Integer[] colors) {
        CharSequence spannedValues = "";
        // Starting from "" makes the result open with a space: {"a", "b"} gives " a b". colors
        // must have at least as many entries as values.
        for (int i = 0; i < values.length; i++) {
            spannedValues = TextUtils.concat(spannedValues, " ", setSpanColor(values[i], ContextCompat.getColor(context, colors[i]), 1));
        }
        return spannedValues;
    }


    public static CharSequence setCustomColorSpan(Context context, String firstText, String secondText, int firstTextColor, int secondTextColor) {
        // The second part is drawn at 0.8 times the text size.
        return TextUtils.concat(setSpanColor(firstText, ContextCompat.getColor(context, firstTextColor), 1), " ", setSpanColor(secondText, ContextCompat.getColor(context, secondTextColor), .8f));
    }

    public static void setCustomColorSpan(TextView tv, String firstText, String secondText, int firstTextColor, int secondTextColor, float firstTxtSize, float secondTxtSize) {
        tv.setText(TextUtils.concat(setSpanColor(firstText, ContextCompat.getColor(tv.getContext(), firstTextColor), firstTxtSize), " ", setSpanColor(secondText, ContextCompat.getColor(tv.getContext(), secondTextColor), secondTxtSize)));
    }

    /**
     * Builds the same text as the TextView overload of setCustomColorSpan.
     */
    public static void setValuesUsingSpannable(TextView tv, String firstText, String secondText, int firstTxtColor, int secondTxtColor, float firstTxtSize, float secondTxtSize) {
        tv.setText(TextUtils.concat(setSpanColor(firstText, ContextCompat.getColor(tv.getContext(), firstTxtColor), firstTxtSize), " ", setSpanColor(secondText, ContextCompat.getColor(tv.getContext(), secondTxtColor), secondTxtSize)));
    }


}
