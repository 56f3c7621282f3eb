/*
 * Holds one locker cell's data in the shape of the JSON sample above: the box ID, the cell serial,
 * size and type, two subsidiary codes, the DeskAB value, the position, the status and SingleFee.
 * Integer codes such as CellType, DeskAB and CellStatus are stored raw, and nothing here maps them
 * to meanings.
 */
package com.brirafen.courier.bean;

public class BoxInfoBean {

    /**
     * SmartBoxId : 0
     * CellSN : string
     * CellSize : string
     * CellType : 0
     * SubsidiaryCode : string
     * SubsidiaryBoxCode : string
     * DeskAB : 0
     * CellPosition : 0
     * CellStatus : 0
     * SingleFee : 0
     */

    private int SmartBoxId;
    private String CellSN;
    /**
     * CellSize is a String while CellType is an int, so the size is held as text and is never
     * compared numerically in this class.
     */
    private String CellSize;
    private int CellType;
    private String SubsidiaryCode;
    private String SubsidiaryBoxCode;
    private int DeskAB;
    private int CellPosition;
    private int CellStatus;
    /**
     * SingleFee is a double even though the sample shows 0, so fractional fee values are kept
     * rather than truncated.
     */
    private double SingleFee;

    public int getSmartBoxId() {
        return SmartBoxId;
    }

    public void setSmartBoxId(int SmartBoxId) {
        this.SmartBoxId = SmartBoxId;
    }

    public String getCellSN() {
        return CellSN;
    }

    public void setCellSN(String CellSN) {
        this.CellSN = CellSN;
    }

    public String getCellSize() {
        return CellSize;
    }

    public void setCellSize(String CellSize) {
        this.CellSize = CellSize;
    }

    public int getCellType() {
        return CellType;
    }

    public void setCellType(int CellType) {
        this.CellType = CellType;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
    }

    public void setSubsidiaryCode(String SubsidiaryCode) {
        this.SubsidiaryCode = SubsidiaryCode;
    }

    public String getSubsidiaryBoxCode() {
        return SubsidiaryBoxCode;
    }

    public void setSubsidiaryBoxCode(String SubsidiaryBoxCode) {
        this.SubsidiaryBoxCode = SubsidiaryBoxCode;
    }

    public int getDeskAB() {
        return DeskAB;
    }

    public void setDeskAB(int DeskAB) {
        this.DeskAB = DeskAB;
    }

    public int getCellPosition() {
        return CellPosition;
    }

    public void setCellPosition(int CellPosition) {
        this.CellPosition = CellPosition;
    }

    public int getCellStatus() {
        return CellStatus;
    }

    public void setCellStatus(int CellStatus) {
        this.CellStatus = CellStatus;
    }

    public double getSingleFee() {
        return SingleFee;
    }

    public void setSingleFee(double SingleFee) {
        this.SingleFee = SingleFee;
    }
}
