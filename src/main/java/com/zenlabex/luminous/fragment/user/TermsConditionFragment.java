/*
 * Shows the terms and conditions page in a WebView on the registration screens. onCreateView first
 * lets the base class build the binding. It then sets the toolbar title and back arrow and
 * configures the WebView to open the page zoomed out to fit the screen, with pinch zoom. Finally
 * it loads the page from a fixed remote address. Links tapped inside the page go through the
 * nested client, which loads them into the same WebView.
 */
package com.zenlabex.luminous.fragment.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitalio.platform.base.BaseFragment;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentTermsConditionBinding;
import com.zenlabex.luminous.viewmodel.user.RegistrationViewModel;

/**
 * class represents TermsConditionFragment
 */
public class TermsConditionFragment extends BaseFragment<FragmentTermsConditionBinding, RegistrationViewModel> {


    /**
     * Remote page loaded each time the view is created; changing it changes what every user sees
     * on this screen.
     */
    public static final String FILE_PATH = "https://terms.example/termsAndCondition.html";

    /**
     * this is used to create view  of Terms Condition screen
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because the base class inflates the layout and creates the binding that
        // every following getViewDataBinding() call reads.
        super.onCreateView(inflater, container, savedInstanceState);
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.terms_condition));
        getViewDataBinding().setHandler(this);
        getViewDataBinding().webViewTermsCondition.setWebViewClient(new AppWebViewClients());
        // An initial scale of 1 percent, together with overview mode and the wide viewport below,
        // makes the page open fully zoomed out so its whole width fits the screen.
        getViewDataBinding().webViewTermsCondition.setInitialScale(1);
        getViewDataBinding().webViewTermsCondition.getSettings().setJavaScriptEnabled(true);
        getViewDataBinding().webViewTermsCondition.getSettings().setLoadWithOverviewMode(true);
        getViewDataBinding().webViewTermsCondition.getSettings().setUseWideViewPort(true);
        // Lets the user pinch to zoom back in after the fitted start.
        getViewDataBinding().webViewTermsCondition.getSettings().setBuiltInZoomControls(true);
        getViewDataBinding().webViewTermsCondition.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        getViewDataBinding().webViewTermsCondition.setScrollbarFadingEnabled(false);
        getViewDataBinding().webViewTermsCondition.loadUrl(FILE_PATH);
        return getViewDataBinding().getRoot();
    }


    /**
     * Any exception while setting up the toolbar, such as a null toolbar, is logged and swallowed,
     * so onCreateView still returns the root. The back arrow passes the tap to the host activity's
     * back handling.
     */
    protected void setToolBarBack(Toolbar toolbar, String title) {
        try {
            toolbar.setNavigationIcon(R.drawable.back);
            toolbar.setTitle(title);
            toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        } catch (Exception e) {
            Log.e(TermsConditionFragment.class.getName(), "Error on set toolbar " + e.getMessage());
        }
    }

    public class AppWebViewClients extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the requested address in this same WebView and returns true to tell the
            // WebView the navigation is handled here, so no outside browser is opened.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * this method represents that it will return view data layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_terms_condition;
    }

    /**
     * this method represents that it will return binding variable | it is not in use.
     */
    @Override
    protected int getBindingVariable() {
        return 0;
    }

}
