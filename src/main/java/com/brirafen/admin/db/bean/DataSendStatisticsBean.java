/*
 * Carries one set of send statistics: a float amount and eight int counts, each exposed through a
 * plain getter and setter. The bean only stores values and computes or validates nothing, so
 * callers fill it and read the same values back.
 */
package com.brirafen.admin.db.bean;

public class DataSendStatisticsBean {
    /**
     * Amount is a float and keeps only about seven significant digits; 123456.78f, for example, is
     * stored as 123456.78125, so larger totals lose cents.
     */
    private float Amount;
    /**
     * Counts default to 0 and are not tied to each other here, so Count is not derived from the
     * per-kind counts that follow.
     */
    private int Count;
    private int CountForZiQu;
    private int CountForZiSong;
    private int ElectronicCount;
    private int FlyManPostCount;
    private int PaperyCount;
    private int StationPostCount;
    private int WaitAcceptCount;



    
    public float getAmount()
    {
         return Amount;
    }
    
    public int getCount()
    {
         return Count;
    }
    
    public int getCountForZiQu()
    {
         return CountForZiQu;
    }
    
    public int getCountForZiSong()
    {
         return CountForZiSong;
    }
    
    public int getElectronicCount()
    {
         return ElectronicCount;
    }
    
    public int getFlyManPostCount()
    {
         return FlyManPostCount;
    }
    
    public int getPaperyCount()
    {
         return PaperyCount;
    }
    
    public int getStationPostCount()
    {
         return StationPostCount;
    }
    
    public int getWaitAcceptCount()
    {
         return WaitAcceptCount;
    }
    
    /**
     * Setters keep each value exactly as passed, with no validation of sign or range.
     */
    public void setAmount(float _Amount)
    {
        this.Amount = _Amount;
     }
    
    public void setCount(int _Count)
    {
        this.Count = _Count;
     }
    
    public void setCountForZiQu(int _CountForZiQu)
    {
        this.CountForZiQu = _CountForZiQu;
     }
    
    public void setCountForZiSong(int _CountForZiSong)
    {
        this.CountForZiSong = _CountForZiSong;
     }
    
    public void setElectronicCount(int _ElectronicCount)
    {
        this.ElectronicCount = _ElectronicCount;
     }
    
    public void setFlyManPostCount(int _FlyManPostCount)
    {
        this.FlyManPostCount = _FlyManPostCount;
     }
    
    public void setPaperyCount(int _PaperyCount)
    {
        this.PaperyCount = _PaperyCount;
     }
    
    public void setStationPostCount(int _StationPostCount)
    {
        this.StationPostCount = _StationPostCount;
     }
    
    public void setWaitAcceptCount(int _WaitAcceptCount)
    {
        this.WaitAcceptCount = _WaitAcceptCount;
     }
}
