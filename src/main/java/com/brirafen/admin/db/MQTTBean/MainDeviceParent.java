/*
 * Holds a device listing: total counts per box size across all devices, a SubsidiaryBoxCountBean
 * CellInfo, the MainDeviceBean list, and the selected device id and subsidiary code. The All*Count
 * fields are stored as given and are not computed from the list or from CellInfo. The two
 * lowercase fields, mainDevicePosition and subDeskPosition, start at 0 and change only through
 * their setters. Nothing in this class ties them to the list or to SelectDeviceId, so any such
 * link is up to callers.
 */
package com.brirafen.admin.db.MQTTBean;

import java.util.List;

public class MainDeviceParent {

    private int AllLargeCount;
    private int AllMediumCount;
    private int AllOverSizeCount;
    private int AllSmallCount;
    private int AllSuperSmallCount;
    private SubsidiaryBoxCountBean CellInfo;
    private List<MainDeviceBean> MainDeviceInfoOutDtos;
    /**
     * Stored as an int, whereas MainDeviceBean holds MainDeviceId as a String, so matching the
     * selection against the list needs a conversion.
     */
    private int SelectDeviceId;
    private String SelectSubsidiaryCode;
    private int mainDevicePosition = 0;
    private int subDeskPosition = 0;

    public int getAllLargeCount() {
        return AllLargeCount;
    }

    public int getAllMediumCount() {
        return AllMediumCount;
    }

    public int getAllOverSizeCount() {
        return AllOverSizeCount;
    }

    public int getAllSmallCount() {
        return AllSmallCount;
    }

    public int getAllSuperSmallCount() {
        return AllSuperSmallCount;
    }

    public SubsidiaryBoxCountBean getCellInfo() {
        return CellInfo;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<MainDeviceBean> getMainDeviceInfoOutDtos() {
        return MainDeviceInfoOutDtos;
    }

    public int getSelectDeviceId() {
        return SelectDeviceId;
    }

    public String getSelectSubsidiaryCode() {
        return SelectSubsidiaryCode;
    }

    public void setAllLargeCount(int allLargeCount) {
        AllLargeCount = allLargeCount;
    }

    public void setAllMediumCount(int allMediumCount) {
        AllMediumCount = allMediumCount;
    }

    public void setAllOverSizeCount(int allOverSizeCount) {
        AllOverSizeCount = allOverSizeCount;
    }

    public void setAllSmallCount(int allSmallCount) {
        AllSmallCount = allSmallCount;
    }

    public void setAllSuperSmallCount(int allSuperSmallCount) {
        AllSuperSmallCount = allSuperSmallCount;
    }

    public void setCellInfo(SubsidiaryBoxCountBean cellInfo) {
        CellInfo = cellInfo;
    }

    public void setMainDeviceInfoOutDtos(List<MainDeviceBean> mainDeviceInfoOutDtos) {
        MainDeviceInfoOutDtos = mainDeviceInfoOutDtos;
    }

    public void setSelectDeviceId(int selectDeviceId) {
        SelectDeviceId = selectDeviceId;
    }

    public void setSelectSubsidiaryCode(String selectSubsidiaryCode) {
        SelectSubsidiaryCode = selectSubsidiaryCode;
    }

    public int getMainDevicePosition() {
        return mainDevicePosition;
    }

    public void setMainDevicePosition(int mainDevicePosition) {
        this.mainDevicePosition = mainDevicePosition;
    }

    public int getSubDeskPosition() {
        return subDeskPosition;
    }

    public void setSubDeskPosition(int subDeskPosition) {
        this.subDeskPosition = subDeskPosition;
    }
}
