/*
 * Shows FAQs for the currently selected product category alongside a list of app issues, each in
 * its own recycler view. The FAQ request goes out through the view model during creation, and its
 * outcome comes back as keyed events on the view model's live data. Success installs the FAQ
 * adapter, while failures, an expired token or no internet are reported or end the screen. The
 * search view filters only the fetched FAQ list, through the adapter's filter.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.faq.AboutFaq;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.AboutFaqAdapter;
import com.zenlabex.luminous.databinding.ActivityFaqBinding;
import com.zenlabex.luminous.viewmodel.navigation.HelpSupportViewModel;

import java.util.ArrayList;

public class FaqActivity extends BaseActivity<ActivityFaqBinding, HelpSupportViewModel> {

    public static final String TAG = FaqActivity.class.getSimpleName();

    private AboutFaqAdapter mAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, FaqActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setAppIssueAdapter();
    }

    /**
     *  Initilize methods
     */
    private void init() {
        Log.d(TAG, "Navigation Dashboard Click ");
        createViewModel(new HelpSupportViewModel(getApplication()), HelpSupportViewModel.class);
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.faq_title));
        subscribeToLiveData();
        // With no category selected, no FAQ request is sent, so no event arrives and the progress
        // view stays as the layout left it.
        if (ProductManager.getInstance().getCurrentProductCategoryId() != null)
            getViewModel().requestForAboutFaq(ProductManager.getInstance().getCurrentProductCategoryId());
        // Tapping the collapsed search view expands it for typing.
        getViewDataBinding().searchView.setOnClickListener(view -> getViewDataBinding().searchView.setIconified(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Typing before the FAQ list has loaded does nothing because mAdapter is still null. The
        // app issue list is never filtered.
        getViewDataBinding().searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {
                if (mAdapter != null) mAdapter.getFilter().filter(query);
                // Returning false leaves SearchView to do its own default handling.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    /**
     *  subscribe Live data From View Model
     */
    private void subscribeToLiveData() {
        getViewModel().getLiveDataEvent().observe(this, response -> {
            EventObject eventObject = response.peekContent();
            if (eventObject == null) return;

            Log.d(TAG, "Event Receive : " + eventObject.getKey());
            // Any non-null event hides the progress view, including keys this switch ignores.
            getViewDataBinding().progress.setVisibility(View.GONE);
            switch (eventObject.getKey()) {
                case EventCenter.RESPONSE_ABOUT_FAQ_SUCCESS:
                    Log.d(TAG, "fetch faq success");
                    // On success the first event value carries the FAQ list.
                    setFaqAdapter((ArrayList<AboutFaq>) eventObject.getValue()[0]);
                    break;

                case EventCenter.RESPONSE_ABOUT_FAQ_FAIL:
                    Log.d(TAG, "fetch Faq failed");
                    // On failure the first value is a status code; 204 means the category has no
                    // FAQs, so no error is shown.
                    if ((int) eventObject.getValue()[0] == 204) return; // don't display error message for zero FAQ.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_UNAUTHORISED:
                    Log.d(TAG, "Auth Token expire");
                    // An expired auth token simply closes this screen.
                    finish();
                    break;

                case EventCenter.NO_INTERNET:
                    Log.d(TAG, "Internet connection not found");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    break;

            }
        });
    }

    /**
     * Set Faq Recycler View
     * @param mList
     */
    private void setFaqAdapter(ArrayList<AboutFaq> mList) {
        Log.d(TAG, "Set Faq Adapter ");
        // A fresh adapter is built on each success, so any earlier filter text is not reapplied.
        mAdapter = new AboutFaqAdapter(this, mList);
        getViewDataBinding().faqRv.setAdapter(mAdapter);
    }

    private void setAppIssueAdapter() {
        // App issues are returned directly by the view model, so this list fills during creation
        // without waiting for an event.
        AboutFaqAdapter mAppIssueAdapter = new AboutFaqAdapter(this, getViewModel().getAppIssues(this));
        getViewDataBinding().faqAppIssue.setAdapter(mAppIssueAdapter);

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

}
