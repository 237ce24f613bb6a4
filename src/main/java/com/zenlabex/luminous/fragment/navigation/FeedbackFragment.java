/*
 * Shows and submits product feedback in four sections: performance, solar savings, ease of
 * installation and ease of use, each with a title, a star rating and a text field. On view
 * creation it subscribes to view-model events and then fills every section from the view model's
 * Feedback. Submit reads the widgets back into a new Feedback and asks the view model to add it or
 * update it, depending on isFeedBackAdded. Result events set that flag, hide the progress bar, and
 * on success refill the sections through init.
 */
package com.zenlabex.luminous.fragment.navigation;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Feedback;
import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentFeedbackBinding;
import com.zenlabex.luminous.viewmodel.navigation.FeedbackViewModel;

import java.util.Objects;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding,FeedbackViewModel> {

    /**
     * Starts false, so a submit made before any get or add success event requests an add; set true
     * after a successful get or add, and false after a failed get.
     */
    private boolean isFeedBackAdded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before init, because it creates the view model that init reads the feedback
        // from.
        subscribeToLiveData();
        init();
        return getViewDataBinding().getRoot();
    }

    /**
     * Called on view creation and again after each success event, so the sections always show the
     * view model's latest Feedback.
     */
    private void init() {
        getViewDataBinding().setHandler(this);
        Feedback feedback = getViewModel().getFeedbackData();
        setPerformanceFeedback(feedback);
        setSolarSaving(feedback);
        setEaseOfInstallation(feedback);
        setEaseOfUse(feedback);
    }

    private void setPerformanceFeedback(Feedback feedback) {
        getViewDataBinding().performanceFeedback.ratingTitle.setText(R.string.product_performance);
        getViewDataBinding().performanceFeedback.ratingBar.setRating(feedback.getProductPerformanceStart());
        getViewDataBinding().performanceFeedback.feedback.setText(feedback.getProductPerformance());
    }

    private void setSolarSaving(Feedback feedback) {
        getViewDataBinding().solarSaving.ratingTitle.setText(R.string.solar_saving);
        getViewDataBinding().solarSaving.ratingBar.setRating(feedback.getSolarSavingsStar());
        getViewDataBinding().solarSaving.feedback.setText(feedback.getSolarSavings());
    }

    private void setEaseOfInstallation(Feedback feedback) {
        getViewDataBinding().easeOfInstallation.ratingTitle.setText(R.string.ease_of_installation);
        getViewDataBinding().easeOfInstallation.ratingBar.setRating(feedback.getEaseOfInstallationStar());
        getViewDataBinding().easeOfInstallation.feedback.setText(feedback.getEaseOfInstallation());
    }

    private void setEaseOfUse(Feedback feedback) {
        getViewDataBinding().easeOfProductUse.ratingTitle.setText(R.string.ease_product_use);
        getViewDataBinding().easeOfProductUse.ratingBar.setRating(feedback.getEaseOfProductUseStar());
        getViewDataBinding().easeOfProductUse.feedback.setText(feedback.getEaseOfProductUse());
    }

    public void onSubmitClick(View view) {
        Product currentProduct = ProductManager.getInstance().getCurrentProduct();
        // A missing product or a product without an id stops the submit before the progress bar is
        // shown.
        if (currentProduct == null || currentProduct.getId() == null) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.current_product_empty), Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The progress bar stays visible until the next non-null event hides it.
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        if (isFeedBackAdded){
            getViewModel().requestUpdateFeedback(getFeedbackData());
        } else {
            getViewModel().requestAddFeedback(getFeedbackData());
        }
    }

    /**
     * Builds a fresh Feedback from the widgets, not from the view model's copy, so only the eight
     * fields set here carry the user's input.
     */
    private Feedback getFeedbackData() {
        Feedback feedback = new Feedback();
        feedback.setProductPerformance(getViewDataBinding().performanceFeedback.feedback.getText().toString());
        // The cast drops any fraction of the rating, so 3.5 stars is sent as 3.
        feedback.setProductPerformanceStart((int) getViewDataBinding().performanceFeedback.ratingBar.getRating());
        feedback.setSolarSavings(getViewDataBinding().solarSaving.feedback.getText().toString());
        feedback.setSolarSavingsStar((int) getViewDataBinding().solarSaving.ratingBar.getRating());
        feedback.setEaseOfProductUse(getViewDataBinding().easeOfProductUse.feedback.getText().toString());
        feedback.setEaseOfProductUseStar((int) getViewDataBinding().easeOfProductUse.ratingBar.getRating());
        feedback.setEaseOfInstallation(getViewDataBinding().easeOfInstallation.feedback.getText().toString());
        feedback.setEaseOfInstallationStar((int) getViewDataBinding().easeOfInstallation.ratingBar.getRating());
        return feedback;
    }

    private void subscribeToLiveData() {
        FeedbackViewModel viewModel = new FeedbackViewModel(getActivity().getApplication());
        createViewModel(viewModel, FeedbackViewModel.class);
        // Tied to the view lifecycle, so the observer stops with the view; a null content returns
        // early without touching the progress bar.
        getViewModel().getLiveDataEvent().observe(getViewLifecycleOwner(), eventObjectEvent -> {
            EventObject eventObject = Objects.requireNonNull(eventObjectEvent).getContentIfNotHandled();
            if (eventObject == null){
                return;
            }
            // Hidden for every non-null event, including keys that fall to default, such as an add
            // failure.
            getViewDataBinding().progress.setVisibility(View.GONE);
            switch (eventObject.getKey()){
                case EventCenter.RESPONSE_GET_FEEDBACK_SUUCESS:
                    isFeedBackAdded = true;
                    init();
                    break;
                case EventCenter.RESPONSE_GET_FEEDBACK_FAIL:
                    isFeedBackAdded = false;
                    break;
                case EventCenter.RESPONSE_ADD_FEEDBACK_SUCCESS:
                    isFeedBackAdded = true;
                    init();
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.add_feedback_success), Snackbar.LENGTH_SHORT).show();
                    break;
                // Leaves the flag as it is, because an update is only requested while it is
                // already true.
                case EventCenter.RESPONSE_UPDATE_FEEDBACK_SUCCESS:
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.update_feedback_success), Snackbar.LENGTH_SHORT).show();
                    init();
                    break;
                case EventCenter.RESPONSE_UPDATE_FEEDBACK_FAIL:
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_feedback_submit), Snackbar.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        });
    }
}
