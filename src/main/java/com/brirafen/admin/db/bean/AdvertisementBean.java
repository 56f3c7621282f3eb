/*
 * Describes one advertisement for the box: its name, file type, screen position, sort order,
 * rotation interval, start and end times, and a list of pictures that each have an image URL and a
 * link. The nested picture type is an inner class, so each picture instance belongs to an
 * enclosing advertisement object.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

/**
 * 盒子：广告相关实体
 *
 */
public class AdvertisementBean {

    /*广告文件类型*/
    private int AdvertisingFileType;
    /*广告名称*/
    private String AdvertisingName;
    /*广告位置*/
    private int AdvertisingSite;
    /*轮询时间*/
    private int ByTime;
    /*广告结束时间*/
    private String EndTime;
    /*广告图集合*/
    private List<PicBean> PicListModel;
    /*广告排序*/
    private int Sort;
    /*广告开始时间*/
    private String StartTime;

    public int getAdvertisingFileType() {
        return AdvertisingFileType;
    }

    public String getAdvertisingName() {
        return AdvertisingName;
    }

    public int getAdvertisingSite() {
        return AdvertisingSite;
    }

    public int getByTime() {
        return ByTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this bean; it is
     * null until set.
     */
    public List<PicBean> getPicListModel() {
        return PicListModel;
    }

    public int getSort() {
        return Sort;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setAdvertisingFileType(int advertisingFileType) {
        AdvertisingFileType = advertisingFileType;
    }

    public void setAdvertisingName(String advertisingName) {
        AdvertisingName = advertisingName;
    }

    public void setAdvertisingSite(int advertisingSite) {
        AdvertisingSite = advertisingSite;
    }

    public void setByTime(int byTime) {
        ByTime = byTime;
    }

    /**
     * Start and end times are kept as strings; nothing here checks their format or that the end
     * comes after the start.
     */
    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setPicListModel(List<PicBean> picListModel) {
        PicListModel = picListModel;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    /**
     * Non-static inner class: creating one directly needs an existing AdvertisementBean, for
     * example outer.new PicBean().
     */
    public class PicBean {

        /*轮播图链接地址*/
        private String Link;
        /*图片地址*/
        private String PicUrl;

        public String getLink() {
            return Link;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setLink(String link) {
            Link = link;
        }

        public void setPicUrl(String picUrl) {
            PicUrl = picUrl;
        }
    }
}
