/*
 * Hides or shows the soft keyboard through the system InputMethodManager, picking the target by
 * the activity's focused view, by a caller-supplied window token, or by a given EditText.
 */
package com.mitalio.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
    private static final String TAG = "com.mitalio.platform.utils.KeyboardUtil";

    public static void hideKeyboard(Activity activity) {
        try {
            View view = activity.getWindow().getCurrentFocus();
            // With nothing focused there is no window token to pass, so the call does nothing; any
            // other failure is logged rather than thrown.
            if (view == null) return;
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }

    }

    /**
     * Flags of 0 hide the keyboard for the given token regardless of how it was shown; unlike
     * hideKeyboard, exceptions propagate to the caller.
     */
    public static void closeKeyboard(Context pContext, IBinder pWindowToken) {
        ((InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(pWindowToken, 0);

    }

    public static void showKeyboard(Context context,EditText editText){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may decline.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
