/*
 * Holds per-size box counts plus a linger count and a reject count as plain ints, and hasBox
 * reports whether any size count is positive.
 */
package com.brirafen.admin.db.MQTTBean;

public class SubsidiaryBoxCountBean {

    private int SmallCount;
    private int LargeCount;
    private int OverSizeCount;
    private int IsLingerCount;
    private int RejectCount;
    private int SuperSmallCount;
    private int MediumCount;

    public int getIsLingerCount() {
        return IsLingerCount;
    }

    public int getLargeCount() {
        return LargeCount;
    }

    public int getMediumCount() {
        return MediumCount;
    }

    public int getOverSizeCount() {
        return OverSizeCount;
    }

    public int getRejectCount() {
        return RejectCount;
    }

    public int getSmallCount() {
        return SmallCount;
    }

    public int getSuperSmallCount() {
        return SuperSmallCount;
    }

    public void setIsLingerCount(int isLingerCount) {
        IsLingerCount = isLingerCount;
    }

    public void setLargeCount(int largeCount) {
        LargeCount = largeCount;
    }

    public void setMediumCount(int mediumCount) {
        MediumCount = mediumCount;
    }

    public void setOverSizeCount(int overSizeCount) {
        OverSizeCount = overSizeCount;
    }

    public void setRejectCount(int rejectCount) {
        RejectCount = rejectCount;
    }

    public void setSmallCount(int smallCount) {
        SmallCount = smallCount;
    }

    public void setSuperSmallCount(int superSmallCount) {
        SuperSmallCount = superSmallCount;
    }

    /**
     * Returns true as soon as one of OverSizeCount, LargeCount, MediumCount, SmallCount or
     * SuperSmallCount is above 0; IsLingerCount and RejectCount are never checked. Example: all
     * five size counts at 0 with RejectCount 3 returns false, while SmallCount 1 alone returns
     * true. Negative counts count as none.
     */
    public boolean hasBox() {
        if (OverSizeCount > 0)
            return true;
        else if (LargeCount > 0)
            return true;
        else if (MediumCount > 0)
            return true;
        else if (SmallCount > 0)
            return true;
        else if (SuperSmallCount > 0)
            return true;
        return false;
    }
}
