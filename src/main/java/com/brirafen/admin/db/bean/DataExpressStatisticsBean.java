/*
 * Holds one set of express statistics: fifteen int counts and two double money amounts, each with
 * a plain getter and setter. Nothing is computed or checked here. Whatever fills the bean sets
 * each field, and readers get back exactly what was stored. An unset count reads as 0 and an unset
 * amount as 0.0. No field depends on another, so the setters may be called in any order.
 */
package com.brirafen.admin.db.bean;

public class DataExpressStatisticsBean {
    /**
     * Every count is a primitive int, so it can never be null and holds 0 until its setter runs; a
     * reader cannot tell an unset count from a real zero.
     */
    private int AbnormalCount;
    private int ArriveCount;
    /**
     * Count is a field of its own; nothing here derives it from the other counts or checks it
     * against them, so any total relation must be kept by whoever sets the values.
     */
    private int Count;
    private int ExpressInCount;
    private int ExpressOutCount;
    /**
     * Money values are double, so sums of decimal amounts carry binary rounding; for example 0.1 +
     * 0.2 gives 0.30000000000000004, so round before display or equality checks.
     */
    private double GetMoney;
    private int LingerCount;
    private int LingerFailCount;
    private int LogisticErrorCount;
    /**
     * OutMoney is a separate double with the same rounding behaviour as GetMoney; nothing here
     * links the two amounts.
     */
    private double OutMoney;
    private int PostOrderCount;
    private int SMSNotSignFail;
    private int SMSStatisticsFail;
    private int SMSStatisticsSucess;
    private int SignedCount;
    private int WaitExpressInCount;
    private int WaitExpressOutCount;



    
    public int getAbnormalCount()
    {
         return AbnormalCount;
    }
    
    public int getArriveCount()
    {
         return ArriveCount;
    }
    
    public int getCount()
    {
         return Count;
    }
    
    public int getExpressInCount()
    {
         return ExpressInCount;
    }
    
    public int getExpressOutCount()
    {
         return ExpressOutCount;
    }
    
    /**
     * The getter name is the usual get prefix applied to the field name GetMoney, which is why the
     * prefix appears twice.
     */
    public double getGetMoney()
    {
         return GetMoney;
    }
    
    public int getLingerCount()
    {
         return LingerCount;
    }
    
    public int getLingerFailCount()
    {
         return LingerFailCount;
    }
    
    public int getLogisticErrorCount()
    {
         return LogisticErrorCount;
    }
    
    public double getOutMoney()
    {
         return OutMoney;
    }
    
    public int getPostOrderCount()
    {
         return PostOrderCount;
    }
    
    public int getSMSNotSignFail()
    {
         return SMSNotSignFail;
    }
    
    public int getSMSStatisticsFail()
    {
         return SMSStatisticsFail;
    }
    
    public int getSMSStatisticsSucess()
    {
         return SMSStatisticsSucess;
    }
    
    public int getSignedCount()
    {
         return SignedCount;
    }
    
    public int getWaitExpressInCount()
    {
         return WaitExpressInCount;
    }
    
    public int getWaitExpressOutCount()
    {
         return WaitExpressOutCount;
    }
    
    /**
     * Setters store the argument as given with no range check, so negative or overflowed counts
     * pass through unchanged and later sums inherit them.
     */
    public void setAbnormalCount(int _AbnormalCount)
    {
        this.AbnormalCount = _AbnormalCount;
     }
    
    public void setArriveCount(int _ArriveCount)
    {
        this.ArriveCount = _ArriveCount;
     }
    
    public void setCount(int _Count)
    {
        this.Count = _Count;
     }
    
    public void setExpressInCount(int _ExpressInCount)
    {
        this.ExpressInCount = _ExpressInCount;
     }
    
    public void setExpressOutCount(int _ExpressOutCount)
    {
        this.ExpressOutCount = _ExpressOutCount;
     }
    
    public void setGetMoney(double _GetMoney)
    {
        this.GetMoney = _GetMoney;
     }
    
    public void setLingerCount(int _LingerCount)
    {
        this.LingerCount = _LingerCount;
     }
    
    public void setLingerFailCount(int _LingerFailCount)
    {
        this.LingerFailCount = _LingerFailCount;
     }
    
    public void setLogisticErrorCount(int _LogisticErrorCount)
    {
        this.LogisticErrorCount = _LogisticErrorCount;
     }
    
    public void setOutMoney(double _OutMoney)
    {
        this.OutMoney = _OutMoney;
     }
    
    public void setPostOrderCount(int _PostOrderCount)
    {
        this.PostOrderCount = _PostOrderCount;
     }
    
    public void setSMSNotSignFail(int _SMSNotSignFail)
    {
        this.SMSNotSignFail = _SMSNotSignFail;
     }
    
    public void setSMSStatisticsFail(int _SMSStatisticsFail)
    {
        this.SMSStatisticsFail = _SMSStatisticsFail;
     }
    
    public void setSMSStatisticsSucess(int _SMSStatisticsSucess)
    {
        this.SMSStatisticsSucess = _SMSStatisticsSucess;
     }
    
    public void setSignedCount(int _SignedCount)
    {
        this.SignedCount = _SignedCount;
     }
    
    public void setWaitExpressInCount(int _WaitExpressInCount)
    {
        this.WaitExpressInCount = _WaitExpressInCount;
     }
    
    public void setWaitExpressOutCount(int _WaitExpressOutCount)
    {
        this.WaitExpressOutCount = _WaitExpressOutCount;
     }
}
