/*
 * Holds one pricing row: a time value with a fee for each of four grid sizes, plus a selection
 * flag used locally.
 */
package com.brirafen.courier.bean;

public class BoxTimeBean {

    /**
     * Time : 0
     * OversizeFee : 0
     * LargeFee : 0
     * MediumFee : 0
     * SmallFee : 0
     */

    private int Time;
    private double OversizeFee;
    private double LargeFee;
    private double MediumFee;
    private double SmallFee;

    /**
     * isSelect is not among the sample's keys, so it starts false and changes only through
     * setSelect, unless the incoming data carries a matching key.
     */
    private boolean isSelect;

    public int getTime() {
        return Time;
    }

    public void setTime(int Time) {
        this.Time = Time;
    }

    public double getOversizeFee() {
        return OversizeFee;
    }

    public void setOversizeFee(double OversizeFee) {
        this.OversizeFee = OversizeFee;
    }

    public double getLargeFee() {
        return LargeFee;
    }

    public void setLargeFee(double LargeFee) {
        this.LargeFee = LargeFee;
    }

    public double getMediumFee() {
        return MediumFee;
    }

    public void setMediumFee(double MediumFee) {
        this.MediumFee = MediumFee;
    }

    public double getSmallFee() {
        return SmallFee;
    }

    public void setSmallFee(double SmallFee) {
        this.SmallFee = SmallFee;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
