/*
 * Holds one print record (id, code, content, date-time text and a small number) and can copy four
 * of these into a new DeviceInfo from the print library.
 */
package com.brirafen.admin.db.bean.printer;

import com.brirafen.dyprintlib.entity.DeviceInfo;

public class PrintBean {

    private Long id;
    private String code;
    private String content;
    private String dateTime;
    private String smallNo;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getSmallNo() {
        return smallNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setSmallNo(String smallNo) {
        this.smallNo = smallNo;
    }
    /**
     * Builds a fresh DeviceInfo on each call, passing code, content, dateTime and smallNo to
     * setFirmwareVersion, setPrinterName, setSerialNumber and setMacAddress. The id is not copied,
     * and any unset field is passed as null.
     */
    public DeviceInfo getPrintBean(){
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setFirmwareVersion(code);
        deviceInfo.setPrinterName(content);
        deviceInfo.setSerialNumber(dateTime);
        deviceInfo.setMacAddress(smallNo);
        return deviceInfo;
    }
}
