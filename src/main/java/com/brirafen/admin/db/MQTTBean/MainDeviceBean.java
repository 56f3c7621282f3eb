/*
 * Represents a main device with its CustomerSN, id, group SN, validity flag and list of
 * SubsidiaryBean entries, and can be used both as a selectable list item and as a sortable
 * element. As a selectable item it shows CustomerSN as its text, is enabled exactly when IsValid
 * is true, and keeps a local isSelect flag that starts false. compareTo sorts by CustomerSN,
 * treating it as a number when both sides parse as ints.
 */
package com.brirafen.admin.db.MQTTBean;

import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.SelectableItem;

import java.util.List;

public class MainDeviceBean implements Comparable<MainDeviceBean>, SelectableItem {

    private String CustomerSN;
    private String MainDeviceId;
    private String DeviceGroupSN;
    private boolean IsValid;
    private List<SubsidiaryBean> SubsidiaryInfoOutDtos;
    /**
     * Selection state only; it is changed solely through setSelect and does not affect compareTo.
     */
    private boolean isSelect = false;

    public String getCustomerSN() {
        return CustomerSN;
    }

    public String getMainDeviceId() {
        return MainDeviceId;
    }

    public String getDeviceGroupSN() {
        return DeviceGroupSN;
    }

    public List<SubsidiaryBean> getSubsidiaryInfoOutDtos() {
        return SubsidiaryInfoOutDtos;
    }

    @Override
    public String content() {
        return CustomerSN;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean isEnable() {
        return IsValid;
    }

    public boolean isValid() {
        return IsValid;
    }

    public void setCustomerSN(String customerSN) {
        CustomerSN = customerSN;
    }

    public void setDeviceGroupSN(String deviceGroupSN) {
        DeviceGroupSN = deviceGroupSN;
    }

    public void setMainDeviceId(String mainDeviceId) {
        MainDeviceId = mainDeviceId;
    }

    public void setSubsidiaryInfoOutDtos(List<SubsidiaryBean> subsidiaryInfoOutDtos) {
        SubsidiaryInfoOutDtos = subsidiaryInfoOutDtos;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }

    @Override
    public int compareTo(MainDeviceBean o) {
        // An empty CustomerSN sorts first, before validity is checked, and two empty ones compare
        // equal. After that, valid devices come before invalid ones.
        if (OrderValidator.isEmpty(CustomerSN))
            return OrderValidator.isEmpty(o.CustomerSN) ? 0 : -1;
        else if (OrderValidator.isEmpty(o.CustomerSN))
            return 1;
        else if (IsValid && !o.IsValid)
            return -1;
        else if (!IsValid && o.IsValid)
            return 1;

        String cell1 = CustomerSN;
        String cell2 = o.getCustomerSN();
        try {
            // Parsing strips leading zeros, so "007" and "7" compare equal. If either value is not
            // an int, or is out of int range, both keep their raw text.
            String parsed1 = String.valueOf(Integer.valueOf(cell1));
            cell2 = String.valueOf(Integer.valueOf(cell2));
            cell1 = parsed1;
        } catch (NumberFormatException e) {
            // The stack trace is only printed, and the comparison goes on with the raw strings.
            e.printStackTrace();
        }
        // Shorter text sorts first, which gives numeric order for non-negative numbers: "7"
        // against "12" returns 1 - 2 = -1. Equal lengths fall back to character order, so "12"
        // comes before "19", and non-numeric text such as "B" comes before "AA".
        if (cell1.length() != cell2.length())
            return cell1.length() - cell2.length();
        return cell1.compareTo(cell2);
    }
}
