package com.mivivik.library.Pages.Order.model.delivery;

import com.google.gson.annotations.SerializedName;

/**
 * A place the order is delivered to: its name and a one-line address.
 */
public class DeliveryPoint {
	@SerializedName("name")
	private String pointName;
	@SerializedName("address")
	private String moreInfoAddress;

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getMoreInfoAddress() {
		return moreInfoAddress;
	}

	public void setMoreInfoAddress(String moreInfoAddress) {
		this.moreInfoAddress = moreInfoAddress;
	}
}
