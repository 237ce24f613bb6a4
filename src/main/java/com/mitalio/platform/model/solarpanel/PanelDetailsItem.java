/*
 * Describes one group of solar panels: a panel capacity and a count, read from the JSON keys
 * panelCapacity and noOfPanel.
 */
package com.mitalio.platform.model.solarpanel;

import com.google.gson.annotations.SerializedName;
import com.mitalio.platform.model.battery.Capacity;

public class PanelDetailsItem {

	@SerializedName("panelCapacity")
	private  Capacity panelCapacity;

	@SerializedName("noOfPanel")
	private String noOfPanel;

	public void setPanelCapacity( Capacity panelCapacity){
		this.panelCapacity = panelCapacity;
	}

	public Capacity getPanelCapacity(){
		// A missing capacity yields a fresh Capacity built from "KW" and an empty value on every
		// call, so edits made to it are not kept.
		return panelCapacity==null?new Capacity("KW",""):panelCapacity;
	}

	public void setNoOfPanel(String noOfPanel){
		this.noOfPanel = noOfPanel;
	}

	public String getNoOfPanel(){
		return noOfPanel;
	}

}
