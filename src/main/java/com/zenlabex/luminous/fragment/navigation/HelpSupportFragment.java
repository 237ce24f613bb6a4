/*
 * Shows the help screen for the selected product category: a list of alerts, "do" and "don't"
 * lists fetched through HelpSupportViewModel, and a button that opens FaqActivity. On view
 * creation, init builds the view model. If a category id exists, it also fires the alert and FAQ
 * requests. It then subscribes to the view model's event stream. Each response event hides the
 * matching spinner and either installs a RecyclerView adapter or shows an error. The three
 * spinners (progressAlert, progressDo, progressDont) are hidden on each handled outcome: success,
 * failure, no internet, or no category.
 */
package com.zenlabex.luminous.fragment.navigation;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.faq.AlertDetail;
import com.mitalio.platform.model.faq.Faq;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.FaqActivity;
import com.zenlabex.luminous.adapter.AlertAdapter;
import com.zenlabex.luminous.adapter.FaqAdapter;
import com.zenlabex.luminous.databinding.FragmentHelpSupportBinding;
import com.zenlabex.luminous.viewmodel.navigation.HelpSupportViewModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The generic arguments tie the fragment to its generated binding and view model;
 * getViewDataBinding, getViewModel and createViewModel are inherited from BaseFragment and used
 * throughout.
 */
public class HelpSupportFragment extends BaseFragment<FragmentHelpSupportBinding, HelpSupportViewModel> {

    @Override
    public int getBindingVariable() { return 0; }

    @Override
    public int getLayoutId() {
        return (R.layout.fragment_help_support);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The return value of super is dropped; init reads getViewDataBinding, so the binding must
        // already exist here, and its root is the view returned.
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init() {


        // Throws NullPointerException when the fragment is not attached, before getApplication is
        // reached.
        Objects.requireNonNull(getActivity());
        Application application = getActivity().getApplication();
        // The view model must be created before the requests below and before subscribeToLiveData,
        // because both go through getViewModel.
        createViewModel(new HelpSupportViewModel(application), HelpSupportViewModel.class);

        // A null category id sends no request, so no response event will come to hide the
        // spinners; the else branch hides them directly.
        if (ProductManager.getInstance().getCurrentProductCategoryId() != null) {
            getViewModel().requestForALert(ProductManager.getInstance().getCurrentProductCategoryId());
            getViewModel().requestForFaq(ProductManager.getInstance().getCurrentProductCategoryId());
        } else {
            getViewDataBinding().progressDont.setVisibility(View.GONE);
            getViewDataBinding().progressDo.setVisibility(View.GONE);
            getViewDataBinding().progressAlert.setVisibility(View.GONE);
            // System integrators get no toast; every other user type is told that no product is
            // selected.
            if (!AppPreferences.getInstance().getUserType().equals(RoleType.SYSTEM_INTEGRATOR.getValue()))
                Toast.makeText(getActivity(), getString(R.string.error_no_selected_product), Toast.LENGTH_SHORT).show();
        }

        // Runs on both branches, so no-internet and failure events are observed even when no
        // category was requested.
        subscribeToLiveData();


    }

    /**
     * This method is used to subcribe the live data events.
     */
    private void subscribeToLiveData() {
        //Get events from view model
        getViewModel().getLiveDataEvent().observe(this, event -> {
            // requireNonNull rejects a null wrapper; when getContentIfNotHandled yields null,
            // handling stops before the switch.
            EventObject eventObject = Objects.requireNonNull(event).getContentIfNotHandled();
            if (eventObject == null) {
                return;
            }
            // The payload is in getValue()[0]: an ArrayList<AlertDetail> or a Faq on success, and
            // an Integer request code on failure; any other type there fails the cast.
            switch (eventObject.getKey()) {

                case EventCenter.RESPONSE_ALERT_SUCCESS:
                    ArrayList<AlertDetail> alertList = (ArrayList<AlertDetail>) eventObject.getValue()[0];
                    setAlertAdapter(alertList);
                    break;

                case EventCenter.RESPONSE_ALERT_FAIL:
                    getViewDataBinding().progressAlert.setVisibility(View.GONE);
                    int requestAlertCode = (Integer) eventObject.getValue()[0];

                    // Code 204 only hides the spinner and leaves the alert list empty; any other
                    // code, for example 500, also shows the server error snackbar.
                    if (requestAlertCode == 204) {
                        break;
                    } else {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                        break;
                    }

                case EventCenter.RESPONSE_FAQ_SUCCESS:
                    Faq faq = (Faq) eventObject.getValue()[0];
                    // Both lists come from the same Faq object, so one success event fills the
                    // "do" and "don't" RecyclerViews together.
                    ArrayList<String> doslist = faq.getDos();
                    ArrayList<String> dontList = faq.getDont();

                    setDoAdapter(doslist);
                    setDontAdapter(dontList);
                    break;

                case EventCenter.RESPONSE_FAQ_FAIL:
                    getViewDataBinding().progressDo.setVisibility(View.GONE);
                    getViewDataBinding().progressDont.setVisibility(View.GONE);
                    int requestFaqCode = (Integer) eventObject.getValue()[0];

                    // Same rule as alerts: 204 is silent, and any other code shows the snackbar
                    // after both FAQ spinners are hidden.
                    if (requestFaqCode == 204) {
                        break;
                    } else {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                        break;
                    }

                // Hides all three spinners without showing any message.
                case EventCenter.NO_INTERNET:
                    getViewDataBinding().progressDont.setVisibility(View.GONE);
                    getViewDataBinding().progressDo.setVisibility(View.GONE);
                    getViewDataBinding().progressAlert.setVisibility(View.GONE);
                    break;


            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume; setOnClickListener replaces the previous
        // listener rather than adding another.
        getViewDataBinding().checkFaq.setOnClickListener(v -> {
            startActivity(FaqActivity.createIntent(getContext()));
        });
    }

    /**
     * This methid is used to delegate data to alert RecyclerView.
     *
     * @param alertList List of alert data.
     */
    private void setAlertAdapter(ArrayList<AlertDetail> alertList) {
        getViewDataBinding().progressAlert.setVisibility(View.GONE);
        // Each call builds a new adapter and replaces the one on alertRv.
        AlertAdapter alertAdapter = new AlertAdapter(getContext(), alertList);
        getViewDataBinding().alertRv.setAdapter(alertAdapter);

    }

    /**
     * This methid is used to delegate data to Do RecyclerView.
     *
     * @param doslist List of Do's data.
     */
    private void setDoAdapter(ArrayList<String> doslist) {
        getViewDataBinding().progressDo.setVisibility(View.GONE);
        // The "do" and "don't" lists share FaqAdapter; only the icon resource passed first differs
        // (ic_action_do here, dont below).
        FaqAdapter faqAdapter = new FaqAdapter(R.drawable.ic_action_do, doslist);
        getViewDataBinding().doesRv.setAdapter(faqAdapter);

    }

    /**
     * This methid is used to delegate data to Don't RecyclerView.
     *
     * @param donList List of Don't data.
     */
    private void setDontAdapter(ArrayList<String> donList) {
        getViewDataBinding().progressDont.setVisibility(View.GONE);
        FaqAdapter faqAdapter = new FaqAdapter(R.drawable.dont, donList);
        getViewDataBinding().dontRv.setAdapter(faqAdapter);

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
}
