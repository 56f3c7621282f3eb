/*
 * Records the per-window playback state of one play window: its index, flags for talking, audio,
 * recording, playing, pause, PTZ, fish-eye and more, timing values for records and mp4 progress, a
 * main and a second Camera, and an optional string-keyed table of extra attributes. Most fields
 * are public and also have plain accessors, so state can be changed either way with no checks. The
 * extra-attribute table is created lazily on the first set, and the get and remove methods return
 * null while it does not exist.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

import java.io.Serializable;
import java.util.Hashtable;

public class WindowChannelInfo implements Serializable{
	/**
	 * A fixed serialVersionUID means Java does not compute one from the class shape, so serialized
	 * data stays compatible while this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	public int winIndex;
	public boolean isTalking;
	public boolean isOpenAudio;
	public boolean isNeedOpenAudio;
	public boolean isRecording;
	public boolean isPlaying;
	public boolean isResumeFlag;
	public boolean isOpenPtz;
	public boolean isOpenFishEye;
	public boolean isOpenSitPosition;
	public boolean isCloseByUser;
	/**
	 * Starts true for each new instance; only setFirstPlayResult changes it.
	 */
	private boolean isFirstPlayResult = true;
	private boolean isTsFlow = false;
	
	private int baseStamp = 0;
	/**
	 * The record and mp4 times start at -1, outside the range of non-negative times, until a
	 * setter assigns them.
	 */
	private long recordStartTime = -1;
	private long recordEndTime = -1;
	private long currentProgress = 0;
	private long mp4StartTime = -1;
	public boolean isPlayed;
	public boolean isPause;
	/**
	 * Both Camera fields are public, start null and are also exposed through getters and setters.
	 */
	public Camera cameraParam;
	public Camera brotherCameraParam;
	
	//扩展信息
	private Hashtable<String, Object> extandAttributeTable = null;

	public int getBaseStamp() {
		return baseStamp;
	}
	public void setBaseStamp(int baseStamp) {
		this.baseStamp = baseStamp;
	}
	public boolean isTsFlow() {
		return isTsFlow;
	}
	public void setTsFlow(boolean isTsFlow) {
		this.isTsFlow = isTsFlow;
	}
	public long getRecordStartTime() {
		return recordStartTime;
	}
	public void setRecordStartTime(long recordStartTime) {
		this.recordStartTime = recordStartTime;
	}
	public long getRecordEndTime() {
		return recordEndTime;
	}
	public void setRecordEndTime(long recordEndTime) {
		this.recordEndTime = recordEndTime;
	}
	public boolean isFirstPlayResult() {
		return isFirstPlayResult;
	}
	public void setFirstPlayResult(boolean isFirstPlayResult) {
		this.isFirstPlayResult = isFirstPlayResult;
	}
	public long getCurrentProgress() {
		return currentProgress;
	}
	public void setCurrentProgress(long currentProgress) {
		this.currentProgress = currentProgress;
	}
	public long getMp4StartTime() {
		return mp4StartTime;
	}
	public void setMp4StartTime(long mp4StartTime) {
		this.mp4StartTime = mp4StartTime;
	}
	public boolean isPause() {
		return isPause;
	}
	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}
	public void setExpandAttributeValue(String expandKey, Object value) {
		// Created on the first set even when the value is null, so the table can exist yet be
		// empty.
		if(extandAttributeTable == null){
			extandAttributeTable = new Hashtable<String, Object>();
		}
		// Hashtable rejects null values, so a null value is dropped and does not remove an
		// existing entry: setting "k" to a and then to null leaves a stored.
		if(value != null)
			extandAttributeTable.put(expandKey, value);
	}

	/**
	 * @deprecated use {@link #setExpandAttributeValue(String, Object)}
	 */
	@Deprecated
	public void setExtandAttributeValue(String expandKey, Object value) {
		// Forwards unchanged to setExpandAttributeValue, so both names share the same table and
		// rules.
		this.setExpandAttributeValue(expandKey, value);
	}
	public Object getExtandAttributeValue(String expandKey) {
		// Returns null both for a missing key and when no value has ever been set, so null alone
		// does not show which case applied.
		if(extandAttributeTable != null && extandAttributeTable.containsKey(expandKey))
			return extandAttributeTable.get(expandKey);
		return null;
	}
	public Object removeExpandAttributeValue(String expandKey) {
		if(extandAttributeTable == null) return null;
		// Returns the removed value, or null when the key was absent.
		return extandAttributeTable.remove(expandKey);
	}
	/**
	 * @deprecated use {@link #removeExpandAttributeValue(String)}
	 */
	@Deprecated
	public Object removeExtandAttributeValue(String expandKey) {
		// Forwards unchanged to removeExpandAttributeValue.
		return this.removeExpandAttributeValue(expandKey);
	}
	public Camera getCameraParam() {
		return cameraParam;
	}
	public void setCameraParam(Camera cameraParam) {
		this.cameraParam = cameraParam;
	}
	public boolean isResumeFlag() {
		return isResumeFlag;
	}
	public void setResumeFlag(boolean isResumeFlag) {
		this.isResumeFlag = isResumeFlag;
	}
	public boolean isCloseByUser() {
		return isCloseByUser;
	}
	public void setCloseByUser(boolean isCloseByUser) {
		this.isCloseByUser = isCloseByUser;
	}
	public Camera getBrotherCameraParam() {
		return brotherCameraParam;
	}
	public void setBrotherCameraParam(Camera brotherCameraParam) {
		this.brotherCameraParam = brotherCameraParam;
	}
	public int getWinIndex() {
		return winIndex;
	}
	public void setWinIndex(int winIndex) {
		this.winIndex = winIndex;
	}
	public boolean isTalking() {
		return isTalking;
	}
	public void setTalking(boolean isTalking) {
		this.isTalking = isTalking;
	}
	public boolean isOpenAudio() {
		return isOpenAudio;
	}
	public void setOpenAudio(boolean isOpenAudio) {
		this.isOpenAudio = isOpenAudio;
	}
	public boolean isNeedOpenAudio() {
		return isNeedOpenAudio;
	}
	public void setNeedOpenAudio(boolean isNeedOpenAudio) {
		this.isNeedOpenAudio = isNeedOpenAudio;
	}
	public boolean isRecording() {
		return isRecording;
	}
	public void setRecording(boolean isRecording) {
		this.isRecording = isRecording;
	}
	public boolean isPlaying() {
		return isPlaying;
	}
	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
	public boolean isOpenPtz() {
		return isOpenPtz;
	}
	public void setOpenPtz(boolean isOpenPtz) {
		this.isOpenPtz = isOpenPtz;
	}

	public boolean isOpenFishEye() {
		return isOpenFishEye;
	}

	public void setOpenFishEye(boolean openFishEye) {
		isOpenFishEye = openFishEye;
	}
	public boolean isPlayed() {
		return isPlayed;
	}
	public void setPlayed(boolean isPlayed) {
		this.isPlayed = isPlayed;
	}

	public boolean isOpenSitPosition() {
		return isOpenSitPosition;
	}

	public void setOpenSitPosition(boolean openSitPosition) {
		isOpenSitPosition = openSitPosition;
	}

}
