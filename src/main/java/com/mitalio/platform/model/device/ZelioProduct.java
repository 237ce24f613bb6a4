/*
 * Zelio variant of Product with its own IControl and ZelioStats fields, separate from the
 * parent's; getStats returns the ZelioStats, and getIcontrol hands back a new IControl when none
 * is stored.
 */
package com.mitalio.platform.model.device;

import com.mitalio.platform.model.analytics.ZelioStats;
import com.mitalio.platform.model.bluetooth.IControl;

public class ZelioProduct extends Product {

    private IControl icontrol;
    private ZelioStats stats;

    public IControl getIcontrol() {
    	//Default
    	if(this.icontrol == null) { 
    		return new IControl();
    	}
    	return this.icontrol;
    }

    public void setIcontrol(IControl icontrol) {
        this.icontrol = icontrol;
    }

    @Override
    public ZelioStats getStats() {
        return this.stats;
    }

	/**
	 * Overloads the parent's setStats(Stats) rather than overriding it; only this setter fills the
	 * field getStats returns.
	 */
	public void setStats(ZelioStats stats) {
        this.stats = stats;
    }

}
