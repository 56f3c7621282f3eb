package com.brirafen.courier.db.entity;

/**
 * A parcel the courier recorded on this device and has not uploaded yet. The screens reach one field
 * under several names: package no. = express no.; phone = receiver phone/mobile; company = express
 * name; company id = express id; company code = express code; type = entrance (the screen that
 * recorded it: 100 manual entry, 0/201/202/203 the scanning screens); operator = creator.
 */
public class ExpressItem {
    private String ExpressNo;
    private String ReceiverMobile;
    private String ExpressName;
    private String ExpressCompanyId;
    private String ExpressCode;
    private int Entrance;
    /** 0 recorded, 1 picked for the upload under way. */
    private int Status;
    private int CodeType;
    private long ScanTime;
    private long CreateTime;
    private String AccountId;
    private String AccountName;
    private String CreateUserId;
    private String Huohao;
    private String Daifu;
    private String Daofu;

    public String getExpressNo() { return ExpressNo; }
    public String getPackageNo() { return ExpressNo; }
    public void setExpressNo(String expressNo) { ExpressNo = expressNo; }

    public String getReceiverMobile() { return ReceiverMobile; }
    public String getReceiverPhone() { return ReceiverMobile; }
    public String getPhoneNo() { return ReceiverMobile; }
    public void setReceiverPhone(String phone) { ReceiverMobile = phone; }
    public void setPhone(String phone) { ReceiverMobile = phone; }

    public String getExpressName() { return ExpressName; }
    public String getCompanyName() { return ExpressName; }
    public void setExpressName(String name) { ExpressName = name; }
    public void setCompanyName(String name) { ExpressName = name; }

    public String getExpressCompanyId() { return ExpressCompanyId; }
    public void setExpressId(String id) { ExpressCompanyId = id; }
    public void setCompanyId(String id) { ExpressCompanyId = id; }

    public String getCompanyCode() { return ExpressCode; }
    public void setExpressCode(String code) { ExpressCode = code; }

    public int getEntrance() { return Entrance; }
    public void setEntrance(int entrance) { Entrance = entrance; }
    public void setType(int type) { Entrance = type; }

    public int getStatus() { return Status; }
    public void setStatus(int status) { Status = status; }

    public void setCodeType(int codeType) { CodeType = codeType; }
    public void setScanTime(long seconds) { ScanTime = seconds; }
    public void setCreateTime(long seconds) { CreateTime = seconds; }
    public void setAccountId(String accountId) { AccountId = accountId; }
    public void setAccountName(String accountName) { AccountName = accountName; }
    public void setCreateUserId(String userId) { CreateUserId = userId; }
    public void setOperatorId(String userId) { CreateUserId = userId; }
    public void setHuohao(String huohao) { Huohao = huohao; }
    public void setDaifu(String daifu) { Daifu = daifu; }
    public void setDaofu(String daofu) { Daofu = daofu; }
}
