/*
 * Reads and writes feedback for ProductManager's current product; server requests are skipped
 * silently when no product is selected.
 */
package com.zenlabex.luminous.viewmodel.navigation;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Feedback;
import com.mitalio.platform.model.device.Product;

public class FeedbackViewModel extends BaseViewModel {

    public FeedbackViewModel(Application application) {
        super(application);
    }

    /**
     * Get product feedback
     */
    public Feedback getFeedbackData() {
        // With nothing cached, a fetch is started and an empty Feedback is returned at once, so
        // callers never get null and see blank data until the cache is filled.
        Feedback feedback = ProductManager.getInstance().getProductFeedback();
        if (feedback == null) {
            requestProductFeedback();
            feedback = new Feedback();
        }
        return feedback;
    }

    /**
     * Request for feedback data from server
     */
    private void requestProductFeedback() {
        Product product = ProductManager.getInstance().getCurrentProduct();

        if (product != null) {
            DataRepository.getInstance().getFeedback(product.getId());
        }
    }

    /**
     * Update and add differ only in the repository call made; both need a current product.
     */
    public void requestUpdateFeedback(Feedback feedback) {
        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product != null) {
            DataRepository.getInstance().updateFeedback(feedback, product.getId());
        }
    }

    public void requestAddFeedback(Feedback feedback) {
        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product != null) {
            DataRepository.getInstance().addFeedback(feedback, product.getId());
        }
    }
}
