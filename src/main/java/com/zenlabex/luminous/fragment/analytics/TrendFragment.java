/*
 * Hosts a two-tab trend screen in which the tabs' selected state follows which child destination
 * is shown in the nav_trend_tab navigation host. On view creation the starting tab is chosen from
 * the current product. Each tab click marks that tab, clears the other and navigates to its
 * fragment.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentTrendBinding;
import com.zenlabex.luminous.viewmodel.analytics.GenerationTrendViewModel;

import java.util.Objects;

public class TrendFragment extends BaseFragment<FragmentTrendBinding, GenerationTrendViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getViewDataBinding().setHandler(this);
        return getViewDataBinding().getRoot();
    }

    /**
     * Selects the initial trend tab depending on whether the current product supports generation data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Product product = ProductManager.getInstance().getCurrentProduct();
        Log.d("Trend","current product being called");
        // With generation support, the power-cut tab and its caption are shown, and the power-cut
        // destination is navigated to explicitly. Otherwise the generation tab is marked selected,
        // the generation/power tab row is shown, and no navigation is made.
        if (product != null && product.isGenerationFeatureAvailable()) {
            getViewDataBinding().tabPowercut.setSelected(true);
            getViewDataBinding().tabGeneration.setSelected(false);
            getViewDataBinding().txtPowerCut.setVisibility(View.VISIBLE);
            getViewDataBinding().linearGenPowerTab.setVisibility(View.GONE);
            Navigation.findNavController(Objects.requireNonNull(getActivity()), R.id.nav_trend_tab)
                    .navigate(R.id.powerCutTrendFragment);
        } else {
            getViewDataBinding().tabPowercut.setSelected(false);
            getViewDataBinding().tabGeneration.setSelected(true);
            getViewDataBinding().txtPowerCut.setVisibility(View.GONE);
            getViewDataBinding().linearGenPowerTab.setVisibility(View.VISIBLE);
        }
    }

    public void onClickGenerationTrendTab(View view) {
        // A click on the tab that is already selected does nothing, so the same destination is not
        // navigated to again.
        if (view.isSelected()) {
            return;
        }
        view.setSelected(true);
        getViewDataBinding().tabPowercut.setSelected(false);
        Navigation.findNavController(Objects.requireNonNull(getActivity()), R.id.nav_trend_tab)
                .navigate(R.id.generationTrendFragment);
    }

    /**
     * Mirrors the generation-tab handler with the roles of the two tabs swapped.
     */
    public void onClickPowercutTrendTab(View view) {
        if (view.isSelected()) {
            return;
        }
        view.setSelected(true);
        getViewDataBinding().tabGeneration.setSelected(false);
        Navigation.findNavController(Objects.requireNonNull(getActivity()), R.id.nav_trend_tab)
                .navigate(R.id.powerCutTrendFragment);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trend;
    }
}
