/*
 * Holds one page of a station's express company list, with ListData carrying the entries and Total
 * the overall count. In the sample Total is 8 while ListData has two entries, so Total counts more
 * than the entries on hand. localNowPage is a client-side counter with no SerializedName, starting
 * at 1. The class and its nested Data implement Serializable, so an instance and its list can be
 * written whole through Java serialization.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostExpressCompanyInfo implements Serializable {

    /**
     * ListData : [{"CreateAccount":1976,"CreateTime":"2018-09-20 14:04:58","ElectronicMsg":"已设置电子面单","ExpressId":"A5B8D690E94440C5AA5CD0FD5F54772C","ExpressName":"苏宁易购","ExpressNoType":"1","IsDeleted":false,"IsPostOrder":true,"IsSendOrder":true,"IsSetElectronicAccount":true,"IsSetPeoplePostFee":false,"IsSetSmartPostFee":true,"IsSetUpPostFee":true,"LogoURL":"***","PriceMsg":"仅智能柜开启，仅普应柜开启","ShardId":22,"StationExpressSetId":169,"StationId":10062,"TenantId":100003,"UpdateAccount":1976,"UpdateTime":"2018-09-20 14:04:58"},{"CreateAccount":1976,"CreateTime":"2018-09-20 14:04:54","ElectronicMsg":"未设置电子面单","ExpressId":"2C7449EFC82747B781BE19FD57748CE4","ExpressName":"中通快递","ExpressNoType":"1","IsDeleted":false,"IsPostOrder":true,"IsSendOrder":true,"IsSetElectronicAccount":false,"IsSetPeoplePostFee":false,"IsSetSmartPostFee":true,"IsSetUpPostFee":false,"LogoURL":"***","PriceMsg":"仅智能柜开启","ShardId":22,"StationExpressSetId":168,"StationId":10062,"TenantId":100003,"UpdateAccount":1976,"UpdateTime":"2018-09-20 14:04:54"}]
     * Total : 8
     */

    @SerializedName("Total")
    private Integer total;
    /**
     * ListData is null when the key is missing; getListData() returns this same list, not a copy.
     */
    @SerializedName("ListData")
    private List<Data> listData;

    /**
     * Set to 1 at construction. Gson keeps that value when the response has no localNowPage key,
     * because it builds the object with the no-argument constructor.
     */
    private Integer localNowPage =  1;

    public List<Data> getListData() {
        return listData;
    }

    /**
     * Returns the boxed counter, which is null only after setLocalNowPage(null).
     */
    public Integer getLocalNowPage() {
        return localNowPage;
    }

    public Integer getTotal() {
        return total;
    }

    public void setListData(List<Data> listData) {
        this.listData = listData;
    }

    /**
     * Takes an Integer; passing null makes getLocalNowPage() return null, and unboxing that throws
     * NullPointerException.
     */
    public void setLocalNowPage(Integer localNowPage) {
        this.localNowPage = localNowPage;
    }

    /**
     * Does not touch listData, so Total and ListData change independently when a page is built by
     * hand.
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Must stay Serializable. The outer class holds a List of Data, and serializing the outer
     * class with a non-serializable element throws NotSerializableException.
     */
    public static class Data implements Serializable {
        

        /**
         * CreateAccount : 1976
         * CreateTime : 2018-09-20 14:04:58
         * ElectronicMsg : 已设置电子面单
         * ExpressId : A5B8D690E94440C5AA5CD0FD5F54772C
         * ExpressName : 苏宁易购
         * ExpressNoType : 1
         * IsDeleted : false
         * IsPostOrder : true
         * IsSendOrder : true
         * IsSetElectronicAccount : true
         * IsSetPeoplePostFee : false
         * IsSetSmartPostFee : true
         * IsSetUpPostFee : true
         * LogoURL : ***
         * PriceMsg : 仅智能柜开启，仅普应柜开启
         * ShardId : 22
         * StationExpressSetId : 169
         * StationId : 10062
         * TenantId : 100003
         * UpdateAccount : 1976
         * UpdateTime : 2018-09-20 14:04:58
         */

        @SerializedName("CreateAccount")
        private Integer createAccount;
        /**
         * CreateTime and UpdateTime stay raw text in yyyy-MM-dd HH:mm:ss form; nothing here parses
         * them.
         */
        @SerializedName("CreateTime")
        private String createTime;
        @SerializedName("ElectronicMsg")
        private String electronicMsg;
        /**
         * ExpressId here is a String, unlike the Integer ExpressId in ElectronicConfigBean and
         * ElectronicAccountDetailInfo, so keep the types apart when matching records.
         */
        @SerializedName("ExpressId")
        private String expressId;
        @SerializedName("ExpressName")
        private String expressName;
        /**
         * ExpressNoType is a String because the sample sends it quoted, as "1", while
         * ElectronicAccountDetailInfo reads the same key as an int.
         */
        @SerializedName("ExpressNoType")
        private String expressNoType;
        /**
         * All the Boolean flags are boxed, so each is null when its key is absent, and unboxing a
         * null flag throws NullPointerException.
         */
        @SerializedName("IsDeleted")
        private Boolean isDeleted;
        @SerializedName("IsPostOrder")
        private Boolean isPostOrder;
        @SerializedName("IsSendOrder")
        private Boolean isSendOrder;
        /**
         * The four IsSet flags are separate from the text in ElectronicMsg and PriceMsg. The
         * sample shows IsSetElectronicAccount true beside one message and false beside the other.
         */
        @SerializedName("IsSetElectronicAccount")
        private Boolean isSetElectronicAccount;
        @SerializedName("IsSetPeoplePostFee")
        private Boolean isSetPeoplePostFee;
        @SerializedName("IsSetSmartPostFee")
        private Boolean isSetSmartPostFee;
        @SerializedName("IsSetUpPostFee")
        private Boolean isSetUpPostFee;
        @SerializedName("LogoURL")
        private String logoURL;
        /**
         * PriceMsg is kept as received; nothing here derives it from the IsSet flags.
         */
        @SerializedName("PriceMsg")
        private String priceMsg;
        /**
         * ShardId, StationExpressSetId, StationId and TenantId are boxed Integers and read null
         * when absent.
         */
        @SerializedName("ShardId")
        private Integer shardId;
        @SerializedName("StationExpressSetId")
        private Integer stationExpressSetId;
        @SerializedName("StationId")
        private Integer stationId;
        @SerializedName("TenantId")
        private Integer tenantId;
        /**
         * CreateAccount and UpdateAccount use the same keys as the matching fields of
         * AddStationExpressDTO.
         */
        @SerializedName("UpdateAccount")
        private Integer updateAccount;
        @SerializedName("UpdateTime")
        private String updateTime;

        public Integer getCreateAccount() {
            return createAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getElectronicMsg() {
            return electronicMsg;
        }

        public String getExpressId() {
            return expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNoType() {
            return expressNoType;
        }

        /**
         * Returns the boxed value, so a check like if (getIsDeleted()) throws when the key was
         * absent.
         */
        public Boolean getIsDeleted() {
            return isDeleted;
        }

        public Boolean getIsPostOrder() {
            return isPostOrder;
        }

        public Boolean getIsSendOrder() {
            return isSendOrder;
        }

        public Boolean getIsSetElectronicAccount() {
            return isSetElectronicAccount;
        }

        public Boolean getIsSetPeoplePostFee() {
            return isSetPeoplePostFee;
        }

        public Boolean getIsSetSmartPostFee() {
            return isSetSmartPostFee;
        }

        public Boolean getIsSetUpPostFee() {
            return isSetUpPostFee;
        }

        public String getLogoURL() {
            return logoURL;
        }

        public String getPriceMsg() {
            return priceMsg;
        }

        public Integer getShardId() {
            return shardId;
        }

        public Integer getStationExpressSetId() {
            return stationExpressSetId;
        }

        public Integer getStationId() {
            return stationId;
        }

        public Integer getTenantId() {
            return tenantId;
        }

        public Integer getUpdateAccount() {
            return updateAccount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateAccount(Integer createAccount) {
            this.createAccount = createAccount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setElectronicMsg(String electronicMsg) {
            this.electronicMsg = electronicMsg;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setExpressNoType(String expressNoType) {
            this.expressNoType = expressNoType;
        }

        /**
         * Setters store the given references as they are. A null here is kept, and Gson writes it
         * out only if it is set to serialize nulls.
         */
        public void setIsDeleted(Boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsPostOrder(Boolean isPostOrder) {
            this.isPostOrder = isPostOrder;
        }

        public void setIsSendOrder(Boolean isSendOrder) {
            this.isSendOrder = isSendOrder;
        }

        public void setIsSetElectronicAccount(Boolean isSetElectronicAccount) {
            this.isSetElectronicAccount = isSetElectronicAccount;
        }

        public void setIsSetPeoplePostFee(Boolean isSetPeoplePostFee) {
            this.isSetPeoplePostFee = isSetPeoplePostFee;
        }

        public void setIsSetSmartPostFee(Boolean isSetSmartPostFee) {
            this.isSetSmartPostFee = isSetSmartPostFee;
        }

        public void setIsSetUpPostFee(Boolean isSetUpPostFee) {
            this.isSetUpPostFee = isSetUpPostFee;
        }

        public void setLogoURL(String logoURL) {
            this.logoURL = logoURL;
        }

        public void setPriceMsg(String priceMsg) {
            this.priceMsg = priceMsg;
        }

        public void setShardId(Integer shardId) {
            this.shardId = shardId;
        }

        public void setStationExpressSetId(Integer stationExpressSetId) {
            this.stationExpressSetId = stationExpressSetId;
        }

        public void setStationId(Integer stationId) {
            this.stationId = stationId;
        }

        public void setTenantId(Integer tenantId) {
            this.tenantId = tenantId;
        }

        public void setUpdateAccount(Integer updateAccount) {
            this.updateAccount = updateAccount;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
