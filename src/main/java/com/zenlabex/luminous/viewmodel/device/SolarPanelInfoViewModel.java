/*
 * Keeps two panel counters for the solar panel form and publishes each change as a string through
 * a LiveData field, next to requests that load a product and send panel updates through
 * DataRepository. The numberOf setters seed a counter without publishing, and the click methods
 * then step it by one and post the new value.
 */
package com.zenlabex.luminous.viewmodel.device;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.solarpanel.SolarPanelRequest;

public class SolarPanelInfoViewModel extends BaseViewModel {

    private int numberOnParallelPanel = 0;
    private int numberOnParallelSeries = 0;
    public MutableLiveData<String> incrementNumberOnParallelPanel= new MutableLiveData<>();
    public MutableLiveData<String> incrementNumberOnParallelSeries= new MutableLiveData<>();

    public SolarPanelInfoViewModel(Application application) {
        super(application);
    }

    /* for get product information */
    public void requestForGetProductInf(String productid) {
        DataRepository.getInstance().getProductById(productid);
    }

    /**
     * Seeds the counter without publishing, so observers keep the old value until the next click;
     * the value is not range-checked.
     */
    public void numberOfParallelPanel(int numberOfOnParallel) {
        numberOnParallelPanel = numberOfOnParallel;
    }
    public void numberOfSeriesPanel(int numberOfOnParallel) {
        numberOnParallelSeries = numberOfOnParallel;
    }

    /**
     * setValue must run on the main thread, so these click handlers have to be called from the UI
     * thread.
     */
    public void onIncrementOnParallelPanelClick() {
        numberOnParallelPanel++;
        incrementNumberOnParallelPanel.setValue(String.valueOf(numberOnParallelPanel));
    }

    /**
     * Stops at zero. From 1 it publishes "0", and a further click changes nothing and publishes
     * nothing. A counter seeded negative never decrements, while an increment from -3 publishes
     * "-2".
     */
    public void onDecrementOnParallelPanelClick() {
        if (numberOnParallelPanel > 0) {
            numberOnParallelPanel--;
            incrementNumberOnParallelPanel.setValue(String.valueOf(numberOnParallelPanel));
        }
    }

    public void onIncrementOnSeriesPanelClick() {
        numberOnParallelSeries++;
        incrementNumberOnParallelSeries.setValue(String.valueOf(numberOnParallelSeries));
    }

    public void onDecrementOnSeriesPanelClick() {
        if (numberOnParallelSeries > 0) {
            numberOnParallelSeries--;
            incrementNumberOnParallelSeries.setValue(String.valueOf(numberOnParallelSeries));
        }
    }

    public void requestForSolarPanelUpdate(String productId, SolarPanelRequest solarPanelRequest) {

        DataRepository.getInstance().solarPanelUpdateDetails(
                productId,
                solarPanelRequest);

    }


}
