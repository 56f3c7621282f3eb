/*
 * Holds the settings of one bound printer: a bluetooth value, an address, an equipment type, name
 * and number, a default flag, a status and a cloud id. Each is set and read through plain
 * accessors with no checks.
 */
package com.brirafen.admin.db.bean.printer;

import java.io.Serializable;

/**
 * 类说明：蓝牙打印信息的实体类
 */

public class BindPrinterInfo implements Serializable {


    /**
     * The class is Serializable and no field is transient, so all eight fields go into its
     * serialized form, and adding, removing or retyping one changes that form.
     */
    private String address;


    private String Bluetooth;
    private int EquipType;
    private String EquipmentName;
    private String EquipmentNo;
    private int IsDefaultPrinter;
    private int Status;
    private String PrintCloudId;


    public String getAddress() {
        return address;
    }

    public String getBluetooth() {
        return Bluetooth;
    }

    public int getEquipType() {
        return EquipType;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public String getEquipmentNo() {
        return EquipmentNo;
    }

    public int getIsDefaultPrinter() {
        return IsDefaultPrinter;
    }

    public String getPrintCloudId() {
        return PrintCloudId;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Uses this because the parameter has the same name as the field; without it the assignment
     * would leave the field unchanged.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBluetooth(String bluetooth) {
        Bluetooth = bluetooth;
    }

    public void setEquipType(int equipType) {
        EquipType = equipType;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public void setEquipmentNo(String equipmentNo) {
        EquipmentNo = equipmentNo;
    }

    public void setIsDefaultPrinter(int isDefaultPrinter) {
        IsDefaultPrinter = isDefaultPrinter;
    }

    public void setPrintCloudId(String printCloudId) {
        PrintCloudId = printCloudId;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
