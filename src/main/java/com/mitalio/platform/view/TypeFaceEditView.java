/*
 * An edit text that loads an asset font when it is built and, on API 26 and later, opts itself and
 * its descendants out of autofill.
 */
package com.mitalio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;

import com.mitalio.platform.R;

public class TypeFaceEditView extends AppCompatEditText {

    private static final String TAG = TypeFaceEditView.class.getName();
    private Context context;

    public TypeFaceEditView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TypeFaceEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A failed attribute read is logged and the array is recycled; context is assigned before
        // init because init opens the font through it.
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.TypeFaceTextView, 0, 0);
            a.getString(R.styleable.TypeFaceTextView_customFont);
        } catch (Exception e) {
            Log.d(TAG, "Unable to parse typeface from xml");
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        this.context = context;
        init();

    }

    private void init() {
        try {
            // Editor previews skip both the font and the autofill setting.
            if (isInEditMode())
                return;
            String fontName = "font/Helvetica.ttf";
            // Only an exact BOLD style selects the bold asset.
            if (getTypeface() != null && getTypeface().getStyle() == Typeface.BOLD) {
                fontName = "font/Helvetica_bold.ttf";
            }
            Typeface font = Typeface.createFromAsset(context.getAssets(), fontName);
            setTypeface(font);
            // This runs only after the font has loaded, so a failed asset load also leaves
            // autofill at its default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }

        } catch (Exception e) {
            Log.e(TAG, "Unable to set typeface into button");
        }
    }
}
