/*
 * Gives its screen one action: it asks the shared data repository to fetch statistics for a given
 * product id. The call returns nothing.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;

public class AlertViewModel extends BaseViewModel {

  public AlertViewModel(@NonNull Application application) {
    super(application);
  }

  public void requestProductStats(String productId) {
    DataRepository.getInstance().getProductStats(productId);
  }
}
