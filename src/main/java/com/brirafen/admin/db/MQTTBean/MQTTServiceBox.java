/*
 * Holds one cell's id, serial string, subsidiary code, subsidiary box code and type. It implements
 * Android's Parcelable so instances can be written into a Parcel and rebuilt from one. CREATOR is
 * the entry point the platform calls for rebuilding, and it goes through the protected Parcel
 * constructor.
 */
package com.brirafen.admin.db.MQTTBean;

import android.os.Parcel;
import android.os.Parcelable;

public class MQTTServiceBox implements Parcelable {
    private int CellId;
    private String CellSn;
    private String SubsidiaryCode;
    private String SubsidiaryBoxCode;
    private int CellType;

    /**
     * Protected, so code outside this package and its subclasses can get instances only through
     * CREATOR.
     */
    protected MQTTServiceBox(){

    }

    public int getCellId() {
        return CellId;
    }

    public String getCellSn() {
        return CellSn;
    }

    public int getCellType() {
        return CellType;
    }

    public String getSubsidiaryBoxCode() {
        return SubsidiaryBoxCode;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
    }

    public void setCellId(int cellId) {
        CellId = cellId;
    }

    public void setCellSn(String cellSn) {
        CellSn = cellSn;
    }

    public void setCellType(int cellType) {
        CellType = cellType;
    }

    public void setSubsidiaryBoxCode(String subsidiaryBoxCode) {
        SubsidiaryBoxCode = subsidiaryBoxCode;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        SubsidiaryCode = subsidiaryCode;
    }

    @Override
    public String toString(){
        // Prints only CellId, CellSn and SubsidiaryCode; SubsidiaryBoxCode and CellType are left
        // out of the text.
        return "CellId : " + CellId + "\"" +
                "CellSn : " + CellSn + "\"" +
                "SubsidiaryCode" + SubsidiaryCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 to mark that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is CellId, CellSn, SubsidiaryCode, SubsidiaryBoxCode, CellType, and the
        // Parcel constructor reads in that same order. Reordering or adding a field here must be
        // matched there, or values land in the wrong fields.
        dest.writeInt(CellId);
        dest.writeString(CellSn);
        dest.writeString(SubsidiaryCode);
        dest.writeString(SubsidiaryBoxCode);
        dest.writeInt(CellType);
    }

    protected MQTTServiceBox(Parcel in) {
        CellId = in.readInt();
        CellSn = in.readString();
        SubsidiaryCode = in.readString();
        SubsidiaryBoxCode = in.readString();
        CellType = in.readInt();
    }

    public static final Creator<MQTTServiceBox> CREATOR = new Creator<MQTTServiceBox>() {
        @Override
        public MQTTServiceBox createFromParcel(Parcel in) {
            return new MQTTServiceBox(in);
        }

        @Override
        public MQTTServiceBox[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new MQTTServiceBox[size];
        }
    };
}
