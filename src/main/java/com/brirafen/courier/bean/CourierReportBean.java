/*
 * Holds a courier's summary report: GetMoney and OutMoney, a MessageError figure, TodayInput, four
 * SendPiece counts and three PostPiece counts. Every value is a String, as in the sample above,
 * including those that look numeric. A caller that needs arithmetic must parse each value itself
 * and handle null or non-numeric text.
 */
package com.brirafen.courier.bean;

public class CourierReportBean {

    /**
     * GetMoney : string
     * OutMoney : string
     * MessageError : string
     * TodayInput : string
     * SendPieceAll : string
     * SendPieceWait : string
     * SendPieceOverdue : string
     * SendPieceReturn : string
     * PostPieceWait : string
     * PostPieceAlready : string
     * PostPieceCancel : string
     */

    private String GetMoney;
    private String OutMoney;
    private String MessageError;
    private String TodayInput;
    /**
     * The SendPiece fields form one group and the PostPiece fields another. No total is computed
     * here, so SendPieceAll is kept as received and is not checked against the other counts.
     */
    private String SendPieceAll;
    private String SendPieceWait;
    private String SendPieceOverdue;
    private String SendPieceReturn;
    private String PostPieceWait;
    private String PostPieceAlready;
    private String PostPieceCancel;

    /**
     * The getter name repeats "get" because the property itself is called GetMoney.
     */
    public String getGetMoney() {
        return GetMoney;
    }

    public void setGetMoney(String GetMoney) {
        this.GetMoney = GetMoney;
    }

    public String getOutMoney() {
        return OutMoney;
    }

    public void setOutMoney(String OutMoney) {
        this.OutMoney = OutMoney;
    }

    public String getMessageError() {
        return MessageError;
    }

    public void setMessageError(String MessageError) {
        this.MessageError = MessageError;
    }

    public String getTodayInput() {
        return TodayInput;
    }

    public void setTodayInput(String TodayInput) {
        this.TodayInput = TodayInput;
    }

    public String getSendPieceAll() {
        return SendPieceAll;
    }

    public void setSendPieceAll(String SendPieceAll) {
        this.SendPieceAll = SendPieceAll;
    }

    public String getSendPieceWait() {
        return SendPieceWait;
    }

    public void setSendPieceWait(String SendPieceWait) {
        this.SendPieceWait = SendPieceWait;
    }

    public String getSendPieceOverdue() {
        return SendPieceOverdue;
    }

    public void setSendPieceOverdue(String SendPieceOverdue) {
        this.SendPieceOverdue = SendPieceOverdue;
    }

    public String getSendPieceReturn() {
        return SendPieceReturn;
    }

    public void setSendPieceReturn(String SendPieceReturn) {
        this.SendPieceReturn = SendPieceReturn;
    }

    public String getPostPieceWait() {
        return PostPieceWait;
    }

    public void setPostPieceWait(String PostPieceWait) {
        this.PostPieceWait = PostPieceWait;
    }

    public String getPostPieceAlready() {
        return PostPieceAlready;
    }

    public void setPostPieceAlready(String PostPieceAlready) {
        this.PostPieceAlready = PostPieceAlready;
    }

    public String getPostPieceCancel() {
        return PostPieceCancel;
    }

    public void setPostPieceCancel(String PostPieceCancel) {
        this.PostPieceCancel = PostPieceCancel;
    }
}
