/*
 * Wraps a list of courier agreement records under the key Datas. Each record pairs a courier and
 * an express company with a commission price, an account amount, a creation time and two button
 * display flags. Each record also has an AllowUnbound flag that is absent from the sample.
 */
package com.brirafen.admin.db.bean.deliveryfee;

import java.util.List;

public class AgreementCouriersInfo {

    private List<AgreementCourierInfo> Datas;

    public List<AgreementCourierInfo> getDatas() {
        return Datas;
    }

    public void setDatas(List<AgreementCourierInfo> Datas) {
        this.Datas = Datas;
    }

    /**
     * Static nested, so instances need no enclosing AgreementCouriersInfo.
     */
    public static class AgreementCourierInfo {
        /**
         *  "AccountMoney": 0, //代智能柜-账户金额
         *  "Price": 3, //代智能柜-佣金
         * "ApplicantName": //申请人姓名
         * "CourierId": //快递员ID
         * "CreateTime": "2018-09-30 14:32:00", //协议达成时间
         * "ExpressName": "中通快递", //快递公司名称
         * "Id": 3, //佣金协议Id
         * "LogoUrl": "", //快递公司logo
         * "Mobile": //快递员手机号
         * "ShowAgree": true, //是否显示“同意”按钮（true：显示，false：不显示）
         * "ShowUnlink": false //是否显示“取消合作”按钮（true：显示，false：不显示）
         */

        private Double AccountMoney;
        private String ApplicantName;
        /**
         * CourierId is a String while Id is a Long, so compare each only with values of its own
         * type.
         */
        private String CourierId;
        /**
         * CreateTime stays raw text in the yyyy-MM-dd HH:mm:ss form shown in the sample; nothing
         * here parses it.
         */
        private String CreateTime;
        private String ExpressName;
        /**
         * The boxed Long, Double and Boolean fields read as null when a key is absent, unlike the
         * primitive AllowUnbound.
         */
        private Long Id;
        private String LogoUrl;
        private String Mobile;
        /**
         * Price and AccountMoney are Double, so a sent 3 is held as 3.0. Callers that unbox either
         * one must check for null first.
         */
        private Double Price;
        /**
         * Auto-unboxing getShowAgree() or getShowUnlink() in a condition throws
         * NullPointerException if the key was absent.
         */
        private Boolean ShowAgree;
        private Boolean ShowUnlink;

        /**
         * Not in the sample record. As a primitive it stays false when absent, so absence and an
         * explicit false look the same.
         */
        private boolean AllowUnbound;

        public boolean isAllowUnbound() {
            return AllowUnbound;
        }

        public void setAllowUnbound(boolean allowUnbound) {
            this.AllowUnbound = allowUnbound;
        }

        public Double getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(Double AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String getApplicantName() {
            return ApplicantName;
        }

        public void setApplicantName(String ApplicantName) {
            this.ApplicantName = ApplicantName;
        }

        public String getCourierId() {
            return CourierId;
        }

        public void setCourierId(String CourierId) {
            this.CourierId = CourierId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getExpressName() {
            return ExpressName;
        }

        public void setExpressName(String ExpressName) {
            this.ExpressName = ExpressName;
        }

        public Long getId() {
            return Id;
        }

        public void setId(Long Id) {
            this.Id = Id;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public Double getPrice() {
            return Price;
        }

        public void setPrice(Double Price) {
            this.Price = Price;
        }

        public Boolean getShowAgree() {
            return ShowAgree;
        }

        public void setShowAgree(Boolean ShowAgree) {
            this.ShowAgree = ShowAgree;
        }

        public Boolean getShowUnlink() {
            return ShowUnlink;
        }

        public void setShowUnlink(Boolean ShowUnlink) {
            this.ShowUnlink = ShowUnlink;
        }
    }
}
