/*
 * Holds one pending picture-upload record as plain fields with getters and setters and no logic of
 * its own. The two constructors fill different subsets. The shorter one sets the first nine
 * fields, and the longer one adds type, expressName, upFailMsg and uploadFailReadStatus.
 * sendOrderId and extraParams are set only through their setters. Any value a constructor does not
 * receive stays at the Java default: null for references and 0 for the numeric fields.
 */
package com.brirafen.admin.db.entity;

/**
 * A photo waiting for upload (sign or shelf picture of a parcel): picUrl is its name on the picture store, picPath the local file, createTime in seconds. upStatus -1/0: waiting, 3/4: failed.
 */
public class PictureUpdate {

    /**
     * Boxed Long rather than long, so a record can carry no id at all; every other numeric field
     * is primitive and can never be null.
     */
    private Long id;
    private String expressNo;
    private String expressCode;
    private String receiverMobile;
    private String picUrl;
    private String picPath;
    /**
     * A primitive long, so a record built with the no-argument constructor reports 0 until
     * setCreateTime is called.
     */
    private long createTime;
    /**
     * Nothing limits this value; setUpStatus stores any int it is given, so callers must keep the
     * status codes consistent themselves.
     */
    private int upStatus;
    private int upServiceStatus;
    private int type;
    private String expressName;
    private String upFailMsg;
    private int uploadFailReadStatus;
    /**
     * Neither constructor takes this field or extraParams, so both stay null until their setters
     * run.
     */
    private String sendOrderId;
    private String extraParams;

    public PictureUpdate() {
    }

    /**
     * Leaves type and uploadFailReadStatus at 0, and expressName, upFailMsg, sendOrderId and
     * extraParams at null.
     */
    public PictureUpdate(Long id, String expressNo, String expressCode, String receiverMobile, String picUrl, String picPath, long createTime, int upStatus, int upServiceStatus) {
        this.id = id;
        this.expressNo = expressNo;
        this.expressCode = expressCode;
        this.receiverMobile = receiverMobile;
        this.picUrl = picUrl;
        this.picPath = picPath;
        this.createTime = createTime;
        this.upStatus = upStatus;
        this.upServiceStatus = upServiceStatus;
    }

    /**
     * Takes every field except sendOrderId and extraParams, in declaration order, and stores each
     * argument as given with no null or range checks.
     */
    public PictureUpdate(Long id, String expressNo, String expressCode, String receiverMobile, String picUrl, String picPath, long createTime, int upStatus, int upServiceStatus, int type, String expressName, String upFailMsg, int uploadFailReadStatus) {
        this.id = id;
        this.expressNo = expressNo;
        this.expressCode = expressCode;
        this.receiverMobile = receiverMobile;
        this.picUrl = picUrl;
        this.picPath = picPath;
        this.createTime = createTime;
        this.upStatus = upStatus;
        this.upServiceStatus = upServiceStatus;
        this.type = type;
        this.expressName = expressName;
        this.upFailMsg = upFailMsg;
        this.uploadFailReadStatus = uploadFailReadStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }

    public int getUpServiceStatus() {
        return upServiceStatus;
    }

    public void setUpServiceStatus(int upServiceStatus) {
        this.upServiceStatus = upServiceStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getUpFailMsg() {
        return upFailMsg;
    }

    public void setUpFailMsg(String upFailMsg) {
        this.upFailMsg = upFailMsg;
    }

    public int getUploadFailReadStatus() {
        return uploadFailReadStatus;
    }

    public void setUploadFailReadStatus(int uploadFailReadStatus) {
        this.uploadFailReadStatus = uploadFailReadStatus;
    }

    public String getSendOrderId() {
        return sendOrderId;
    }

    public void setSendOrderId(String sendOrderId) {
        this.sendOrderId = sendOrderId;
    }

    public String getExtraParams() {
        return extraParams;
    }

    /**
     * Stored as an opaque string; nothing here parses or checks its format.
     */
    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }
}
