/*
 * Chooses between a local Bluetooth read and a network fetch for one product's control data.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.zenlabex.luminousiot.bluetooth.ZelioSdkManager;

public class IControlViewModel extends BaseViewModel {

    public IControlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bluetooth wins whenever the Zelio SDK instance exists and reports a ready channel. In that
     * case only queryID is used. Otherwise the repository fetches by productId and queryID is
     * unused.
     */
    public void requestIcontrolStats(int queryID, String productId){
        if(ZelioSdkManager.getInstance()!= null && ZelioSdkManager.getInstance().isChannelReady()) {
                ZelioBLEManager.getInstance().sendQueryForReadIControl(queryID);
        }else {
            DataRepository.getInstance().getIControl(productId);
        }
    }

}
