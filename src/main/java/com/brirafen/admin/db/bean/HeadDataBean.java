/*
 * Holds summary counts and money figures as strings, plus a banner link and picture URL, and a
 * nested list of the same type for banners.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

/**
 * The sample values in the block comment (for example DispatchCount 14 and WaitOutCount 2) show
 * the counts arriving as numbers but stored here as text.
 */
public class HeadDataBean {

    /**
     * DispatchCount : 14
     * GetMoney : 0
     * MessageError :
     * OutMoney : 0
     * PackageCount : 14
     * WaitOutCount : 2
     */
    private List<HeadDataBean> bannerPic;
    /**
     * Count and money fields are Strings; arithmetic on them needs parsing first, and an empty or
     * null value must be handled by the caller.
     */
    private String DispatchCount;
    private String GetMoney;
    private String MessageError;
    private String OutMoney;
    private String PackageCount;
    private String WaitOutCount;
    /**
     * Link and PicUrl describe one banner item, unlike the summary fields above.
     */
    private String Link;
    private String PicUrl;

    public List<HeadDataBean> getBannerPic() {
        return bannerPic;
    }

    public String getDispatchCount() {
        return DispatchCount;
    }

    public String getGetMoney() {
        return GetMoney;
    }

    public String getLink() {
        return Link;
    }

    public String getMessageError() {
        return MessageError;
    }

    public String getOutMoney() {
        return OutMoney;
    }

    public String getPackageCount() {
        return PackageCount;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public String getWaitOutCount() {
        return WaitOutCount;
    }

    public void setBannerPic(List<HeadDataBean> bannerPic) {
        this.bannerPic = bannerPic;
    }

    public void setDispatchCount(String DispatchCount) {
        this.DispatchCount = DispatchCount;
    }

    public void setGetMoney(String GetMoney) {
        this.GetMoney = GetMoney;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public void setMessageError(String MessageError) {
        this.MessageError = MessageError;
    }

    public void setOutMoney(String OutMoney) {
        this.OutMoney = OutMoney;
    }

    public void setPackageCount(String PackageCount) {
        this.PackageCount = PackageCount;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public void setWaitOutCount(String WaitOutCount) {
        this.WaitOutCount = WaitOutCount;
    }
}
