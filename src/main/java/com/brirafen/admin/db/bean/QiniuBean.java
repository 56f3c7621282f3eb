/*
 * Holds five strings for an upload: a bucket name, a file path, a sub folder and two token fields.
 * Each has its own getter and setter, and none is derived from another.
 */
package com.brirafen.admin.db.bean;

public class QiniuBean {
    private String BucketName;
    private String FilePath;
    private String QNToken;
    private String SubFolder;
    private String UploadToken;

    public String getBucketName() {
        return BucketName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getQNToken() {
        return QNToken;
    }

    public String getSubFolder() {
        return SubFolder;
    }

    public String getUploadToken() {
        return UploadToken;
    }

    public void setBucketName(String bucketName) {
        BucketName = bucketName;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    /**
     * Needs this. because the parameter has exactly the field's name, unlike the other setters
     * here.
     */
    public void setQNToken(String QNToken) {
        this.QNToken = QNToken;
    }

    public void setSubFolder(String subFolder) {
        SubFolder = subFolder;
    }

    public void setUploadToken(String uploadToken) {
        UploadToken = uploadToken;
    }
}
