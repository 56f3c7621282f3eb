package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog;

/**
 * An entry of the locker selection lists (main boards, sub-cabinets): its text, whether it is
 * picked, and whether it may be picked at all.
 */
public interface SelectableItem {
    String content();

    boolean isSelect();

    void setSelect(boolean select);

    boolean isEnable();
}
