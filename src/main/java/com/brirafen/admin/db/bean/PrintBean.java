/*
 * Describes one printer entry by a name text, a number text and an int PrintCloudId, each with a
 * plain getter and setter.
 */
package com.brirafen.admin.db.bean;

public class PrintBean {

    /**
     * EquipmentName: 锐华协通热敏打印机
     * EquipmentNo: HSTP-51UD
     * PrintCloudId: 964
     */

    private String EquipmentName;
    private String EquipmentNo;
    /**
     * PrintUpBean holds a field of the same name and type, which its constructor takes directly.
     */
    private int PrintCloudId;

    public String getEquipmentName() {
        return EquipmentName;
    }

    public String getEquipmentNo() {
        return EquipmentNo;
    }

    public int getPrintCloudId() {
        return PrintCloudId;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public void setEquipmentNo(String equipmentNo) {
        EquipmentNo = equipmentNo;
    }

    public void setPrintCloudId(int printCloudId) {
        PrintCloudId = printCloudId;
    }
}
