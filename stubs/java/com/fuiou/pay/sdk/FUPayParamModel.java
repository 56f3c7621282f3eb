// Stand-in for the fuiou pay SDK's order (com.fuiou.pay.sdk.FUPayParamModel): the fields the app fills in.
package com.fuiou.pay.sdk;

public class FUPayParamModel {
    public String orderDate, orderTmStart, orderTmEnd, backNotifyUrl, orderId, goodsName, goodsDetail, userId,
            order_token, mchntCd, subMchntCd, topTitleName, miniprogramType;
    public long orderAmt;
    public int supportBankCardType;
    public boolean isBankH5PayEnable, isHideQueryDialog;
}
