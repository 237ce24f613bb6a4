/*
 * Carries a solar panel setup as JSON: type, brand, comment, an overall capacity, series and
 * parallel counts, and a list of per-group panel details. Gson reads and writes each field under
 * the key named in its SerializedName annotation.
 */
package com.mitalio.platform.model.solarpanel;

import com.google.gson.annotations.SerializedName;
import com.mitalio.platform.model.battery.Capacity;

import java.util.List;

public class SolarPanelRequest {

	@SerializedName("type")
	private String type;

	public List<PanelDetailsItem> getPanelDetails() {
		// Returns the list itself, so a caller that changes it changes this request.
		return panelDetails;
	}

	public void setPanelDetails(List<PanelDetailsItem> panelDetails) {
		this.panelDetails = panelDetails;
	}

	@SerializedName("panelDetails")
	private List<PanelDetailsItem> panelDetails;

	@SerializedName("brand")	
	private String brand;

	/**
	 * A missing noOfPanelsInParallel or noOfPanelsInSeries key leaves the int at 0, not null.
	 */
	@SerializedName("noOfPanelsInParallel")
	private int noOfPanelsInParallel;

	@SerializedName("noOfPanelsInSeries")
	private int noOfPanelsInSeries;

	@SerializedName("panelComment")
	private String panelComment;

	@SerializedName("capacity")
	private Capacity capacity;

	public void setPanelComment(String panelComment){
		this.panelComment = panelComment;
	}

	public String getPanelComment(){
		return panelComment;
	}

	public void setNoOfPanelsInParallel(int noOfPanelsInParallel){
		this.noOfPanelsInParallel = noOfPanelsInParallel;
	}

	public int getNoOfPanelsInParallel(){
		return noOfPanelsInParallel;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setBrand(String brand){
		this.brand = brand;
	}

	public String getBrand(){
		return brand;
	}

	public void setNoOfPanelsInSeries(int noOfPanelsInSeries){
		this.noOfPanelsInSeries = noOfPanelsInSeries;
	}

	public int getNoOfPanelsInSeries(){
		return noOfPanelsInSeries;
	}

	public void setCapacity(Capacity capacity){
		this.capacity = capacity;
	}

	public Capacity getCapacity(){
		// Unlike PanelDetailsItem.getPanelCapacity, this returns null when no capacity was set.
		return capacity;
	}

}
