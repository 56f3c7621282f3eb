/*
 * Describes one station notification setting: its type, its sort position and whether it is
 * enabled. It can be built empty, holding 0, 0 and false, or with all three values at once.
 */
package com.brirafen.admin.db.bean;

public class MNBean {
	private int StationNotifyType;
	private int StationNotifySort;
	private boolean StationNotifyEnabled;
	/**
	 * Declared explicitly because the three-argument constructor below removes Java's implicit
	 * no-argument constructor.
	 */
	public MNBean(){}
	public int getStationNotifySort() {
		return StationNotifySort;
	}
	public int getStationNotifyType() {
		return StationNotifyType;
	}
	public boolean isStationNotifyEnabled() {
		return StationNotifyEnabled;
	}
	public void setStationNotifyEnabled(boolean stationNotifyEnabled) {
		StationNotifyEnabled = stationNotifyEnabled;
	}
	public void setStationNotifySort(int stationNotifySort) {
		StationNotifySort = stationNotifySort;
	}
	public void setStationNotifyType(int stationNotifyType) {
		StationNotifyType = stationNotifyType;
	}
	public MNBean(int stationNotifyType, int stationNotifySort, boolean stationNotifyEnabled) {
		super();
		StationNotifyType = stationNotifyType;
		StationNotifySort = stationNotifySort;
		StationNotifyEnabled = stationNotifyEnabled;
	}

	
	
	
	
	

}
