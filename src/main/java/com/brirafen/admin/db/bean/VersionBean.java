/*
 * Serializable holder for version and update data. Its only logic turns the update detail into
 * line-separated text when it is read.
 */
package com.brirafen.admin.db.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class VersionBean implements Serializable{

    private String DownloadUrl;
    private String UpdateDetail;
    private int UpdateMode;
    private String UpdateTime;
    private String Version;
    /**
     * Held as an int separate from the Version string, and nothing here keeps the two in step.
     */
    private int VersionCode;

    private String UpdateUrl;

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getUpdateDetail() {
        // TextUtils.isEmpty covers both null and "", so those come back unchanged. Otherwise both
        // the ASCII semicolon and the full-width one become newlines, e.g. "Fix A;Fix B；Fix C" is
        // returned as three lines. The stored field keeps its semicolons, so repeated reads give
        // the same result.
        if (!TextUtils.isEmpty(UpdateDetail)) {
            return UpdateDetail.replaceAll(";", "\n").replaceAll("；", "\n");
        }
        return UpdateDetail;
    }

    public int getUpdateMode() {
        return UpdateMode;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }

    public String getVersion() {
        return Version;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public void setUpdateDetail(String UpdateDetail) {
        this.UpdateDetail = UpdateDetail;
    }

    public void setUpdateMode(int UpdateMode) {
        this.UpdateMode = UpdateMode;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setUpdateUrl(String updateUrl) {
        UpdateUrl = updateUrl;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public void setVersionCode(int VersionCode) {
        this.VersionCode = VersionCode;
    }
}
