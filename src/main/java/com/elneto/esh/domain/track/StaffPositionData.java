/*
 * Groups staff position records into three lists, each read and replaced whole through its getter
 * and setter. The getters return the stored list itself rather than a copy, so a change a caller
 * makes through one reference is seen by every other holder of it.
 */
package com.elneto.esh.domain.track;

import java.util.List;

public class StaffPositionData {
	private List<StaffPositionInfo> ListOnline;
	
	private List<StaffPositionInfo> ListNoNeedLocation;
	
	private List<StaffPositionInfo> ListOffline;

	public List<StaffPositionInfo> getListNoNeedLocation() {
		return this.ListNoNeedLocation;
	}

	public List<StaffPositionInfo> getListOffline() {
		return this.ListOffline;
	}

	public List<StaffPositionInfo> getListOnline() {
		return this.ListOnline;
	}

	public void setListNoNeedLocation(List<StaffPositionInfo> listNoNeedLocation) {
		this.ListNoNeedLocation = listNoNeedLocation;
	}

	public void setListOffline(List<StaffPositionInfo> listOffline) {
		this.ListOffline = listOffline;
	}

	public void setListOnline(List<StaffPositionInfo> listOnline) {
		this.ListOnline = listOnline;
	}
}
