/*
 * Pairs a station notification mode with a list of MNBean settings. The list is stored and
 * returned by reference, with no copying or null check.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class MNParentBean {
	private int StationNotifyMode;
	private List<MNBean> NotifyType;
	public List<MNBean> getNotifyType() {
		return NotifyType;
	}
	public int getStationNotifyMode() {
		return StationNotifyMode;
	}
	public void setNotifyType(List<MNBean> notifyType) {
		NotifyType = notifyType;
	}
	public void setStationNotifyMode(int stationNotifyMode) {
		StationNotifyMode = stationNotifyMode;
	}
	
	
	
	
}
