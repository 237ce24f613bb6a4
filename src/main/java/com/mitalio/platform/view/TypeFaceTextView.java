/*
 * A text view that replaces its typeface with an asset font when it is built, chosen by the style
 * the superclass applied. Every constructor stores the context, which init needs for the asset
 * lookup, and then calls init.
 */
package com.mitalio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.mitalio.platform.R;

public class TypeFaceTextView extends AppCompatTextView {

    private static final String TAG = TypeFaceTextView.class.getName();
    private Context context;

    public TypeFaceTextView(Context context) {
        super(context);
        this.context = context;
        // custom font
        init();
    }

    public TypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // custom font
        init();
    }

    public TypeFaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = null;
        try {
            // Attribute read errors only produce a log line; the finally block recycles the
            // TypedArray on every path, then init runs.
            a = context.obtainStyledAttributes(attrs, R.styleable.TypeFaceTextView, 0, 0);
            a.getString(R.styleable.TypeFaceTextView_customFont);
        } catch (Exception e) {
            Log.d(TAG, "Unable to get typeface from attributes");
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        init();
    }

    private void init() {
        try {
            // Layout editor previews keep the default typeface.
            if (isInEditMode())
                return;
            String fontName = "font/Helvetica.ttf";
            // For example, android:textStyle="bold" gives style BOLD and the bold asset, while
            // italic or bold italic gives the regular one.
            if (getTypeface() != null && getTypeface().getStyle() == Typeface.BOLD) {
                fontName = "font/Helvetica_bold.ttf";
            }
            Typeface font = Typeface.createFromAsset(context.getAssets(), fontName);
            setTypeface(font);

        } catch (Exception e) {
            Log.e(TAG, "Unable to set typeface into button");
        }
    }


}
