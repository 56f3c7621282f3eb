/*
 * Represents one subsidiary unit with its SubsidiaryCode, validity flag and SubsidiaryBoxCountBean
 * counts, and can be used as a selectable item and as a sortable element. It shows SubsidiaryCode
 * as its text, is enabled exactly when IsValid is true, and keeps its own isSelect flag, which
 * starts false. compareTo follows the same rules as MainDeviceBean.compareTo, applied to
 * SubsidiaryCode.
 */
package com.brirafen.admin.db.MQTTBean;

import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.SelectableItem;

public class SubsidiaryBean implements Comparable<SubsidiaryBean>, SelectableItem {

    private SubsidiaryBoxCountBean CellInfo;
    private boolean IsValid;
    private String SubsidiaryCode;
    private boolean isSelect = false;

    public SubsidiaryBoxCountBean getCellInfo() {
        return CellInfo;
    }

    @Override
    public String content() {
        return SubsidiaryCode;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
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

    public void setCellInfo(SubsidiaryBoxCountBean cellInfo) {
        CellInfo = cellInfo;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        SubsidiaryCode = subsidiaryCode;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }

    @Override
    public int compareTo(SubsidiaryBean o) {
        // Entries with an empty code come first, then valid entries come before invalid ones.
        if (OrderValidator.isEmpty(SubsidiaryCode))
            return OrderValidator.isEmpty(o.SubsidiaryCode) ? 0 : -1;
        else if (OrderValidator.isEmpty(o.SubsidiaryCode))
            return 1;
        else if (IsValid && !o.IsValid)
            return -1;
        else if (!IsValid && o.IsValid)
            return 1;

        String cell1 = SubsidiaryCode;
        String cell2 = o.getSubsidiaryCode();
        try {
            // Both codes must parse before either is normalized: "03" against "3" compares equal,
            // but "03" against "A" keeps "03" as raw text.
            String parsed1 = String.valueOf(Integer.valueOf(cell1));
            cell2 = String.valueOf(Integer.valueOf(cell2));
            cell1 = parsed1;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Compares by length first, so "9" (one char) sorts before "10" (two chars); equal lengths
        // use String.compareTo.
        if (cell1.length() != cell2.length())
            return cell1.length() - cell2.length();
        return cell1.compareTo(cell2);
    }
}
