/*
 * Copies an Order into a flat upload record in its constructor, filling blank amounts with "0" and
 * formatting the order time as a string. The other methods only read or overwrite the copied
 * fields; nothing here sends or serializes the record.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.DateUtils;

public class OrderComeDataUpBean {

    String ExpressNo;
    String ReceiverMobile;
    String ExpressCompanyId;
    String ArrivePayAmount;
    String InsteadPayAmount;//货到代收金额
    String Time;
    String PhotoUrl;//进货照片
    int SmsType;
    boolean IsForce;//是否强制配送
    String PhoneSource;

    /**
     * Blank checks go through OrderValidator.isEmpty. An arrive-pay amount it reports as empty
     * yields "0", while a value like "12.5" is copied unchanged. ExpressNo, ReceiverMobile and
     * ExpressCompanyId are copied as they are, with no default.
     */
    public OrderComeDataUpBean(Order order) {
        this.ExpressNo = order.getExpressNo();
        this.ReceiverMobile = order.getReceiverMobile();
        this.ExpressCompanyId = order.getExpressCompanyId();
        this.ArrivePayAmount = OrderValidator.isEmpty(order.getArrivePayAmount()) ? "0" : order.getArrivePayAmount();
        this.InsteadPayAmount = OrderValidator.isEmpty(order.getInsteadPayAmount()) ? "0" : order.getInsteadPayAmount();
        this.Time = String.valueOf(DateUtils.formatTime(order.getTime()));
        // PhotoUrl is taken from the order's sign picture URL.
        this.PhotoUrl = order.getSignPicUrl();

        // SmsType, IsForce and PhoneSource have no getters or setters here. They are set only by
        // this constructor and keep the order's values for the life of the record.
        this.SmsType = order.getSmsType();
        this.IsForce = order.isForce();
        this.PhoneSource = order.getPhoneSource();
    }

    public String getArrivePayAmount() {
        return ArrivePayAmount;
    }

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getInsteadPayAmount() {
        return InsteadPayAmount;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getTime() {
        return Time;
    }

    public boolean isImageNotify() {
        return ImageNotify;
    }

    public void setArrivePayAmount(String arrivePayAmount) {
        ArrivePayAmount = arrivePayAmount;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setImageNotify(boolean imageNotify) {
        ImageNotify = imageNotify;
    }

    public void setInsteadPayAmount(String insteadPayAmount) {
        InsteadPayAmount = insteadPayAmount;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setTime(String time) {
        Time = time;
    }

    /**
     * Declared last and not touched by the constructor, so it stays false unless setImageNotify is
     * called.
     */
    boolean ImageNotify;
}
