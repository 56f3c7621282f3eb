/*
 * Holds the settings for one playback request as a serializable value object: a begin and end
 * time, a separate needed begin time, a flag for playing by time, a list of record files and a
 * back flag. Each accessor reads or writes one field with no checks, so callers must keep the
 * times consistent and fill the list themselves.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import java.io.Serializable;
import java.util.List;

public class PlayBackInfo implements Serializable {
    /**
     * 回放开始时间
     */
    private int beginTime;

    /**
     * 回放结束时间
     */
    private int endTime;

    /**
     * Starts at 0 and is independent of beginTime; only setNeedBeginTime changes it.
     */
    private int needBeginTime =0;

    private boolean isPlayBackByTime = false;

    /**
     * Elements are typed as Object, so any entries are accepted; the field stays null until
     * setRecordFileList is called, and the getter returns that same list reference.
     */
    private List<Object> recordFileList;

    private boolean isBack = false;


    public boolean isBack() {
        return isBack;
    }

    public void setIsBack(boolean isBack) {
        this.isBack = isBack;
    }


    /**
     * 回放开始时间
     */
    public int getBeginTime() {
        return beginTime;
    }

    /**
     * 回放开始时间
     */
    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getNeedBeginTime() {
        return needBeginTime;
    }

    public void setNeedBeginTime(int needBeginTime) {
        this.needBeginTime = needBeginTime;
    }

    public boolean isPlayBackByTime() {
        return isPlayBackByTime;
    }

    public void setPlayBackByTime(boolean playBackByTime) {
        isPlayBackByTime = playBackByTime;
    }

    public List<Object> getRecordFileList() {
        return recordFileList;
    }

    public void setRecordFileList(List<Object> recordFileList) {
        this.recordFileList = recordFileList;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
