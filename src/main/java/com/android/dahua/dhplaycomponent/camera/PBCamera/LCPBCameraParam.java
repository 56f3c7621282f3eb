/*
 * Extends the base camera parameters with the settings for playback: cloud, by-file and by-time
 * switches, a start and end time, the index and offset of the file to play, a render value and the
 * list of record files. Each accessor stores or returns a field unchanged; only isEmpty adds
 * logic.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.LCBaseCameraParam;

import java.util.List;

public class LCPBCameraParam extends LCBaseCameraParam {
    private boolean isCloud;
    /**
     * isByFile and isByTime are independent booleans; nothing here stops both, or neither, from
     * being true.
     */
    private boolean isByFile;
    private boolean isByTime;
    private int startTime;
    private int endTime;
    /**
     * Not checked against the size of recordFilelist, so an index past the end of the list is
     * stored as given.
     */
    private int fileIndex;
    private int offsetTime;
    private List<LCPBRecordFileInfo> recordFilelist;
    private int renderPrivateData = 0;
    public LCPBCameraParam() {
    }

    public int getRenderPrivateData() {
        return renderPrivateData;
    }

    public void setRenderPrivateData(int renderPrivateData) {
        this.renderPrivateData = renderPrivateData;
    }

    /**
     * @return 开始时间
     */
    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * @return 结束时间
     */
    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * @return 播放的文件索引
     */
    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    /**
     * @return 按文件回放的时候的文件偏移时间
     */
    public int getOffsetTime() {
        return offsetTime;
    }

    public void setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
    }

    public boolean getIsCloud() {
        return isCloud;
    }

    public void setIsCloud(boolean isCloud) {
        this.isCloud = isCloud;
    }

    /**
     * @return 是否按文件方式回放
     */
    public boolean getIsByFile() {
        return isByFile;
    }

    public void setIsByFile(boolean val) {
        this.isByFile = val;
    }

    /**
     * @return 是否按时间回放
     */
    public boolean getIsByTime() {
        return isByTime;
    }

    public void setIsByTime(boolean val) {
        this.isByTime = val;
    }

    /**
     * @return 录像文件列表
     */
    public List<LCPBRecordFileInfo> getRecordFilelist() {
        return recordFilelist;
    }

    public void setRecordFilelist(List<LCPBRecordFileInfo> recordFilelist) {
        this.recordFilelist = recordFilelist;
    }

    /**
     * Treats a list that was never set, which is null, the same as an empty one, so callers can
     * test for files without a null check. For example, a fresh instance returns true.
     */
    public boolean isEmpty() {
        return recordFilelist == null || recordFilelist.isEmpty();
    }
}
