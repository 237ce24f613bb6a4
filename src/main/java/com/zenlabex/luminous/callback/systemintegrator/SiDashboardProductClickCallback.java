/*
 * Reports taps on dashboard products and asks the host to show or hide progress for a status.
 */
package com.zenlabex.luminous.callback.systemintegrator;

import com.mitalio.platform.model.systemintegrator.SiProductModel;

public interface SiDashboardProductClickCallback {
    void onSystemIntegratorProcuctClick(SiProductModel siProductModel);
    void onProgressVisibility(boolean isVisible, int status);

}
