/*
 * Shows one image full screen. A caller builds the intent with createIntent from an image URL and
 * a title. onCreate reads both extras back, puts the title on a toolbar with back navigation, and
 * loads the URL into the image view through GlideUtils.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.utils.GlideUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityViewImageBinding;

public class ViewImageActivity extends BaseActivity<ActivityViewImageBinding, BaseViewModel> {
    private static final String TAG = ViewImageActivity.class.getCanonicalName();

    /**
     * The same keys are used to write the extras in createIntent and to read them in onCreate, so
     * the two must stay in step.
     */
    private static final String INTENT_IMAGE_URL = "image_url";
    private static final String INTENT_IMAGE_TITLE = "image_title";

    public static Intent createIntent(Context context, String image_url, String title) {
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra(INTENT_IMAGE_URL, image_url);
        intent.putExtra(INTENT_IMAGE_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing title extra comes back as null from getStringExtra and is passed on as the
        // toolbar title.
        setToolBarBack(getViewDataBinding().toolbar, getIntent().getStringExtra(INTENT_IMAGE_TITLE));
        String imageUrl = getIntent().getStringExtra(INTENT_IMAGE_URL);
        Log.d(TAG, "Image Url to show :  " + imageUrl);
        // Loading is handed to GlideUtils with this activity as the context, and the URL is passed
        // exactly as received.
        GlideUtils.loadImage(ViewImageActivity.this, getViewDataBinding().imageView, imageUrl);
        Log.d(TAG, "View Image Url : " + imageUrl);

    }

    @Override
    public int getBindingVariable() {
        // Returns 0, so no variable id is reported for the binding.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_image;
    }


}
